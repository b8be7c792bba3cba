/*
 * Keeps the scan and generation history in one SQLite table, using static methods that share a
 * single database handle. init must run before the other methods, and App.onCreate calls it. Until
 * then the handle is null and insert, queryAll and delete all fail. Records go in without an id
 * and SQLite assigns one. queryAll returns them newest first with that id filled in, and delete
 * finds the row by that id.
 */
package com.dralavo.qrcode.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class HistoryDao {
    private static SQLiteDatabase db;

    public static void init(Context context) {
        db = context.openOrCreateDatabase("history.db", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS history (_id INTEGER PRIMARY KEY, type, content, time)");
    }

    public static void insert(HistoryRecord record) {
        db.execSQL("INSERT INTO history (type, content, time) VALUES (?, ?, ?)", new Object[]{record.getType(), record.getContent(), record.getTime()});
    }

    public static List<HistoryRecord> queryAll() {
        List<HistoryRecord> records = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT * FROM history ORDER BY _id DESC", null);
        while (cursor.moveToNext()) {
            HistoryRecord record = new HistoryRecord();
            // The column indexes follow the CREATE TABLE order that SELECT * returns: _id, type,
            // content, time.
            record.id = cursor.getLong(0);
            record.setType(cursor.getString(1));
            record.setContent(cursor.getString(2));
            record.setTime(cursor.getString(3));
            records.add(record);
        }
        cursor.close();
        return records;
    }

    public static void delete(HistoryRecord record) {
        db.delete("history", "_id = ?", new String[]{"" + record.id});
    }
}
