/*
 * Backend stand-in (see Backend): agent applications, invites, income and withdrawal (jobs 83-89).
 * Every account starts at 0; income is summed from the rewards recorded here, and a withdrawal larger
 * than the balance is refused. There is no reviewer and nothing pays rewards, so a test's own call
 * does that: review(), reward(). Registering with an invite code calls join().
 */
package backend;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

public class ProxyApi implements Backend.Module {
    /** A user's money: the balance and the reward and withdrawal lines that made it. */
    public static class Account {
        public double balance;
        public final List<Map<String, Object>> rewards = new ArrayList<>();
        public final List<Map<String, Object>> withdrawals = new ArrayList<>();
    }

    private Backend b;
    /** Agent applications by user id, as /api/install/apply took them. */
    public final Map<Integer, Map<String, String>> applications = new LinkedHashMap<>();
    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    /** Inviter id -> the users who registered with the inviter's code. */
    private final Map<Integer, List<Users.User>> invited = new LinkedHashMap<>();

    @Override
    public void register(Backend b) {
        this.b = b;
        JsonObject seed = b.seed("proxy");
        b.route("/api/install/apply", call -> {
            Users.User me = call.me();
            String phone = call.need("phone", "请输入联系方式！");
            if (!b.users.checkSms(phone, call.param("code"), "2")) {
                return Backend.fail("验证码错误");
            }
            Map<String, String> form = new LinkedHashMap<>();
            for (String key : new String[]{"real_name", "id_card_number", "img", "imgs"}) {
                form.put(key, call.need(key, "请完善申请信息"));
            }
            form.put("phone", phone);
            synchronized (this) {
                applications.put(me.id, form);
            }
            me.info.put("apply_status", 1);
            return Backend.ok("提交成功，请等待审核", "");
        });
        b.route("/api/install/apply_details", call -> {
            Map<String, String> form;
            synchronized (this) {
                form = applications.get(call.me().id);
            }
            if (form == null) {
                return Backend.fail("暂无申请记录");
            }
            CoreApi core = b.module(CoreApi.class);
            return Backend.ok(Backend.obj("real_name", form.get("real_name"), "id_card_number", form.get("id_card_number"),
                    "phone", form.get("phone"), "card_img", form.get("img"), "card_imgs", form.get("imgs"),
                    "card_img_url", core.uploadPath(call.base(), Integer.parseInt(form.get("img"))),
                    "card_imgs_url", core.uploadPath(call.base(), Integer.parseInt(form.get("imgs")))));
        });
        b.route("/api/install/invite", call -> {
            String code = inviteCode(call.me());
            return Backend.ok(Backend.obj("invite_code", code, "qrcode", call.base() + "/qrcode/" + code + ".png",
                    "invitation_text", seed.get("invitation_text").getAsString()));
        });
        b.route("/qrcode/*", call -> new Call.Raw(qr(String.format(seed.get("invite_url").getAsString(),
                call.path.replaceAll(".*/([^/.]*)\\.png$", "$1"))), "image/png"));
        b.route("/api/install/rend_user", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Users.User user : invitedBy(call.me())) {
                rows.add(Backend.obj("avatar", user.info.get("avatar_url"), "nickname", user.nickname(),
                        "create_time", user.info.get("invite_time"), "physique", user.info.get("physique"),
                        "mobile", user.mobile, "mood", user.info.getOrDefault("mood", ""),
                        "health", user.info.getOrDefault("health", "")));
            }
            return Backend.ok(ShopApi.page(call, rows, 10));
        });
        b.route("/api/mine/my_income", call -> {
            Account account = account(call.me());
            synchronized (this) {
                double recorded = 0, unrecorded = 0, direct = 0, indirect = 0, withdrawn = 0;
                for (Map<String, Object> reward : account.rewards) {
                    double money = Double.parseDouble((String) reward.get("money"));
                    if ((Boolean) reward.get("recorded")) {
                        recorded += money;
                    } else {
                        unrecorded += money;
                    }
                    if ("直推奖励".equals(reward.get("type"))) {
                        direct += money;
                    } else {
                        indirect += money;
                    }
                }
                for (Map<String, Object> withdrawal : account.withdrawals) {
                    withdrawn += Double.parseDouble((String) withdrawal.get("money"));
                }
                return Backend.ok(Backend.obj("money", account.balance, "recorded", money(recorded),
                        "withdrawn", money(withdrawn), "unrecorded", money(unrecorded),
                        "direct_income", money(direct), "indirect_income", money(indirect)));
            }
        });
        for (String note : new String[]{"withdrawal_note", "direct_income_note", "indirect_income_note"}) {
            b.route("/api/mine/" + note, call -> Backend.ok(seed.get(note).getAsString()));
        }
        b.route("/api/mine/reward_record", call -> page(call, account(call.me()).rewards));
        b.route("/api/mine/withdrawal_record", call -> page(call, account(call.me()).withdrawals));
        b.route("/api/mine/referTocash", call -> {
            Users.User me = call.me();
            if (!"1".equals(String.valueOf(me.info.get("bind_wechat")))) {
                return Backend.fail("请绑定微信用于提现！");
            }
            double amount;
            try {
                amount = Double.parseDouble(call.param("money").trim());
            } catch (NumberFormatException e) {
                return Backend.fail("请输入正确的提现金额");
            }
            Account account = account(me);
            synchronized (this) {
                if (amount <= 0) {
                    return Backend.fail("请输入正确的提现金额");
                }
                if (amount > account.balance) {
                    return Backend.fail("可提现余额不足");
                }
                account.balance -= amount;
                account.withdrawals.add(0, Backend.obj("type", "提现到微信", "money", money(amount), "create_time", now()));
            }
            return Backend.ok("提现申请已提交", "");
        });
    }

    /** The reviewer's verdict on the user's application: apply_status 2 (approved) or 3 (refused). */
    public void review(Users.User user, boolean approved) {
        user.info.put("apply_status", approved ? 2 : 3);
    }

    public synchronized Account account(Users.User user) {
        return accounts.computeIfAbsent(user.id, id -> new Account());
    }

    /** Records a reward to user for what from did; a recorded (credited) one adds to the balance. */
    public synchronized void reward(Users.User user, Users.User from, boolean direct, double money, boolean recorded) {
        Account account = account(user);
        account.rewards.add(0, Backend.obj("avatar", from.info.get("avatar_url"), "nickname", from.nickname(),
                "type", direct ? "直推奖励" : "团队奖励", "money", money(money), "create_time", now(), "recorded", recorded));
        if (recorded) {
            account.balance += money;
        }
    }

    public String inviteCode(Users.User user) {
        return "SM" + user.id;
    }

    /** The user registered with an invite code: the code's owner has invited them. */
    public synchronized void join(String inviteCode, Users.User user) {
        Users.User inviter = b.users.byId(Integer.parseInt(inviteCode.substring(2)));
        user.info.put("invite_time", now());
        invited.computeIfAbsent(inviter.id, id -> new ArrayList<>()).add(0, user);
    }

    public synchronized List<Users.User> invitedBy(Users.User user) {
        return new ArrayList<>(invited.getOrDefault(user.id, new ArrayList<>()));
    }

    private synchronized Map<String, Object> page(Call call, List<Map<String, Object>> rows) {
        return Backend.ok(ShopApi.page(call, new ArrayList<>(rows), 10));
    }

    private static String money(double money) {
        return String.format(Locale.ROOT, "%.2f", money);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The invite link as a QR code picture. */
    private static byte[] qr(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
