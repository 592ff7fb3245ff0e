/*
 * Backend stand-in (see Backend): my courses, favourites, play history, purchases, VIP coupons,
 * notifications, feedback and the pickup-store application (jobs 72-82). The course lists come from
 * CourseApi and the favourite posts from PostApi; notifications are the seeded messages, read or
 * unread per user; a store application waits (shop_audit 1) until a test's reviewShop() decides it
 * (2 approved, 3 turned down, which lets the user edit and send it again).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RecordApi implements Backend.Module {
    /** Feedback as sent: {uid, text, addtime}. */
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    /** Store applications by user id, as /api/install/apply_shop took them. */
    public final Map<Integer, Map<String, String>> shops = new LinkedHashMap<>();
    private final Map<Integer, Set<Integer>> read = new HashMap<>();
    private Backend b;

    @Override
    public void register(Backend b) {
        this.b = b;
        CourseApi course = b.module(CourseApi.class);
        JsonObject seed = b.seed("records");
        b.route("/api/Album/boughtAlbum", call -> Backend.ok(ShopApi.page(call, course.boughtAlbums(call.me(), call.param("type")), 10)));
        b.route("/api/Album/focusAlbumList", call -> Backend.ok(ShopApi.page(call, course.collectedAlbums(call.me()), 10)));
        b.route("/api/Mine/playRecord", call -> Backend.ok(ShopApi.page(call, course.playRecords(call.me()), 10)));
        b.route("/api/Mine/delPlay", call -> {
            List<Integer> ids = new ArrayList<>();
            for (String id : call.need("album_ids", "暂无播放记录").split(",")) {
                ids.add(Integer.parseInt(id.trim()));
            }
            course.deletePlayRecords(call.me(), ids);
            return Backend.ok("清除成功", "");
        });
        b.route("/api/Album/buyRecord", call -> Backend.ok(ShopApi.page(call, course.buyRecords(call.me()), 10)));
        b.route("/api/Mine/vipCoupon", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> coupon : course.vipCoupons(call.me())) {
                if (coupon.get("type").toString().equals(call.param("type"))) {
                    rows.add(coupon);
                }
            }
            return Backend.ok(ShopApi.page(call, rows, 10));
        });
        b.route("/api/install/article_give_list", call -> {
            Users.User me = call.me();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> post : b.module(PostApi.class).posts(me, call.param("lng"), call.param("lat"))) {
                if ((Integer) post.get("article_follow") == 1) {
                    rows.add(Backend.obj("article_id", post.get("id"), "nickname", post.get("nickname"), "avatar", post.get("avatar"),
                            "gender", b.users.byId((Integer) post.get("uid")).info.get("gender"), "content_text", post.get("content_text"),
                            "content_images", post.get("images"), "star_num", post.get("star_num"), "comment_num", post.get("comment_num")));
                }
            }
            return Backend.ok(ShopApi.page(call, rows, 10));
        });
        b.route("/api/install/message", call -> {
            Set<Integer> mine = read(call.me());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject();
                int id = m.get("id").getAsInt();
                rows.add(Backend.obj("id", id, "title", m.get("title").getAsString(), "addtime", m.get("addtime").getAsString(),
                        "intro", m.get("intro").getAsString(), "type", mine.contains(id) ? 2 : 1));
            }
            return Backend.ok(ShopApi.page(call, rows, 10));
        });
        b.route("/api/install/message_details", call -> {
            Set<Integer> mine = read(call.me());
            for (JsonElement e : seed.getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("id").getAsString().equals(call.param("id"))) {
                    synchronized (mine) {
                        mine.add(m.get("id").getAsInt());
                    }
                    return Backend.ok(Backend.obj("title", m.get("title").getAsString(), "addtime", m.get("addtime").getAsString(),
                            "details", m.get("details").getAsString()));
                }
            }
            return Backend.fail("消息不存在");
        });
        b.route("/api/install/mark_message", call -> {
            Set<Integer> mine = read(call.me());
            synchronized (mine) {
                for (JsonElement e : seed.getAsJsonArray("messages")) {
                    mine.add(e.getAsJsonObject().get("id").getAsInt());
                }
            }
            return Backend.ok("已全部标记为已读", "");
        });
        b.route("/api/install/install", call -> {
            Users.User me = call.me();
            String text = call.need("text", "请留下您宝贵的意见！");
            synchronized (feedback) {
                feedback.add(Backend.obj("uid", me.id, "text", text, "addtime", PostApi.now()));
            }
            return Backend.ok("感谢您的反馈", "");
        });
        b.route("/api/install/apply_shop", call -> {
            Users.User me = call.me();
            Map<String, String> form = new LinkedHashMap<>();
            String[][] needs = {{"shop_name", "请输入店铺名称！"}, {"shop_phone", "请输入电话！"}, {"shop_address", "请选择店铺地址！"},
                    {"shop_time", "请选择营业开始时间！"}, {"shop_times", "请选择营业结束时间！"}, {"shop_img", "请上传店铺照片！"}};
            for (String[] need : needs) {
                form.put(need[0], call.need(need[0], need[1]));
            }
            for (String key : new String[]{"shop_lon", "shop_lat", "shop_license", "shop_business", "card_img", "card_imgs"}) {
                form.put(key, call.param(key));
            }
            synchronized (shops) {
                shops.put(me.id, form);
            }
            me.info.put("shop_audit", 1);
            return Backend.ok("提交成功，请等待审核", "");
        });
        b.route("/api/install/shop_details", call -> {
            Map<String, String> form;
            synchronized (shops) {
                form = shops.get(call.me().id);
            }
            if (form == null) {
                return Backend.fail("暂无申请记录");
            }
            Map<String, Object> data = new LinkedHashMap<>(form);
            List<String> images = new ArrayList<>();
            for (String id : form.get("shop_img").split(",")) {
                if (!id.isEmpty()) {
                    images.add(url(call, id));
                }
            }
            data.put("shop_img_url", images);
            data.put("shop_license_url", url(call, form.get("shop_license")));
            data.put("shop_business_url", url(call, form.get("shop_business")));
            data.put("card_img_url", url(call, form.get("card_img")));
            data.put("card_imgs_url", url(call, form.get("card_imgs")));
            return Backend.ok(data);
        });
    }

    /** A reviewer's verdict on the user's store application: shop_audit 2 approved, 3 turned down. */
    public void reviewShop(Users.User user, boolean approved) {
        user.info.put("shop_audit", approved ? 2 : 3);
    }

    private String url(Call call, String imgid) {
        return imgid.isEmpty() ? "" : b.module(CoreApi.class).uploadPath(call.base(), Integer.parseInt(imgid.trim()));
    }

    private synchronized Set<Integer> read(Users.User user) {
        return read.computeIfAbsent(user.id, id -> new HashSet<>());
    }
}
