/*
 * Serializable value holding a suggestion's display text and numeric id, both set once in the
 * constructor and never changed.
 */
package com.sellerex.reminders.prayertime.model;

import java.io.Serializable;

public class Suggestion implements Serializable {

    private String text;
    private long id;

    public Suggestion(String text, long id) {
        this.text = text;
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public long getId() {
        return id;
    }
}
