// Stand-in for the app's server: repairs (posts), suggestions/complaints (advice), visitor and owner
// passes, door logs, property bills and payment records.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import localserver.LocalServer.Req;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static localserver.AccountApi.m;
import static localserver.LocalServer.fail;

class ServiceApi {
    static final String[] POST_STATUS = {"", "待受理", "已派单", "处理中", "已完成", "已撤销"};
    static final String[] ADVICE_STATUS = {"", "待回复", "已回复", "已撤销"};

    static class Post {
        String postId, postCode, userId, regionId, houseId, postContent, contactPhone, feedbackInfo = "", ratingContent = "", worker;
        int postAreaType, isQuick, status = 1, rating;
        long appointmentDate, createDate;
    }

    static class Advice {
        String adviceId, adviceCode, userId, orgId, adviceContent, contactPhone, replyContent = "", replyUser = "", ratedInfo = "";
        int type, status = 1, ratedLevel;
        long createDate, replyDate;
    }

    static class Qrcode {
        int codeId, effecNumber, usedNumber, floorNum;
        String userId, qrcodeKey, strKey, regionId, houseId, visitorName, visitorSex, visitorTel, visitorIdNo,
                visitorPurpose, isDrive, carNo;
        long keyBeginTime, keyEndTime, createTime;
    }

    static class DoorLog {
        String userId, regionId, houseId, deviceCode, qrcodeKey, visitorName;
        long openTime, keyBeginTime, keyEndTime;
        int openType;
    }

    static class Bill {
        String id, houseId, feeItem, serviceName, remark = "";
        long billDate, feeStart, feeEnd, payDate;
        double billAmount;
        int state = 1; // 1 unpaid, 3 paid
    }

    static class Payment {
        String id, payNo, userId;
        long payDate;
        int payType, receiveState;
        final List<String> billIds = new ArrayList<>();
    }

    static class Data {
        final List<Post> posts = new ArrayList<>();
        final List<Advice> advices = new ArrayList<>();
        final List<Qrcode> qrcodes = new ArrayList<>();
        final List<DoorLog> doorLogs = new ArrayList<>();
        final List<Bill> bills = new ArrayList<>();
        final List<Payment> payments = new ArrayList<>();
        final Map<String, Payment> orders = new java.util.HashMap<>(); // pay orders by number, until paid
        int codeSeq = 100;
    }

    static Data data(Store st) {
        return st.service;
    }

    static double money(double v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    static long monthStart(int monthsAgo) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.MONTH, -monthsAgo);
        return c.getTimeInMillis();
    }

    static List<Object> newestBillDateFirst(List<Object> rows) {
        rows.sort((x, y) -> Long.compare((Long) ((Map<?, ?>) y).get("billDate"), (Long) ((Map<?, ?>) x).get("billDate")));
        return rows;
    }

    static void seed(Store st, Store.User owner, Store.House house, Store.House neighbour) {
        Data d = data(st);
        long now = System.currentTimeMillis();
        Post done = new Post();
        done.postId = st.nextId("P");
        done.postCode = "BX" + done.postId;
        done.userId = owner.id;
        done.regionId = house.regionId;
        done.houseId = house.id;
        done.postAreaType = 1;
        done.postContent = "厨房水龙头漏水，需要更换阀芯。";
        done.contactPhone = owner.mobile;
        done.isQuick = 1;
        done.createDate = now - 5 * Store.DAY;
        done.status = 4;
        done.worker = "李师傅";
        done.feedbackInfo = "已更换阀芯，试水正常。";
        d.posts.add(done);
        Post doing = new Post();
        doing.postId = st.nextId("P");
        doing.postCode = "BX" + doing.postId;
        doing.userId = owner.id;
        doing.regionId = house.regionId;
        doing.postAreaType = 2;
        doing.houseId = "";
        doing.postContent = "3栋门口路灯不亮，晚上出行不便。";
        doing.contactPhone = owner.mobile;
        doing.isQuick = 2;
        doing.appointmentDate = now + Store.DAY;
        doing.createDate = now - Store.DAY;
        doing.status = 3;
        doing.worker = "王师傅";
        d.posts.add(doing);
        attach(st, "5", doing.postId, "lamp.png");

        Advice a = new Advice();
        a.adviceId = st.nextId("A");
        a.adviceCode = "JY" + a.adviceId;
        a.userId = owner.id;
        a.orgId = st.regions.get(house.regionId).orgId;
        a.type = 2;
        a.adviceContent = "建议在小区增设快递柜，方便业主取件。";
        a.contactPhone = owner.mobile;
        a.createDate = now - 4 * Store.DAY;
        a.status = 2;
        a.replyContent = "感谢建议，快递柜已在安装计划中。";
        a.replyUser = "物业客服";
        a.replyDate = now - 3 * Store.DAY;
        d.advices.add(a);
        attach(st, "6", a.adviceId, "parcel.png");

        String[][] fees = {{"物业服务费", "1.8"}, {"公摊水电费", "0.35"}};
        for (Store.House h : new Store.House[]{house, neighbour}) { // the neighbour's house has its bills, none paid
            for (String[] f : fees) { // stored fee by fee, as each fee item bills its months
                for (int month = 0; month < 4; month++) {
                    Bill b = new Bill();
                    b.id = st.nextId("BL");
                    b.houseId = h.id;
                    b.feeItem = f[0];
                    b.serviceName = "物业服务中心";
                    b.feeStart = monthStart(month);
                    b.feeEnd = monthStart(month - 1) - 1000;
                    b.billDate = b.feeStart;
                    b.billAmount = money(h.area * Double.parseDouble(f[1]));
                    d.bills.add(b);
                }
            }
        }
        // the two oldest months are paid
        Payment p = new Payment();
        p.id = st.nextId("PAY");
        p.payNo = "JF" + p.id;
        p.userId = owner.id;
        p.payType = 1;
        p.receiveState = 1;
        p.payDate = monthStart(1) + 3 * Store.DAY;
        for (Bill b : d.bills) {
            if (b.houseId.equals(house.id) && b.billDate <= monthStart(2)) {
                b.state = 3;
                b.payDate = p.payDate;
                p.billIds.add(b.id);
            }
        }
        d.payments.add(p);
    }

    /** A seeded photo stored against a post (objectType 5) or an advice (6). */
    static void attach(Store st, String objectType, String objectId, String name) {
        ContentApi.Attachment f = new ContentApi.Attachment();
        f.id = "F" + objectId;
        f.fileName = name;
        f.path = "upload/" + objectId + "/" + name;
        f.thumbPath = "";
        f.objectType = objectType;
        f.objectId = objectId;
        f.description = "";
        f.fileSize = st.putFile(f.path, name, "image/png", Store.png(64, 48, 0x8899aa)).bytes.length;
        st.attachments.add(f);
    }

    static void register(LocalServer s) {
        final Store st = s.store;
        final Data d = data(st);

        // ---------------------------------------------------------------- repairs
        s.apis.put("PtSaveMyPost", r -> {
            Store.User u = r.user();
            Post p = new Post();
            Store.Region reg = st.regionFor(u, r.str("regionId"));
            if (reg == null) throw fail("请选择小区");
            p.postAreaType = r.num("postAreaType", 1);
            p.houseId = r.str("houseId");
            if (p.postAreaType == 1 && !u.houseIds.contains(p.houseId)) throw fail("请选择已绑定的房屋");
            p.postContent = r.str("postContent").trim();
            if (p.postContent.length() < 10) throw fail("报修内容不能少于10个字");
            p.contactPhone = r.str("contactPhone");
            if (!AccountApi.isMobile(p.contactPhone)) throw fail("联系电话不正确");
            p.isQuick = r.num("isQuick", 1);
            p.appointmentDate = (long) r.dbl("appointmentDate", 0);
            if (p.isQuick == 2 && p.appointmentDate <= 0) throw fail("请选择预约时间");
            p.postId = st.nextId("P");
            p.postCode = "BX" + p.postId;
            p.userId = u.id;
            p.regionId = reg.id;
            p.createDate = System.currentTimeMillis();
            d.posts.add(p);
            return m("postId", p.postId, "postCode", p.postCode);
        });

        s.apis.put("PtGetMyPosts", r -> {
            Store.User u = r.user();
            String region = r.str("regionId");
            String filter = r.str("filter");
            List<Object> all = new ArrayList<>();
            for (int i = d.posts.size() - 1; i >= 0; i--) {
                Post p = d.posts.get(i);
                if (!p.userId.equals(u.id) || p.status == 5) continue;
                if (!region.isEmpty() && !region.equals(p.regionId)) continue;
                if (!filter.isEmpty() && !filter.equals(String.valueOf(p.status)) && !p.postContent.contains(filter)) continue;
                all.add(post(st, p));
            }
            return AccountApi.page(all, r, 15);
        });

        s.apis.put("PtGetPostDetail", r -> post(st, myPost(d, r)));

        s.apis.put("PtCancelPost", r -> {
            Post p = myPost(d, r);
            if (p.status > 2) throw fail("工单处理中，不能撤销");
            p.status = 5;
            return null;
        });

        s.apis.put("PtRatedPost", r -> {
            Post p = myPost(d, r);
            if (p.status != 4) throw fail("工单未完成，不能评价");
            if (p.rating != 0) throw fail("工单已评价");
            // The app sends the star count (0-5) + 1, as level 0 means "not rated".
            int rated = r.num("serviceRated", 0);
            if (rated < 1 || rated > 6) throw fail("请选择评分");
            p.rating = rated;
            p.ratingContent = r.str("serviceRatedInfo");
            return null;
        });

        s.apis.put("PtGetRegionPublicAreas", r -> {
            r.user();
            String[] names = {"小区大门", "地下车库", "绿化带", "电梯间", "楼道"};
            List<Object> list = new ArrayList<>();
            Store.Region reg = st.regionFor(r.user, r.str("regionId"));
            for (int i = 0; i < names.length; i++)
                list.add(m("id", reg.id + "-" + (i + 1), "areaNo", i + 1, "areaName", names[i], "remark", reg.name));
            return list;
        });

        // ---------------------------------------------------------------- suggestions / complaints
        s.apis.put("PtSaveMyAdvice", r -> {
            Store.User u = r.user();
            Advice a = new Advice();
            a.adviceContent = r.str("adviceContent").trim();
            if (a.adviceContent.isEmpty()) throw fail("内容不能为空");
            a.contactPhone = r.str("contactPhone");
            if (!AccountApi.isMobile(a.contactPhone)) throw fail("联系电话不正确");
            a.type = r.num("type", 2);
            a.orgId = r.str("orgId");
            a.adviceId = st.nextId("A");
            a.adviceCode = (a.type == 1 ? "TS" : "JY") + a.adviceId;
            a.userId = u.id;
            a.createDate = System.currentTimeMillis();
            d.advices.add(a);
            return m("adviceId", a.adviceId, "adviceCode", a.adviceCode);
        });

        s.apis.put("PtGetMyAdvices", r -> {
            Store.User u = r.user();
            String type = r.str("type");
            List<Object> all = new ArrayList<>();
            for (int i = d.advices.size() - 1; i >= 0; i--) {
                Advice a = d.advices.get(i);
                if (!a.userId.equals(u.id) || a.status == 3) continue;
                if (!type.isEmpty() && !type.equals(String.valueOf(a.type))) continue;
                all.add(advice(a));
            }
            return AccountApi.page(all, r, 15);
        });

        s.apis.put("PtGetAdviceDetail", r -> advice(myAdvice(d, r)));

        s.apis.put("PtCancelAdvice", r -> {
            Advice a = myAdvice(d, r);
            if (a.status != 1) throw fail("已回复，不能撤销");
            a.status = 3;
            return null;
        });

        s.apis.put("PtRatedAdvice", r -> {
            Advice a = myAdvice(d, r);
            if (a.status != 2) throw fail("尚未回复，不能评价");
            if (a.ratedLevel != 0) throw fail("已评价");
            // The app sends the star count (0-5) + 1, as level 0 means "not rated".
            int level = r.num("ratedLevel", 0);
            if (level < 1 || level > 6) throw fail("请选择评分");
            a.ratedLevel = level;
            a.ratedInfo = r.str("ratedInfo");
            return null;
        });

        // ---------------------------------------------------------------- visitor and owner passes
        s.apis.put("PtGetVisitorQrcode", r -> {
            Store.User u = r.user();
            Qrcode q = new Qrcode();
            q.houseId = r.str("houseId");
            if (!u.houseIds.contains(q.houseId)) throw fail("请选择已绑定的房屋");
            Store.House h = st.houses.get(q.houseId);
            q.regionId = h.regionId;
            q.visitorName = r.str("visitorName").trim();
            if (q.visitorName.isEmpty()) throw fail("请输入访客姓名");
            q.visitorTel = r.str("visitorTel");
            if (!AccountApi.isMobile(q.visitorTel)) throw fail("访客电话不正确");
            q.visitorSex = r.str("visitorSex");
            q.visitorIdNo = r.str("visitorIdNo");
            q.visitorPurpose = r.str("visitorPurpose");
            q.isDrive = r.str("isDrive");
            q.carNo = r.str("carNo");
            if ("1".equals(q.isDrive) && q.carNo.trim().isEmpty()) throw fail("请输入车牌号");
            q.floorNum = r.num("floorNum", 0);
            q.keyBeginTime = (long) r.dbl("keyBeginTime", 0);
            q.keyEndTime = (long) r.dbl("keyEndTime", 0);
            if (q.keyEndTime <= q.keyBeginTime) throw fail("结束时间需大于开始时间");
            if (q.keyEndTime - q.keyBeginTime > 68 * 3600 * 1000L) throw fail("有效期不能超过68小时");
            q.effecNumber = r.num("effecNumber", 1);
            if (q.effecNumber < 0 || q.effecNumber > 10) throw fail("有效次数为1-10次");
            q.codeId = ++d.codeSeq;
            q.userId = u.id;
            q.qrcodeKey = "VQ:" + q.regionId + ":" + q.codeId + ":" + Long.toHexString(st.random.nextLong()).toUpperCase();
            q.strKey = Store.md5(q.qrcodeKey).substring(0, 16);
            q.createTime = System.currentTimeMillis();
            d.qrcodes.add(q);
            // The visitor pass screen reads the key from "data" as a plain (non-JSON) string.
            return new LocalServer.Extra(qrcode(st, q), "data", q.qrcodeKey);
        });

        s.apis.put("PtGetVisitorQrcodeList", r -> {
            Store.User u = r.user();
            List<Object> all = new ArrayList<>();
            for (int i = d.qrcodes.size() - 1; i >= 0; i--) {
                Qrcode q = d.qrcodes.get(i);
                if (q.userId.equals(u.id)) all.add(qrcode(st, q));
            }
            return AccountApi.page(all, r, 15);
        });

        s.apis.put("PtDeleteVisitorQrcode", r -> {
            Store.User u = r.user();
            String ids = r.any("codeIdList", "codeId");
            if (ids.isEmpty()) throw fail("请选择要删除的通行证");
            int removed = 0;
            for (String id : ids.replace("[", "").replace("]", "").split(",")) {
                for (int i = d.qrcodes.size() - 1; i >= 0; i--) {
                    Qrcode q = d.qrcodes.get(i);
                    if (q.userId.equals(u.id) && String.valueOf(q.codeId).equals(id.trim().replace("\"", ""))) {
                        d.qrcodes.remove(i);
                        removed++;
                    }
                }
            }
            if (removed == 0) throw fail("通行证不存在");
            return m("count", removed);
        });

        s.apis.put("PtGetVisitorLogList", r -> {
            Store.User u = r.user();
            String key = r.str("qrcodeKey");
            List<Object> all = new ArrayList<>();
            for (int i = d.doorLogs.size() - 1; i >= 0; i--) {
                DoorLog l = d.doorLogs.get(i);
                if (l.qrcodeKey == null || !l.userId.equals(u.id)) continue;
                if (!key.isEmpty() && !key.equals(l.qrcodeKey)) continue;
                Qrcode q = null;
                for (Qrcode x : d.qrcodes) if (x.qrcodeKey.equals(l.qrcodeKey)) q = x;
                Map<String, Object> row = q != null ? qrcode(st, q) : m("qrcodeKey", l.qrcodeKey, "visitorName", l.visitorName,
                        "houseId", l.houseId, "houseCode", st.houses.get(l.houseId).houseCode(),
                        "keyBeginTime", l.keyBeginTime, "keyEndTime", l.keyEndTime);
                row.put("openTime", l.openTime);
                row.put("deviceCode", l.deviceCode);
                all.add(row);
            }
            return AccountApi.page(all, r, 15);
        });

        s.apis.put("PtGetOwnerQrcode", r -> {
            Store.User u = r.user();
            Store.Region reg = st.regionFor(u, r.str("regionId"));
            if (st.housesOf(u, reg.id).isEmpty()) throw fail("请先绑定本小区的房屋");
            long now = System.currentTimeMillis();
            String key = "OQ:" + reg.id + ":" + u.id + ":" + Long.toHexString(now / 1000) + Long.toHexString(st.random.nextInt(0xffff)).toUpperCase();
            return m("qrcodeKey", key, "keyBeginTime", now, "keyEndTime", now + 5 * 60 * 1000L);
        });

        s.apis.put("PtGetSdkKeys", r -> {
            Store.User u = r.user();
            Store.Region reg = st.regionFor(u, r.str("regionId"));
            List<Object> list = new ArrayList<>();
            if (!st.housesOf(u, reg.id).isEmpty())
                for (int i = 1; i <= 2; i++) {
                    String dev = "DOOR-" + reg.id + "-" + i;
                    list.add(m("deviceCode", dev, "sdkKey", Store.md5(dev + u.id).substring(0, 24)));
                }
            return m("list", list);
        });

        s.apis.put("PtSaveOwnerKeyLog", r -> {
            Store.User u = r.user();
            JsonArray list = r.arr("list");
            if (list.size() == 0) throw fail("没有开门记录");
            for (int i = 0; i < list.size(); i++) {
                JsonObject o = list.get(i).getAsJsonObject();
                DoorLog l = new DoorLog();
                l.userId = u.id;
                l.regionId = ContentApi.text(o, "regionId");
                l.deviceCode = ContentApi.text(o, "deviceCode");
                l.openTime = o.has("openTime") ? o.get("openTime").getAsLong() : System.currentTimeMillis();
                l.openType = o.has("openType") ? o.get("openType").getAsInt() : 0;
                d.doorLogs.add(l);
            }
            return m("count", list.size());
        });

        // ---------------------------------------------------------------- bills
        s.apis.put("PtGetNoPayments", r -> {
            Store.User u = r.user();
            List<Object> list = new ArrayList<>();
            for (Bill b : billsOf(st, u, r.str("regionId"), r.str("houseId")))
                if (b.state == 1) list.add(bill(st, b));
            return list;
        });

        s.apis.put("PtGetMonthlyBills", r -> {
            Store.User u = r.user();
            long begin = monthOf((long) r.dbl("beginMonth", 0)), end = endOfMonth((long) r.dbl("endMonth", Long.MAX_VALUE));
            List<Object> list = new ArrayList<>();
            for (Bill b : billsOf(st, u, r.str("regionId"), r.str("houseId")))
                if (b.billDate >= begin && b.billDate <= end) list.add(bill(st, b));
            return newestBillDateFirst(list);
        });

        s.apis.put("PtGetHistoryCosts", r -> {
            Store.User u = r.user();
            long begin = monthOf((long) r.dbl("beginMonth", 0)), end = endOfMonth((long) r.dbl("endMonth", Long.MAX_VALUE));
            String region = r.str("regionId"), houseId = r.str("houseId");
            List<Object> list = new ArrayList<>();
            for (Payment p : d.payments) {
                if (p.payDate < begin || p.payDate > end) continue;
                for (String hid : u.houseIds) { // a payment is listed under each house whose bills it paid
                    Store.House h = st.houses.get(hid);
                    if (!region.isEmpty() && !region.equals(h.regionId)) continue;
                    if (!houseId.isEmpty() && !houseId.equals(hid)) continue;
                    double total = 0;
                    long billDate = 0;
                    List<String> items = new ArrayList<>();
                    List<Object> details = new ArrayList<>();
                    for (Bill b : d.bills) {
                        if (!p.billIds.contains(b.id) || !hid.equals(b.houseId)) continue;
                        double amount = realAmount(b, p.payDate);
                        total += amount;
                        if (billDate == 0 || b.billDate < billDate) billDate = b.billDate;
                        if (!items.contains(b.feeItem)) items.add(b.feeItem);
                        details.add(m("feeItem", b.feeItem, "shiShou", amount, "differType", 1, "differTypeName", "实收",
                                "receiveTypeName", p.payType == 1 ? "支付宝" : "微信", "remark", month(b.billDate)));
                    }
                    if (details.isEmpty()) continue;
                    list.add(m("id", p.id, "payNo", p.payNo, "payDate", p.payDate, "payType", p.payType,
                            "payTypeName", p.payType == 1 ? "支付宝" : "微信", "receiveState", p.receiveState,
                            "receiveStateName", p.receiveState == 1 ? "已到账" : "处理中", "houseCode", h.houseCode(),
                            "buildingName", h.buildingName, "feeTotal", money(total), "payDetailList", details,
                            "billDate", billDate, "feeItem", String.join("、", items), "realAmount", money(total)));
                }
            }
            return newestBillDateFirst(list);
        });

        // Starts a payment of stored unpaid bills: the amount is their sum; the bills stay unpaid until paid.
        LocalServer.Api payForm = r -> {
            Store.User u = r.user();
            List<String> ids = new ArrayList<>();
            if (r.array != null) {
                for (int i = 0; i < r.array.size(); i++) {
                    if (r.array.get(i).isJsonObject()) ids.add(ContentApi.text(r.array.get(i).getAsJsonObject(), "billId"));
                    else ids.add(r.array.get(i).getAsString());
                }
            } else {
                for (int i = 0; i < r.arr("billIdList").size(); i++) ids.add(r.arr("billIdList").get(i).getAsString());
                if (ids.isEmpty() && !r.str("billIds").isEmpty())
                    for (String id : r.str("billIds").split(",")) ids.add(id.trim());
            }
            if (ids.isEmpty()) throw fail("请选择要付款的账单");
            double total = 0;
            for (String id : ids) {
                Bill b = null;
                for (Bill x : d.bills) if (x.id.equals(id)) b = x;
                if (b == null || !u.houseIds.contains(b.houseId)) throw fail("账单不存在");
                if (b.state != 1) throw fail("账单已缴费");
                total += realAmount(b, System.currentTimeMillis());
            }
            total = money(total);
            String orderNo = "WY" + st.nextId("") + System.currentTimeMillis() % 100000;
            Payment order = new Payment();
            order.userId = u.id;
            order.payType = "alipay".equals(r.str("payType")) ? 1 : 2;
            order.billIds.addAll(ids);
            d.orders.put(orderNo, order);
            String nonce = Long.toHexString(st.random.nextLong());
            String ts = String.valueOf(System.currentTimeMillis() / 1000);
            String body = "out_trade_no=" + orderNo + "&total_amount=" + total + "&subject=物业费&notify_url="
                    + java.net.URLEncoder.encode(r.base() + "/zhsq/api/service.do?sn=PtPayNotify", java.nio.charset.StandardCharsets.UTF_8);
            return m("orderNo", orderNo, "totalAmount", total, "body", body, "appid", "YOUR_WECHAT_APP_ID",
                    "partnerid", "stand-in", "prepayid", "prepay-" + orderNo, "noncestr", nonce, "timestamp", ts,
                    "packageValue", "Sign=WXPay", "package", "Sign=WXPay", "sign", Store.md5(body + nonce + ts),
                    "amount", Math.round(total * 100), "channel", r.str("channel"), "object", "charge");
        };
        s.apis.put("PtBillToPayFormOnline", payForm);
        s.apis.put("PtBillToPayForm", payForm);
        s.apis.put("PtGetCharge", payForm);

        // The pay provider's notice of a paid order: its bills become paid and a payment record.
        s.apis.put("PtPayNotify", r -> {
            if (!"TRADE_SUCCESS".equals(r.str("trade_status"))) throw fail("订单未支付");
            Payment p = d.orders.remove(r.any("out_trade_no", "orderNo"));
            if (p == null) throw fail("订单不存在");
            p.id = st.nextId("PAY");
            p.payNo = "JF" + p.id;
            p.payDate = System.currentTimeMillis();
            p.receiveState = 1;
            for (Bill b : d.bills) {
                if (p.billIds.contains(b.id) && b.state == 1) {
                    b.state = 3;
                    b.payDate = p.payDate;
                }
            }
            d.payments.add(p);
            return "success";
        });
    }

    /** A door device's report of a scanned pass key: a pass in its window with uses left opens, is counted and logged. */
    static boolean scan(Store st, String deviceCode, String qrcodeKey) {
        Data d = data(st);
        long now = System.currentTimeMillis();
        for (Qrcode q : d.qrcodes) {
            if (!q.qrcodeKey.equals(qrcodeKey)) continue;
            if (now < q.keyBeginTime || now > q.keyEndTime || (q.effecNumber != 0 && q.usedNumber >= q.effecNumber)) return false;
            q.usedNumber++;
            DoorLog l = new DoorLog();
            l.userId = q.userId;
            l.regionId = q.regionId;
            l.deviceCode = deviceCode;
            l.qrcodeKey = q.qrcodeKey;
            l.visitorName = q.visitorName;
            l.houseId = q.houseId;
            l.keyBeginTime = q.keyBeginTime;
            l.keyEndTime = q.keyEndTime;
            l.openTime = now;
            d.doorLogs.add(l);
            return true;
        }
        return false;
    }

    static String month(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        return String.format("%d年%02d月", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
    }

    static long monthOf(long t) {
        if (t <= 0) return 0;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static long endOfMonth(long t) {
        if (t == Long.MAX_VALUE) return t;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(monthOf(t));
        c.add(Calendar.MONTH, 1);
        return c.getTimeInMillis() - 1;
    }

    static List<Bill> billsOf(Store st, Store.User u, String regionId, String houseId) {
        List<Bill> out = new ArrayList<>();
        for (Bill b : data(st).bills) {
            if (!u.houseIds.contains(b.houseId)) continue;
            Store.House h = st.houses.get(b.houseId);
            if (!regionId.isEmpty() && !regionId.equals(h.regionId)) continue;
            if (!houseId.isEmpty() && !houseId.equals(b.houseId)) continue;
            out.add(b);
        }
        return out;
    }

    /** Days past the due date (the end of the bill's month). */
    static int overDays(Bill b, long at) {
        long due = b.feeEnd;
        return at > due ? (int) ((at - due) / Store.DAY) : 0;
    }

    /** Late fee: 0.05% of the bill per day overdue. */
    static double penalty(Bill b, long at) {
        return money(b.billAmount * 0.0005 * overDays(b, at));
    }

    static double realAmount(Bill b, long at) {
        return money(b.billAmount + penalty(b, at));
    }

    static Map<String, Object> bill(Store st, Bill b) {
        Store.House h = st.houses.get(b.houseId);
        long at = b.state == 3 ? b.payDate : System.currentTimeMillis();
        return m("id", b.id, "houseId", b.houseId, "houseCode", h.houseCode(), "buildingName", h.buildingName,
                "feeItem", b.feeItem, "serviceName", b.serviceName, "billDate", b.billDate, "feeStart", b.feeStart,
                "feeEnd", b.feeEnd, "billAmount", b.billAmount, "overDays", overDays(b, at), "penalty", penalty(b, at),
                "realAmount", realAmount(b, at), "state", b.state, "remark", b.remark, "isChecked", false,
                "payDate", b.payDate);
    }

    static Post myPost(Data d, Req r) {
        Store.User u = r.user();
        for (Post p : d.posts) if (p.postId.equals(r.str("postId")) && p.userId.equals(u.id)) return p;
        throw fail("工单不存在");
    }

    static Advice myAdvice(Data d, Req r) {
        Store.User u = r.user();
        for (Advice a : d.advices) if (a.adviceId.equals(r.str("adviceId")) && a.userId.equals(u.id)) return a;
        throw fail("记录不存在");
    }

    static Map<String, Object> post(Store st, Post p) {
        Store.House h = st.houses.get(p.houseId);
        Store.Region reg = st.regions.get(p.regionId);
        String statusValue = POST_STATUS[p.status];
        if ((p.status == 2 || p.status == 3) && p.worker != null)
            statusValue = "维修员" + p.worker + "正在处理，联系号码13700000000";
        return m("postId", p.postId, "postCode", p.postCode, "regionId", p.regionId, "regionname", reg.name,
                "houseId", p.houseId, "house", h == null ? "" : h.houseCode(), "postAreaType", p.postAreaType,
                "postContent", p.postContent, "contactPhone", p.contactPhone, "clientName", "",
                "isQuick", p.isQuick, "appointmentDate", p.appointmentDate, "createDate", p.createDate,
                "creator", p.userId, "feedbackInfo", p.feedbackInfo, "status", p.status, "statusValue", statusValue,
                "rating", p.rating, "ratingContent", p.ratingContent, "postWay", "APP", "postWayCode", "1",
                "postNature", p.postAreaType == 1 ? "室内报修" : "公区报修");
    }

    static Map<String, Object> advice(Advice a) {
        return m("adviceId", a.adviceId, "adviceCode", a.adviceCode, "type", a.type, "adviceContent", a.adviceContent,
                "contactPhone", a.contactPhone, "adviceUser", a.userId, "createDate", a.createDate, "status", a.status,
                "statusValue", ADVICE_STATUS[a.status], "replyContent", a.replyContent, "replyUser", a.replyUser,
                "replyDate", a.replyDate, "ratedLevel", a.ratedLevel, "ratedInfo", a.ratedInfo,
                "formState", String.valueOf(a.status));
    }

    static Map<String, Object> qrcode(Store st, Qrcode q) {
        Store.House h = st.houses.get(q.houseId);
        return m("codeId", q.codeId, "qrcodeKey", q.qrcodeKey, "strKey", q.strKey, "regionId", q.regionId,
                "regionName", st.regions.get(q.regionId).name, "houseId", q.houseId, "houseCode", h.houseCode(),
                "floorNum", q.floorNum, "visitorName", q.visitorName, "visitorSex", q.visitorSex,
                "visitorTel", q.visitorTel, "visitorIdNo", q.visitorIdNo, "visitorPurpose", q.visitorPurpose,
                "isDrive", q.isDrive, "carNo", q.carNo, "keyBeginTime", q.keyBeginTime, "keyEndTime", q.keyEndTime,
                "effecNumber", q.effecNumber, "usedNumber", q.usedNumber,
                "isUseAble", System.currentTimeMillis() <= q.keyEndTime && (q.effecNumber == 0 || q.usedNumber < q.effecNumber));
    }
}
