/*
 * Wraps the app's HTTP calls through xUtils: multipart uploads, a file download, JSON posts in
 * three flavours, and the follow-up calls that record uploaded files on the server. Every builder
 * except downloadFile follows the same steps. It adds the stored token as a parameter when one
 * exists, sets the timeout and headers, and attaches a socket factory from createSslContext when
 * ServerConfig.pinCertificate is on, giving up if that returns null. Upload and save methods block
 * on postSync, so Android requires them to run off the main thread. The postJson variants are
 * asynchronous and hand replies to callback objects. Reply code 1008 leads to autoRelogin, whose
 * LoginCallback refreshes the shared token.
 */
package com.dalromex.wygl.yz.net;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.dalromex.wygl.yz.Entities.UploadSaveInfo;
import com.dalromex.wygl.yz.R;
import com.dalromex.wygl.yz.Response.ResponseBase;
import com.dalromex.wygl.yz.Response.UploadFileResponse;
import com.dalromex.wygl.yz.STApplication;
import com.dalromex.wygl.yz.Utils.upload.Attachment;
import com.dalromex.wygl.yz.Utils.AppUtils;
import com.dalromex.wygl.yz.Utils.UiUtils;
import com.dalromex.wygl.yz.Utils.LoadingDialogUtils;
import com.dalromex.wygl.yz.Utils.Logger;
import com.dalromex.wygl.yz.Utils.BitmapUtils;
import com.dalromex.wygl.yz.Utils.BitmapSaver;
import com.dalromex.wygl.yz.Utils.NetworkUtils;
import com.dalromex.wygl.yz.Utils.crypto.PasswordEncoder;

import org.xutils.common.Callback;
import org.xutils.http.BaseParams;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class NetworkApi {
    /**
     * Base connect timeout in milliseconds; the upload methods double it to 12000 ms.
     */
    private static final Integer timeoutMs = 6000;

    /**
     * Uploads one attachment synchronously and returns the first entry of the server's reply list.
     * It returns null when the list is empty, the reply cannot be parsed, the request throws or
     * pinning cannot be set up.
     */
    public static UploadFileResponse uploadFile(Context pContext, Attachment pAttachment) {
        RequestParams params = new RequestParams(ServerConfig.uploadUrl);
        // The token travels as a request parameter, and an empty token adds nothing.
        if (!UserPrefs.getToken().isEmpty())
            params.addParameter("token", UserPrefs.getToken());
        // Uploads allow twice the base timeout: 2 × 6000 = 12000 ms.
        params.setConnectTimeout(timeoutMs * 2);
        params.addHeader("Accept", "application/json");

        ((BaseParams) params).setMultipart(true);
        // With pinning on, a null SSLContext aborts the call rather than falling back to default
        // trust.
        if (ServerConfig.pinCertificate) {
            SSLContext sslContext = createSslContext(STApplication.getContext());
            if (sslContext == null) return null;
            params.setSslSocketFactory(sslContext.getSocketFactory());
        }
        String fileName = pAttachment.getFilePath();
        Logger.debug("filePath--->" + fileName);

        // The file actually sent is whatever UiUtils.resolveUploadFile returns for the path and
        // name, not necessarily the path itself.
        File fileToUpload = UiUtils.resolveUploadFile(fileName, pAttachment.getFileName());
        params.addBodyParameter("file", fileToUpload);
        try {
            String response = x.http().postSync(params, String.class);

            Logger.debug("params-->" + params.toString());
            Gson gson = new Gson();
            // The server answers an upload with a JSON array, and only its first element is used.
            List<UploadFileResponse> dataList = gson.fromJson(response, new UploadFileListToken().getType());
            // A null reply parses to null and throws here; the catch below turns that into a null
            // result.
            if (dataList.size() > 0) {
                UploadFileResponse data = dataList.get(0);
                // This is a substring test on the original path, not an extension check.
                // "/x/a.png" matches, and the resolved file is then deleted after a non-empty
                // reply.
                if (fileName.contains("jpg") || fileName.contains("png")) {
                    if (fileToUpload != null && fileToUpload.exists())
                        BitmapUtils.deleteImage(fileToUpload.getAbsolutePath());
                }
                return data;
            } else {
                return null;
            }
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * Compresses the chosen picture with bounds 480 and 800, saves it as a temporary "headPhoto"
     * file and uploads that. The temporary file is removed once a non-empty reply arrives. Code
     * 1008 starts autoRelogin and returns null.
     */
    public static UploadFileResponse uploadHeadPhoto(Context pContext, String pFilePath) {
        RequestParams params = new RequestParams(ServerConfig.uploadUrl);
        if (!UserPrefs.getToken().isEmpty())
            params.addParameter("token", UserPrefs.getToken());
        params.setConnectTimeout(timeoutMs * 2);
        params.addHeader("Accept", "application/json");
        if (ServerConfig.pinCertificate) {
            SSLContext sslContext = createSslContext(STApplication.getContext());
            if (sslContext == null) return null;
            params.setSslSocketFactory(sslContext.getSocketFactory());
        }
        ((BaseParams) params).setMultipart(true);
        File fileToUpload;
        // Any path containing "png" anywhere is saved as .png, and every other path as .jpg.
        String suffix = ".jpg";
        if (pFilePath.contains("png"))
            suffix = ".png";
        Bitmap bmp = BitmapUtils.compressImage(pFilePath, 480, 800);
        fileToUpload = BitmapSaver.saveBitmap(bmp, "headPhoto", suffix);
        // Falls back to the uncompressed source file when compressing or saving gave no usable
        // file.
        if (fileToUpload != null && fileToUpload.exists() && fileToUpload.isFile())
            params.addBodyParameter("file", fileToUpload);
        else
            params.addBodyParameter("file", new File(pFilePath));
        try {
            String response = x.http().postSync(params, String.class);

            Gson gson = new Gson();
            List<UploadFileResponse> dataList = gson.fromJson(response, new HeadPhotoResponseType().getType());
            if (dataList.size() > 0) {
                UploadFileResponse data = dataList.get(0);
                if (fileToUpload != null && fileToUpload.exists())
                    BitmapUtils.deleteImage(fileToUpload.getAbsolutePath());
                // This check runs after the temporary file is deleted. The upload itself is not
                // repeated after the re-login.
                if ("1008".equals(data.getCode())) {
                    autoRelogin(pContext);
                    return null;
                }
                return data;
            } else {
                return null;
            }
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * Starts an asynchronous GET of the named server file into pSavePath and returns the handle
     * for cancelling it. It sends no token and sets no pinned socket factory. Auto-resume lets
     * xUtils continue a partial file already at the save path.
     */
    public static <T> Callback.Cancelable downloadFile(String pUrl, String pSavePath, Callback.CommonCallback<T> pCallback) {
        // For example, pUrl "a/b.pdf" yields downloadUrl + "&file=a/b.pdf", with the value
        // appended as given.
        String url = ServerConfig.downloadUrl + "&file=" + pUrl;
        Logger.debug("reallyUrl--->" + url);
        RequestParams params = new RequestParams(url);
        params.setAutoResume(true);
        Logger.debug("filePath--->" + pSavePath);
        params.setSaveFilePath(pSavePath);
        return x.http().get(params, pCallback);
    }

    /**
     * Posts a JSON body asynchronously and can show a loading dialog that RequestCallback
     * dismisses later. Without a network it only toasts on the UI thread and returns, so
     * pResponseCallback is not called in that case.
     */
    public static <T extends ResponseBase> void postJsonWithDialog(Activity pContext, String pUrl, String pJsonStr, Boolean pShowDialog, Boolean pCancelAble, ResponseCallback<T> pResponseCallback) {
        if (!NetworkUtils.isNetworkAvailable(STApplication.getContext())) {
            AppUtils.runOnUiThread(new NetErrorToastTask(pContext));
            return;
        }

        // The dialog is created in every case and passed to RequestCallback, which touches it only
        // when pShowDialog is true.
        Dialog dialog = LoadingDialogUtils.createLoadingDialog(pContext, "loading..");
        if (pShowDialog)
            dialog.show();

        RequestParams params = new RequestParams(pUrl);
        if (!UserPrefs.getToken().isEmpty()) {
            params.addParameter("token", UserPrefs.getToken());
        }
        params.setConnectTimeout(timeoutMs);
        params.addHeader("Accept", "application/json");
        params.addHeader("Content-Type", "application/json");
        if (ServerConfig.pinCertificate) {
            SSLContext sslContext = createSslContext(STApplication.getContext());
            if (sslContext == null) return;
            params.setSslSocketFactory(sslContext.getSocketFactory());
        }
        ((BaseParams) params).setBodyContent(pJsonStr);
        Logger.debug("URL->" + params);
        // RequestCallback parses the reply into the callback's response class and dispatches
        // success or the special codes.
        x.http().post(params, new RequestCallback(pResponseCallback, pContext, pShowDialog, dialog));
    }

    /**
     * Sends the same request as postJsonWithDialog but with no dialog. Replies go to
     * ActivityResponseCallback, and the offline case toasts through NetworkErrorToastTask.
     */
    public static <T extends ResponseBase> void postJson(Activity pContext, String pUrl, String pJsonStr, ResponseCallback<T> pResponseCallback) {
        if (!NetworkUtils.isNetworkAvailable(STApplication.getContext())) {
            AppUtils.runOnUiThread(new NetworkErrorToastTask(pContext));
            return;
        }

        RequestParams params = new RequestParams(pUrl);
        if (!UserPrefs.getToken().isEmpty()) {
            params.addParameter("token", UserPrefs.getToken());
        }
        params.setConnectTimeout(timeoutMs);
        params.addHeader("Accept", "application/json");
        params.addHeader("Content-Type", "application/json");
        if (ServerConfig.pinCertificate) {
            SSLContext sslContext = createSslContext(STApplication.getContext());
            if (sslContext == null) return;
            params.setSslSocketFactory(sslContext.getSocketFactory());
        }
        ((BaseParams) params).setBodyContent(pJsonStr);
        Logger.debug("URL->" + params);
        x.http().post(params, new ActivityResponseCallback(pResponseCallback, pContext));
    }

    /**
     * Posts with no connectivity check and no UI, and takes a plain Context; autoRelogin sends its
     * login through here. Replies go to ContextResponseCallback.
     */
    public static <T extends ResponseBase> void postJsonSilently(Context pContext, String pUrl, String pJsonStr, ResponseCallback<T> pResponseCallback) {
        RequestParams params = new RequestParams(pUrl);
        if (!UserPrefs.getToken().isEmpty())
            params.addParameter("token", UserPrefs.getToken());
        params.setConnectTimeout(timeoutMs);
        params.addHeader("Accept", "application/json");
        params.addHeader("Content-Type", "application/json");
        if (ServerConfig.pinCertificate) {
            SSLContext sslContext = createSslContext(STApplication.getContext());
            if (sslContext == null) return;
            params.setSslSocketFactory(sslContext.getSocketFactory());
        }
        ((BaseParams) params).setBodyContent(pJsonStr);
        Logger.debug("URL->" + params);
        x.http().post(params, new ContextResponseCallback(pResponseCallback, pContext));
    }

    /**
     * Records an already uploaded file by posting a one-element JSON array built from pInfo,
     * blocking until the reply arrives. The result is true only when the reply parses and reports
     * success.
     */
    public static boolean saveUploadInfo(Context pContext, UploadSaveInfo pInfo) {
        RequestParams params = new RequestParams(ServerConfig.uploadSaveInfoUrl);
        params.setConnectTimeout(timeoutMs);
        params.addHeader("Accept", "application/json");
        params.addHeader("Content-Type", "application/json");
        if (!UserPrefs.getToken().isEmpty())
            params.addParameter("token", UserPrefs.getToken());
        boolean editFile = true;

        // The endpoint takes an array of file records even for a single file, and description is
        // always sent empty.
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("fileName", pInfo.getFileName());
        map.put("path", pInfo.getPath());
        map.put("fileSize", pInfo.getFileSize());
        map.put("objectType", pInfo.getObjectType());
        map.put("objectId", pInfo.getObjectId());
        map.put("description", "");
        map.put("thumbPath", pInfo.getThumbPath());
        list.add(map);
        String json1 = new Gson().toJson(list);
        String bodyJson = json1;
        if (ServerConfig.pinCertificate) {
            SSLContext sslContext = createSslContext(STApplication.getContext());
            if (sslContext == null) return false;
            params.setSslSocketFactory(sslContext.getSocketFactory());
        }
        ((BaseParams) params).setBodyContent(bodyJson);

        try {
            String response = x.http().postSync(params, String.class);
            Gson gson = new Gson();
            ResponseBase responseBase = gson.fromJson(response, ResponseBase.class);
            // A null or unparsable reply throws before this check and ends in the catch, so it
            // yields false.
            if (responseBase.isSuccessful()) {
                editFile = true;
            } else {
                editFile = false;
            }
        } catch (Throwable throwable) {
            System.out.println(throwable);
            return false;
        }
        return editFile;

    }

    /**
     * Chains two blocking calls: it uploads the file at the attachment's raw path, then records
     * the first returned entry against the attachment's objectType and objectId. The result is
     * true only when both calls succeed. An empty upload reply, an exception in either step or a
     * failed SSLContext gives false, and no local file is deleted.
     */
    public static boolean uploadAndSave(Context pContext, Attachment pAttachment) {
        RequestParams params = new RequestParams(ServerConfig.uploadUrl);
        if (!UserPrefs.getToken().isEmpty())
            params.addParameter("token", UserPrefs.getToken());
        params.setConnectTimeout(timeoutMs * 2);
        params.addHeader("Accept", "application/json");

        if (ServerConfig.pinCertificate) {
            SSLContext sslContext = createSslContext(STApplication.getContext());
            if (sslContext == null) return false;
            params.setSslSocketFactory(sslContext.getSocketFactory());
        }
        ((BaseParams) params).setMultipart(true);
        Logger.debug("filePath--->" + pAttachment.getFilePath());
        File fileToUpload;

        fileToUpload = new File(pAttachment.getFilePath());
        params.addBodyParameter("file", fileToUpload);
        boolean editFile = false;
        try {
            String response = x.http().postSync(params, String.class);

            Gson gson = new Gson();
            List<UploadFileResponse> dataList = gson.fromJson(response, new UploadAndSaveResponseType().getType());
            if (dataList.size() > 0) {
                UploadFileResponse data = dataList.get(0);
                // The second request uses the same pinned socket factory as the first one.
                RequestParams params1 = new RequestParams(ServerConfig.uploadSaveInfoUrl);
                params1.setConnectTimeout(timeoutMs);
                params1.addHeader("Accept", "application/json");
                params1.addHeader("Content-Type", "application/json");
                if (!UserPrefs.getToken().isEmpty())
                    params1.addParameter("token", UserPrefs.getToken());
                // A second SSLContext is built for this request. If that fails, the method returns
                // false although the file is already uploaded.
                if (ServerConfig.pinCertificate) {
                    SSLContext sslContext1 = createSslContext(STApplication.getContext());
                    if (sslContext1 == null) return false;
                    params1.setSslSocketFactory(sslContext1.getSocketFactory());
                }
                List<Map<String, Object>> list = new ArrayList<>();
                Map<String, Object> map = new HashMap<>();
                // Fields come from the upload reply: currentName becomes fileName, saveName
                // becomes path, and thumbName becomes thumbPath.
                map.put("fileName", data.getCurrentName());
                map.put("path", data.getSaveName());
                map.put("fileSize", data.getFileSize());
                map.put("objectType", pAttachment.getObjectType());
                map.put("objectId", pAttachment.getObjectId());
                map.put("description", "");
                map.put("thumbPath", data.getThumbName());
                list.add(map);
                String json1 = new Gson().toJson(list);
                String bodyJson = json1;
                ((BaseParams) params1).setBodyContent(bodyJson);
                String response1 = x.http().postSync(params1, String.class);
                Gson gson1 = new Gson();
                ResponseBase responseBase = gson1.fromJson(response1, ResponseBase.class);
                if (responseBase.isSuccessful()) {
                    editFile = true;
                } else {
                    editFile = false;
                }
            } else {
                return false;
            }
        } catch (Throwable throwable) {
            // Any exception leaves editFile false here, because it is set only after the second
            // reply is read.
            return editFile;
        }
        return editFile;

    }

    /**
     * Uploads the raw file at the attachment's path and returns the first reply entry, without
     * recording it or deleting anything. It returns null on an empty reply, an exception or a
     * pinning setup failure.
     */
    public static UploadFileResponse uploadFileOnly(Context pContext, Attachment pAttachment) {
        RequestParams params = new RequestParams(ServerConfig.uploadUrl);
        if (!UserPrefs.getToken().isEmpty())
            params.addParameter("token", UserPrefs.getToken());
        params.setConnectTimeout(timeoutMs * 2);
        params.addHeader("Accept", "application/json");

        if (ServerConfig.pinCertificate) {
            SSLContext sslContext = createSslContext(STApplication.getContext());
            if (sslContext == null) return null;
            params.setSslSocketFactory(sslContext.getSocketFactory());
        }
        ((BaseParams) params).setMultipart(true);

        params.addBodyParameter("file", new File(pAttachment.getFilePath()));
        UploadFileResponse data = null;
        try {
            String response = x.http().postSync(params, String.class);

            Gson gson = new Gson();
            List<UploadFileResponse> dataList = gson.fromJson(response, new FileOnlyResponseType().getType());
            if (dataList.size() > 0) {
                data = dataList.get(0);
            }
        } catch (Throwable throwable) {
            return data;
        }
        return data;

    }

    /**
     * Follows the same flow as uploadFile, including path resolution and deleting jpg/png files,
     * but sends to gatewayUploadUrl.
     */
    public static UploadFileResponse uploadAttachment(Context pContext, Attachment pAttachment) {
        RequestParams params = new RequestParams(ServerConfig.gatewayUploadUrl);
        if (!UserPrefs.getToken().isEmpty())
            params.addParameter("token", UserPrefs.getToken());
        params.setConnectTimeout(timeoutMs * 2);
        params.addHeader("Accept", "application/json");
        ((BaseParams) params).setMultipart(true);
        if (ServerConfig.pinCertificate) {
            SSLContext sslContext = createSslContext(STApplication.getContext());
            if (sslContext == null) return null;
            params.setSslSocketFactory(sslContext.getSocketFactory());
        }
        String fileName = pAttachment.getFilePath();
        File fileToUpload = UiUtils.resolveUploadFile(fileName, pAttachment.getFileName());
        params.addBodyParameter("file", fileToUpload);

        try {
            String response = x.http().postSync(params, String.class);
            Logger.debug("params-->" + params.toString());
            Gson gson = new Gson();
            List<UploadFileResponse> dataList = gson.fromJson(response, new AttachmentResponseType().getType());
            if (dataList.size() > 0) {
                UploadFileResponse data = dataList.get(0);
                if (fileName.contains("jpg") || fileName.contains("png")) {
                    if (fileToUpload != null && fileToUpload.exists())
                        BitmapUtils.deleteImage(fileToUpload.getAbsolutePath());
                }
                return data;
            } else
                return null;
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * 提示异地登录并退出
     */
    static void forceLogout(Activity pContext) {
        // The toast, activity teardown and login redirect run later on the UI thread through
        // ForceLogoutTask.
        Logger.errorMessage("异地登陆");
        AppUtils.runOnUiThread(new ForceLogoutTask(pContext));
    }

    /**
     * 静默重连
     */
    static void autoRelogin(Context pContext) {
        // Rebuilds a login from the stored user name and the encoded stored password, with
        // usertype and isBackstage fixed at "1". LoginCallback stores the new token, and the
        // request that triggered this is not resent.
        Map<String, Object> param = new HashMap<>();
        param.put("username", UserPrefs.getUserName(STApplication.getContext()));
        param.put("password", PasswordEncoder.encode(UserPrefs.getPassword(STApplication.getContext())));
        param.put("usertype", "1");
        param.put("isBackstage", "1");
        String params = new Gson().toJson(param);


        // Sent without a dialog, so any Context and any thread can be used.
        NetworkApi.postJsonSilently(pContext, ServerConfig.loginUrl, params,
                new LoginCallback());
    }

    static void showRequestError(Context pContext, Throwable pThrowable) {
        // Only logs the message, substituting a fixed network-failure text when the throwable
        // carries none; nothing is shown to the user.
        String errMsg = pThrowable.getLocalizedMessage();
        if (errMsg == null || errMsg.isEmpty())
            errMsg = "操作失败，网络异常！";
        Logger.errorMessage(errMsg);

    }

    /**
     * Works like saveUploadInfo, with the same one-element array and true/false rules, but posts
     * to gatewayUploadSaveInfoUrl.
     */
    public static boolean saveAttachmentInfo(Context pContext, UploadSaveInfo pInfo) {
        RequestParams params = new RequestParams(ServerConfig.gatewayUploadSaveInfoUrl);
        params.setConnectTimeout(timeoutMs);
        params.addHeader("Accept", "application/json");
        params.addHeader("Content-Type", "application/json");
        if (!UserPrefs.getToken().isEmpty())
            params.addParameter("token", UserPrefs.getToken());
        boolean editFile = true;

        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("fileName", pInfo.getFileName());
        map.put("path", pInfo.getPath());
        map.put("fileSize", pInfo.getFileSize());
        map.put("objectType", pInfo.getObjectType());
        map.put("objectId", pInfo.getObjectId());
        map.put("description", "");
        map.put("thumbPath", pInfo.getThumbPath());
        list.add(map);
        String json1 = new Gson().toJson(list);
        String bodyJson = json1;
        if (ServerConfig.pinCertificate) {
            SSLContext sslContext = createSslContext(STApplication.getContext());
            if (sslContext == null) return false;
            params.setSslSocketFactory(sslContext.getSocketFactory());
        }
        ((BaseParams) params).setBodyContent(bodyJson);

        try {
            String response = x.http().postSync(params, String.class);
            Gson gson = new Gson();
            ResponseBase responseBase = gson.fromJson(response, ResponseBase.class);
            if (responseBase.isSuccessful()) {
                editFile = true;
            } else {
                editFile = false;
            }
        } catch (Throwable throwable) {
            System.out.println(throwable);
            return false;
        }
        return editFile;

    }

    /**
     * 创建只信任内置证书的 SSLContext，失败时返回 null
     */
    private static SSLContext createSslContext(Context pContext) {
        // Builds a TLS context whose trust store holds only the certificate from the raw resource,
        // so a server is accepted only if its chain validates against it. Any exception prints its
        // stack trace and returns null, which callers treat as a reason not to send.
        SSLContext sslContext = null;
        CertificateFactory cf;
        try {
            cf = CertificateFactory.getInstance("X.509");
            InputStream caInput = STApplication.getContext().getResources().openRawResource(R.raw.zgkj);
            Certificate ca;
            try {
                ca = cf.generateCertificate(caInput);
            } finally {
                // The resource stream is closed even when parsing the certificate throws.
                caInput.close();
            }

            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with null input creates an empty key store, and the single CA entry is then
            // added to it.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);

            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);

            sslContext = SSLContext.getInstance("TLS");
            // No key managers are passed, so no client certificate is offered.
            sslContext.init(null, tmf.getTrustManagers(), new SecureRandom());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return sslContext;
    }
}
