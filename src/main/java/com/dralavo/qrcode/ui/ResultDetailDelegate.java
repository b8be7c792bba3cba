/*
 * Gives BaseActivity the activity_result_detail layout to inflate for ResultDetailActivity.
 */
package com.dralavo.qrcode.ui;

import com.dy.base.ui.activity.BaseDelegate;
import com.speed.qrcode.release.R;

public class ResultDetailDelegate extends BaseDelegate {
    @Override
    public int getLayoutId() {
        return R.layout.activity_result_detail;
    }
}
