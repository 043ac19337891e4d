// Stand-in for the health plan's member API, which can't be reached from here: a small HTTP server on
// 127.0.0.1 that answers the app's calls from its own data file (members.json) and the request.
// Each area's endpoints are registered by one class beside this one (SignInRoutes, ClaimsRoutes, ...).
package memberapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MemberApi {
    /** The port that the app's setting R.string.member_api_base_url names. */
    public static final int PORT = 8089;
    static final Gson GSON = new Gson();

    /** members.json, kept in memory: what a call changes, later calls see. */
    public final JsonObject data;
    /** Issued session tokens and the session each opens. */
    public final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;

    public MemberApi() {
        data = JsonParser.parseReader(new InputStreamReader(resource("members.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        SignInRoutes.register(this);
        RegistrationRoutes.register(this);
        HomeRoutes.register(this);
        ClaimsRoutes.register(this);
        IdCardRoutes.register(this);
        BenefitsRoutes.register(this);
        CareRoutes.register(this);
        ProfileRoutes.register(this);
        VirtualVisitRoutes.register(this);
    }

    public MemberApi start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
        VirtualVisitRoutes.stop();
    }

    static InputStream resource(String name) {
        return MemberApi.class.getResourceAsStream(name);
    }

    /** A one-page PDF of the given size: the title in bold, then one line of text each. */
    static byte[] pdf(PDRectangle size, float fontSize, String title, List<String> lines) throws IOException {
        try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            PDPage page = new PDPage(size);
            document.addPage(page);
            try (PDPageContentStream text = new PDPageContentStream(document, page)) {
                text.beginText();
                text.newLineAtOffset(fontSize * 1.5f, size.getHeight() - fontSize * 2.5f);
                text.setFont(PDType1Font.HELVETICA_BOLD, fontSize + 2);
                text.showText(title);
                text.setFont(PDType1Font.HELVETICA, fontSize);
                text.setLeading(fontSize * 1.5f);
                text.newLine();
                for (String line : lines) {
                    text.newLine();
                    text.showText(line);
                }
                text.endText();
            }
            document.save(out);
            return out.toByteArray();
        }
    }

    /** A call that needs a signed-in member (Authorization must carry a live token, else 401). */
    void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, handler));
    }

    /** A call made before sign-in. */
    void open(String method, String path, Handler handler) {
        routes.add(new Route(method, path, false, handler));
    }

    public JsonObject memberByUser(String userName) {
        for (JsonElement member : data.getAsJsonArray("members")) {
            if (member.getAsJsonObject().get("userName").getAsString().equalsIgnoreCase(userName)) {
                return member.getAsJsonObject();
            }
        }
        return null;
    }

    /** The member or dependent with this mId, among the family of the signed-in member. */
    static JsonObject familyMember(JsonObject member, String mId) {
        if (member.get("mId").getAsString().equals(mId)) {
            return member;
        }
        for (JsonElement dependent : member.getAsJsonArray("dependents")) {
            if (dependent.getAsJsonObject().get("mId").getAsString().equals(mId)) {
                return dependent.getAsJsonObject();
            }
        }
        return null;
    }

    String newSession(String userName) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, new Session(userName));
        return token;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = answer(exchange);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.status(500);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        if (reply.body.length == 0) {
            exchange.sendResponseHeaders(reply.status, -1);
        } else {
            exchange.sendResponseHeaders(reply.status, reply.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    private Reply answer(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getRawPath().replaceAll("^/+", "");
        for (Route route : routes) {
            Matcher matcher = route.path.matcher(path);
            if (!route.method.equals(exchange.getRequestMethod()) || !matcher.matches()) {
                continue;
            }
            Request request = new Request(exchange, matcher);
            if (route.auth) {
                String authorization = exchange.getRequestHeaders().getFirst("Authorization");
                String token = authorization == null ? null : authorization.replaceFirst("^Bearer ", "");
                Session session = token == null ? null : sessions.get(token);
                if (session == null) {
                    return Reply.status(401);
                }
                long idleMillis = System.currentTimeMillis() - session.lastUse;
                if (idleMillis > data.get("sessionTimeoutMinutes").getAsLong() * 60_000) {
                    // the app shows its session-timed-out alert for 440
                    sessions.remove(token);
                    return Reply.status(440);
                }
                session.lastUse = System.currentTimeMillis();
                request.token = token;
                request.member = memberByUser(session.userName);
            }
            return route.handler.handle(request);
        }
        return Reply.status(404);
    }

    public static class Session {
        final String userName;
        long lastUse = System.currentTimeMillis();

        Session(String userName) {
            this.userName = userName;
        }
    }

    interface Handler {
        Reply handle(Request request) throws Exception;
    }

    private static class Route {
        final String method;
        final Pattern path;
        final boolean auth;
        final Handler handler;

        Route(String method, String path, boolean auth, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path, Pattern.CASE_INSENSITIVE);
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** One call: path groups of the route's pattern, query parameters, body, and the signed-in member. */
    static class Request {
        final Matcher path;
        final Map<String, String> query = new LinkedHashMap<>();
        final byte[] bytes;
        final String body;
        String token;
        JsonObject member;

        Request(HttpExchange exchange, Matcher path) throws IOException {
            this.path = path;
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                bytes = out.toByteArray();
                body = new String(bytes, StandardCharsets.UTF_8);
            }
        }

        JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }

        JsonArray jsonArray() {
            return JsonParser.parseString(body).getAsJsonArray();
        }

        String group(int index) {
            return path.group(index);
        }
    }

    static class Reply {
        final int status;
        final byte[] body;
        final String type;

        Reply(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }

        static Reply json(Object value) {
            return json(200, value);
        }

        static Reply json(int status, Object value) {
            String text = value instanceof JsonElement ? value.toString() : GSON.toJson(value);
            return new Reply(status, text.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }

        static Reply text(String text) {
            return new Reply(200, text.getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
        }

        static Reply bytes(byte[] body, String type) {
            return new Reply(200, body, type);
        }

        static Reply status(int status) {
            return new Reply(status, new byte[0], "text/plain");
        }
    }
}
