/*
 * Backend stand-in (see Backend): shop, goods, coupons and gift cards (jobs 37-44, 49-54). The
 * catalogue (goods with their specs, meal packages with theirs per constitution), banners, coupon
 * offers and the gift cards on sale come from seed.json; OrderApi prices orders from it through
 * sku(...). Each user's favourites, coupons and gift cards are kept here. Buying a gift card answers
 * unpaid: it leaves a card order that only markPaid(...) (a test's call) turns into the user's card.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShopApi implements Backend.Module {
    /** One spec (sku) of a goods or meal package, as an order line needs it. */
    public static class Sku {
        public final int id;
        public final int goodsId;
        public final boolean meal;
        public final String name;
        public final String aname;
        public final String price;
        public final String image;

        Sku(int id, int goodsId, boolean meal, String name, String aname, String price, String image) {
            this.id = id;
            this.goodsId = goodsId;
            this.meal = meal;
            this.name = name;
            this.aname = aname;
            this.price = price;
            this.image = image;
        }
    }

    private JsonObject shop;
    private JsonArray goods;
    private JsonArray meals;
    private Users users;
    private final Map<Integer, List<Map<String, Object>>> coupons = new LinkedHashMap<>();
    private final Map<Integer, List<Map<String, Object>>> cards = new LinkedHashMap<>();
    private final Map<Integer, List<Integer>> collects = new LinkedHashMap<>();
    /** Gift-card purchases asked for and not paid, by trade number: {user, card, imgid}. */
    public final Map<String, Map<String, Object>> cardOrders = new LinkedHashMap<>();
    private int nextId = 1;

    @Override
    public void register(Backend b) {
        shop = b.seed("shop");
        users = b.users;
        goods = shop.getAsJsonArray("goods");
        meals = shop.getAsJsonArray("meals");
        b.route("/api/shop/banner", call -> {
            List<Object> rows = new ArrayList<>();
            JsonArray banners = shop.getAsJsonObject("banners").getAsJsonArray(call.param("type"));
            for (JsonElement e : banners == null ? new JsonArray() : banners) {
                JsonObject banner = e.getAsJsonObject();
                rows.add(Backend.obj("image", image(call, banner.get("image").getAsString()),
                        "type", banner.get("type").getAsInt(), "link", banner.get("link").getAsString()));
            }
            return Backend.ok(rows);
        });
        b.route("/api/shop/image", call -> {
            Map<String, Object> images = new LinkedHashMap<>();
            for (String name : new String[]{"index_center_img", "index_good_img", "index_group_img", "index_luck_img",
                    "index_invite_img", "index_week_img", "store_img_one", "store_img_two", "store_img_three",
                    "store_img_four", "store_img_five"}) {
                images.put(name, image(call, name));
            }
            images.put("link_good_id", shop.get("link_good_id").getAsString());
            return Backend.ok(images);
        });
        b.route("/api/shop/goods_collect", call -> {
            JsonObject g = find(goods, call.intParam("id", 0));
            List<Integer> ids = collects(call.me());
            synchronized (ids) {
                if (ids.remove((Integer) g.get("id").getAsInt())) {
                    return Backend.ok("取消收藏", "");
                }
                ids.add(0, g.get("id").getAsInt());
            }
            return Backend.ok("收藏成功", "");
        });
        b.route("/api/shop/collect_list", call -> {
            List<Object> rows = new ArrayList<>();
            for (int id : new ArrayList<>(collects(call.me()))) {
                JsonObject g = find(goods, id);
                rows.add(Backend.obj("good_id", id, "imgid", image(call, g.get("image").getAsString()),
                        "name", g.get("name").getAsString(), "aname", g.get("aname").getAsString(),
                        "price", g.get("price").getAsString(), "num", g.get("num").getAsString()));
            }
            return Backend.ok(page(call, rows, 10));
        });
        b.route("/api/shop/happy_coupon", call -> {
            double total = 0;
            for (JsonElement e : shop.getAsJsonArray("happy")) {
                total += e.getAsJsonObject().get("money").getAsDouble();
            }
            return Backend.ok(Backend.obj("ylq", String.valueOf((int) total), "coupon", shop.getAsJsonArray("happy")));
        });
        b.route("/api/shop/exclusive_coupon", call -> {
            Users.User user = call.me();
            List<Object> rows = new ArrayList<>();
            for (JsonElement e : shop.getAsJsonArray("exclusive")) {
                JsonObject offer = e.getAsJsonObject();
                rows.add(Backend.obj("id", offer.get("id").getAsString(), "money", offer.get("money").getAsString(),
                        "end_date", offer.get("end_date").getAsString(), "type", claimed(user, offer) ? "2" : "1"));
            }
            return Backend.ok(rows);
        });
        b.route("/api/shop/give_happy_coupon", call -> {
            JsonArray offers = shop.getAsJsonArray("2".equals(call.param("type")) ? "exclusive" : "happy");
            for (JsonElement e : offers) {
                if (e.getAsJsonObject().get("id").getAsString().equals(call.param("id"))) {
                    return claim(call.me(), e.getAsJsonObject()) ? Backend.ok("领取成功", "") : Backend.fail("您已领取过该券");
                }
            }
            return Backend.fail("优惠券不存在");
        });
        b.route("/api/Shop/getNewCoupon", call -> {
            Users.User user = call.me();
            if (!claim(user, shop.getAsJsonObject("new_coupon"))) {
                return Backend.fail("您已领取过新人券");
            }
            user.info.put("new_coupon", 1);
            return Backend.ok("领取成功", "");
        });
        b.route("/api/shop/voucher", call -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> coupon : new ArrayList<>(coupons(call.me()))) {
                if (!Boolean.TRUE.equals(coupon.get("used"))) {
                    rows.add(coupon);
                }
            }
            return Backend.ok(rows);
        });
        b.route("/api/shop/card_list", call -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement e : shop.getAsJsonArray("cards")) {
                rows.add(card(call, e.getAsJsonObject()));
            }
            return Backend.ok(rows);
        });
        b.route("/api/shop/warm", call -> Backend.ok(shop.get("warm").getAsString()));
        b.route("/api/shop/card_details", call -> Backend.ok(card(call, onSale(call.param("id")))));
        b.route("/api/shoppay/shop_card", call -> {
            String trade = cardOrder(call, onSale(call.param("id")));
            // The sign here is only the hex of the trade number's String hash code, and appid and
            // partnerid are fixed values. A real WeChat Pay app payment needs a signature made
            // with the merchant key, so these fields do not start an actual payment in the WeChat
            // SDK; the card order stays unpaid until markPaid is called.
            return Backend.ok(Backend.obj("appid", "wx-stand-in", "partnerid", "1000000001", "prepayid", trade,
                    "package", "Sign=WXPay", "noncestr", trade, "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "sign", Integer.toHexString(trade.hashCode())));
        });
        b.route("/api/shoppay/shop_zfb_card", call -> {
            JsonObject card = onSale(call.param("id"));
            // The order string holds only out_trade_no, total_amount and subject, with no app_id,
            // method or sign. An Alipay app payment string carries those signed fields, so this
            // answer does not open a real Alipay payment; the purchase is only recorded in
            // cardOrders.
            return Backend.ok("out_trade_no=" + cardOrder(call, card) + "&total_amount=" + card.get("price").getAsString()
                    + "&subject=" + card.get("title").getAsString());
        });
        b.route("/api/shop/my_card", call -> Backend.ok(page(call, new ArrayList<>(cards(call.me())), 10)));
        b.route("/api/shop/goods_list", call -> {
            String keyword = call.param("keyword");
            List<Object> rows = new ArrayList<>();
            for (JsonElement e : goods) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("name").getAsString().contains(keyword)) {
                    rows.add(Backend.obj("id", g.get("id").getAsInt(), "imgid", image(call, g.get("image").getAsString()),
                            "name", g.get("name").getAsString(), "aname", g.get("aname").getAsString(),
                            "price", g.get("price").getAsString()));
                }
            }
            return Backend.ok(page(call, rows, 15));
        });
        b.route("/api/shop/goods_details", call -> {
            JsonObject g = find(goods, call.intParam("id", 0));
            List<Object> skus = new ArrayList<>();
            for (JsonElement e : g.getAsJsonArray("sku")) {
                JsonObject s = e.getAsJsonObject();
                skus.add(Backend.obj("id", s.get("id").getAsInt(), "aname", s.get("aname").getAsString(),
                        "imgid", image(call, g.get("image").getAsString()), "stock", s.get("stock").getAsInt()));
            }
            return Backend.ok(Backend.obj("id", g.get("id").getAsInt(), "name", g.get("name").getAsString(),
                    "price", g.get("price").getAsString(), "num", g.get("num").getAsInt(),
                    "image", List.of(image(call, g.get("image").getAsString())),
                    "major_image", List.of(image(call, g.get("image").getAsString() + "-detail")),
                    "details", g.get("details").getAsString(), "goods_collect", collected(call, g.get("id").getAsInt()) ? 1 : 0,
                    "sku", skus));
        });
        b.route("/api/shop/goods_meal", call -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement e : meals) {
                JsonObject m = e.getAsJsonObject();
                rows.add(Backend.obj("id", m.get("id").getAsInt(), "imgid", image(call, m.get("image").getAsString()),
                        "name", m.get("name").getAsString(), "aname", m.get("aname").getAsString()));
            }
            return Backend.ok(page(call, rows, 15));
        });
        b.route("/api/shop/meal_details", call -> {
            JsonObject m = find(meals, call.intParam("id", 0));
            List<Object> habitus = new ArrayList<>();
            for (JsonElement e : m.getAsJsonArray("habitus")) {
                JsonObject h = e.getAsJsonObject();
                List<Object> skus = new ArrayList<>();
                for (JsonElement se : h.getAsJsonArray("sku")) {
                    JsonObject s = se.getAsJsonObject();
                    skus.add(Backend.obj("id", s.get("id").getAsInt(), "aname", s.get("aname").getAsString(),
                            "stock", s.get("stock").getAsInt(), "num", 0, "name", m.get("name").getAsString()));
                }
                habitus.add(Backend.obj("phy_id", h.get("phy_id").getAsInt(), "sku", skus));
            }
            return Backend.ok(Backend.obj("id", m.get("id").getAsInt(), "name", m.get("name").getAsString(),
                    "price", m.get("price").getAsString(), "num", m.get("num").getAsInt(),
                    "image", image(call, m.get("image").getAsString()),
                    "major_image", List.of(image(call, m.get("image").getAsString() + "-detail")),
                    "details", m.get("details").getAsString(), "habitus", habitus));
        });
    }

    /**
     * The user's coupons (vouchers): {id, money, type "1" goods / "2" package, end_date, used}. The
     * coupon routes give them; OrderApi lists the usable ones and marks one used.
     */
    public synchronized List<Map<String, Object>> coupons(Users.User user) {
        return coupons.computeIfAbsent(user.id, id -> new ArrayList<>());
    }

    /**
     * The user's gift cards: {id, title, imgid, money, last_money, is_use, share_num}. A card is the
     * user's only once paid for, which no payment here does; a test's own call may add one. OrderApi
     * spends their balance.
     */
    public synchronized List<Map<String, Object>> cards(Users.User user) {
        return cards.computeIfAbsent(user.id, id -> new ArrayList<>());
    }

    /** Whether the signed-in caller has collected the goods (the collect routes keep that state). */
    protected boolean collected(Call call, int goodsId) {
        return call.user() != null && collects(call.user()).contains(goodsId);
    }

    private synchronized List<Integer> collects(Users.User user) {
        return collects.computeIfAbsent(user.id, id -> new ArrayList<>());
    }

    /** Whether the user already holds a coupon from this offer. */
    private boolean claimed(Users.User user, JsonObject offer) {
        List<Map<String, Object>> list = coupons(user);
        synchronized (list) {
            for (Map<String, Object> coupon : list) {
                if (offer.get("id").getAsString().equals(coupon.get("offer"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Gives the user a coupon from the offer, once; false if already claimed. */
    private boolean claim(Users.User user, JsonObject offer) {
        List<Map<String, Object>> list = coupons(user);
        synchronized (list) {
            if (claimed(user, offer)) {
                return false;
            }
            list.add(Backend.obj("id", String.valueOf(nextId()), "money", offer.get("money").getAsString(),
                    "type", offer.get("type").getAsString(), "end_date", offer.get("end_date").getAsString(),
                    "used", false, "offer", offer.get("id").getAsString()));
        }
        return true;
    }

    private synchronized int nextId() {
        return nextId++;
    }

    private JsonObject onSale(String id) {
        for (JsonElement e : shop.getAsJsonArray("cards")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Fail(0, "礼品卡不存在");
    }

    private static Map<String, Object> card(Call call, JsonObject card) {
        return Backend.obj("id", card.get("id").getAsString(), "title", card.get("title").getAsString(),
                "imgid", image(call, card.get("image").getAsString()), "price", card.get("price").getAsString(),
                "details", card.get("details").getAsString());
    }

    /** Records an unpaid purchase of the card at the money asked; returns its trade number. */
    private String cardOrder(Call call, JsonObject card) {
        Users.User user = call.me();
        if (call.param("money").isEmpty() || Double.parseDouble(call.param("money")) != card.get("price").getAsDouble()) {
            throw new Backend.Fail(0, "金额有误");
        }
        String trade = "GC" + user.id + "-" + nextId();
        synchronized (cardOrders) {
            cardOrders.put(trade, Backend.obj("user", user.id, "card", card.get("id").getAsString(),
                    "imgid", image(call, card.get("image").getAsString())));
        }
        return trade;
    }

    /** The payment of a card order went through (a test's call): the card becomes the buyer's. */
    public void markPaid(String trade) {
        Map<String, Object> order;
        synchronized (cardOrders) {
            order = cardOrders.remove(trade);
        }
        JsonObject card = onSale((String) order.get("card"));
        List<Map<String, Object>> list = cards(users.byId((Integer) order.get("user")));
        synchronized (list) {
            list.add(0, Backend.obj("id", String.valueOf(nextId()), "title", card.get("title").getAsString(),
                    "imgid", order.get("imgid"), "money", card.get("price").getAsString(),
                    "last_money", card.get("price").getAsString(), "is_use", "0", "share_num", trade));
        }
    }

    /** The spec with this id, of a goods or of a meal package, or null. */
    public Sku sku(int id) {
        for (JsonElement e : goods) {
            JsonObject g = e.getAsJsonObject();
            for (JsonElement se : g.getAsJsonArray("sku")) {
                JsonObject s = se.getAsJsonObject();
                if (s.get("id").getAsInt() == id) {
                    return new Sku(id, g.get("id").getAsInt(), false, g.get("name").getAsString(),
                            s.get("aname").getAsString(), g.get("price").getAsString(), g.get("image").getAsString());
                }
            }
        }
        for (JsonElement e : meals) {
            JsonObject m = e.getAsJsonObject();
            for (JsonElement he : m.getAsJsonArray("habitus")) {
                for (JsonElement se : he.getAsJsonObject().getAsJsonArray("sku")) {
                    JsonObject s = se.getAsJsonObject();
                    if (s.get("id").getAsInt() == id) {
                        return new Sku(id, m.get("id").getAsInt(), true, m.get("name").getAsString(),
                                s.get("aname").getAsString(), m.get("price").getAsString(), m.get("image").getAsString());
                    }
                }
            }
        }
        return null;
    }

    /** A placeholder image URL on the host the call came in on. */
    public static String image(Call call, String name) {
        return call.base() + "/static/" + name + ".png";
    }

    private static JsonObject find(JsonArray items, int id) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Fail(0, "商品不存在");
    }

    /** One page of rows as {data, last_page, total}, from params page and pagenum (or per_page). */
    public static Map<String, Object> page(Call call, List<?> rows, int defaultSize) {
        int size = call.intParam("pagenum", call.intParam("per_page", defaultSize));
        int page = Math.max(1, call.intParam("page", 1));
        int lastPage = Math.max(1, (rows.size() + size - 1) / size);
        List<?> slice = rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size));
        return Backend.obj("data", slice, "last_page", lastPage, "total", rows.size(), "current_page", page);
    }
}
