/*
 * Holds one int id in a public field set by the constructor.
 */
package com.by.puppysmart.bean;

public class StoryCategory {
    public int id;

    public StoryCategory(int id) {
        this.id = id;
    }
}
