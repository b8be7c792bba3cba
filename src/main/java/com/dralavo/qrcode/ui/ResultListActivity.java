/*
 * Shows saved scan history as a scrollable list and keeps it in step with deletions. initView
 * loads every record from HistoryDao once into an adapter and binds each record to an item_result
 * row. A tap opens ResultDetailActivity with that record and its list position. It also listens on
 * EventCenter for "delete" messages, which carry a position back as text. The toolbar's up arrow
 * finishes the activity.
 */
package com.dralavo.qrcode.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralavo.qrcode.dao.HistoryDao;
import com.dralavo.qrcode.dao.HistoryRecord;
import com.dy.base.ui.activity.BaseActivity;
import com.dy.recycler.EasyRecyclerView;
import com.dy.recycler.adapter.BaseRecyclerAdapter;
import com.dy.recycler.adapter.BaseViewHolder;
import com.dy.recycler.decoration.DividerDecoration;
import com.speed.qrcode.release.R;

public class ResultListActivity extends BaseActivity<ResultListDelegate> {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        EasyRecyclerView recycler = (EasyRecyclerView) getViewDelegate().findView(R.id.recyclerView);
        setSupportActionBar((Toolbar) getViewDelegate().findView(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("历史列表");
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        // HistoryDao.queryAll() is called only once, when the view is built, so the adapter starts
        // from that snapshot; in this file it changes afterwards only through remove.
        BaseRecyclerAdapter<HistoryRecord> adapter = new BaseRecyclerAdapter<HistoryRecord>(this, HistoryDao.queryAll()) {
            @Override
            public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
                return new ResultItemHolder(parent);
            }

            // Each holder inflates item_result and fills its three text views from one
            // HistoryRecord, with the time prefixed by the label "时间：".
            class ResultItemHolder extends BaseViewHolder<HistoryRecord> {
                public ResultItemHolder(ViewGroup parent) {
                    super(parent, R.layout.item_result);
                }

                @Override
                public void setData(HistoryRecord data) {
                    ((TextView) getView(R.id.result_list_type)).setText(data.getType());//扫描类型
                    ((TextView) getView(R.id.result_list_content)).setText(data.getContent());//扫描内容
                    ((TextView) getView(R.id.result_list_time)).setText("时间：" + data.getTime());
                }
            }
        };
        recycler.setAdapter(adapter);
        // 点击条目打开详情页
        adapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(this, ResultDetailActivity.class);
            // The record goes in under the key "resultCodeBean", the same key VCardActivity uses
            // when it hands a record to QRCodeActivity.
            intent.putExtra("resultCodeBean", adapter.getItem(position));
            // The position is sent as text, so row 3 travels as "3", the same form the delete
            // listener below turns back into an int with Integer.parseInt.
            intent.putExtra("from", "" + position);
            startActivity(intent);
        });
        recycler.addItemDecoration(new DividerDecoration(Color.GRAY, 1));
        recycler.setLayoutManager(new LinearLayoutManager(this));

        // 收到删除消息时移除对应位置的条目
        EventCenter.register("delete", message -> {
            // TextUtils.isEmpty treats null and "" alike, so a missing or blank message removes
            // nothing; any other message must be a plain decimal number or parseInt throws.
            if (!TextUtils.isEmpty((String) message)) {
                adapter.remove(Integer.parseInt((String) message));
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the id of the up arrow enabled in initView; every other item goes
        // to the base class.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
