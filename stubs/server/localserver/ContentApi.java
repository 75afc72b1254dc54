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

    static Map<String, Object> attachment(Req r, Attachment a) {
        boolean photo = a.path.matches("(?i).*\\.(png|jpe?g|gif|bmp|webp)$");
        return m("id", a.id, "fileName", a.fileName, "path", downloadUrl(r, a.path), "savePath", a.path,
                "thumbPath", downloadUrl(r, a.thumbPath.isEmpty() ? a.path : a.thumbPath), "fileSize", a.fileSize,
                "fileType", photo ? 1 : 2, "objectType", a.objectType, "objectId", a.objectId,
                "description", a.description);
    }

    static List<Map<String, Object>> attachmentsOf(Store st, Req r, String objectType, String objectId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Attachment a : st.attachments)
            if (a.objectId.equals(objectId) && a.objectType.equals(objectType)) out.add(attachment(r, a));
        return out;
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
                return html("客服中心", "<p>客服电话：400-000-0000（9:00-18:00）</p>");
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
