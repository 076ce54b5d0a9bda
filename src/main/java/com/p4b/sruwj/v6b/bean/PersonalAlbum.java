/*
 * Maps a user album to a Realm object. The public fields hold the data, and each
 * realmGet$/realmSet$ pair reads or writes one of them; photoPaths has only a getter. Being
 * Serializable, an album can also be written with Java serialization.
 */
package com.p4b.sruwj.v6b.bean;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;

/**
 * An album the user made, or a preset one (isAutoCreate, autoCreateAlbum). photoPaths holds the
 * file paths of its photos, newest addition last.
 */
public class PersonalAlbum extends RealmObject implements Serializable {
    public String albumName;
    public long createTime;
    public boolean isAutoCreate;
    public int autoCreateAlbum;
    /**
     * Starts as an empty list rather than null, so paths can be added to a new album at once.
     */
    public RealmList<String> photoPaths = new RealmList<>();

    public String realmGet$albumName() { return albumName; }
    public void realmSet$albumName(String albumName) { this.albumName = albumName; }
    public long realmGet$createTime() { return createTime; }
    public void realmSet$createTime(long createTime) { this.createTime = createTime; }
    public boolean realmGet$isAutoCreate() { return isAutoCreate; }
    public void realmSet$isAutoCreate(boolean isAutoCreate) { this.isAutoCreate = isAutoCreate; }
    public int realmGet$autoCreateAlbum() { return autoCreateAlbum; }
    public void realmSet$autoCreateAlbum(int autoCreateAlbum) { this.autoCreateAlbum = autoCreateAlbum; }
    public RealmList<String> realmGet$photoPaths() { return photoPaths; }
}
