/*
 * Holds one history row. It is Serializable so screens can pass it to each other as the
 * "resultCodeBean" intent extra.
 */
package com.dralavo.qrcode.dao;

import java.io.Serializable;

public class HistoryRecord implements Serializable {
    /**
     * Package-private, so only the dao package can set it. It stays 0 until queryAll fills it from
     * _id.
     */
    long id;
    private String type, content, time;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
