// Stands in for the app's backend (manage.RetrofitService at manage.Constant.SERVER_URL): an in-process HTTP
// server on a loopback port that answers {status, msg, data} (status 1 = ok) and keeps what each user posts.
// Course, chapter, version, firmware and file content come from server-data.json beside this class.
package com.sellelia.eldly.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ServerStandIn {

    /** The system property manage.Constant.SERVER_URL reads. */
    public static final String PROPERTY = "eldly.server.url";

    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();     // phone -> last code sent
    private final Map<String, JsonObject> users = new HashMap<>(); // phone -> what the server holds
    private final Map<String, String> tokens = new HashMap<>();    // token -> phone
    private int lastId;
    private JsonObject content;
    private HttpServer server;

    /**
     * Starts serving and points the property at this server. Constant reads the property once, so a
     * server started after an earlier one in the same JVM reuses that one's port.
     */
    public ServerStandIn start() throws IOException {
        String earlier = System.getProperty(PROPERTY, "");
        int port = earlier.startsWith("http://127.0.0.1:") ? URI.create(earlier).getPort() : 0;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty(PROPERTY, baseUrl());
        InputStream in = ServerStandIn.class.getResourceAsStream("server-data.json");
        String data = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                : Files.readString(Paths.get("stubs/host/com/sellelia/eldly/host/server-data.json"));
        content = JsonParser.parseString(data.replace("${base}", baseUrl())).getAsJsonObject();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** Ends with "/", as Retrofit wants. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /**
     * A copy of what the server holds for the user of this token (with or without "Bearer "): phone,
     * profile, brain, toy {sn, uuid}, and one array per posting endpoint (addTrain, addGame, cognitionAdd,
     * addAssess, addDiary), each row as posted plus id and created_at. Null for an unknown token.
     */
    public synchronized JsonObject stored(String token) {
        JsonObject user = user(token);
        return user == null ? null : user.deepCopy();
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] out;
        int code = 200;
        String type = "application/json; charset=utf-8";
        JsonElement file = path.startsWith("files/") ? content.getAsJsonObject("files").get(path.substring(6)) : null;
        if (file != null) {
            out = Base64.getDecoder().decode(file.getAsString());
            type = path.endsWith(".mp3") ? "audio/mpeg" : "application/octet-stream";
        } else {
            JsonObject reply = answer(path, params(ex), ex.getRequestHeaders().getFirst("Authorization"));
            if (reply == null) {
                code = 404;
                reply = reply(0, "接口不存在", new JsonObject());
            }
            out = reply.toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private JsonObject answer(String path, JsonObject in, String auth) {
        if (path.equals("api/sms")) {
            String phone = str(in, "phone");
            if (phone.isEmpty()) {
                return reply(0, "请输入手机号", new JsonObject());
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, code);
            System.out.println("ServerStandIn: 验证码 " + phone + " " + code);
            return ok(new JsonObject());
        }
        if (path.equals("api/login")) {
            String phone = str(in, "phone");
            if (!str(in, "code").equals(codes.get(phone))) {
                return reply(0, "验证码错误", new JsonObject());
            }
            boolean isNew = !users.containsKey(phone);
            if (isNew) {
                JsonObject user = new JsonObject();
                user.addProperty("phone", phone);
                user.add("profile", new JsonObject());
                user.addProperty("brain", "");
                user.add("toy", object("sn", "", "uuid", ""));
                users.put(phone, user);
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, phone);
            return ok(object("token", token, "is_new_user", isNew ? 1 : 0));
        }
        JsonObject user = user(auth);
        if (user == null) {
            return path.startsWith("api/") ? reply(0, "请先登录", new JsonObject()) : null;
        }
        switch (path) {
            case "api/v1/edit":
                in.entrySet().forEach(e -> user.getAsJsonObject("profile").add(e.getKey(), e.getValue()));
                return ok(new JsonObject());
            case "api/v1/mine": {
                JsonObject profile = user.getAsJsonObject("profile");
                return ok(object("nick_name", str(profile, "nick_name"), "sex", (int) num(profile, "sex"),
                        "birthday", (long) num(profile, "birthday")));
            }
            case "api/v1/addDevice": {
                String sn = str(in, "sn");
                String tail = sn.substring(Math.max(0, sn.length() - 10));
                if (tail.contains("AI")) {
                    user.addProperty("brain", sn);
                } else if (tail.contains("SW")) {
                    user.add("toy", object("sn", sn, "uuid", String.format("%010X", Integer.toUnsignedLong(sn.hashCode()))));
                } else {
                    return reply(0, "设备码无效", new JsonObject());
                }
                return ok(new JsonObject());
            }
            case "api/v1/home": {
                JsonArray courses = new JsonArray();
                for (JsonElement e : content.getAsJsonArray("courses")) {
                    JsonObject c = e.getAsJsonObject();
                    courses.add(object("id", c.get("id"), "name", c.get("name"), "img_url", c.get("img_url"),
                            "num", c.getAsJsonArray("music_list").size()));
                }
                return ok(object("brain", user.get("brain"), "toy", user.get("toy"), "course", courses));
            }
            case "api/v1/version": {
                JsonObject app = content.getAsJsonObject("app").deepCopy();
                app.addProperty("upgrade", newer(str(app, "version"), str(in, "version")) ? 1 : 0);
                return ok(app);
            }
            case "api/v1/firmware": {
                if (str(user, "brain").isEmpty()) {
                    return reply(0, "未绑定脑机", new JsonObject());
                }
                JsonObject firmware = content.getAsJsonObject("firmware").deepCopy();
                String installed = user.has("ring_version") ? str(user, "ring_version") : str(firmware, "installed");
                firmware.remove("installed");
                firmware.addProperty("is_upgrade", newer(str(firmware, "version"), installed) ? 1 : 0);
                return ok(firmware);
            }
            case "api/v1/upgrade":
                user.addProperty("ring_version", str(in, "software_version"));
                return ok(new JsonObject());
            case "api/v1/details":
                for (JsonElement c : content.getAsJsonArray("courses")) {
                    if (str(c.getAsJsonObject(), "id").equals(str(in, "course_id"))) {
                        return ok(c);
                    }
                }
                return reply(0, "课程不存在", new JsonObject());
            case "api/v1/chapterLists": {
                JsonElement pages = content.getAsJsonObject("chapters").get(str(in, "id"));
                return pages == null ? reply(0, "章节不存在", new JsonObject()) : ok(pages);
            }
            case "api/v1/addTrain":
            case "api/v1/addGame":
                return ok(object("id", keep(user, path.substring(7), in).get("id")));
            case "api/v1/addDiary":
                keep(user, "addDiary", in);
                return ok(new JsonObject());
            case "api/v1/cognitionAdd":
                return ok(object("time", keep(user, "cognitionAdd", in).get("created_at")));
            case "api/v1/cognitionLists": {
                JsonArray lists = new JsonArray();
                for (JsonObject r : rows(user, "cognitionAdd", "type", str(in, "type"))) {
                    lists.add(object("score", (int) num(r, "score"), "created_at", r.get("created_at")));
                }
                return ok(object("lists", lists));
            }
            case "api/v1/addAssess":
                return addAssess(user, in);
            case "api/v1/assessList": {
                JsonArray list = new JsonArray();
                JsonArray chart = new JsonArray();
                Set<String> days = new HashSet<>();
                for (JsonObject r : rows(user, "addAssess", "type", str(in, "type"))) {
                    list.add(object("score", r.get("score"), "assess_content", r.get("assess_content"),
                            "statement", r.get("statement"), "created_at", r.get("created_at")));
                    days.add(str(r, "created_at").substring(0, 10));
                }
                for (int i = list.size() - 1; i >= 0; i--) {
                    chart.add(list.get(i).getAsJsonObject().get("score"));
                }
                return ok(object("days", days.size(), "line_chart", chart, "list", list));
            }
            case "api/v1/bestScore": {
                int level = 1;
                int score = 0;
                for (JsonObject r : rows(user, "addGame", "game_type", str(in, "game_type"))) {
                    level = Math.max(level, (int) num(r, "level"));
                    score = Math.max(score, (int) num(r, "score"));
                }
                return ok(object("best_level", level, "best_score", score));
            }
            case "api/v1/trainLists":
                return trainLists(user);
            default:
                return null;
        }
    }

    /** Scores the answers (the page's own score when it sends one, else the sum of the numeric answers). */
    private JsonObject addAssess(JsonObject user, JsonObject in) {
        JsonElement bands = content.getAsJsonObject("assess").get(str(in, "type"));
        if (bands == null || !in.has("details") || !in.get("details").isJsonObject()) {
            return reply(0, "评估内容无效", new JsonObject());
        }
        JsonObject details = in.getAsJsonObject("details");
        int score = 0;
        if (details.has("score")) {
            score = (int) num(details, "score");
        } else {
            for (Map.Entry<String, JsonElement> e : details.entrySet()) {
                if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isNumber()) {
                    score += e.getValue().getAsInt();
                }
            }
        }
        JsonObject band = null;
        for (JsonElement b : bands.getAsJsonArray()) {
            if (band == null && score <= num(b.getAsJsonObject(), "max")) {
                band = b.getAsJsonObject();
            }
        }
        in.addProperty("score", score);
        in.add("assess_content", band.get("content"));
        in.add("statement", band.get("statement"));
        JsonObject row = keep(user, "addAssess", in);
        return ok(object("score", score, "created_at", row.get("created_at"), "assess_content", row.get("assess_content"),
                "statement", row.get("statement")));
    }

    /** Neuro-feedback (type 1) and mindfulness (type 2) sessions scored by their mean line, games, best scores. */
    private JsonObject trainLists(JsonObject user) {
        JsonArray nerve = new JsonArray();
        JsonArray mindful = new JsonArray();
        JsonArray game = new JsonArray();
        int maxFocus = 0;
        int maxRelax = 0;
        for (JsonObject r : rows(user, "addTrain", null, null)) {
            if (str(r, "type").equals("1")) {
                int focus = mean(str(r, "line"));
                maxFocus = Math.max(maxFocus, focus);
                JsonElement name = content.getAsJsonObject("trains").get(str(r, "game_type"));
                nerve.add(object("id", r.get("id"), "name", name, "focus_score", focus, "created_at", r.get("created_at")));
            } else {
                int relax = mean(str(r, "relax_line"));
                maxRelax = Math.max(maxRelax, relax);
                mindful.add(object("id", r.get("id"), "name", sectionName(str(r, "section_id")), "relax_score", relax,
                        "created_at", r.get("created_at")));
            }
        }
        int[] best = new int[7];
        for (JsonObject r : rows(user, "addGame", null, null)) {
            int t = (int) num(r, "game_type");
            best[t] = Math.max(best[t], (int) num(r, "score"));
            game.add(object("id", r.get("id"), "name", content.getAsJsonObject("games").get(str(r, "game_type")),
                    "score", (int) num(r, "score"), "created_at", r.get("created_at")));
        }
        JsonObject bestScore = new JsonObject();
        for (int t = 1; t <= 6; t++) {
            bestScore.addProperty("" + t, best[t]);
        }
        return ok(object("best_score", bestScore, "max_score", object("focus_score", "" + maxFocus, "relax_score", "" + maxRelax),
                "nerve", nerve, "mindful", mindful, "game", game));
    }

    private String sectionName(String id) {
        for (JsonElement c : content.getAsJsonArray("courses")) {
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray("music_list")) {
                if (str(s.getAsJsonObject(), "id").equals(id)) {
                    return str(s.getAsJsonObject(), "name");
                }
            }
        }
        return "正念训练";
    }

    /** Appends the posted row to the user's list, with an id and (unless posted) created_at. */
    private JsonObject keep(JsonObject user, String list, JsonObject row) {
        row.addProperty("id", ++lastId);
        if (!row.has("created_at")) {
            row.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        }
        if (!user.has(list)) {
            user.add(list, new JsonArray());
        }
        user.getAsJsonArray(list).add(row);
        return row;
    }

    /** The user's rows of a list, newest first, where key has value (all rows when key is null). */
    private static Iterable<JsonObject> rows(JsonObject user, String list, String key, String value) {
        List<JsonObject> rows = new ArrayList<>();
        JsonArray all = user.has(list) ? user.getAsJsonArray(list) : new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject r = all.get(i).getAsJsonObject();
            if (key == null || str(r, key).equals(value)) {
                rows.add(r);
            }
        }
        return rows;
    }

    private JsonObject user(String auth) {
        return auth == null ? null : users.get(tokens.get(auth.replaceFirst("^Bearer ", "")));
    }

    /** Query parameters plus the body's form fields or JSON members. */
    private static JsonObject params(HttpExchange ex) throws IOException {
        JsonObject in = new JsonObject();
        form(ex.getRequestURI().getRawQuery(), in);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/json")) {
            JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> in.add(e.getKey(), e.getValue()));
        } else {
            form(body, in);
        }
        return in;
    }

    private static void form(String text, JsonObject in) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            in.addProperty(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    private static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Mean of a comma-separated list of whole numbers, rounded; 0 when there are none. */
    private static int mean(String csv) {
        int sum = 0;
        int n = 0;
        for (String s : csv.split(",")) {
            if (s.trim().matches("\\d+")) {
                sum += Integer.parseInt(s.trim());
                n++;
            }
        }
        return n == 0 ? 0 : Math.round((float) sum / n);
    }

    /** Whether dotted version a is later than b ("1.10.0" > "1.9"). */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = part(x, i) - part(y, i);
            if (d != 0) {
                return d > 0;
            }
        }
        return false;
    }

    private static int part(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** A JSON object from key, value pairs (values: JsonElement, String, Number). */
    private static JsonObject object(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.add((String) pairs[i], v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive((String) v));
        }
        return o;
    }

    private static JsonObject reply(int status, String msg, JsonElement data) {
        return object("status", status, "msg", msg, "data", data);
    }

    private static JsonObject ok(JsonElement data) {
        return reply(1, "成功", data);
    }
}
