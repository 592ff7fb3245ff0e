/*
 * Backend stand-in (see Backend): the health check flow (jobs 19-26). A check record is created for
 * a subject, the face, tongue and voice samples go to the analysis server (the fixed address
 * 203.0.113.10:8989, reached through the proxy like every host), the questionnaire comes from
 * seed.json and the submit scores the answers into a constitution. The report page
 * (report.example/share/index.html, PAGE) reads the report; the share code and the history lists
 * read the submitted records.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class CheckApi implements Backend.Module {
    /** One check record: the subject, then what its submit and share add. */
    public static class Record {
        public final int id;
        public final int owner;
        public final int type;
        public final String name, gender, birthday;
        public String physique, reportNo, createTime, shareCode;

        Record(int id, int owner, int type, String name, String gender, String birthday) {
            this.id = id;
            this.owner = owner;
            this.type = type;
            this.name = name;
            this.gender = gender;
            this.birthday = birthday;
        }

        String account() {
            return "qlh" + id;
        }
    }

    /**
     * The report page: #/reportdetail?token=&record_id= in the app's WebView, or ?share_code= when
     * opened from a share. In the app its buttons call the app's bridge object "shuimu".
     */
    private static final String PAGE = """
            <!DOCTYPE html>
            <html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width"><title>检测报告</title>
            <style>body{font:15px sans-serif;margin:16px}button{margin:4px 4px 0 0}</style></head>
            <body><div id="report">加载中…</div><div id="actions"></div>
            <script>
            var app = window.shuimu, query = location.hash.replace(/^[^?]*\\??/, '');
            function button(text, run) {
              var b = document.createElement('button');
              b.textContent = text;
              b.onclick = run;
              document.getElementById('actions').appendChild(b);
            }
            fetch('/api/diagnosis/report?' + query).then(function (r) { return r.json(); }).then(function (j) {
              var el = document.getElementById('report'), d = j.data;
              if (j.code != 1) { el.textContent = j.msg; return; }
              el.innerHTML = '<h3>检测报告</h3><p>报告编号：' + d.report_no + '</p><p>' + d.username + '　' + d.gender + '　'
                + d.age + '岁　' + d.create_time + '</p><h2>' + d.physique + '</h2><p>' + d.advice + '</p>';
              if (!app) return;
              d.goods.forEach(function (g) { button('购买 ' + g.name, function () { app.onPay(String(g.id), g.type); }); });
              button('调理课程', function () { app.onVideo(String(d.course_id)); });
              button('分享报告', function () { app.onShare(); });
              button('检测记录', function () { app.toHistory(); });
              button('关闭', function () { app.onFinish(); });
            });
            </script></body></html>
            """;

    private final List<Record> records = new ArrayList<>();
    /** Uploaded samples by id: kind ("face", "tongue", "voice") and the qlhAccount they came with. */
    private final Map<String, String[]> samples = new LinkedHashMap<>();
    private JsonObject seed;
    private Backend b;

    @Override
    public void register(Backend b) {
        this.b = b;
        seed = b.seed("check");
        b.route("/api/diagnosis/note", call -> Backend.ok(seed.get("note").getAsString()));
        b.route("/api/diagnosis/create", call -> {
            Users.User me = call.me();
            int type = call.intParam("type", 0);
            if (type != 1 && type != 2) {
                return Backend.fail("检测类型错误");
            }
            String name = call.need("real_name", "请输入姓名");
            String birthday = call.need("birthday", "请选择出生日期");
            try {
                LocalDate.parse(birthday);
            } catch (DateTimeParseException e) {
                return Backend.fail("出生日期格式错误");
            }
            Record r;
            synchronized (records) {
                r = new Record(records.size() + 1, me.id, type, name, "2".equals(call.param("gender")) ? "女" : "男", birthday);
                records.add(r);
            }
            return Backend.ok("创建成功", Backend.obj("record_id", String.valueOf(r.id), "userId", String.valueOf(me.id),
                    "qlhAccount", r.account(), "qlhDeveiceId", seed.get("device").getAsString()));
        });
        b.route("/upload", call -> {
            String kind = call.param("type");
            if (!kind.equals("face") && !kind.equals("tongue")) {
                return Backend.fail("类型错误");
            }
            byte[] image;
            try {
                image = Base64.getDecoder().decode(call.param("file"));
            } catch (IllegalArgumentException e) {
                image = new byte[0];
            }
            if (image.length == 0) {
                return Backend.fail("请上传照片");
            }
            return Backend.ok("上传成功", Backend.obj(kind + "ResultId", sample(call, kind)));
        });
        b.route("/uploadVoice", call -> {
            if (call.uploads.isEmpty() || call.uploads.get(0).bytes.length == 0) {
                return Backend.fail("请上传录音");
            }
            return Backend.ok("上传成功", Backend.obj("voiceId", sample(call, "voice")));
        });
        b.route("/api/diagnosis/get_question", call -> {
            record(call, false);
            JsonArray questions = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("questions")) {
                JsonObject q = e.getAsJsonObject().deepCopy();
                q.remove("to");
                questions.add(q);
            }
            return Backend.ok(questions);
        });
        b.route("/api/diagnosis/submit", call -> {
            Record r = record(call, false);
            if (r.reportNo != null) {
                return Backend.fail("该检测已提交");
            }
            linked(call, "face_id", "face", r.account());
            linked(call, "tongue_id", "tongue", r.account());
            linked(call, "voice_id", "voice", r.account());
            String physique = score(call.param("answer"));
            synchronized (records) {
                r.physique = physique;
                r.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
                r.reportNo = "SM" + r.createTime.substring(0, 10).replace("-", "") + String.format("%04d", r.id);
            }
            return Backend.ok("提交成功", Backend.obj("record_id", String.valueOf(r.id)));
        });
        b.route("/api/diagnosis/share", call -> {
            Record r = record(call, true);
            synchronized (records) {
                if (r.shareCode == null) {
                    r.shareCode = UUID.randomUUID().toString().substring(0, 8);
                }
            }
            String link = "http://report.example/share/index.html#/reportdetail?share_code=" + r.shareCode;
            return Backend.ok(Backend.obj("number", r.reportNo, "share_code", link, "qr_code", link));
        });
        b.route("/api/diagnosis/report", call -> {
            Record r = null;
            if (!call.param("share_code").isEmpty()) {
                for (Record each : all()) {
                    if (call.param("share_code").equals(each.shareCode)) {
                        r = each;
                    }
                }
                if (r == null) {
                    return Backend.fail("报告不存在");
                }
            } else {
                r = record(call, true);
            }
            JsonObject type = seed.getAsJsonObject("types").getAsJsonObject(r.physique);
            int goods = type.get("goods").getAsInt(), meal = seed.get("meal").getAsInt();
            return Backend.ok(Backend.obj("report_no", r.reportNo, "username", r.name, "gender", r.gender,
                    "age", age(r), "create_time", r.createTime, "physique", r.physique,
                    "advice", type.get("advice").getAsString(), "course_id", seed.get("course").getAsInt(),
                    "goods", List.of(Backend.obj("id", goods, "type", 0, "name", shopName("goods", goods)),
                            Backend.obj("id", meal, "type", 1, "name", shopName("meals", meal)))));
        });
        b.route("/share/index.html", call -> new Call.Raw(PAGE.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8"));
        b.route("/api/mine/get_all_report_list", call -> history(call, false));
        b.route("/api/mine/get_my_report_list", call -> history(call, true));
    }

    public List<Record> all() {
        synchronized (records) {
            return new ArrayList<>(records);
        }
    }

    /** The caller's record named by record_id; submitted says its report must exist. */
    private Record record(Call call, boolean submitted) {
        int me = call.me().id, id = call.intParam("record_id", 0);
        for (Record r : all()) {
            if (r.id == id && r.owner == me) {
                if (submitted && r.reportNo == null) {
                    throw new Backend.Fail(0, "报告未生成");
                }
                return r;
            }
        }
        throw new Backend.Fail(0, "检测记录不存在");
    }

    /** Keeps an uploaded sample for the record whose qlhAccount it names; answers its id. */
    private String sample(Call call, String kind) {
        String account = call.param("qlhAccount");
        boolean known = false;
        for (Record r : all()) {
            known |= r.account().equals(account) && String.valueOf(r.owner).equals(call.param("userId"));
        }
        if (!known) {
            throw new Backend.Fail(0, "检测账号不存在");
        }
        synchronized (samples) {
            String id = kind.charAt(0) + String.valueOf(samples.size() + 1);
            samples.put(id, new String[]{kind, account});
            return id;
        }
    }

    /** Checks that the sample id in param is a kind sample uploaded for account. */
    private void linked(Call call, String param, String kind, String account) {
        String id = call.param(param);
        String[] sample;
        synchronized (samples) {
            sample = samples.get(id);
        }
        if (sample == null || !sample[0].equals(kind) || !sample[1].equals(account)) {
            throw new Backend.Fail(0, "请完成全部检测步骤");
        }
    }

    /** The constitution most answers ("1-A#2-C") point to; every question must be answered. */
    private String score(String answer) {
        Map<String, String> chosen = new LinkedHashMap<>();
        for (String pair : answer.split("#")) {
            String[] idCode = pair.split("-", 2);
            if (idCode.length == 2) {
                chosen.put(idCode[0], idCode[1]);
            }
        }
        Map<String, Integer> votes = new LinkedHashMap<>();
        for (JsonElement e : seed.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            JsonArray codes = q.getAsJsonArray("askCode");
            int option = -1;
            for (int i = 0; i < codes.size(); i++) {
                if (codes.get(i).getAsJsonObject().get("codeInfo").getAsString().equals(chosen.get(q.get("id").getAsString()))) {
                    option = i;
                }
            }
            if (option < 0) {
                throw new Backend.Fail(0, "第" + q.get("id").getAsString() + "题未选择");
            }
            votes.merge(q.getAsJsonArray("to").get(option).getAsString(), 1, Integer::sum);
        }
        return Collections.max(votes.entrySet(), Map.Entry.comparingByValue()).getKey();
    }

    private Object history(Call call, boolean own) {
        int me = call.me().id;
        String search = call.param("search");
        JsonElement account = seed.getAsJsonObject("accountTypes").get(String.valueOf(call.me().userType()));
        List<Object> rows = new ArrayList<>();
        List<Record> list = all();
        Collections.reverse(list);
        for (Record r : list) {
            if (r.owner == me && r.reportNo != null && (!own || r.type == 1)
                    && (r.name.contains(search) || r.reportNo.contains(search))) {
                rows.add(Backend.obj("id", r.id, "report_no", r.reportNo, "check_type", "检测", "username", r.name,
                        "age", age(r), "create_time", r.createTime, "gender", r.gender,
                        "user_type", account == null ? "" : account.getAsString(), "birthday", r.birthday));
            }
        }
        return Backend.ok(ShopApi.page(call, rows, 10));
    }

    private static String age(Record r) {
        return String.valueOf(Period.between(LocalDate.parse(r.birthday), LocalDate.now()).getYears());
    }

    private String shopName(String list, int id) {
        for (JsonElement e : b.seed("shop").getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }
}
