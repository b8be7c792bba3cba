/*
 * Immutable decode hints that limit ZXing to QR codes, so no other barcode formats are searched.
 */
package com.dy.qrcode.zxing;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Map;

public class DecodeConfig {
    public static final Map<DecodeHintType, Object> HINTS = Collections.singletonMap(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
}
