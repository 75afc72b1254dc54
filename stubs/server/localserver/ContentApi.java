// Stand-in for the app's server: notices, banners, version, uploads/attachments and the h5 pages.
package localserver;

import localserver.LocalServer.Req;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static localserver.AccountApi.m;
import static localserver.LocalServer.fail;

class ContentApi {
    /** Files recorded against an object (objectType 5 = repair post, 6 = advice). */
    static class Attachment {
        String id, fileName, path, thumbPath, objectType, objectId, description;
        long fileSize;
    }

    static String downloadUrl(Req r, String path) {
        return r.base() + "/zhsq/api/service.do?sid=ZHSQAPP&key=YOUR_API_KEY&sn=PtDownload&file=" + path;
    }

    static String h5Url(Req r, String view) {
        return r.base() + "/zhsq/api/h5.do?view=" + view;
    }

    static void register(LocalServer s) {
        final Store st = s.store;

        s.apis.put("PtGetNotices", r -> {
            Store.User u = r.user();
            Store.Region reg = st.regionFor(u, r.str("regionId"));
            String filter = r.str("filter").trim();
            List<Object> all = new ArrayList<>();
            for (Store.Notice n : st.notices) {
                if (reg == null || !n.regionId.equals(reg.id)) continue;
                if (!filter.isEmpty() && !filter.equals(n.noticeType) && !n.noticeTitle.contains(filter)) continue;
                all.add(notice(r, n));
            }
            return AccountApi.page(all, r, 15);
        });

        s.apis.put("PtGetNoticeDetail", r -> {
            r.user();
            Store.Notice n = findNotice(st, r.str("noticeId"));
            return notice(r, n);
        });

        s.apis.put("PtGetBanners", r -> {
            Store.User u = r.user();
            Store.Region reg = st.regionFor(u, r.str("regionId"));
            String block = r.str("block");
            List<Object> list = new ArrayList<>();
            for (Store.Banner b : st.banners) {
                if (reg == null || !b.regionId.equals(reg.id)) continue;
                if (!block.isEmpty() && !block.equals(b.block)) continue;
                list.add(m("id", b.id, "title", b.title, "imgPath", b.imgPath,
                        "adUrl", h5Url(r, "Ad&id=" + b.id)));
            }
            return list;
        });

        s.apis.put("PtAndroidLastVer", r -> {
            Store.Version v = st.version;
            return m("versionCode", v.versionCode, "versionName", v.versionName, "versionContent", v.versionContent,
                    "filePath", v.filePath, "needUpdate", v.needUpdate, "type", r.str("type"));
        });

        s.apis.put("PtOwnerAboutUrl", r -> m("url", h5Url(r, "About")));

        s.apis.put("PtGetContactTypes", r -> {
            Store.User u = r.user();
            String orgId = r.str("orgId");
            if (orgId.isEmpty()) orgId = st.regionFor(u, r.str("regionId")).orgId;
            List<Object> list = new ArrayList<>();
            for (ContactType t : st.book.types)
                if (t.orgId.equals(orgId)) list.add(m("id", t.id, "name", t.name, "icon", t.icon));
            return m("list", list);
        });

        s.apis.put("PtGetContactsByType", r -> {
            r.user();
            List<Object> all = new ArrayList<>();
            for (Contact c : st.book.contacts)
                if (c.typeId.equals(r.str("contactTypeId")))
                    all.add(m("contactId", c.contactId, "serviceName", c.serviceName, "contactName", c.contactName,
                            "contactPhone", c.contactPhone, "address", c.address, "zanCount", c.zans.size()));
            return AccountApi.page(all, r, 15);
        });

        s.apis.put("PtGetContactDetail", r -> {
            Store.User u = r.user();
            Contact c = contact(st, r);
            boolean rated = false;
            for (Rated x : st.book.ratings) rated |= x.contactId.equals(c.contactId) && x.userId.equals(u.id);
            return m("contactId", c.contactId, "serviceName", c.serviceName, "contactName", c.contactName,
                    "contactPhone", c.contactPhone, "address", c.address, "serviceInfo", c.serviceInfo,
                    "zanCount", c.zans.size(), "hasZan", c.zans.contains(u.id) ? 2 : 1, "hasRated", rated ? 2 : 1,
                    "lon", c.lon, "lat", c.lat);
        });

        s.apis.put("PtGetCultures", r -> {
            Store.Region reg = st.regionFor(r.user(), r.str("regionId"));
            List<Object> all = new ArrayList<>();
            for (Culture c : st.book.cultures) if (c.regionId.equals(reg.id)) all.add(culture(r, c));
            return AccountApi.page(all, r, 15);
        });

        s.apis.put("PtGetCultureDetail", r -> culture(r, findCulture(st, r.user(), r.str("cultureId"))));

        s.apis.put("PtSubmitCultureReply", r -> {
            Store.User u = r.user();
            Culture c = findCulture(st, u, r.str("cultureId"));
            String content = r.any("content", "replyContent").trim();
            if (content.isEmpty()) throw fail("评论内容不能为空");
            Map<String, Object> reply = m("replyId", st.nextId("CR"), "userName", u.fullname, "content", content,
                    "replyTime", System.currentTimeMillis());
            c.replies.add(0, reply);
            return reply;
        });

        s.apis.put("PtRegionLocation", r -> {
            Store.User u = r.user();
            List<Object> list = new ArrayList<>();
            for (Store.Region reg : st.regionsOf(u)) list.add(AccountApi.regionInfo(reg));
            return m("list", list, "cityName", st.regionsOf(u).get(0).cityName);
        });

        s.apis.put("PtSubmitAbnormal", r -> {
            Store.User u = r.user();
            String content = r.any("content", "abnormalContent", "remark").trim();
            if (content.isEmpty()) throw fail("请填写异常情况");
            Map<String, Object> a = m("id", st.nextId("AB"), "userId", u.id, "content", content,
                    "regionId", r.str("regionId"), "houseId", r.str("houseId"), "createTime", System.currentTimeMillis());
            st.book.abnormals.add(a);
            return m("id", a.get("id"));
        });

        // Likes toggle: objectType 3 = contact, 1 = notice, 2 = culture.
        s.apis.put("PtSubmitZan", r -> {
            Store.User u = r.user();
            java.util.Set<String> zans;
            if ("2".equals(r.str("objectType"))) {
                zans = findCulture(st, u, r.any("objectId", "cultureId")).zans;
                if (!zans.remove(u.id)) zans.add(u.id);
            } else if ("1".equals(r.str("objectType"))) {
                Store.Notice n = findNotice(st, r.any("objectId", "noticeId"));
                zans = st.book.noticeZans.computeIfAbsent(n.noticeId, k -> new java.util.HashSet<>());
                if (!zans.remove(u.id)) zans.add(u.id);
                n.zanCount = zans.size();
            } else {
                zans = contact(st, r).zans;
                if (!zans.remove(u.id)) zans.add(u.id);
            }
            return m("zanCount", zans.size(), "hasZan", zans.contains(u.id) ? 2 : 1);
        });

        s.apis.put("PtSubmitContactRated", r -> {
            Store.User u = r.user();
            Contact c = contact(st, r);
            for (Rated x : st.book.ratings)
                if (x.contactId.equals(c.contactId) && x.userId.equals(u.id)) throw fail("您已评价过");
            Rated x = new Rated();
            x.contactId = c.contactId;
            x.userId = u.id;
            x.ratedLevel = r.num("ratedLevel", 0);
            if (x.ratedLevel < 1 || x.ratedLevel > 5) throw fail("请选择评分");
            x.ratedInfo = r.any("ratedContent", "ratedInfo").trim();
            if (x.ratedInfo.isEmpty()) throw fail("评价内容不能为空");
            x.isAnonymous = r.str("isAnonymous");
            x.ratedTime = System.currentTimeMillis();
            st.book.ratings.add(0, x);
            return null;
        });

        s.apis.put("PtPageContactRated", r -> {
            r.user();
            Contact c = contact(st, r);
            List<Object> all = new ArrayList<>();
            for (Rated x : st.book.ratings) {
                if (!x.contactId.equals(c.contactId)) continue;
                Store.User who = st.users.get(x.userId);
                String name = "1".equals(x.isAnonymous) ? AccountApi.mask(who.mobile) : who.fullname;
                all.add(m("ratedId", x.contactId + "-" + x.userId, "memberName", name, "ratedLevel", x.ratedLevel, "ratedInfo", x.ratedInfo, "ratedTime", x.ratedTime));
            }
            return AccountApi.page(all, r, 15);
        });

        s.apis.put("PtUploadSaveInfo", r -> {
            r.user();
            if (r.array == null || r.array.size() == 0) throw fail("没有文件信息");
            List<Object> saved = new ArrayList<>();
            for (int i = 0; i < r.array.size(); i++) {
                com.google.gson.JsonObject o = r.array.get(i).getAsJsonObject();
                Attachment a = new Attachment();
                a.id = st.nextId("F");
                a.fileName = text(o, "fileName");
                a.path = text(o, "path");
                a.thumbPath = text(o, "thumbPath");
                a.objectType = text(o, "objectType");
                a.objectId = text(o, "objectId");
                a.description = text(o, "description");
                Store.FileRec f = st.files.get(a.path);
                if (f == null) throw fail("文件不存在: " + a.path);
                a.fileSize = f.bytes.length;
                st.attachments.add(a);
                saved.add(a.id);
            }
            return saved;
        });
        s.apis.put("PtGetUploadFiles", r -> {
            r.user();
            List<Object> all = new ArrayList<>();
            for (Attachment a : st.attachments) {
                if (!a.objectId.equals(r.str("objectId"))) continue;
                if (!r.str("objectType").isEmpty() && !r.str("objectType").equals(a.objectType)) continue;
                all.add(attachment(r, a));
            }
            return AccountApi.page(all, r, 10);
        });
    }

    static class ContactType {
        String id, orgId, name, icon;
    }

    static class Contact {
        String contactId, typeId, serviceName, contactName, contactPhone, address, serviceInfo;
        double lon, lat;
        final java.util.Set<String> zans = new java.util.HashSet<>();
    }

    static class Rated {
        String contactId, userId, ratedInfo, isAnonymous;
        int ratedLevel;
        long ratedTime;
    }

    /** Contact book of each community: types, contacts, likes and ratings. */
    static class Book {
        final List<ContactType> types = new ArrayList<>();
        final List<Contact> contacts = new ArrayList<>();
        final List<Rated> ratings = new ArrayList<>();
        final Map<String, java.util.Set<String>> noticeZans = new java.util.HashMap<>();
        final List<Culture> cultures = new ArrayList<>();
        final List<Map<String, Object>> abnormals = new ArrayList<>();
    }

    static class Culture {
        String cultureId, regionId, cultureTitle, cultureType, cultureContent;
        long cultureTime;
        final java.util.Set<String> zans = new java.util.HashSet<>();
        final List<Map<String, Object>> replies = new ArrayList<>();
    }

    static void seed(Store st) {
        String[][] rows = {
                {"物业服务", "物业服务中心", "刘经理", "0731-88000001", "1栋一楼大厅", "24小时受理报修、投诉"},
                {"物业服务", "保安监控室", "值班保安", "0731-88000002", "南门岗亭", "门禁、车辆与安全"},
                {"便民服务", "社区卫生服务站", "陈医生", "0731-88000003", "和平路90号", "常见病诊疗、预防接种"},
                {"便民服务", "开锁服务", "周师傅", "13700000001", "和平路100号", "公安备案，24小时上门"},
        };
        String[][] cultures = {{"社区文化", "邻里节活动回顾", "上周末的邻里节吸引了三百多位业主参加。"},
                {"生活常识", "夏季用电安全小贴士", "请勿私拉电线，离家时关闭大功率电器。"}};
        for (Store.Region reg : st.regions.values()) {
            for (int i = 0; i < cultures.length; i++) {
                Culture c = new Culture();
                c.cultureId = st.nextId("CU");
                c.regionId = reg.id;
                c.cultureType = cultures[i][0];
                c.cultureTitle = cultures[i][1];
                c.cultureContent = cultures[i][2];
                c.cultureTime = System.currentTimeMillis() - (i + 2) * Store.DAY;
                st.book.cultures.add(c);
            }
            Map<String, ContactType> byName = new LinkedHashMap<>();
            for (String[] row : rows) {
                ContactType t = byName.get(row[0]);
                if (t == null) {
                    t = new ContactType();
                    t.id = st.nextId("CT");
                    t.orgId = reg.orgId;
                    t.name = row[0];
                    t.icon = "contact/" + t.id + ".png";
                    st.putFile(t.icon, t.id + ".png", "image/png", Store.png(32, 32, 0x27ae60));
                    byName.put(row[0], t);
                    st.book.types.add(t);
                }
                Contact c = new Contact();
                c.contactId = st.nextId("CO");
                c.typeId = t.id;
                c.serviceName = row[1];
                c.contactName = row[2];
                c.contactPhone = row[3];
                c.address = reg.name + row[4];
                c.serviceInfo = row[5];
                c.lon = 112.94;
                c.lat = 28.23;
                st.book.contacts.add(c);
            }
        }
    }

    static Culture findCulture(Store st, Store.User u, String id) {
        for (Culture c : st.book.cultures) if (c.cultureId.equals(id)) return c;
        throw fail("资讯不存在");
    }

    static Map<String, Object> culture(Req r, Culture c) {
        return m("cultureId", c.cultureId, "cultureTitle", c.cultureTitle, "cultureType", c.cultureType,
                "cultureContent", c.cultureContent, "cultureTime", c.cultureTime, "cultureUrl", h5Url(r, "About"),
                "isReprint", 0, "zanCount", c.zans.size(), "hasZan", r.user != null && c.zans.contains(r.user.id) ? 2 : 1,
                "replies", c.replies);
    }

    static Contact contact(Store st, Req r) {
        for (Contact c : st.book.contacts) if (c.contactId.equals(r.any("contactId", "objectId"))) return c;
        throw fail("联系人不存在");
    }

    static Map<String, Object> attachment(Req r, Attachment a) {
        boolean photo = a.path.matches("(?i).*\\.(png|jpe?g|gif|bmp|webp)$");
        // path and thumbPath are server paths, as the app forms "...sn=PtDownload&file=" + path itself.
        return m("id", a.id, "fileName", a.fileName, "path", a.path, "url", downloadUrl(r, a.path),
                "thumbPath", a.thumbPath.isEmpty() ? a.path : a.thumbPath, "fileSize", a.fileSize,
                "fileType", photo ? 1 : 2, "objectType", a.objectType, "objectId", a.objectId,
                "description", a.description);
    }

    static String text(com.google.gson.JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static Store.Notice findNotice(Store st, String id) {
        for (Store.Notice n : st.notices) if (n.noticeId.equals(id)) return n;
        throw fail("公告不存在");
    }

    static Map<String, Object> notice(Req r, Store.Notice n) {
        return m("noticeId", n.noticeId, "noticeTitle", n.noticeTitle, "noticeType", n.noticeType,
                "noticeTypeValue", n.noticeTypeValue, "noticeTime", n.noticeTime, "noticeContent", n.noticeContent,
                "noticeUrl", h5Url(r, "Notice&noticeId=" + n.noticeId), "zanCount", n.zanCount,
                "isReprint", n.isReprint, "regionId", n.regionId);
    }

    /** Multipart upload: the reply is a bare JSON array, not the envelope. */
    static List<Map<String, Object>> upload(LocalServer s, Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Object> one = new LinkedHashMap<>();
        out.add(one);
        if (r.user == null) {
            one.put("code", "1008");
            one.put("msg", "登录已过期，请重新登录");
            return out;
        }
        if (r.fileBytes == null) {
            one.put("code", "3000");
            one.put("msg", "没有上传文件");
            return out;
        }
        String name = r.fileName == null || r.fileName.isEmpty() ? "file" : r.fileName;
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 ? name.substring(dot).toLowerCase() : "";
        String id = s.store.nextId("up");
        String type = ext.equals(".png") ? "image/png" : ext.matches("\\.jpe?g") ? "image/jpeg"
                : ext.equals(".mp4") ? "video/mp4" : "application/octet-stream";
        String path = "upload/" + r.user.id + "/" + id + ext;
        s.store.putFile(path, name, type, r.fileBytes);
        one.put("code", "0");
        one.put("msg", "上传成功");
        one.put("currentName", name);
        one.put("saveName", path);
        one.put("fileSize", r.fileBytes.length);
        one.put("thumbName", path);
        return out;
    }

    /** The h5 pages; null for an unknown view. */
    static String page(LocalServer s, String view, Req r) {
        Store st = s.store;
        switch (view) {
            case "About":
                return html("关于我们", "<p>智慧社区业主端 v" + st.version.versionName + "</p>"
                        + "<p>为业主提供公告、报修、缴费、访客通行等物业服务。</p>");
            case "RegProtocol":
                return html("用户注册协议", "<h3>一、总则</h3><p>用户注册即表示同意本协议。</p>"
                        + "<h3>二、账号</h3><p>用户应使用本人手机号注册，并妥善保管密码。</p>"
                        + "<h3>三、隐私</h3><p>平台仅为提供物业服务使用用户信息。</p>");
            case "Ad":
                for (Store.Banner b : st.banners)
                    if (b.id.equals(r.query.get("id")))
                        return html(esc(b.title), "<img src=\"" + downloadUrl(r, b.imgPath) + "\" width=\"100%\"/>");
                return null;
            case "Notice":
                for (Store.Notice n : st.notices)
                    if (n.noticeId.equals(r.query.get("noticeId")))
                        return html(esc(n.noticeTitle), "<p>" + esc(n.noticeTypeValue) + "</p><p>" + esc(n.noticeContent) + "</p>");
                return null;
            case "Qrcode":
                return html("访客通行码", "<p>通行码：" + esc(String.valueOf(r.query.get("qrcode"))) + "</p><p>有效次数："
                        + esc(String.valueOf(r.query.get("more"))) + "</p><p>有效期：" + esc(String.valueOf(r.query.get("begindate")))
                        + " 至 " + esc(String.valueOf(r.query.get("enddate"))) + "</p>");
            case "PayRemind":
                return html("支付提醒", "<p>请在订单生成后15分钟内完成支付，超时订单将自动取消。</p>");
            case "CouponUseRule":
                return html("红包使用规则", "<p>每笔订单限用一个红包，红包不可兑换现金。</p>");
            case "CustomerServe":
                return html("客服中心", "<p>客服电话：400-000-0000（9:00-18:00）</p><ul>"
                        + "<li><a href=\"" + r.base() + "/aplus/rest/api/h5?view=CustomerServe&action=contactMerchant\">联系商家</a></li>"
                        + "<li><a href=\"" + r.base() + "/aplus/rest/api/h5?view=CustomerServe&action=contactServer\">联系平台客服</a></li>"
                        + "<li><a href=\"" + r.base() + "/aplus/rest/api/h5?view=CustomerServe&action=addComplaint\">投诉商家</a></li>"
                        + "<li><a href=\"" + r.base() + "/aplus/rest/api/h5?view=CustomerServe&action=viewComplaint\">我的投诉</a></li></ul>");
            default:
                return null;
        }
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
