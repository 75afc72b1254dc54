// Stand-in for the update library (me.shenfan.updateapp): Builder.create(url).build(context)
// downloads the file at url on a background thread into the app's private files
// (files/update/update.apk). It shows no notification and installs nothing.
package me.shenfan.updateapp;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateService {
    private static final String TAG = "UpdateService";

    public static class Builder {
        private final String downloadUrl;

        private Builder(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public static Builder create(String url) {
            return new Builder(url);
        }

        public Builder build(Context context) {
            final File dir = new File(context.getApplicationContext().getFilesDir(), "update");
            final String url = downloadUrl;
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        File file = download(url, dir);
                        Log.i(TAG, "downloaded " + file.length() + " bytes to " + file);
                    } catch (IOException e) {
                        Log.w(TAG, "download failed: " + url, e);
                    }
                }
            }, "UpdateService-download");
            thread.start();
            return this;
        }
    }

    static File download(String url, File dir) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File part = new File(dir, "update.apk.part");
        File target = new File(dir, "update.apk");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        } finally {
            connection.disconnect();
        }
        if (target.exists() && !target.delete()) {
            throw new IOException("cannot replace " + target);
        }
        if (!part.renameTo(target)) {
            throw new IOException("cannot rename " + part);
        }
        return target;
    }
}
