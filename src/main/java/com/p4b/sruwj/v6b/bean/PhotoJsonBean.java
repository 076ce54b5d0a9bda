package com.p4b.sruwj.v6b.bean;

import java.io.Serializable;

/**
 * Tells DetailActivity which list was tapped: all visible photos, or one folder's when isFolder.
 */
public class PhotoJsonBean implements Serializable {
    public String category;
    public boolean isFolder;
    public String folder;

    public PhotoJsonBean(String category, boolean isFolder, String folder) {
        this.category = category;
        this.isFolder = isFolder;
        this.folder = folder;
    }
}
