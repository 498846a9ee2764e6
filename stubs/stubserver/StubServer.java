/*
 * Stand-in for the app's backend server, which can't be had. It answers the paths of both Retrofit
 * clients (app.api.ApiService and ApiUrl) at one root, in the {code, msg, data} envelope: users
 * signed in with the code that send_code writes to the output, countdown data per user, phrases,
 * stickers and wallpapers from data/, VIP orders that stay unpaid until markPaid (a billing
 * stand-in), and no ads. JDK HTTP server and Gson only.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

public class StubServer {
    public static final String DATA = "stubs/stubserver/data/";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final PrintStream out;
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Random random = new Random();
    final JsonObject data;
    final Map<String, String> codes = new HashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final List<User> users = new ArrayList<>();
    final Map<String, Order> orders = new HashMap<>();
    final Map<String, Integer> hotWords = new LinkedHashMap<>();
    final Map<String, Integer> used = new HashMap<>();
    final Map<Integer, Integer> copies = new HashMap<>();
    long nextId = 1;
    HttpServer server;

    static class User {
        int id, vipLevel;
        String phone, wxCode, device, token, nickname, avatar, deviceToken, createdAt, loginTime, vipEnd = "";
        final Map<Long, JsonObject> events = new LinkedHashMap<>();
        final Map<Long, JsonObject> labels = new LinkedHashMap<>();
        final Map<Long, JsonObject> focus = new LinkedHashMap<>();
    }

    static class Order {
        String no;
        User user;
        JsonObject vip;
        double price;
        boolean paid;
    }

    /** An answer with a code other than 200. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public StubServer(PrintStream out) {
        this.out = out;
        try {
            data = JsonParser.parseString(Files.readString(Paths.get(DATA + "stub.json"))).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + DATA + "stub.json", e);
        }
        for (JsonElement word : data.getAsJsonArray("hot_words")) {
            hotWords.put(word.getAsString(), 0);
        }
    }

    public StubServer start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", this::handle);
        server.start();
        out.println("stub server at " + getUrl());
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The only way an order gets paid: its user becomes VIP at the order's level. */
    public synchronized void markPaid(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null) {
            throw new IllegalArgumentException("unknown order " + orderNo);
        }
        if (order.paid) {
            return;
        }
        order.paid = true;
        User user = order.user;
        int level = num(order.vip, "level", 0);
        int days = num(order.vip, "days", 0);
        int current = level(user);
        if (days == 0) {
            user.vipLevel = Math.max(current, level);
            user.vipEnd = "";
        } else if (current <= level) {
            LocalDate from = current == level ? LocalDate.parse(user.vipEnd) : LocalDate.now();
            user.vipLevel = level;
            user.vipEnd = from.plusDays(days).toString();
        }
        out.println("paid " + orderNo);
    }

    public static void main(String[] args) {
        new StubServer(System.out).start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] reply;
        int status = 200;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/static/") && !path.contains("..")) {
            Path file = Paths.get(DATA + path.substring(1));
            status = Files.isRegularFile(file) ? 200 : 404;
            reply = status == 200 ? Files.readAllBytes(file) : new byte[0];
            type = path.endsWith(".png") ? "image/png" : "application/octet-stream";
        } else {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = auth == null ? "" : auth.replaceFirst("^Bearer", "").trim();
            JsonObject envelope = new JsonObject();
            synchronized (this) {
                try {
                    JsonObject body = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                    JsonElement answer = gson.toJsonTree(route(path, body, token));
                    envelope.addProperty("code", 200);
                    envelope.addProperty("msg", "success");
                    envelope.add("data", answer);
                } catch (Fail e) {
                    envelope.addProperty("code", e.code);
                    envelope.addProperty("msg", e.getMessage());
                    status = e.code == 404 ? 404 : 200;
                } catch (RuntimeException e) {
                    envelope.addProperty("code", 500);
                    envelope.addProperty("msg", e.toString());
                }
            }
            out.println(exchange.getRequestMethod() + " " + path + " " + text + " -> " + envelope);
            reply = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(reply);
        }
    }

    Object route(String path, JsonObject b, String token) {
        switch (path) {
            // users
            case "/api/v1/send_code": {
                String phone = need(str(b, "phone"), "phone");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                out.println("send_code " + phone + " " + code);
                return new JsonObject();
            }
            case "/api/v1/login":
            case "/api/v2_11/login":
                return login(str(b, "phone"), str(b, "code"), str(b, "wx_code"));
            case "/api/v1/temporary_login": {
                String device = need(str(b, "device_no"), "device_no");
                User user = users.stream().filter(u -> u.phone == null && device.equals(u.device)).findFirst().orElse(null);
                if (user == null) {
                    user = newUser(null, device);
                    user.nickname = "游客" + user.id;
                }
                return signIn(user);
            }
            case "/api/v1/me":
            case "/api/v1/test":
                return userJson(user(token));
            case "/api/v1/edit_user_info": {
                User user = user(token);
                user.nickname = b.has("nickname") ? str(b, "nickname") : user.nickname;
                user.avatar = b.has("avatar") ? str(b, "avatar") : user.avatar;
                return "ok";
            }
            case "/api/v1/upload_device_token":
                user(token).deviceToken = str(b, "device_token");
                return "ok";
            case "/api/v1/get_latest_version":
                return data.get("version");
            case "/api/v1/get_ad_list":
                return new JsonArray();
            // countdown events, labels and focus items of the token's user
            case "/api/v1/set_count_down":
                return saveEvent(user(token), b);
            case "/api/v1/del_count_down":
                user(token).events.remove((long) num(b, "event_id", 0));
                return "ok";
            case "/api/v1/batch_set_count_down":
                batch(user(token).events, b);
                return "ok";
            case "/api/v1/get_count_down_list":
                return page(sorted(user(token).events, "order_by"), num(b, "page", 1), num(b, "page_size", 10));
            case "/api/v1/get_count_down_list_by_cate": {
                User user = user(token);
                JsonObject label = b.has("cate_id") ? user.labels.get(b.get("cate_id").getAsLong()) : null;
                String name = label != null ? str(label, "cate_name") : str(b, "cate_name");
                List<JsonObject> list = sorted(user.events, "order_by");
                list.removeIf(e -> name != null && !name.equals(str(e, "cate_name")));
                return list;
            }
            case "/api/v1/set_count_down_cate": {
                User user = user(token);
                JsonObject label = b.has("cate_id") ? user.labels.get(b.get("cate_id").getAsLong()) : null;
                if (label == null) {
                    label = new JsonObject();
                    label.addProperty("order_by", System.currentTimeMillis());
                } else {
                    String old = str(label, "cate_name");
                    user.events.values().stream().filter(e -> old != null && old.equals(str(e, "cate_name")))
                            .forEach(e -> e.addProperty("cate_name", str(b, "cate_name")));
                }
                label.addProperty("cate_name", str(b, "cate_name"));
                return counted(user, put(user.labels, label));
            }
            case "/api/v1/del_count_down_cate":
                user(token).labels.remove((long) num(b, "cate_id", 0));
                return "ok";
            case "/api/v1/batch_set_count_down_cate":
                batch(user(token).labels, b);
                return "ok";
            case "/api/v1/get_count_down_cate_list": {
                User user = user(token);
                JsonArray list = new JsonArray();
                user.labels.values().forEach(l -> list.add(counted(user, l)));
                JsonObject labels = new JsonObject();
                labels.addProperty("event_total_num", user.events.size());
                labels.add("list", list);
                return labels;
            }
            case "/api/v1/set_count_down_focus":
                return put(user(token).focus, b);
            case "/api/v1/batch_set_count_down_focus":
                batch(user(token).focus, b);
                return "ok";
            case "/api/v1/get_count_down_focus_list":
                return page(sorted(user(token).focus, "start_time"), num(b, "page", 1), num(b, "page_size", 10));
            case "/api/v1/sync_count_down_data": {
                User user = user(token);
                String from = str(b, "device_no");
                User guest = users.stream().filter(u -> u.phone == null && String.valueOf(u.id).equals(from)).findFirst()
                        .orElseThrow(() -> new Fail(400, "no guest user " + from));
                if (guest != user) {
                    guest.events.values().forEach(e -> put(user.events, move(e)));
                    guest.labels.values().forEach(l -> put(user.labels, move(l)));
                    guest.focus.values().forEach(f -> put(user.focus, move(f)));
                    guest.events.clear();
                    guest.labels.clear();
                    guest.focus.clear();
                }
                return "ok";
            }
            case "/api/v1/get_wallpaper_list":
                return data.getAsJsonObject("wallpapers").get(String.valueOf(num(b, "wallpaper_id", 0)));
            // phrases
            case "/api/v1/get_love_speechcraft_cate_list":
                return categories();
            case "/api/v1/get_love_speechcraft_list_by_cate_id":
                return phrases(num(b, "type", 0), num(b, "cate_id", 0), null, num(b, "page", 1), num(b, "page_size", 10));
            case "/api/v1_1/search_love_speechcraft": {
                String keyword = str(b, "key_word") == null ? "" : str(b, "key_word");
                int page = num(b, "page", 1);
                JsonObject found = phrases(0, 0, keyword, page, num(b, "page_size", 10));
                User user = tokens.get(token);
                if (page <= 1 && user != null && level(user) == 0) {
                    used.merge(user.id + ":search:" + LocalDate.now(), 1, Integer::sum);
                }
                if (page <= 1 && !keyword.isEmpty() && num(found, "total", 0) > 0) {
                    hotWords.merge(keyword, 1, Integer::sum);
                }
                return found;
            }
            case "/api/v1/get_love_speechcraft_hot_list": {
                JsonArray list = new JsonArray();
                hotWords.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).limit(10)
                        .forEach(w -> list.add(object("hot_name", w.getKey())));
                return list;
            }
            case "/api/v1/get_speechcraft_config":
                return data.get("speechcraft_config");
            case "/api/v1/love_speechcraft_copy_action": {
                int id = num(b, "id", 0);
                phrase(id);
                copies.merge(id, 1, Integer::sum);
                return "ok";
            }
            case "/api/v1_1/get_search_num": {
                User user = user(token);
                int left = num(data, "search_num", 0) - used.getOrDefault(user.id + ":search:" + LocalDate.now(), 0);
                JsonObject num = new JsonObject();
                num.addProperty("num", Math.max(0, left));
                return num;
            }
            case "/api/v1/plate":
                return num(data, "search_num", 0);
            // stickers
            case "/api/v1/get_emonicon_cate":
                return data.get("emoticon_cates");
            case "/api/v1/get_emoticon_list":
                return page(stickers(e -> num(b, "id", 0) == 0 || num(e, "cate_id", 0) == num(b, "id", 0)),
                        num(b, "page", 1), num(b, "page_size", 10));
            case "/api/v1/get_emoticon":
                return page(stickers(e -> true), 1, num(b, "page_size", 10));
            case "/api/v1/search_love_emonicon": {
                String keyword = str(b, "key_word") == null ? "" : str(b, "key_word");
                return page(stickers(e -> str(e, "title").contains(keyword)), num(b, "page", 1), num(b, "page_size", 10));
            }
            case "/api/v1/get_emoticon_hot":
                return page(stickers(e -> e.get("hot").getAsBoolean()), 1, 100);
            case "/api/v1/get_emoticon_times":
                return times(user(token), num(b, "type", 1));
            case "/api/v1/emoticon_report": {
                User user = user(token);
                int type = num(b, "type", 1);
                if (num(times(user, type), "times", 0) > 0) {
                    used.merge(user.id + ":emoticon" + type + ":" + LocalDate.now(), 1, Integer::sum);
                }
                return times(user, type);
            }
            // VIP, billing stand-in
            case "/api/v1_1/get_vip_list":
                return data.get("vips");
            case "/api/v2_11/buy_vip":
                return buyVip(user(token), b);
            case "/api/v1/find_order": {
                User user = user(token);
                Order order = orders.get(str(b, "order_no"));
                if (order == null || order.user != user) {
                    throw new Fail(400, "no such order");
                }
                if (!order.paid) {
                    throw new Fail(19004, "order not paid");
                }
                JsonObject info = new JsonObject();
                info.addProperty("order_no", order.no);
                info.addProperty("order_price", order.price);
                info.addProperty("vip_name", str(order.vip, "name"));
                JsonObject result = new JsonObject();
                result.add("user", userJson(user));
                result.add("order", info);
                return result;
            }
            default:
                throw new Fail(404, "no such api " + path);
        }
    }

    JsonObject login(String phone, String code, String wxCode) {
        if (wxCode != null && !wxCode.isEmpty()) {
            // WeChat's sign-in is not rebuilt: each authorization code stands for a WeChat user of its own.
            User user = users.stream().filter(u -> wxCode.equals(u.wxCode)).findFirst().orElse(null);
            // WeChat issues a fresh single-use code at each authorization, so every WeChat sign-in
            // here makes a new user, whereas WeChat's own exchange of a code gives an openid that
            // stays the same for one user.
            if (user == null) {
                user = newUser(null, null);
                user.wxCode = wxCode;
                user.nickname = "微信用户" + user.id;
            }
            return signIn(user);
        }
        if (phone == null || phone.isEmpty()) {
            throw new Fail(400, "a phone or a WeChat code is needed");
        }
        if (code == null || !code.equals(codes.get(phone))) {
            throw new Fail(400, "wrong code");
        }
        codes.remove(phone);
        User user = users.stream().filter(u -> phone.equals(u.phone)).findFirst().orElse(null);
        if (user == null) {
            user = newUser(phone, null);
            user.nickname = phone.length() > 7 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
        }
        return signIn(user);
    }

    User newUser(String phone, String device) {
        User user = new User();
        user.id = users.size() + 1;
        user.phone = phone;
        user.device = device;
        user.avatar = getUrl() + "static/avatar.png";
        user.createdAt = LocalDateTime.now().format(TIME);
        users.add(user);
        return user;
    }

    JsonObject signIn(User user) {
        tokens.remove(user.token);
        // a user's first sign-in is at its creation, even when the clock turns a second between them
        user.loginTime = user.token == null ? user.createdAt : LocalDateTime.now().format(TIME);
        user.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(user.token, user);
        return userJson(user);
    }

    User user(String token) {
        User user = tokens.get(token);
        if (user == null) {
            throw new Fail(10001, "please sign in");
        }
        return user;
    }

    /** The VIP level in force: a year membership past its end date counts as none. */
    int level(User user) {
        return user.vipLevel > 0 && !user.vipEnd.isEmpty() && user.vipEnd.compareTo(LocalDate.now().toString()) < 0
                ? 0 : user.vipLevel;
    }

    JsonObject userJson(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("token", user.token);
        json.addProperty("vip_level", level(user));
        json.addProperty("vip_end", level(user) == 0 ? "" : user.vipEnd);
        json.addProperty("created_at", user.createdAt);
        json.addProperty("login_time", user.loginTime);
        json.addProperty("nickname", user.nickname);
        json.addProperty("user_no", String.valueOf(100000 + user.id));
        json.addProperty("avatar", user.avatar);
        return json;
    }

    /** Stores an EventBean as the EventItem the app reads back: id for event_id, cate_name for group. */
    JsonObject saveEvent(User user, JsonObject bean) {
        JsonObject event = bean.deepCopy();
        event.remove("event_id");
        event.remove("group");
        if (bean.has("event_id")) {
            event.add("id", bean.get("event_id"));
        }
        event.add("cate_name", bean.get("group"));
        JsonObject old = bean.has("event_id") ? user.events.get(bean.get("event_id").getAsLong()) : null;
        long now = System.currentTimeMillis();
        event.add("created_at", old == null ? new JsonPrimitive(now) : old.get("created_at"));
        event.addProperty("updated_at", now);
        return put(user.events, event);
    }

    /** Adds or replaces an item: a missing or unknown id gets a new one. */
    JsonObject put(Map<Long, JsonObject> store, JsonObject item) {
        JsonElement id = item.get("id");
        long key = id == null || id.isJsonNull() || !store.containsKey(id.getAsLong()) ? nextId++ : id.getAsLong();
        item.addProperty("id", key);
        item.addProperty("is_delete", 0);
        item.addProperty("operate", 0);
        item.addProperty("sync_operate", false);
        store.put(key, item);
        return item;
    }

    JsonObject move(JsonObject item) {
        JsonObject copy = item.deepCopy();
        copy.remove("id");
        return copy;
    }

    /** A BaseListRequest: items marked is_delete are removed, the others added or replaced. */
    void batch(Map<Long, JsonObject> store, JsonObject b) {
        if (!b.has("list")) {
            throw new Fail(400, "list missing");
        }
        for (JsonElement element : b.getAsJsonArray("list")) {
            JsonObject item = element.getAsJsonObject();
            if (num(item, "is_delete", 0) == 1) {
                if (item.has("id") && !item.get("id").isJsonNull()) {
                    store.remove(item.get("id").getAsLong());
                }
            } else {
                put(store, item);
            }
        }
    }

    JsonObject counted(User user, JsonObject label) {
        String name = str(label, "cate_name");
        label.addProperty("events_num", user.events.values().stream().filter(e -> name != null && name.equals(str(e, "cate_name"))).count());
        return label;
    }

    /** Newest first by the given number field. */
    List<JsonObject> sorted(Map<Long, JsonObject> store, String field) {
        List<JsonObject> list = new ArrayList<>(store.values());
        list.sort(Comparator.comparingLong((JsonObject o) -> o.has(field) ? o.get(field).getAsLong() : 0).reversed());
        return list;
    }

    JsonObject page(List<JsonObject> all, int page, int size) {
        page = Math.max(page, 1);
        size = size > 0 ? size : 10;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("current_page", page);
        result.addProperty("lase_page", Math.max(1, (all.size() + size - 1) / size));
        result.addProperty("page_size", size);
        result.addProperty("total", all.size());
        result.add("list", list);
        return result;
    }

    /** Stages (with son), question types and the hot cards, each card holding its category as bean. */
    JsonObject categories() {
        JsonObject result = new JsonObject();
        result.add("stages", data.get("stages"));
        result.add("question_types", data.get("question_types"));
        JsonArray hot = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("hot_stages")) {
            JsonObject card = element.getAsJsonObject().deepCopy();
            card.add("bean", category(num(card, "id", 0)));
            card.remove("id");
            hot.add(card);
        }
        result.add("hot_stages", hot);
        return result;
    }

    JsonObject category(int id) {
        List<JsonElement> all = new ArrayList<>();
        data.getAsJsonArray("question_types").forEach(all::add);
        for (JsonElement stage : data.getAsJsonArray("stages")) {
            all.add(stage);
            stage.getAsJsonObject().getAsJsonArray("son").forEach(all::add);
        }
        return all.stream().filter(c -> num(c, "id", 0) == id).findFirst().map(JsonElement::getAsJsonObject)
                .orElseThrow(() -> new Fail(400, "no category " + id));
    }

    /** Type 1: a stage or one of its children; type 2: a question type; keyword: any text of the phrase. */
    JsonObject phrases(int type, int cateId, String keyword, int page, int size) {
        List<Integer> stages = new ArrayList<>();
        if (keyword == null && type == 1) {
            JsonObject stage = category(cateId);
            stages.add(cateId);
            if (stage.has("son")) {
                stage.getAsJsonArray("son").forEach(son -> stages.add(num(son, "id", 0)));
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("phrases")) {
            JsonObject phrase = element.getAsJsonObject();
            JsonArray qa = phrase.getAsJsonArray("qa");
            boolean match;
            if (keyword != null) {
                match = false;
                for (JsonElement item : qa) {
                    match |= item.getAsJsonArray().get(1).getAsString().toLowerCase().contains(keyword.toLowerCase());
                }
            } else if (type == 1) {
                match = stages.contains(num(phrase, "stage", 0));
            } else {
                match = type == 2 && num(phrase, "scene", 0) == cateId;
            }
            if (match) {
                JsonArray content = new JsonArray();
                for (JsonElement item : qa) {
                    JsonObject bean = object("value", item.getAsJsonArray().get(1).getAsString());
                    bean.addProperty("id", num(phrase, "id", 0));
                    bean.addProperty("key", item.getAsJsonArray().get(0).getAsInt());
                    content.add(bean);
                }
                JsonObject craft = new JsonObject();
                craft.addProperty("id", num(phrase, "id", 0));
                craft.addProperty("content", gson.toJson(content));
                list.add(craft);
            }
        }
        return page(list, page, size);
    }

    JsonObject phrase(int id) {
        for (JsonElement element : data.getAsJsonArray("phrases")) {
            if (num(element, "id", 0) == id) {
                return element.getAsJsonObject();
            }
        }
        throw new Fail(400, "no phrase " + id);
    }

    List<JsonObject> stickers(Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("emoticons")) {
            JsonObject sticker = element.getAsJsonObject();
            if (filter.test(sticker)) {
                JsonObject bean = object("title", str(sticker, "title"));
                bean.addProperty("id", num(sticker, "id", 0));
                bean.addProperty("url", getUrl() + "static/emoticon/" + str(sticker, "file"));
                list.add(bean);
            }
        }
        return list;
    }

    /** Today's saves (type 1) or shares (type 2) left; status 1 asks the app for its VIP prompt. */
    JsonObject times(User user, int type) {
        int free = num(data.getAsJsonObject("emoticon_times"), String.valueOf(type), 0);
        JsonObject times = new JsonObject();
        times.addProperty("times", Math.max(0, free - used.getOrDefault(user.id + ":emoticon" + type + ":" + LocalDate.now(), 0)));
        times.addProperty("status", 1);
        return times;
    }

    JsonObject buyVip(User user, JsonObject b) {
        JsonObject vip = null;
        for (JsonElement element : data.getAsJsonArray("vips")) {
            vip = num(element, "level", 0) == num(b, "level", -1) ? element.getAsJsonObject() : vip;
        }
        if (vip == null) {
            throw new Fail(400, "no VIP level " + num(b, "level", -1));
        }
        Order order = new Order();
        order.no = "SO" + System.currentTimeMillis() + String.format("%04d", random.nextInt(10000));
        order.user = user;
        order.vip = vip;
        order.price = Double.parseDouble(str(vip, "price")) - (num(b, "coupon", 0) == 1 ? num(data, "coupon", 0) : 0);
        orders.put(order.no, order);
        // partnerid and sign stay empty and prepayid holds the order number, whereas WeChat Pay
        // needs a merchant id, a prepay id issued by WeChat and a signature.
        JsonObject pay = object("prepayid", order.no);
        pay.addProperty("partnerid", "");
        pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.addProperty("sign", "");
        JsonObject result = object("order_no", order.no);
        result.addProperty("pay_type", num(b, "pay_way", 1));
        result.add("pay_url", pay);
        result.addProperty("pay_form", "");
        out.println("buy_vip " + order.no + " user " + user.id + " level " + num(vip, "level", 0) + " unpaid");
        return result;
    }

    static JsonObject object(String key, String value) {
        JsonObject object = new JsonObject();
        object.addProperty(key, value);
        return object;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonElement o, String key, int fallback) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsInt();
    }

    static String need(String value, String name) {
        if (value == null || value.isEmpty()) {
            throw new Fail(400, name + " missing");
        }
        return value;
    }
}
