/*
 * Shows the content of the record passed as "resultCodeBean" as a 400×400 QR code. The text is
 * encoded as UTF-8 into a bit matrix, which is copied into an ARGB pixel array and turned into a
 * bitmap for qrcode_image.
 */
package com.dralavo.qrcode.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.dralavo.qrcode.dao.HistoryRecord;
import com.dy.base.ui.activity.BaseActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.speed.qrcode.release.R;

import java.util.Collections;

public class QRCodeActivity extends BaseActivity<QRCodeDelegate> {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        int size = 400;
        int[] pixels = new int[size * size];
        try {
            BitMatrix matrix = new QRCodeWriter().encode(((HistoryRecord) getIntent().getSerializableExtra("resultCodeBean")).getContent(), BarcodeFormat.QR_CODE, size, size, Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            for (int i = 0; i < pixels.length; i++) {
                // Pixels are stored row by row: index i is column i % size and row i / size, so i
                // = 401 lands at (1, 1).
                pixels[i] = matrix.get(i % size, i / size) ? Color.BLACK : Color.WHITE;
            }
        } catch (Exception e) {
            // If encoding fails, the array stays all zero, which ARGB_8888 draws as fully
            // transparent, so an empty image is still set.
            e.printStackTrace();
        }
        ((ImageView) getViewDelegate().findView(R.id.qrcode_image)).setImageBitmap(Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888));
    }
}
