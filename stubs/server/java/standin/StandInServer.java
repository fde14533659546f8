// Stand-in for the app's server: the HTTP API under /api/ with in-memory tables, plus uploaded files and a placeholder image under /files/.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StandInServer {

    /** One endpoint: computes the answer object (serialised as JSON) from the request. */
    interface Handler {
        Object handle(Req r);
    }

    /** A file part of a multipart request. */
    static class Upload {
        final String filename;
        final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /** The form fields, file parts and token header of one request. */
    static class Req {
        private final Map<String, String> params = new HashMap<>();
        private final Map<String, Upload> files = new HashMap<>();
        private final String token;

        Req(String token) {
            this.token = token == null ? "" : token;
        }

        String param(String name) {
            return params.getOrDefault(name, "");
        }

        boolean has(String name) {
            return params.containsKey(name);
        }

        String token() {
            return token;
        }

        Upload file(String name) {
            return files.get(name);
        }
    }

    static final String SESSION_LOST = "登录已失效";

    private static final Gson GSON = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .disableHtmlEscaping()
            .create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, Long> nextIds = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> regionNames = new HashMap<>();
    private final byte[] placeholder;

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        placeholder = resource("/placeholder.png");
        seed("/taiji-seed.json");
        loadRegions();
        routes();
        http.createContext("/api/", this::serveApi);
        http.createContext("/files/", this::serveFile);
        http.setExecutor(Executors.newCachedThreadPool());
    }

    public static StandInServer start() {
        try {
            StandInServer server = new StandInServer();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return origin() + "/api/";
    }

    /** The live rows of a table (an empty table is created when absent). */
    public synchronized List<Map<String, Object>> rows(String table) {
        return tables.computeIfAbsent(table, t -> new ArrayList<>());
    }

    public synchronized Map<String, Object> row(String table, Object id) {
        for (Map<String, Object> row : rows(table)) {
            if (String.valueOf(row.get("id")).equals(String.valueOf(id))) {
                return row;
            }
        }
        return null;
    }

    /** The last code issued for the phone, any purpose; null if none. */
    public synchronized String captchaFor(String phone) {
        List<Map<String, Object>> captchas = rows("captchas");
        for (int i = captchas.size() - 1; i >= 0; i--) {
            if (phone.equals(captchas.get(i).get("phone"))) {
                return (String) captchas.get(i).get("code");
            }
        }
        return null;
    }

    // ---- endpoints ----

    private void routes() {
        handlers.put("login/aboutUs", this::aboutUs);
        handlers.put("login/captcha", this::captcha);
        handlers.put("login", this::login);
        handlers.put("login/agreement", r -> appText(r, "agreement"));
        handlers.put("login/memberAgreement", r -> appText(r, "member_agreement"));
        handlers.put("user", this::mine);
        handlers.put("user/userInfo", this::userInfo);
        handlers.put("user/editUserInfo", this::editUserInfo);
        handlers.put("user/phoneCaptcha", this::phoneCaptcha);
        handlers.put("user/editPhone", this::editPhone);
        // each area's endpoints, in a class of its own: new XRoutes(this).register(handlers);
        new SchoolRoutes(this).register(handlers);
        new AddressRoutes(this).register(handlers);
        new CourseRoutes(this).register(handlers);
        new CardRoutes(this).register(handlers);
        new AssociationRoutes(this).register(handlers);
        new WalletRoutes(this).register(handlers);
        new ForumRoutes(this).register(handlers);
        new ActivityRoutes(this).register(handlers);
        new MineListRoutes(this).register(handlers);
        new VideoRoutes(this).register(handlers);
        new ShopRoutes(this).register(handlers);
        new MasterRoutes(this).register(handlers);
        new CourseListRoutes(this).register(handlers);
        new HomeRoutes(this).register(handlers);
    }

    private Object aboutUs(Req r) {
        Map<String, Object> info = rows("app_info").get(0);
        return ok(pick(info, "cover_url", "email", "version", "phone"));
    }

    private Object appText(Req r, String column) {
        String userId = r.param("user_id");
        if (!userId.isEmpty() && !userId.equals("null") && user(r) == null) {
            return fail(-1, SESSION_LOST);
        }
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("content", rows("app_info").get(0).get(column));
        return ok(str);
    }

    private Object captcha(Req r) {
        String phone = r.param("phone");
        if (!validPhone(phone)) {
            return fail(1, "手机号格式错误");
        }
        issueCaptcha(phone, "login", null);
        return ok("验证码已发送", null);
    }

    private Object login(Req r) {
        String phone = r.param("phone");
        Map<String, Object> captcha = lastCaptcha("phone", phone, "login");
        if (captcha == null || !captcha.get("code").equals(r.param("captcha"))) {
            return fail(1, "验证码错误");
        }
        rows("captchas").remove(captcha);

        Map<String, Object> user = find("users", "phone", phone);
        if (user == null) {
            user = new LinkedHashMap<>();
            user.put("phone", phone);
            user.put("nick_name", "用户" + phone.substring(phone.length() - 4));
            user.put("avatar", origin() + "/files/placeholder.png");
            user.put("sex", "");
            user.put("birthday", "");
            user.put("province_id", "");
            user.put("city_id", "");
            user.put("area_id", "");
            user.put("mem_level", 0L);
            user.put("user_point", 0L);
            insert("users", user);
        }
        user.put("token", randomHex(16));

        Map<String, Object> str = new LinkedHashMap<>();
        str.put("user_id", user.get("id"));
        str.put("token", user.get("token"));
        return ok("登录成功", str);
    }

    private Object mine(Req r) {
        Map<String, Object> user = user(r);
        if (user == null) {
            return fail(-1, SESSION_LOST);
        }
        Map<String, Object> str = new LinkedHashMap<>();
        str.put("user_id", user.get("id"));
        str.putAll(pick(user, "nick_name", "avatar", "phone", "mem_level", "user_point"));
        return ok(str);
    }

    private Object userInfo(Req r) {
        Map<String, Object> user = user(r);
        if (user == null) {
            return fail(-1, SESSION_LOST);
        }
        Map<String, Object> str = pick(user, "nick_name", "avatar", "birthday", "phone");
        Object sex = user.get("sex");
        str.put("sex", "0".equals(sex) ? "女" : "1".equals(sex) ? "男" : "");
        str.put("area", regionName(user.get("province_id")) + regionName(user.get("city_id"))
                + regionName(user.get("area_id")));
        return ok(str);
    }

    private Object editUserInfo(Req r) {
        Map<String, Object> user = user(r);
        if (user == null) {
            return fail(-1, SESSION_LOST);
        }
        for (String column : List.of("nick_name", "birthday", "sex", "province_id", "city_id", "area_id")) {
            if (r.has(column)) {
                user.put(column, r.param(column));
            }
        }
        Upload avatar = r.file("avatar");
        if (avatar != null) {
            user.put("avatar", store(avatar));
        }
        return ok("修改成功", null);
    }

    private Object phoneCaptcha(Req r) {
        Map<String, Object> user = user(r);
        if (user == null) {
            return fail(-1, SESSION_LOST);
        }
        String phone = r.param("new_phone");
        if (!validPhone(phone)) {
            return fail(1, "手机号格式错误");
        }
        Map<String, Object> owner = find("users", "phone", phone);
        if (owner != null && owner != user) {
            return fail(1, "该手机号已被绑定");
        }
        issueCaptcha(phone, "change_phone", user.get("id"));
        return ok("验证码已发送", null);
    }

    private Object editPhone(Req r) {
        Map<String, Object> user = user(r);
        if (user == null) {
            return fail(-1, SESSION_LOST);
        }
        Map<String, Object> captcha = lastCaptcha("user_id", user.get("id"), "change_phone");
        if (captcha == null || !captcha.get("code").equals(r.param("captcha"))) {
            return fail(1, "验证码错误");
        }
        rows("captchas").remove(captcha);
        user.put("phone", captcha.get("phone"));
        return ok("手机号修改成功", null);
    }

    // ---- helpers for endpoints ----

    static Map<String, Object> ok(Object str) {
        return ok("成功", str);
    }

    static Map<String, Object> ok(String msg, Object str) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("errcode", 0);
        answer.put("msg", msg);
        answer.put("str", str);
        return answer;
    }

    static Map<String, Object> fail(int errcode, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("errcode", errcode);
        answer.put("msg", msg);
        return answer;
    }

    /** The user named by user_id whose token header is md5 of the token issued at the last login; else null. */
    Map<String, Object> user(Req r) {
        String userId = r.param("user_id");
        if (userId.isEmpty() || userId.equals("null")) {
            return null;
        }
        Map<String, Object> user = row("users", userId);
        if (user == null || user.get("token") == null) {
            return null;
        }
        return md5(user.get("token").toString()).equals(r.token()) ? user : null;
    }

    /** Adds the row with the table's next id and returns it. */
    Map<String, Object> insert(String table, Map<String, Object> row) {
        long id = nextIds.getOrDefault(table, 1L);
        nextIds.put(table, id + 1);
        row.put("id", id);
        rows(table).add(row);
        return row;
    }

    /** The first row whose column equals the value (compared as strings), or null. */
    Map<String, Object> find(String table, String column, Object value) {
        for (Map<String, Object> row : rows(table)) {
            if (String.valueOf(row.get(column)).equals(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    /** Keeps the upload and returns its URL. */
    String store(Upload upload) {
        String name = upload.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "/files/upload/" + (files.size() + 1) + "-" + name;
        files.put(path, upload.bytes);
        return origin() + path;
    }

    String origin() {
        return "http://127.0.0.1:" + port();
    }

    /** An endpoint that needs the signed-in user. */
    interface UserHandler {
        Object handle(Req r, Map<String, Object> user);
    }

    /** Hands the signed-in user to the handler; a missing or stale session gets errcode -1. */
    Object signedIn(Req r, UserHandler handler) {
        Map<String, Object> user = user(r);
        return user == null ? fail(-1, SESSION_LOST) : handler.handle(r, user);
    }

    /** The rows sorted by id, newest (highest) first. */
    static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        rows.sort(Comparator.comparingLong((Map<String, Object> row) -> ((Number) row.get("id")).longValue()).reversed());
        return rows;
    }

    /** Two ids or values compared as strings (the seed's numbers and the request's text). */
    static boolean same(Object a, Object b) {
        return String.valueOf(a).equals(String.valueOf(b));
    }

    /** The rows whose column equals the value (compared as strings). */
    List<Map<String, Object>> where(String table, String column, Object value) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : rows(table)) {
            if (String.valueOf(row.get(column)).equals(String.valueOf(value))) {
                found.add(row);
            }
        }
        return found;
    }

    /** The page named by the request's page param (1 when absent) of size rows; empty past the end. */
    static <T> List<T> page(List<T> all, Req r, int size) {
        int page = r.param("page").matches("\\d+") ? Integer.parseInt(r.param("page")) : 1;
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static Map<String, Object> pick(Map<String, Object> row, String... columns) {
        Map<String, Object> picked = new LinkedHashMap<>();
        for (String column : columns) {
            picked.put(column, row.get(column));
        }
        return picked;
    }

    static boolean validPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    private void issueCaptcha(String phone, String purpose, Object userId) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("phone", phone);
        row.put("code", code);
        row.put("purpose", purpose);
        if (userId != null) {
            row.put("user_id", userId);
        }
        insert("captchas", row);
        System.out.println("captcha for " + phone + ": " + code);
    }

    /** The last captcha of the purpose whose column (phone or user_id) matches, or null. */
    private Map<String, Object> lastCaptcha(String column, Object value, String purpose) {
        List<Map<String, Object>> captchas = rows("captchas");
        for (int i = captchas.size() - 1; i >= 0; i--) {
            Map<String, Object> row = captchas.get(i);
            if (purpose.equals(row.get("purpose"))
                    && String.valueOf(value).equals(String.valueOf(row.get(column)))) {
                return row;
            }
        }
        return null;
    }

    private String regionName(Object id) {
        return id == null ? "" : regionNames.getOrDefault(id.toString(), "");
    }

    private static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return hex(b);
    }

    static String md5(String s) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    // ---- loading ----

    /** Loads the tables of a seed file (an area's Routes class calls it with its own file). */
    void seed(String resourceName) {
        String json = new String(resource(resourceName), StandardCharsets.UTF_8)
                .replace("{base}", origin());
        Map<String, List<Map<String, Object>>> seed =
                GSON.fromJson(json, new TypeToken<Map<String, List<Map<String, Object>>>>() { }.getType());
        for (Map.Entry<String, List<Map<String, Object>>> table : seed.entrySet()) {
            long maxId = 0;
            for (Map<String, Object> row : table.getValue()) {
                maxId = Math.max(maxId, ((Number) row.get("id")).longValue());
            }
            rows(table.getKey()).addAll(table.getValue());
            nextIds.merge(table.getKey(), maxId + 1, Math::max);
        }
    }

    private void loadRegions() {
        String json = new String(resource("/china_city_data.json"), StandardCharsets.UTF_8);
        addRegions(GSON.fromJson(json, new TypeToken<List<Map<String, Object>>>() { }.getType()));
    }

    @SuppressWarnings("unchecked")
    private void addRegions(List<Map<String, Object>> regions) {
        for (Map<String, Object> region : regions) {
            regionNames.put((String) region.get("id"), (String) region.get("name"));
            if (region.get("cityList") != null) {
                addRegions((List<Map<String, Object>>) region.get("cityList"));
            }
        }
    }

    static byte[] resource(String name) {
        try (InputStream in = StandInServer.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalStateException("missing resource " + name);
            }
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- HTTP ----

    private void serveApi(HttpExchange ex) throws IOException {
        try {
            Handler handler = handlers.get(ex.getRequestURI().getPath().substring("/api/".length()));
            if (handler == null) {
                ex.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1);
                return;
            }
            Req req = parse(ex);
            String json;
            synchronized (this) {
                json = GSON.toJson(handler.handle(req));
            }
            send(ex, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(HttpURLConnection.HTTP_INTERNAL_ERROR, -1);
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] bytes;
            synchronized (this) {
                bytes = files.get(path);
            }
            if (bytes != null) {
                String type = URLConnection.guessContentTypeFromName(path);
                send(ex, type == null ? "application/octet-stream" : type, bytes);
            } else if (path.endsWith(".png")) {
                send(ex, "image/png", placeholder);
            } else {
                ex.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1);
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req req = new Req(ex.getRequestHeaders().getFirst("token"));
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(req, body, boundary(type));
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                req.params.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                        URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return req;
    }

    private static String boundary(String contentType) {
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.startsWith("boundary=")) {
                return piece.substring("boundary=".length()).replace("\"", "");
            }
        }
        throw new IllegalArgumentException("multipart without boundary");
    }

    /** Splits the body on "--boundary"; each part is headers, a blank line, then content up to CRLF. */
    private static void parseMultipart(Req req, byte[] body, String boundary) {
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        // The first delimiter has no CRLF before it.
        int pos = indexOf(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), 0)
                + boundary.length() + 2;
        while (pos + 2 <= body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            int headersStart = pos + 2;
            int contentStart = indexOf(body, headerEnd, headersStart) + headerEnd.length;
            int contentEnd = indexOf(body, delimiter, contentStart);
            String headers = new String(body, headersStart, contentStart - headersStart, StandardCharsets.UTF_8);
            String name = dispositionValue(headers, "name");
            String filename = dispositionValue(headers, "filename");
            byte[] content = Arrays.copyOfRange(body, contentStart, contentEnd);
            if (filename != null) {
                req.files.put(name, new Upload(filename, content));
            } else {
                req.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = contentEnd + delimiter.length;
        }
    }

    /** The quoted value of key="..." in the Content-Disposition header, or null. */
    private static String dispositionValue(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) {
                continue;
            }
            for (String piece : line.split(";")) {
                piece = piece.trim();
                if (piece.startsWith(key + "=")) {
                    return piece.substring(key.length() + 1).replace("\"", "");
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = from; i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        throw new IllegalArgumentException("malformed multipart body");
    }
}
