/*
 * Backend stand-in (see Backend): what every area shares — agreements, app settings, the launch
 * image, SMS codes, image uploads, placeholder images and the signed-in user's info.
 */
package backend;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

public class CoreApi implements Backend.Module {
    private final List<byte[]> uploads = new ArrayList<>();

    @Override
    public void register(Backend b) {
        JsonObject core = b.seed("core");
        b.route("/api/live/get_xieyi", call -> Backend.ok(core.getAsJsonObject("xieyi").get(call.param("type")).getAsString()));
        b.route("/api/install/setting", call -> Backend.ok(core.getAsJsonObject("setting")));
        b.route("/api/install/launch", call -> Backend.ok(call.base() + "/static/launch.png"));
        b.route("/api/login/send_sms", call -> {
            String mobile = call.need("mobile", "请输入手机号");
            b.users.sendSms(mobile, call.param("type"));
            return Backend.ok("发送成功", "");
        });
        b.route("/api/common/upimg", call -> {
            if (call.uploads.isEmpty()) {
                return Backend.fail("请选择图片");
            }
            int id;
            synchronized (uploads) {
                uploads.add(call.uploads.get(0).bytes);
                id = uploads.size();
            }
            return Backend.ok("上传成功", Backend.obj("imgid", id, "path", call.base() + "/uploads/" + id + ".jpg"));
        });
        b.route("/uploads/*", call -> {
            int id = Integer.parseInt(call.path.replaceAll(".*/(\\d+)\\..*", "$1"));
            synchronized (uploads) {
                return new Call.Raw(uploads.get(id - 1), "image/jpeg");
            }
        });
        b.route("/static/*", call -> new Call.Raw(placeholder(call.path), "image/png"));
        b.route("/api/install/userinfo", call -> Backend.ok(call.me().info));
    }

    /** The path of an uploaded image by its id, as the app later sends it back. */
    public String uploadPath(String base, int imgid) {
        return base + "/uploads/" + imgid + ".jpg";
    }

    /** A plain placeholder image: one solid colour picked from its name. */
    static byte[] placeholder(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
