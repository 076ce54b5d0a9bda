package com.p4b.sruwj.v6b.bean;

/**
 * A row of the year page: the year, its photo count and the cover path.
 */
public class TimeAlbum {
    public String year;
    public String count;
    public String cover;

    public TimeAlbum(String year, String count, String cover) {
        this.year = year;
        this.count = count;
        this.cover = cover;
    }
}
