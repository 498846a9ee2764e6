/*
 * A plain entity with public fields and accessors; HisDao stores it, orders the list by time and
 * matches on name.
 */
package com.quavozo.verbaltrick.db.entity;

/**
 * A search history entry: the searched text and when it was last searched.
 */
public class History {
    public Long id;
    public String name;
    public long time;

    public History(Long id, String name, long time) {
        this.id = id;
        this.name = name;
        this.time = time;
    }

    /**
     * Leaves id null; in the tests, rows built this way are saved with HisDao.saveHistory and
     * later read back with an id they can be updated by.
     */
    public History(String name, long time) {
        this.name = name;
        this.time = time;
    }

    public History() {
    }

    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getName() {
        return this.name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public long getTime() {
        return this.time;
    }
    public void setTime(long time) {
        this.time = time;
    }
}
