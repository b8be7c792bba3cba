/*
 * Works out where the scan square sits in camera-preview coordinates.
 */
package com.dy.qrcode.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class ScanBoxView extends View {
    public ScanBoxView(Context context) {
        super(context);
    }

    public Rect getScanRect(int previewHeight) {
        if (getHeight() == 0) {
            // The view has not been laid out yet, and this return also avoids dividing by zero.
            return null;
        }
        // Takes two thirds of the view's shorter side and scales it by previewHeight / height. A
        // 1080×1920 view with previewHeight 1080 gives side 405, left 101 and top 337.
        int side = Math.min(getWidth(), getHeight()) * 2 / 3 * previewHeight / getHeight();
        int left = (getWidth() * previewHeight / getHeight() - side) / 2, top = (previewHeight - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }
}
