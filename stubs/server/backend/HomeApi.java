/*
 * Backend stand-in (see Backend): main screen and home (jobs 11-18) — banner, constitution tiles,
 * hot list, health notes, the constitution courses, app versions and the APK, stores, the nearby
 * list (seed stores with the posts PostApi keeps) and sign-up to the community platform. The
 * catalogue comes from seed.json's "home" section.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class HomeApi implements Backend.Module {
    /** Community platform nicknames by user id. */
    private final Map<Integer, String> bbsNames = new LinkedHashMap<>();
    /** The latest release: version, its notes, and coerce (1 lets the user put the update off). */
    private String versionsNum;
    private String versionsText;
    private int coerce;

    @Override
    public void register(Backend b) {
        JsonObject home = b.seed("home");
        JsonArray notes = home.getAsJsonArray("notes");
        JsonArray shops = home.getAsJsonArray("shops");
        JsonArray classes = home.getAsJsonArray("tizhi_class");
        JsonObject version = home.getAsJsonObject("version");
        release(version.get("versions_num").getAsString(), version.get("versions_text").getAsString(), version.get("coerce").getAsInt());
        b.route("/api/install/banner", call -> Backend.ok(links(call, home.getAsJsonArray("banner"))));
        b.route("/api/install/hot_list", call -> Backend.ok(links(call, home.getAsJsonArray("hot_list"))));
        b.route("/api/install/corporeity", call -> {
            List<Object> rows = new ArrayList<>();
            for (int i = 1; i <= classes.size(); i++) {
                rows.add(Backend.obj("index_img", image(call, "corporeity-" + i), "corporeity_img", image(call, "corporeity-" + i + "-big")));
            }
            return Backend.ok(rows);
        });
        b.route("/api/index/tizhi_class", call -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement cid : classes) {
                rows.add(Backend.obj("cid", cid.getAsInt()));
            }
            return Backend.ok(rows);
        });
        b.route("/api/index/noteslist", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = 0; i < notes.size(); i++) {
                JsonObject note = notes.get(i).getAsJsonObject();
                rows.add(Backend.obj("id", i + 1, "image", image(call, "note-" + (i + 1)),
                        "title", note.get("title").getAsString(), "addtime", note.get("addtime").getAsString()));
            }
            return Backend.ok(PostApi.page(rows, call.intParam("page", 1), call.intParam("pagenum", 10)));
        });
        b.route("/api/index/notesdetail", call -> {
            int id = call.intParam("note_id", 0);
            if (id < 1 || id > notes.size()) {
                return Backend.fail("笔记不存在");
            }
            JsonObject note = notes.get(id - 1).getAsJsonObject();
            return Backend.ok(Backend.obj("title", note.get("title").getAsString(), "content", note.get("content").getAsString()));
        });
        b.route("/api/install/versions", call -> {
            synchronized (this) {
                return Backend.ok(Backend.obj("versions_num", versionsNum, "versions_text", versionsText, "coerce", coerce,
                        "url", call.base() + "/download/shuimu-" + versionsNum + ".apk"));
            }
        });
        // Any path ending in shuimu-<version>.apk gets an archive that names that version, whether
        // or not it was released; a path that does not match passes through whole as the version.
        // The archive has no AndroidManifest.xml, so Android will not install it the way it would
        // install a real release APK.
        b.route("/download/*", call -> new Call.Raw(apk(call.path.replaceAll(".*/shuimu-(.*)\\.apk", "$1")), "application/vnd.android.package-archive"));
        b.route("/api/index/shop_detail", call -> {
            JsonObject shop = shop(shops, call.intParam("id", 0));
            List<String> images = new ArrayList<>();
            for (JsonElement name : shop.getAsJsonArray("shop_img")) {
                images.add(image(call, name.getAsString()));
            }
            Map<String, Object> data = Backend.obj("shop_img", images);
            for (String key : new String[]{"shop_name", "shop_time", "shop_times", "shop_phone", "shop_address", "shop_intro", "shop_lat", "shop_lon"}) {
                data.put(key, shop.get(key).getAsString());
            }
            return Backend.ok(data);
        });
        b.route("/api/index/nearby", call -> {
            String lng = call.param("lng"), lat = call.param("lat");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : shops) {
                JsonObject shop = e.getAsJsonObject();
                rows.add(Backend.obj("type", 0, "content_id", shop.get("id").getAsInt(), "title", shop.get("shop_name").getAsString(),
                        "summary", shop.get("shop_address").getAsString(),
                        "distance", PostApi.distance(lng, lat, shop.get("shop_lon").getAsString(), shop.get("shop_lat").getAsString()),
                        "images", List.of(image(call, shop.getAsJsonArray("shop_img").get(0).getAsString()))));
            }
            rows.addAll(b.module(PostApi.class).posts(call.me(), lng, lat));
            return Backend.ok(PostApi.page(rows, call.intParam("page", 1), call.intParam("pagenum", 10)));
        });
        b.route("/api/live/getbbsflag", call -> {
            Users.User me = call.me();
            synchronized (this) {
                boolean signedUp = bbsNames.containsKey(me.id);
                return Backend.ok(Backend.obj("flag", signedUp ? 1 : 0, "bbs_url", signedUp ? bbsUrl(home, me) : ""));
            }
        });
        b.route("/api/live/getbbslogin", call -> {
            Users.User me = call.me();
            // The app sends the nickname under the key "nickanme".
            String nickname = call.need("nickanme", "请输入昵称");
            synchronized (this) {
                bbsNames.put(me.id, nickname);
            }
            return Backend.ok("注册成功", Backend.obj("bbs_url", bbsUrl(home, me)));
        });
    }

    /** Publishes a release; /api/install/versions names it from then on. */
    public synchronized void release(String versionsNum, String versionsText, int coerce) {
        this.versionsNum = versionsNum;
        this.versionsText = versionsText;
        this.coerce = coerce;
    }

    /** The user's community platform nickname, or null before sign-up. */
    public synchronized String bbsName(Users.User user) {
        return bbsNames.get(user.id);
    }

    private static String bbsUrl(JsonObject home, Users.User user) {
        return String.format(home.get("bbs_url").getAsString(), user.id);
    }

    /** Banner and hot-list items: {image, type, link}. */
    private static List<Object> links(Call call, JsonArray items) {
        List<Object> rows = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            rows.add(Backend.obj("image", image(call, item.get("image").getAsString()), "type", item.get("type").getAsInt(),
                    "link", item.get("link").getAsString()));
        }
        return rows;
    }

    private static JsonObject shop(JsonArray shops, int id) {
        for (JsonElement e : shops) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Backend.Fail(0, "门店不存在");
    }

    private static String image(Call call, String name) {
        return call.base() + "/static/" + name + ".png";
    }

    /**
     * The release's package. The stand-in has no build of the app and no key to sign one with, so
     * it hands out an unsigned archive that names the version.
     */
    private static byte[] apk(String versionsNum) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write(versionsNum.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
