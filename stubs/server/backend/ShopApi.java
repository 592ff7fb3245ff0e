/*
 * Backend stand-in (see Backend): shop, goods, coupons and gift cards (jobs 37-44, 49-54). The
 * catalogue (goods with their specs, meal packages with theirs per constitution) comes from seed.json;
 * OrderApi prices orders from it through sku(...).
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

    private JsonArray goods;
    private JsonArray meals;
    private final Map<Integer, List<Map<String, Object>>> coupons = new LinkedHashMap<>();
    private final Map<Integer, List<Map<String, Object>>> cards = new LinkedHashMap<>();

    @Override
    public void register(Backend b) {
        goods = b.seed("shop").getAsJsonArray("goods");
        meals = b.seed("shop").getAsJsonArray("meals");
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
        return false;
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
