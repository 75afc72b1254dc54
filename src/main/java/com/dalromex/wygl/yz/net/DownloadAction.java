/*
 * Starts an APK download when the update dialog fires onUpdate. It builds the URL from the server
 * download endpoint and the file parameter, then hands it to the update service with the checker's
 * context.
 */
package com.dalromex.wygl.yz.net;

import com.dalromex.wygl.yz.dialog.UpdateCallback;
import com.dalromex.wygl.yz.Utils.Logger;

class DownloadAction implements UpdateCallback {
    final UpdateChecker callback;
    final String url;

    DownloadAction(UpdateChecker callback, String pUrl) {
        this.callback = callback;
        this.url = pUrl;
    }

    @Override
    public void onUpdate() {
        // Same URL shape as NetworkApi.downloadFile: url "app.apk" gives downloadUrl +
        // "&file=app.apk".
        final String apkUrl = ServerConfig.downloadUrl + "&file=" + url;
        Logger.debug("下载url  " + apkUrl);
        me.shenfan.updateapp.UpdateService.Builder.create(apkUrl).build(callback.context);
    }
}
