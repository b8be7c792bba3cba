/*
 * Opens the history database when the app process starts, before any screen runs, and hands out a
 * new date format for record timestamps on each call.
 */
package com.dralavo.qrcode;

import android.app.Application;

import com.dralavo.qrcode.dao.HistoryDao;

import java.text.SimpleDateFormat;

public class App extends Application {
    public static SimpleDateFormat getDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        HistoryDao.init(this);
    }
}
