// Stand-in for the app's servers: the in-memory store behind LocalServer, seeded at start.
package localserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/** All data of the local server. Callers hold the store's monitor while using it. */
class Store {
    static final String OWNER_MOBILE = "13800000001";
    static final String OWNER_PASSWORD = "123456";
    static final long DAY = 24L * 3600 * 1000;

    final SecureRandom random = new SecureRandom();
    private int seq = 1000;

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();          // token -> user id
    final Set<String> replacedTokens = new HashSet<>();          // tokens of a session logged in elsewhere since
    final Map<String, Region> regions = new LinkedHashMap<>();
    final Map<String, House> houses = new LinkedHashMap<>();
    final List<Notice> notices = new ArrayList<>();
    final List<Banner> banners = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final Map<String, FileRec> files = new HashMap<>();
    final List<ContentApi.Attachment> attachments = new ArrayList<>();
    final Map<String, String> sentCodes = new HashMap<>();       // mobile -> last SMS code
    final Map<String, Long> codeTimes = new HashMap<>();         // mobile -> when it was sent
    final Map<String, String> sentPasswords = new HashMap<>();   // mobile -> last new password sent
    Version version;
    final ServiceApi.Data service = new ServiceApi.Data();
    final MallApi.Data mall = new MallApi.Data();
    final ContentApi.Book book = new ContentApi.Book();

    // ------------------------------------------------------------ records

    static class User {
        String id, username, mobile, passwordMd5, fullname, nickname = "", avatar = "", sex = "", birthday = "", email = "", idcard = "";
        final Set<String> regionIds = new LinkedHashSet<>();   // communities the user joined
        final Set<String> houseIds = new LinkedHashSet<>();    // houses bound to the user
        int integral;
    }

    static class Region {
        String id, orgId, name, address, cityName, province = "湖南省", district;
        final List<String> houseIds = new ArrayList<>();
    }

    static class House {
        String id, regionId, buildingName, unitName, roomNo, ownerName, ownerMobile;
        double area;

        String houseCode() {
            return buildingName + "-" + unitName + "-" + roomNo;
        }
    }

    static class Notice {
        String noticeId, regionId, noticeTitle, noticeType, noticeTypeValue, noticeContent;
        long noticeTime;
        int zanCount, isReprint;
    }

    static class Banner {
        String id, regionId, block, title, imgPath;
    }

    static class Message {
        String messageId, userId, title, messageContent, sendName;
        long messageType, sendTime, readTime;
        int readStatus = 1; // 1 unread, 2 read
    }

    static class Version {
        int versionCode, needUpdate;
        String versionName, versionContent, filePath;
    }

    static class FileRec {
        String path, name, contentType;
        byte[] bytes;
    }

    // ------------------------------------------------------------ helpers

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    String newToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        return t;
    }

    /** A login on another device: the user's earlier tokens now get 1090. */
    void replaceTokens(User u) {
        for (Map.Entry<String, String> e : tokens.entrySet()) {
            if (e.getValue().equals(u.id)) replacedTokens.add(e.getKey());
        }
        revokeTokens(u);
    }

    void revokeTokens(User u) {
        tokens.values().removeIf(u.id::equals);
    }

    User userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        String id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** The user whose username or mobile is this name, or null. */
    User userByName(String name) {
        if (name == null || name.isEmpty()) return null;
        for (User u : users.values())
            if (name.equals(u.username) || name.equals(u.mobile)) return u;
        return null;
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A password as sent by the app: the MD5 hex form is kept as is, a plain one is hashed. */
    static String toMd5(String sent) {
        return sent.matches("[0-9a-fA-F]{32}") ? sent.toLowerCase() : md5(sent);
    }

    /** Login sends the password's MD5 (PasswordEncoder); the change-password screen sends it plain. */
    static boolean passwordMatches(User u, String sent, boolean encoded) {
        if (sent == null || sent.isEmpty()) return false;
        return encoded ? u.passwordMd5.equalsIgnoreCase(sent) : u.passwordMd5.equals(md5(sent));
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    /** The communities shown to a user: joined ones and those of bound houses; all, when none. */
    List<Region> regionsOf(User u) {
        Set<String> ids = new LinkedHashSet<>(u.regionIds);
        for (String h : u.houseIds) if (houses.containsKey(h)) ids.add(houses.get(h).regionId);
        List<Region> out = new ArrayList<>();
        for (String id : ids) if (regions.containsKey(id)) out.add(regions.get(id));
        if (out.isEmpty()) out.addAll(regions.values());
        return out;
    }

    /** The region named by the request, else the user's first one. */
    Region regionFor(User u, String regionId) {
        if (regionId != null && regions.containsKey(regionId)) return regions.get(regionId);
        List<Region> rs = u == null ? new ArrayList<>(regions.values()) : regionsOf(u);
        return rs.isEmpty() ? null : rs.get(0);
    }

    List<House> housesOf(User u, String regionId) {
        List<House> out = new ArrayList<>();
        for (String h : u.houseIds) {
            House house = houses.get(h);
            if (house != null && (regionId == null || regionId.equals(house.regionId))) out.add(house);
        }
        return out;
    }

    FileRec putFile(String path, String name, String contentType, byte[] bytes) {
        FileRec f = new FileRec();
        f.path = path;
        f.name = name;
        f.contentType = contentType;
        f.bytes = bytes;
        files.put(path, f);
        return f;
    }

    // ------------------------------------------------------------ seed

    Store() {
        Region r1 = region("1001", "2001", "阳光花园", "和平路88号", "长沙市");
        Region r2 = region("1002", "2002", "翠湖小区", "湖滨大道16号", "长沙市");
        House h1 = house(r1, "1栋", "1单元", "101", 89.5, "张业主", OWNER_MOBILE);
        House h2 = house(r1, "1栋", "1单元", "102", 89.5, "李四", "13800000002");
        house(r1, "2栋", "2单元", "301", 120.0, "王五", "13800000003");
        house(r2, "A座", "1单元", "1201", 96.0, "赵六", "13800000004");
        house(r2, "A座", "2单元", "0502", 76.0, "钱七", "13800000005");

        User owner = new User();
        owner.id = "U1";
        owner.username = OWNER_MOBILE;
        owner.mobile = OWNER_MOBILE;
        owner.passwordMd5 = md5(OWNER_PASSWORD);
        owner.fullname = "张业主";
        owner.nickname = "老张";
        owner.avatar = "avatar/U1.png";
        owner.sex = "男"; // as the app sends it: the text it shows
        owner.birthday = String.valueOf(new java.util.GregorianCalendar(1980, 4, 1).getTimeInMillis()); // the start of the day, as the app sends it
        owner.email = "owner@example.com";
        owner.integral = 120;
        owner.regionIds.add(r1.id);
        owner.regionIds.add(r2.id);
        owner.houseIds.add(h1.id);
        users.put(owner.id, owner);
        putFile(owner.avatar, "U1.png", "image/png", png(64, 64, 0x4a90d9));

        long now = System.currentTimeMillis();
        String[][] texts = {
                {"1", "通知", "关于小区停水的通知", "因管道检修，本周六8:00-12:00停水，请提前储水。"},
                {"2", "活动", "端午节包粽子活动", "本周日上午在小区广场举办包粽子活动，欢迎业主参加。"},
                {"1", "通知", "电梯年检公告", "下周一起各栋电梯依次年检，每部约停运2小时。"},
                {"3", "公示", "物业服务费收支公示", "上季度物业服务费收支明细已在公告栏公示。"},
                {"1", "通知", "消防演练通知", "本月20日下午举行消防演练，届时请配合疏散。"},
        };
        for (Region r : new Region[]{r1, r2}) {
            for (int i = 0; i < texts.length; i++) {
                Notice n = new Notice();
                n.noticeId = nextId("N");
                n.regionId = r.id;
                n.noticeType = texts[i][0];
                n.noticeTypeValue = texts[i][1];
                n.noticeTitle = r.name + texts[i][2];
                n.noticeContent = texts[i][3];
                n.noticeTime = now - (i + 1) * DAY;
                notices.add(n);
            }
            String[][] blocks = {{"1", "公告"}, {"2", "服务"}, {"3", "首页"}, {"4", "商城"}};
            int color = r == r1 ? 0xe8833a : 0x3ab26a;
            for (String[] b : blocks) {
                for (int k = 1; k <= 2; k++) {
                    Banner ban = new Banner();
                    ban.id = nextId("B");
                    ban.regionId = r.id;
                    ban.block = b[0];
                    ban.title = r.name + b[1] + "广告" + k;
                    ban.imgPath = "banner/" + ban.id + ".png";
                    banners.add(ban);
                    putFile(ban.imgPath, ban.id + ".png", "image/png", png(96, 48, color + k * 0x101010));
                }
            }
        }
        message(owner, "物业缴费提醒", "您的5月物业费尚未缴纳，请及时缴费。", now - 2 * DAY);
        message(owner, "报修进度通知", "您提交的报修已派单，维修人员将尽快上门。", now - DAY);
        message(owner, "欢迎使用", "欢迎使用智慧社区业主端。", now - 3 * DAY).readStatus = 2;

        version = new Version();
        version.versionCode = 2;
        version.versionName = "1.1";
        version.versionContent = "1. 新增访客通行\n2. 优化报修流程";
        version.filePath = "apk/yezhu-1.1.apk";
        version.needUpdate = 0;
        putFile(version.filePath, "yezhu-1.1.apk", "application/vnd.android.package-archive",
                "stand-in package of version 1.1".getBytes(StandardCharsets.UTF_8));

        ServiceApi.seed(this, owner, h1, h2);
        ContentApi.seed(this);
        MallApi.seed(this, owner);

        // Older notices and read messages, so that the notices tab and the message centre (15 a
        // page) have a second page; seeded last, so the ids above stay as they were.
        for (Region r : new Region[]{r1, r2}) {
            for (int i = texts.length; i < 16; i++) {
                Notice n = new Notice();
                n.noticeId = nextId("N");
                n.regionId = r.id;
                n.noticeType = "1";
                n.noticeTypeValue = "通知";
                n.noticeTitle = r.name + "往期通知" + i;
                n.noticeContent = "往期通知第" + i + "期。";
                n.noticeTime = now - (i + 1) * DAY;
                notices.add(n);
            }
        }
        for (int i = 1; i <= 14; i++)
            message(owner, "往期消息" + i, "第" + i + "期社区消息。", now - (3 + i) * DAY).readStatus = 2;
    }

    private Region region(String id, String orgId, String name, String address, String city) {
        Region r = new Region();
        r.id = id;
        r.orgId = orgId;
        r.name = name;
        r.address = address;
        r.cityName = city;
        r.district = id.endsWith("1") ? "岳麓区" : "雨花区";
        regions.put(id, r);
        return r;
    }

    private House house(Region r, String building, String unit, String room, double area, String owner, String mobile) {
        House h = new House();
        h.id = nextId("H");
        h.regionId = r.id;
        h.buildingName = building;
        h.unitName = unit;
        h.roomNo = room;
        h.area = area;
        h.ownerName = owner;
        h.ownerMobile = mobile;
        houses.put(h.id, h);
        r.houseIds.add(h.id);
        return h;
    }

    Message message(User u, String title, String content, long time) {
        Message m = new Message();
        m.messageId = nextId("M");
        m.userId = u.id;
        m.title = title;
        m.messageContent = content;
        m.sendName = "物业服务中心";
        m.messageType = 1;
        m.sendTime = time;
        messages.add(0, m);
        return m;
    }

    // ------------------------------------------------------------ tiny PNG

    /** A solid-colour RGB PNG made in code. */
    static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    raw.write((rgb >> 16) & 0xff);
                    raw.write((rgb >> 8) & 0xff);
                    raw.write(rgb & 0xff);
                }
            }
            Deflater def = new Deflater();
            def.setInput(raw.toByteArray());
            def.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!def.finished()) z.write(buf, 0, def.deflate(buf));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream hd = new DataOutputStream(ihdr);
            hd.writeInt(w);
            hd.writeInt(h);
            hd.write(new byte[]{8, 2, 0, 0, 0});
            chunk(d, "IHDR", ihdr.toByteArray());
            chunk(d, "IDAT", z.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
