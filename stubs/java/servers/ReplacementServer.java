/*
 * Replacement for the servers the app talks to and that can't be had here: the remote config
 * (GET /settings/{prd|stg|qa}/{locale}), the analytics collector (POST /analytics), the
 * carrier's phone-number header (GET /msisdn, answered with X-MSISDN), the achievements status
 * (POST /bonus/{prd|stg|qa}) and the autosuggest service (GET /asgs/{locale}?q=<typed text>,
 * answered with a JSON array of suggestions). One small HTTP/1.1 server on 127.0.0.1 and a free
 * port. Every answer is built from the request and the server's own state: the config hands out
 * this server's own address for the other endpoints, the collector keeps the batches it received,
 * the carrier answers with the number it was started with, the status answers from the
 * achievements it keeps, autosuggest answers the words of its list that start with the typed text.
 * It is written on a plain socket because the header name X-MSISDN must go out with its case.
 *
 * Achievements. Each subscriber (carrierId of a status request, CarrierID of an analytics batch)
 * gets, when first seen, the six achievements of PROGRAM, each with three tiers (actions
 * "<id>.1".."<id>.3"). The analytics batches received count towards them:
 *   sessions       AbsoluteCount  UsersSession      distinct sessionId of the subscriber's batches
 *   pages          AbsoluteCount  ViewWebPages      ActionName web_page_url_loaded, quickstart_url_selected,
 *                                                   quickstart_static_selected, ntent_quicknav_selected
 *   searches       AbsoluteCount  Searches          search_suggestion_selected
 *   quickstart     AbsoluteCount  SaveToQuickstart  quickstart_add_url_save_selected,
 *                                                   favorites_ui_addto_quickstart_button_selected
 *   shares         AbsoluteCount  Share             overflow_share_selected
 *   search-streak  DayStreak      SearchStreak      longest run of consecutive UTC days (ActionDateUtc)
 *                                                   with a search_suggestion_selected
 * AbsoluteCount tiers are 5, 25, 100 for 50, 100, 250 MB; DayStreak tiers 3, 7, 14 days for 100,
 * 250, 500 MB. Every action carries the achievement's count; a tier is earned once the count
 * reaches it and totalMegabytesAwarded sums the earned tiers. An achievement's lastUpdateTime is
 * the server clock at its last change (its creation, then each change of its count); a status
 * answer lists those changed after modifiedSinceDt and carries asOfTime, the server clock at the
 * answer, which is later than every change it lists. Texts are {"en": ...}, defaultLang "en".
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
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReplacementServer implements Closeable {

    private static final Pattern CONFIG_PATH = Pattern.compile("^/settings/(prd|stg|qa)/([a-z]{2})$");
    private static final Pattern BONUS_PATH = Pattern.compile("^/bonus/(prd|stg|qa)$");
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    /** id, achievementType, imageType, English name, English unit, ActionNames counted (space separated). */
    private static final String[][] PROGRAM = {
            {"sessions", "AbsoluteCount", "UsersSession", "Browsing sessions", "sessions", ""},
            {"pages", "AbsoluteCount", "ViewWebPages", "Pages viewed", "pages viewed",
                    "web_page_url_loaded quickstart_url_selected quickstart_static_selected ntent_quicknav_selected"},
            {"searches", "AbsoluteCount", "Searches", "Searches", "searches", "search_suggestion_selected"},
            {"quickstart", "AbsoluteCount", "SaveToQuickstart", "Quick start", "pages saved to quick start",
                    "quickstart_add_url_save_selected favorites_ui_addto_quickstart_button_selected"},
            {"shares", "AbsoluteCount", "Share", "Sharing", "pages shared", "overflow_share_selected"},
            {"search-streak", "DayStreak", "SearchStreak", "Search streak", "days in a row with a search",
                    "search_suggestion_selected"},
    };
    /** Thresholds and MB awards of the three tiers. */
    private static final long[][] COUNT_TIERS = {{5, 25, 100}, {50, 100, 250}};
    private static final long[][] STREAK_TIERS = {{3, 7, 14}, {100, 250, 500}};

    /** Per subscriber: the sessions seen; its start time under "" and per achievement id {count, lastUpdateTime, run, lastDay}. */
    private final Map<String, Set<String>> sessions = new HashMap<>();
    private final Map<String, Map<String, long[]>> progress = new HashMap<>();
    private long clock;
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
                count(batch);
                JSONArray actions = batch.optJSONArray("userActions");
                write(out, 200, "", new JSONObject().put("received", actions == null ? 0 : actions.length()).toString());
            } catch (JSONException e) {
                write(out, 400, "", "");
            }
        } else if (method.equals("POST") && BONUS_PATH.matcher(path).matches()) {
            try {
                write(out, 200, "", status(new JSONObject(body)).toString());
            } catch (JSONException | IllegalArgumentException e) {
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

    /** The server clock: real time, but strictly later than any time it gave before. */
    private long tick() {
        clock = Math.max(System.currentTimeMillis(), clock + 1);
        return clock;
    }

    private Map<String, long[]> subscriber(String carrierId) {
        Map<String, long[]> achievements = progress.get(carrierId);
        if (achievements == null) {
            achievements = new HashMap<>();
            achievements.put("", new long[] {System.currentTimeMillis()});
            long created = tick();
            for (String[] a : PROGRAM) {
                achievements.put(a[0], new long[] {0, created, 0, Long.MIN_VALUE});
            }
            progress.put(carrierId, achievements);
            sessions.put(carrierId, new HashSet<>());
        }
        return achievements;
    }

    private void setCount(long[] p, long count) {
        if (p[0] != count) {
            p[0] = count;
            p[1] = tick();
        }
    }

    /** Counts a batch's user actions towards its subscriber's achievements (see the top of the file). */
    private synchronized void count(JSONObject batch) {
        String carrierId = batch.optString("CarrierID");
        if (carrierId.isEmpty()) {
            return;
        }
        Map<String, long[]> achievements = subscriber(carrierId);
        Set<String> seen = sessions.get(carrierId);
        seen.add(batch.optString("sessionId"));
        setCount(achievements.get("sessions"), seen.size());
        JSONArray actions = batch.optJSONArray("userActions");
        for (int i = 0; actions != null && i < actions.length(); i++) {
            JSONObject action = actions.optJSONObject(i);
            String name = action == null ? "" : action.optString("ActionName");
            for (String[] a : PROGRAM) {
                if (name.isEmpty() || !(" " + a[5] + " ").contains(" " + name + " ")) {
                    continue;
                }
                long[] p = achievements.get(a[0]);
                if (a[1].equals("AbsoluteCount")) {
                    setCount(p, p[0] + 1);
                    continue;
                }
                long day = action.optLong("ActionDateUtc") / DAY_MS;
                if (day > p[3]) {
                    p[2] = day == p[3] + 1 ? p[2] + 1 : 1;
                    p[3] = day;
                    setCount(p, Math.max(p[0], p[2]));
                }
            }
        }
    }

    /** The status of the request's carrierId: the achievements changed after modifiedSinceDt. */
    private synchronized JSONObject status(JSONObject request) throws JSONException {
        String carrierId = request.getString("carrierId");
        if (carrierId.isEmpty()) {
            throw new IllegalArgumentException("no carrierId");
        }
        long since = request.optLong("modifiedSinceDt", 0);
        Map<String, long[]> achievements = subscriber(carrierId);
        JSONArray list = new JSONArray();
        long total = 0;
        for (int i = 0; i < PROGRAM.length; i++) {
            String[] a = PROGRAM[i];
            long[] p = achievements.get(a[0]);
            long[][] tiers = a[1].equals("DayStreak") ? STREAK_TIERS : COUNT_TIERS;
            JSONArray actions = new JSONArray();
            for (int t = 0; t < tiers[0].length; t++) {
                total += p[0] >= tiers[0][t] ? tiers[1][t] : 0;
                actions.put(new JSONObject().put("id", a[0] + "." + (t + 1)).put("actionType", "Tier" + (t + 1))
                        .put("actionDescription", english(tiers[0][t] + " " + a[4]))
                        .put("currentCount", p[0]).put("nextThreshold", tiers[0][t]).put("awardMb", tiers[1][t]));
            }
            if (p[1] > since) {
                list.put(new JSONObject().put("id", a[0]).put("order", i + 1).put("visible", true)
                        .put("lastUpdateTime", p[1]).put("startTime", achievements.get("")[0]).put("endTime", 0)
                        .put("achievementType", a[1]).put("imageType", a[2]).put("name", english(a[3]))
                        .put("description", english("Earn data for " + tiers[0][0] + ", " + tiers[0][1]
                                + " and " + tiers[0][2] + " " + a[4]))
                        .put("actions", actions));
            }
        }
        return new JSONObject().put("achievements", list).put("totalMegabytesAwarded", total)
                .put("defaultLang", "en").put("asOfTime", tick());
    }

    private static JSONObject english(String text) throws JSONException {
        return new JSONObject().put("en", text);
    }

    static void write(OutputStream out, int status, String extraHeaders, String body) throws IOException {
        String reason = status == 200 ? "OK" : status == 404 ? "Not Found" : "Bad Request";
        // An error answer names its reason: the app reads an error's body, and the JDK's connection
        // (unlike Android's) hands out no error stream for an empty one.
        byte[] bytes = (status < 400 ? body : "{\"error\":\"" + reason + "\"}").getBytes(StandardCharsets.UTF_8);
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
