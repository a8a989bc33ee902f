/*
 * A stand-in for the hospital's server, for tests and the start: a small in-memory replacement
 * (JDK HttpServer + Gson) that does the real work of each endpoint the app calls. Users, SMS
 * codes, tokens and patients live in memory; the hospital records and the catalogue come from
 * hospital-data.json on the class path. Its SMS gateway only prints "SMS to <phone>: <code>".
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class HospitalServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** The data file: hospital records and the catalogue. */
    final JsonObject data;
    /** Accounts by phone (the login name). */
    final Map<String, User> users = new HashMap<>();
    /** Login tokens to their user. */
    private final Map<String, User> tokens = new HashMap<>();
    /** The open SMS code per phone and info_type ("phone|type"). */
    private final Map<String, String> codes = new HashMap<>();
    /** The last code sent to each phone, whatever its type. */
    private final Map<String, String> lastCodes = new HashMap<>();
    /**
     * What a paid order does, by its data_src: each kind of endpoint that sells something adds
     * its own; the order endpoints hand it the order's createOrder request once it is paid.
     */
    final Map<String, Consumer<JsonObject>> settlers = new HashMap<>();
    /** Files served on GET at /files/<name> (uploaded pictures, report PDFs). */
    final Map<String, byte[]> files = new HashMap<>();
    /** The orders of order/createOrder by trade_no: the request and what the server adds to it. */
    final Map<String, JsonObject> orders = new java.util.LinkedHashMap<>();
    /** Subscriptions and registrations (AppointmentEndpoints), in the order they were made. */
    final java.util.List<Booking> bookings = new java.util.ArrayList<>();

    private static class Route {
        final boolean login;
        final Endpoint endpoint;

        Route(boolean login, Endpoint endpoint) {
            this.login = login;
            this.endpoint = endpoint;
        }
    }

    private HospitalServer(int port) throws IOException {
        try (Reader in = new InputStreamReader(HospitalServer.class.getResourceAsStream("/hospital-data.json"), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(in).getAsJsonObject();
        }
        AccountEndpoints.register(this);
        HospitalEndpoints.register(this);
        PatientEndpoints.register(this);
        AppointmentEndpoints.register(this);
        PaymentEndpoints.register(this);
        InHospitalEndpoints.register(this);
        ReportEndpoints.register(this);
        QueueEndpoints.register(this);
        PregnancyEndpoints.register(this);
        SurveyEndpoints.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    public static HospitalServer start(int port) {
        try {
            HospitalServer server = new HospitalServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the hospital server on port " + port, e);
        }
    }

    /**
     * The payment provider's notice that it has taken the money of an order. The providers'
     * stand-ins never pay: only a test calls this. The order turns paid and is settled.
     */
    public synchronized void providerPaid(String tradeNo) {
        PaymentEndpoints.paid(this, orders.get(tradeNo));
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to that phone, or null if none was sent. */
    public synchronized String lastSmsCode(String phone) {
        return lastCodes.get(phone);
    }

    public static void main(String[] args) {
        HospitalServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Hospital server listening on http://127.0.0.1:" + server.getPort() + "/");
    }

    /**
     * Adds an endpoint. A path that needs a login answers 401 when the request's token is missing
     * or unknown; its endpoint then finds the user in call.user.
     */
    void route(String path, boolean login, Endpoint endpoint) {
        routes.put(path, new Route(login, endpoint));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("files/")) {
            byte[] file;
            synchronized (this) {
                file = files.get(path.substring("files/".length()));
            }
            exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            try (OutputStream os = exchange.getResponseBody()) {
                if (file != null) {
                    os.write(file);
                }
            }
            return;
        }
        if ("GET".equals(exchange.getRequestMethod()) && path.equals("app/version")) {
            JsonObject version;
            synchronized (this) {
                version = AccountEndpoints.version(this, exchange.getRequestURI().getQuery());
            }
            byte[] out = GSON.toJson(version).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(version == null ? 400 : 200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
            return;
        }
        Reply reply;
        if (!"POST".equals(exchange.getRequestMethod())) {
            reply = Reply.fail(405, "请求方式错误");
        } else {
            String body = read(exchange.getRequestBody());
            reply = answer(path, body);
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized Reply answer(String path, String body) {
        Route route = routes.get(path);
        if (route == null) {
            return Reply.fail(404, "接口不存在：" + path);
        }
        JsonObject request;
        try {
            JsonElement json = new JsonParser().parse(body);
            request = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return Reply.fail(400, "请求格式错误");
        }
        Call call = new Call(request);
        call.user = tokens.get(call.token);
        if (route.login && call.user == null) {
            return Reply.fail(401, "登录已失效，请重新登录");
        }
        try {
            return route.endpoint.handle(call);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return Reply.fail(500, "服务器内部错误");
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    // ---- SMS codes ----

    /** Sends a new 6-digit code to the phone for that info_type; it replaces an open one. */
    void sendSms(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "|" + type, code);
        lastCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
    }

    /** Whether code is the open code of that phone and type. */
    boolean checkCode(String phone, String type, String code) {
        return !code.isEmpty() && code.equals(codes.get(phone + "|" + type));
    }

    /** Closes the code of that phone and type once the call it was sent for has succeeded. */
    void useCode(String phone, String type) {
        codes.remove(phone + "|" + type);
    }

    // ---- tokens ----

    String newToken(User user) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b & 0xff));
        }
        tokens.put(token.toString(), user);
        return token.toString();
    }

    void dropToken(String token) {
        tokens.remove(token);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
