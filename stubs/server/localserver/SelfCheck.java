// Stand-in for the app's server: a self-check that starts LocalServer on a free port and walks the
// main flows over HTTP the way the app sends them (JSON POST, token in the query, multipart upload).
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class SelfCheck {
    private final LocalServer server;
    private String token = "";
    private int failures;

    SelfCheck(LocalServer server) {
        this.server = server;
    }

    public static void main(String[] args) throws Exception {
        LocalServer s = LocalServer.start(0);
        try {
            int failures = new SelfCheck(s).run();
            System.out.println(failures == 0 ? "SELF-CHECK OK" : "SELF-CHECK FAILED: " + failures);
            if (failures != 0) System.exit(1);
        } finally {
            s.stop();
        }
    }

    String zhsq(String sn) {
        return server.baseUrl() + "/zhsq/api/service.do?sid=ZHSQAPP&key=YOUR_API_KEY&sn=" + sn + (token.isEmpty() ? "" : "&token=" + token);
    }

    String rest(String sn) {
        return server.baseUrl() + "/aplus/rest/api/service?sid=xx&key=YOUR_API_KEY&sn=" + sn + (token.isEmpty() ? "" : "&token=" + token);
    }

    int run() throws Exception {
        String owner = Store.OWNER_MOBILE;
        expect("login wrong password", post(zhsq("PtLogin"), "{\"username\":\"" + owner + "\",\"password\":\"" + Store.md5("bad") + "\",\"usertype\":\"1\"}"), "1013");
        expect("login unknown user", post(zhsq("PtLogin"), "{\"username\":\"13999999999\",\"password\":\"x\",\"usertype\":\"1\"}"), "1012");
        expect("no token", post(zhsq("PtGetUserInfo"), "{}"), "1008");
        JsonObject login = post(zhsq("PtLogin"), "{\"username\":\"" + owner + "\",\"password\":\"" + Store.md5(Store.OWNER_PASSWORD) + "\",\"usertype\":\"1\"}");
        expect("login", login, "0");
        token = login.getAsJsonObject("result").get("token").getAsString();
        expect("relogin with plain password", post(zhsq("PtLogin"), "{\"username\":\"" + owner + "\",\"password\":\"" + Store.OWNER_PASSWORD + "\",\"usertype\":\"1\",\"isBackstage\":\"1\"}"), "0");
        JsonObject houses = post(zhsq("PtMyRegionHouse"), "{\"regionId\":\"\"}");
        expect("region houses", houses, "0");
        check("region list not empty", houses.getAsJsonObject("result").getAsJsonArray("list").size() > 0);
        String regionId = houses.getAsJsonObject("result").getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        expect("user info", post(zhsq("PtGetUserInfo"), "{\"regionId\":\"\"}"), "0");
        JsonObject banners = post(zhsq("PtGetBanners"), "{\"regionId\":\"" + regionId + "\",\"block\":\"3\"}");
        expect("banners", banners, "0");
        String img = banners.getAsJsonArray("result").get(0).getAsJsonObject().get("imgPath").getAsString();
        byte[] png = get(zhsq("PtDownload") + "&file=" + img);
        check("banner image is a PNG", png.length > 8 && png[1] == 'P' && png[2] == 'N' && png[3] == 'G');
        JsonObject notices = post(zhsq("PtGetNotices"), "{\"regionId\":\"" + regionId + "\",\"block\":\"3\",\"pageSize\":\"2\",\"pageIndex\":\"1\",\"filter\":\"\"}");
        expect("notices", notices, "0");
        check("notices paged", notices.getAsJsonObject("result").getAsJsonArray("list").size() == 2);
        JsonObject unread = post(zhsq("PtUnReadMsgCount"), "{\"regionId\":\"" + regionId + "\",\"block\":\"3\"}");
        expect("unread", unread, "0");
        int before = unread.getAsJsonObject("result").get("count").getAsInt();
        JsonObject messages = post(zhsq("PtGetMessages"), "{\"pageSize\":\"10\",\"pageIndex\":\"1\"}");
        String unreadId = null;
        for (JsonElement e : messages.getAsJsonObject("result").getAsJsonArray("list"))
            if (e.getAsJsonObject().get("readStatus").getAsInt() == 1) unreadId = e.getAsJsonObject().get("messageId").getAsString();
        expect("message detail", post(zhsq("PtGetMessageDetail"), "{\"messageId\":\"" + unreadId + "\"}"), "0");
        check("reading lowers the unread count", post(zhsq("PtUnReadMsgCount"), "{}").getAsJsonObject("result").get("count").getAsInt() == before - 1);
        JsonObject version = post(zhsq("PtAndroidLastVer"), "{\"type\":\"1\"}");
        expect("version", version, "0");
        check("version code 2", version.getAsJsonObject("result").get("versionCode").getAsInt() == 2);
        check("h5 about", new String(get(server.baseUrl() + "/zhsq/api/h5.do?view=About"), StandardCharsets.UTF_8).contains("关于我们"));
        expect("unknown sn", post(zhsq("PtNoSuch"), "{}"), "3000");

        JsonArray up = JsonParser.parseString(multipart(zhsq("PtUpload"), "photo.png", Store.png(4, 4, 0xff0000))).getAsJsonArray();
        String saveName = up.get(0).getAsJsonObject().get("saveName").getAsString();
        expect("avatar", post(zhsq("PtUpdateUserAvatar"), "{\"avatar\":\"" + saveName + "\"}"), "0");
        JsonObject post = post(zhsq("PtSaveMyPost"), "{\"regionId\":\"" + regionId + "\",\"postAreaType\":\"2\",\"houseId\":\"\",\"postContent\":\"楼道灯坏了，请尽快修理一下\",\"isQuick\":\"1\",\"appointmentDate\":\"\",\"contactPhone\":\"" + owner + "\"}");
        expect("save repair", post, "0");
        String postId = post.getAsJsonObject("result").get("postId").getAsString();
        expect("save attachment info", post(zhsq("PtUploadSaveInfo"), "[{\"fileName\":\"photo.png\",\"path\":\"" + saveName + "\",\"fileSize\":1,\"objectType\":5,\"objectId\":\"" + postId + "\",\"description\":\"\",\"thumbPath\":\"" + saveName + "\"}]"), "0");
        check("attachment listed", post(zhsq("PtGetUploadFiles"), "{\"objectType\":\"5\",\"objectId\":\"" + postId + "\",\"pageIndex\":\"1\",\"pageSize\":\"10\"}").getAsJsonObject("result").getAsJsonArray("list").size() == 1);
        expect("cancel repair", post(zhsq("PtCancelPost"), "{\"postId\":\"" + postId + "\"}"), "0");

        String unbound = token;
        token = "";
        String mobile = "13912345678";
        expect("check new name", post(zhsq("PtCheckUserName"), "{\"username\":\"" + mobile + "\"}"), "0");
        expect("check taken name", post(zhsq("PtCheckUserName"), "{\"username\":\"" + owner + "\"}"), "3000");
        expect("register code", post(zhsq("PtGetMobileCode"), "{\"mobile\":\"" + mobile + "\",\"type\":\"1\"}"), "0");
        expect("register wrong code", post(zhsq("PtRegUser"), "{\"mobile\":\"" + mobile + "\",\"validcode\":\"x\",\"password\":\"abc123\"}"), "3000");
        expect("register", post(zhsq("PtRegUser"), "{\"mobile\":\"" + mobile + "\",\"validcode\":\"" + server.lastSmsCode(mobile) + "\",\"password\":\"abc123\"}"), "0");
        expect("register again", post(zhsq("PtRegUser"), "{\"mobile\":\"" + mobile + "\",\"validcode\":\"" + server.lastSmsCode(mobile) + "\",\"password\":\"abc123\"}"), "3000");
        expect("new user logs in", post(zhsq("PtLogin"), "{\"username\":\"" + mobile + "\",\"password\":\"" + Store.md5("abc123") + "\",\"usertype\":\"1\"}"), "0");
        expect("find-password code", post(zhsq("PtGetMobileCode"), "{\"mobile\":\"" + mobile + "\",\"type\":\"2\"}"), "0");
        expect("reset password", post(zhsq("PtForgetPassword"), "{\"mobile\":\"" + mobile + "\",\"validcode\":\"" + server.lastSmsCode(mobile) + "\",\"type\":\"1\"}"), "0");
        expect("old password refused", post(zhsq("PtLogin"), "{\"username\":\"" + mobile + "\",\"password\":\"" + Store.md5("abc123") + "\",\"usertype\":\"1\"}"), "1013");
        expect("sent password works", post(zhsq("PtLogin"), "{\"username\":\"" + mobile + "\",\"password\":\"" + Store.md5(server.lastSentPassword(mobile)) + "\",\"usertype\":\"1\"}"), "0");
        token = unbound;

        JsonObject shops = post(rest("GetShopHome"), "{\"regionId\":\"" + regionId + "\",\"block\":\"4\",\"shop_type\":\"1\",\"pageSize\":\"15\",\"pageIndex\":\"1\"}");
        expect("shop home", shops, "0");
        String merchantId = shops.getAsJsonObject("result").getAsJsonArray("shopHomes").get(0).getAsJsonObject().get("id").getAsString();
        JsonObject goods = post(rest("SearchMerchantGoods"), "{\"merchantId\":\"" + merchantId + "\"}");
        JsonObject g = goods.getAsJsonObject("result").getAsJsonArray("apsGoodsGroups").get(0).getAsJsonObject().getAsJsonArray("apsGoods").get(0).getAsJsonObject();
        JsonObject cart = post(rest("SaveCart"), "{\"id\":\"\",\"merchantId\":\"" + merchantId + "\",\"goodsId\":\"" + g.get("id").getAsString() + "\",\"quantity\":\"4\"}");
        expect("save cart", cart, "0");
        check("cart amount computed", Math.abs(cart.getAsJsonObject("result").get("cartAmount").getAsDouble() - 4 * g.get("price").getAsDouble()) < 0.001);
        JsonObject order = post(rest("GenerateOrder"), "{\"regionId\":\"" + regionId + "\",\"merchantId\":\"" + merchantId + "\",\"receiverAddress\":\"阳光花园1栋\",\"receiverMobile\":\"" + owner + "\",\"receiverPeople\":\"张\",\"appointmentTime\":\"0\",\"remark\":\"\",\"memberAddressId\":\"\",\"couponIds\":[]}");
        expect("generate order", order, "0");
        String orderId = order.getAsJsonObject("result").get("id").getAsString();
        expect("cancel order", post(rest("CancelOrder"), "{\"orderId\":\"" + orderId + "\"}"), "0");
        check("order cancelled", "9".equals(post(rest("GetOrderDetail"), "{\"goodsOrderId\":\"" + orderId + "\",\"regionId\":\"" + regionId + "\"}").getAsJsonObject("result").get("status").getAsString()));

        JsonObject all = post(rest("GetPageOrder"), "{\"pageSize\":\"15\",\"pageIndex\":\"1\",\"orderStatus\":\"\",\"replayStatus\":\"\",\"isUsed\":\"\",\"refund\":\"\"}");
        String shipped = null, rateable = null, refundable = null;
        for (JsonElement e : all.getAsJsonObject("result").getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if ("6".equals(o.get("status").getAsString())) shipped = o.get("id").getAsString();
            if (o.get("operation").getAsInt() == 4) rateable = o.get("id").getAsString();
            if (o.get("operation").getAsInt() == 3) refundable = o.get("id").getAsString();
        }
        expect("confirm receipt", post(rest("UpdateOrderStatus"), "{\"orderStatus\":\"8\",\"orderId\":\"" + shipped + "\"}"), "0");
        expect("rate order", post(rest("orderPraise"), "{\"id\":\"" + rateable + "\",\"isAnonymous\":\"2\",\"serviceCommentContent\":\"送货很快，东西新鲜，下次还来\",\"serviceCommentStar\":\"5\"}"), "0");
        expect("rate order twice", post(rest("orderPraise"), "{\"id\":\"" + rateable + "\",\"isAnonymous\":\"2\",\"serviceCommentContent\":\"x\",\"serviceCommentStar\":\"5\"}"), "3000");
        JsonObject refundInfo = post(rest("goMemberRefunds"), "{\"orderId\":\"" + refundable + "\"}");
        expect("refund info", refundInfo, "0");
        String codeId = refundInfo.getAsJsonObject("result").getAsJsonObject("refunds").getAsJsonArray("coupon").get(0).getAsJsonObject().get("id").getAsString();
        expect("refund", post(rest("doMemberRefunds"), "{\"orderId\":\"" + refundable + "\",\"reason\":\"1\",\"detail\":\"\",\"money\":\"1\",\"coupon\":[\"" + codeId + "\"]}"), "0");
        JsonObject bills = post(zhsq("PtGetNoPayments"), "{\"regionId\":\"" + regionId + "\",\"houseId\":\"\"}");
        expect("unpaid bills", bills, "0");
        check("some unpaid bills", bills.getAsJsonArray("result").size() > 0);
        long now = System.currentTimeMillis();
        JsonObject houseList = houses.getAsJsonObject("result").getAsJsonArray("list").get(0).getAsJsonObject();
        String houseId = houseList.getAsJsonArray("houseList").get(0).getAsJsonObject().get("houseId").getAsString();
        JsonObject qr = post(zhsq("PtGetVisitorQrcode"), "{\"regionId\":\"" + regionId + "\",\"floorNum\":\"1\",\"houseId\":\"" + houseId + "\",\"visitorName\":\"王五\",\"visitorSex\":\"1\",\"visitorTel\":\"13912340000\",\"visitorIdNo\":\"\",\"visitorPurpose\":\"探亲\",\"keyBeginTime\":\"" + now + "\",\"keyEndTime\":\"" + (now + 3600000) + "\",\"effecNumber\":\"2\",\"isDrive\":\"2\"}");
        expect("visitor pass", qr, "0");
        check("pass key in data", qr.get("data").getAsString().startsWith("VQ:"));

        server.expireAllTokens();
        expect("expired token", post(zhsq("PtGetUserInfo"), "{}"), "1008");
        return failures;
    }

    void expect(String what, JsonObject reply, String code) {
        boolean ok = reply != null && code.equals(reply.get("code").getAsString()) && reply.has("msg") && !reply.get("msg").isJsonNull();
        check(what + " -> " + code + (ok ? "" : " (got " + reply + ")"), ok);
    }

    void check(String what, boolean ok) {
        System.out.println((ok ? "ok   " : "FAIL ") + what);
        if (!ok) failures++;
    }

    static JsonObject post(String url, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Accept", "application/json");
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream os = c.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(read(c.getInputStream()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static String multipart(String url, String fileName, byte[] data) throws Exception {
        String boundary = "----selfcheck" + System.nanoTime();
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream os = c.getOutputStream()) {
            os.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + fileName
                    + "\"\r\nContent-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            os.write(data);
            os.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        return new String(read(c.getInputStream()), StandardCharsets.UTF_8);
    }

    static byte[] get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        return read(c.getInputStream());
    }

    static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }
}
