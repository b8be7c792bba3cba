/*
 * Provides the vCard form layout and a helper that copies trimmed form fields into a parameter
 * map.
 */
package com.dralavo.qrcode.ui;

import android.widget.EditText;

import com.dy.base.ui.activity.BaseDelegate;
import com.speed.qrcode.release.R;

import java.util.HashMap;

public class VCardDelegate extends BaseDelegate {
    @Override
    public int getLayoutId() {
        return R.layout.activity_vcard;
    }

    public void putField(HashMap<String, String> params, String key, EditText editText) {
        String value = editText.getText().toString().trim();
        // Blank input removes the key, so a field cleared after an earlier entry leaves no stale
        // value. Input " 张三 " is stored as "张三".
        if (value.isEmpty()) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
    }
}
