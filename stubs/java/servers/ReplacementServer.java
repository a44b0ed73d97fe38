/*
 * Replacement for the servers the app talks to and that can't be had here: the remote config
 * (GET /settings/{prd|stg|qa}/{locale}), the analytics collector (POST /analytics) and the
 * carrier's phone-number header (GET /msisdn, answered with X-MSISDN) and the autosuggest service
 * (GET /asgs/{locale}?q=<typed text>, answered with a JSON array of suggestions). One small
 * HTTP/1.1 server on 127.0.0.1 and a free port. Every answer is built from the request and the
 * server's own state: the config hands out this server's own address for the other endpoints, the
 * collector keeps the batches it received, the carrier answers with the number it was started
 * with, autosuggest answers the words of its list that start with the typed text.
 * It is written on a plain socket because the header name X-MSISDN must go out with its case.
 */
package servers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReplacementServer implements Closeable {

    private static final Pattern CONFIG_PATH = Pattern.compile("^/settings/(prd|stg|qa)/([a-z]{2})$");
    private static final Pattern ASGS_PATH = Pattern.compile("^/asgs/[a-z]{2}\\?q=(.*)$");
    /** What autosuggest knows to suggest, in the order it answers. */
    private static final String[] WORDS = {
            "weather", "weather radar", "weather tomorrow", "web mail", "wikipedia", "news", "news today",
            "pizza", "pizza near me", "pizza dough recipe", "pizzeria", "maps", "movies", "music",
            "translate", "train times", "travel", "recipes", "restaurants", "flights"};

    private final ServerSocket serverSocket;
    private final String msisdn;
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final List<JSONObject> batches = new CopyOnWriteArrayList<>();

    /** Starts serving at once; msisdn is the subscriber number the carrier header reports (null: none). */
    public ReplacementServer(String msisdn) throws IOException {
        this.msisdn = msisdn;
        serverSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(this::acceptLoop, "replacement-server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + serverSocket.getLocalPort();
    }

    /** The config URL pattern, environment and locale left as %s, as the app formats it. */
    public String getConfigEndpoint() {
        return getBaseUrl() + "/settings/%s/%s";
    }

    /** "METHOD path" of every request received, in order. */
    public List<String> getRequests() {
        return requests;
    }

    /** The analytics batches received, as posted. */
    public List<JSONObject> getBatches() {
        return batches;
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                Thread worker = new Thread(() -> serve(socket), "replacement-server-request");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            String requestLine = readLine(in);
            if (requestLine == null) {
                return;
            }
            Map<String, String> headers = new HashMap<>();
            String line;
            while ((line = readLine(in)) != null && !line.isEmpty()) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
                }
            }
            String[] parts = requestLine.split(" ");
            String method = parts[0];
            String path = parts.length > 1 ? parts[1] : "/";
            byte[] body = new byte[0];
            if (headers.containsKey("content-length")) {
                body = in.readNBytes(Integer.parseInt(headers.get("content-length")));
            }
            requests.add(method + " " + path);
            respond(s.getOutputStream(), method, path, new String(body, StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            // a broken request gets no answer
        }
    }

    private void respond(OutputStream out, String method, String path, String body) throws IOException {
        Matcher config = CONFIG_PATH.matcher(path);
        Matcher asgs = ASGS_PATH.matcher(path);
        if (method.equals("GET") && config.matches()) {
            write(out, 200, "", config(config.group(1), config.group(2)).toString());
        } else if (method.equals("POST") && path.equals("/analytics")) {
            try {
                JSONObject batch = new JSONObject(body);
                batches.add(batch);
                JSONArray actions = batch.optJSONArray("userActions");
                write(out, 200, "", new JSONObject().put("received", actions == null ? 0 : actions.length()).toString());
            } catch (JSONException e) {
                write(out, 400, "", "");
            }
        } else if (method.equals("GET") && asgs.matches()) {
            String typed = URLDecoder.decode(asgs.group(1), StandardCharsets.UTF_8).toLowerCase(Locale.ROOT);
            JSONArray suggestions = new JSONArray();
            for (String word : WORDS) {
                if (!typed.isEmpty() && word.startsWith(typed)) {
                    suggestions.put(word);
                }
            }
            write(out, 200, "", suggestions.toString());
        } else if (method.equals("GET") && path.equals("/msisdn")) {
            write(out, 200, msisdn == null ? "" : "X-MSISDN: " + msisdn + "\r\n", "");
        } else {
            write(out, 404, "", "");
        }
    }

    /** The eight keys the app stores; the endpoints are this server's own, per environment and locale. */
    private JSONObject config(String environment, String locale) {
        String base = getBaseUrl();
        try {
            return new JSONObject()
                    .put("search", base + "/search/" + environment + "/" + locale)
                    .put("asgs", base + "/asgs/" + locale)
                    .put("analytics", base + "/analytics")
                    .put("carrierid", base + "/msisdn")
                    .put("homepage", base + "/home/" + locale)
                    .put("bid-regex", "^" + Pattern.quote(base) + "/.*")
                    .put("bonus", base + "/bonus/" + environment)
                    .put("queryparameter", "?src=1#q=");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static void write(OutputStream out, int status, String extraHeaders, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        String reason = status == 200 ? "OK" : status == 404 ? "Not Found" : "Bad Request";
        String head = "HTTP/1.1 " + status + " " + reason + "\r\n" + extraHeaders
                + "Content-Type: application/json; charset=utf-8\r\n"
                + "Content-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        out.write(bytes);
        out.flush();
    }

    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.write(c);
            }
        }
        return c == -1 && line.size() == 0 ? null : line.toString(StandardCharsets.UTF_8);
    }
}
