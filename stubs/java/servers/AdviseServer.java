/*
 * Replacement for the search "advise" API (POST https://api.search.example/engine/advise?apiKey=..
 * &query=..&tz=..&ulat=..&ulong=.., the query text as the body) that the native search page asks.
 * It holds a small set of pages (web pages, businesses, sponsored listings, news) and answers with
 * one expert response per kind that has pages sharing a word with the query, in the format the
 * app's SearchQuery and its result parsers read; distances are computed from ulat/ulong, and a
 * next result set pages on by 'offset'. It serves HTTPS on 127.0.0.1:443 with the JVM's default
 * key store (a run maps the host here with -Djdk.net.hosts.file and trusts the certificate). Where
 * port 443 can't be bound (no privilege), it listens on a free port as an HTTPS proxy instead: a
 * CONNECT is answered and TLS is served on the tunnel itself; the run then points https.proxyHost
 * and https.proxyPort at getProxyPort().
 */
package servers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Answers every advise POST from the nine pages that hold() stores at construction, not from any
 * live index. A page matches when a word of its text, lower-cased and split on anything but
 * letters and digits, is also a word of the query. Each kind with a match within the offset gets
 * one expert response, whose confidence is the share of that kind's stored pages that matched.
 * Results keep the order in which they were stored and are not ranked. Each connection runs on its
 * own daemon thread and is closed after one answer.
 */
public class AdviseServer implements Closeable {

    private static final String HOST = "api.search.example";
    private static final int PAGE_SIZE = 10;

    private final ServerSocket serverSocket;
    private final boolean proxied;
    private final List<String> queries = new CopyOnWriteArrayList<>();
    private final Map<String, List<JSONObject>> pages = new HashMap<>();

    /** Starts serving at once. */
    public AdviseServer() throws IOException {
        ServerSocket socket;
        boolean viaProxy = false;
        try {
            socket = SSLServerSocketFactory.getDefault().createServerSocket(443, 50, InetAddress.getByName("127.0.0.1"));
        } catch (BindException e) {
            socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
            viaProxy = true;
        }
        serverSocket = socket;
        proxied = viaProxy;
        hold();
        Thread acceptor = new Thread(this::acceptLoop, "advise-server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** -1 when serving on port 443 itself; else the port the run's https.proxyPort must name. */
    public int getProxyPort() {
        return proxied ? serverSocket.getLocalPort() : -1;
    }

    /** The query of every advise request received, in order. */
    public List<String> getQueries() {
        return queries;
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
    }

    private void hold() {
        try {
            web("Pizza dough, the classic recipe", "recipes.example/pizza-dough", "Flour, water, yeast and salt: a pizza dough that rests overnight.");
            web("Weather radar and forecast", "weather.example/radar", "Live radar, hourly forecast and storm warnings for your area.");
            web("Learn to bake bread", "bakery.example/bread", "Sourdough and yeast bread recipes step by step.");
            web("Train times and tickets", "rail.example/times", "Timetables, platforms and delays for every station.");
            business("Luigi's Pizzeria", "Wood-fired pizza and pasta", 33.1301, -117.2101, "12 Harbor Rd", 4.5, "Crisp pizza, friendly staff.", "pizza", "italian");
            business("Corner Bakery", "Fresh bread every morning", 33.1402, -117.2250, "3 Mill St", 4.0, "The best bread in town.", "bakery", "bread");
            sponsored("Order pizza online", "Hot pizza delivered in 30 minutes.", "pizzaexpress.example");
            sponsored("Cheap train tickets", "Save on train tickets with early booking.", "tickets.example");
            news("Pizza prices rise again", "Cheese and flour costs push pizza prices up.", "news.example/pizza-prices");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void web(String title, String displayUrl, String summary) throws JSONException {
        add("Web", new JSONObject().put("title", title).put("displayUrl", displayUrl)
                .put("favIcon", "https://" + displayUrl.split("/")[0] + "/favicon.ico")
                .put("thumbnail", "").put("language", "en").put("summary", summary));
    }

    private void business(String name, String description, double lat, double lon, String street, double rating,
                          String excerpt, String... categories) throws JSONException {
        String id = name.toLowerCase(Locale.ROOT).replaceAll("[^a-z]+", "-");
        add("BusinessListings", new JSONObject().put("id", id).put("name", name)
                .put("rating", rating).put("description", description).put("isClosed", false)
                .put("location", new JSONObject().put("lat", lat).put("lon", lon))
                .put("address", new JSONObject().put("address", new JSONArray().put(street))
                        .put("city", "Carlsbad").put("stateCode", "CA").put("postalCode", "92008"))
                .put("reviewsCount", 1).put("categories", new JSONArray(Arrays.asList(categories)))
                .put("imageUrls", new JSONArray())
                .put("reviews", new JSONArray().put(new JSONObject().put("id", id + "-1").put("rating", rating).put("excerpt", excerpt))));
    }

    private void sponsored(String title, String desc, String displayUrl) throws JSONException {
        add("SponsoredListings", new JSONObject().put("title", title).put("desc", desc).put("displayUrl", displayUrl)
                .put("clickUrl", "https://" + displayUrl + "/").put("imageUrl", "").put("impressionUrl", "").put("adType", "text"));
    }

    private void news(String title, String summary, String url) throws JSONException {
        add("News", new JSONObject().put("title", title).put("summary", summary).put("displayUrl", url)
                .put("url", "https://" + url).put("favIcon", "").put("id", url).put("thumbnail", "")
                .put("pubDate", "2026-01-01T00:00:00Z").put("language", "en"));
    }

    private void add(String adviceType, JSONObject page) {
        pages.computeIfAbsent(adviceType, k -> new ArrayList<>()).add(page);
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                Thread worker = new Thread(() -> serve(socket), "advise-server-request");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket accepted) {
        try (Socket s = proxied ? tunnel(accepted) : accepted) {
            InputStream in = s.getInputStream();
            String requestLine = ReplacementServer.readLine(in);
            int length = 0;
            String line;
            while ((line = ReplacementServer.readLine(in)) != null && !line.isEmpty()) {
                if (line.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
                    length = Integer.parseInt(line.substring(15).trim());
                }
            }
            String body = new String(in.readNBytes(length), StandardCharsets.UTF_8);
            String[] parts = requestLine.split(" ");
            if (parts[0].equals("POST") && parts[1].startsWith("/engine/advise?")) {
                ReplacementServer.write(s.getOutputStream(), 200, "", advise(parts[1], body).toString());
            } else {
                ReplacementServer.write(s.getOutputStream(), 404, "", "");
            }
        } catch (IOException | RuntimeException | JSONException e) {
            // a broken request gets no answer
        }
    }

    /** Answers the proxy's CONNECT and returns the TLS server side of the tunnel. */
    private static Socket tunnel(Socket socket) throws IOException {
        InputStream in = socket.getInputStream();
        String line = ReplacementServer.readLine(in);
        if (line == null || !line.startsWith("CONNECT " + HOST + ":443 ")) {
            throw new IOException("not a tunnel to " + HOST);
        }
        while ((line = ReplacementServer.readLine(in)) != null && !line.isEmpty()) {
            // proxy headers carry nothing needed
        }
        socket.getOutputStream().write("HTTP/1.1 200 Connection Established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
        SSLSocket tls = (SSLSocket) ((SSLSocketFactory) SSLSocketFactory.getDefault()).createSocket(socket, in, true);
        tls.setUseClientMode(false);
        return tls;
    }

    private JSONObject advise(String target, String body) throws JSONException {
        Map<String, String> params = new HashMap<>();
        for (String pair : target.substring(target.indexOf('?') + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        // the first request carries the query as its body; a next result set is posted empty
        String query = body.isEmpty() ? params.getOrDefault("query", "") : body;
        queries.add(query);
        int offset = Integer.parseInt(params.getOrDefault("offset", "0"));
        double lat = Double.parseDouble(params.getOrDefault("ulat", "0"));
        double lon = Double.parseDouble(params.getOrDefault("ulong", "0"));
        Set<String> words = words(query);

        JSONArray responses = new JSONArray();
        for (String adviceType : new String[] {"Web", "BusinessListings", "SponsoredListings", "News"}) {
            List<JSONObject> matching = new ArrayList<>();
            for (JSONObject page : pages.get(adviceType)) {
                Set<String> pageWords = words(page.optString("title") + " " + page.optString("name") + " " + page.optString("summary")
                        + " " + page.optString("description") + " " + page.optString("desc") + " " + page.optString("categories"));
                pageWords.retainAll(words);
                if (!pageWords.isEmpty()) {
                    matching.add(page);
                }
            }
            if (offset >= matching.size()) {
                continue;
            }
            JSONArray results = new JSONArray();
            for (JSONObject page : matching.subList(offset, Math.min(offset + PAGE_SIZE, matching.size()))) {
                JSONObject result = new JSONObject(page.toString());
                if (result.has("location")) {
                    double km = distanceKm(lat, lon, result.getJSONObject("location").getDouble("lat"), result.getJSONObject("location").getDouble("lon"));
                    result.put("distance", new JSONObject().put("metric", km).put("imperial", km / 1.609344));
                }
                results.put(result);
            }
            String next = "https://" + HOST + "/engine/advise?apiKey=" + params.get("apiKey") + "&query="
                    + URLEncoder.encode(query, StandardCharsets.UTF_8) + "&offset=" + (offset + PAGE_SIZE);
            responses.put(new JSONObject().put("adviceType", adviceType).put("adviceGuid", UUID.randomUUID().toString())
                    .put("confidence", (double) matching.size() / pages.get(adviceType).size())
                    .put("advice", new JSONObject().put("results", results).put("nextResultSet", next).put("query", query)));
        }
        return new JSONObject().put("expertResponses", responses);
    }

    private static Set<String> words(String text) {
        Set<String> words = new HashSet<>(Arrays.asList(text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")));
        words.remove("");
        return words;
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
