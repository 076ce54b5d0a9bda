/*
 * Describes one media file as a Realm object whose stored fields are read and written through one
 * realmGet$/realmSet$ pair each; type and isSelect have none. The date is kept both as the number
 * fileTime and as text pieces (fileTimeStr, year, month, day, week), so queries can match on
 * strings as well as sort by time. equals and hashCode key on filePath, so copies of the same file
 * loaded from different places compare equal in sets and lists.
 */
package com.p4b.sruwj.v6b.bean;

import io.realm.RealmObject;

import java.util.Objects;

/**
 * One media file from the media store, or one in the secret space (isSecret, moved from
 * originalPath). type and isSelect only serve the photo list: type "title" marks a day header.
 */
public class PhotoInfo extends RealmObject {
    public String fileId;
    public String filePath;
    public String originalPath;
    public String fileName;
    public String fileDes;
    public long fileTime;
    public String fileType;
    /**
     * DayFragment matches this against DateRealmBean.dateTimeStr to collect one day's photos, so
     * both must be written in the same format.
     */
    public String fileTimeStr;
    public String year;
    public String month;
    public String day;
    public String week;
    public String parentDirectory;
    public long fileSize;
    public int width;
    public int height;
    /**
     * DayFragment leaves out every row with isSecret or isHide set, both when counting a day and
     * when picking its cover.
     */
    public boolean isSecret;
    public boolean isHide;

    public String type;
    public boolean isSelect;

    public String realmGet$fileId() { return fileId; }
    public void realmSet$fileId(String fileId) { this.fileId = fileId; }
    public String realmGet$filePath() { return filePath; }
    public void realmSet$filePath(String filePath) { this.filePath = filePath; }
    public String realmGet$originalPath() { return originalPath; }
    public void realmSet$originalPath(String originalPath) { this.originalPath = originalPath; }
    public String realmGet$fileName() { return fileName; }
    public void realmSet$fileName(String fileName) { this.fileName = fileName; }
    public String realmGet$fileDes() { return fileDes; }
    public void realmSet$fileDes(String fileDes) { this.fileDes = fileDes; }
    public long realmGet$fileTime() { return fileTime; }
    public void realmSet$fileTime(long fileTime) { this.fileTime = fileTime; }
    public String realmGet$fileType() { return fileType; }
    public void realmSet$fileType(String fileType) { this.fileType = fileType; }
    public String realmGet$fileTimeStr() { return fileTimeStr; }
    public void realmSet$fileTimeStr(String fileTimeStr) { this.fileTimeStr = fileTimeStr; }
    public String realmGet$year() { return year; }
    public void realmSet$year(String year) { this.year = year; }
    public String realmGet$month() { return month; }
    public void realmSet$month(String month) { this.month = month; }
    public String realmGet$day() { return day; }
    public void realmSet$day(String day) { this.day = day; }
    public String realmGet$week() { return week; }
    public void realmSet$week(String week) { this.week = week; }
    public String realmGet$parentDirectory() { return parentDirectory; }
    public void realmSet$parentDirectory(String parentDirectory) { this.parentDirectory = parentDirectory; }
    public long realmGet$fileSize() { return fileSize; }
    public void realmSet$fileSize(long fileSize) { this.fileSize = fileSize; }
    public int realmGet$width() { return width; }
    public void realmSet$width(int width) { this.width = width; }
    public int realmGet$height() { return height; }
    public void realmSet$height(int height) { this.height = height; }
    public boolean realmGet$isSecret() { return isSecret; }
    public void realmSet$isSecret(boolean isSecret) { this.isSecret = isSecret; }
    public boolean realmGet$isHide() { return isHide; }
    public void realmSet$isHide(boolean isHide) { this.isHide = isHide; }

    /**
     * A stored copy, a copy restored from JSON and the row itself stand for the same file, so the
     * selection lists find each other's entries. Headers (no path) are equal only to themselves.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PhotoInfo) || filePath == null) return false;
        // The paths must match, and so must type, where null matches null. Two rows with filePath
        // "/a.jpg" and no type are equal, but a row with the same path and type "title" is not
        // equal to them.
        return filePath.equals(((PhotoInfo) o).filePath) && Objects.equals(type, ((PhotoInfo) o).type);
    }

    @Override
    public int hashCode() {
        // Matches equals: equal rows share a non-null path and so a hash. A row with no path is
        // equal only to itself, so its identity hash is used.
        return filePath == null ? System.identityHashCode(this) : filePath.hashCode();
    }
}
