package com.p4b.sruwj.v6b.bean;

import io.realm.RealmObject;

/**
 * One day that has media: dateTimeStr is the day key (yyyy年MM月dd日) shared with
 * PhotoInfo.fileTimeStr, dateTime orders the days.
 */
public class DateRealmBean extends RealmObject {
    public long dateTime;
    public String dateTimeStr;
    public String mediaType;

    public long realmGet$dateTime() { return dateTime; }
    public void realmSet$dateTime(long dateTime) { this.dateTime = dateTime; }
    public String realmGet$dateTimeStr() { return dateTimeStr; }
    public void realmSet$dateTimeStr(String dateTimeStr) { this.dateTimeStr = dateTimeStr; }
    public String realmGet$mediaType() { return mediaType; }
    public void realmSet$mediaType(String mediaType) { this.mediaType = mediaType; }
}
