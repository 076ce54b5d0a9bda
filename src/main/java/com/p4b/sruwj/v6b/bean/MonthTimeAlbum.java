package com.p4b.sruwj.v6b.bean;

/**
 * A row of the month page: a year header (type "title", title is the year) or a month
 * ("body", title is the month) with its photo count and cover path.
 */
public class MonthTimeAlbum {
    public String type;
    public String title;
    public String count;
    public String cover;

    public MonthTimeAlbum(String title, String type) {
        this.title = title;
        this.type = type;
    }

    public MonthTimeAlbum(String type, String title, String count, String cover) {
        this.type = type;
        this.title = title;
        this.count = count;
        this.cover = cover;
    }
}
