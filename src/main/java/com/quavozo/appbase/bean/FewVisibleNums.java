/*
 * Read-only limits from the reply; each is an int, so a missing key reads as 0 rather than null.
 */
package com.quavozo.appbase.bean;

/** How many phrase results a free user sees, when browsing and when searching. */
public class FewVisibleNums {
    private int speechcraft_free;
    private int speechcraft_search_free;

    public int getSpeechcraft_free() {
        return speechcraft_free;
    }

    public int getSpeechcraft_search_free() {
        return speechcraft_search_free;
    }
}
