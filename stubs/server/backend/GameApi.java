/*
 * Backend stand-in (see Backend): the jellyfish game (jobs 99-107). The fish's adoption, level, status
 * and sound switch live in the user's info (as /api/install/userinfo serves them), with the bubbles the
 * user owns. Here the game keeps each fish's growth (bubbles fed), its last meal, the bubbles waiting to
 * be collected, the bubble history and the level-up red packets. A fish left unfed for away_days days
 * wanders off (fish_status 2) until it is brought home. Feeding spends bubbles; each level reached
 * brings a red packet, which the user claims; claimedPackets lists the claimed ones for a test.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GameApi implements Backend.Module {
    private static final long DAY = 24L * 3600 * 1000;

    static class Fish {
        int growth;
        long fedAt = System.currentTimeMillis();
        /** Bubbles waiting to be collected: {id, num}. */
        final List<Map<String, Object>> waiting = new ArrayList<>();
        /** Newest first: {descri, addtime, num}. */
        final List<Map<String, Object>> history = new ArrayList<>();
        /** Level-up packets: {id, money, level, claimed, claim_time}. */
        final List<Map<String, Object>> packets = new ArrayList<>();
    }

    private JsonObject seed;
    private int tenBubbles;
    private final Map<Integer, Fish> fishes = new LinkedHashMap<>();
    private int nextId = 1;

    @Override
    public void register(Backend b) {
        seed = b.seed("game");
        tenBubbles = b.seed("core").getAsJsonObject("setting").get("ten_bubbles").getAsInt();
        b.route("/api/Jellyfish/adoptFish", call -> {
            adopt(call.me());
            return Backend.ok("领养成功", "");
        });
        b.route("/api/Jellyfish/feedFish", call -> Backend.ok(feed(call.me(), call.intParam("food_id", 0)), ""));
        b.route("/api/Jellyfish/setbutton", call -> {
            call.me().info.put("fish_button", "0".equals(call.need("type", "参数错误")) ? 0 : 1);
            return Backend.ok("");
        });
        b.route("/api/Jellyfish/activeMessage", call -> {
            call.me();
            List<Map<String, Object>> tips = new ArrayList<>();
            for (JsonElement tip : seed.getAsJsonArray("tips")) {
                tips.add(Backend.obj("title", tip.getAsString()));
            }
            return Backend.ok(tips);
        });
        b.route("/api/Jellyfish/bubblesList", call -> {
            Users.User me = call.me();
            synchronized (this) {
                return Backend.ok(new ArrayList<>(fish(me).waiting));
            }
        });
        b.route("/api/Jellyfish/getBubbles", call -> {
            Users.User me = call.me();
            synchronized (this) {
                Fish fish = home(me);
                int id = call.intParam("bubbles_id", 0);
                for (Map<String, Object> bubble : fish.waiting) {
                    if ((int) bubble.get("id") == id) {
                        fish.waiting.remove(bubble);
                        earn(me, (int) bubble.get("num"), "收取泡泡");
                        return Backend.ok("收取成功", "");
                    }
                }
            }
            return Backend.fail("泡泡不存在");
        });
        b.route("/api/Jellyfish/createLineBubbles", call -> {
            addBubble(call.me(), tenBubbles);
            return Backend.ok("");
        });
        b.route("/api/Jellyfish/bubblesRecord", call -> {
            Users.User me = call.me();
            synchronized (this) {
                return Backend.ok(ShopApi.page(call, new ArrayList<>(fish(me).history), 10));
            }
        });
        b.route("/api/Jellyfish/fishGoHome", call -> {
            Users.User me = call.me();
            synchronized (this) {
                Fish fish = fish(me);
                if (status(me) != 2) {
                    return Backend.fail("水母就在家里");
                }
                fish.fedAt = System.currentTimeMillis();
                me.info.put("fish_status", 1);
            }
            return Backend.ok("水母回家了", "");
        });
        b.route("/api/Jellyfish/renewYonth", call -> {
            Users.User me = call.me();
            synchronized (this) {
                Fish fish = home(me);
                if (level(fish) < 5) {
                    return Backend.fail("水母还没有长大");
                }
                fish.growth = 0;
                me.info.put("fish_level", 0);
            }
            return Backend.ok("返老还童成功", "");
        });
        b.route("/api/Jellyfish/upgradeMoney", call -> {
            Users.User me = call.me();
            List<Map<String, Object>> open = new ArrayList<>();
            synchronized (this) {
                for (Map<String, Object> packet : fish(me).packets) {
                    if (!(boolean) packet.get("claimed")) {
                        open.add(Backend.obj("id", packet.get("id"), "money", packet.get("money")));
                    }
                }
            }
            return Backend.ok(open);
        });
        b.route("/api/Jellyfish/getUpgradeMoney", call -> {
            Users.User me = call.me();
            synchronized (this) {
                for (Map<String, Object> packet : fish(me).packets) {
                    if (packet.get("id").equals(call.intParam("up_id", 0)) && !(boolean) packet.get("claimed")) {
                        packet.put("claimed", true);
                        packet.put("claim_time", PostApi.now());
                        return Backend.ok("领取成功", "");
                    }
                }
            }
            return Backend.fail("红包不存在或已领取");
        });
        b.route("/api/Jellyfish/albumRecord", call -> {
            call.me();
            return Backend.ok(seed.getAsJsonArray("courses"));
        });
        b.route("/api/install/food_list", call -> {
            call.me();
            List<Map<String, Object>> foods = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("foods")) {
                JsonObject food = e.getAsJsonObject();
                foods.add(Backend.obj("id", food.get("id").getAsInt(), "name", food.get("name").getAsString(),
                        "bubbles_num", food.get("bubbles_num").getAsInt(), "descri", food.get("descri").getAsString(),
                        "imgid", call.base() + "/static/food" + food.get("id").getAsInt() + ".png"));
            }
            return Backend.ok(ShopApi.page(call, foods, 10));
        });
    }

    /** Adopts the user's fish: it comes home at level 0 with its first bubbles to collect. */
    public synchronized void adopt(Users.User user) {
        if (num(user, "is_adopt_fish") == 1) {
            throw new Backend.Fail(0, "您已经领养过水母了");
        }
        Fish fish = new Fish();
        fishes.put(user.id, fish);
        user.info.put("is_adopt_fish", 1);
        user.info.put("fish_level", 0);
        user.info.put("fish_status", 1);
        for (JsonElement num : seed.getAsJsonArray("first_bubbles")) {
            addBubble(user, num.getAsInt());
        }
    }

    /** Feeds the fish one food, paid in bubbles; the growth may raise its level, each new level a red packet. */
    public synchronized String feed(Users.User user, int foodId) {
        Fish fish = home(user);
        JsonObject food = null;
        for (JsonElement e : seed.getAsJsonArray("foods")) {
            if (e.getAsJsonObject().get("id").getAsInt() == foodId) {
                food = e.getAsJsonObject();
            }
        }
        if (food == null) {
            throw new Backend.Fail(0, "食物不存在");
        }
        int price = food.get("bubbles_num").getAsInt();
        if (num(user, "bubbles") < price) {
            throw new Backend.Fail(0, "泡泡不足");
        }
        earn(user, -price, "喂食" + food.get("name").getAsString());
        int before = level(fish);
        fish.growth += price;
        fish.fedAt = System.currentTimeMillis();
        JsonArray money = seed.getAsJsonArray("packets");
        for (int level = before + 1; level <= level(fish); level++) {
            fish.packets.add(Backend.obj("id", nextId++, "money", money.get(level - 1).getAsString(), "level", level,
                    "claimed", false, "claim_time", ""));
        }
        user.info.put("fish_level", level(fish));
        return level(fish) > before ? "水母升到" + level(fish) + "级了" : "喂食成功";
    }

    /** A bubble waiting by the fish to be collected (the online reward; other areas may give them too). */
    public synchronized void addBubble(Users.User user, int num) {
        fish(user).waiting.add(Backend.obj("id", nextId++, "num", num));
    }

    /** Time passes for the fish: its last meal moves days back (it may wander off). */
    public synchronized void passDays(Users.User user, int days) {
        fish(user).fedAt -= days * DAY;
        status(user);
    }

    /** The red packets the user has claimed: {id, money, level, claim_time}. */
    public synchronized List<Map<String, Object>> claimedPackets(Users.User user) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> packet : fishes.containsKey(user.id) ? fishes.get(user.id).packets : List.<Map<String, Object>>of()) {
            if ((boolean) packet.get("claimed")) {
                out.add(Backend.obj("id", packet.get("id"), "money", packet.get("money"), "level", packet.get("level"),
                        "claim_time", packet.get("claim_time")));
            }
        }
        return out;
    }

    private Fish fish(Users.User user) {
        Fish fish = fishes.get(user.id);
        if (fish == null) {
            throw new Backend.Fail(0, "请先领养水母");
        }
        return fish;
    }

    /** The fish's status, after it wanders off when unfed for away_days days. */
    private int status(Users.User user) {
        if (num(user, "fish_status") == 1
                && System.currentTimeMillis() - fish(user).fedAt > seed.get("away_days").getAsInt() * DAY) {
            user.info.put("fish_status", 2);
        }
        return num(user, "fish_status");
    }

    /** The fish, which must be at home. */
    private Fish home(Users.User user) {
        if (status(user) == 2) {
            throw new Backend.Fail(0, "水母走丢了，快去找回它吧");
        }
        return fish(user);
    }

    private int level(Fish fish) {
        JsonArray levels = seed.getAsJsonArray("levels");
        int level = 0;
        while (level + 1 < levels.size() && fish.growth >= levels.get(level + 1).getAsInt()) {
            level++;
        }
        return level;
    }

    private static int num(Users.User user, String key) {
        return ((Number) user.info.get(key)).intValue();
    }

    /** Adds num (negative: spends) to the user's bubbles, with a line in the history. */
    private void earn(Users.User user, int num, String descri) {
        user.info.put("bubbles", num(user, "bubbles") + num);
        fish(user).history.add(0, Backend.obj("descri", descri, "addtime", PostApi.now(), "num", num));
    }
}
