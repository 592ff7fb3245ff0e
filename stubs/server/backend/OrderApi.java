/*
 * Backend stand-in (see Backend): cart, orders, payment and refunds (jobs 45-48, 55-64). Goods and
 * package specs come from ShopApi.sku, vouchers and gift cards from ShopApi's stores, addresses from
 * AddressApi. Orders start unpaid; WeChat and Alipay answer a payment request that never completes,
 * so only the gift-card balance or a test's own markPaid pays one. ship and approveRefund move an
 * order on as the shop's back office would.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OrderApi implements Backend.Module {
    /** One goods line of an order; a package order has one line whose specs are in group. */
    public static class Line {
        public final int id;
        public final ShopApi.Sku sku;
        public final int num;
        final List<Object> group = new ArrayList<>();

        Line(int id, ShopApi.Sku sku, int num) {
            this.id = id;
            this.sku = sku;
            this.num = num;
        }
    }

    public static class Order {
        public final String num;
        public final int userId;
        /** "1" goods, "2" package. */
        public final String type;
        /** "-1" cancelled, "0" unpaid, "1" paid, "2" shipped, "3" received. */
        public String status = "0";
        public String payType = "";
        public String payTime = "";
        public String payMoney;
        public String couponMoney = "0.00";
        public final List<Line> lines = new ArrayList<>();
        public final List<Map<String, Object>> track = new ArrayList<>();
        public String postName = "";
        public String postNumber = "";
        String addtime;
        String name;
        String tel;
        String address;
        String remark;
        int discount;
        Map<String, Object> coupon;
        public String pendingType = "";
        String pendingCards = "";

        Order(String num, int userId, String type) {
            this.num = num;
            this.userId = userId;
            this.type = type;
        }
    }

    /** An after-sale request: a refund ("1") or a return and refund ("2") of some lines or all. */
    public static class After {
        public final int id;
        public final Order order;
        /** Empty: the whole order. */
        public final List<Integer> lineIds = new ArrayList<>();
        public final String type;
        /** "0" waiting, "1" agreed (a return waits for the parcel), "2" refunded, "-1" refused, "-2" withdrawn. */
        public String status = "0";
        public String postnum = "";
        public String postName = "";
        String reason;
        String remark;
        public String money;
        String addtime;
        public final List<String> images = new ArrayList<>();

        After(int id, Order order, String type) {
            this.id = id;
            this.order = order;
            this.type = type;
        }

        boolean active() {
            return "0".equals(status) || "1".equals(status) || "2".equals(status);
        }

        boolean covers(Line line) {
            return lineIds.isEmpty() || lineIds.contains(line.id);
        }
    }

    private Backend b;
    private JsonArray posts;
    private final Map<Integer, List<Map<String, Object>>> carts = new LinkedHashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<After> afters = new ArrayList<>();
    private int nextId = 1;

    @Override
    public void register(Backend backend) {
        b = backend;
        JsonObject seed = b.seed("order");
        posts = seed.getAsJsonArray("posts");
        on("/api/Cart/inCart", call -> {
            inCart(call.me(), call.intParam("sku_id", 0), Math.max(1, call.intParam("num", 1)));
            return Backend.ok("加入购物车成功", "");
        });
        on("/api/Cart/cartList", call -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> row : cart(call.me())) {
                ShopApi.Sku sku = sku((Integer) row.get("sku_id"));
                rows.add(Backend.obj("id", row.get("id"), "good_id", sku.goodsId, "name", sku.name, "aname", sku.aname,
                        "price", sku.price, "num", row.get("num"), "image", ShopApi.image(call, sku.image)));
            }
            return Backend.ok(rows);
        });
        on("/api/Cart/recomGoods", call -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("recommend")) {
                ShopApi.Sku sku = sku(e.getAsInt());
                rows.add(Backend.obj("id", sku.goodsId, "good_id", sku.goodsId, "name", sku.name, "aname", sku.aname,
                        "price", sku.price, "image", ShopApi.image(call, sku.image)));
            }
            return Backend.ok(rows);
        });
        on("/api/Cart/changeNum", call -> {
            int num = call.intParam("num", 0);
            if (num < 1) {
                return Backend.fail("数量不能少于1");
            }
            cartRow(call.me(), call.intParam("cart_id", 0)).put("num", num);
            return Backend.ok("");
        });
        on("/api/Cart/delCart", call -> {
            Users.User me = call.me();
            for (String id : call.need("cart_ids", "请选择商品").split(",")) {
                cart(me).remove(cartRow(me, Integer.parseInt(id.trim())));
            }
            return Backend.ok("删除成功", "");
        });
        on("/api/Order/onlyRefer", call -> {
            Order order = newOrder(call, "1");
            order.lines.add(new Line(nextId++, sku(call.intParam("sku_id", 0)), Math.max(1, call.intParam("num", 1))));
            return Backend.ok("下单成功", order.num);
        });
        on("/api/Grouporder/groupRefer", call -> {
            Order order = newOrder(call, "2");
            JsonArray chosen = Backend.GSON.fromJson(call.need("sku_data", "请选择规格"), JsonArray.class);
            ShopApi.Sku first = null;
            int total = 0;
            List<Object> group = new ArrayList<>();
            for (JsonElement e : chosen) {
                ShopApi.Sku sku = sku(e.getAsJsonObject().get("sku_id").getAsInt());
                int num = e.getAsJsonObject().get("num").getAsInt();
                first = first == null ? sku : first;
                total += num;
                group.add(Backend.obj("aname", sku.aname, "num", String.valueOf(num)));
            }
            if (first == null) {
                throw new Backend.Fail(0, "请选择规格");
            }
            Line line = new Line(nextId++, first, total);
            line.group.addAll(group);
            order.lines.add(line);
            return Backend.ok("下单成功", order.num);
        });
        on("/api/Order/cartRefer", call -> {
            Users.User me = call.me();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String id : call.need("cart_ids", "请选择商品").split(",")) {
                rows.add(cartRow(me, Integer.parseInt(id.trim())));
            }
            Order order = newOrder(call, "1");
            for (Map<String, Object> row : rows) {
                order.lines.add(new Line(nextId++, sku((Integer) row.get("sku_id")), (Integer) row.get("num")));
                cart(me).remove(row);
            }
            return Backend.ok("下单成功", order.num);
        });
        on("/api/Order/couponList", call -> {
            BigDecimal money = money(call.param("money").isEmpty() ? "0" : call.param("money"));
            List<Object> usable = new ArrayList<>();
            for (Map<String, Object> coupon : b.module(ShopApi.class).coupons(call.me())) {
                if (!Boolean.TRUE.equals(coupon.get("used")) && call.param("type").equals(String.valueOf(coupon.get("type")))
                        && money(coupon.get("money")).compareTo(money) < 0) {
                    usable.add(coupon);
                }
            }
            return Backend.ok(usable);
        });
        on("/api/Order/cardList", call -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> card : b.module(ShopApi.class).cards(call.me())) {
                if (money(card.get("last_money")).signum() > 0) {
                    rows.add(Backend.obj("id", String.valueOf(card.get("id")), "title", card.get("title"),
                            "last_money", text(money(card.get("last_money")))));
                }
            }
            return Backend.ok(rows);
        });
        on("/api/Order/orderPay", call -> {
            Order order = order(call);
            if (!"0".equals(order.status)) {
                return Backend.fail("订单不是待付款状态");
            }
            String payType = call.need("pay_type", "请选择支付方式");
            String cardIds = call.param("card_ids");
            BigDecimal balance = BigDecimal.ZERO;
            for (Map<String, Object> card : cards(call.me(), cardIds)) {
                balance = balance.add(money(card.get("last_money")));
            }
            if (!cardIds.isEmpty() && balance.compareTo(money(order.payMoney)) >= 0) {
                pay(order, "3", cardIds);
                return Backend.ok("支付成功", "");
            }
            if ("3".equals(payType)) {
                return Backend.fail("所选卡余额不足");
            }
            order.pendingType = payType;
            order.pendingCards = cardIds;
            String due = text(money(order.payMoney).subtract(balance));
            if ("1".equals(payType)) {
                // This stub builds the WeChat app-pay parameters itself: the appid and partnerid
                // are fixed, the prepayid is "wx" plus the order number, and the sign is the text
                // "unsigned". Real WeChat Pay issues the prepayid from its own unified order and
                // needs a sign computed with the merchant's key, so a real WeChat client cannot
                // complete a payment with these values.
                return Backend.ok(Backend.obj("result", Backend.obj("appid", "wx-shuimu", "partnerid", "1000001",
                        "prepayid", "wx" + order.num, "package", "Sign=WXPay", "noncestr", order.num,
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "unsigned")));
            }
            // The Alipay answer is a bare query string of app_id, out_trade_no and total_amount,
            // with no sign, unlike a real Alipay app order string, which must carry a sign made
            // with the merchant's key. total_amount is what the cards do not cover: a 100.00 order
            // with 30.00 left on the chosen cards gives 70.00.
            return Backend.ok("app_id=shuimu&out_trade_no=" + order.num + "&total_amount=" + due);
        });
        on("/api/Order/orderList", call -> {
            String status = new String[]{"", "", "0", "1", "2", "3"}[Math.min(5, Math.max(1, call.intParam("type", 1)))];
            List<Object> rows = new ArrayList<>();
            int me = call.me().id;
            for (int i = orders.size() - 1; i >= 0; i--) {
                Order o = orders.get(i);
                if (o.userId == me && (status.isEmpty() || status.equals(o.status))) {
                    rows.add(Backend.obj("order_num", o.num, "status", o.status, "order_type", o.type,
                            "post_money", seed.get("post_money").getAsString(), "coupon_money", o.couponMoney,
                            "pay_money", o.payMoney, "last_pay_money", o.payMoney, "goods", lines(call, o)));
                }
            }
            return Backend.ok(ShopApi.page(call, rows, 10));
        });
        on("/api/Order/orderDetail", call -> {
            Order o = order(call);
            After whole = after(o, null);
            return Backend.ok(Backend.obj("order_num", o.num, "name", o.name, "tel", o.tel, "address", o.address,
                    "remark", o.remark, "addtime", o.addtime, "status", o.status, "pay_type", o.payType,
                    "paytime", o.payTime, "order_type", o.type, "coupon_money", o.couponMoney,
                    "last_pay_money", o.payMoney, "refund_status", refundStatus(whole), "is_discount", o.discount,
                    "after_postnum", whole == null ? "" : whole.postnum, "list", lines(call, o)));
        });
        on("/api/Order/cancelOrder", call -> {
            Order o = order(call);
            if (!"0".equals(o.status)) {
                return Backend.fail("只能取消待付款订单");
            }
            o.status = "-1";
            if (o.coupon != null) {
                o.coupon.put("used", false);
            }
            return Backend.ok("取消成功", "");
        });
        on("/api/Order/confirmOrder", call -> {
            Order o = order(call);
            if (!"2".equals(o.status)) {
                return Backend.fail("订单还未发货");
            }
            o.status = "3";
            o.track.add(0, Backend.obj("context", "已签收，感谢使用" + o.postName, "ftime", now()));
            return Backend.ok("确认收货成功", "");
        });
        on("/api/Order/seePost", call -> {
            Order o = order(call);
            if (o.postNumber.isEmpty()) {
                return Backend.fail("暂无物流信息");
            }
            return Backend.ok(Backend.obj("postname", o.postName, "post_number", o.postNumber, "list", o.track));
        });
        on("/api/Order/refund", call -> {
            Order o = order(call);
            List<String> images = new ArrayList<>();
            for (String id : call.param("refund_image").split(",")) {
                if (!id.isEmpty()) {
                    images.add(b.module(CoreApi.class).uploadPath(call.base(), Integer.parseInt(id.trim())));
                }
            }
            refund(o, line(o, call.param("order_detail_id")), call.param("type"),
                    call.need("refund_reason", "请选择退款原因"), call.param("refund_remark"), images);
            return Backend.ok("申请成功，请等待商家处理", "");
        });
        on("/api/Order/cancelRefund", call -> {
            Order o = order(call);
            Line line = line(o, call.param("order_detail_id"));
            boolean any = false;
            for (After a : afters) {
                if (a.order == o && ("0".equals(a.status) || "1".equals(a.status)) && (line == null || a.covers(line))) {
                    a.status = "-2";
                    any = true;
                }
            }
            return any ? Backend.ok("已取消退款", "") : Backend.fail("没有可取消的售后");
        });
        on("/api/Afterorder/list", call -> {
            List<Object> rows = new ArrayList<>();
            int me = call.me().id;
            for (int i = afters.size() - 1; i >= 0; i--) {
                After a = afters.get(i);
                if (a.order.userId == me) {
                    rows.add(Backend.obj("id", a.id, "type", a.type, "status", a.status, "refund_money", a.money,
                            "addtime", a.addtime, "order_type", a.order.type, "goods", goods(call, a)));
                }
            }
            return Backend.ok(ShopApi.page(call, rows, 10));
        });
        on("/api/Afterorder/detail", call -> {
            After a = after(call);
            return Backend.ok(Backend.obj("order_num", a.order.num,
                    "order_detail_id", a.lineIds.isEmpty() ? "" : String.valueOf(a.lineIds.get(0)), "status", a.status,
                    "type", a.type, "refund_status", refundStatus(a), "after_postnum", a.postnum, "addtime", a.addtime,
                    "refund_money", a.money, "refund_reason", Integer.parseInt(a.reason), "refund_remark", a.remark,
                    "after_num", "SH" + a.order.num + a.id, "images", a.images, "goods", goods(call, a)));
        });
        on("/api/Afterorder/writePost", call -> {
            After a = after(call);
            if (!"2".equals(a.type) || !"1".equals(a.status)) {
                return Backend.fail("商家同意退货后才能上传单号");
            }
            a.postName = postName(call.intParam("post_id", 0));
            a.postnum = call.need("postnum", "请填写物流单号");
            return Backend.ok("提交成功", "");
        });
        on("/api/shop/post_list", call -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement e : posts) {
                rows.add(e);
            }
            return Backend.ok(ShopApi.page(call, rows, 10));
        });
    }

    /** The external payment (WeChat or Alipay) of an order went through: it is paid. */
    public synchronized void markPaid(String orderNum) {
        Order o = order(orderNum);
        pay(o, o.pendingType.isEmpty() ? "1" : o.pendingType, o.pendingCards);
    }

    /** The shop sends a paid order with the courier of post list id postId. */
    public synchronized void ship(String orderNum, int postId, String postNumber) {
        Order o = order(orderNum);
        if (!"1".equals(o.status)) {
            throw new IllegalStateException("order " + orderNum + " is not paid");
        }
        o.status = "2";
        o.postName = postName(postId);
        o.postNumber = postNumber;
        o.track.add(0, Backend.obj("context", "商家已发货，" + o.postName + "已揽收", "ftime", now()));
    }

    /** Asks for a refund ("1") or a return ("2") of one line of a paid order, or of all (line null). */
    public synchronized After refund(Order o, Line line, String type, String reason, String remark, List<String> images) {
        if (!"1".equals(o.status) && !"2".equals(o.status)) {
            throw new Backend.Fail(0, "该订单不能申请售后");
        }
        for (After a : afters) {
            if (a.order == o && a.active() && (line == null || a.covers(line))) {
                throw new Backend.Fail(0, "已在售后中");
            }
        }
        After a = new After(nextId++, o, "2".equals(type) ? "2" : "1");
        a.reason = reason;
        a.remark = remark;
        a.addtime = now();
        a.images.addAll(images);
        if (line == null) {
            a.money = o.payMoney;
        } else {
            a.lineIds.add(line.id);
            BigDecimal sum = money(line.sku.price).multiply(BigDecimal.valueOf(line.num));
            a.money = text(o.discount == 1 ? sum.multiply(new BigDecimal("0.8")) : sum);
        }
        afters.add(a);
        return a;
    }

    /**
     * The shop agrees to an after-sale request: a refund is paid back at once; a return first waits
     * for the customer's tracking number, and a second call (the parcel arrived) pays it back.
     */
    public synchronized void approveRefund(int afterId) {
        After a = after(afterId);
        a.status = "2".equals(a.type) && "0".equals(a.status) ? "1" : "2";
    }

    public synchronized Order order(String orderNum) {
        for (Order o : orders) {
            if (o.num.equals(orderNum)) {
                return o;
            }
        }
        return null;
    }

    public synchronized List<Order> orders(Users.User user) {
        List<Order> mine = new ArrayList<>();
        for (Order o : orders) {
            if (o.userId == user.id) {
                mine.add(o);
            }
        }
        return mine;
    }

    public synchronized List<After> afters() {
        return new ArrayList<>(afters);
    }

    /** Puts num of the sku in the user's cart, as the goods screens do. */
    public synchronized void inCart(Users.User user, int skuId, int num) {
        ShopApi.Sku sku = sku(skuId);
        for (Map<String, Object> row : cart(user)) {
            if (row.get("sku_id").equals(sku.id)) {
                row.put("num", (Integer) row.get("num") + num);
                return;
            }
        }
        cart(user).add(Backend.obj("id", nextId++, "sku_id", sku.id, "num", num));
    }

    /** A goods order of num x the sku, sent to the user's default address, as the order screen places it. */
    public synchronized Order placeOrder(Users.User user, int skuId, int num, String payMoney, String couponId) {
        Order order = newOrder(user, String.valueOf(b.module(AddressApi.class).defaultAddress(user).get("id")), payMoney, couponId, "", "1");
        order.lines.add(new Line(nextId++, sku(skuId), num));
        return order;
    }

    /** The user's cart rows: {id, sku_id, num}. */
    public synchronized List<Map<String, Object>> cart(Users.User user) {
        return carts.computeIfAbsent(user.id, id -> new ArrayList<>());
    }

    private void on(String path, Backend.Route route) {
        b.route(path, call -> {
            synchronized (this) {
                return route.handle(call);
            }
        });
    }

    private Order newOrder(Call call, String type) {
        return newOrder(call.me(), call.param("add_id"), call.need("pay_money", "金额错误"), call.param("coupon_id"), call.param("remark"), type);
    }

    private Order newOrder(Users.User me, String addId, String payMoney, String couponId, String remark, String type) {
        Map<String, Object> address = b.module(AddressApi.class).address(me, addId);
        if (address == null) {
            throw new Backend.Fail(0, "请选择收货地址");
        }
        Order o = new Order(new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + (100000 + nextId++), me.id, type);
        o.payMoney = text(money(payMoney));
        if (!couponId.isEmpty()) {
            for (Map<String, Object> coupon : b.module(ShopApi.class).coupons(me)) {
                if (couponId.equals(String.valueOf(coupon.get("id"))) && !Boolean.TRUE.equals(coupon.get("used"))) {
                    o.coupon = coupon;
                }
            }
            if (o.coupon == null) {
                throw new Backend.Fail(0, "优惠券不可用");
            }
            o.coupon.put("used", true);
            o.couponMoney = text(money(o.coupon.get("money")));
        }
        o.name = String.valueOf(address.get("name"));
        o.tel = String.valueOf(address.get("tel"));
        o.address = "" + address.get("province") + address.get("city") + address.get("area") + address.get("address");
        o.remark = remark;
        o.addtime = now();
        o.discount = me.userType() == 5 ? 0 : 1;
        orders.add(o);
        return o;
    }

    private void pay(Order o, String payType, String cardIds) {
        BigDecimal due = money(o.payMoney);
        for (Map<String, Object> card : cards(b.users.byId(o.userId), cardIds)) {
            BigDecimal spent = due.min(money(card.get("last_money")));
            card.put("last_money", text(money(card.get("last_money")).subtract(spent)));
            due = due.subtract(spent);
        }
        o.status = "1";
        o.payType = payType;
        o.payTime = now();
    }

    private List<Map<String, Object>> cards(Users.User user, String ids) {
        List<String> wanted = Arrays.asList(ids.split(","));
        List<Map<String, Object>> chosen = new ArrayList<>();
        for (Map<String, Object> card : b.module(ShopApi.class).cards(user)) {
            if (wanted.contains(String.valueOf(card.get("id")))) {
                chosen.add(card);
            }
        }
        return chosen;
    }

    private List<Object> lines(Call call, Order o) {
        List<Object> rows = new ArrayList<>();
        for (Line line : o.lines) {
            After a = after(o, line);
            rows.add(Backend.obj("order_detail_id", String.valueOf(line.id), "image", ShopApi.image(call, line.sku.image),
                    "name", line.sku.name, "aname", "1".equals(o.type) ? line.sku.aname : "", "price", line.sku.price,
                    "num", String.valueOf(line.num), "group_aname", line.group, "detail_status", refundStatus(a),
                    "after_id", a == null ? "" : String.valueOf(a.id), "after_postnum", a == null ? "" : a.postnum));
        }
        return rows;
    }

    private List<Object> goods(Call call, After a) {
        List<Object> rows = lines(call, a.order);
        for (int i = a.order.lines.size() - 1; i >= 0; i--) {
            if (!a.covers(a.order.lines.get(i))) {
                rows.remove(i);
            }
        }
        return rows;
    }

    /** The live after-sale request covering the line (null: the one for the whole order), or null. */
    private After after(Order o, Line line) {
        for (After a : afters) {
            if (a.order == o && a.active() && (line == null ? a.lineIds.isEmpty() : a.covers(line))) {
                return a;
            }
        }
        return null;
    }

    /** refund_status / detail_status: "0" none, "1" waiting, "2" return agreed, "3" refunded. */
    private static String refundStatus(After a) {
        return a == null ? "0" : String.valueOf(Integer.parseInt(a.status) + 1);
    }

    private After after(Call call) {
        After a = after(call.intParam("after_id", 0));
        if (a == null || a.order.userId != call.me().id) {
            throw new Backend.Fail(0, "售后记录不存在");
        }
        return a;
    }

    private After after(int id) {
        for (After a : afters) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    private Order order(Call call) {
        Order o = order(call.need("order_num", "订单不存在"));
        if (o == null || o.userId != call.me().id) {
            throw new Backend.Fail(0, "订单不存在");
        }
        return o;
    }

    /** The line with this order_detail_id; null when none is given (the whole order). */
    private static Line line(Order o, String detailId) {
        for (Line line : o.lines) {
            if (String.valueOf(line.id).equals(detailId)) {
                return line;
            }
        }
        if (detailId.isEmpty()) {
            return null;
        }
        throw new Backend.Fail(0, "订单商品不存在");
    }

    private Map<String, Object> cartRow(Users.User user, int id) {
        for (Map<String, Object> row : cart(user)) {
            if (row.get("id").equals(id)) {
                return row;
            }
        }
        throw new Backend.Fail(0, "购物车中没有该商品");
    }

    private ShopApi.Sku sku(int id) {
        ShopApi.Sku sku = b.module(ShopApi.class).sku(id);
        if (sku == null) {
            throw new Backend.Fail(0, "商品不存在");
        }
        return sku;
    }

    private String postName(int id) {
        for (JsonElement e : posts) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject().get("postname").getAsString();
            }
        }
        throw new Backend.Fail(0, "请选择物流公司");
    }

    private static BigDecimal money(Object value) {
        return new BigDecimal(String.valueOf(value).trim());
    }

    private static String text(BigDecimal money) {
        return money.setScale(2, RoundingMode.DOWN).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
