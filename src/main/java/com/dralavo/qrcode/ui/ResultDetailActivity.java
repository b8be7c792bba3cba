/*
 * Shows one history record's content and lets the user delete it. Delete removes the row by id,
 * posts "delete" with the caller's "from" extra so a registered listener can drop the matching
 * list item, and then closes the screen.
 */
package com.dralavo.qrcode.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.dralavo.qrcode.dao.HistoryDao;
import com.dralavo.qrcode.dao.HistoryRecord;
import com.dy.base.ui.activity.BaseActivity;
import com.speed.qrcode.release.R;

public class ResultDetailActivity extends BaseActivity<ResultDetailDelegate> {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        HistoryRecord record = (HistoryRecord) getIntent().getSerializableExtra("resultCodeBean");
        ((TextView) getViewDelegate().findView(R.id.result_detail_content)).setText(record.getContent());
        getViewDelegate().findView(R.id.result_detail_delete).setOnClickListener(view -> {
            HistoryDao.delete(record);
            // A listener must be registered for "delete", otherwise this call throws.
            EventCenter.post("delete", getIntent().getStringExtra("from"));
            finish();
        });
    }
}
