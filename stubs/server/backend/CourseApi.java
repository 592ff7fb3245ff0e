/*
 * Backend stand-in (see Backend): courses, live rooms and VIP (jobs 27-36). The catalogue comes from
 * seed.json: albums (a category's second level, a series or a single course; the app's second_id)
 * with their lessons (the app's album_id). Per user it keeps collects, play records and what was
 * bought; orders stay unpaid until a test calls markPaid, and markBought/markVip set rights directly.
 * The my-area lists read boughtAlbums, collectedAlbums, playRecords, buyRecords and vipCoupons.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CourseApi implements Backend.Module {
    /** An order for a lesson ("single"), an album ("pack") or VIP ("vip"). */
    public static class Order {
        public final String orderNum;
        public final int userId;
        public final String kind;
        public final int id;
        public final String money;
        public final String title;
        public final String addtime = now();
        public boolean paid;

        Order(String orderNum, int userId, String kind, int id, String money, String title) {
            this.orderNum = orderNum;
            this.userId = userId;
            this.kind = kind;
            this.id = id;
            this.money = money;
            this.title = title;
        }
    }

    /** One user's course state. */
    private static class Mine {
        final Set<Integer> lessons = new LinkedHashSet<>();
        final Set<Integer> packs = new LinkedHashSet<>();
        final Set<Integer> collects = new LinkedHashSet<>();
        /** lesson id -> {end_time, is_end, last_time, addtime}, oldest first. */
        final Map<Integer, Map<String, Object>> plays = new LinkedHashMap<>();
    }

    /** The app's API host: links to the stand-in's placeholder images and media. */
    private static final String HOST = "http://api.app.example";
    private static final String VIP_PRICE = "365";
    private Backend backend;
    private JsonArray albums;
    private JsonArray lives;
    private int tenBubbles;
    private final Map<Integer, Mine> mine = new HashMap<>();
    private final Map<Integer, Integer> seeNum = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    /** VIP coupon code -> {num, end_date, owner, used}. */
    private final Map<String, Map<String, Object>> coupons = new LinkedHashMap<>();

    @Override
    public void register(Backend b) {
        backend = b;
        JsonObject seed = b.seed("course");
        albums = seed.getAsJsonArray("albums");
        lives = seed.getAsJsonArray("lives");
        tenBubbles = b.seed("core").getAsJsonObject("setting").get("ten_bubbles").getAsInt();
        b.route("/api/Album/recomList", call -> Backend.ok(page(call, rows(0, 0, call.param("title")))));
        b.route("/api/Album/albumFromCate", call -> Backend.ok(page(call, rows(call.intParam("second_id", 0),
                call.intParam("type_id", 0), call.param("title")))));
        b.route("/api/Album/cateList", call -> {
            Map<String, List<Object>> cates = new LinkedHashMap<>();
            for (JsonElement e : albums) {
                JsonObject a = e.getAsJsonObject();
                cates.computeIfAbsent(a.get("cate").getAsString(), k -> new ArrayList<>())
                        .add(Backend.obj("id", a.get("id").getAsInt(), "name", a.get("name").getAsString()));
            }
            List<Object> list = new ArrayList<>();
            cates.forEach((name, child) -> list.add(Backend.obj("name", name, "child", child)));
            return Backend.ok(list);
        });
        b.route("/api/Album/typeList", call -> Backend.ok(seed.getAsJsonArray("types")));
        b.route("/api/install/reco", call -> {
            List<Map<String, Object>> rows = rows(0, 0, "");
            rows.sort((x, y) -> (Integer) y.get("see_num") - (Integer) x.get("see_num"));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> row : rows.subList(0, Math.min(4, rows.size()))) {
                list.add(Backend.obj("title", row.get("title"), "course_id", row.get("id")));
            }
            return Backend.ok(list);
        });
        b.route("/api/Album/albumDetail", call -> detail(call.me(), lesson(call.intParam("album_id", 0))));
        b.route("/api/Album/focusAlbum", call -> {
            int id = lessonId(lesson(call.intParam("album_id", 0)));
            Set<Integer> collects = mine(call.me()).collects;
            synchronized (this) {
                if (collects.remove(id)) {
                    return Backend.ok("已取消收藏", "");
                }
                collects.add(id);
            }
            return Backend.ok("收藏成功", "");
        });
        b.route("/api/Album/signPlayRecord", call -> {
            int id = lessonId(lesson(call.intParam("album_id", 0)));
            Map<Integer, Map<String, Object>> plays = mine(call.me()).plays;
            synchronized (this) {
                Map<String, Object> old = plays.remove(id);
                boolean end = "1".equals(call.param("is_end"));
                plays.put(id, Backend.obj("end_time", end ? 0 : call.intParam("end_time", 0),
                        "is_end", end || old != null && (Integer) old.get("is_end") == 1 ? 1 : 0,
                        "last_time", call.intParam("last_time", 0), "addtime", now()));
            }
            return Backend.ok("");
        });
        b.route("/api/Album/sendBubbles", call -> {
            Users.User user = call.me();
            synchronized (user) {
                user.info.put("bubbles", ((Number) user.info.get("bubbles")).intValue() + tenBubbles);
            }
            return Backend.ok("获得" + tenBubbles + "个气泡", "");
        });
        b.route("/api/Live/get_live_list", call -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement e : lives) {
                JsonObject l = e.getAsJsonObject();
                if (l.get("top").getAsString().equals(call.param("type"))) {
                    rows.add(Backend.obj("icon", HOST + "/static/live-" + l.get("live_id").getAsInt() + ".png",
                            "title", l.get("title").getAsString(), "type", l.get("type").getAsString(),
                            "live_id", l.get("live_id").getAsInt()));
                }
            }
            return Backend.ok(page(call, rows));
        });
        b.route("/api/Live/getLive", call -> {
            JsonObject l = find(lives, "live_id", call.intParam("live_id", 0), "直播间不存在");
            return Backend.ok(Backend.obj("url", HOST + "/live/" + l.get("live_id").getAsInt()));
        });
        b.route("/live/*", call -> {
            JsonObject l = find(lives, "live_id", Integer.parseInt(call.path.replaceAll(".*/", "")), "直播间不存在");
            return new Call.Raw(("<html><body><h3>" + l.get("title").getAsString() + "</h3></body></html>")
                    .getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });
        b.route("/media/*", call -> new Call.Raw(silence(), "audio/mpeg"));
        b.route("/api/Pay/zfbBuySingle", call -> Backend.ok(aliOrder(single(call))));
        b.route("/api/Pay/wxBuySingle", call -> Backend.ok(wxOrder(single(call))));
        b.route("/api/Pay/zfbBuyPack", call -> Backend.ok(aliOrder(pack(call))));
        b.route("/api/Pay/wxBuyPack", call -> Backend.ok(wxOrder(pack(call))));
        b.route("/api/Pay/zfbBuyVip", call -> Backend.ok(aliOrder(order(call.me(), "vip", 0, VIP_PRICE, "VIP会员"))));
        b.route("/api/Pay/wxBuyVip", call -> Backend.ok(wxOrder(order(call.me(), "vip", 0, VIP_PRICE, "VIP会员"))));
        b.route("/api/Mine/getVipCoupon", call -> {
            String num = call.need("num", "请输入券码");
            Users.User user = call.me();
            synchronized (this) {
                Map<String, Object> coupon = coupons.get(num);
                if (coupon == null) {
                    return Backend.fail("券码不存在");
                }
                if ((Boolean) coupon.get("used")) {
                    return Backend.fail("券码已使用");
                }
                if (today().compareTo((String) coupon.get("end_date")) > 0) {
                    return Backend.fail("券码已过期");
                }
                coupon.put("used", true);
            }
            markVip(user);
            return Backend.ok("兑换成功", "");
        });
    }

    /** The lesson's detail for the caller: rights, collect, resume point, its series and picks. */
    private synchronized Map<String, Object> detail(Users.User user, JsonObject[] at) {
        int id = lessonId(at);
        seeNum.merge(id, 1, Integer::sum);
        Mine my = mine(user);
        Map<String, Object> d = row(at);
        Map<String, Object> play = my.plays.get(id);
        d.put("detail", at[0].get("intro").getAsString());
        d.putAll(media(id));
        d.put("is_focus", my.collects.contains(id) ? 1 : 0);
        d.put("second_id", at[0].get("id").getAsInt());
        d.put("single_buy", bought(user, at) ? 1 : 0);
        d.put("need_pay", at[1].get("need_pay").getAsString());
        d.put("end_time", play == null ? 0 : play.get("end_time"));
        List<Object> list = new ArrayList<>();
        for (JsonElement e : at[0].getAsJsonArray("lessons")) {
            JsonObject[] l = {at[0], e.getAsJsonObject()};
            Map<String, Object> p = my.plays.get(lessonId(l));
            list.add(Backend.obj("id", lessonId(l), "title", l[1].get("title").getAsString(),
                    "file", media(lessonId(l)).get("file"), "single_buy", bought(user, l) ? 1 : 0,
                    "free_type", l[1].get("free_type").getAsString(), "need_pay", l[1].get("need_pay").getAsString(),
                    "is_end", p == null ? 0 : p.get("is_end")));
        }
        d.put("list", list);
        List<Object> recom = new ArrayList<>();
        for (Map<String, Object> row : rows(0, 0, "")) {
            if ((Integer) row.get("id") != id && recom.size() < 4) {
                recom.add(row);
            }
        }
        d.put("recom", recom);
        return Backend.ok(d);
    }

    /** The course rows of every lesson, of album secondId (0: all), of type typeId (0: all), titled with title. */
    private List<Map<String, Object>> rows(int secondId, int typeId, String title) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : albums) {
            JsonObject a = e.getAsJsonObject();
            if (secondId == 0 || a.get("id").getAsInt() == secondId) {
                for (JsonElement l : a.getAsJsonArray("lessons")) {
                    JsonObject o = l.getAsJsonObject();
                    if ((typeId == 0 || o.get("type").getAsInt() == typeId) && o.get("title").getAsString().contains(title)) {
                        rows.add(row(new JsonObject[]{a, o}));
                    }
                }
            }
        }
        return rows;
    }

    /** One course row as the lists show it. */
    private Map<String, Object> row(JsonObject[] at) {
        JsonObject a = at[0];
        JsonObject l = at[1];
        int id = lessonId(at);
        JsonArray lessons = a.getAsJsonArray("lessons");
        synchronized (this) {
            return Backend.obj("id", id, "title", l.get("title").getAsString(), "image", HOST + "/static/course-" + id + ".png",
                    "file", media(id).get("file"), "see_num", l.get("see_num").getAsInt() + seeNum.getOrDefault(id, 0),
                    "is_hot", l.get("is_hot").getAsString(), "course_type", a.get("course_type").getAsInt(),
                    "total_num", lessons.size(), "second_name", a.get("name").getAsString(), "sort", lessons.asList().indexOf(l) + 1,
                    "is_pack", a.get("is_pack").getAsString(), "price", l.get("price").getAsString(),
                    "old_price", l.get("old_price").getAsString(), "total_price", a.get("total_price").getAsString(),
                    "total_old_price", a.get("total_old_price").getAsString(), "free_type", l.get("free_type").getAsString());
        }
    }

    /** The placeholder media of a lesson: video in three qualities (file, file2, file3) and audio (file1). */
    private static Map<String, Object> media(int id) {
        String base = HOST + "/media/" + id;
        return Backend.obj("file", base + "-hd.mp3", "file1", base + "-audio.mp3", "file2", base + "-sd.mp3",
                "file3", base + "-ld.mp3");
    }

    /** {album, lesson} of a lesson id. */
    private JsonObject[] lesson(int id) {
        for (JsonElement e : albums) {
            for (JsonElement l : e.getAsJsonObject().getAsJsonArray("lessons")) {
                if (l.getAsJsonObject().get("id").getAsInt() == id) {
                    return new JsonObject[]{e.getAsJsonObject(), l.getAsJsonObject()};
                }
            }
        }
        throw new Backend.Fail(0, "课程不存在");
    }

    private static int lessonId(JsonObject[] at) {
        return at[1].get("id").getAsInt();
    }

    private static JsonObject find(JsonArray items, String key, int id, String missing) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get(key).getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Fail(0, missing);
    }

    private synchronized boolean bought(Users.User user, JsonObject[] at) {
        Mine my = mine(user);
        return my.lessons.contains(lessonId(at)) || my.packs.contains(at[0].get("id").getAsInt());
    }

    private Order single(Call call) {
        JsonObject[] at = lesson(call.intParam("album_id", 0));
        return order(call.me(), "single", lessonId(at), at[1].get("price").getAsString(), at[1].get("title").getAsString());
    }

    private Order pack(Call call) {
        JsonObject a = find(albums, "id", call.intParam("second_id", 0), "课程不存在");
        if (!"1".equals(a.get("is_pack").getAsString())) {
            throw new Backend.Fail(0, "该课程不能打包购买");
        }
        return order(call.me(), "pack", a.get("id").getAsInt(), a.get("total_price").getAsString(), a.get("name").getAsString());
    }

    private synchronized Order order(Users.User user, String kind, int id, String money, String title) {
        Order order = new Order(String.format("C%d%04d", System.currentTimeMillis() / 1000, orders.size() + 1),
                user.id, kind, id, money, title);
        orders.add(order);
        return order;
    }

    /** The order string Alipay's PayTask takes. */
    private static String aliOrder(Order order) {
        // Only the trade number, amount and subject go into this string, and it carries no
        // signature. Alipay's PayTask normally receives an order string that the merchant server
        // has signed, with app_id, method and the order details in biz_content, and Alipay checks
        // that signature.
        return "out_trade_no=" + order.orderNum + "&total_amount=" + order.money + "&subject=" + order.title;
    }

    /** WeChat's PayReq fields for the order, under result. */
    private static Map<String, Object> wxOrder(Order order) {
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // Here the sign is the hex of Java's String.hashCode over the order number and timestamp,
        // and prepayid is built locally from the order number. WeChat Pay instead expects a sign
        // computed with its own algorithm (MD5 or HMAC-SHA256 over the sorted fields and the
        // merchant key), and a prepayid returned by its unified order call.
        return Backend.obj("result", Backend.obj("appid", "YOUR_WECHAT_APP_ID", "partnerid", "shuimu",
                "prepayid", "wx" + order.orderNum, "package", "Sign=WXPay", "noncestr", order.orderNum,
                "timestamp", timestamp, "sign", Integer.toHexString((order.orderNum + timestamp).hashCode())));
    }

    private synchronized Mine mine(Users.User user) {
        return mine.computeIfAbsent(user.id, id -> new Mine());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** A page of rows as {data, total}; the app reads total as the number of pages. */
    private static Map<String, Object> page(Call call, List<?> rows) {
        Map<String, Object> page = ShopApi.page(call, rows, 10);
        page.put("total", page.get("last_page"));
        return page;
    }

    /**
     * Twenty seconds of silence as an MP3 file (MPEG-2 layer III, 8 kbit/s, 16 kHz, mono: 36-byte frames
     * of 36 ms whose all-zero side info decodes to silence): every lesson's placeholder media.
     */
    private static byte[] silence() {
        byte[] mp3 = new byte[36 * 556];
        for (int i = 0; i < mp3.length; i += 36) {
            mp3[i] = (byte) 0xFF;
            mp3[i + 1] = (byte) 0xF3;
            mp3[i + 2] = 0x18;
            mp3[i + 3] = (byte) 0xC0;
        }
        return mp3;
    }

    // ---- for the my-area lists and for tests ----

    /** The caller's orders, oldest first. */
    public synchronized List<Order> orders(Users.User user) {
        List<Order> list = new ArrayList<>();
        for (Order order : orders) {
            if (order.userId == user.id) {
                list.add(order);
            }
        }
        return list;
    }

    /** Marks an order paid, which gives what it bought. */
    public void markPaid(String orderNum) {
        Order order;
        synchronized (this) {
            order = orders.stream().filter(o -> o.orderNum.equals(orderNum)).findFirst().orElseThrow();
            order.paid = true;
        }
        Users.User user = backend.users.byId(order.userId);
        switch (order.kind) {
            case "single":
                markBought(user, order.id);
                break;
            case "pack":
                synchronized (this) {
                    mine(user).packs.add(order.id);
                }
                break;
            default:
                markVip(user);
        }
    }

    /** Gives the user one lesson, as a paid order does. */
    public synchronized void markBought(Users.User user, int albumId) {
        mine(user).lessons.add(albumId);
    }

    /** Makes the user a VIP (user_type 4) for a year from now or from the current end. */
    public void markVip(Users.User user) {
        synchronized (user) {
            long now = System.currentTimeMillis() / 1000;
            String end = String.valueOf(user.info.get("vip_endtime"));
            long from = user.userType() == 4 && !end.isEmpty() ? Math.max(now, Long.parseLong(end)) : now;
            user.info.put("user_type", 4);
            user.info.put("vip_endtime", String.valueOf(from + 365L * 24 * 3600));
        }
    }

    /** Gives the user a VIP coupon code, valid until endDate (yyyy-MM-dd). */
    public synchronized void giveVipCoupon(Users.User user, String num, String endDate) {
        coupons.put(num, Backend.obj("num", num, "end_date", endDate, "owner", user.id, "used", false));
    }

    /** The user's VIP coupons as {num, end_date, type}: type 1 unclaimed, 2 expired, 3 used. */
    public synchronized List<Map<String, Object>> vipCoupons(Users.User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : coupons.values()) {
            if ((Integer) c.get("owner") == user.id) {
                int type = (Boolean) c.get("used") ? 3 : today().compareTo((String) c.get("end_date")) > 0 ? 2 : 1;
                list.add(Backend.obj("num", c.get("num"), "end_date", c.get("end_date"), "type", type));
            }
        }
        return list;
    }

    /** The user's bought courses as {album_id, title, image, file}: type "1" lessons, "2" packs (opening at their first lesson). */
    public synchronized List<Map<String, Object>> boughtAlbums(Users.User user, String type) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id : "2".equals(type) ? mine(user).packs : mine(user).lessons) {
            JsonObject a = "2".equals(type) ? find(albums, "id", id, "课程不存在") : null;
            JsonObject[] at = a == null ? lesson(id) : new JsonObject[]{a, a.getAsJsonArray("lessons").get(0).getAsJsonObject()};
            Map<String, Object> row = row(at);
            list.add(Backend.obj("album_id", row.get("id"), "title", "2".equals(type) ? row.get("second_name") : row.get("title"),
                    "image", row.get("image"), "file", row.get("file")));
        }
        return list;
    }

    /** The user's collected courses as {album_id, title, image, file}, newest first. */
    public synchronized List<Map<String, Object>> collectedAlbums(Users.User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id : mine(user).collects) {
            Map<String, Object> row = row(lesson(id));
            list.add(0, Backend.obj("album_id", id, "title", row.get("title"), "image", row.get("image"), "file", row.get("file")));
        }
        return list;
    }

    /** The user's play history as {album_id, title, image, see_num, addtime, end_time, is_end}, latest first. */
    public synchronized List<Map<String, Object>> playRecords(Users.User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        mine(user).plays.forEach((id, play) -> {
            Map<String, Object> row = row(lesson(id));
            Map<String, Object> record = Backend.obj("album_id", id, "title", row.get("title"), "image", row.get("image"),
                    "see_num", row.get("see_num"));
            record.putAll(play);
            list.add(0, record);
        });
        return list;
    }

    /** Forgets the user's play records of these lessons. */
    public synchronized void deletePlayRecords(Users.User user, List<Integer> albumIds) {
        mine(user).plays.keySet().removeAll(albumIds);
    }

    /** The user's paid orders as {descri, addtime, money}, latest first. */
    public synchronized List<Map<String, Object>> buyRecords(Users.User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order order : orders(user)) {
            if (order.paid) {
                list.add(0, Backend.obj("descri", "购买" + order.title, "addtime", order.addtime, "money", order.money));
            }
        }
        return list;
    }
}
