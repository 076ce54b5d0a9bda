/*
 * Holds one isUpdate flag, set at construction and publicly readable.
 */
package com.p4b.sruwj.v6b.bean;

public class UpdatePersonalEvent {
    public boolean isUpdate;

    public UpdatePersonalEvent(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }
}
