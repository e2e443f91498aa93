/*
 * Stand-in for the shop backend and for the parcel-tracking service, neither of which can be had
 * here. One small HTTP server (the JDK's com.sun.net.httpserver) answers the app's Retrofit
 * clients: the backend and catalogue hosts under /api/ and the tracking service under /v2.0/, so
 * one base URL of this machine serves every client. It works from the data file it ships
 * (backend-data.json beside this class): accounts with roles, clients, the catalogue, plan/fact,
 * promotions, notices, shipments, returns. What the app sends (orders, returns, patterns,
 * favourites, requests) is stored and shows in later answers.
 *
 * Start: java -cp target/classes:GSON_JAR backend.BackendStandIn [port]   (0 or none: a free port)
 * Tests: BackendStandIn.start(), baseUrl(), stop(), plus the read access below.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStandIn {

    /** One request as the server received it (path after the host, body as text). */
    public record Received(String method, String path, String query, Map<String, List<String>> headers, String body) {
        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
            }
            return null;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final long ACCESS_TTL_MS = 60 * 60 * 1000L;
    private static final long CODE_TTL_MS = 10 * 60 * 1000L;
    private static final int RESEND_SECONDS = 60;
    private static final int MAX_CODE_FAILURES = 3;
    private static final long REFRESH_GRACE_MS = 30 * 1000L;

    private record Session(int accountId, long expiresAt, String refreshToken) {}

    private record Rotation(JsonObject tokens, long at) {}

    private static final class PendingCode {
        final String code;
        final long sentAt = System.currentTimeMillis();
        int failures;

        PendingCode(String code) {
            this.code = code;
        }
    }

    private static final class PendingCall {
        Boolean accepted;
        int polls;
    }

    /** An answer with a status other than 200, thrown from a handler. */
    private static final class Reply extends RuntimeException {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    private interface Handler {
        JsonElement handle(Req req);
    }

    private record Route(String method, Pattern pattern, boolean auth, Handler handler) {}

    /** The request being answered: path parameters, query, headers, body and the signed-in account. */
    private static final class Req {
        final HttpExchange exchange;
        final List<String> params = new ArrayList<>();
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final byte[] body;
        JsonObject account;

        Req(HttpExchange exchange, byte[] body) {
            this.exchange = exchange;
            this.body = body;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                    query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
                }
            }
        }

        String param(int i) {
            return params.get(i);
        }

        String query(String key) {
            List<String> values = query.get(key);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(text());
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // answered below
            }
            throw fail(400, "bad_request", "Тіло запиту має бути об'єктом JSON");
        }
    }

    private final JsonObject data;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final SecureRandom random = new SecureRandom();
    private final List<Route> routes = new ArrayList<>();
    private boolean printCodes;

    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Integer> refreshTokens = new HashMap<>();
    private final Map<String, Rotation> rotations = new HashMap<>();
    private final Map<String, PendingCode> codes = new HashMap<>();
    private final Map<String, PendingCall> calls = new HashMap<>();
    private int callAutoAnswerPolls = 2;
    private final Map<Integer, LinkedHashSet<String>> favorites = new HashMap<>();
    private final Map<Integer, Set<Integer>> viewedNotices = new HashMap<>();
    private final Map<String, List<JsonObject>> patterns = new LinkedHashMap<>();
    private final List<String> anchorTokens = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> returns = new ArrayList<>();
    private final List<JsonObject> registrations = new ArrayList<>();
    private final List<JsonObject> bookerRequests = new ArrayList<>();
    private final List<JsonObject> projectRequests = new ArrayList<>();
    private final List<JsonObject> analyticsEvents = new ArrayList<>();
    private final List<JsonObject> qrScans = new ArrayList<>();
    private final List<JsonObject> passwordResets = new ArrayList<>();
    private final List<Received> received = new ArrayList<>();
    private int orderNumber = 100;
    private int returnNumber = 100;

    private BackendStandIn(int port) throws IOException {
        data = loadData();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        defineRoutes();
    }

    // ---------------------------------------------------------------- the API the tests use

    /** Starts the stand-in on a free port of 127.0.0.1. */
    public static BackendStandIn start() throws IOException {
        return start(0);
    }

    public static BackendStandIn start(int port) throws IOException {
        BackendStandIn standIn = new BackendStandIn(port);
        standIn.server.start();
        return standIn;
    }

    /** "http://127.0.0.1:PORT/": the app's clients use it + "api/" (backend, catalogue) and + "v2.0/" (tracking). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The loaded data file (placeholders filled); changes show in later answers. */
    public synchronized JsonObject data() {
        return data;
    }

    /** The last login code sent to this e-mail (by e-mail) or phone (by SMS), or null. */
    public synchronized String sentCode(String emailOrPhone) {
        PendingCode code = codes.get(emailOrPhone.contains("@") ? "email:" + emailOrPhone.toLowerCase(Locale.ROOT) : "sms:" + phoneKey(emailOrPhone));
        return code == null ? null : code.code;
    }

    /** The user answers (accepted) or declines the login call to this phone. */
    public synchronized void answerCall(String phone, boolean accepted) {
        PendingCall call = calls.get(phoneKey(phone));
        if (call != null) call.accepted = accepted;
    }

    /** After this many status polls an unanswered login call counts as accepted; 0 waits for answerCall. */
    public synchronized void setCallAutoAnswerPolls(int polls) {
        callAutoAnswerPolls = polls;
    }

    /** Signs the account in as a login would: {access token, refresh token}. */
    public synchronized String[] issueTokens(String email) {
        JsonObject account = accountByEmail(email);
        if (account == null) throw new IllegalArgumentException("no account " + email);
        JsonObject tokens = tokens(account);
        return new String[]{str(tokens, "access_token"), str(tokens, "refresh_token")};
    }

    /** Every access token issued so far now gets 401; refresh tokens still work. */
    public synchronized void expireAccessTokens() {
        sessions.replaceAll((token, s) -> new Session(s.accountId, 0, s.refreshToken));
    }

    public synchronized void expireToken(String accessToken) {
        Session s = sessions.get(accessToken);
        if (s != null) sessions.put(accessToken, new Session(s.accountId, 0, s.refreshToken));
    }

    /** Every access and refresh token issued so far is dropped, so a refresh fails too. */
    public synchronized void revokeAllTokens() {
        sessions.clear();
        refreshTokens.clear();
        rotations.clear();
    }

    public synchronized List<JsonObject> orders() {
        return new ArrayList<>(orders);
    }

    public synchronized List<JsonObject> returns() {
        return new ArrayList<>(returns);
    }

    /** The templates stored for a client, deleted ones included (with deleted_at). */
    public synchronized List<JsonObject> patterns(String clientRef) {
        return new ArrayList<>(patterns.getOrDefault(clientRef, List.of()));
    }

    public synchronized Set<String> favorites(String email) {
        return new LinkedHashSet<>(favorites.getOrDefault(accountId(accountByEmail(email)), new LinkedHashSet<>()));
    }

    public synchronized List<JsonObject> registrations() {
        return new ArrayList<>(registrations);
    }

    public synchronized List<JsonObject> bookerRequests() {
        return new ArrayList<>(bookerRequests);
    }

    public synchronized List<JsonObject> projectRequests() {
        return new ArrayList<>(projectRequests);
    }

    public synchronized List<JsonObject> analyticsEvents() {
        return new ArrayList<>(analyticsEvents);
    }

    public synchronized List<JsonObject> qrScans() {
        return new ArrayList<>(qrScans);
    }

    public synchronized List<JsonObject> passwordResets() {
        return new ArrayList<>(passwordResets);
    }

    public synchronized List<String> anchorTokens() {
        return new ArrayList<>(anchorTokens);
    }

    public synchronized List<Received> requests() {
        return new ArrayList<>(received);
    }

    public static void main(String[] args) throws IOException {
        BackendStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        standIn.printCodes = true;
        System.out.println(standIn.baseUrl());
        for (JsonElement e : standIn.data.getAsJsonArray("accounts")) {
            JsonObject profile = e.getAsJsonObject().getAsJsonObject("profile");
            System.out.println("  role " + profile.get("role_id") + ": " + str(profile, "email") + " / "
                    + str(e.getAsJsonObject(), "password") + ", phone " + str(profile, "phone"));
        }
    }

    // ---------------------------------------------------------------- routes (JOBS.md §4)

    private void defineRoutes() {
        // account and sign-in
        route("POST", "v3.4/auth/login", false, this::login);
        route("GET", "v3.4/cabinet/user", true, req -> profile(req.account));
        route("GET", "v3.4/cabinet/operational_data", true, this::operationalData);
        route("POST", "v3.4/auth/register", false, this::register);
        route("POST", "v3.4/cabinet/scan_barcode", true, this::scanQrCode);
        route("GET", "v3.4/cabinet/regions", false, req -> {
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            o.add("regions", data.get("regions"));
            return o;
        });
        route("GET", "v3.4/favorite-products", true, req -> GSON.toJsonTree(favoritesOf(req.account)));
        route("GET", "v3.4/favorite-products/{ref}/add", true, req -> changeFavorite(req, true));
        route("GET", "v3.4/favorite-products/{ref}/remove", true, req -> changeFavorite(req, false));
        route("POST", "v3.4/auth/restore_password", false, this::restorePassword);
        route("POST", "v3.4/new-auth/sms", false, req -> sendCodeByPhone(req, "sms"));
        route("POST", "v3.4/new-auth/call", false, req -> sendCodeByPhone(req, "call"));
        route("POST", "v3.4/new-auth/email", false, this::sendCodeByEmail);
        route("POST", "v3.4/new-auth/login", false, this::loginWithCode);
        route("GET", "v3.4/get-anchor-token", true, req -> {
            String token = randomHex(16);
            anchorTokens.add(token);
            JsonObject o = new JsonObject();
            o.addProperty("anchor_token", token);
            return o;
        });
        route("POST", "v3.4/auth/refresh", false, this::refresh);
        route("POST", "v3.4/auth/logout", false, this::logout);
        // catalogue host
        route("GET", "tools/scanner/catalog", true, req -> barcodeCatalog());
        route("GET", "v3.4/cabinet/catalog_offline", true, req -> catalogFor(req.account));
        route("GET", "v3.4/cabinet/catalog_novaposhta", true, req -> {
            JsonObject o = new JsonObject();
            o.addProperty("catalog_checksum", npChecksum());
            data.getAsJsonObject("novaposhta").entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
            return o;
        });
        route("GET", "v3.4/product-attributes", true, req -> data.get("attributes"));
        route("GET", "v3.4/cabinet/defective_products", true, req -> data.get("defective"));
        // cart host
        route("GET", "v3.4/user-cash-recipient-data", true, this::recipients);
        route("POST", "v3.4/user-cash-recipient-data", true, this::saveRecipient);
        route("POST", "v3.4/cabinet/order/checkout", true, this::createOrder);
        route("POST", "v3.4/cabinet/sync_templates", true, this::syncTemplates);
        // catalogue, documents, requests
        route("GET", "v3.4/cabinet/balances/{ref}/{defective}", true, this::oddments);
        route("POST", "v3.4/reconciliation-request", true, this::bookerRequest);
        route("GET", "v3.4/cabinet/shipments/{clientRef}", true, req -> {
            JsonObject client = visibleClientOrFail(req.account, req.param(0));
            JsonObject o = new JsonObject();
            o.add("shipments", listIn(data.getAsJsonObject("shipments"), str(client, "ref")));
            return o;
        });
        route("GET", "v3.4/cabinet/new-return-invoices/{clientCode}", true, req -> {
            JsonObject client = clientByCodeOrFail(req.account, req.param(0));
            JsonObject o = new JsonObject();
            o.add("returns", listIn(data.getAsJsonObject("return_invoices"), str(client, "code")));
            return o;
        });
        route("POST", "v3.4/cabinet/project/checkout", true, this::projectRequest);
        route("POST", "v3.4/analytics/event/save", true, req -> {
            JsonObject event = req.json();
            event.addProperty("account_id", accountId(req.account));
            analyticsEvents.add(event);
            return success("OK");
        });
        route("GET", "v3.4/cabinet/clients/{clientRef}", true, req -> visibleClientOrFail(req.account, req.param(0)));
        // returns
        route("GET", "v3.4/get-return-reasons", true, req -> data.get("return_reasons"));
        route("GET", "v3.4/get-return-product-ref-quantity", true, req -> returnLimits(actingClientOrFail(req)));
        route("GET", "v3.4/get-return-product-ref-quantity/{clientCode}", true,
                req -> returnLimits(clientByCodeOrFail(req.account, req.param(0))));
        route("POST", "v3.4/cabinet/return_invoice/checkout", true, this::createReturn);
        // plan/fact
        route("GET", "v3.4/cabinet/planfact-by-sku", true, req -> {
            JsonObject source = data.getAsJsonObject("plan_fact_by_sku");
            JsonObject o = new JsonObject();
            o.add("plans", ofClients(source.getAsJsonArray("plans"), req.account));
            o.add("facts", ofClients(source.getAsJsonArray("facts"), req.account));
            return o;
        });
        route("GET", "v3.4/cabinet/planfact", true, req -> {
            JsonObject source = data.getAsJsonObject("plan_fact");
            JsonObject o = new JsonObject();
            o.add("plan", ofClients(source.getAsJsonArray("plan"), req.account));
            o.add("fact", ofClients(source.getAsJsonArray("fact"), req.account));
            o.add("rates", source.get("rates"));
            return o;
        });
        // product links, promotions, notices, search
        route("GET", "v3.4/cabinet/products/{ref}", true, req -> link("product_pages", req.param(0), "Для цього товару немає сторінки"));
        route("GET", "v3.4/cabinet/clients/{clientRef}/portrait", true, req -> {
            visibleClientOrFail(req.account, req.param(0));
            return link("portraits", req.param(0), "Портрет клієнта недоступний");
        });
        route("GET", "v3.4/cabinet/promotions", true, req -> data.get("promotions"));
        route("GET", "v3.4/cabinet/notices/{id}", true, this::markNoticeViewed);
        route("GET", "v3.4/cabinet/notices", true, this::notices);
        route("GET", "v3.4/cabinet/search", true, req -> search(req.query("q")));
        // parcel tracking (the tracking service's host)
        route("POST", "tracking:json/", false, this::trackParcels);
    }

    private void route(String method, String path, boolean auth, Handler handler) {
        String regex = Pattern.quote(path).replaceAll("\\{[a-zA-Z]+\\}", "\\\\E([^/]+)\\\\Q");
        routes.add(new Route(method, Pattern.compile(regex), auth, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            int status = 200;
            JsonElement answer;
            synchronized (this) {
                String path = exchange.getRequestURI().getRawPath();
                received.add(new Received(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(),
                        new LinkedHashMap<>(exchange.getRequestHeaders()), new String(body, StandardCharsets.UTF_8)));
                try {
                    answer = dispatch(exchange, path, body);
                } catch (Reply reply) {
                    status = reply.status;
                    answer = reply.body;
                } catch (RuntimeException e) {
                    status = 500;
                    answer = error("server_error", String.valueOf(e));
                }
            }
            byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, out.length);
            exchange.getResponseBody().write(out);
        } finally {
            exchange.close();
        }
    }

    private JsonElement dispatch(HttpExchange exchange, String rawPath, byte[] body) {
        String path;
        if (rawPath.startsWith("/api/")) path = rawPath.substring(5);
        else if (rawPath.startsWith("/v2.0/")) path = "tracking:" + rawPath.substring(6);
        else throw fail(404, "not_found", "Невідома адреса");
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches() || !route.method.equals(exchange.getRequestMethod())) continue;
            Req req = new Req(exchange, body);
            for (int i = 1; i <= m.groupCount(); i++) req.params.add(decode(m.group(i)));
            req.account = signedIn(req.header("Authorization"));
            if (route.auth && req.account == null) throw fail(401, "unauthenticated", "Unauthenticated.");
            return route.handler.handle(req);
        }
        throw fail(404, "not_found", "Невідома адреса");
    }

    // ---------------------------------------------------------------- tokens and sign-in

    private JsonObject signedIn(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        Session s = sessions.get(authorization.substring(7).trim());
        if (s == null || s.expiresAt < System.currentTimeMillis()) return null;
        return accountById(s.accountId);
    }

    private JsonObject tokens(JsonObject account) {
        String access = randomHex(24);
        String refresh = randomHex(24);
        sessions.put(access, new Session(accountId(account), System.currentTimeMillis() + ACCESS_TTL_MS, refresh));
        refreshTokens.put(refresh, accountId(account));
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("refresh_token", refresh);
        return o;
    }

    private JsonObject signIn(JsonObject account) {
        JsonObject o = tokens(account);
        o.add("account", profile(account));
        o.addProperty("status", "success");
        o.add("message", JsonNull.INSTANCE);
        o.add("attempt", JsonNull.INSTANCE);
        o.add("retry_interval", JsonNull.INSTANCE);
        return o;
    }

    private JsonElement login(Req req) {
        JsonObject body = req.json();
        JsonObject account = accountByEmail(str(body, "email"));
        if (account == null || !str(account, "password").equals(str(body, "password"))) {
            throw fail(422, "invalid_credentials", "Невірний e-mail або пароль");
        }
        return signIn(account);
    }

    /**
     * A refresh token is used once; its old access tokens end. Requests that were sent together and
     * all got 401 may bring the same refresh token within REFRESH_GRACE_MS: they get the same new pair.
     */
    private JsonElement refresh(Req req) {
        String old = String.valueOf(str(req.json(), "refresh_token"));
        Rotation rotation = rotations.get(old);
        if (rotation != null && System.currentTimeMillis() - rotation.at < REFRESH_GRACE_MS 
                && signedIn("Bearer " + str(rotation.tokens, "access_token")) != null) {
            return rotation.tokens;
        }
        Integer accountId = refreshTokens.remove(old);
        JsonObject account = accountId == null ? null : accountById(accountId);
        if (account == null) throw fail(401, "invalid_refresh_token", "Сесія завершилась, увійдіть знову");
        sessions.values().removeIf(s -> s.refreshToken.equals(old));
        JsonObject tokens = tokens(account);
        rotations.put(old, new Rotation(tokens, System.currentTimeMillis()));
        return tokens;
    }

    private JsonElement logout(Req req) {
        String authorization = req.header("Authorization");
        if (authorization != null && authorization.startsWith("Bearer ")) {
            Session s = sessions.remove(authorization.substring(7).trim());
            if (s != null) refreshTokens.remove(s.refreshToken);
        }
        return success("Ви вийшли з облікового запису");
    }

    /** The AuthResponse of the code-sending endpoints. */
    private static JsonObject authStatus(String status, String message, Boolean attempt, Integer retry, int timeCall, int smsAfter) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.addProperty("attempt", attempt);
        o.addProperty("retry_interval", retry == null ? null : String.valueOf(retry));
        o.addProperty("time_call", timeCall);
        o.addProperty("sms_after", smsAfter);
        o.add("access_token", JsonNull.INSTANCE);
        o.add("refresh_token", JsonNull.INSTANCE);
        o.add("account", JsonNull.INSTANCE);
        return o;
    }

    private JsonObject sendCode(String key, String to) {
        PendingCode last = codes.get(key);
        long now = System.currentTimeMillis();
        if (last != null && now - last.sentAt < RESEND_SECONDS * 1000L) {
            int wait = (int) (RESEND_SECONDS - (now - last.sentAt) / 1000);
            return authStatus("limited", "Повторно надіслати код можна через " + wait + " с", false, wait, 0, 0);
        }
        PendingCode code = new PendingCode(String.format("%06d", random.nextInt(1_000_000)));
        codes.put(key, code);
        // The code is only kept in codes, and printed when run from main; no SMS or e-mail leaves
        // this process, so tests read it through sentCode. A real backend delivers it to the user.
        if (printCodes) System.out.println("login code for " + to + ": " + code.code);
        return authStatus("success", "Код надіслано", true, RESEND_SECONDS, 0, 0);
    }

    private JsonElement sendCodeByEmail(Req req) {
        String email = str(req.json(), "email");
        if (accountByEmail(email) == null) return authStatus("error", "Користувача з таким e-mail не знайдено", null, null, 0, 0);
        return sendCode("email:" + email.toLowerCase(Locale.ROOT), email);
    }

    private JsonElement sendCodeByPhone(Req req, String by) {
        String phone = str(req.json(), "phone");
        if (accountByPhone(phone) == null) return authStatus("error", "Користувача з таким телефоном не знайдено", null, null, 0, 0);
        if (by.equals("sms")) return sendCode("sms:" + phoneKey(phone), phone);
        calls.put(phoneKey(phone), new PendingCall());
        // No call is placed; the pending call is only recorded. It counts as accepted after
        // callAutoAnswerPolls status polls in loginWithCode, or once a test calls answerCall.
        if (printCodes) System.out.println("login call to " + phone + " (accepted after " + callAutoAnswerPolls + " polls)");
        return authStatus("success", "Очікуйте дзвінок", true, 30, 30, RESEND_SECONDS);
    }

    private JsonElement loginWithCode(Req req) {
        JsonObject body = req.json();
        String by = String.valueOf(str(body, "by"));
        String phone = str(body, "phone");
        if (by.equals("call")) {
            PendingCall call = phone == null ? null : calls.get(phoneKey(phone));
            JsonObject account = phone == null ? null : accountByPhone(phone);
            if (call == null || account == null) return loginStatus("error", "Дзвінок не замовлено");
            call.polls++;
            if (call.accepted == null && callAutoAnswerPolls > 0 && call.polls >= callAutoAnswerPolls) call.accepted = true;
            if (call.accepted == null) return loginStatus("expect", "Очікуємо на дзвінок");
            calls.remove(phoneKey(phone));
            return call.accepted ? signIn(account) : loginStatus("cancel", "Дзвінок відхилено");
        }
        String key;
        String given;
        JsonObject account;
        if (by.equals("email")) {
            String email = String.valueOf(str(body, "email"));
            key = "email:" + email.toLowerCase(Locale.ROOT);
            given = str(body, "email_code");
            account = accountByEmail(email);
        } else if (by.equals("sms")) {
            key = "sms:" + phoneKey(phone);
            given = str(body, "sms_code");
            account = phone == null ? null : accountByPhone(phone);
        } else {
            throw fail(422, "invalid_method", "Невідомий спосіб входу: " + by);
        }
        PendingCode code = codes.get(key);
        if (account == null || code == null) return loginStatus("error", "Спочатку запросіть код");
        if (System.currentTimeMillis() - code.sentAt > CODE_TTL_MS) {
            codes.remove(key);
            return loginStatus("error", "Термін дії коду минув, запросіть новий");
        }
        if (!code.code.equals(given)) {
            if (++code.failures >= MAX_CODE_FAILURES) {
                codes.remove(key);
                return loginStatus("limited", "Забагато невдалих спроб, запросіть новий код");
            }
            return loginStatus("error", "Невірний код");
        }
        codes.remove(key);
        return signIn(account);
    }

    private static JsonObject loginStatus(String status, String message) {
        JsonObject o = new JsonObject();
        o.add("access_token", JsonNull.INSTANCE);
        o.add("refresh_token", JsonNull.INSTANCE);
        o.add("account", JsonNull.INSTANCE);
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.add("attempt", JsonNull.INSTANCE);
        o.add("retry_interval", JsonNull.INSTANCE);
        return o;
    }

    private JsonElement restorePassword(Req req) {
        JsonObject body = req.json();
        if (accountByEmail(str(body, "email")) == null) throw fail(422, "not_found", "Користувача з таким e-mail не знайдено");
        // The request is only appended to passwordResets; no e-mail with a link is sent, although
        // the answer says one was.
        passwordResets.add(body);
        JsonObject o = new JsonObject();
        o.addProperty("message", "Посилання для зміни пароля надіслано на " + str(body, "email"));
        return o;
    }

    private JsonElement register(Req req) {
        JsonObject form = multipart(req);
        JsonObject fields = form.getAsJsonObject("fields");
        JsonObject files = form.getAsJsonObject("files");
        JsonObject errors = new JsonObject();
        for (String name : List.of("surname", "name", "phone", "email", "region_ref")) {
            if (isBlank(str(fields, name))) errors.add(name, messages("Поле обов'язкове"));
        }
        for (String name : List.of("certificate_1", "certificate_2", "certificate_3")) {
            if (!files.has(name)) errors.add(name, messages("Додайте фото документа"));
        }
        String email = str(fields, "email");
        if (!isBlank(email) && !email.contains("@")) errors.add("email", messages("Невірний формат e-mail"));
        boolean taken = accountByEmail(email) != null || registrations.stream()
                .anyMatch(r -> String.valueOf(email).equalsIgnoreCase(str(r.getAsJsonObject("fields"), "email")));
        if (!isBlank(email) && taken) errors.add("email", messages("Цей e-mail уже зареєстровано"));
        String region = str(fields, "region_ref");
        if (!isBlank(region) && find(data.getAsJsonArray("regions"), "ref", region) == null) {
            errors.add("region_ref", messages("Невідомий регіон"));
        }
        if (errors.size() > 0) {
            errors.addProperty("message", "Перевірте дані заявки");
            throw new Reply(422, errors);
        }
        registrations.add(form);
        JsonObject o = new JsonObject();
        o.addProperty("success", 1);
        o.addProperty("message", "Заявку на реєстрацію прийнято. Після перевірки ми надішлемо лист на " + email);
        return o;
    }

    private JsonElement scanQrCode(Req req) {
        JsonObject body = req.json();
        boolean known = contains(data.getAsJsonArray("qr_codes"), str(body, "barcode"));
        body.addProperty("account_id", accountId(req.account));
        body.addProperty("verified", known);
        qrScans.add(body);
        JsonObject o = new JsonObject();
        o.addProperty("success", known ? 1 : 0);
        o.addProperty("message", known ? "QR-код підтверджено" : "QR-код не знайдено");
        return o;
    }

    // ---------------------------------------------------------------- account data

    private JsonElement operationalData(Req req) {
        JsonObject account = req.account;
        JsonObject profile = profile(account);
        JsonObject operational = data.getAsJsonObject("operational");
        JsonObject user = new JsonObject();
        user.addProperty("client_code", str(account, "client_code"));
        user.addProperty("email", str(profile, "email"));
        user.addProperty("id", str(profile, "id"));
        user.addProperty("name", str(profile, "name"));
        user.addProperty("parent_id", str(account, "parent_id"));
        user.addProperty("patronymic", str(profile, "patronymic"));
        user.addProperty("phone", str(profile, "phone"));
        user.addProperty("role_id", str(profile, "role_id"));
        user.addProperty("surname", str(profile, "surname"));
        JsonObject o = new JsonObject();
        o.add("user", user);
        o.addProperty("catalog_checksum", str(catalogFor(account), "catalog_checksum"));
        o.addProperty("novaposhta_catalog_checksum", npChecksum());
        o.add("view_purchase_price", profile.get("view_purchase_price"));
        o.add("currencies", catalog().get("currencies"));
        o.add("balance", account.get("balance"));
        o.add("view_ir_price", profile.get("view_ir_price"));
        o.add("view_oddments", profile.get("view_oddments"));
        o.add("delivery_to_customer", profile.get("delivery_to_customer"));
        o.add("view_bn_price", profile.get("view_bn_price"));
        o.add("markup_percentage_for_purchase", operational.get("markup_percentage_for_purchase"));
        o.add("markup_percentage_for_retail", operational.get("markup_percentage_for_retail"));
        o.add("image_url", catalog().get("image_url"));
        o.add("blocking_rules", account.get("blocking_rules"));
        o.add("enable_defective_products", operational.get("enable_defective_products"));
        o.add("catalog_update_dialog_interval_sec", operational.get("catalog_update_dialog_interval_sec"));
        return o;
    }

    private List<String> favoritesOf(JsonObject account) {
        return new ArrayList<>(favorites.getOrDefault(accountId(account), new LinkedHashSet<>()));
    }

    private JsonElement changeFavorite(Req req, boolean add) {
        String ref = req.param(0);
        if (product(ref) == null && find(data.getAsJsonObject("defective").getAsJsonArray("defectiveProducts"), "barcode", ref) == null) {
            throw fail(404, "not_found", "Товар не знайдено");
        }
        LinkedHashSet<String> set = favorites.computeIfAbsent(accountId(req.account), k -> new LinkedHashSet<>());
        if (add) set.add(ref);
        else set.remove(ref);
        return success(add ? "Додано до обраного" : "Видалено з обраного");
    }

    private JsonElement recipients(Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : listIn(data.getAsJsonObject("recipients"), String.valueOf(accountId(req.account)))) {
            JsonObject container = new JsonObject();
            container.add("data", e);
            out.add(container);
        }
        return out;
    }

    private JsonElement saveRecipient(Req req) {
        JsonObject body = req.json();
        if (!body.has("cash_recipient_data_save") || !truthy(body.get("cash_recipient_data_save"))) return success("Не збережено");
        JsonObject recipient = new JsonObject();
        for (String field : List.of("surname", "name", "patronymic", "phone")) {
            recipient.addProperty(field, str(body, "new_mail_cash_recipient_" + field));
        }
        if (isBlank(str(recipient, "surname")) || isBlank(str(recipient, "name")) || isBlank(str(recipient, "phone"))) {
            throw fail(422, "validation", "Вкажіть прізвище, ім'я та телефон одержувача");
        }
        JsonArray list = listIn(data.getAsJsonObject("recipients"), String.valueOf(accountId(req.account)));
        if (!list.contains(recipient)) list.add(recipient);
        return success("Одержувача збережено");
    }

    // ---------------------------------------------------------------- catalogue

    private JsonObject catalog() {
        return data.getAsJsonObject("catalog");
    }

    /** catalog_offline for this account; its checksum is computed from everything else it holds. */
    private JsonObject catalogFor(JsonObject account) {
        JsonObject o = new JsonObject();
        o.addProperty("catalog_checksum", "");
        o.addProperty("novaposhta_catalog_checksum", npChecksum());
        catalog().entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        JsonArray clients = new JsonArray();
        if (roleId(account) != 4) {
            for (JsonElement ref : account.getAsJsonArray("clients")) clients.add(client(ref.getAsString()));
        }
        o.add("clients", clients);
        o.add("auth_user_price_policy", client(str(account, "client_ref")));
        o.addProperty("catalog_checksum", md5(GSON.toJson(o)));
        return o;
    }

    private String npChecksum() {
        return md5(GSON.toJson(data.get("novaposhta")));
    }

    private JsonElement barcodeCatalog() {
        JsonArray products = new JsonArray();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("barcodes").entrySet()) {
            JsonObject product = product(e.getKey());
            if (product == null) continue;
            JsonArray barcodes = new JsonArray();
            for (JsonElement code : e.getValue().getAsJsonArray()) {
                JsonObject b = new JsonObject();
                b.addProperty("nomenclature_ref", e.getKey());
                b.add("barcode", code);
                barcodes.add(b);
            }
            JsonObject o = new JsonObject();
            o.addProperty("art", str(product, "art") == null ? "" : str(product, "art"));
            o.add("barcodes", barcodes);
            o.add("description", product.get("name"));
            o.add("ref", product.get("ref"));
            o.add("sku", product.get("vendorCode"));
            products.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("products", products);
        return o;
    }

    private JsonElement oddments(Req req) {
        boolean defective = "1".equals(req.param(1));
        JsonArray balances = defective ? data.getAsJsonObject("defective").getAsJsonArray("products_balances")
                : catalog().getAsJsonArray("products_balances");
        JsonObject found = find(balances, "ref", req.param(0));
        JsonArray list = new JsonArray();
        if (found != null) list.add(found);
        JsonObject o = new JsonObject();
        o.add("balances_regions", catalog().get("balances_regions"));
        o.add("products_balances", list);
        o.add("incoming_timestamp", found == null ? JsonNull.INSTANCE : found.get("incoming_timestamp"));
        return o;
    }

    private JsonElement search(String q) {
        JsonArray refs = new JsonArray();
        if (isBlank(q)) return refs;
        String[] words = q.toLowerCase(Locale.ROOT).trim().split("\\s+");
        for (JsonElement e : catalog().getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            String text = (str(p, "name") + " " + str(p, "vendorCode") + " " + str(p, "art") + " " + str(p, "sdCode")).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) all &= text.contains(w);
            if (all) refs.add(p.get("ref"));
        }
        return refs;
    }

    private JsonElement link(String table, String ref, String missing) {
        String url = str(data.getAsJsonObject(table), ref);
        if (url == null) throw fail(404, "not_found", missing);
        JsonObject o = new JsonObject();
        o.addProperty("url", url);
        return o;
    }

    // ---------------------------------------------------------------- cart, orders, patterns

    private JsonElement createOrder(Req req) {
        if (!truthy(profile(req.account).get("allow_order_checkout"))) throw fail(403, "forbidden", "Оформлення замовлень недоступне");
        JsonObject body = req.json();
        String clientRef = str(body, "client_ref");
        JsonObject client = isBlank(clientRef) ? actingClientOrFail(req) : visibleClientOrFail(req.account, clientRef);
        JsonArray forms = body.has("checkout_data") && body.get("checkout_data").isJsonArray() ? body.getAsJsonArray("checkout_data") : new JsonArray();
        if (forms.size() == 0) throw fail(422, "validation", "Замовлення порожнє");
        String number = String.format("Z-%06d", ++orderNumber);
        long time = System.currentTimeMillis() / 1000;
        JsonArray realizations = new JsonArray();
        Map<String, BigDecimal> totals = new LinkedHashMap<>();
        for (JsonElement f : forms) {
            JsonObject form = f.getAsJsonObject();
            JsonObject way = find(catalog().getAsJsonArray("delivery_ways"), "wayId", str(form, "way_id"));
            if (way == null) throw fail(422, "validation", "Невідомий спосіб доставки " + str(form, "way_id"));
            JsonObject values = form.has("form") && form.get("form").isJsonObject() ? form.getAsJsonObject("form") : new JsonObject();
            for (JsonElement fe : way.getAsJsonObject("form").getAsJsonArray("fields")) {
                JsonObject field = fe.getAsJsonObject();
                if ("1".equals(str(field, "required")) && isBlank(str(values, str(field, "id")))) {
                    throw fail(422, "validation", "Заповніть поле «" + str(field, "name") + "»");
                }
            }
            JsonArray items = form.has("products") && form.get("products").isJsonArray() ? form.getAsJsonArray("products") : new JsonArray();
            if (items.size() == 0) throw fail(422, "validation", "Замовлення порожнє");
            JsonArray lines = new JsonArray();
            Map<String, BigDecimal> sums = new LinkedHashMap<>();
            for (JsonElement ie : items) {
                JsonObject item = ie.getAsJsonObject();
                JsonObject product = product(str(item, "product_ref"));
                BigDecimal quantity = decimal(item, "quantity");
                if (product == null) throw fail(422, "validation", "Товар " + str(item, "product_ref") + " не знайдено");
                if (quantity.signum() <= 0) throw fail(422, "validation", "Кількість товару " + str(product, "name") + " має бути більшою за нуль");
                BigDecimal price = orderPrice(product, item);
                JsonObject line = documentLine(product, quantity, price);
                lines.add(line);
                sums.merge(str(product, "currencyId"), decimal(line, "summ"), BigDecimal::add);
            }
            sums.forEach((currency, sum) -> totals.merge(currency, sum, BigDecimal::add));
            JsonObject r = new JsonObject();
            r.addProperty("status", "Нове замовлення");
            r.add("realization_code", JsonNull.INSTANCE);
            r.add("realization_date", JsonNull.INSTANCE);
            r.add("ttn", JsonNull.INSTANCE);
            r.addProperty("address", firstOf(values, "warehouse", "address", "city", "warehouse_pickup"));
            r.addProperty("phone", firstOf(values, "phone"));
            r.add("info", way.get("name"));
            r.addProperty("comment", firstOf(values, "comment"));
            r.add("products", lines);
            for (String currency : List.of("UAH", "EUR", "USD")) {
                r.addProperty("realization_total_" + currency.toLowerCase(Locale.ROOT), money(sums.getOrDefault(currency, BigDecimal.ZERO)));
            }
            realizations.add(r);
        }
        JsonObject shipment = new JsonObject();
        shipment.addProperty("date", LocalDate.now().toString());
        shipment.addProperty("code", number);
        shipment.add("xls_url", JsonNull.INSTANCE);
        shipment.add("realizations", realizations);
        for (String currency : List.of("UAH", "EUR", "USD")) {
            shipment.addProperty(currency.toLowerCase(Locale.ROOT), money(totals.getOrDefault(currency, BigDecimal.ZERO)));
        }
        prepend(data.getAsJsonObject("shipments"), str(client, "ref"), shipment);
        JsonObject stored = body.deepCopy();
        stored.addProperty("order_number", number);
        stored.addProperty("account_id", accountId(req.account));
        stored.addProperty("client_ref", str(client, "ref"));
        stored.addProperty("time", time);
        orders.add(stored);
        JsonObject checkout = new JsonObject();
        checkout.addProperty("orderId", number);
        checkout.addProperty("time", time);
        JsonObject o = new JsonObject();
        o.add("checkout_response", checkout);
        return o;
    }

    /** The manual price if one is given, else the price of the chosen (or first) price type, less the manual discount. */
    private static BigDecimal orderPrice(JsonObject product, JsonObject item) {
        BigDecimal manual = decimal(item, "manual_price");
        if (manual.signum() > 0) return manual;
        BigDecimal price = priceOf(product, str(item, "manual_price_type_ref"));
        BigDecimal discount = decimal(item, "manual_discount");
        return price.multiply(BigDecimal.valueOf(100).subtract(discount)).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
    }

    private static BigDecimal priceOf(JsonObject product, String priceType) {
        JsonArray prices = product.has("prices") && product.get("prices").isJsonArray() ? product.getAsJsonArray("prices") : new JsonArray();
        JsonObject price = priceType == null ? null : find(prices, "ref", priceType);
        if (price == null && prices.size() > 0) price = prices.get(0).getAsJsonObject();
        return price == null ? BigDecimal.ZERO : decimal(price, "value");
    }

    /** One product line of a shipment or a return invoice. */
    private JsonObject documentLine(JsonObject product, BigDecimal quantity, BigDecimal price) {
        JsonObject unit = find(catalog().getAsJsonArray("units"), "ref", str(product, "basic_unit"));
        JsonObject line = new JsonObject();
        line.add("old_code", product.get("vendorCode"));
        line.add("name", product.get("name"));
        line.addProperty("unit", unit == null ? "" : str(unit, "name"));
        line.addProperty("quantity", quantity.stripTrailingZeros().toPlainString());
        line.addProperty("price", money(price));
        line.addProperty("summ", money(price.multiply(quantity)));
        line.add("currency", product.get("currencyId"));
        return line;
    }

    private JsonElement syncTemplates(Req req) {
        JsonObject body = req.json();
        Set<String> clientRefs = new LinkedHashSet<>();
        JsonObject acting = actingClient(req);
        if (acting != null) clientRefs.add(str(acting, "ref"));
        JsonArray templates = body.has("templates") && body.get("templates").isJsonArray() ? body.getAsJsonArray("templates") : new JsonArray();
        for (JsonElement te : templates) {
            JsonObject template = te.getAsJsonObject().deepCopy();
            String clientRef = str(template, "client_ref");
            visibleClientOrFail(req.account, clientRef);
            clientRefs.add(clientRef);
            List<JsonObject> list = patterns.computeIfAbsent(clientRef, k -> new ArrayList<>());
            String guid = str(template, "guid");
            JsonObject existing = null;
            for (JsonObject p : list) if (str(p, "guid").equals(guid)) existing = p;
            if (existing == null) {
                if (isBlank(guid)) template.addProperty("guid", UUID.randomUUID().toString());
                list.add(template);
            } else if (stamp(template) > stamp(existing)) {
                list.set(list.indexOf(existing), template);
            }
        }
        JsonArray out = new JsonArray();
        for (String clientRef : clientRefs) {
            for (JsonObject p : patterns.getOrDefault(clientRef, List.of())) {
                if (p.get("deleted_at") == null || p.get("deleted_at").isJsonNull()) out.add(p);
            }
        }
        JsonObject o = new JsonObject();
        o.add("templates", out);
        return o;
    }

    /** The time of a template's last change: its deletion or its update. */
    private static long stamp(JsonObject template) {
        long updated = decimal(template, "updated_at").longValue();
        return Math.max(updated, decimal(template, "deleted_at").longValue());
    }

    // ---------------------------------------------------------------- returns

    private JsonObject returnLimits(JsonObject client) {
        JsonObject limits = data.getAsJsonObject("return_limits");
        if (!limits.has(str(client, "code"))) limits.add(str(client, "code"), new JsonObject());
        return limits.getAsJsonObject(str(client, "code"));
    }

    private JsonElement createReturn(Req req) {
        if (!truthy(profile(req.account).get("allow_return_order_checkout"))) throw fail(403, "forbidden", "Оформлення повернень недоступне");
        JsonObject body = req.json();
        String clientRef = str(body, "client_ref");
        JsonObject client = isBlank(clientRef) ? actingClientOrFail(req) : visibleClientOrFail(req.account, clientRef);
        JsonObject checkout = body.has("checkout_data") && body.get("checkout_data").isJsonObject() ? body.getAsJsonObject("checkout_data") : new JsonObject();
        JsonArray items = checkout.has("products") && checkout.get("products").isJsonArray() ? checkout.getAsJsonArray("products") : new JsonArray();
        if (items.size() == 0) throw fail(422, "validation", "Додайте товари до повернення");
        JsonObject limits = returnLimits(client);
        Map<String, BigDecimal> wanted = new LinkedHashMap<>();
        for (JsonElement ie : items) {
            JsonObject item = ie.getAsJsonObject();
            String ref = str(item, "product_ref");
            JsonObject reason = find(data.getAsJsonArray("return_reasons"), "ref", str(item, "reason_ref"));
            if (reason == null || (roleId(req.account) == 4 && !truthy(reason.get("for_client")))) {
                throw fail(422, "validation", "Вкажіть причину повернення");
            }
            BigDecimal quantity = decimal(item, "quantity");
            wanted.merge(ref, quantity, BigDecimal::add);
            BigDecimal limit = decimal(limits, ref);
            if (quantity.signum() <= 0 || product(ref) == null || wanted.get(ref).compareTo(limit) > 0) {
                throw fail(422, "validation", "До повернення доступно не більше " + limit.stripTrailingZeros().toPlainString() + " од. товару " + ref);
            }
        }
        String number = String.format("ПВ-%06d", ++returnNumber);
        JsonArray lines = new JsonArray();
        Map<String, BigDecimal> totals = new LinkedHashMap<>();
        for (Map.Entry<String, BigDecimal> e : wanted.entrySet()) {
            BigDecimal left = decimal(limits, e.getKey()).subtract(e.getValue());
            if (left.signum() > 0) limits.addProperty(e.getKey(), left);
            else limits.remove(e.getKey());
            JsonObject product = product(e.getKey());
            JsonObject line = documentLine(product, e.getValue(), priceOf(product, null));
            line.addProperty("old_code", str(product, "vendorCode"));
            line.addProperty("price", decimal(line, "price"));
            line.addProperty("summ", decimal(line, "summ"));
            line.addProperty("canceled", false);
            lines.add(line);
            totals.merge(str(product, "currencyId"), decimal(line, "summ"), BigDecimal::add);
        }
        JsonArray total = new JsonArray();
        totals.forEach((currency, sum) -> {
            JsonObject t = new JsonObject();
            t.addProperty("currency", currency);
            t.addProperty("value", sum);
            total.add(t);
        });
        JsonObject invoice = new JsonObject();
        invoice.addProperty("code", number);
        invoice.addProperty("date", LocalDate.now().toString());
        invoice.addProperty("number", number);
        for (String state : List.of("to_work", "taken_away", "closed", "rejected", "refunded")) invoice.add(state, JsonNull.INSTANCE);
        invoice.add("products", lines);
        invoice.add("total", total);
        prepend(data.getAsJsonObject("return_invoices"), str(client, "code"), invoice);
        JsonObject stored = body.deepCopy();
        stored.addProperty("return_number", number);
        stored.addProperty("account_id", accountId(req.account));
        stored.addProperty("client_ref", str(client, "ref"));
        returns.add(stored);
        JsonObject o = success("Повернення " + number + " оформлено");
        o.addProperty("number", number);
        return o;
    }

    // ---------------------------------------------------------------- requests

    private JsonElement bookerRequest(Req req) {
        JsonObject body = req.json();
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-M-d");
        try {
            if (LocalDate.parse(String.valueOf(str(body, "start")), format).isAfter(LocalDate.parse(String.valueOf(str(body, "end")), format))) {
                throw fail(422, "validation", "Початкова дата пізніша за кінцеву");
            }
        } catch (DateTimeParseException e) {
            throw fail(422, "validation", "Вкажіть дати у форматі рррр-мм-дд");
        }
        body.addProperty("account_id", accountId(req.account));
        bookerRequests.add(body);
        return success("Запит на звірку надіслано");
    }

    private JsonElement projectRequest(Req req) {
        JsonObject form = multipart(req);
        JsonObject fields = form.getAsJsonObject("fields");
        for (String name : List.of("fullname", "phone")) {
            if (isBlank(str(fields, name))) throw fail(422, "validation", "Заповніть поле " + name);
        }
        form.add("work_types", GSON.toJsonTree(req.query.getOrDefault("work_types[]", List.of())));
        form.addProperty("account_id", accountId(req.account));
        projectRequests.add(form);
        return success("Заявку на проєкт надіслано");
    }

    /** Text parts as "fields", file parts as "files" (name → {filename, size}). */
    private static JsonObject multipart(Req req) {
        String body = new String(req.body, StandardCharsets.ISO_8859_1);
        int lineEnd = body.indexOf("\r\n");
        if (!body.startsWith("--") || lineEnd < 0) throw fail(400, "bad_request", "Очікується multipart/form-data");
        String boundary = body.substring(0, lineEnd);
        JsonObject fields = new JsonObject();
        JsonObject files = new JsonObject();
        for (String part : body.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = Pattern.compile("[;\\s]name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                JsonObject f = new JsonObject();
                f.addProperty("filename", new String(file.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                f.addProperty("size", content.length());
                String key = name.group(1);
                for (int i = 2; files.has(key); i++) key = name.group(1) + "#" + i;
                files.add(key, f);
            } else {
                fields.addProperty(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        JsonObject o = new JsonObject();
        o.add("fields", fields);
        o.add("files", files);
        return o;
    }

    // ---------------------------------------------------------------- notices

    private List<JsonObject> noticesOf(JsonObject account) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("notices")) {
            JsonArray to = e.getAsJsonObject().getAsJsonArray("to");
            if (to.size() == 0 || to.contains(GSON.toJsonTree(accountId(account)))) list.add(e.getAsJsonObject());
        }
        list.sort((a, b) -> Integer.compare(b.get("notice_id").getAsInt(), a.get("notice_id").getAsInt()));
        return list;
    }

    private JsonElement notices(Req req) {
        List<JsonObject> all = noticesOf(req.account);
        Set<Integer> viewed = viewedNotices.getOrDefault(accountId(req.account), Set.of());
        int perPage = data.get("notices_per_page").getAsInt();
        int page = 1;
        try {
            if (req.query("page") != null) page = Math.max(1, Integer.parseInt(req.query("page")));
        } catch (NumberFormatException e) {
            throw fail(422, "validation", "Невірний номер сторінки");
        }
        int from = Math.min((page - 1) * perPage, all.size());
        int to = Math.min(from + perPage, all.size());
        JsonArray items = new JsonArray();
        for (JsonObject n : all.subList(from, to)) {
            JsonObject m = new JsonObject();
            m.add("content", n.get("content"));
            m.add("created_at", n.get("created_at"));
            m.add("notice_id", n.get("notice_id"));
            m.addProperty("user_id", String.valueOf(accountId(req.account)));
            m.addProperty("viewed", viewed.contains(n.get("notice_id").getAsInt()));
            items.add(m);
        }
        String path = "http://" + req.header("Host") + "/api/v3.4/cabinet/notices";
        JsonObject notices = new JsonObject();
        notices.addProperty("current_page", page);
        notices.add("data", items);
        notices.addProperty("from", items.size() == 0 ? 0 : from + 1);
        notices.addProperty("next_page_url", to < all.size() ? path + "?page=" + (page + 1) : null);
        notices.addProperty("prev_page_url", page > 1 ? path + "?page=" + (page - 1) : null);
        notices.addProperty("per_page", perPage);
        notices.addProperty("path", path);
        notices.addProperty("to", items.size() == 0 ? 0 : to);
        JsonObject o = new JsonObject();
        o.addProperty("notViewedNoticesCount", all.stream().filter(n -> !viewed.contains(n.get("notice_id").getAsInt())).count());
        o.add("notices", notices);
        return o;
    }

    private JsonElement markNoticeViewed(Req req) {
        for (JsonObject n : noticesOf(req.account)) {
            if (str(n, "notice_id").equals(req.param(0))) {
                viewedNotices.computeIfAbsent(accountId(req.account), k -> new LinkedHashSet<>()).add(n.get("notice_id").getAsInt());
                return success("Прочитано");
            }
        }
        throw fail(404, "not_found", "Повідомлення не знайдено");
    }

    // ---------------------------------------------------------------- parcel tracking

    private JsonElement trackParcels(Req req) {
        JsonObject body = req.json();
        JsonObject o = new JsonObject();
        JsonArray out = new JsonArray();
        if (!"TrackingDocument".equals(str(body, "modelName")) || !"getStatusDocuments".equals(str(body, "calledMethod"))) {
            o.addProperty("success", false);
            o.add("data", out);
            o.add("errors", messages("Method not supported"));
            return o;
        }
        JsonObject properties = body.has("methodProperties") && body.get("methodProperties").isJsonObject() ? body.getAsJsonObject("methodProperties") : new JsonObject();
        JsonArray documents = properties.has("Documents") && properties.get("Documents").isJsonArray() ? properties.getAsJsonArray("Documents") : new JsonArray();
        for (JsonElement d : documents) {
            String number = str(d.getAsJsonObject(), "DocumentNumber");
            // Statuses come only from the parcels table of the data file, matched on the exact
            // document number. A number not in that table gets the fixed not-found text as its
            // Status, and each item carries only Number and Status, not a carrier's full tracking
            // record.
            String status = str(data.getAsJsonObject("parcels"), String.valueOf(number));
            JsonObject item = new JsonObject();
            item.addProperty("Number", number);
            item.addProperty("Status", status == null ? "Номер не знайдено" : status);
            out.add(item);
        }
        o.addProperty("success", true);
        o.add("data", out);
        o.add("errors", new JsonArray());
        return o;
    }

    // ---------------------------------------------------------------- accounts and clients

    private JsonObject accountByEmail(String email) {
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            if (str(e.getAsJsonObject().getAsJsonObject("profile"), "email").equalsIgnoreCase(String.valueOf(email).trim())) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject accountByPhone(String phone) {
        String wanted = phoneKey(phone);
        if (wanted.length() < 9) return null;
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            String own = str(e.getAsJsonObject().getAsJsonObject("profile"), "phone");
            if (phoneKey(own).equals(wanted)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject accountById(int id) {
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            if (accountId(e.getAsJsonObject()) == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject profile(JsonObject account) {
        return account.getAsJsonObject("profile");
    }

    private static int accountId(JsonObject account) {
        return account == null ? -1 : profile(account).get("id").getAsInt();
    }

    private static int roleId(JsonObject account) {
        return profile(account).get("role_id").getAsInt();
    }

    private JsonObject client(String ref) {
        return find(data.getAsJsonArray("clients"), "ref", ref);
    }

    private JsonObject product(String ref) {
        return find(catalog().getAsJsonArray("products"), "ref", ref);
    }

    /** A client this account may act for: its own, or (for a manager) one of its clients. */
    private JsonObject visibleClient(JsonObject account, String ref) {
        if (ref == null) return null;
        if (ref.equals(str(account, "client_ref")) || (roleId(account) != 4 && contains(account.getAsJsonArray("clients"), ref))) return client(ref);
        return null;
    }

    private JsonObject visibleClientOrFail(JsonObject account, String ref) {
        JsonObject client = visibleClient(account, ref);
        if (client == null) throw fail(404, "not_found", "Клієнта не знайдено");
        return client;
    }

    private JsonObject clientByCodeOrFail(JsonObject account, String code) {
        for (JsonElement e : data.getAsJsonArray("clients")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "code").equals(code) && visibleClient(account, str(c, "ref")) != null) return c;
        }
        throw fail(404, "not_found", "Клієнта не знайдено");
    }

    /** A client account acts for itself; a manager for the client in the Client-REF header. */
    private JsonObject actingClient(Req req) {
        if (roleId(req.account) == 4) return client(str(req.account, "client_ref"));
        return visibleClient(req.account, req.header("Client-REF"));
    }

    private JsonObject actingClientOrFail(Req req) {
        JsonObject client = actingClient(req);
        if (client == null) throw fail(422, "validation", "Оберіть клієнта");
        return client;
    }

    /** Plan/fact rows of the clients this account sees (partner_ref). */
    private JsonArray ofClients(JsonArray rows, JsonObject account) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            if (visibleClient(account, str(e.getAsJsonObject(), "partner_ref")) != null) out.add(e);
        }
        return out;
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject loadData() throws IOException {
        try (InputStream in = BackendStandIn.class.getResourceAsStream("backend-data.json")) {
            if (in == null) throw new IOException("backend-data.json is not on the class path");
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            Matcher epoch = Pattern.compile("\"\\{epoch([+-]\\d+)d\\}\"").matcher(text);
            text = epoch.replaceAll(m -> String.valueOf(System.currentTimeMillis() / 1000 + Long.parseLong(m.group(1)) * 86400));
            Matcher date = Pattern.compile("\\{date([+-]\\d+)?\\}").matcher(text);
            text = date.replaceAll(m -> LocalDate.now().plusDays(m.group(1) == null ? 0 : Long.parseLong(m.group(1))).toString());
            Matcher month = Pattern.compile("\\{month([+-]\\d+)?\\}").matcher(text);
            text = month.replaceAll(m -> YearMonth.now().plusMonths(m.group(1) == null ? 0 : Long.parseLong(m.group(1))).toString());
            return JsonParser.parseString(text).getAsJsonObject();
        }
    }

    private static Reply fail(int status, String error, String message) {
        return new Reply(status, error(error, message));
    }

    private static JsonObject error(String error, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject success(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", 1);
        o.addProperty("message", message);
        return o;
    }

    private static JsonArray messages(String message) {
        JsonArray a = new JsonArray();
        a.add(message);
        return a;
    }

    /** The array under key, created empty when missing. */
    private static JsonArray listIn(JsonObject table, String key) {
        if (!table.has(key) || !table.get(key).isJsonArray()) table.add(key, new JsonArray());
        return table.getAsJsonArray(key);
    }

    private static void prepend(JsonObject table, String key, JsonElement first) {
        JsonArray list = new JsonArray();
        list.add(first);
        list.addAll(listIn(table, key));
        table.add(key, list);
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        if (array == null || value == null) return null;
        for (JsonElement e : array) {
            if (e.isJsonObject() && value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean contains(JsonArray array, String value) {
        if (array == null || value == null) return false;
        for (JsonElement e : array) if (value.equals(e.getAsString())) return true;
        return false;
    }

    private static String str(JsonObject o, String key) {
        if (o == null || key == null || !o.has(key) || o.get(key).isJsonNull()) return null;
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String firstOf(JsonObject values, String... keys) {
        for (String key : keys) if (!isBlank(str(values, key))) return str(values, key);
        return "";
    }

    private static BigDecimal decimal(JsonObject o, String key) {
        String s = str(o, key);
        try {
            return s == null || s.isBlank() ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            throw fail(422, "validation", "Поле " + key + " має бути числом");
        }
    }

    private static boolean truthy(JsonElement e) {
        if (e == null || e.isJsonNull()) return false;
        String s = e.getAsString();
        return s.equals("true") || s.equals("1");
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static boolean isBlank(String s) {
        return s == null || s.isBlank();
    }

    /** The last nine digits of a phone number: +380 67…, 067… and 67… are the same number. */
    private static String phoneKey(String phone) {
        String digits = phone == null ? "" : phone.replaceAll("\\D", "");
        return digits.length() <= 9 ? digits : digits.substring(digits.length() - 9);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
