/*
 * Backend stand-in (see Backend): My tab, profile, daily sign-in and moods (jobs 65-71). Profile
 * edits go into the user's info, which /api/install/userinfo serves; sign-in days, the reminder
 * switch and today's mood choices are kept per user.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MyApi implements Backend.Module {
    private final Map<Integer, Set<LocalDate>> signed = Collections.synchronizedMap(new HashMap<>());
    /** sign_status: 1 reminder on, 2 off. */
    private final Map<Integer, Integer> remind = Collections.synchronizedMap(new HashMap<>());
    /** "user#type#date" -> the mood id chosen that day. */
    private final Map<String, Integer> moodChoice = Collections.synchronizedMap(new HashMap<>());

    @Override
    public void register(Backend b) {
        JsonObject my = b.seed("my");
        b.route("/api/install/edit_personal", call -> {
            Users.User me = call.me();
            synchronized (me.info) {
                if (call.params.containsKey("nickname")) {
                    me.info.put("nickname", call.need("nickname", "请输入昵称"));
                    return Backend.ok("修改成功", "");
                }
                me.info.put("real_name", call.need("real_name", "请输入姓名"));
                LocalDate birthday = LocalDate.parse(call.need("birthday", "请选择出生日期"));
                me.info.put("birthday", birthday.toString());
                me.info.put("age", LocalDate.now().getYear() - birthday.getYear());
                me.info.put("gender", call.intParam("gender", 0));
                me.info.put("height", call.need("height", "请输入身高"));
                me.info.put("weight", call.need("weight", "请输入体重"));
            }
            return Backend.ok("修改成功", "");
        });
        b.route("/api/install/avatar_edit", call -> {
            int imgid = Integer.parseInt(call.need("avatar", "请上传头像"));
            call.me().info.put("avatar_url", b.module(CoreApi.class).uploadPath(call.base(), imgid));
            return Backend.ok("修改成功", "");
        });
        b.route("/api/Index/storeset", call -> Backend.ok(my.getAsJsonObject("storeset")));
        b.route("/api/Mine/sign", call -> {
            Users.User me = call.me();
            if (!days(me).add(LocalDate.now())) {
                return Backend.fail("今日已签到");
            }
            int bubbles = my.get("sign_bubbles").getAsInt();
            synchronized (me.info) {
                me.info.put("bubbles", ((Number) me.info.get("bubbles")).intValue() + bubbles);
            }
            return Backend.ok("签到成功，获得" + bubbles + "个气泡", "");
        });
        b.route("/api/Mine/signRecord", call -> signRecord(call.me()));
        b.route("/api/install/sign_status", call -> {
            remind.merge(call.me().id, 2, (on, x) -> 3 - on);
            return Backend.ok("设置成功", "");
        });
        b.route("/api/install/mood", call -> {
            JsonArray names = my.getAsJsonObject("moods").getAsJsonArray(call.param("type"));
            if (names == null) {
                return Backend.fail("参数错误");
            }
            Integer chosen = moodChoice.get(moodKey(call));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < names.size(); i++) {
                int id = call.intParam("type", 0) * 100 + i + 1;
                list.add(Backend.obj("id", id, "mood", names.get(i).getAsString(), "type", Integer.valueOf(id).equals(chosen) ? 2 : 1));
            }
            return Backend.ok(list);
        });
        b.route("/api/install/moods", call -> {
            JsonArray names = my.getAsJsonObject("moods").getAsJsonArray(call.param("type"));
            int index = call.intParam("id", 0) - call.intParam("type", 0) * 100;
            if (names == null || index < 1 || index > names.size()) {
                return Backend.fail("请选择心情");
            }
            moodChoice.put(moodKey(call), call.intParam("id", 0));
            return Backend.ok("选择成功", "");
        });
    }

    private String moodKey(Call call) {
        return call.me().id + "#" + call.param("type") + "#" + LocalDate.now();
    }

    private Set<LocalDate> days(Users.User user) {
        return signed.computeIfAbsent(user.id, id -> Collections.synchronizedSet(new HashSet<>()));
    }

    /** The streak and the 7-day card: the card starts where the current run of 7 began, so today is on it. */
    private Map<String, Object> signRecord(Users.User me) {
        Set<LocalDate> days = days(me);
        LocalDate today = LocalDate.now();
        int before = 0;
        while (days.contains(today.minusDays(before + 1))) {
            before++;
        }
        LocalDate start = today.minusDays(before % 7);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            LocalDate day = start.plusDays(i);
            list.add(Backend.obj("date", day.getMonthValue() + "." + day.getDayOfMonth(), "is_sign", days.contains(day) ? 1 : 0));
        }
        return Backend.ok(Backend.obj("series_days", before + (days.contains(today) ? 1 : 0),
                "sign_status", remind.getOrDefault(me.id, 1), "list", list));
    }
}
