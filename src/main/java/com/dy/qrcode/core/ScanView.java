/*
 * Frame layout that always holds a ScanBoxView child. Subclasses do the frame decoding through
 * processData, which takes raw frame bytes with their width, height and orientation and returns
 * the decoded text.
 */
package com.dy.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class ScanView extends FrameLayout {
    protected ScanBoxView scanBoxView;

    public ScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView);
    }

    public abstract String processData(byte[] data, int width, int height, boolean isPortrait);
}
