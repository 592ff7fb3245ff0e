/*
 * Accounts of the backend stand-in (see Backend): sign-in tokens, SMS codes and each user's profile,
 * which /api/install/userinfo serves and the other areas change.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

public class Users {
    public static class User {
        public final int id;
        public String mobile;
        public String password;
        public String payPassword = "";
        public String openid = "";
        public final List<String> tokens = new ArrayList<>();
        /** The userinfo fields, as the app reads them. */
        public final Map<String, Object> info = new LinkedHashMap<>();

        User(int id, String mobile) {
            this.id = id;
            this.mobile = mobile;
            info.put("id", id);
            info.put("nickname", "用户" + (mobile.length() > 4 ? mobile.substring(mobile.length() - 4) : mobile));
            info.put("real_name", "");
            info.put("avatar_url", "");
            info.put("birthday", "");
            info.put("age", 0);
            info.put("gender", 0);
            info.put("height", "");
            info.put("weight", "");
            info.put("physique", 0);
            info.put("mobile", mobile);
            info.put("user_type", 5);
            info.put("vip_endtime", "");
            info.put("fish_level", 0);
            info.put("fish_status", 0);
            info.put("fish_button", 1);
            info.put("is_adopt_fish", 0);
            info.put("bubbles", 0);
            info.put("bind_wechat", "0");
            info.put("bind_mobile", mobile.isEmpty() ? 0 : 1);
            info.put("apply_status", 0);
            info.put("shop_audit", 0);
            info.put("new_coupon", 0);
        }

        public String nickname() {
            return String.valueOf(info.get("nickname"));
        }

        public int userType() {
            return ((Number) info.get("user_type")).intValue();
        }
    }

    private final Backend backend;
    private final List<User> all = new ArrayList<>();
    private final Map<String, String> smsCodes = new LinkedHashMap<>();

    Users(Backend backend) {
        this.backend = backend;
    }

    public synchronized User create(String mobile, String password) {
        User user = new User(10000 + all.size() + 1, mobile);
        user.password = password;
        all.add(user);
        return user;
    }

    public synchronized User byMobile(String mobile) {
        for (User user : all) {
            if (!mobile.isEmpty() && mobile.equals(user.mobile)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User byOpenid(String openid) {
        for (User user : all) {
            if (!openid.isEmpty() && openid.equals(user.openid)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User byId(int id) {
        for (User user : all) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }

    public synchronized User byToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (User user : all) {
            if (user.tokens.contains(token)) {
                return user;
            }
        }
        return null;
    }

    /** Signs the user in: a new token. */
    public synchronized String signIn(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        user.tokens.add(token);
        return token;
    }

    public synchronized void signOut(String token) {
        for (User user : all) {
            user.tokens.remove(token);
        }
    }

    public synchronized void delete(User user) {
        all.remove(user);
        user.tokens.clear();
    }

    /** Sends (records) a 6-digit code for mobile and purpose type; the app never gets it back. */
    public synchronized String sendSms(String mobile, String type) {
        String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
        smsCodes.put(mobile + "#" + type, code);
        return code;
    }

    /** The last code sent to mobile for type, as a test reads it off the phone. */
    public synchronized String smsCode(String mobile, String type) {
        return smsCodes.get(mobile + "#" + type);
    }

    /** Checks and uses up a code sent to mobile for any of the given types. */
    public synchronized boolean checkSms(String mobile, String code, String... types) {
        for (String type : types) {
            String key = mobile + "#" + type;
            if (code != null && !code.isEmpty() && code.equals(smsCodes.get(key))) {
                smsCodes.remove(key);
                return true;
            }
        }
        return false;
    }

    /** The login answer the app stores: id, nickname, user_type, token. */
    public Map<String, Object> loginData(User user) {
        return Backend.obj("id", user.id, "nickname", user.nickname(), "user_type", user.userType(),
                "token", signIn(user), "mobile", user.mobile);
    }
}
