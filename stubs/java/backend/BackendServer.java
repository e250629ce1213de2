/* Stand-in for the app's HTTP backend (the real one cannot be had): a small in-memory server on a
 * loopback port that stores what the app posts and answers from what it stored. Reference data
 * (sites, divisions, organisations, doctors, teams, packages, ...) comes from data/reference.json. */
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BackendServer {

    /** Code of a successful answer; failures use FAIL and carry the message the app shows. */
    public static final int OK = 100;
    public static final int FAIL = 101;

    static final String[] PREFIXES = {"api/", "api2/", "ha/", "webapi/"};
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final int requestedPort;
    private HttpServer http;
    private final Map<String, List<JsonObject>> store = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private JsonObject reference = new JsonObject();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    interface Handler {
        Object handle(Req r) throws Fail;
    }

    /** A refused call: the answer carries code FAIL and this message. */
    static class Fail extends Exception {
        Fail(String message) {
            super(message);
        }
    }

    /** One call: its parameters (query, form or JSON body, headers for the common ones) and caller. */
    static class Req {
        String path;
        final Map<String, String> p = new LinkedHashMap<>();
        JsonObject json = new JsonObject();
        JsonObject user;

        String get(String... keys) {
            for (String k : keys) {
                String v = p.get(k);
                if (v != null && !v.isEmpty()) return v;
            }
            return "";
        }

        int num(String key, int def) {
            try {
                return (int) Double.parseDouble(get(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    public BackendServer() {
        this(0);
    }

    /** @param port the loopback port to listen on; 0 picks a free one */
    public BackendServer(int port) {
        this.requestedPort = port;
        routes();
    }

    public synchronized BackendServer start() {
        if (http != null) return this;
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + requestedPort, e);
        }
        http.createContext("/", this::exchange);
        loadReference();
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** "http://127.0.0.1:&lt;port&gt;/", the value for ServiceFactory's setting chopsticks.server. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return http == null ? requestedPort : http.getAddress().getPort();
    }

    /** The last SMS code the server made for this phone (null if none), for tests. */
    public synchronized String lastSmsCode(String phone) {
        String code = null;
        for (JsonObject sms : where("sms", "phone", phone)) code = s(sms, "code");
        return code;
    }

    /** Marks a stored order paid (tests only: payment itself goes through offline SDKs). */
    public synchronized boolean markPaid(String orderNo) {
        JsonObject order = find("orders", "orderno", orderNo);
        if (order == null) return false;
        order.addProperty("pay_state", "2");
        order.addProperty("order_state", "2");
        order.addProperty("paytime", now());
        for (JsonObject r : coll("reservations")) {
            if (orderNo.equals(s(r, "orderno")) && "1".equals(s(r, "state"))) r.addProperty("state", 2);
        }
        for (JsonObject t : coll("missions")) {
            if (orderNo.equals(s(t, "order_number"))) t.addProperty("task_status", "1");
        }
        JsonObject user = find("users", "_id", s(order, "_owner"));
        if (user != null) message(user, "3", "订单支付成功", s(order, "ordertitle"), orderNo, "order");
        return true;
    }

    /** A doctor's analysis of a report mission (tests: the doctor side is not in this app); status 3 = analysed. */
    public synchronized boolean analyseMission(String taskId, String doctorId, String content) {
        JsonObject t = find("missions", "task_id", taskId);
        if (t == null) return false;
        JsonObject doc = find("doctors", "doctor_id", doctorId);
        t.addProperty("task_status", "3");
        t.addProperty("record_id", id());
        t.addProperty("doctor_id", doctorId);
        t.addProperty("team_name", s(doc, "team_name"));
        t.addProperty("tel", s(doc, "doctor_mobile"));
        t.addProperty("parse_content", content);
        return true;
    }

    /** Adds a resident account directly (tests: several residents behind one phone). Returns its UserBean. */
    public synchronized JsonObject addResident(String phone, String password, String name, String icard, String siteid) {
        JsonObject u = newUser(phone, password);
        u.addProperty("user_name", name);
        u.addProperty("name", name);
        u.addProperty("icard", icard);
        u.addProperty("verified", icard.isEmpty() ? "0" : "1");
        setSite(u, siteid);
        return clean(u).getAsJsonObject();
    }

    /** Adds a notification for the account of this phone (tests: messages come from the back office). */
    public synchronized void pushMessage(String phone, String sendtype, String title, String intro, String keystr) {
        for (JsonObject u : coll("users")) {
            if (phone.equals(s(u, "phone"))) message(u, sendtype, title, intro, keystr, "");
        }
    }

    /** A copy of a stored collection (users, orders, feedback, complaints, ...), for tests. */
    public synchronized List<JsonObject> all(String collection) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : coll(collection)) out.add(o.deepCopy());
        return out;
    }

    /** Drops everything stored (accounts, tokens, SMS codes, orders, ...) and reloads the reference data. */
    public synchronized void reset() {
        store.clear();
        smsCodes.clear();
        tokens.clear();
        if (http != null) loadReference();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        BackendServer server = new BackendServer(port).start();
        System.out.println("backend stand-in at " + server.url());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------------------------------
    // transport

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        path = path.startsWith("/") ? path.substring(1) : path;
        for (String prefix : PREFIXES) {
            if (path.startsWith(prefix)) {
                path = path.substring(prefix.length());
                break;
            }
        }
        byte[] out;
        String type;
        int status = 200;
        synchronized (this) {
            Handler h = routes.get(path.toLowerCase(Locale.ROOT));
            if (h != null) {
                Req r = parse(ex, path);
                JsonObject env = new JsonObject();
                try {
                    Object data = h.handle(r);
                    env.addProperty("code", OK);
                    env.addProperty("errormessage", "");
                    env.add("data", data instanceof JsonNull ? JsonNull.INSTANCE : clean(GSON.toJsonTree(data)));
                } catch (Fail f) {
                    env.addProperty("code", FAIL);
                    env.addProperty("errormessage", f.getMessage());
                    env.add("data", JsonNull.INSTANCE);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    env.addProperty("code", 500);
                    env.addProperty("errormessage", "服务器错误：" + e);
                    env.add("data", JsonNull.INSTANCE);
                }
                out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            } else if (path.equals("youtu/ocrapi/idcardocr")) {
                // The Youtu ID-card OCR service reads the card from the image sent with the
                // request. This stub never reads the request body on this path and answers only
                // from the chopsticks.ocr.idcard setting.
                out = GSON.toJson(youtuIdCard()).getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            } else if (path.startsWith("_files/") && find("files", "file_id", path.substring(7)) != null) {
                out = Base64.getMimeDecoder().decode(s(find("files", "file_id", path.substring(7)), "_data"));
                type = "image/jpeg";
            } else {
                String html = page(path, query(ex.getRequestURI().getRawQuery()));
                if (html == null) {
                    status = 404;
                    html = "<html><body>Not found: " + esc(path) + "</body></html>";
                }
                out = html.getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Req parse(HttpExchange ex, String path) throws IOException {
        Req r = new Req();
        r.path = path;
        r.p.putAll(query(ex.getRequestURI().getRawQuery()));
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[8192];
            int n;
            while ((n = in.read(b)) > 0) buf.write(b, 0, n);
        }
        String body = new String(buf.toByteArray(), StandardCharsets.UTF_8).trim();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (body.startsWith("{") && !ct.contains("form-urlencoded")) {
            try {
                r.json = new JsonParser().parse(body).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : r.json.entrySet()) {
                    JsonElement v = e.getValue();
                    r.p.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } catch (RuntimeException ignored) {
                r.p.putAll(query(body));
            }
        } else if (!body.isEmpty()) {
            r.p.putAll(query(body));
        }
        for (String h : new String[]{"token", "empi", "siteid", "apptype", "deviceid", "user_phone"}) {
            String v = ex.getRequestHeaders().getFirst(h);
            if (v != null && !v.isEmpty() && (r.get(h).isEmpty() || "token".equals(h) && tokens.containsKey(v))) {
                r.p.put(h, v);
            }
        }
        String token = ex.getRequestHeaders().getFirst("token");
        r.user = token != null ? tokens.get(token) : null;
        if (r.user == null) r.user = tokens.get(r.get("token"));
        return r;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            try {
                m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                m.put(k, v);
            }
        }
        return m;
    }

    /** Drops internal keys (starting with "_") from an answer. */
    private static JsonElement clean(JsonElement e) {
        if (e == null) return new JsonObject();
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (!en.getKey().startsWith("_")) o.add(en.getKey(), clean(en.getValue()));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(clean(x));
            return a;
        }
        return e;
    }

    // ------------------------------------------------------------------------------------------
    // store helpers

    private List<JsonObject> coll(String name) {
        List<JsonObject> l = store.get(name);
        if (l == null) {
            l = new ArrayList<>();
            store.put(name, l);
        }
        return l;
    }

    private JsonObject find(String coll, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonObject o : coll(coll)) {
            if (value.equals(s(o, key))) return o;
        }
        return null;
    }

    private List<JsonObject> where(String coll, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : coll(coll)) {
            if (value != null && value.equals(s(o, key))) out.add(o);
        }
        return out;
    }

    private List<JsonObject> mine(String coll, Req r) throws Fail {
        return where(coll, "_owner", s(user(r), "_id"));
    }

    private JsonObject add(String coll, JsonObject o) {
        coll(coll).add(o);
        return o;
    }

    static String s(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double d(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o);
        return a;
    }

    /** Copies the form/JSON fields of a call into a new object (less the common params). */
    private static JsonObject fields(Req r) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : r.p.entrySet()) {
            if (!e.getKey().equals("token") && !e.getKey().equals("app_access_key")) o.addProperty(e.getKey(), e.getValue());
        }
        return o;
    }

    private String id() {
        return String.valueOf(++nextId);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private String code6() {
        return String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
    }

    private String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** One page of a list, by pageindex/pagesize (or page_index/page_size, page); 0 or missing = all. */
    private static List<JsonObject> page(List<JsonObject> all, Req r) {
        int index = r.num(r.p.containsKey("page_index") ? "page_index" : r.p.containsKey("pageindex") ? "pageindex" : "page", 0);
        int size = r.num(r.p.containsKey("page_size") ? "page_size" : "pagesize", 10);
        if (index <= 0 || size <= 0) return all;
        int from = Math.min(all.size(), (index - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static JsonObject listAnswer(String key, List<JsonObject> all, Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("total", all.size());
        o.add(key, arr(page(all, r)));
        return o;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>(l);
        java.util.Collections.reverse(out);
        return out;
    }

    // ------------------------------------------------------------------------------------------
    // reference data

    private void loadReference() {
        String text = null;
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/reference.json")) {
            if (in != null) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[8192];
                int n;
                while ((n = in.read(b)) > 0) buf.write(b, 0, n);
                text = new String(buf.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (IOException ignored) {
        }
        if (text == null) {
            for (String f : new String[]{"stubs/data/reference.json", "../stubs/data/reference.json"}) {
                File file = new File(f);
                if (file.isFile()) {
                    try {
                        text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                        break;
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        if (text == null) throw new IllegalStateException("stubs/data/reference.json not found");
        String base = url();
        reference = new JsonParser().parse(text.replace("{server}", base).replace("{host}", base.substring(0, base.length() - 1))).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : reference.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> l = coll(e.getKey());
            for (JsonElement x : e.getValue().getAsJsonArray()) {
                if (x.isJsonObject()) l.add(x.getAsJsonObject().deepCopy());
            }
        }
    }

    private JsonObject ref(String key) {
        JsonElement e = reference.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
    }

    private JsonObject site(String id) {
        JsonObject site = find("sites", "id", id);
        if (site == null) site = find("sites", "sitename", id);
        return site;
    }

    private JsonObject defaultSite() {
        List<JsonObject> sites = coll("sites");
        return sites.isEmpty() ? new JsonObject() : sites.get(0);
    }

    // ------------------------------------------------------------------------------------------
    // accounts

    private JsonObject user(Req r) throws Fail {
        if (r.user == null) throw new Fail("登录已失效，请重新登录");
        return r.user;
    }

    private JsonObject newUser(String phone, String password) {
        String n = id();
        JsonObject u = new JsonObject();
        u.addProperty("_id", n);
        u.addProperty("_pwd", password);
        u.addProperty("phone", phone);
        u.addProperty("tel", phone);
        u.addProperty("user_name", phone);
        u.addProperty("name", "");
        u.addProperty("names", "");
        u.addProperty("gender", "");
        u.addProperty("age", "");
        u.addProperty("icard", "");
        u.addProperty("address", "");
        u.addProperty("famous_family", "");
        u.addProperty("avatar", "");
        u.addProperty("height", "");
        u.addProperty("weight", "");
        u.addProperty("empi", "E" + n);
        u.addProperty("person_id", n);
        u.addProperty("family_id", "F" + n);
        u.addProperty("personal_account_id", "A" + n);
        u.addProperty("im_account", "");
        u.addProperty("im_password", "");
        u.addProperty("im_Avatar", "");
        u.addProperty("social_relationship", 0);
        u.addProperty("token", "");
        u.addProperty("family_doctor_version", "");
        u.addProperty("org_name", "");
        u.addProperty("family_doctor_id", "");
        u.addProperty("family_doctor_name", "");
        u.addProperty("doctor_org_id", "");
        u.addProperty("doctor_team_id", "");
        u.addProperty("doctor_im_account", "");
        u.addProperty("isfinge_login", "0");
        u.addProperty("healthcard_url", url() + "_pages/healthcard?empi=E" + n);
        u.addProperty("sign_status", "0");
        u.addProperty("verified", "0");
        u.addProperty("verified_preferred", 0);
        u.addProperty("verified_sms", 0);
        u.addProperty("app_name", "");
        u.addProperty("integral", 0);
        setSite(u, s(defaultSite(), "id"));
        return add("users", u);
    }

    private void setSite(JsonObject u, String siteid) {
        JsonObject site = site(siteid);
        if (site == null) site = defaultSite();
        u.addProperty("register_site", s(site, "id"));
        u.add("siteInfo", site.deepCopy());
    }

    private JsonObject login(JsonObject u) {
        String old = s(u, "token");
        if (!old.isEmpty()) tokens.remove(old);
        String token = newToken();
        u.addProperty("token", token);
        tokens.put(token, u);
        return userView(u);
    }

    /** UserBean / MyInfoBean: the stored account with the derived fields brought up to date. */
    private JsonObject userView(JsonObject u) {
        u.addProperty("age", age(s(u, "icard"), s(u, "age")));
        u.addProperty("tel", s(u, "phone"));
        return u;
    }

    private static String age(String icard, String fallback) {
        if (icard.length() == 18) {
            try {
                int year = Integer.parseInt(icard.substring(6, 10));
                return String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - year);
            } catch (NumberFormatException ignored) {
            }
        }
        return fallback;
    }

    private List<JsonObject> usersByPhone(String phone) {
        return where("users", "phone", phone);
    }

    private void checkSms(String phone, String code) throws Fail {
        String expected = smsCodes.get(phone);
        if (code.isEmpty() || !code.equals(expected)) throw new Fail("验证码错误");
        smsCodes.remove(phone);
    }

    private void checkPassword(String pwd, String again) throws Fail {
        if (pwd.isEmpty()) throw new Fail("请输入密码");
        if (!pwd.equals(again)) throw new Fail("两次输入的密码不一致");
    }

    private Object sendSms(Req r) throws Fail {
        String phone = r.get("phone");
        if (phone.length() != 11) throw new Fail("请输入正确的手机号");
        String type = r.get("sendtype");
        if ("2".equals(type) && usersByPhone(phone).isEmpty()) throw new Fail("该手机号未注册");
        String code = code6();
        smsCodes.put(phone, code);
        add("sms", obj("phone", phone, "sendtype", type, "code", code, "time", now()));
        return obj("status", 1);
    }

    private Object register(Req r) throws Fail {
        String phone = r.get("phone");
        if (phone.length() != 11) throw new Fail("请输入正确的手机号");
        if (!usersByPhone(phone).isEmpty()) throw new Fail("该手机号已注册");
        checkPassword(r.get("password"), r.get("again_password"));
        checkSms(phone, r.get("veri_code"));
        newUser(phone, r.get("password"));
        return new JsonObject();
    }

    /** Raw LoginVerifyBean: data null = one account (no check needed); a list = several residents. */
    private Object loginCheck(Req r) throws Fail {
        String phone = r.get("phone", "account", "user_phone");
        List<JsonObject> users = usersByPhone(phone);
        if (users.isEmpty()) throw new Fail("该手机号未注册");
        if (users.size() == 1) return JsonNull.INSTANCE;
        for (JsonObject u : users) {
            if (u.has("_chosen")) return JsonNull.INSTANCE;
        }
        JsonArray a = new JsonArray();
        for (JsonObject u : users) a.add(userView(u));
        return a;
    }

    private Object login(Req r) throws Fail {
        String account = r.get("account", "phone");
        List<JsonObject> users = usersByPhone(account);
        if (users.isEmpty()) users = where("users", "icard", account);
        if (users.isEmpty()) throw new Fail("账号不存在");
        JsonObject u = users.get(0);
        for (JsonObject x : users) {
            if (x.has("_chosen")) u = x;
        }
        String pwd = r.get("pwd", "password");
        if (!pwd.isEmpty() && pwd.equals(smsCodes.get(account))) {
            smsCodes.remove(account);
        } else if (!s(u, "_pwd").equals(pwd)) {
            throw new Fail("密码错误");
        }
        return login(u);
    }

    private Object verifyUserSms(Req r) throws Fail {
        String phone = r.get("phone");
        checkSms(phone, r.get("veri_code"));
        JsonObject chosen = null;
        for (JsonObject u : usersByPhone(phone)) {
            u.remove("_chosen");
            if (chosen == null && (!r.get("idcard").isEmpty() ? r.get("idcard").equals(s(u, "icard"))
                    : r.get("siteid").equals(s(u, "register_site")))) {
                chosen = u;
            }
        }
        if (chosen == null) throw new Fail("未找到该居民信息");
        chosen.addProperty("_chosen", true);
        return new JsonObject();
    }

    private Object forgetPassword(Req r) throws Fail {
        String phone = r.get("phone");
        List<JsonObject> users = usersByPhone(phone);
        if (users.isEmpty()) throw new Fail("该手机号未注册");
        checkPassword(r.get("new_password"), r.get("again_password", "new_password"));
        checkSms(phone, r.get("veri_code"));
        for (JsonObject u : users) u.addProperty("_pwd", r.get("new_password"));
        return new JsonObject();
    }

    private Object updatePassword(Req r) throws Fail {
        JsonObject u = user(r);
        if (!s(u, "_pwd").equals(r.get("old_password"))) throw new Fail("原密码错误");
        checkPassword(r.get("new_password"), r.get("new_password"));
        u.addProperty("_pwd", r.get("new_password"));
        return new JsonObject();
    }

    private Object modifyPhone(Req r) throws Fail {
        JsonObject u = user(r);
        String phone = r.get("phone");
        if (!usersByPhone(phone).isEmpty()) throw new Fail("该手机号已注册");
        checkSms(phone, r.get("veri_code"));
        u.addProperty("phone", phone);
        return new JsonObject();
    }

    private Object fingerBind(Req r) throws Fail {
        JsonObject u = r.user;
        if (u == null) u = find("users", "personal_account_id", r.get("personal_account_id"));
        if (u == null) throw new Fail("登录已失效，请重新登录");
        String touchid = newToken();
        u.addProperty("_touchid", touchid);
        u.addProperty("isfinge_login", "1");
        add("touchids", obj("finge_record_id", id(), "touchid", touchid, "_owner", s(u, "_id"), "deviceid", r.get("deviceid")));
        return obj("touchid", touchid);
    }

    private Object fingerLogin(Req r) throws Fail {
        JsonObject u = find("users", "_touchid", r.get("touchid"));
        if (u == null) throw new Fail("指纹未绑定，请使用密码登录");
        return login(u);
    }

    private Object fingerUnbind(Req r) throws Fail {
        JsonObject u = user(r);
        u.remove("_touchid");
        u.addProperty("isfinge_login", "0");
        coll("touchids").removeAll(mine("touchids", r));
        return new JsonObject();
    }

    private Object faceRegister(Req r) throws Fail {
        JsonObject u = find("users", "personal_account_id", r.get("UserId"));
        if (u == null) u = user(r);
        if (r.get("ImgData").isEmpty()) throw new Fail("请上传人脸照片");
        u.addProperty("_face", true);
        return "注册成功";
    }

    private Object faceMatch(Req r) throws Fail {
        JsonObject u = find("users", "personal_account_id", r.get("UserId"));
        if (u == null || !u.has("_face")) throw new Fail("人脸识别失败，请先注册人脸");
        return userView(u);
    }

    // ------------------------------------------------------------------------------------------
    // routes

    private void on(String path, Handler h) {
        routes.put(path.toLowerCase(Locale.ROOT), h);
    }

    private void routes() {
        // A. login, account, SMS, fingerprint, face, version
        on("PublicAPI/SendSMS", this::sendSms);
        on("ResidentApp/Register", this::register);
        on("ResidentApp/LoginCheckUserSms", this::loginCheck);
        on("ResidentApp/Login", this::login);
        on("ResidentApp/VerifiedUserSms", this::verifyUserSms);
        on("ResidentApp/ForgetPassword", this::forgetPassword);
        on("ResidentApp/UpdatePassword", this::updatePassword);
        on("ResidentApp/ModifyPhone", this::modifyPhone);
        on("ResidentApp/Touchidbinding", this::fingerBind);
        on("ResidentApp/TouchidLanding", this::fingerLogin);
        on("ResidentApp/UntyingFingerprints", this::fingerUnbind);
        on("Face/Face_Register", this::faceRegister);
        on("Face/Distinguish", this::faceMatch);
        on("PublicAPI/LoginOutApp", r -> {
            if (r.user != null) {
                tokens.remove(s(r.user, "token"));
                r.user.addProperty("token", "");
            }
            return new JsonObject();
        });
        on("PublicAPI/GetAppVersion", r -> ref("app_version"));
        on("SystemAPI/IMAccountVerification", r -> ref("im"));

        // B. user info, real-name auth, sites, divisions
        on("ResidentApp/PersonalInformation", r -> userView(user(r)));
        on("ResidentApp/ModifyPersonalInfo", r -> {
            JsonObject u = user(r);
            String key = r.get("key");
            String[] numeric = {"avatar", "signature", "address", "user_name", "icard", "gender", "marriage", "blood_type", "age"};
            if (key.matches("[0-8]")) key = numeric[Integer.parseInt(key)];
            if ("nickname".equals(key)) key = "user_name";
            u.addProperty(key, r.get("value"));
            return new JsonObject();
        });
        on("PublicAPI/UploadBase64File", r -> {
            JsonObject u = r.user != null ? r.user : find("users", "empi", r.get("uploader_id"));
            if (u == null) throw new Fail("登录已失效，请重新登录");
            String data = r.get("file_data");
            List<String> ids = new ArrayList<>();
            try {
                for (JsonElement e : new JsonParser().parse(data).getAsJsonArray()) {
                    ids.add(saveFile(u, s(e.getAsJsonObject(), "file_item"), r));
                }
            } catch (RuntimeException e) {
                ids.add(saveFile(u, data, r));
            }
            String joined = String.join(",", ids);
            return obj("file_id", joined, "file_url", ids.size() == 1 ? url() + "_files/" + joined : "");
        });
        on("ResidentApp/FastRealName", r -> {
            JsonObject u = user(r);
            if (r.get("id_card").length() != 18) throw new Fail("身份证号格式不正确");
            u.addProperty("icard", r.get("id_card"));
            if (!r.get("siteid").isEmpty()) setSite(u, r.get("siteid"));
            u.addProperty("verified", "1");
            return obj("personal_id", s(u, "person_id"));
        });
        on("ResidentApp/Authentication", r -> {
            JsonObject u = user(r);
            if (r.get("id_card").length() != 18) throw new Fail("身份证号格式不正确");
            if (r.get("name").isEmpty()) throw new Fail("请输入姓名");
            JsonObject auth = fields(r);
            auth.addProperty("_owner", s(u, "_id"));
            add("authentications", auth);
            u.addProperty("icard", r.get("id_card"));
            u.addProperty("user_name", r.get("name"));
            u.addProperty("name", r.get("name"));
            u.addProperty("gender", r.get("gender"));
            u.addProperty("famous_family", s(ref("nations"), r.get("famous_family")));
            u.addProperty("address", r.get("address") + r.get("detai_address"));
            u.addProperty("verified", "1");
            return new JsonObject();
        });
        on("ResidentApp/GetSiteidInfo", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject site : coll("sites")) a.add(obj("id", s(site, "id"), "name", s(site, "sitename")));
            return a;
        });
        on("PublicAPI/GetSitePersonalization", r -> {
            String siteid = r.get("siteid");
            if (siteid.isEmpty() && r.user != null) siteid = s(r.user, "register_site");
            List<JsonObject> rows = where("site_functions", "siteid", siteid);
            if (rows.isEmpty()) rows = where("site_functions", "siteid", "");
            JsonObject o = new JsonObject();
            o.addProperty("total", rows.size());
            o.add("rows", arr(rows));
            return o;
        });
        on("PublicAPI/GetAddressByAdcode", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject c : coll("divisions")) {
                if (!s(c, "coding_name").isEmpty() && r.get("address").contains(s(c, "coding_name"))) {
                    for (JsonObject x : divisionPath(s(c, "coding_id"))) if (!items.contains(x)) items.add(x);
                }
            }
            items.sort((a, b) -> Integer.compare((int) d(s(a, "adlevel")), (int) d(s(b, "adlevel"))));
            JsonObject o = new JsonObject();
            o.add("items", arr(items));
            o.addProperty("remark", r.get("address"));
            return o;
        });
        on("PublicAPI/GetDivisions", r -> obj("coding", arr(where("divisions", "parent_id", r.get("coding_id")))));
        on("PublicAPI/GetAdInfoByAdcode", r -> {
            // AMap gives 6-digit adcodes; the divisions are coded with 12 digits
            String code = r.get("adcode").length() == 6 ? r.get("adcode") + "000000" : r.get("adcode");
            JsonObject c = find("divisions", "coding_id", code);
            if (c == null) throw new Fail("未找到该地区");
            return c;
        });
        on("PublicAPI/GetAdInfosByAdcode", r -> obj("items", arr(divisionPath(r.get("adcode")))));
        on("ResidentApp/GetResidentsAllSites", r -> {
            String icard = r.get("idcard").isEmpty() ? s(user(r), "icard") : r.get("idcard");
            List<JsonObject> users = icard.isEmpty() ? new ArrayList<JsonObject>() : where("users", "icard", icard);
            if (users.isEmpty()) users.add(user(r));
            JsonArray a = new JsonArray();
            for (JsonObject u : users) {
                a.add(obj("siteid", s(u, "register_site"), "sitename", s(u.getAsJsonObject("siteInfo"), "sitename"),
                        "Personal_information_pid", s(u, "person_id")));
            }
            return a;
        });
        on("ResidentApp/ChangeServerSite", r -> {
            JsonObject site = site(r.get("siteid"));
            if (site == null) throw new Fail("站点不存在");
            setSite(user(r), s(site, "id"));
            return new JsonObject();
        });
        on("ResidentApp/ChangeFamilyInfo", r -> {
            JsonObject me = user(r);
            JsonObject member = null;
            for (JsonObject m : coll("family")) {
                if (r.get("idcard").equals(s(m, "member_id_card"))) member = m;
            }
            if (member == null) throw new Fail("未找到该家庭成员");
            JsonObject u = find("users", "icard", r.get("idcard"));
            if (u == null) {
                u = newUser(s(member, "member_mobile"), s(me, "_pwd"));
                u.addProperty("user_name", s(member, "member_name"));
                u.addProperty("name", s(member, "member_name"));
                u.addProperty("icard", s(member, "member_id_card"));
                u.addProperty("gender", s(member, "member_sex"));
                u.addProperty("family_id", s(me, "family_id"));
                u.addProperty("empi", s(member, "member_empi"));
                setSite(u, s(me, "register_site"));
            }
            return login(u);
        });
        on("QRCodeAPI/QRCodeScanSuccess", r -> {
            JsonObject order = find("orders", "orderno", r.get("param"));
            if (order == null) throw new Fail("二维码无效");
            return s(order, "orderno");
        });

        // C. family
        on("ResidentApp/MyFamilyMember", r -> {
            String family = r.get("family_id").isEmpty() ? s(user(r), "family_id") : r.get("family_id");
            return obj("row_data", arr(where("family", "family_ID", family)));
        });
        on("ResidentApp/AddMyFamilyMember", this::addFamily);
        on("PublicAPI/SocialRelationship", r -> obj("SocialRelationship", arr(coll("relationships"))));
        on("PublicAPI/PubFamilyMember", r -> {
            JsonObject u = user(r);
            List<JsonObject> l = new ArrayList<>();
            l.add(selfMember(u));
            l.addAll(where("family", "family_ID", s(u, "family_id")));
            return obj("member_family", arr(l));
        });

        // D. doctors, teams, organisations
        on("ResidentApp/HomeApi", this::home);
        on("PublicAPI/GetDoctorTeamItems", r -> {
            List<JsonObject> teams = r.get("org_id").isEmpty() ? coll("teams") : where("teams", "team_orgid", r.get("org_id"));
            JsonObject doctor = find("doctors", "doctor_id", r.get("doctor_id"));
            if (doctor != null) teams = where("teams", "team_id", s(doctor, "team_id"));
            return obj("team_items", arr(teams));
        });
        on("PublicAPI/TeamIntroduction", r -> {
            JsonObject team = find("teams", "team_id", r.get("team_id"));
            if (team == null) throw new Fail("团队不存在");
            List<JsonObject> members = new ArrayList<>();
            for (JsonObject doc : where("doctors", "team_id", s(team, "team_id"))) {
                members.add(obj("doctor_name", s(doc, "doctor_name"), "team_id", s(doc, "team_id"),
                        "member_introduction", s(doc, "doctor_intro"), "doctor_site", s(doc, "siteid"),
                        "doctor_id", s(doc, "doctor_id"), "img", s(doc, "doctor_photo"),
                        "number_contractors", String.valueOf(signCount(s(doc, "doctor_id")))));
            }
            return obj("TeamIntrInfo", team, "teammember", arr(members));
        });
        on("ResidentApp/DoctorInfo", r -> {
            JsonObject doc = doctor(r.get("doctor_id"));
            JsonObject o = new JsonObject();
            o.add("doctor_info", doc);
            o.add("doctor_article", arr(where("doctor_articles", "doctor_id", s(doc, "doctor_id"))));
            List<JsonObject> evaluations = new ArrayList<>();
            for (JsonObject c : where("comments", "doctor_id", s(doc, "doctor_id"))) {
                evaluations.add(obj("appraiser_name", s(c, "name"), "appraiser_score", s(c, "rated_star_rating"),
                        "appraiser_time", s(c, "release_interval"), "appraiser_content", s(c, "rated_content")));
            }
            o.add("user_evaluation", arr(evaluations));
            o.add("team_items", arr(where("teams", "team_id", s(doc, "team_id"))));
            return o;
        });
        on("ResidentApp/DoctorWorkPlan", r -> obj("work_plan", workPlan(doctor(r.get("doctor_id")), r.get("date"), 7)));
        on("ResidentApp/DoctorThreeWorkPlan", r -> obj("work_plan", workPlan(doctor(r.get("doctor_id")), r.get("date"), 3)));
        on("ResidentApp/TeamDoctorInfo", r -> {
            JsonObject org = org(r.get("org_id"));
            JsonObject o = new JsonObject();
            o.add("HospitalInf", obj("hospital_name", s(org, "orgname"), "hospital_address", s(org, "orgaddress"),
                    "hospital_Intro", s(org, "orgintro"), "ride_route", s(org, "orgroute"), "hospital_route", s(org, "orgroute"),
                    "hospital_tel", s(org, "orgtel"), "lng", s(org, "lng"), "lat", s(org, "lat")));
            List<JsonObject> docs = new ArrayList<>();
            for (JsonObject doc : where("doctors", "org_id", s(org, "orgid"))) {
                if ("1".equals(r.get("is_recommend")) && "0".equals(s(doc, "is_recommend"))) continue;
                docs.add(obj("member_name", s(doc, "doctor_name"), "doctor_site", s(doc, "siteid"), "orgid", s(doc, "org_id"),
                        "member_id", s(doc, "doctor_id"), "photo", s(doc, "doctor_photo"), "row_id", s(doc, "doctor_id")));
            }
            o.add("TeamDoctor", arr(docs));
            List<JsonObject> packs = new ArrayList<>();
            for (JsonObject p : where("packages", "orgid", s(org, "orgid"))) {
                packs.add(obj("service_pack_id", s(p, "package_id"), "service_pack_name", s(p, "package_name"),
                        "service_pack_price", s(p, "price"), "service_pack_org", s(org, "orgname"), "linkurl", s(p, "linkurl")));
            }
            o.add("OrgServicePackage", arr(packs));
            o.add("CommDyna", arr(where("community_dynamics", "org_id", s(org, "orgid"))));
            o.add("team_items", arr(where("teams", "team_orgid", s(org, "orgid"))));
            return o;
        });
        on("ResidentApp/GetOrgWaiterInfo", r -> {
            JsonObject org = org(r.get("orgid"));
            return obj("doctor_id", "", "im_status", 1, "imaccount", s(org, "im_account"), "imgurl", s(org, "orgimg"),
                    "nick", s(org, "orgname"), "orgid", s(org, "orgid"), "siteid", s(org, "siteid"));
        });
        Handler doctorChoose = r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject doc : where("doctors", "org_id", r.get("org_id"))) {
                l.add(obj("doctor_code", s(doc, "doctor_type"), "doctor_id", s(doc, "doctor_id"), "doctor_mobile", s(doc, "doctor_mobile"),
                        "doctor_name", s(doc, "doctor_name"), "doctor_role", s(doc, "doctor_role"), "doctor_score", d(s(doc, "doctor_score")),
                        "doctor_site", s(doc, "siteid"), "doctors_good_at", s(doc, "profes_excell"), "im_account", s(doc, "im_account"),
                        "img", s(doc, "doctor_photo"), "introduction", s(doc, "doctor_intro"), "org_id", s(doc, "org_id"),
                        "post", s(doc, "doctor_role"), "where_hospital", s(doc, "org_name")));
            }
            return obj("doctor_choose", arr(l));
        };
        on("ResidentApp/DoctorIntrod", doctorChoose);
        on("ResidentApp/LocationDoctorData", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject doc : coll("doctors")) {
                if (!r.get("name", "text").isEmpty() && !s(doc, "doctor_name").contains(r.get("name", "text"))) continue;
                if (!r.get("orgid").isEmpty() && !r.get("orgid").equals(s(doc, "org_id"))) continue;
                if (!r.get("area", "codingid").isEmpty() && !s(org(s(doc, "org_id")), "area").startsWith(trimCode(r.get("area", "codingid")))) continue;
                if (!r.get("type", "doctortype").isEmpty() && !"0".equals(r.get("type", "doctortype"))
                        && doc.has("doctor_type") && !r.get("type", "doctortype").equals(s(doc, "doctor_type"))) continue;
                JsonObject x = doctor(s(doc, "doctor_id")).deepCopy();
                x.addProperty("id", s(doc, "doctor_id"));
                x.addProperty("doctor_site", s(doc, "siteid"));
                x.addProperty("orgid", s(doc, "org_id"));
                x.addProperty("img", s(doc, "doctor_photo"));
                l.add(x);
            }
            return listAnswer("items", l, r);
        });
        on("ResidentApp/LocationOrgData", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject org : coll("orgs")) {
                if (!r.get("name").isEmpty() && !s(org, "orgname").contains(r.get("name"))) continue;
                if (!r.get("area").isEmpty() && !s(org, "area").startsWith(trimCode(r.get("area")))) continue;
                l.add(org);
            }
            return listAnswer("items", l, r);
        });
        on("ResidentApp/ReservationMyDoctor", r -> doctor(r.get("doctor_id")));
        on("ResidentApp/ReservationOrgMembers", r -> {
            String orgid = r.get("orgid").isEmpty() ? s(doctor(r.get("doctor_id")), "org_id") : r.get("orgid");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject doc : where("doctors", "org_id", orgid)) l.add(doctor(s(doc, "doctor_id")));
            JsonObject o = new JsonObject();
            o.addProperty("row_count", l.size());
            o.add("members", arr(page(l, r)));
            return o;
        });
        on("PublicAPI/DoctorAssessmentInfor", r -> {
            JsonObject u = user(r);
            JsonObject sign = currentSign(u);
            JsonObject doc = find("doctors", "doctor_id", s(sign, "doctor_id"));
            JsonObject answer = null;
            for (JsonObject q : mine("questionnaires", r)) answer = q;
            return obj("pid", s(u, "person_id"), "person_name", s(u, "name"), "idcard_type", "身份证",
                    "idcard", r.get("idcard").isEmpty() ? s(u, "icard") : r.get("idcard"), "phone", s(u, "phone"),
                    "questionnaire", s(answer, "questionnaire"), "doctor_assessment_infor", s(sign, "assessment"),
                    "servicepack", s(u, "names"), "sign_time", s(sign, "signtime"), "sign_location", s(find("orgs", "orgid", s(sign, "org_id")), "orgaddress"),
                    "sign_org_name", s(sign, "org_name"), "sign_doctor_name", s(sign, "doctor_name"), "sign_team_name", s(sign, "team_name"),
                    "doctor_phone", s(doc, "doctor_mobile"), "sign_doctor_id", s(sign, "doctor_id"), "im_account", s(doc, "im_account"),
                    "reside_im_account", s(u, "im_account"), "site_id", s(u, "register_site"));
        });
        on("PublicAPI/GetServiceListDesensitization", r -> {
            String siteid = r.get("siteid");
            List<JsonObject> l = siteid.isEmpty() ? coll("experts") : where("experts", "siteid", siteid);
            return arr(l);
        });

        // E. sign contracts, service packages
        on("ResidentApp/SignNow", this::signNow);
        on("ResidentApp/UserSign", this::userSign);
        on("ResidentApp/MySignInfo", r -> {
            JsonObject u = user(r);
            JsonObject sign = currentSign(u);
            JsonObject info = obj("person_name", s(u, "name"), "person_avatar", s(u, "avatar"),
                    "person_sex", s(ref("genders"), s(u, "gender")),
                    "person_nation", s(u, "famous_family"), "person_birthe", birth(s(u, "icard")), "person_age", s(userView(u), "age"),
                    "person_idcard", s(u, "icard"), "person_phone", s(u, "phone"), "person_address", s(u, "address"),
                    "person_sign_team", s(sign, "team_name"), "person_family_id", s(u, "family_id"),
                    "person_sign_doctor", s(sign, "doctor_name"), "sign_date", s(sign, "signtime"));
            return obj("person_info", info, "signitems", arr(newestFirst(mine("signs", r))));
        });
        Handler signPackages = r -> {
            JsonObject sign = find("signs", "signno", r.get("sign_no"));
            if (sign == null) sign = currentSign(user(r));
            JsonArray packs = sign.has("_packages") ? sign.getAsJsonArray("_packages") : arr(where("packages", "orgid", s(sign, "org_id")));
            return obj("packages", packs);
        };
        on("PublicAPI/PersonSignNoPackage", signPackages);
        on("ResidentApp/PersonSignNoPackage", signPackages);
        on("ResidentApp/ResidentsRenewal", r -> {
            JsonObject u = user(r);
            JsonObject doc = doctor(r.get("doctor_id").isEmpty() ? s(u, "family_doctor_id") : r.get("doctor_id"));
            String orgid = r.get("org_id").isEmpty() ? s(doc, "org_id") : r.get("org_id");
            JsonObject o = new JsonObject();
            o.add("Doctorintr", doctorIntr(doc));
            o.add("ResidentContract", obj("Family_id", s(u, "family_id"), "person_name", s(u, "name"),
                    "person_sex", s(ref("genders"), s(u, "gender")),
                    "person_nation", s(u, "famous_family"), "person_birthe", birth(s(u, "icard")), "person_age", s(userView(u), "age"),
                    "person_idcard", s(u, "icard"), "person_sign_team", s(doc, "team_name"), "person_sign_doctor", s(doc, "doctor_name"),
                    "person_phone", s(u, "phone"), "person_address", s(u, "address")));
            // A renewal runs one year from the day after the current agreement ends.
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            Calendar c = Calendar.getInstance();
            try {
                c.setTime(day.parse(s(currentSign(u), "endtime")));
                c.add(Calendar.DATE, 1);
            } catch (Exception ignored) {
            }
            String from = day.format(c.getTime());
            c.add(Calendar.YEAR, 1);
            String to = day.format(c.getTime());
            JsonArray packs = new JsonArray();
            for (JsonObject p : where("packages", "orgid", orgid)) {
                JsonObject renewal = p.deepCopy();
                renewal.addProperty("agre_effe_time", from);
                renewal.addProperty("qgre_expi_time", to);
                packs.add(renewal);
            }
            o.add("packages", packs);
            return o;
        });
        on("ResidentApp/BuyServicePack", this::buyServicePack);
        Handler orgPackages = r -> {
            String orgid = r.get("org_id", "orgid");
            return obj("packages", arr(orgid.isEmpty() ? coll("packages") : where("packages", "orgid", orgid)));
        };
        on("PublicAPI/PersonOrgAllPackage", orgPackages);
        on("ResidentApp/PersonOrgAllPackage", orgPackages);
        on("PublicAPI/GetServicePackProject", r -> {
            JsonArray items = new JsonArray();
            for (JsonObject p : where("packages", "orgid", r.get("org_id"))) {
                if (!r.get("is_srowd").isEmpty() && p.has("is_srowd") && !r.get("is_srowd").equals(s(p, "is_srowd"))) continue;
                if (p.has("items")) items.addAll(p.getAsJsonArray("items"));
            }
            return obj("packagesDetail", items);
        });
        on("ResidentApp/LocationPackageData", r -> listAnswer("items", coll("packages"), r));
        on("PublicAPI/ProductGeneOrderInfor", r -> {
            JsonObject u = user(r);
            double price = d(r.get("personal_payment_sum"));
            JsonObject order = order(u, "3", "健康产品", price, fields(r));
            return obj("order_number", s(order, "orderno"), "status", "1", "total_price", s(order, "total_price"));
        });

        // F. orders and payment
        on("ResidentApp/MyOrder", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : newestFirst(mine("orders", r))) {
                String state = r.get("state", "order_state");
                if (!state.isEmpty() && !"0".equals(state) && !state.equals(s(o, "order_state"))) continue;
                String type = r.get("type", "order_type");
                if (!type.isEmpty() && !"0".equals(type) && !type.equals(s(o, "order_type"))) continue;
                l.add(o);
            }
            return listAnswer("item", l, r);
        });
        on("OrderAPI/GetOrderInfoById", r -> obj("item", myOrder(r)));
        on("ResidentApp/MyOrderDetails", r -> obj("item", myOrder(r)));
        on("OrderAPI/CancelOrderById", r -> {
            JsonObject o = myOrder(r);
            if (!"1".equals(s(o, "order_state"))) throw new Fail("该订单不能取消");
            o.addProperty("order_state", "4");
            return new JsonObject();
        });
        on("OrderAPI/OrderAppPayStart", r -> {
            JsonObject o = myOrder(r);
            if (!"1".equals(s(o, "order_state"))) throw new Fail("该订单不能支付");
            if ("2".equals(r.get("paytype"))) {
                // On Alipay's app payment, payStr is a signed order string that the merchant
                // server builds. In this stub it is the fixed prefix "stub-alipay-" plus the order
                // number, and nothing is signed.
                return obj("msg", "", "orderno", s(o, "orderno"), "orderstate", 1, "payStr", "stub-alipay-" + s(o, "orderno"),
                        "pay_price", d(s(o, "pay_price")), "paytype", 2, "status", 1);
            }
            return obj("paystr", wxPay(s(o, "orderno")), "orderno", s(o, "orderno"));
        });
        on("ResidentApp/OrderAppPayStart", r -> {
            JsonObject u = user(r);
            double total = 0;
            for (String no : r.get("invoicenos").split("[;,]")) {
                for (JsonObject bill : coll("clinic_bills")) {
                    for (JsonElement it : bill.getAsJsonArray("invoiceitems")) {
                        if (no.trim().equals(s(it.getAsJsonObject(), "invoice_no"))) total += d(s(it.getAsJsonObject(), "price"));
                    }
                }
            }
            if (total <= 0) throw new Fail("未找到待缴费项目");
            JsonObject o = order(u, "5", "门诊缴费 " + r.get("his_orgname"), total, fields(r));
            if ("1".equals(r.get("paytype"))) return obj("paystr", wxPay(s(o, "orderno")), "orderno", s(o, "orderno"));
            return obj("paystr", "stub-alipay-" + s(o, "orderno"), "orderno", s(o, "orderno"));
        });
        on("ResidentApp/GetClinicPayItems", r -> {
            // PaymentOrderBean: one row per unpaid invoice, with its hospital and its items
            String icard = r.get("icard").isEmpty() ? s(user(r), "icard") : r.get("icard");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject bill : where("clinic_bills", "icard", icard)) {
                for (JsonElement it : bill.getAsJsonArray("invoiceitems")) {
                    String no = s(it.getAsJsonObject(), "invoice_no");
                    boolean paid = false;
                    for (JsonObject o : coll("orders")) {
                        if ("2".equals(s(o, "order_state")) && java.util.Arrays.asList(s(o, "invoicenos").split("[;,]")).contains(no)) paid = true;
                    }
                    if (paid) continue;
                    JsonArray items = new JsonArray();
                    items.add(obj("item_name", s(it.getAsJsonObject(), "item_name"), "price", d(s(it.getAsJsonObject(), "price"))));
                    l.add(obj("his_orgid", s(bill, "his_orgid"), "his_orgname", s(bill, "his_orgname"), "his_paytype", s(bill, "his_paytype"),
                            "siteid", s(bill, "siteid"), "invoice_no", no, "items", items));
                }
            }
            return obj("invoiceitems", arr(l));
        });

        // G. reservations
        for (String[] t : new String[][]{{"Treatment", "1"}, {"VisitService", "2"}, {"Specialist", "3"}, {"Service", "4"}}) {
            final String type = t[1];
            on("ResidentApp/" + t[0] + "Reservation", r -> reservationForm(r));
            on("ResidentApp/Add" + t[0] + "Reservation", r -> addReservation(r, type));
        }
        on("ResidentApp/GetReservationItems", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : newestFirst(mine("reservations", r))) {
                if (r.num("type", 0) == 0 || r.get("type").equals(s(x, "reservationtype"))) l.add(x);
            }
            return listAnswer("items", l, r);
        });
        on("ResidentApp/GetReservationItem", r -> obj("item", myReservation(r)));
        on("ResidentApp/CancelReservation", r -> {
            JsonObject x = myReservation(r);
            int state = x.get("state").getAsInt();
            if (state != 1 && state != 2) throw new Fail("该预约不能取消");
            x.addProperty("state", 6);
            x.addProperty("cancel_remark", r.get("remark"));
            JsonObject o = find("orders", "orderno", s(x, "orderno"));
            if (o != null && "1".equals(s(o, "order_state"))) o.addProperty("order_state", "4");
            return new JsonObject();
        });
        on("ResidentApp/DeleteReservation", r -> {
            JsonObject x = myReservation(r);
            if (x.get("state").getAsInt() < 4) throw new Fail("该预约不能删除");
            coll("reservations").remove(x);
            return new JsonObject();
        });
        on("PublicAPI/AddServiceListDesensitization", r -> {
            JsonObject u = user(r);
            JsonObject a = fields(r);
            a.addProperty("_owner", s(u, "_id"));
            a.addProperty("appo_time", now());
            a.addProperty("id", id());
            add("appointments", a);
            return new JsonObject();
        });
        on("PublicAPI/GetAppointmentList", r -> listAnswer("pageList", newestFirst(mine("appointments", r)), r));

        // H. health monitoring, indicators, devices
        on("ResidentApp/ResidentsIndicators", r -> {
            addReading(r, r.get("type", "indi_type"), r.get("value", "check_value", "index_value"));
            return new JsonObject();
        });
        on("ResidentApp/ResidentsBloodPressure", r -> {
            JsonObject x = addReading(r, "3", r.get("systolic", "systolic_pressure") + "/" + r.get("diastolic", "diastolic_pressure"));
            x.addProperty("systolic", r.get("systolic", "systolic_pressure"));
            x.addProperty("diastolic", r.get("diastolic", "diastolic_pressure"));
            return new JsonObject();
        });
        on("ResidentApp/LatestHealthMonitoring", r -> latest(r));
        Handler chart = r -> {
            String type = r.get("type", "indi_type");
            List<JsonObject> readings = readings(r, type);
            int days = r.num("date_type", 0) == 1 ? 1 : r.num("date_type", 0) == 2 ? 7 : r.num("date_type", 0) == 3 ? 30 : 0;
            if (days > 0) {
                Calendar from = Calendar.getInstance();
                from.add(Calendar.DAY_OF_MONTH, 1 - days);
                String first = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(from.getTime());
                readings.removeIf(rd -> s(rd, "checktime").substring(0, 10).compareTo(first) < 0);
            }
            JsonObject o = new JsonObject();
            JsonObject last = readings.isEmpty() ? new JsonObject() : readings.get(readings.size() - 1);
            o.addProperty("recent_parameter_time", s(last, "checktime"));
            o.addProperty("recent_parameter_title", indicatorName(type));
            o.addProperty("recent_parameter_value", s(last, "check_value"));
            o.add("yitems", standards(type));
            List<JsonObject> x = new ArrayList<>();
            String prev = "";
            for (JsonObject rd : readings) {
                JsonObject item = obj("pid", s(rd, "id"), "tpid", s(rd, "id"), "spid", s(rd, "id"), "title", indicatorName(type),
                        "time", s(rd, "checktime").replace('-', '/'), "indicator_trend", trend(prev, s(rd, "check_value")),
                        "data_sources", (int) d(s(rd, "data_sources")));
                if ("3".equals(type)) {
                    item.addProperty("systolic_index_value", d(s(rd, "systolic")));
                    item.addProperty("diastolic_index_value", d(s(rd, "diastolic")));
                } else {
                    item.addProperty("index_value", s(rd, "check_value"));
                }
                prev = s(rd, "check_value");
                x.add(item);
            }
            o.addProperty("pid", s(last, "id"));
            o.add("xitems", arr(x));
            return o;
        };
        on("ResidentApp/HealthMonitoringBloodChart", chart);
        on("ResidentApp/HealthMonitoringStandard", chart);
        on("ResidentApp/GetUserIndiData", r -> {
            List<JsonObject> l = new ArrayList<>();
            String start = r.get("start_time", "starttime", "begin_date", "start"), end = r.get("end_time", "endtime", "end_date", "end");
            for (JsonObject rd : newestFirst(readings(r, r.get("type", "indi_type")))) {
                String day = s(rd, "checktime").substring(0, 10);
                if (!start.isEmpty() && day.compareTo(start.substring(0, Math.min(10, start.length()))) < 0) continue;
                if (!end.isEmpty() && day.compareTo(end.substring(0, Math.min(10, end.length()))) > 0) continue;
                l.add(rd);
            }
            return listAnswer("items", l, r);
        });
        on("ResidentApp/MyDevice", r -> {
            List<JsonObject> l = mine("devices", r);
            return obj("device", arr(l), "total", l.size());
        });
        on("ResidentApp/BluetoothDevice", r -> {
            JsonObject u = user(r);
            JsonObject dev = fields(r);
            dev.addProperty("_owner", s(u, "_id"));
            dev.addProperty("id", id());
            dev.addProperty("bindtime", now());
            add("devices", dev);
            return new JsonObject();
        });
        on("ResidentApp/BloodChart", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject rd : readings(r, "3")) {
                l.add(obj("systolic_pressure", s(rd, "systolic"), "diastolic_pressure", s(rd, "diastolic"), "time", s(rd, "checktime")));
            }
            return obj("blood_chart", arr(l), "basic_data", standards("3"));
        });
        on("ResidentApp/GetUserKeyIndicators", r -> {
            String type = r.get("type").isEmpty() ? "1" : r.get("type");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject rd : readings(r, type)) l.add(obj("blood_sugar", s(rd, "check_value"), "time", s(rd, "checktime")));
            return obj("blood_glucose", arr(l), "basic_data", standards(type));
        });
        on("ResidentApp/GetUserMetrics", r -> {
            JsonObject u = user(r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : coll("indicator_types")) {
                l.add(obj("indi_id", s(t, "type"), "indi_name", s(t, "name"), "empi", s(u, "empi"), "doctor_id", r.get("doctor_id")));
            }
            return obj("UserMetrics", arr(l));
        });
        on("ResidentApp/HealthView", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject v : coll("health_views")) {
                if (r.get("item_type").isEmpty() || r.get("item_type").equals(s(v, "item_type"))) l.add(v);
            }
            return obj("HealthViewAll", arr(page(l, r)));
        });
        on("ResidentApp/HealthViewLink", r -> {
            JsonObject u = user(r);
            return obj("link_url", url() + "Views/EHR/EHR_Home.html?empi=" + s(u, "empi") + "&apptype=1&siteid=" + s(u, "register_site"));
        });
        on("ResidentApp/HealthHome", r -> {
            JsonObject u = userView(user(r));
            return obj("avatar", s(u, "avatar"), "name", s(u, "user_name"), "age", s(u, "age"), "gender", s(u, "gender"),
                    "year_report_url", url() + "Views/EHR/headlthReportList.html?empi=" + s(u, "empi") + "&siteid=" + s(u, "register_site"));
        });

        // I. health plans
        on("ResidentApp/UserHealthTasks", r -> {
            JsonObject o = new JsonObject();
            o.add("LatestIndicatorData", new JsonArray());
            o.add("UserHealthTasksList", arr(page(plans(r), r)));
            o.add("RecommendationPlan", recommendations(r));
            return o;
        });
        on("ResidentApp/RecommendationPlan", this::recommendations);
        on("ResidentApp/GenerateTemplatePlan", this::generatePlan);
        on("ResidentApp/CustomHealthPlanBySelf", this::customPlan);
        on("ResidentApp/CustomHealthPlanByDel", r -> {
            JsonObject plan = myPlan(r, r.get("id"));
            coll("plans").remove(plan);
            coll("plan_tasks").removeAll(where("plan_tasks", "task_pid", s(plan, "id")));
            return new JsonObject();
        });
        on("ResidentApp/DetailsUserPlanningItems", r -> {
            JsonObject plan = myPlan(r, r.get("business_id"));
            JsonArray a = new JsonArray();
            if (!r.get("datetime").isEmpty()) {
                a.add(dayItem(plan, day(r.get("datetime"))));
                return a;
            }
            for (String day : planDays(plan)) a.add(dayItem(plan, day));
            return a;
        });
        on("ResidentApp/AllHealthTaskProjec", r -> {
            String day = day(r.get("datetime"));
            JsonArray a = new JsonArray();
            for (JsonObject plan : plans(r)) {
                for (JsonObject t : where("plan_tasks", "task_pid", s(plan, "id"))) {
                    if (!day.isEmpty() && !s(t, "task_start_time").startsWith(day)) continue;
                    JsonObject x = t.deepCopy();
                    x.addProperty("task_name", s(plan, "task_title"));
                    x.addProperty("business_id", s(plan, "id"));
                    x.addProperty("empi", s(plan, "empi"));
                    x.addProperty("orgid", "");
                    x.addProperty("task_categ", s(plan, "task_type"));
                    x.addProperty("task_id", s(plan, "id"));
                    x.addProperty("task_sources", (int) d(s(plan, "task_sources")));
                    a.add(x);
                }
            }
            return a;
        });
        on("ResidentApp/ImplementaPlan", r -> {
            JsonObject t = find("plan_tasks", "task_detail_id", r.get("task_detail_id"));
            if (t == null || !s(myPlan(r, s(t, "task_pid")), "id").equals(s(t, "task_pid"))) throw new Fail("任务不存在");
            t.addProperty("task_state", "1");
            t.addProperty("execution_result_value", r.get("execution_result_value"));
            t.addProperty("task_execut_time", now());
            return new JsonObject();
        });
        on("ResidentApp/RisideHealthPlan", r -> {
            List<JsonObject> l = new ArrayList<>();
            String today = now().substring(0, 10);
            for (JsonObject plan : plans(r)) {
                for (JsonObject t : where("plan_tasks", "task_pid", s(plan, "id"))) {
                    if (!s(t, "task_start_time").startsWith(today)) continue;
                    l.add(obj("title", s(plan, "task_title"), "remark", s(t, "reminder_time") + " " + s(t, "detaile_task_name"),
                            "statename", "1".equals(s(t, "task_state")) ? "已完成" : "未完成"));
                }
            }
            int size = r.num("size", 7);
            return obj("items", arr(l.size() > size ? l.subList(0, size) : l));
        });

        // J. reports and interpretation tasks
        on("ResidentApp/AddRreport", r -> {
            JsonObject u = user(r);
            JsonObject x = fields(r);
            x.addProperty("_owner", s(u, "_id"));
            x.addProperty("id", id());
            x.addProperty("create_time", now());
            x.addProperty("create_year", now().substring(0, 4));
            x.addProperty("create_month", now().substring(5, 7));
            x.addProperty("task_status", "0");
            add("reports", x);
            return new JsonObject();
        });
        on("ResidentApp/SelectRreport", r -> reportAnswer(r, "reports"));
        on("ResidentApp/AddReleaseTask", r -> {
            JsonObject u = user(r);
            JsonObject x = fields(r);
            x.addProperty("_owner", s(u, "_id"));
            String id = id();
            x.addProperty("id", id);
            x.addProperty("task_id", id);
            x.addProperty("record_id", "");
            x.addProperty("create_time", now());
            x.addProperty("create_year", now().substring(0, 4));
            x.addProperty("create_month", now().substring(5, 7));
            double price = d(r.get("price", "task_price"));
            x.addProperty("price", price);
            if (!x.has("report_title")) x.addProperty("report_title", r.get("task_title"));
            // the states MissionDetailsActivity shows: 0 unpaid, 1 waiting, 2 in analysis, 3 analysed, 4 done
            x.addProperty("task_status", price > 0 ? "0" : "1");
            String orderNo = "";
            if (price > 0) orderNo = s(order(u, "2", "报告解读 " + r.get("title", "report_title", "task_title"), price, obj("task_id", id)), "orderno");
            x.addProperty("order_number", orderNo);
            add("missions", x);
            return obj("status", "1", "order_number", orderNo, "total_price", price);
        });
        on("ResidentApp/SelectTaskResolution", r -> reportAnswer(r, "missions"));
        on("ResidentApp/EditReleaseTask", r -> {
            JsonObject x = mine("missions", r).stream().filter(m -> r.get("task_id").equals(s(m, "task_id"))).findFirst().orElse(null);
            if (x == null) throw new Fail("任务不存在");
            double price = d(r.get("task_price"));
            x.addProperty("price", price);
            String orderNo = s(x, "order_number");
            if (price > 0 && find("orders", "orderno", orderNo) == null) {
                orderNo = s(order(user(r), "2", "报告解读 " + s(x, "report_title"), price, obj("task_id", s(x, "task_id"))), "orderno");
                x.addProperty("order_number", orderNo);
            }
            return obj("status", "1", "order_number", orderNo, "total_price", price);
        });
        on("ResidentApp/AnalysisCompleted", r -> {
            JsonObject x = mine("missions", r).stream().filter(m -> r.get("task_id").equals(s(m, "task_id"))).findFirst().orElse(null);
            if (x == null) throw new Fail("任务不存在");
            x.addProperty("task_status", "4");
            return new JsonObject();
        });

        // K. messages, evaluations, prescriptions
        on("ResidentApp/GetReIndexPush", r -> {
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject m : newestFirst(mine("messages", r))) {
                JsonObject g = groups.get(s(m, "sendtype"));
                if (g == null) {
                    g = obj("sendtype", s(m, "sendtype"), "title", s(m, "title"), "intro", s(m, "intro"), "sendtime", s(m, "sendtime"), "nums", 0);
                    groups.put(s(m, "sendtype"), g);
                }
                if ("2".equals(s(m, "state"))) g.addProperty("nums", g.get("nums").getAsInt() + 1);
            }
            return obj("items", arr(new ArrayList<>(groups.values())));
        });
        on("ResidentApp/GetPushListByType", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : newestFirst(mine("messages", r))) {
                if (r.get("sendtype").isEmpty() || r.get("sendtype").equals(s(m, "sendtype"))) l.add(m);
            }
            return listAnswer("items", l, r);
        });
        on("ResidentApp/GetPushListById", r -> myMessage(r));
        on("ResidentApp/ReadNotification", r -> {
            JsonObject m = myMessage(r);
            m.addProperty("state", r.num("state", 1));
            return new JsonObject();
        });
        on("ResidentApp/DeleteNotification", r -> {
            coll("messages").remove(myMessage(r));
            return new JsonObject();
        });
        on("PublicAPI/UpdateMessageStatus", r -> {
            for (JsonObject m : mine("messages", r)) {
                if ((r.get("push_type").isEmpty() || r.get("push_type").equals(s(m, "sendtype"))) && "2".equals(s(m, "state"))) m.addProperty("state", 1);
            }
            return new JsonObject();
        });
        on("ResidentApp/GetLables", r -> obj("items", arr(coll("labels"))));
        on("ResidentApp/GetAddMyCommentInfo", r -> {
            JsonObject doc = commentDoctor(r.get("commentid"));
            return obj("doctor", obj("name", s(doc, "doctor_name"), "org_name", s(doc, "org_name"), "img", s(doc, "doctor_photo")),
                    "lables", arr(coll("labels")));
        });
        on("ResidentApp/AddCommentInfo", r -> addComment(r));
        on("ResidentApp/AddDocumentComment", r -> addComment(r));
        on("ResidentApp/MyComment", r -> listAnswer("commentData", newestFirst(mine("comments", r)), r));
        on("ResidentApp/ApplyPrescription", r -> {
            JsonObject u = user(r);
            JsonObject member = memberByEmpi(u, r.get("member_empi"));
            String id = id();
            add("prescriptions", obj("_owner", s(u, "_id"), "pres_id", id, "pres_time", now(), "pres_status", "0",
                    "member_empi", s(member, "member_empi"), "member_name", s(member, "member_name"), "member_sex", s(member, "member_sex"),
                    "member_age", s(member, "member_age"), "member_id_card", s(member, "member_id_card"),
                    "member_relation", s(member, "member_relation"), "img_guid", r.get("img_guid")));
            return new JsonObject();
        });
        on("ResidentApp/SelcetMyPrescription", r -> obj("prescription", arr(newestFirst(mine("prescriptions", r)))));
        on("ResidentApp/SelcetMyPresDetails", r -> {
            JsonObject p = mine("prescriptions", r).stream().filter(x -> r.get("pres_id").equals(s(x, "pres_id"))).findFirst().orElse(null);
            if (p == null) throw new Fail("处方不存在");
            return obj("prescription", p, "imgdata", images(s(p, "img_guid"), "img_url"));
        });

        // L. complaints, feedback, addresses, sharing, IM, points, misc
        on("ResidentApp/Complaint", r -> {
            JsonObject u = user(r);
            JsonObject c = fields(r);
            c.addProperty("_owner", s(u, "_id"));
            c.addProperty("id", id());
            c.addProperty("complaint_time", now());
            c.addProperty("processing_status", 0);
            c.addProperty("processing_person", "");
            c.addProperty("processing_time", "");
            c.addProperty("processing_person_opinion", "");
            if (!c.has("complaints")) c.addProperty("complaints", r.get("content", "complaint_content"));
            if (!c.has("respondent_name")) c.addProperty("respondent_name", r.get("doctor_name"));
            if (!c.has("respondent_id")) c.addProperty("respondent_id", r.get("doctor_id"));
            if (!c.has("name")) c.addProperty("name", r.get("contactName", "contact_name"));
            add("complaints", c);
            return new JsonObject();
        });
        on("ResidentApp/SelectComplaint", r -> listAnswer("items", newestFirst(mine("complaints", r)), r));
        on("ResidentApp/Feedback", r -> {
            if (r.get("feedback_content").isEmpty()) throw new Fail("请输入反馈内容");
            JsonObject f = fields(r);
            f.addProperty("_owner", r.user == null ? "" : s(r.user, "_id"));
            f.addProperty("time", now());
            add("feedback", f);
            return new JsonObject();
        });
        on("ResidentApp/AddModifyMyAddress", r -> {
            JsonObject u = user(r);
            JsonObject a = find("addresses", "rowid", r.get("rowid", "id"));
            if (a == null || !s(u, "_id").equals(s(a, "_owner"))) {
                a = add("addresses", obj("_owner", s(u, "_id"), "rowid", id()));
                a.addProperty("id", s(a, "rowid"));
            }
            for (Map.Entry<String, JsonElement> e : fields(r).entrySet()) {
                if (!e.getKey().equals("rowid") && !e.getKey().equals("id")) a.add(e.getKey(), e.getValue());
            }
            if ("1".equals(s(a, "isdefault"))) {
                for (JsonObject other : mine("addresses", r)) if (other != a) other.addProperty("isdefault", "0");
            }
            return new JsonObject();
        });
        on("ResidentApp/SelectMyAddress", r -> {
            List<JsonObject> l = mine("addresses", r);
            return obj("items", arr(l), "myaddress", arr(l), "total", l.size());
        });
        on("ResidentApp/DelMyAddress", r -> {
            JsonObject a = find("addresses", "rowid", r.get("rowid"));
            if (a == null || !s(user(r), "_id").equals(s(a, "_owner"))) throw new Fail("地址不存在");
            coll("addresses").remove(a);
            return new JsonObject();
        });
        on("ResidentApp/GetShareSetting", r -> {
            JsonObject share = null;
            for (JsonObject x : coll("share_settings")) {
                if (r.get("type").equals(s(x, "type")) && (share == null || r.get("keyid").equals(s(x, "keyid")))) share = x;
            }
            if (share == null) throw new Fail("暂无分享内容");
            return obj("item", share);
        });
        Handler accept = r -> {
            JsonObject x = fields(r);
            x.addProperty("_owner", r.user == null ? "" : s(r.user, "_id"));
            x.addProperty("_path", r.path);
            x.addProperty("time", now());
            add("calls", x);
            return new JsonObject();
        };
        on("ResidentApp/AddShareItem", accept);
        on("PublicAPI/AddImFrend", accept);
        on("PublicAPI/DeleteImFrend", accept);
        on("PublicAPI/QuestionnaireResults", r -> {
            JsonObject x = fields(r);
            x.addProperty("_owner", r.user == null ? "" : s(r.user, "_id"));
            x.addProperty("time", now());
            add("questionnaires", x);
            return new JsonObject();
        });
        on("PublicAPI/GetUserHxInfo", r -> {
            JsonObject doc = find("doctors", "doctor_id", r.get("touserid"));
            if (doc == null) doc = find("doctors", "doctor_im_account", r.get("touserid"));
            return obj("im_account", s(doc, "im_account"));
        });
        on("PublicAPI/DoctorResidentAccountInformation", r -> {
            JsonObject u = user(r);
            return obj("pid", s(u, "person_id"), "name", s(u, "user_name"), "integral", u.get("integral").getAsInt(),
                    "total_integral", u.get("integral").getAsInt());
        });
        on("PublicAPI/GetIntegralRuleItems", r -> {
            JsonObject u = user(r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject rule : coll("integral_rules")) {
                JsonObject x = rule.deepCopy();
                int used = 0;
                for (JsonObject t : mine("trading_records", r)) if (s(rule, "scene_code").equals(s(t, "scene_code"))) used++;
                x.addProperty("use_num", used);
                l.add(x);
            }
            return listAnswer("items", l, r);
        });
        on("ResidentApp/ModuleGetIntegral", r -> {
            JsonObject u = user(r);
            JsonObject rule = find("integral_rules", "scene_code", r.get("scene_code"));
            if (rule == null) throw new Fail("积分场景不存在");
            int used = 0;
            for (JsonObject t : mine("trading_records", r)) if (s(rule, "scene_code").equals(s(t, "scene_code"))) used++;
            int add = used < (int) d(s(rule, "total_num")) ? (int) d(s(rule, "addnum")) : 0;
            int total = u.get("integral").getAsInt() + add;
            u.addProperty("integral", total);
            if (add > 0) {
                add("trading_records", obj("_owner", s(u, "_id"), "id", id(), "scene_code", s(rule, "scene_code"),
                        "trading_instructions", s(rule, "scene_name"), "transaction_volume", "+" + add, "transaction_time", now(),
                        "transaction_category", "2"));
            }
            return obj("addnum", String.valueOf(add), "integral", String.valueOf(total), "scene_code", s(rule, "scene_code"));
        });
        on("PublicAPI/IntegralChopstickTradingRecord", r -> listAnswer("items", newestFirst(mine("trading_records", r)), r));
        on("PublicAPI/MyCard", r -> {
            JsonObject u = user(r);
            return obj("type", r.get("type"), "name", s(u, "user_name"), "card_no", "2".equals(r.get("type")) ? s(u, "icard") : s(u, "personal_account_id"),
                    "empi", s(u, "empi"), "phone", s(u, "phone"), "gender", s(u, "gender"));
        });
        on("ResidentApp/CommunityDynamics", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : coll("community_dynamics")) {
                if (!r.get("orgid").isEmpty() && !r.get("orgid").equals(s(c, "org_id"))) continue;
                l.add(c);
            }
            return listAnswer("items", l, r);
        });
        on("ResidentApp/CommDynaDetail", r -> {
            JsonObject c = find("community_dynamics", "row_id", r.get("row_id"));
            if (c == null) throw new Fail("动态不存在");
            return c;
        });
    }

    // ------------------------------------------------------------------------------------------
    // handlers with more than a few lines

    private String saveFile(JsonObject u, String base64, Req r) {
        String fileId = "file" + id();
        add("files", obj("file_id", fileId, "_owner", s(u, "_id"), "_data", base64, "upload_type", r.get("upload_type"),
                "suffix_name", r.get("suffix_name"), "file_url", url() + "_files/" + fileId));
        return fileId;
    }

    private JsonArray images(String ids, String key) {
        JsonArray a = new JsonArray();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) a.add(obj(key, url() + "_files/" + id.trim()));
        }
        return a;
    }

    private JsonObject selfMember(JsonObject u) {
        userView(u);
        return obj("member_address", s(u, "address"), "member_empi", s(u, "empi"), "member_name", s(u, "user_name"),
                "member_sex", s(u, "gender"), "member_age", s(u, "age"), "member_id_card", s(u, "icard"), "family_ID", s(u, "family_id"),
                "member_relation", "本人", "member_mobile", s(u, "phone"), "member_siteid", s(u, "register_site"),
                "member_relation_id", "0", "member_state", "1", "member_pid", s(u, "person_id"));
    }

    private JsonObject memberByEmpi(JsonObject u, String empi) {
        if (empi.isEmpty() || empi.equals(s(u, "empi"))) return selfMember(u);
        JsonObject m = find("family", "member_empi", empi);
        return m != null ? m : selfMember(u);
    }

    private Object addFamily(Req r) throws Fail {
        JsonObject u = user(r);
        String name = r.get("FamilyMembersName"), icard = r.get("FamilyMembersIcard");
        if (name.isEmpty()) throw new Fail("请输入姓名");
        if (icard.length() != 18) throw new Fail("身份证号格式不正确");
        String family = r.get("familyid").isEmpty() ? s(u, "family_id") : r.get("familyid");
        JsonObject m = null;
        for (JsonObject x : where("family", "family_ID", family)) {
            if (icard.equals(s(x, "member_id_card"))) m = x;
        }
        if (m != null && !"2".equals(r.get("opertype"))) throw new Fail("该成员已添加");
        if (icard.equals(s(u, "icard"))) throw new Fail("不能添加本人");
        if (m == null) {
            String n = id();
            m = add("family", obj("_owner", s(u, "_id"), "member_empi", "E" + n, "member_pid", n, "family_ID", family, "member_state", "1"));
        }
        JsonObject rel = find("relationships", "id", r.get("Relationship"));
        m.addProperty("member_name", name);
        m.addProperty("member_id_card", icard);
        m.addProperty("member_age", r.get("FamilyMembersAge").isEmpty() ? age(icard, "") : r.get("FamilyMembersAge"));
        m.addProperty("member_sex", r.get("FamilyMembersSex"));
        m.addProperty("member_relation_id", r.get("Relationship"));
        m.addProperty("member_relation", rel == null ? r.get("Relationship") : s(rel, "name"));
        m.addProperty("member_mobile", r.get("FamilyMembersTel"));
        m.addProperty("member_address", r.get("FamilyMembersDiarea"));
        m.addProperty("member_siteid", s(u, "register_site"));
        return new JsonObject();
    }

    /** The division of this code and those above it, from the top level down. */
    private List<JsonObject> divisionPath(String code) {
        List<JsonObject> path = new ArrayList<>();
        JsonObject c = find("divisions", "coding_id", code);
        while (c != null && !path.contains(c)) {
            path.add(0, c);
            c = find("divisions", "coding_id", s(c, "parent_id"));
        }
        return path;
    }

    private JsonObject org(String id) throws Fail {
        JsonObject org = find("orgs", "orgid", id);
        if (org == null) throw new Fail("机构不存在");
        return org;
    }

    private static String trimCode(String code) {
        return code.replaceAll("0+$", "");
    }

    private int signCount(String doctorId) {
        int n = 0;
        for (JsonObject sign : where("signs", "doctor_id", doctorId)) if (sign.get("signstate").getAsInt() == 1) n++;
        return n;
    }

    /** HomeDataBean.DoctorInfoBean of a reference doctor, with the sign count from the store. */
    private JsonObject doctor(String id) throws Fail {
        JsonObject doc = find("doctors", "doctor_id", id);
        if (doc == null) throw new Fail("医生不存在");
        JsonObject x = doc.deepCopy();
        x.addProperty("sign_count", signCount(id));
        x.add("work_plan", workPlan(doc, "", 7));
        return x;
    }

    private JsonObject doctorIntr(JsonObject doc) {
        return obj("img", s(doc, "doctor_photo"), "doctor_name", s(doc, "doctor_name"), "number_sign", String.valueOf(signCount(s(doc, "doctor_id"))),
                "org_name", s(doc, "org_name"), "rated_star_rating", d(s(doc, "doctor_score")), "team_id", s(doc, "team_id"),
                "doctor_id", s(doc, "doctor_id"), "org_id", s(doc, "org_id"), "team_name", s(doc, "team_name"),
                "doctor_siteid", s(doc, "siteid"), "doctor_phone", s(doc, "doctor_mobile"));
    }

    /** Work plan days from the doctor's week template (reference "work_week": day 1-7 → interval). */
    private JsonArray workPlan(JsonObject doc, String from, int days) {
        JsonObject template = ref("work_plan_template");
        JsonObject week = doc.has("work_week") ? doc.getAsJsonObject("work_week") : template.getAsJsonObject("work_week");
        String[] names = {"", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
        Calendar c = Calendar.getInstance();
        if (!from.isEmpty()) {
            try {
                c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(from.replace('/', '-')));
            } catch (Exception ignored) {
            }
        }
        JsonArray a = new JsonArray();
        for (int i = 0; i < days; i++) {
            int dow = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
            String interval = week == null ? "-1" : s(week, String.valueOf(dow));
            if (interval.isEmpty()) interval = "-1";
            JsonObject day = obj("day_in_week", names[dow], "date", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime()),
                    "date_short", new SimpleDateFormat("MM-dd", Locale.ROOT).format(c.getTime()), "time_interval", interval);
            day.add("mor_times", "0".equals(interval) || "1".equals(interval) ? template.get("mor_times") : new JsonArray());
            day.add("aft_times", "0".equals(interval) || "2".equals(interval) ? template.get("aft_times") : new JsonArray());
            a.add(day);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return a;
    }

    private Object home(Req r) throws Fail {
        JsonObject u = r.user;
        JsonObject site = u != null ? u.getAsJsonObject("siteInfo") : site(r.get("siteid"));
        if (site == null) site = defaultSite();
        JsonObject o = new JsonObject();
        o.add("siteInfo", site);
        String doctorId = r.get("doctor_id");
        if (doctorId.isEmpty() && u != null) doctorId = s(u, "family_doctor_id");
        o.add("doctor_info", find("doctors", "doctor_id", doctorId) != null ? doctor(doctorId) : JsonNull.INSTANCE);
        List<JsonObject> ads = new ArrayList<>();
        for (JsonObject ad : coll("ads")) if (s(ad, "siteid").isEmpty() || s(ad, "siteid").equals(s(site, "id"))) ads.add(ad);
        o.add("advertising", arr(ads));
        List<JsonObject> dyn = new ArrayList<>();
        for (JsonObject c : coll("community_dynamics")) if (s(c, "siteid").isEmpty() || s(c, "siteid").equals(s(site, "id"))) dyn.add(c);
        o.add("CommDyna", arr(dyn));
        return o;
    }

    private JsonObject currentSign(JsonObject u) {
        JsonObject last = null;
        for (JsonObject sign : where("signs", "_owner", s(u, "_id"))) last = sign;
        return last == null ? new JsonObject() : last;
    }

    private static String birth(String icard) {
        return icard.length() == 18 ? icard.substring(6, 10) + "-" + icard.substring(10, 12) + "-" + icard.substring(12, 14) : "";
    }

    private Object signNow(Req r) throws Fail {
        JsonObject u = user(r);
        if (!"1".equals(s(u, "verified"))) throw new Fail("请先完成实名认证");
        JsonObject doc = doctor(r.get("doctor_id"));
        List<JsonObject> packs = where("packages", "orgid", r.get("org_id").isEmpty() ? s(doc, "org_id") : r.get("org_id"));
        JsonObject pack = packs.isEmpty() ? new JsonObject() : packs.get(0);
        JsonObject o = new JsonObject();
        o.add("Servicepack", obj("Service_Pack_ID", s(pack, "package_id"), "Service_Pack_Name", s(pack, "package_name")));
        o.add("Doctorintr", doctorIntr(doc));
        o.add("ResidentContract", obj("person_name", s(u, "name"), "person_idcard", s(u, "icard"), "person_phone", s(u, "phone"),
                "person_idcard_type", "身份证"));
        return o;
    }

    private Object userSign(Req r) throws Fail {
        JsonObject u = user(r);
        if (!"1".equals(s(u, "verified"))) throw new Fail("请先完成实名认证");
        if ("1".equals(s(u, "sign_status"))) throw new Fail("您已签约，无需重复签约");
        JsonObject doc = doctor(r.get("doctor_id"));
        String teamId = r.get("team_id").isEmpty() ? s(doc, "team_id") : r.get("team_id");
        JsonObject team = find("teams", "team_id", teamId);
        Calendar c = Calendar.getInstance();
        String begin = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
        c.add(Calendar.YEAR, 1);
        String end = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
        String signno = "QY" + id();
        JsonObject sign = obj("_owner", s(u, "_id"), "signno", signno, "signstate", 1, "signstate_name", "已签约",
                "empi", s(u, "empi"), "personid", s(u, "person_id"), "username", s(u, "user_name"), "cardno", s(u, "icard"),
                "cardtype", "身份证", "doctor_id", s(doc, "doctor_id"), "doctor_bid", s(doc, "doctor_id"), "doctor_name", s(doc, "doctor_name"),
                "team_id", teamId, "team_bid", teamId, "team_name", s(team, "team_name"), "org_id", s(doc, "org_id"),
                "org_bid", s(doc, "org_id"), "org_name", s(doc, "org_name"), "signtime", now(), "begintime", begin, "endtime", end,
                "siteid", s(u, "register_site"), "validdays", "365", "pro_url", url() + "_pages/agreement?signno=" + signno);
        JsonArray packs = new JsonArray();
        String pid = r.get("package_id", "Service_Pack_ID", "service_pack_id");
        for (JsonObject p : where("packages", "orgid", s(doc, "org_id"))) if (pid.isEmpty() || pid.contains(s(p, "package_id"))) packs.add(p);
        sign.add("_packages", packs);
        add("signs", sign);
        u.addProperty("sign_status", "1");
        u.addProperty("family_doctor_id", s(doc, "doctor_id"));
        u.addProperty("family_doctor_name", s(doc, "doctor_name"));
        u.addProperty("doctor_org_id", s(doc, "org_id"));
        u.addProperty("org_name", s(doc, "org_name"));
        u.addProperty("doctor_team_id", teamId);
        u.addProperty("doctor_im_account", s(doc, "doctor_im_account"));
        StringBuilder names = new StringBuilder();
        for (JsonElement p : packs) names.append(names.length() == 0 ? "" : ",").append(s(p.getAsJsonObject(), "package_name"));
        u.addProperty("names", names.toString());
        message(u, "2", "签约成功", "您已与" + s(doc, "doctor_name") + "医生签约", s(doc, "doctor_id"), "sign");
        return new JsonObject();
    }

    private JsonObject order(JsonObject u, String type, String title, double price, JsonObject extra) {
        String n = id();
        JsonObject o = obj("_owner", s(u, "_id"), "id", n, "orderno", "DD" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + n,
                "createtime", now(), "ordertitle", title, "pay_price", price, "total_price", price, "pay_state", "1",
                "order_state", "1", "order_type", type);
        for (Map.Entry<String, JsonElement> e : extra.entrySet()) if (!o.has(e.getKey())) o.add(e.getKey(), e.getValue());
        return add("orders", o);
    }

    private JsonObject myOrder(Req r) throws Fail {
        JsonObject u = user(r);
        for (JsonObject o : where("orders", "_owner", s(u, "_id"))) {
            if (r.get("orderno").equals(s(o, "orderno")) || r.get("orderid", "row_id").equals(s(o, "id"))) return o;
        }
        throw new Fail("订单不存在");
    }

    private JsonObject wxPay(String orderno) {
        // In WeChat Pay's app payment, prepayid comes from the unified-order call and sign is a
        // signature over the other fields. In this stub, prepayid is just the order number, and
        // appid, partnerid and sign are the fixed text "stub".
        return obj("appid", "stub", "partnerid", "stub", "prepayid", orderno, "package", "Sign=WXPay", "packageX", "Sign=WXPay",
                "noncestr", newToken().substring(0, 16), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "stub");
    }

    private Object buyServicePack(Req r) throws Fail {
        JsonObject u = user(r);
        double total = 0;
        List<String> names = new ArrayList<>();
        String items = r.get("purchase_item");
        if (items.startsWith("[")) {
            // each chosen package by its id; a custom package (package_id "-1", made of chosen items) carries its own price
            for (JsonElement e : new JsonParser().parse(items).getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject();
                String id = c.has("Service_Pack_ID") ? s(c, "Service_Pack_ID") : s(c, "package_id");
                JsonObject p = "-1".equals(id) ? c : find("packages", "package_id", id);
                if (p == null) continue;
                total += d(s(p, "price"));
                names.add(s(p, "package_name"));
            }
        }
        if (names.isEmpty()) throw new Fail("请选择服务包");
        JsonObject o = order(u, "4", "服务包 " + String.join(",", names), total, obj("org_id", r.get("org_id"), "doctor_id", r.get("doctor_id"),
                "purchase_item", items));
        return obj("status", "1", "order_number", s(o, "orderno"), "total_price", total);
    }

    private Object reservationForm(Req r) throws Fail {
        JsonObject u = user(r);
        JsonObject doc = doctor(r.get("doctor_id").isEmpty() ? s(u, "family_doctor_id") : r.get("doctor_id"));
        JsonObject org = find("orgs", "orgid", s(doc, "org_id"));
        JsonObject o = new JsonObject();
        o.add("doctor_info", obj("doctor_id", s(doc, "doctor_id"), "doctor_name", s(doc, "doctor_name"), "doctor_org", s(doc, "org_name"),
                "doctor_mobile", s(doc, "doctor_mobile"), "doctor_role", s(doc, "doctor_role"), "team_id", s(doc, "team_id"),
                "doctor_photo", s(doc, "doctor_photo"), "siteid", s(doc, "siteid"), "doctor_org_id", s(doc, "org_id"),
                "doctor_org_address", s(org, "orgaddress")));
        o.add("packages", arr(where("packages", "orgid", s(doc, "org_id"))));
        JsonObject address = null;
        for (JsonObject a : mine("addresses", r)) if (address == null || "1".equals(s(a, "isdefault"))) address = a;
        o.add("address", address == null ? JsonNull.INSTANCE : address);
        o.add("member", selfMember(u));
        JsonArray plans = new JsonArray();
        plans.add(obj("work_plan", workPlan(doc, "", 7)));
        o.add("work_plan", plans);
        return o;
    }

    private Object addReservation(Req r, String type) throws Fail {
        JsonObject u = user(r);
        JsonObject doc = doctor(r.get("r_doctorid"));
        if (r.get("r_time").isEmpty()) throw new Fail("请选择预约时间");
        for (JsonObject x : mine("reservations", r)) {
            int st = x.get("state").getAsInt();
            if ((st == 1 || st == 2) && r.get("r_time").equals(s(x, "r_time")) && s(doc, "doctor_id").equals(s(x, "r_doctorid"))
                    && r.get("t_idcard").equals(s(x, "t_idcard"))) {
                throw new Fail("该时段已预约，请勿重复预约");
            }
        }
        double price = 0;
        String itemName = "", priceRemark = "";
        JsonObject pack = find("packages", "package_id", r.get("serveritem"));
        if (r.get("serveritem").startsWith("[")) {
            // the chosen package items as JSON: [{"item_name":..,"price":..}, ...]
            for (JsonElement e : new JsonParser().parse(r.get("serveritem")).getAsJsonArray()) {
                price += d(s(e.getAsJsonObject(), "price"));
                itemName += (itemName.isEmpty() ? "" : "，") + s(e.getAsJsonObject(), "item_name");
            }
        } else if (pack != null) {
            price = d(s(pack, "price"));
            itemName = s(pack, "package_name");
        } else {
            JsonObject fees = ref("reservation_fees");
            price = d(s(fees, type));
            itemName = s(ref("reservation_names"), type);
        }
        if (price > 0) priceRemark = "需在线支付";
        JsonObject x = fields(r);
        String id = id();
        x.addProperty("_owner", s(u, "_id"));
        x.addProperty("id", id);
        x.addProperty("reservationtype", type);
        x.addProperty("state", price > 0 ? 1 : 2);
        x.addProperty("price", price);
        x.addProperty("isff", price > 0 ? "1" : "0");
        x.addProperty("priceremark", priceRemark);
        x.addProperty("doctorimg", s(doc, "doctor_photo"));
        x.addProperty("endday", r.get("r_time").length() >= 10 ? r.get("r_time").substring(0, 10) : r.get("r_time"));
        x.addProperty("createtime", now());
        x.add("detailitems", obj("item_name", itemName, "isff", price > 0 ? "1" : "0", "price", price, "priceremark", priceRemark));
        String orderNo = "";
        if (price > 0) orderNo = s(order(u, "1", itemName + " " + s(doc, "doctor_name"), price, obj("reservation_id", id)), "orderno");
        x.addProperty("orderno", orderNo);
        add("reservations", x);
        message(u, "2", "预约提交成功", s(doc, "doctor_name") + " " + r.get("r_time"), s(doc, "doctor_id"), "reservation");
        return obj("item", obj("id", id, "state", price > 0 ? "1" : "2", "price", price, "orderno", orderNo));
    }

    private JsonObject myReservation(Req r) throws Fail {
        for (JsonObject x : mine("reservations", r)) if (r.get("id").equals(s(x, "id"))) return x;
        throw new Fail("预约不存在");
    }

    private JsonObject addReading(Req r, String type, String value) throws Fail {
        JsonObject u = user(r);
        if (type.isEmpty() || value.isEmpty() || "/".equals(value)) throw new Fail("请输入测量值");
        String time = r.get("time", "checktime", "check_time", "measure_time");
        if (time.isEmpty()) time = now();
        if (time.length() == 16) time = time + ":00";
        JsonObject x = obj("_owner", s(u, "_id"), "id", id(), "empi", s(u, "empi"), "pid", s(u, "person_id"), "indi_type", type,
                "check_value", value, "checktime", time.replace('/', '-'), "period", r.get("period", "periodCode", "time_period"),
                "data_sources", r.get("data_sources").isEmpty() ? "1" : r.get("data_sources"), "device_id", r.get("device_id"),
                "personal_id", s(u, "person_id"), "the_site", s(u, "register_site"), "indi_resource", r.get("data_sources").isEmpty() ? "1" : r.get("data_sources"),
                "imgurl", "", "intro", "");
        x.addProperty("check_year", s(x, "checktime").substring(0, 4));
        x.addProperty("check_month", s(x, "checktime").substring(5, 7));
        add("readings", x);
        return x;
    }

    private List<JsonObject> readings(Req r, String type) throws Fail {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : mine("readings", r)) if (type.isEmpty() || type.equals(s(x, "indi_type"))) l.add(x);
        l.sort((a, b) -> s(a, "checktime").compareTo(s(b, "checktime")));
        return l;
    }

    private static String trend(String prev, String value) {
        if (prev.isEmpty()) return "0";
        double a = d(prev.split("/")[0]), b = d(value.split("/")[0]);
        return b > a ? "1" : b < a ? "-1" : "0";
    }

    private String indicatorName(String type) {
        return s(find("indicator_types", "type", type), "name");
    }

    private JsonArray standards(String type) {
        JsonObject st = find("indicator_types", "type", type);
        return st != null && st.has("basic_data") ? st.getAsJsonArray("basic_data") : new JsonArray();
    }

    private Object latest(Req r) throws Fail {
        JsonObject u = user(r);
        List<JsonObject> latest = new ArrayList<>();
        for (JsonObject t : coll("indicator_types")) {
            List<JsonObject> l = readings(r, s(t, "type"));
            if (l.isEmpty()) continue;
            JsonObject last = l.get(l.size() - 1);
            // blood pressure goes out as two indicators, as the app reads them: 3 = systolic, 4 = diastolic
            boolean bp = "3".equals(s(t, "type"));
            latest.add(obj("data_sources", s(last, "data_sources"), "empi", s(u, "empi"), "pid", s(u, "person_id"),
                    "recent_parameter_time", s(last, "checktime"), "recent_parameter_title", s(t, "name"),
                    "recent_parameter_value", bp ? s(last, "systolic") : s(last, "check_value"), "type", s(t, "type")));
            if (bp) {
                latest.add(obj("data_sources", s(last, "data_sources"), "empi", s(u, "empi"), "pid", s(u, "person_id"),
                        "recent_parameter_time", s(last, "checktime"), "recent_parameter_title", s(t, "name"),
                        "recent_parameter_value", s(last, "diastolic"), "type", "4"));
            }
        }
        JsonObject o = new JsonObject();
        o.add("LatestIndicatorData", arr(latest));
        o.add("UserHealthTasksList", arr(plans(r)));
        o.add("RecommendationPlan", recommendations(r));
        return o;
    }

    private List<JsonObject> plans(Req r) throws Fail {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : newestFirst(mine("plans", r))) {
            JsonArray seven = new JsonArray();
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, -6);
            for (int i = 0; i < 7; i++) {
                seven.add(dayItem(p, new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime())));
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
            p.add("sevendays", seven);
            p.addProperty("task_state", planState(p));
            l.add(p);
        }
        return l;
    }

    /** The app's plan states from the dates against today: 0 not started, 1 running, 2 ended with every task done, 3 ended with some not. */
    private String planState(JsonObject plan) {
        String today = now().substring(0, 10);
        if (today.compareTo(s(plan, "task_start_time").substring(0, 10)) < 0) return "0";
        if (today.compareTo(s(plan, "task_end_time").substring(0, 10)) <= 0) return "1";
        for (JsonObject t : where("plan_tasks", "task_pid", s(plan, "id"))) if (!"1".equals(s(t, "task_state"))) return "3";
        return "2";
    }

    private List<String> planDays(JsonObject plan) {
        List<String> days = new ArrayList<>();
        for (JsonObject t : where("plan_tasks", "task_pid", s(plan, "id"))) {
            String day = s(t, "task_start_time").substring(0, 10);
            if (!days.contains(day)) days.add(day);
        }
        return days;
    }

    /** HealthPlanDetailItems / SevenDays: one plan's tasks of one day with their counts. */
    private JsonObject dayItem(JsonObject plan, String day) {
        List<JsonObject> tasks = new ArrayList<>();
        for (JsonObject t : where("plan_tasks", "task_pid", s(plan, "id"))) {
            if (s(t, "task_start_time").startsWith(day)) tasks.add(t);
        }
        int executed = 0, missed = 0, open = 0;
        String today = now().substring(0, 10);
        for (JsonObject t : tasks) {
            if ("1".equals(s(t, "task_state"))) executed++;
            else if (day.compareTo(today) < 0) missed++;
            else open++;
        }
        JsonObject item = obj("empi", s(plan, "empi"), "executed", executed, "missed", missed, "unexecuted", open,
                "pid", s(plan, "id"), "siteid", s(plan, "siteid"), "task_categ", s(plan, "task_type"),
                "task_name", s(plan, "task_title"), "task_sources", (int) d(s(plan, "task_sources")), "task_time", day + " 00:00:00");
        item.add("item_detaile", arr(tasks));
        return item;
    }

    private JsonObject myPlan(Req r, String id) throws Fail {
        for (JsonObject p : mine("plans", r)) if (id.equals(s(p, "id"))) return p;
        throw new Fail("计划不存在");
    }

    private static String day(String datetime) {
        if (datetime.isEmpty()) return "";
        String[] parts = datetime.trim().split("[-/ ]");
        if (parts.length < 3) return datetime;
        return String.format(Locale.ROOT, "%s-%02d-%02d", parts[0], Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }

    private JsonArray recommendations(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject rec : coll("recommendation_plans")) {
            JsonObject x = rec.deepCopy();
            x.remove("tasks");
            boolean added = false;
            if (r.user != null) {
                for (JsonObject p : where("plans", "_owner", s(r.user, "_id"))) if (s(rec, "id").equals(s(p, "business_id"))) added = true;
            }
            x.addProperty("added", added);
            x.addProperty("is_add", added);
            x.addProperty("plan_state", added ? "1" : "0");
            a.add(x);
        }
        return a;
    }

    private Object generatePlan(Req r) throws Fail {
        JsonObject u = user(r);
        JsonObject rec = find("recommendation_plans", "id", r.get("business_id"));
        if (rec == null) throw new Fail("计划不存在");
        for (JsonObject p : mine("plans", r)) if (s(rec, "id").equals(s(p, "business_id"))) throw new Fail("该计划已添加");
        int days = (int) d(s(rec, "plan_day"));
        Calendar c = Calendar.getInstance();
        String start = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
        c.add(Calendar.DAY_OF_MONTH, Math.max(0, days - 1));
        String end = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
        JsonObject plan = newPlan(u, s(rec, "plan_title"), s(rec, "task_type"), start, end, s(rec, "plan_descr"), "1");
        plan.addProperty("business_id", s(rec, "id"));
        JsonArray tasks = rec.has("tasks") ? rec.getAsJsonArray("tasks") : new JsonArray();
        makeTasks(plan, tasks);
        return new JsonObject();
    }

    private JsonObject newPlan(JsonObject u, String title, String type, String start, String end, String descr, String sources) {
        return add("plans", obj("_owner", s(u, "_id"), "id", id(), "empi", s(u, "empi"), "personal_id", (int) d(s(u, "person_id")),
                "siteid", s(u, "register_site"), "task_title", title, "task_type", type, "task_start_time", start + " 00:00:00", "task_end_time", end + " 23:59:59",
                "task_descr", descr, "task_state", "0", "task_sources", sources, "busin_type", sources, "reminder_frequency", "",
                "frequency_reminders", "", "items", null));
    }

    /** One task per item and day of the plan (items: {reminder_time, execute_project, task_target, ...}). */
    /** "HH:mm" of a reminder given as "HH:mm", "yyyy/MM/dd HH:mm" or "yyyy-MM-dd HH:mm:ss". */
    private static String hm(String reminder) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d{1,2}):(\\d{2})").matcher(reminder);
        return m.find() ? String.format(Locale.ROOT, "%02d:%s", Integer.parseInt(m.group(1)), m.group(2)) : "08:00";
    }

    private void makeTasks(JsonObject plan, JsonArray given) {
        JsonArray items = new JsonArray();
        String first = s(plan, "task_start_time").substring(0, 10);
        for (JsonElement e : given) {
            JsonObject it = e.getAsJsonObject();
            // the app reads every time as "yyyy-MM-dd HH:mm:ss" (reminders, calendar hours)
            items.add(obj("id", id(), "reminder_time", first + " " + hm(s(it, "reminder_time")) + ":00", "task_pid", s(plan, "id"),
                    "task_target", s(it, "task_target"), "task_target_unit", s(it, "task_target_unit"),
                    "time_slot", s(it, "time_slot").isEmpty() ? s(it, "reminder_time") : s(it, "time_slot"),
                    "execute_project", s(it, "execute_project").isEmpty() ? s(plan, "task_title") : s(it, "execute_project")));
        }
        plan.add("itemDetl", items);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(f.parse(s(plan, "task_start_time").substring(0, 10)));
            Date end = f.parse(s(plan, "task_end_time").substring(0, 10));
            for (int i = 0; i < 366 && !c.getTime().after(end); i++) {
                String day = f.format(c.getTime());
                for (JsonElement e : items) {
                    JsonObject it = e.getAsJsonObject();
                    String name = s(it, "execute_project");
                    String taskId = id();
                    add("plan_tasks", obj("id", taskId, "task_detail_id", taskId, "task_pid", s(plan, "id"), "detaile_task_name", name,
                            "execution_result_value", "", "reminder_time", day + " " + hm(s(it, "reminder_time")) + ":00", "siteid", s(plan, "siteid"),
                            "task_descr", s(plan, "task_descr"), "task_start_time", day + " " + hm(s(it, "reminder_time")) + ":00",
                            "task_end_time", day + " 23:59:59", "task_execut_time", "", "task_state", "0"));
                }
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
        } catch (Exception ignored) {
        }
    }

    private Object customPlan(Req r) throws Fail {
        JsonObject u = user(r);
        if (r.get("task_title").isEmpty()) throw new Fail("请输入计划名称");
        JsonObject plan = newPlan(u, r.get("task_title"), r.get("task_type"), day(r.get("task_start_time")),
                day(r.get("task_end_time")), r.get("task_descr"), "2");
        plan.addProperty("reminder_frequency", r.get("reminder_frequency"));
        plan.addProperty("frequency_reminders", r.get("frequency_reminders"));
        JsonArray items = new JsonArray();
        try {
            JsonElement e = new JsonParser().parse(r.get("items"));
            if (e.isJsonArray()) items = e.getAsJsonArray();
        } catch (RuntimeException ignored) {
        }
        if (items.size() == 0) items.add(obj("reminder_time", "08:00", "execute_project", r.get("task_title")));
        makeTasks(plan, items);
        return obj("id", s(plan, "id"));
    }

    private Object reportAnswer(Req r, String coll) throws Fail {
        String id = r.get("id", "task_id", "report_id");
        if (!id.isEmpty()) {
            for (JsonObject x : mine(coll, r)) {
                if (id.equals(s(x, "id"))) {
                    JsonObject p = x.deepCopy();
                    p.addProperty("report_type", s(x, "report_type"));
                    JsonObject member = memberByEmpi(user(r), s(x, "member_empi"));
                    p.addProperty("own_name", s(member, "member_name"));
                    p.addProperty("social_rela", s(member, "member_relation"));
                    p.addProperty("own_age", s(member, "member_age"));
                    p.addProperty("id_card", s(member, "member_id_card"));
                    p.addProperty("own_gender", s(member, "member_sex"));
                    p.addProperty("parse_content", s(x, "parse_content"));
                    String imgs = !s(x, "task_imgGUID").isEmpty() ? s(x, "task_imgGUID") : !s(x, "report_guid").isEmpty() ? s(x, "report_guid")
                            : s(x, "img_guid").isEmpty() ? s(x, "imgids") : s(x, "img_guid");
                    return obj("id", id, "prescription", p, "imgdata", images(imgs, "Img"));
                }
            }
            throw new Fail("记录不存在");
        }
        return listAnswer("row_data", newestFirst(mine(coll, r)), r);
    }

    private void message(JsonObject u, String sendtype, String title, String intro, String keystr, String keytype) {
        String id = id();
        add("messages", obj("_owner", s(u, "_id"), "id", id, "sendtype", sendtype, "state", 2, "sendtime", now(), "title", title,
                "intro", intro, "imgurl", "", "type", (int) d(sendtype), "keystr", keystr, "keytype", keytype,
                "datajson", obj("noti_id", id).toString()));
    }

    private JsonObject myMessage(Req r) throws Fail {
        for (JsonObject m : mine("messages", r)) if (r.get("id").equals(s(m, "id"))) return m;
        throw new Fail("消息不存在");
    }

    private JsonObject commentDoctor(String commentId) throws Fail {
        JsonObject doc = find("doctors", "doctor_id", commentId);
        if (doc == null) {
            JsonObject x = find("reservations", "id", commentId);
            doc = find("doctors", "doctor_id", s(x, "r_doctorid"));
        }
        if (doc == null) throw new Fail("评价对象不存在");
        return doc;
    }

    private Object addComment(Req r) throws Fail {
        JsonObject u = user(r);
        JsonObject doc = commentDoctor(r.get("commentid"));
        if (r.num("grade", 0) <= 0) throw new Fail("请评分");
        JsonObject note = find("messages", "id", r.get("notificationid"));
        if (note != null) note.addProperty("state", 4);
        add("comments", obj("_owner", s(u, "_id"), "id", id(), "doctor_id", s(doc, "doctor_id"), "comment_doctor", s(doc, "doctor_name"),
                "doctor_org", s(doc, "org_name"), "name", s(u, "user_name"), "release_interval", now(), "title", s(note, "title"),
                "state", 2, "rated_content", r.get("content"), "rated_star_rating", r.num("grade", 0), "img", s(doc, "doctor_photo"),
                "lableids", r.get("lableids")));
        return new JsonObject();
    }

    // ------------------------------------------------------------------------------------------
    // Youtu ID-card OCR (the app's FactoryInters.youTu_OCR_card, an outside service)

    /**
     * The Youtu answer, not enveloped: the card of the setting chopsticks.ocr.idcard (the JSON the
     * Baidu OCR stand-in reads: name, gender, idNumber) as errorcode 0, name, sex and id; without
     * the setting, errorcode -7001 (no card found).
     */
    static JsonObject youtuIdCard() {
        JsonElement card = new JsonParser().parse(System.getProperty("chopsticks.ocr.idcard", ""));
        if (!card.isJsonObject()) return obj("errorcode", -7001, "errormsg", "no ID card result set in chopsticks.ocr.idcard");
        JsonObject c = card.getAsJsonObject();
        return obj("errorcode", 0, "errormsg", "OK", "name", s(c, "name"), "sex", s(c, "gender"), "id", s(c, "idNumber"));
    }

    // ------------------------------------------------------------------------------------------
    // web pages

    private String page(String path, Map<String, String> q) {
        String key = path.toLowerCase(Locale.ROOT);
        JsonObject pages = ref("pages");
        JsonObject def = null;
        for (Map.Entry<String, JsonElement> e : pages.entrySet()) {
            if (e.getKey().toLowerCase(Locale.ROOT).equals(key)) def = e.getValue().getAsJsonObject();
        }
        if (def == null) return null;
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(esc(s(def, "title"))).append("</title></head><body><h1>").append(esc(s(def, "title"))).append("</h1>");
        if (def.has("paragraphs")) {
            for (JsonElement p : def.getAsJsonArray("paragraphs")) sb.append("<p>").append(esc(p.getAsString())).append("</p>");
        }
        String list = s(def, "list");
        if (!list.isEmpty()) {
            JsonObject u = find("users", "empi", q.containsKey("empi") ? q.get("empi") : q.get("EMPI"));
            if (u == null) u = find("users", "token", q.get("token"));
            sb.append("<ul>");
            if (u != null) {
                for (JsonObject x : where(list, "_owner", s(u, "_id"))) {
                    sb.append("<li>");
                    for (String f : s(def, "fields").split(",")) sb.append(esc(s(x, f))).append(' ');
                    sb.append("</li>");
                }
            }
            sb.append("</ul>");
        }
        return sb.append("</body></html>").toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
