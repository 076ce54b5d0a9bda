/*
 * Holds one isUpdate flag, set at construction and publicly readable.
 */
package com.p4b.sruwj.v6b.bean;

public class UpdateEvent {
    public boolean isUpdate;

    public UpdateEvent(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }
}
