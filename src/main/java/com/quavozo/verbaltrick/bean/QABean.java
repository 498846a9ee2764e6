/*
 * Only id has a setter. key and value stay 0 and null unless filled by reflection.
 */
package com.quavozo.verbaltrick.bean;

/** One line of a phrase dialogue: key tells the speaker, value the text; id is the phrase's. */
public class QABean {
    private int id;
    private int key;
    private String value;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
