/*
 * Holds one int index in a public field set by the constructor.
 */
package com.by.puppysmart.bean;

public class RemoteActionBean {
    public int index;

    public RemoteActionBean(int index) {
        this.index = index;
    }
}
