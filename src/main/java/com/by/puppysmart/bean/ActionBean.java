/*
 * Pairs an index with a flag for drawing its icon dark.
 */
package com.by.puppysmart.bean;

public class ActionBean {
    public int index;
    public boolean darkIcon;

    public ActionBean(int index, boolean darkIcon) {
        this.index = index;
        this.darkIcon = darkIcon;
    }
}
