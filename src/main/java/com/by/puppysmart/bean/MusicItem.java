/*
 * Holds one name string in a public field set by the constructor.
 */
package com.by.puppysmart.bean;

public class MusicItem {
    public String name;

    public MusicItem(String name) {
        this.name = name;
    }
}
