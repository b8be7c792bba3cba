/*
 * Robolectric tests of complete user flows. They build a vCard, encode it as a QR code and decode
 * it back. They open a history entry and delete it from the list, decode an empty frame, and
 * download an APK and then launch its installer.
 */
package com.dralavo.qrcode.ui;

import android.app.DownloadManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.*;
import android.support.v7.widget.RecyclerView;
import android.widget.*;
import com.dralavo.qrcode.dao.*;
import com.dy.download.DownLoadService;
import com.dy.qrcode.zxing.ZXingView;
import com.speed.qrcode.release.R;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import static com.dy.download.DownLoadService.*;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * One decoder, built with the application context and no attributes, serves every test.
     */
    ZXingView scanner = new ZXingView(RuntimeEnvironment.getApplication(), null);

    /**
     * Only content is set, so type and time are stored as null. Rows inserted later get larger
     * ids.
     */
    void save(String content) {
        HistoryRecord record = new HistoryRecord();
        record.setContent(content);
        HistoryDao.insert(record);
    }

    @Test
    public void makesVCard() {
        VCardActivity activity = setupActivity(VCardActivity.class);
        // With every field empty, generating shows a toast and saves nothing.
        activity.findViewById(R.id.vcard_factory).performClick();
        assertEquals("至少要填写一项", ShadowToast.getTextOfLatestToast());
        assertTrue(HistoryDao.queryAll().isEmpty());
        ((EditText) activity.findViewById(R.id.vcard_n)).setText(" 张三 ");
        ((EditText) activity.findViewById(R.id.vcard_email)).setText("z@a.cn");
        activity.findViewById(R.id.vcard_factory).performClick();
        // Results come newest first, so index 0 is the record just made.
        assertEquals("名片", HistoryDao.queryAll().get(0).getType());
        // The QR screen is built from the intent the vCard screen started, so it encodes the saved
        // record.
        ImageView image = buildActivity(QRCodeActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get().findViewById(R.id.qrcode_image);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        byte[] frame = new byte[160000];
        // Casting each ARGB color to byte keeps only its low byte, so white becomes -1 (0xFF) and
        // black becomes 0. This gives a 400×400 grayscale frame of 160000 bytes.
        for (int i = 0; i < frame.length; i++) frame[i] = (byte) bitmap.getPixel(i % 400, i / 400);
        // The regex accepts the N and EMAIL lines in either order.
        assertTrue(scanner.processData(frame, 400, 400, false).matches("BEGIN:VCARD\nVERSION:3.0\n(N:张三\n|EMAIL;TYPE=PREF,INTERNET:z@a.cn\n){2}END:VCARD"));
    }

    @Test
    public void deletesRecord() {
        save("older");
        save("newer");
        ResultListActivity list = setupActivity(ResultListActivity.class);
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        assertEquals(2, recycler.getChildCount());
        // Rows are newest first, so row 1 is "older", and its position is sent as the "from"
        // extra.
        recycler.getChildAt(1).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra("from"));
        buildActivity(ResultDetailActivity.class, intent).setup().get().findViewById(R.id.result_detail_delete).performClick();
        // The delete reaches the list's adapter, leaving one row in the list and one in the
        // database.
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertEquals(1, HistoryDao.queryAll().size());
        assertEquals("newer", HistoryDao.queryAll().get(0).getContent());
    }

    @Test
    public void blankFrameHasNoCode() {
        // An all-zero 300×300 frame holds no code, so decoding returns null.
        assertNull(scanner.processData(new byte[90000], 300, 300, false));
    }

    @Test
    @Config(sdk = 28)
    public void installsApk() {
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory("").toPath());
        DownLoadService service = buildService(DownLoadService.class, new Intent().putExtra(EXTRA_DOWNLOAD_URL, "http://localhost/a.apk")
                .putExtra(EXTRA_FILE_PROVIDER, "com.speed.qrcode.release.fileprovider")).create().startCommand(0, 1).get();
        assertEquals("http://localhost/a.apk", shadowOf(shadowOf(service.getSystemService(DownloadManager.class)).getRequest(0)).getUri().toString());
        assertEquals("开始下载任务", ShadowToast.getTextOfLatestToast());
        // Completion broadcasts arrive for ids 5 and 0, and the checks below expect exactly one
        // installer launch.
        for (long id : new long[]{5, 0}) service.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Runs the queued main-thread work so the broadcasts are delivered.
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets a content URI under the file-provider authority that was passed in,
        // not a file path.
        assertEquals("content://com.speed.qrcode.release.fileprovider/apk/a.apk", install.getDataString());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(shadowOf(service).getNextStartedActivity());
    }
}
