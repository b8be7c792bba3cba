/*
 * Decodes barcodes from camera preview frames with ZXing. One MultiFormatReader is set up with
 * DecodeConfig.HINTS when the view is built. processData crops each frame to the scan box when
 * there is one, binarizes it and returns the decoded text or null.
 */
package com.dy.qrcode.zxing;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.dy.qrcode.core.ScanView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * 使用 ZXing 实现的二维码扫描控件
 */
public class ZXingView extends ScanView {
    private MultiFormatReader reader;

    public ZXingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZXingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initReader();
    }

    private void initReader() {
        reader = new MultiFormatReader();
        reader.setHints(DecodeConfig.HINTS);
    }

    @Override
    public String processData(byte[] data, int width, int height, boolean isPortrait) {
        String result = null;
        try {
            Rect rect = scanBoxView.getScanRect(height);
            // Without a scan rect the whole width-by-height frame is decoded; the final false
            // leaves the image unmirrored.
            PlanarYUVLuminanceSource source = rect != null ? new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height(), false) : new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            // decodeWithState reuses the hints set in initReader; when no code is found it throws
            // NotFoundException, which the catch absorbs, so the method returns null.
            Result rawResult = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            if (rawResult != null) result = rawResult.getText();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // reset runs after every frame, whether decoding succeeded or failed, clearing state
            // the reader keeps between decodes.
            reader.reset();
        }
        return result;
    }


}
