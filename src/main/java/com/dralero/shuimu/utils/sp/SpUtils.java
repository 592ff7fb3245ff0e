/*
 * Reads and writes single user, location and app settings as typed key-value pairs through the
 * static getString/saveString, getInt/saveInt, getLong/saveLong and getBoolean/saveBoolean helpers
 * inherited from SharePrefBase. Each getter/setter pair passes the application instance from
 * BaseApplication.getInstance(), one constant from the nested SPKey interface and, for reads, a
 * default value. Keys are shared by name only, so a getter and its setter stay in step only while
 * they use the same SPKey constant and the same value type. The class holds no fields; all state
 * lives in whatever store the inherited helpers use.
 */
package com.dralero.shuimu.utils.sp;

import com.google.gson.Gson;
import com.dralero.shuimu.base.BaseApplication;
import com.dralero.shuimu.bean.AppInfoBean;

/**
 * Every method is static and delegates to the inherited helpers, so callers use
 * SpUtils.getX()/saveX() with no instance.
 */
public class SpUtils extends SharePrefBase {

    public static String getAutoGetMobile() {
        // Passes an empty string as the default value.
        String mobile = getString(BaseApplication.getInstance(), SPKey.AUTO_GET_MOBILE, "");
        return mobile;
    }

    public static void saveAutoGetMobile(String value) {
        saveString(BaseApplication.getInstance(), SPKey.AUTO_GET_MOBILE, value);
    }

    public static String getDistrict() {
        // District, town and city are saved as separate entries, and only the city read passes a
        // non-empty default.
        String mobile = getString(BaseApplication.getInstance(), SPKey.DISTRICT, "");
        return mobile;
    }

    public static void saveDistrict(String value) {
        saveString(BaseApplication.getInstance(), SPKey.DISTRICT, value);
    }

    public static String getTown() {
        String mobile = getString(BaseApplication.getInstance(), SPKey.TOWN, "");
        return mobile;
    }

    public static void saveTown(String value) {
        saveString(BaseApplication.getInstance(), SPKey.TOWN, value);
    }

    public static String getSplashImg() {
        String mobile = getString(BaseApplication.getInstance(), SPKey.SPLASH_IMG, "");
        return mobile;
    }

    public static void saveSplashImg(String value) {
        saveString(BaseApplication.getInstance(), SPKey.SPLASH_IMG, value);
    }
    
    
    // 鱼的气泡音效设置
    public static int getBubblesMusic() {
        // Stored as an int rather than a boolean, with 0 passed as the default. The key string is
        // "fish_button", which does not match the constant's name.
        int mobile = getInt(BaseApplication.getInstance(), SPKey.BUBBLES_MUSIC, 0);
        return mobile;
    }

    public static void saveBubblesMusic(int value) {
        saveInt(BaseApplication.getInstance(), SPKey.BUBBLES_MUSIC, value);
    }

    public static String getRealName() {
        // Uses the REAL_NAME key ("real_name"). getUserRealName below uses a different key, so the
        // two methods read separate entries.
        String mobile = getString(BaseApplication.getInstance(), SPKey.REAL_NAME, "");
        return mobile;
    }

    public static void saveRealName(String value) {
        saveString(BaseApplication.getInstance(), SPKey.REAL_NAME, value);
    }

    public static int getFishLevel() {
        int mobile = getInt(BaseApplication.getInstance(), SPKey.FISH_LEVEL, 0);
        return mobile;
    }

    public static void saveFishLevel(int value) {
        saveInt(BaseApplication.getInstance(), SPKey.FISH_LEVEL, value);
    }

    public static String getCity() {
        // Passes a fixed city name as the default instead of an empty string.
        String mobile = getString(BaseApplication.getInstance(), SPKey.CITY, "郑州");
        return mobile;
    }

    public static void saveCity(String value) {
        saveString(BaseApplication.getInstance(), SPKey.CITY, value);
    }

    public static boolean getCheckXy() {
        // Passes false as the default.
        boolean bol = getBoolean(BaseApplication.getInstance(), SPKey.CHECK_XY, false);
        return bol;
    }

    public static void saveCheckXy(boolean value) {
        saveBoolean(BaseApplication.getInstance(), SPKey.CHECK_XY, value);
    }

    public static String getUserRealName() {
        // Despite the method name, this reads USER_NAME ("user_name"). The nickname lives under
        // NICK_NAME, read by getUserName.
        String mobile = getString(BaseApplication.getInstance(), SPKey.USER_NAME, "");
        return mobile;
    }

    public static void saveUserRealName(String value) {
        saveString(BaseApplication.getInstance(), SPKey.USER_NAME, value);
    }


    public static String getBirthday() {
        String mobile = getString(BaseApplication.getInstance(), SPKey.BIRTHDAY, "");
        return mobile;
    }

    public static void saveBirthday(String value) {
        saveString(BaseApplication.getInstance(), SPKey.BIRTHDAY, value);
    }


    public static String getPhone() {
        // The phone number is kept as text. Its binding state is a separate "0"-defaulted entry
        // under BIND_PHONE.
        String phone = getString(BaseApplication.getInstance(), SPKey.PHONE, "");
        return phone;
    }

    public static void savePhone(String value) {
        saveString(BaseApplication.getInstance(), SPKey.PHONE, value);
    }

    public static long getCount() {
        // The only entry held as a long, with 0 passed as the default. saveCount must keep using
        // saveLong for this key to match.
        long number = getLong(BaseApplication.getInstance(), SPKey.COUNT, 0);
        return number;
    }

    public static void saveCount(long value) {
        saveLong(BaseApplication.getInstance(), SPKey.COUNT, value);
    }

    public static int getShopAudit() {
        // The int read under the SHOP_AUDIT key, with 0 passed as the default.
        int userId = getInt(BaseApplication.getInstance(), SPKey.SHOP_AUDIT, 0);
        return userId;
    }

    public static void saveShopAudit(int value) {
        saveInt(BaseApplication.getInstance(), SPKey.SHOP_AUDIT, value);
    }

    public static int getAlbumId() {
        int userId = getInt(BaseApplication.getInstance(), SPKey.ALBUM_ID, 0);
        return userId;
    }

    public static void saveAlbumId(int value) {
        saveInt(BaseApplication.getInstance(), SPKey.ALBUM_ID, value);
    }

    public static int getProxyStatus() {
        // Reads the APPLY_STATUS key ("apply_status"), not a key named after proxy, so the method
        // and key names differ.
        int userId = getInt(BaseApplication.getInstance(), SPKey.APPLY_STATUS, 0);
        return userId;
    }

    public static void saveProxyStatus(int value) {
        saveInt(BaseApplication.getInstance(), SPKey.APPLY_STATUS, value);
    }

    public static int getBubbleNum() {
        // The int read under the BUBBLE_NUM key, with 0 passed as the default.
        int countNumber = getInt(BaseApplication.getInstance(), SPKey.BUBBLE_NUM, 0);
        return countNumber;
    }

    public static void saveBubbleNum(int value) {
        saveInt(BaseApplication.getInstance(), SPKey.BUBBLE_NUM, value);
    }

    public static String getIsGetJellyFish() {
        // Held as a string with "0" passed as the default, not as a boolean. The key text is
        // "is_adopt_fish". The paired setter is named saveIsGetJellyFishs.
        String isGetHuangJin = getString(BaseApplication.getInstance(), SPKey.IS_GET_JELLY_FISH, "0");
        return isGetHuangJin;
    }

    public static void saveIsGetJellyFishs(String value) {
        saveString(BaseApplication.getInstance(), SPKey.IS_GET_JELLY_FISH, value);
    }

    /**
     * 身材样式
     */
    public static String getPhysique() {
        // Physique, weight, height, gender and age are all stored as strings with an empty-string
        // default. Numeric values must be parsed by the caller.
        String userId = getString(BaseApplication.getInstance(), SPKey.PHYSIQUE, "");
        return userId;
    }

    public static void savePhysique(String value) {
        saveString(BaseApplication.getInstance(), SPKey.PHYSIQUE, value);
    }

    /**
     * 体重
     */
    public static String getWeight() {
        String met = getString(BaseApplication.getInstance(), SPKey.WEIGHT, "");
        return met;
    }

    public static void saveWeight(String value) {
        saveString(BaseApplication.getInstance(), SPKey.WEIGHT, value);
    }

    /**
     * 身高
     */
    public static String getHeight() {
        String height = getString(BaseApplication.getInstance(), SPKey.HEIGHT, "");
        return height;
    }

    public static void saveHeight(String value) {
        saveString(BaseApplication.getInstance(), SPKey.HEIGHT, value);
    }

    /**
     * 性别
     */
    public static String getGender() {
        String gender = getString(BaseApplication.getInstance(), SPKey.GENDER, "");
        return gender;
    }

    public static void saveGender(String value) {
        saveString(BaseApplication.getInstance(), SPKey.GENDER, value);
    }

    /**
     * age
     */

    public static String getAge() {
        String age = getString(BaseApplication.getInstance(), SPKey.AGE, "");
        return age;
    }

    public static void saveAge(String value) {
        saveString(BaseApplication.getInstance(), SPKey.AGE, value);
    }

    /**
     * avatar
     */

    public static String getAvatar() {
        String age = getString(BaseApplication.getInstance(), SPKey.AVATAR, "");
        return age;
    }

    public static void saveAvatar(String value) {
        saveString(BaseApplication.getInstance(), SPKey.AVATAR, value);
    }

    public static String getAppInfo() {
        Gson gson = new Gson();
        String appBean = "";
        AppInfoBean bean = gson.fromJson(appBean, AppInfoBean.class);
        // The value returned is the raw string stored under APP_INFO, with an empty-string
        // default, not an AppInfoBean.
        String appInfo = getString(BaseApplication.getInstance(), SPKey.APP_INFO, "");
        return appInfo;
    }

    public static void saveAppInfo(String value) {
        saveString(BaseApplication.getInstance(), SPKey.APP_INFO, value);
    }

    /**
     * token
     */
    public static String getToken() {
        // Passes an empty string as the default value.
        String s = getString(BaseApplication.getInstance(), SPKey.TOKEN, "");
        return s;
    }

    public static void saveToken(String value) {
        saveString(BaseApplication.getInstance(), SPKey.TOKEN, value);
    }

    /**
     * 用户类型
     */

    public static int getUserType() {
        // Passes 0 as the default, and the value is stored as an int.
        int type = getInt(BaseApplication.getInstance(), SPKey.USER_TYPE, 0);
        return type;
    }

    public static void saveUserType(int value) {
        saveInt(BaseApplication.getInstance(), SPKey.USER_TYPE, value);
    }

    /**
     * userId
     */

    public static String getUserId() {
        // The user id is kept as a string, while the user type above is an int.
        String type = getString(BaseApplication.getInstance(), SPKey.USER_ID, "");
        return type;
    }

    public static void saveUserId(String value) {
        saveString(BaseApplication.getInstance(), SPKey.USER_ID, value);
    }

    /**
     * 昵称
     */

    public static String getUserName() {
        String type = getString(BaseApplication.getInstance(), SPKey.NICK_NAME, "");
        return type;
    }

    public static void saveUserName(String value) {
        saveString(BaseApplication.getInstance(), SPKey.NICK_NAME, value);
    }

    /**
     * 微信绑定状态，默认 "0"
     */
    public static String getWxBind() {
        // Passes "0" as the default. Note the setter for this pair is named setWxBind rather than
        // saveWxBind.
        String status = getString(BaseApplication.getInstance(), SPKey.BIND_WX, "0");
        return status;
    }

    public static void setWxBind(String value) {
        saveString(BaseApplication.getInstance(), SPKey.BIND_WX, value);
    }

    /**
     * 手机绑定状态，默认 "0"
     */
    public static String getPhoneBind() {
        String status = getString(BaseApplication.getInstance(), SPKey.BIND_PHONE, "0");
        return status;
    }

    public static void setPhoneBind(String value) {
        saveString(BaseApplication.getInstance(), SPKey.BIND_PHONE, value);
    }

    /**
     * 经度
     */
    public static String getLng() {
        // Longitude and latitude are stored as strings, with an empty string passed as the
        // default. Convert with Double.parseDouble before doing arithmetic.
        String lng = getString(BaseApplication.getInstance(), SPKey.LNG, "");
        return lng;
    }

    public static void saveLng(String value) {
        saveString(BaseApplication.getInstance(), SPKey.LNG, value);
    }

    /**
     * 纬度
     */
    public static String getLat() {
        String lat = getString(BaseApplication.getInstance(), SPKey.LAT, "");
        return lat;
    }

    public static void saveLat(String value) {
        saveString(BaseApplication.getInstance(), SPKey.LAT, value);
    }

    /**
     * 详细地址
     */
    public static String getAddress() {
        // Read under the ADDRESS key, with an empty string passed as the default.
        String lat = getString(BaseApplication.getInstance(), SPKey.ADDRESS, "");
        return lat;
    }

    public static void saveAddress(String value) {
        saveString(BaseApplication.getInstance(), SPKey.ADDRESS, value);
    }

    /**
     * Despite its name, this is the setter for the offline-tips flag. It writes the given value
     * under OFF_LINE.
     */
    public static void needShowOfflineTips(boolean needShow) {
        saveBoolean(BaseApplication.getInstance(), SPKey.OFF_LINE, needShow);
    }

    public static boolean getNeedShowOfflineTips() {
        // Passes true as the default value. Saving false through needShowOfflineTips(false)
        // changes what this returns.
        boolean needShow = getBoolean(BaseApplication.getInstance(), SPKey.OFF_LINE, true);
        return needShow;
    }

    /**
     * Fields of an interface are implicitly public static final, so each key is a compile-time
     * constant. The string values are the stored entry names. Changing one means values already
     * saved under the old name are no longer read.
     */
    public interface SPKey {
        String PHONE = "phone";
        String TOKEN = "token";
        String COUNT = "count";
        String AVATAR = "avatar";
        String AGE = "age";
        String GENDER = "gender";

        String BIRTHDAY = "birthday";
        String USER_NAME = "user_name";
        String REAL_NAME = "real_name";

        String HEIGHT = "height";
        String WEIGHT = "weight";
        String PHYSIQUE = "physique";
        String SPLASH_IMG = "splash_img";

        String USER_TYPE = "user_type";
        String USER_ID = "user_id";

        String FISH_LEVEL = "fish_level";

        String NICK_NAME = "nickname";
        String BIND_WX = "bind_wx";
        String BIND_PHONE = "bind_phone";
        String LNG = "lng";
        String LAT = "lat";
        String ADDRESS = "address";
        String OFF_LINE = "offline";
        String APPLY_STATUS = "apply_status";
        String BUBBLE_NUM = "bubble_num";
        String IS_GET_JELLY_FISH = "is_adopt_fish";
        String APP_INFO = "app_info";

        String ALBUM_ID = "album_id";
        String CHECK_XY = "checkXy";
        String CITY = "city";
        String SHOP_AUDIT = "shop_audit";
        String AUTO_GET_MOBILE = "auto_get_mobile";

        String DISTRICT = "district";
        String TOWN = "town";
        /**
         * The key string "fish_button" differs from the constant name BUBBLES_MUSIC.
         */
        String BUBBLES_MUSIC = "fish_button";
    }
}
