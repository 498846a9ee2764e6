/*
 * Subclasses bind T so that deserialization can learn the item type.
 */
package com.quavozo.appbase.bean;

import java.util.List;

/** One page of a paged list. */
public class BasePageBean<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
