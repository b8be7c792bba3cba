/*
 * Downloads an APK through the system DownloadManager and opens the package installer once it
 * finishes. A caller starts the service with the download URL and a FileProvider authority as
 * extras. onStartCommand stores both, enqueues the request and keeps its id. The receiver
 * registered in onCreate waits for ACTION_DOWNLOAD_COMPLETE, ignores other ids, runs installApk
 * and stops the service; onDestroy unregisters it.
 */
package com.dy.download;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;

/**
 * @description:下载APK
 */
public class DownLoadService extends Service {
    public static final String EXTRA_DOWNLOAD_URL = "download_url";
    public static final String EXTRA_FILE_PROVIDER = "fileprovider";
    private static final String DOWNLOAD_DIR = "GDTDOWNLOAD/apk";
    private DownloadManager downloadManager;
    private BroadcastReceiver downloadReceiver;
    /**
     * Each start command overwrites this id together with downloadUrl and authority, so only the
     * most recently enqueued download triggers an install.
     */
    private long downloadId;
    private String downloadUrl, authority;

    private void startDownload(String downloadUrl) {
        downloadManager = (DownloadManager) this.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setMimeType("application/vnd.android.package-archive");
        // The file is saved under the public GDTDOWNLOAD/apk directory; installApk rebuilds the
        // same path from DOWNLOAD_DIR and getFileName, so the two must stay in step.
        request.setDestinationInExternalPublicDir(DOWNLOAD_DIR, getFileName(downloadUrl));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle("任务下载:");
        downloadId = downloadManager.enqueue(request);
        Toast.makeText(this, "开始下载任务", Toast.LENGTH_LONG).show();
    }


    private String getFileName(String downloadUrl) {
        return downloadUrl != null && !TextUtils.isEmpty(downloadUrl) ? downloadUrl.substring(downloadUrl.lastIndexOf("/")) : "";
    }

    public void installApk(Context context) {
        File file = new File(Environment.getExternalStoragePublicDirectory(DOWNLOAD_DIR), getFileName(downloadUrl));
        Intent install = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK is needed because the installer is started from a receiver or
        // service context, not from an activity.
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(context, authority, file);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(uri, "application/vnd.android.package-archive");
        } else install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(install);
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // -1 is used when the broadcast has no id; completions of other downloads return
                // here without doing anything.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) return;
                installApk(context);
                stopSelf();
            }
        };
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        downloadUrl = intent.getStringExtra(EXTRA_DOWNLOAD_URL);
        authority = intent.getStringExtra(EXTRA_FILE_PROVIDER);
        startDownload(downloadUrl);
        // With START_NOT_STICKY the system does not restart the service with a null intent after
        // killing it, so onStartCommand only runs for an explicit start from a caller.
        return START_NOT_STICKY;
    }
}
