/*
 * Holds one isShow flag, set at construction and publicly readable.
 */
package com.p4b.sruwj.v6b.bean;

public class UpdateSecretEvent {
    public boolean isShow;

    public UpdateSecretEvent(boolean isShow) {
        this.isShow = isShow;
    }
}
