/*
 * Holds one name string in a public field set by the constructor.
 */
package com.by.puppysmart.bean;

public class StoryBean {
    public String name;

    public StoryBean(String name) {
        this.name = name;
    }
}
