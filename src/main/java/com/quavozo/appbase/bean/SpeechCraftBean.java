/*
 * content is raw JSON text, so callers parse it a second time to reach the entries.
 */
package com.quavozo.appbase.bean;

/** A phrase entry; content is a JSON array of QABean. */
public class SpeechCraftBean {
    private int id;
    private String content;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
