/*
 * A Realm model holding a folder name and a creation time. The realmGet$/realmSet$ pairs read and
 * write the public fields directly.
 */
package com.p4b.sruwj.v6b.bean;

import io.realm.RealmObject;

/**
 * One media folder, by its last path segment.
 */
public class AlbumCategory extends RealmObject {
    public String albumName;
    public long createTime;

    public String realmGet$albumName() { return albumName; }
    public void realmSet$albumName(String albumName) { this.albumName = albumName; }
    public long realmGet$createTime() { return createTime; }
    public void realmSet$createTime(long createTime) { this.createTime = createTime; }
}
