/*
 * A single int read from the reply; if the key is absent it reads as 0.
 */
package com.quavozo.appbase.bean;

/** The user's search count. */
public class SearchNum {
    private int num;

    public int getNum() {
        return num;
    }
}
