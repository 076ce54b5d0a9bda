/*
 * Holds one isVip flag, set at construction and publicly readable.
 */
package com.p4b.sruwj.v6b.bean;

public class VipEvent {
    public boolean isVip;

    public VipEvent(boolean isVip) {
        this.isVip = isVip;
    }
}
