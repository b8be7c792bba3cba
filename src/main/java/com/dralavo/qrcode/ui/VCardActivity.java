/*
 * Builds vCard 3.0 text from contact fields the user types, saves it as a history record of type
 * "名片" and opens QRCodeActivity with that record. initView creates one parameter map and wires the
 * generate button to generateVCard. That method has the view delegate copy each EditText into the
 * map under its vCard property name. It then calls buildVCard to join the entries into lines.
 */
package com.dralavo.qrcode.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;

import com.dralavo.qrcode.App;
import com.dralavo.qrcode.dao.HistoryDao;
import com.dralavo.qrcode.dao.HistoryRecord;
import com.dy.base.ui.activity.BaseActivity;
import com.speed.qrcode.release.R;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class VCardActivity extends BaseActivity<VCardDelegate> {

    // 收集输入项，生成名片并保存到历史记录后跳转到二维码页面
    private void generateVCard(HashMap<String, String> params) {
        // Keys are vCard property names with their parameters, such as "EMAIL;TYPE=PREF,INTERNET",
        // and are written out unchanged as the text before the colon.
        getViewDelegate().putField(params, "N", (EditText) getViewDelegate().findView(R.id.vcard_n));
        getViewDelegate().putField(params, "TITLE", (EditText) getViewDelegate().findView(R.id.vcard_title));
        getViewDelegate().putField(params, "ORG", (EditText) getViewDelegate().findView(R.id.vcard_org));
        getViewDelegate().putField(params, "ADR;TYPE=WORK", (EditText) getViewDelegate().findView(R.id.vcard_adr));
        getViewDelegate().putField(params, "URL", (EditText) getViewDelegate().findView(R.id.vcard_url));
        getViewDelegate().putField(params, "EMAIL;TYPE=PREF,INTERNET", (EditText) getViewDelegate().findView(R.id.vcard_email));
        String vCard = buildVCard(params);
        // buildVCard returns null only when the map is empty, so the toast appears only when
        // putField has left no entry at all.
        if (!TextUtils.isEmpty(vCard)) {
            HistoryRecord record = new HistoryRecord();
            // The record is saved through HistoryDao before QRCodeActivity starts and is then
            // passed whole under "resultCodeBean".
            record.setTime(App.getDateFormat().format(new Date()));
            record.setContent(vCard);
            record.setType("名片");
            HistoryDao.insert(record);
            Intent intent = new Intent(this, QRCodeActivity.class);
            intent.putExtra("resultCodeBean", record);
            startActivity(intent);
        } else {
            getViewDelegate().toast("至少要填写一项");
        }
    }

    /**
     * A map holding only N=Li gives "BEGIN:VCARD\nVERSION:3.0\nN:Li\nEND:VCARD"; with several
     * entries the property lines follow HashMap iteration order, not the order the fields were
     * added.
     */
    public String buildVCard(HashMap<String, String> params) {
        StringBuilder vCard = new StringBuilder();
        vCard.append("BEGIN:VCARD\n").append("VERSION:3.0");
        if (params.size() > 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                vCard.append("\n").append(entry.getKey()).append(":").append(entry.getValue());
            }
            vCard.append("\nEND:VCARD");
            return vCard.toString();
        }
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setSupportActionBar((Toolbar) getViewDelegate().findView(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("名片二维码生成");
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        // The same map is kept for every button press, so entries put in by earlier presses stay
        // in it.
        final HashMap<String, String> params = new HashMap<>();
        getViewDelegate().findView(R.id.vcard_factory).setOnClickListener(view -> generateVCard(params));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
