package com.dralero.shuimu.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dralero.shuimu.bean.AppInfoBean;
import com.dralero.shuimu.bean.BaseBean;
import com.dralero.shuimu.bean.SignInRule;
import com.dralero.shuimu.ui.home.OfficialDialog;
import com.dralero.shuimu.utils.sp.SpUtils;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class AppUtil {
    private static final String[] PHYSIQUES = {"平和质", "阳虚质", "湿热质", "气虚质", "气郁质", "痰湿质", "特禀质", "血瘀质", "阴虚质"};

    /** Reads JSON into a T (the same parse as JsonUtils.parseByGson); null when it does not read as a T. */
    public static <T> T parse(String json, Class<T> clazz) {
        try {
            return JsonUtils.parseByGson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** Reads a whole reply {code, msg, data} with data as a T. */
    public static <T> BaseBean<T> parseJsonObj(String json, Class<T> clazz) {
        return JsonUtils.GSON.fromJson(json, TypeToken.getParameterized(BaseBean.class, clazz).getType());
    }

    /** Reads a JSON array of T. */
    public static <T> List<T> parseJsonList(String json, Class<T> clazz) {
        return JsonUtils.parseToArrayList(json, clazz);
    }

    /**
     * The text of key in the JSON object, looked for in the object and then in the objects it
     * holds; defaultValue when it is not there or the text is not a JSON object.
     */
    public static String getJsonValueString(String json, String key, String defaultValue) {
        try {
            String value = findJsonValue(new JSONObject(json), key);
            return value != null ? value : defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    private static String findJsonValue(JSONObject object, String key) {
        if (object.has(key)) {
            return object.optString(key);
        }
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            JSONObject child = object.optJSONObject(keys.next());
            if (child != null) {
                String value = findJsonValue(child, key);
                if (value != null) {
                    return value;
                }
            }
        }
        return null;
    }

    // Money sums in decimal, so that 0.1 + 0.2 gives 0.3.
    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean checkPhoneNum2(String phone) {
        return Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    /** Hides the soft keyboard shown for view's window. */
    public static void colseKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Shows the soft keyboard for the focused view of the activity that context is. */
    public static void openKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(((Activity) context).getCurrentFocus(), InputMethodManager.SHOW_IMPLICIT);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Whether the server's version (e.g. "1.2.10") is newer than the local one, part by part. */
    public static boolean compareVersions(String serverVersion, String localVersion) {
        String[] server = serverVersion.split("\\.");
        String[] local = localVersion.split("\\.");
        for (int i = 0; i < Math.max(server.length, local.length); i++) {
            int s = i < server.length ? Integer.parseInt(server[i].trim()) : 0;
            int l = i < local.length ? Integer.parseInt(local[i].trim()) : 0;
            if (s != l) {
                return s > l;
            }
        }
        return false;
    }

    /** The physique name of codes 1 to 9; 未检测 for any other code. */
    public static String getPhysiqueTxt(int code) {
        if (code >= 1 && code <= PHYSIQUES.length) {
            return PHYSIQUES[code - 1];
        }
        return "未检测";
    }

    /** A view count, in 万 from ten thousand on, e.g. 12345 as 1.2万. */
    public static String seeNum(int num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        return String.format(Locale.CHINA, "%.1f万", num / 10000.0);
    }

    /**
     * The time addtime ("yyyy-MM-dd HH:mm:ss") plus days, in the same format; addtime itself when it
     * is not in that format.
     */
    public static String getDateStr(String addtime, int days) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            Date date = format.parse(addtime);
            return format.format(new Date(date.getTime() + TimeUnit.DAYS.toMillis(days)));
        } catch (ParseException e) {
            return addtime;
        }
    }

    /** The bitmap as base64 JPEG text. */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * A QR code of content. width and height 0 give one pixel per module; errorCorrection is
     * L, M, Q or H and margin the quiet zone in modules. null if the content cannot be encoded.
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String characterSet,
                                            String errorCorrection, String margin, int colorBlack, int colorWhite) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, characterSet);
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.valueOf(errorCorrection));
        hints.put(EncodeHintType.MARGIN, margin);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = matrix.get(x, y) ? colorBlack : colorWhite;
                }
            }
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Shows the notice text of the stored app info in the OfficialDialog. */
    public static void showSignDialog(Context context) {
        AppInfoBean bean = JsonUtils.parseByGson(SpUtils.getAppInfo(), AppInfoBean.class);
        if (bean == null || bean.getData() == null) {
            return;
        }
        SignInRule rule = new SignInRule();
        rule.setDesc(bean.getData().getAffiche_text() == null ? "" : bean.getData().getAffiche_text());
        OfficialDialog.show(context, rule, null);
    }
}
