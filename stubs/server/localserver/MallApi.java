// Stand-in for the app's server: the aplus/rest mall gateway (labels, merchants, goods, carts,
// addresses, orders, coupons, points, reviews, refunds, complaints).
package localserver;

import com.google.gson.JsonArray;
import localserver.LocalServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static localserver.AccountApi.m;
import static localserver.LocalServer.fail;
import static localserver.ServiceApi.money;

class MallApi {
    static class Label {
        String id, name, shopType;
    }

    static class Merchant {
        String id, name, shopType, labelId, avatarImage, description, mobile, address, notice = "", averageTime = "30",
                licenseImage, healthImage, licenseNo;
        double deliveryAmount, distributionCost, longitude, latitude;
        long oneBegin, oneEnd, twoBegin, twoEnd;
        final List<String> regionIds = new ArrayList<>();
    }

    static class Goods {
        String id, merchantId, labelId, labelName, name, goodPic, detailPic, description, useRules = "", advice = "",
                timeBegion = "", timeEnd = "";
        double price;
        int stockNum, limit, singlePersonNum, monthOrder;
        long validifyDate;
    }

    static class Cart {
        String id, userId, merchantId, goodsId;
        int quantity;
    }

    static class Address {
        String id, userId, regionId, name, mobile, province, city, district, detailAddress, zipCode, addressTag;
    }

    static class Coupon {
        String id, name, type = "1", useRule = "每单限用一张", merchantId = "";
        double price, amount; // discount, and the minimum spend
        long point, useBeginTime, useEndTime;
        int stock, perMember = 1;
    }

    static class MemberCoupon {
        String id, userId, couponId, status = "2", orderId = ""; // 2 usable, 3 used, 4 expired
        long getTime;
    }

    static class Line {
        String id, goodsId, goodsName, goodsPic, code = "", isUsed = "0";
        double goodsPrice;
        int quantity;
    }

    static class Order {
        String id, orderNo, userId, regionId, merchantId, shopType, receiverPeople = "", receiverMobile = "",
                receiverAddress = "", memberAddressId = "", remark = "", status = "1", cancelType = "", replayStatus = "1",
                serviceCommentStar = "", serviceCommentContent = "", isAnonymous = "2", payWag = "1", isRefunds = "0",
                refundReason = "", refundDetail = "";
        long createTime, payTime, appointmentTime, cancelTime, confirmTime, commentTime;
        double amount, peiSongMoney, shopYouHuiMoney, youHuiDiKouMoney, refundMoney;
        final List<Line> lines = new ArrayList<>();
        final List<String> couponIds = new ArrayList<>();

        double shiShou() {
            return money(Math.max(0, amount + peiSongMoney - shopYouHuiMoney - youHuiDiKouMoney));
        }
    }

    static class PointLog {
        String id, userId, name, couponId = "";
        long point, time;
    }

    static class Complaint {
        String id, userId, orderId, type, content, images;
        long time;
        int status = 1;
    }

    static class Data {
        final List<Label> labels = new ArrayList<>();
        final Map<String, Merchant> merchants = new LinkedHashMap<>();
        final Map<String, Goods> goods = new LinkedHashMap<>();
        final List<Cart> carts = new ArrayList<>();
        final List<Address> addresses = new ArrayList<>();
        final Map<String, Coupon> coupons = new LinkedHashMap<>();
        final List<MemberCoupon> memberCoupons = new ArrayList<>();
        final List<Order> orders = new ArrayList<>();
        final List<PointLog> pointLogs = new ArrayList<>();
        final List<Complaint> complaints = new ArrayList<>();
        String hotWords = "水果,牛奶";
    }

    static final String[] STATUS_NAME = {"", "待付款", "待付款", "待付款", "待接单", "已接单", "已发货", "已送达", "已完成", "已取消"};
    static final String[][] REFUND_REASONS = {{"1", "计划有变，不需要了"}, {"2", "商家未按时上门"}, {"3", "买多了"}, {"4", "其他"}};

    static long timeOfDay(String hhmm) {
        try {
            return new SimpleDateFormat("HH:mm").parse(hhmm).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- seed

    static void seed(Store st, Store.User owner) {
        Data d = st.mall;
        String[][] labels = {{"1", "推荐"}, {"1", "便利超市"}, {"1", "蔬菜水果"}, {"1", "美食饮品"}, {"1", "桶装水"},
                {"2", "家政保洁"}, {"2", "家电维修"}, {"2", "开锁换锁"}};
        for (String[] l : labels) {
            Label x = new Label();
            x.id = st.nextId("L");
            x.shopType = l[0];
            x.name = l[1];
            d.labels.add(x);
        }
        Merchant shop = merchant(st, "邻里24小时便利店", "1", d.labels.get(1), "00:00", "23:59", null, null, 20, 3);
        Merchant fruit = merchant(st, "鲜果园", "1", d.labels.get(2), "08:00", "12:00", "13:00", "21:00", 30, 5);
        Merchant food = merchant(st, "家常小厨", "1", d.labels.get(3), "10:00", "14:00", "16:00", "21:30", 25, 4);
        Merchant water = merchant(st, "清泉送水", "1", d.labels.get(4), "08:00", "20:00", null, null, 0, 0);
        Merchant clean = merchant(st, "洁家家政", "2", d.labels.get(5), "08:00", "18:00", null, null, 0, 0);
        Merchant fix = merchant(st, "快修家电", "2", d.labels.get(6), "09:00", "19:00", null, null, 0, 0);
        goods(st, shop, "零食", "薯片(大包)", 8.5, 200);
        goods(st, shop, "零食", "巧克力饼干", 12.8, 100);
        goods(st, shop, "饮料", "纯牛奶 250ml×12", 39.9, 50);
        goods(st, shop, "饮料", "矿泉水 550ml", 2.0, 500);
        goods(st, fruit, "水果", "红富士苹果 1kg", 13.8, 80);
        goods(st, fruit, "水果", "香蕉 1kg", 7.5, 80);
        goods(st, fruit, "蔬菜", "西红柿 500g", 4.2, 60);
        goods(st, food, "主食", "红烧肉盖饭", 22.0, 30);
        goods(st, food, "主食", "番茄鸡蛋面", 16.0, 30);
        goods(st, water, "桶装水", "山泉水 18.9L", 18.0, 100);
        Goods c1 = goods(st, clean, "保洁", "日常保洁 2小时", 80.0, 99);
        c1.timeBegion = "08:00";
        c1.timeEnd = "18:00";
        c1.useRules = "请提前一天预约";
        c1.validifyDate = System.currentTimeMillis() + 90 * Store.DAY;
        Goods c2 = goods(st, clean, "保洁", "上门评估(免费)", 0, 99);
        c2.timeBegion = "08:00";
        c2.timeEnd = "18:00";
        Goods f1 = goods(st, fix, "维修", "空调清洗", 120.0, 99);
        f1.timeBegion = "09:00";
        f1.timeEnd = "19:00";
        f1.validifyDate = 0;

        long now = System.currentTimeMillis();
        Coupon a = coupon(st, "满30减5", 5, 30, 100, now - Store.DAY, now + 60 * Store.DAY, 100);
        coupon(st, "满50减10", 10, 50, 200, now - Store.DAY, now + 60 * Store.DAY, 50);
        Coupon free = coupon(st, "无门槛3元", 3, 0, 50, now - Store.DAY, now + 30 * Store.DAY, 0);
        coupon(st, "满20减2", 2, 20, 30, now - Store.DAY, now + 60 * Store.DAY, 100);
        coupon(st, "满10减1", 1, 10, 20, now - Store.DAY, now + 60 * Store.DAY, 100);
        Coupon big = coupon(st, "满100减15", 15, 100, 0, now - Store.DAY, now + 60 * Store.DAY, 0); // given, not sold
        MemberCoupon mc = new MemberCoupon();
        mc.id = st.nextId("MC");
        mc.userId = owner.id;
        mc.couponId = a.id;
        mc.getTime = now - Store.DAY;
        d.memberCoupons.add(mc);
        for (Coupon c : new Coupon[]{big, free}) {
            MemberCoupon x = new MemberCoupon();
            x.id = st.nextId("MC");
            x.userId = owner.id;
            x.couponId = c.id;
            x.getTime = now - 20 * Store.DAY;
            x.status = c == free ? "3" : "2"; // the free one used on an earlier order
            d.memberCoupons.add(x);
        }
        pointLog(st, owner, "注册赠送", 100, now - 30 * Store.DAY);
        pointLog(st, owner, "订单完成奖励", 20, now - 10 * Store.DAY);

        Address addr = new Address();
        addr.id = st.nextId("AD");
        addr.userId = owner.id;
        addr.regionId = "1001";
        addr.name = owner.fullname;
        addr.mobile = owner.mobile;
        addr.province = "湖南省";
        addr.city = "长沙市";
        addr.district = "岳麓区";
        addr.detailAddress = "湖南省长沙市岳麓区阳光花园1栋1单元101"; // the whole address, as the app writes it
        addr.zipCode = "410000";
        addr.addressTag = "家";
        d.addresses.add(addr);

        // A finished goods order (rateable) and a paid service order with an unused code.
        Order o1 = newOrder(st, owner, shop, addr, now - 8 * Store.DAY);
        addLine(st, o1, goodsOf(d, shop).get(0), 2);
        addLine(st, o1, goodsOf(d, shop).get(2), 1);
        price(d, o1, null);
        d.orders.add(o1);
        o1.status = "8";
        o1.payTime = o1.createTime + 60000;
        o1.confirmTime = o1.createTime + 3600000;
        Order o2 = newOrder(st, owner, clean, addr, now - 2 * Store.DAY);
        addLine(st, o2, c1, 1);
        price(d, o2, null);
        d.orders.add(o2);
        o2.appointmentTime = now + 2 * Store.DAY;
        o2.status = "4";
        o2.payTime = o2.createTime + 60000;
        for (Line l : o2.lines) l.code = codeFor(st);
        // A shipped goods order (receipt can be confirmed) and a past service appointment (refundable).
        Order o3 = newOrder(st, owner, fruit, addr, now - 3 * 3600000L);
        addLine(st, o3, goodsOf(d, fruit).get(0), 2);
        addLine(st, o3, goodsOf(d, fruit).get(1), 1);
        price(d, o3, null);
        d.orders.add(o3);
        o3.status = "6";
        o3.payTime = o3.createTime + 60000;
        Order o4 = newOrder(st, owner, fix, addr, now - 6 * Store.DAY);
        addLine(st, o4, f1, 1);
        addLine(st, o4, f1, 1);
        price(d, o4, null);
        d.orders.add(o4);
        o4.appointmentTime = now - 3 * Store.DAY;
        o4.status = "4";
        o4.payTime = o4.createTime + 60000;
        for (Line l : o4.lines) l.code = codeFor(st);
        o4.lines.get(0).isUsed = "1"; // one code used, one left to refund
        // A finished goods order already rated: its review shows on the shop and its goods.
        Order o5 = newOrder(st, owner, shop, addr, now - 12 * Store.DAY);
        addLine(st, o5, goodsOf(d, shop).get(1), 1);
        addLine(st, o5, goodsOf(d, shop).get(3), 6);
        price(d, o5, null);
        d.orders.add(o5);
        o5.status = "8";
        o5.payTime = o5.createTime + 60000;
        o5.confirmTime = o5.createTime + 40 * 60000;
        o5.replayStatus = "2";
        o5.serviceCommentStar = "5";
        o5.serviceCommentContent = "送货很快，饼干很新鲜，下次还买。";
        o5.commentTime = o5.confirmTime + 3600000;
    }

    static Merchant merchant(Store st, String name, String type, Label label, String b1, String e1, String b2, String e2,
                             double minimum, double fee) {
        Merchant m = new Merchant();
        m.id = st.nextId("MER");
        m.name = name;
        m.shopType = type;
        m.labelId = label.id;
        m.avatarImage = "merchant/" + m.id + ".png";
        st.putFile(m.avatarImage, m.id + ".png", "image/png", Store.png(48, 48, 0x2f80ed + m.id.hashCode() % 0x40));
        m.licenseImage = "merchant/" + m.id + "-license.png";
        st.putFile(m.licenseImage, m.id + "-license.png", "image/png", Store.png(64, 48, 0xdddddd));
        m.healthImage = m.licenseImage;
        m.licenseNo = "91430100" + m.id;
        m.description = name + "，服务本社区业主。";
        m.mobile = "0731-8800" + m.id.substring(m.id.length() - 4);
        m.address = "和平路" + m.id.substring(m.id.length() - 2) + "号";
        m.longitude = 112.94;
        m.latitude = 28.23;
        m.oneBegin = timeOfDay(b1);
        m.oneEnd = timeOfDay(e1);
        m.twoBegin = b2 == null ? 0 : timeOfDay(b2);
        m.twoEnd = e2 == null ? 0 : timeOfDay(e2);
        m.deliveryAmount = minimum;
        m.distributionCost = fee;
        m.regionIds.add("1001");
        m.regionIds.add("1002");
        st.mall.merchants.put(m.id, m);
        return m;
    }

    static Goods goods(Store st, Merchant m, String labelName, String name, double price, int stock) {
        Goods g = new Goods();
        g.id = st.nextId("G");
        g.merchantId = m.id;
        g.labelName = labelName;
        g.labelId = m.id + "-" + labelName;
        g.name = name;
        g.price = price;
        g.stockNum = stock;
        g.limit = 30;
        g.singlePersonNum = 10;
        g.description = name + "，品质保证。";
        g.goodPic = "goods/" + g.id + ".png";
        st.putFile(g.goodPic, g.id + ".png", "image/png", Store.png(64, 64, 0xf2994a + (g.id.hashCode() % 0x30)));
        g.detailPic = g.goodPic;
        st.mall.goods.put(g.id, g);
        return g;
    }

    static Coupon coupon(Store st, String name, double price, double amount, long point, long begin, long end, int stock) {
        Coupon c = new Coupon();
        c.id = st.nextId("CP");
        c.name = name;
        c.price = price;
        c.amount = amount;
        c.point = point;
        c.useBeginTime = begin;
        c.useEndTime = end;
        c.stock = stock;
        st.mall.coupons.put(c.id, c);
        return c;
    }

    static void pointLog(Store st, Store.User u, String name, long point, long time) {
        PointLog p = new PointLog();
        p.id = st.nextId("PL");
        p.userId = u.id;
        p.name = name;
        p.point = point;
        p.time = time;
        st.mall.pointLogs.add(0, p);
    }

    static String codeFor(Store st) {
        return st.digits(4) + " " + st.digits(4) + " " + st.digits(4);
    }

    // ---------------------------------------------------------------- computations

    static List<Goods> goodsOf(Data d, Merchant m) {
        List<Goods> out = new ArrayList<>();
        for (Goods g : d.goods.values()) if (g.merchantId.equals(m.id)) out.add(g);
        return out;
    }

    static List<Cart> cartOf(Data d, Store.User u, String merchantId) {
        List<Cart> out = new ArrayList<>();
        for (Cart c : d.carts)
            if (c.userId.equals(u.id) && (merchantId.isEmpty() || c.merchantId.equals(merchantId))) out.add(c);
        return out;
    }

    static double cartAmount(Data d, List<Cart> carts) {
        double sum = 0;
        for (Cart c : carts) sum += d.goods.get(c.goodsId).price * c.quantity;
        return money(sum);
    }

    static int cartQuantity(List<Cart> carts) {
        int n = 0;
        for (Cart c : carts) n += c.quantity;
        return n;
    }

    static Merchant merchantOf(Data d, Req r) {
        Merchant m = d.merchants.get(r.str("merchantId"));
        if (m == null) throw fail("商家不存在");
        return m;
    }

    static boolean isOpen(Merchant m, long at) {
        long t = timeOfDay(new SimpleDateFormat("HH:mm").format(new java.util.Date(at)));
        return (t >= m.oneBegin && t <= m.oneEnd) || (m.twoEnd != 0 && t >= m.twoBegin && t <= m.twoEnd);
    }

    /** Coupons of the user usable for an amount at a merchant now. */
    static List<MemberCoupon> usable(Data d, Store.User u, double amount) {
        long now = System.currentTimeMillis();
        List<MemberCoupon> out = new ArrayList<>();
        for (MemberCoupon mc : d.memberCoupons) {
            if (!mc.userId.equals(u.id) || !"2".equals(mc.status)) continue;
            Coupon c = d.coupons.get(mc.couponId);
            if (c.useEndTime < now) {
                mc.status = "4";
                continue;
            }
            if (c.useBeginTime <= now && amount >= c.amount) out.add(mc);
        }
        return out;
    }

    static Order newOrder(Store st, Store.User u, Merchant m, Address a, long time) {
        Order o = new Order();
        o.id = st.nextId("O");
        o.orderNo = "DD" + new SimpleDateFormat("yyyyMMdd").format(new java.util.Date(time)) + o.id.substring(1);
        o.userId = u.id;
        o.merchantId = m.id;
        o.shopType = m.shopType;
        o.createTime = time;
        o.regionId = a == null ? "" : a.regionId;
        if (a != null) {
            o.receiverPeople = a.name;
            o.receiverMobile = a.mobile;
            o.receiverAddress = a.detailAddress;
            o.memberAddressId = a.id;
        }
        return o;
    }

    static void addLine(Store st, Order o, Goods g, int quantity) {
        Line l = new Line();
        l.id = st.nextId("OL");
        l.goodsId = g.id;
        l.goodsName = g.name;
        l.goodsPic = g.goodPic;
        l.goodsPrice = g.price;
        l.quantity = quantity;
        o.lines.add(l);
    }

    /** Sums the lines, adds the delivery fee, takes off the chosen coupon. */
    static void price(Data d, Order o, Store.User u) {
        double sum = 0;
        for (Line l : o.lines) sum += l.goodsPrice * l.quantity;
        o.amount = money(sum);
        Merchant m = d.merchants.get(o.merchantId);
        o.peiSongMoney = "1".equals(o.shopType) ? m.distributionCost : 0;
        o.youHuiDiKouMoney = 0;
        List<MemberCoupon> chosen = new ArrayList<>();
        for (String id : o.couponIds) {
            MemberCoupon found = null;
            for (MemberCoupon mc : d.memberCoupons)
                if ((mc.id.equals(id) || mc.couponId.equals(id)) && u != null && mc.userId.equals(u.id)
                        && "2".equals(mc.status) && !chosen.contains(mc)) found = mc;
            if (found == null) throw fail("红包不可用");
            if (o.amount < d.coupons.get(found.couponId).amount) throw fail("未达到红包使用金额");
            chosen.add(found);
        }
        if (chosen.size() > 1) throw fail("每单限用一个红包");
        for (MemberCoupon mc : chosen) {
            o.youHuiDiKouMoney = money(o.youHuiDiKouMoney + d.coupons.get(mc.couponId).price);
            mc.status = "3";
            mc.orderId = o.id;
        }
    }

    static int operation(Order o) {
        int s = Integer.parseInt(o.status);
        if (s <= 3) return 2;
        if (s >= 4 && s <= 7 && !"1".equals(o.shopType) && hasUnusedCode(o)) return 3;
        if (s == 8 && "1".equals(o.replayStatus)) return 4;
        return 0;
    }

    static boolean hasUnusedCode(Order o) {
        for (Line l : o.lines) if (!l.code.isEmpty() && "0".equals(l.isUsed)) return true; // "1" used, "2" refunded
        return false;
    }

    static Order myOrder(Data d, Req r) {
        Store.User u = r.user();
        String id = r.any("orderId", "goodsOrderId", "id");
        for (Order o : d.orders) if (o.id.equals(id) && o.userId.equals(u.id)) return o;
        throw fail("订单不存在");
    }

    static String regionId(Store st, Req r) {
        Store.Region reg = st.regionFor(r.user(), r.str("regionId"));
        return reg == null ? "" : reg.id;
    }

    static Map<String, Object> page(String listName, List<?> all, Req r, int defSize) {
        Map<String, Object> p = AccountApi.page(all, r, defSize);
        p.put(listName, p.remove("list"));
        p.put("pageTotal", p.get("totalPage"));
        return p;
    }

    // ---------------------------------------------------------------- JSON shapes

    static Map<String, Object> merchantRow(Data d, Merchant m) {
        int month = 0;
        double stars = 0;
        int rated = 0;
        long since = System.currentTimeMillis() - 30 * Store.DAY;
        for (Order o : d.orders) {
            if (!o.merchantId.equals(m.id)) continue;
            if (o.createTime >= since && !"9".equals(o.status)) month++;
            if (!o.serviceCommentStar.isEmpty()) {
                stars += Double.parseDouble(o.serviceCommentStar);
                rated++;
            }
        }
        Label label = null;
        for (Label l : d.labels) if (l.id.equals(m.labelId)) label = l;
        return m("id", m.id, "merchantName", m.name, "shopType", m.shopType, "labelId", m.labelId,
                "labelName", label == null ? "" : label.name, "avatarImage", m.avatarImage, "description", m.description,
                "averageTime", m.averageTime, "deliveryAmount", fmt(m.deliveryAmount), "distributionCost", fmt(m.distributionCost),
                "discountAmount", "0", "discountCost", "0", "monthOrder", String.valueOf(month),
                "monthCommentStar", rated == 0 ? "5.0" : String.format("%.1f", stars / rated),
                "shopBusinessStatus", isOpen(m, System.currentTimeMillis()) ? "1" : "2");
    }

    static String fmt(double v) {
        return String.format("%.2f", v);
    }

    static Map<String, Object> goodsRow(Data d, Goods g, Store.User u) {
        Merchant m = d.merchants.get(g.merchantId);
        Cart cart = null;
        if (u != null) for (Cart c : cartOf(d, u, g.merchantId)) if (c.goodsId.equals(g.id)) cart = c;
        int sold = 0;
        for (Order o : d.orders)
            if (!"9".equals(o.status) && o.createTime > System.currentTimeMillis() - 30 * Store.DAY)
                for (Line l : o.lines) if (l.goodsId.equals(g.id)) sold += l.quantity;
        return m("id", g.id, "merchantId", g.merchantId, "merchantName", m.name, "merchantMobile", m.mobile,
                "merchantAddress", m.address, "shopType", m.shopType, "shopTypeName", "1".equals(m.shopType) ? "商品" : "服务",
                "labelId", g.labelId, "labelName", g.labelName, "name", g.name, "price", fmt(g.price), "goodPic", g.goodPic,
                "detailPic", g.detailPic, "description", g.description, "stockNum", String.valueOf(g.stockNum),
                "limit", g.limit, "singlePersonNum", g.singlePersonNum, "monthOrder", String.valueOf(sold),
                "cartId", cart == null ? "" : cart.id, "cartQuantity", String.valueOf(cart == null ? 0 : cart.quantity),
                "status", g.stockNum > 0 ? "1" : "2", "validifyDate", g.validifyDate, "timeBegion", g.timeBegion,
                "timeEnd", g.timeEnd, "useRules", g.useRules, "advice", g.advice, "longtitude", m.longitude,
                "latitude", m.latitude, "monthCommentStar", merchantRow(d, m).get("monthCommentStar"));
    }

    static Map<String, Object> orderRow(Store st, Order o) {
        Data d = st.mall;
        Merchant m = d.merchants.get(o.merchantId);
        int q = 0;
        for (Line l : o.lines) q += l.quantity;
        return m("id", o.id, "orderNo", o.orderNo, "merchantId", o.merchantId, "merchantName", m.name,
                "avatarImage", m.avatarImage, "goodsName", o.lines.isEmpty() ? "" : o.lines.get(0).goodsName,
                "quantity", q, "amount", fmt(o.shiShou()), "createTime", o.createTime, "status", o.status,
                "statusName", STATUS_NAME[Integer.parseInt(o.status)], "shopType", o.shopType, "operation", operation(o),
                "replayStatus", o.replayStatus, "isRefunds", o.isRefunds);
    }

    static Map<String, Object> orderDetail(Store st, Order o) {
        Data d = st.mall;
        Merchant m = d.merchants.get(o.merchantId);
        List<Object> lines = new ArrayList<>();
        for (Line l : o.lines)
            lines.add(m("id", l.id, "goodsId", l.goodsId, "goodsName", l.goodsName, "goodsPic", l.goodsPic,
                    "goodsPrice", fmt(l.goodsPrice), "quantity", l.quantity, "code", l.code, "isUsed", l.isUsed));
        Goods first = o.lines.isEmpty() ? null : d.goods.get(o.lines.get(0).goodsId);
        return m("id", o.id, "orderNo", o.orderNo, "merchantId", m.id, "merchantName", m.name, "merchantMobile", m.mobile,
                "serviceMobile", "400-000-0000", "goodsName", first == null ? "" : first.name,
                "goodsPic", first == null ? "" : first.goodPic, "goodsDescription", first == null ? "" : first.description,
                "validifyDate", first == null ? 0 : first.validifyDate, "receiverPeople", o.receiverPeople,
                "receiverMobile", o.receiverMobile, "receiverAddress", o.receiverAddress,
                "appointmentTime", o.appointmentTime, "remark", o.remark, "status", o.status, "cancelType", o.cancelType,
                "cancelTime", String.valueOf(o.cancelTime), "confirmTime", String.valueOf(o.confirmTime),
                "replayStatus", o.replayStatus, "serviceCommentStar", o.serviceCommentStar, "createTime", o.createTime,
                "payTime", o.payTime, "arrivedTime", o.confirmTime, "payWag", o.payWag, "isRefunds", o.isRefunds,
                "refundMoney", fmt(o.refundMoney), "amount", fmt(o.amount), "peiSongMoney", fmt(o.peiSongMoney),
                "shopYouHuiMoney", fmt(o.shopYouHuiMoney), "youHuiDiKouMoney", fmt(o.youHuiDiKouMoney),
                "shiShouMoney", fmt(o.shiShou()), "goodsOrderDetails", lines);
    }

    static Map<String, Object> address(Address a) {
        return m("id", a.id, "regionId", a.regionId, "name", a.name, "mobile", a.mobile, "province", a.province,
                "city", a.city, "district", a.district, "detailAddress", a.detailAddress, "zipCode", a.zipCode,
                "addressTag", a.addressTag);
    }

    static Map<String, Object> coupon(Coupon c) {
        return m("id", c.id, "couponId", c.id, "name", c.name, "price", fmt(c.price), "amount", fmt(c.amount),
                "point", String.valueOf(c.point), "type", c.type, "useRule", c.useRule, "useBeginTime", c.useBeginTime,
                "useEndTime", c.useEndTime, "stock", c.stock, "couponImage", "", "useTypeNames", "全部商家",
                "useRegions", "全部小区");
    }

    static Map<String, Object> memberCoupon(Data d, MemberCoupon mc) {
        Map<String, Object> row = coupon(d.coupons.get(mc.couponId));
        row.put("id", mc.id);
        row.put("couponId", mc.couponId);
        row.put("status", mc.status);
        row.put("getTime", mc.getTime);
        return row;
    }

    static Map<String, Object> praise(Store st, Order o) {
        Store.User u = st.users.get(o.userId);
        String name = "1".equals(o.isAnonymous) ? "匿名用户" : (u.nickname.isEmpty() ? AccountApi.mask(u.mobile) : u.nickname);
        long minutes = o.confirmTime > o.createTime ? (o.confirmTime - o.createTime) / 60000 : 0;
        return m("id", o.id, "isAnonymous", o.isAnonymous, "memberName", name, "periodTime", String.valueOf(minutes),
                "serviceCommentContent", o.serviceCommentContent, "serviceCommentStar", o.serviceCommentStar,
                "serviceCommentTime", o.commentTime, "avatar", u.avatar);
    }

    // ---------------------------------------------------------------- endpoints

    static void register(LocalServer s) {
        final Store st = s.store;
        final Data d = st.mall;

        s.apis.put("GetAllServiceLabel", r -> {
            r.user();
            String type = r.any("shop_type", "shopType");
            List<Object> list = new ArrayList<>();
            for (Label l : d.labels)
                if (type.isEmpty() || type.equals(l.shopType))
                    list.add(m("id", l.id, "name", l.name, "labelName", l.name, "shopType", l.shopType));
            return list;
        });

        s.apis.put("GetDictionary", r -> {
            List<Object> list = new ArrayList<>();
            for (String[] x : REFUND_REASONS) list.add(m("code", x[0], "text", x[1], "name", x[1]));
            return list;
        });

        s.apis.put("GetSysParam", r -> m("refundLimit", "48", "leadMinutes", "45"));

        s.apis.put("GetShopHome", r -> {
            String region = regionId(st, r);
            String type = r.any("shop_type", "shopType");
            List<Object> all = new ArrayList<>();
            for (Merchant m : d.merchants.values())
                if (m.regionIds.contains(region) && (type.isEmpty() || type.equals(m.shopType))) all.add(merchantRow(d, m));
            return page("shopHomes", all, r, 15);
        });

        s.apis.put("GetServiceShop", r -> {
            String region = regionId(st, r);
            String label = r.str("labelId"), merchantId = r.str("merchantId");
            List<Object> all = new ArrayList<>();
            for (Merchant m : d.merchants.values()) {
                if (!m.regionIds.contains(region)) continue;
                if (!label.isEmpty() && !label.equals(m.labelId)) continue;
                if (!merchantId.isEmpty() && !merchantId.equals(m.id)) continue;
                all.add(merchantRow(d, m));
            }
            return page("merchantLabels", all, r, 10);
        });

        s.apis.put("SearchMerchant", r -> {
            String region = regionId(st, r);
            String name = r.any("merchantName", "name").trim();
            List<Object> all = new ArrayList<>();
            for (Merchant m : d.merchants.values()) {
                if (!m.regionIds.contains(region)) continue;
                boolean hit = name.isEmpty() || m.name.contains(name);
                for (Goods g : goodsOf(d, m)) hit |= g.name.contains(name);
                if (hit) all.add(merchantRow(d, m));
            }
            return page("merchants", all, r, 10);
        });

        s.apis.put("GetRegionSearch", r -> {
            r.user();
            int n = Math.max(1, r.num("limitSize", 2));
            String[] words = d.hotWords.split(",");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < Math.min(n, words.length); i++) sb.append(i == 0 ? "" : ",").append(words[i]);
            return sb.toString();
        });

        s.apis.put("GetMerChantInfoById", r -> {
            Merchant m = merchantOf(d, r);
            Map<String, Object> row = merchantRow(d, m);
            row.put("mobile", m.mobile);
            row.put("merchantMobile", m.mobile);
            row.put("detailAddress", m.address);
            row.put("notice", m.notice);
            row.put("shopTimeOneBegin", m.oneBegin);
            row.put("shopTimeOneEnd", m.oneEnd);
            row.put("shopTimeTwoBegin", m.twoBegin);
            row.put("shopTimeTwoEnd", m.twoEnd);
            row.put("shop_intro_img", m.avatarImage);
            row.put("shop_envir_img", m.avatarImage + "," + m.licenseImage);
            row.put("distributionType", "1");
            row.put("longitude", m.longitude);
            row.put("latitude", m.latitude);
            row.put("shopLicenseImage", m.licenseImage);
            row.put("shopHealthImage", m.healthImage);
            row.put("shopLicenseNo", m.licenseNo);
            row.put("deliveryAmount", m.deliveryAmount);
            return row;
        });

        s.apis.put("SearchMerchantGoods", r -> {
            Store.User u = r.user();
            Merchant m = merchantOf(d, r);
            Map<String, List<Object>> groups = new LinkedHashMap<>();
            Map<String, String> ids = new LinkedHashMap<>();
            for (Goods g : goodsOf(d, m)) {
                if (!groups.containsKey(g.labelName)) groups.put(g.labelName, new ArrayList<>());
                groups.get(g.labelName).add(goodsRow(d, g, u));
                ids.put(g.labelName, g.labelId);
            }
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : groups.entrySet())
                out.add(m("labelId", ids.get(e.getKey()), "labelName", e.getKey(), "apsGoods", e.getValue()));
            List<Cart> carts = cartOf(d, u, m.id);
            return m("apsGoodsGroups", out, "cartAmount", fmt(cartAmount(d, carts)),
                    "cartQuantity", String.valueOf(cartQuantity(carts)), "deliveryFee", fmt(m.distributionCost));
        });

        s.apis.put("SearchGoods", r -> {
            Store.User u = r.user();
            String region = regionId(st, r), merchantId = r.str("merchantId"), name = r.any("name", "goodsName").trim();
            List<Object> all = new ArrayList<>();
            for (Goods g : d.goods.values()) {
                Merchant m = d.merchants.get(g.merchantId);
                if (!m.regionIds.contains(region)) continue;
                if (!merchantId.isEmpty() && !merchantId.equals(g.merchantId)) continue;
                if (!name.isEmpty() && !g.name.contains(name)) continue;
                all.add(goodsRow(d, g, u));
            }
            return page("goods", all, r, 10);
        });

        s.apis.put("searchGoodsByLabel", r -> {
            Store.User u = r.user();
            String region = regionId(st, r), label = r.str("labelId"), name = r.any("goodsName", "name").trim();
            List<Object> all = new ArrayList<>();
            for (Goods g : d.goods.values()) {
                Merchant m = d.merchants.get(g.merchantId);
                if (!m.regionIds.contains(region) || "1".equals(m.shopType)) continue;
                if (!label.isEmpty() && !label.equals(m.labelId)) continue;
                if (!name.isEmpty() && !g.name.contains(name)) continue;
                all.add(goodsRow(d, g, u));
            }
            return page("goods", all, r, 10);
        });

        s.apis.put("GetGoods", r -> {
            Store.User u = r.user();
            Goods g = d.goods.get(r.any("goodsId", "id"));
            if (g == null) throw fail("商品不存在");
            Merchant m = d.merchants.get(g.merchantId);
            List<Cart> carts = cartOf(d, u, m.id);
            Map<String, Object> row = goodsRow(d, g, u);
            row.put("totalCartQuantity", String.valueOf(cartQuantity(carts)));
            row.put("totalCartAmount", fmt(cartAmount(d, carts)));
            row.put("deliveryFee", fmt(m.distributionCost));
            row.put("deliveryAmount", fmt(m.deliveryAmount));
            return row;
        });

        // ------------------------------------------------------------ cart
        s.apis.put("SaveCart", r -> {
            Store.User u = r.user();
            Merchant m = merchantOf(d, r);
            Goods g = d.goods.get(r.str("goodsId"));
            if (g == null || !g.merchantId.equals(m.id)) throw fail("商品不存在");
            int q = r.num("quantity", 0);
            if (q < 0) throw fail("数量不正确");
            if (q > g.stockNum) throw fail("库存不足");
            if (q > g.singlePersonNum) throw fail("每人限购" + g.singlePersonNum + "件");
            Cart cart = null;
            for (Cart c : cartOf(d, u, m.id)) if (c.goodsId.equals(g.id) || c.id.equals(r.str("id"))) cart = c;
            if (cart == null && q > 0) {
                cart = new Cart();
                cart.id = st.nextId("C");
                cart.userId = u.id;
                cart.merchantId = m.id;
                cart.goodsId = g.id;
                d.carts.add(cart);
            }
            String cartId = "";
            if (cart != null) {
                if (q == 0) d.carts.remove(cart);
                else {
                    cart.quantity = q;
                    cartId = cart.id;
                }
            }
            List<Cart> carts = cartOf(d, u, m.id);
            return m("cartId", cartId, "cartAmount", cartAmount(d, carts), "cartQuantity", cartQuantity(carts),
                    "deliveryFee", m.distributionCost);
        });

        s.apis.put("GetAllCart", r -> {
            Store.User u = r.user();
            Merchant m = merchantOf(d, r);
            List<Cart> carts = cartOf(d, u, m.id);
            List<Object> rows = new ArrayList<>();
            for (Cart c : carts) {
                Goods g = d.goods.get(c.goodsId);
                Map<String, Object> row = goodsRow(d, g, u);
                row.put("id", c.id);
                row.put("goodsId", g.id);
                row.put("quantity", c.quantity);
                row.put("remainCartNum", Math.min(g.stockNum, g.singlePersonNum));
                row.put("goodsName", g.name);
                rows.add(row);
            }
            double amount = cartAmount(d, carts);
            double discount = 0;
            List<MemberCoupon> best = usable(d, u, amount);
            double fee = carts.isEmpty() ? 0 : m.distributionCost;
            return m("apsCarts", rows, "cartAmount", fmt(amount), "cartQuantity", String.valueOf(cartQuantity(carts)),
                    "deliveryFee", fmt(fee), "deliveryAmount", fmt(m.deliveryAmount), "discountCost", fmt(discount),
                    "totalAmount", fmt(amount + fee), "totalYouhuiMoney", fmt(discount),
                    "totalShifuMoney", fmt(amount + fee - discount), "couponCount", best.size());
        });

        s.apis.put("DelCarts", r -> {
            Store.User u = r.user();
            List<Cart> carts = cartOf(d, u, r.str("merchantId"));
            d.carts.removeAll(carts);
            return m("count", carts.size());
        });

        // ------------------------------------------------------------ addresses
        s.apis.put("GetMemberAddress", r -> {
            Store.User u = r.user();
            String region = r.str("regionId");
            List<Object> list = new ArrayList<>();
            for (Address a : d.addresses)
                if (a.userId.equals(u.id) && (region.isEmpty() || region.equals(a.regionId))) list.add(address(a));
            return m("list", list);
        });

        s.apis.put("SaveMemberAddress", r -> {
            Store.User u = r.user();
            Address a = null;
            String id = r.str("id");
            if (!id.isEmpty()) {
                for (Address x : d.addresses) if (x.id.equals(id) && x.userId.equals(u.id)) a = x;
                if (a == null) throw fail("地址不存在");
            }
            String name = r.str("name").trim(), mobile = r.str("mobile").trim(), detail = r.str("detailAddress").trim();
            if (name.isEmpty()) throw fail("请输入收货人");
            if (!AccountApi.isMobile(mobile)) throw fail("手机号不正确");
            if (detail.isEmpty()) throw fail("请输入详细地址");
            if (a == null) {
                a = new Address();
                a.id = st.nextId("AD");
                a.userId = u.id;
                d.addresses.add(0, a);
            }
            a.regionId = regionId(st, r);
            a.name = name;
            a.mobile = mobile;
            a.province = r.str("province");
            a.city = r.str("city");
            a.district = r.str("district");
            a.detailAddress = detail;
            a.zipCode = r.str("zipCode");
            a.addressTag = r.str("addressTag");
            return address(a);
        });

        s.apis.put("DelMemberAddress", r -> {
            Store.User u = r.user();
            String id = r.any("addressId", "id");
            if (!d.addresses.removeIf(a -> a.id.equals(id) && a.userId.equals(u.id))) throw fail("地址不存在");
            return null;
        });

        // ------------------------------------------------------------ orders
        s.apis.put("GenerateOrder", r -> {
            Store.User u = r.user();
            Merchant m = merchantOf(d, r);
            List<Cart> carts = cartOf(d, u, m.id);
            if (carts.isEmpty()) throw fail("购物车为空");
            double amount = cartAmount(d, carts);
            if (amount < m.deliveryAmount) throw fail("未达到起送金额" + fmt(m.deliveryAmount) + "元");
            long appointment = (long) r.dbl("appointmentTime", 0);
            if (appointment == 0 && !isOpen(m, System.currentTimeMillis() + 45 * 60000L)) throw fail("商家已打烊");
            Order o = newOrder(st, u, m, null, System.currentTimeMillis());
            fillReceiver(o, r, st);
            o.appointmentTime = appointment;
            for (Cart c : carts) {
                Goods g = d.goods.get(c.goodsId);
                if (c.quantity > g.stockNum) throw fail(g.name + "库存不足");
                addLine(st, o, g, c.quantity);
            }
            o.couponIds.addAll(ids(r.arr("couponIds")));
            price(d, o, u);
            for (Cart c : carts) d.goods.get(c.goodsId).stockNum -= c.quantity;
            d.carts.removeAll(carts);
            d.orders.add(o);
            return m("id", o.id, "orderNo", o.orderNo, "amount", fmt(o.shiShou()));
        });

        s.apis.put("SubmitServiceOrder", r -> {
            Store.User u = r.user();
            Merchant m = merchantOf(d, r);
            Goods g = d.goods.get(r.str("goodsId"));
            if (g == null || !g.merchantId.equals(m.id)) throw fail("服务不存在");
            int q = Math.max(1, r.num("quantity", 1));
            if (q > g.limit) throw fail("超过购买上限");
            long appointment = (long) r.dbl("appointmentTime", 0);
            if (appointment <= System.currentTimeMillis()) throw fail("请选择预约时间");
            Order o = newOrder(st, u, m, null, System.currentTimeMillis());
            fillReceiver(o, r, st);
            o.appointmentTime = appointment;
            addLine(st, o, g, q);
            o.couponIds.addAll(ids(r.arr("couponIds")));
            price(d, o, u);
            d.orders.add(o);
            if (o.shiShou() == 0) { // nothing to pay: confirmed at once, with its service codes
                o.status = "4";
                o.payTime = o.createTime;
                o.payWag = "2";
                for (Line l : o.lines) l.code = codeFor(st);
            }
            return m("id", o.id, "orderNo", o.orderNo, "amount", fmt(o.shiShou()));
        });

        s.apis.put("GetPageOrder", r -> {
            Store.User u = r.user();
            String status = r.str("orderStatus"), replay = r.str("replayStatus"), used = r.str("isUsed"), refund = r.str("refund");
            List<Object> all = new ArrayList<>();
            for (int i = d.orders.size() - 1; i >= 0; i--) {
                Order o = d.orders.get(i);
                if (!o.userId.equals(u.id)) continue;
                int st0 = Integer.parseInt(o.status);
                if ("1".equals(status) && st0 > 3) continue;
                if (!status.isEmpty() && !"1".equals(status) && !status.equals(o.status)) continue;
                if ("1".equals(replay) && !(st0 == 8 && "1".equals(o.replayStatus))) continue;
                if ("1".equals(used) && operation(o) != 3) continue;
                if ("1".equals(refund) && !"1".equals(o.isRefunds)) continue;
                all.add(orderRow(st, o));
            }
            return page("orders", all, r, 15);
        });

        s.apis.put("GetOrderDetail", r -> orderDetail(st, myOrder(d, r)));

        s.apis.put("CancelOrder", r -> {
            Order o = myOrder(d, r);
            int status = Integer.parseInt(o.status);
            if (status > 4) throw fail("商家已接单，不能取消");
            if (status == 4 && "1".equals(o.shopType)) throw fail("订单已支付，请联系商家");
            o.status = "9";
            o.cancelType = "1";
            o.cancelTime = System.currentTimeMillis();
            for (Line l : o.lines) {
                Goods g = d.goods.get(l.goodsId);
                if ("1".equals(o.shopType)) g.stockNum += l.quantity;
            }
            for (MemberCoupon mc : d.memberCoupons) if (o.id.equals(mc.orderId)) mc.status = "2";
            return null;
        });

        s.apis.put("UpdateOrderStatus", r -> {
            Order o = myOrder(d, r);
            String to = r.str("orderStatus");
            if (!"8".equals(to)) throw fail("不能修改为该状态");
            int status = Integer.parseInt(o.status);
            if (status < 5 || status > 7) throw fail("订单当前状态不能确认收货");
            o.status = "8";
            o.replayStatus = "1";
            o.confirmTime = System.currentTimeMillis();
            return null;
        });

        s.apis.put("GetCharge", r -> {
            Order o = myOrder(d, r);
            if (Integer.parseInt(o.status) > 3) throw fail("订单无需支付");
            return m("id", "ch_" + o.id, "object", "charge", "orderNo", o.orderNo, "amount", Math.round(o.shiShou() * 100),
                    "channel", r.str("channel"), "paid", false);
        });

        s.apis.put("orderPraise", r -> {
            Store.User u = r.user();
            Order o = myOrder(d, r);
            if (!"8".equals(o.status)) throw fail("订单未完成，不能评价");
            if (!"1".equals(o.replayStatus)) throw fail("订单已评价");
            int star = r.num("serviceCommentStar", 0);
            if (star < 1 || star > 5) throw fail("请选择评分");
            o.serviceCommentStar = String.valueOf(star);
            o.serviceCommentContent = r.str("serviceCommentContent");
            o.isAnonymous = "1".equals(r.str("isAnonymous")) ? "1" : "2";
            o.replayStatus = "2";
            o.commentTime = System.currentTimeMillis();
            u.integral += 10;
            pointLog(st, u, "评价订单奖励", 10, o.commentTime);
            return m("orders", new ArrayList<>(), "pageIndex", 1, "totalPage", 1);
        });
        s.apis.put("SaveOrderDetailPraise", s.apis.get("orderPraise"));
        s.apis.put("AddOrderDetailPraise", s.apis.get("orderPraise"));

        s.apis.put("GetOrderPraise", r -> {
            Merchant m = merchantOf(d, r);
            List<Object> all = new ArrayList<>();
            double stars = 0, minutes = 0;
            int good = 0, n = 0;
            for (int i = d.orders.size() - 1; i >= 0; i--) {
                Order o = d.orders.get(i);
                if (!o.merchantId.equals(m.id) || o.serviceCommentStar.isEmpty()) continue;
                all.add(praise(st, o));
                int star = Integer.parseInt(o.serviceCommentStar);
                stars += star;
                good += star >= 4 ? 1 : 0;
                minutes += o.confirmTime > o.createTime ? (o.confirmTime - o.createTime) / 60000.0 : 0;
                n++;
            }
            Map<String, Object> p = page("orderPraises", all, r, 15);
            p.put("merchantName", m.name);
            p.put("avtarImage", m.avatarImage);
            p.put("merchantCommentStar", n == 0 ? "5.0" : String.format("%.1f", stars / n));
            p.put("merchantGoodPraise", n == 0 ? "100%" : Math.round(good * 100.0 / n) + "%");
            p.put("merchantArrivedTime", n == 0 ? m.averageTime : String.valueOf(Math.round(minutes / n)));
            return p;
        });

        s.apis.put("GetOrderPraiseByGood", r -> {
            Goods g = d.goods.get(r.str("goodsId"));
            if (g == null) throw fail("商品不存在");
            List<Object> all = new ArrayList<>();
            double stars = 0;
            for (int i = d.orders.size() - 1; i >= 0; i--) {
                Order o = d.orders.get(i);
                if (o.serviceCommentStar.isEmpty()) continue;
                boolean has = false;
                for (Line l : o.lines) has |= l.goodsId.equals(g.id);
                if (!has) continue;
                all.add(praise(st, o));
                stars += Integer.parseInt(o.serviceCommentStar);
            }
            Map<String, Object> p = page("orderPraises", all, r, 15);
            p.put("commentStar", all.isEmpty() ? "5.0" : String.format("%.1f", stars / all.size()));
            return p;
        });

        // ------------------------------------------------------------ refunds and complaints
        s.apis.put("goMemberRefunds", r -> {
            Order o = myOrder(d, r);
            List<Object> codes = new ArrayList<>();
            for (Line l : o.lines)
                if (!l.code.isEmpty() && "0".equals(l.isUsed))
                    codes.add(m("id", l.id, "code", l.code, "money", fmt(l.goodsPrice * l.quantity)));
            List<Object> reasons = new ArrayList<>();
            for (String[] x : REFUND_REASONS) reasons.add(m("code", x[0], "text", x[1]));
            return m("refunds", m("coupon", codes, "reason", reasons));
        });

        s.apis.put("doMemberRefunds", r -> {
            Order o = myOrder(d, r);
            List<String> ids = ids(r.arr("coupon"));
            if (ids.isEmpty()) throw fail("请选择要退款的券码");
            String reason = r.str("reason");
            if (reason.isEmpty()) throw fail("请选择退款原因");
            if ("4".equals(reason) && r.str("detail").trim().isEmpty()) throw fail("请填写退款说明");
            double sum = 0;
            List<Line> chosen = new ArrayList<>();
            for (String id : ids) {
                Line line = null;
                for (Line l : o.lines) if (l.id.equals(id)) line = l;
                if (line == null || line.code.isEmpty() || "1".equals(line.isUsed) || "2".equals(line.isUsed)
                        || chosen.contains(line))
                    throw fail("券码不可退款");
                chosen.add(line);
                sum += line.goodsPrice * line.quantity;
            }
            for (Line line : chosen) line.isUsed = "2";
            o.isRefunds = "1";
            o.refundMoney = money(o.refundMoney + sum);
            o.refundReason = reason;
            o.refundDetail = r.str("detail");
            if (!hasUnusedCode(o)) {
                o.status = "9";
                o.cancelType = "1";
                o.cancelTime = System.currentTimeMillis();
            }
            return m("refundMoney", fmt(sum));
        });

        s.apis.put("GetRefundsDetail", r -> {
            Order o = myOrder(d, r);
            if (!"1".equals(o.isRefunds)) throw fail("该订单没有退款");
            String reasonText = "";
            for (String[] x : REFUND_REASONS) if (x[0].equals(o.refundReason)) reasonText = x[1];
            return m("orderId", o.id, "refundMoney", fmt(o.refundMoney), "reason", reasonText, "detail", o.refundDetail,
                    "status", "9".equals(o.status) ? "2" : "1");
        });

        s.apis.put("SaveComplaint", r -> {
            Store.User u = r.user();
            Order o = myOrder(d, r);
            String content = r.any("content", "complaintContent", "detail").trim();
            if (content.isEmpty()) throw fail("请填写投诉内容");
            Complaint c = new Complaint();
            c.id = st.nextId("CM");
            c.userId = u.id;
            c.orderId = o.id;
            c.type = r.any("complaintType", "type", "complaintTypeName");
            c.content = content;
            c.images = r.any("complaintImage", "images");
            c.time = System.currentTimeMillis();
            d.complaints.add(c);
            return m("complaintsId", c.id);
        });

        s.apis.put("GetComplaints", r -> {
            Store.User u = r.user();
            List<Object> all = new ArrayList<>();
            for (int i = d.complaints.size() - 1; i >= 0; i--) {
                Complaint c = d.complaints.get(i);
                if (!c.userId.equals(u.id)) continue;
                Order o = null;
                for (Order x : d.orders) if (x.id.equals(c.orderId)) o = x;
                all.add(m("id", c.id, "orderId", c.orderId, "orderNo", o == null ? "" : o.orderNo,
                        "merchantName", o == null ? "" : d.merchants.get(o.merchantId).name, "type", c.type,
                        "complaintTypeName", c.type, "content", c.content, "complaintImage", c.images,
                        "status", String.valueOf(c.status), "commitTime", c.time, "auditTime", 0L, "handleTime", 0L));
            }
            return page("apsComplaints", all, r, 15);
        });

        // ------------------------------------------------------------ coupons and points
        s.apis.put("getPendingUseCoupon", r -> {
            Store.User u = r.user();
            double amount = r.dbl("amounts", 0);
            List<Object> list = new ArrayList<>();
            for (MemberCoupon mc : usable(d, u, amount)) list.add(memberCoupon(d, mc));
            return m("counts", list.size(), "coupons", list);
        });

        s.apis.put("GetMyCoupons", r -> {
            Store.User u = r.user();
            usable(d, u, Double.MAX_VALUE); // marks expired ones
            String status = r.str("status");
            List<Object> all = new ArrayList<>();
            for (MemberCoupon mc : d.memberCoupons)
                if (mc.userId.equals(u.id) && (status.isEmpty() || status.equals(mc.status)
                        || "4".equals(status) && "3".equals(mc.status))) all.add(memberCoupon(d, mc)); // "4": used and expired
            return page("apsMemberCoupons", all, r, 10);
        });

        s.apis.put("DelMyCoupon", r -> {
            Store.User u = r.user();
            String id = r.any("id", "couponId");
            if (!d.memberCoupons.removeIf(mc -> mc.id.equals(id) && mc.userId.equals(u.id) && !"2".equals(mc.status)))
                throw fail("只能删除已使用或已过期的红包");
            return null;
        });

        s.apis.put("GetOnlineCoupons", r -> {
            r.user();
            long now = System.currentTimeMillis();
            List<Object> all = new ArrayList<>();
            for (Coupon c : d.coupons.values()) if (c.point > 0 && c.useEndTime > now) all.add(coupon(c));
            return page("apsCoupons", all, r, 100);
        });

        s.apis.put("GetAutoCoupon", r -> {
            Store.User u = r.user();
            // coupons given for the user's latest order, if any
            List<Object> list = new ArrayList<>();
            for (MemberCoupon mc : d.memberCoupons)
                if (mc.userId.equals(u.id) && "2".equals(mc.status) && mc.getTime > System.currentTimeMillis() - 60000)
                    list.add(memberCoupon(d, mc));
            return m("apsCoupons", list);
        });

        s.apis.put("GetIntegral", r -> m("point", r.user().integral));

        s.apis.put("GetCouponDetail", r -> {
            Store.User u = r.user();
            Coupon c = d.coupons.get(r.str("couponId"));
            if (c == null) throw fail("红包不存在");
            Map<String, Object> row = coupon(c);
            row.put("status", exchangeStatus(d, u, c));
            return row;
        });

        s.apis.put("ExchangeCoupon", r -> {
            Store.User u = r.user();
            Coupon c = d.coupons.get(r.str("couponId"));
            if (c == null) throw fail("红包不存在");
            String status = exchangeStatus(d, u, c);
            if (!"5".equals(status)) {
                String[] why = {"", "积分不足", "已兑完", "已过期", "未开始", "", "已达兑换上限"};
                throw fail(why[Integer.parseInt(status)]);
            }
            u.integral -= c.point;
            c.stock--;
            MemberCoupon mc = new MemberCoupon();
            mc.id = st.nextId("MC");
            mc.userId = u.id;
            mc.couponId = c.id;
            mc.getTime = System.currentTimeMillis();
            d.memberCoupons.add(0, mc);
            PointLog p = new PointLog();
            p.id = st.nextId("PL");
            p.userId = u.id;
            p.name = "兑换" + c.name;
            p.point = -c.point;
            p.time = mc.getTime;
            p.couponId = c.id;
            d.pointLogs.add(0, p);
            return m("status", exchangeStatus(d, u, c), "point", u.integral);
        });

        s.apis.put("GetMemberCouponRecord", r -> {
            Store.User u = r.user();
            List<Object> all = new ArrayList<>();
            for (PointLog p : d.pointLogs)
                if (p.userId.equals(u.id) && !p.couponId.isEmpty()) {
                    Map<String, Object> row = coupon(d.coupons.get(p.couponId));
                    row.put("id", p.id);
                    row.put("couponId", p.couponId);
                    row.put("point", String.valueOf(-p.point));
                    row.put("couponName", d.coupons.get(p.couponId).name);
                    row.put("createTime", p.time);
                    all.add(row);
                }
            return page("apsMemberIntegrals", all, r, 10);
        });

        s.apis.put("GetMemberIntegral", r -> {
            Store.User u = r.user();
            long begin = (long) r.dbl("beginTime", 0), end = (long) r.dbl("endTime", Long.MAX_VALUE);
            List<Object> all = new ArrayList<>();
            for (PointLog p : d.pointLogs)
                if (p.userId.equals(u.id) && p.time >= begin && p.time <= end)
                    all.add(m("id", p.id, "name", p.name, "remark", p.name, "couponName", p.name, "couponId", p.couponId,
                            "point", String.valueOf(p.point), "createTime", p.time,
                            "type", p.point >= 0 ? "1" : "2"));
            Map<String, Object> page = page("apsMemberIntegrals", all, r, 15);
            page.put("point", u.integral);
            return page;
        });
    }

    static String exchangeStatus(Data d, Store.User u, Coupon c) {
        long now = System.currentTimeMillis();
        int mine = 0;
        for (MemberCoupon mc : d.memberCoupons) if (mc.userId.equals(u.id) && mc.couponId.equals(c.id)) mine++;
        if (c.useEndTime < now) return "3";
        if (c.stock <= 0) return "2";
        if (mine >= c.perMember) return "6";
        if (u.integral < c.point) return "1";
        return "5";
    }

    static List<String> ids(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < a.size(); i++) {
            String v = a.get(i).isJsonPrimitive() ? a.get(i).getAsString() : a.get(i).toString();
            if (!v.isEmpty()) out.add(v);
        }
        return out;
    }

    static void fillReceiver(Order o, Req r, Store st) {
        Data d = st.mall;
        String addrId = r.str("memberAddressId");
        Address a = null;
        for (Address x : d.addresses) if (x.id.equals(addrId) && x.userId.equals(o.userId)) a = x;
        o.memberAddressId = addrId;
        o.receiverAddress = r.str("receiverAddress");
        o.receiverMobile = r.str("receiverMobile");
        o.receiverPeople = r.str("receiverPeople");
        if (a != null) {
            if (o.receiverAddress.isEmpty()) o.receiverAddress = a.detailAddress;
            if (o.receiverMobile.isEmpty()) o.receiverMobile = a.mobile;
            if (o.receiverPeople.isEmpty()) o.receiverPeople = a.name;
            o.regionId = a.regionId;
        }
        if (o.receiverAddress.isEmpty()) throw fail("请选择收货地址");
        if (o.regionId.isEmpty()) o.regionId = regionId(st, r);
        o.remark = r.str("remark");
    }
}
