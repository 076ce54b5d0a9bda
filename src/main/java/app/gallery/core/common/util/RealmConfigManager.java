package app.gallery.core.common.util;

import io.realm.RealmConfiguration;

/**
 * The app's five Realm stores, one configuration each. PhotoInfo lives in the photo store,
 * DateRealmBean in date, AlbumCategory in category and PersonalAlbum in album. Built on the first
 * getInstance, so Realm.init must have run before.
 */
public class RealmConfigManager {

    private static RealmConfigManager instance;

    private final RealmConfiguration photoConfig;
    private final RealmConfiguration dateConfig;
    private final RealmConfiguration categoryConfig;
    private final RealmConfiguration extraConfig;
    private final RealmConfiguration albumConfig;

    private RealmConfigManager() {
        photoConfig = new RealmConfiguration.Builder().name("photo.realm").build();
        dateConfig = new RealmConfiguration.Builder().name("date.realm").build();
        categoryConfig = new RealmConfiguration.Builder().name("category.realm").build();
        extraConfig = new RealmConfiguration.Builder().name("extra.realm").build();
        albumConfig = new RealmConfiguration.Builder().name("album.realm").build();
    }

    public static synchronized RealmConfigManager getInstance() {
        if (instance == null) {
            instance = new RealmConfigManager();
        }
        return instance;
    }

    public RealmConfiguration getPhotoConfig() {
        return photoConfig;
    }

    public RealmConfiguration getDateConfig() {
        return dateConfig;
    }

    public RealmConfiguration getCategoryConfig() {
        return categoryConfig;
    }

    public RealmConfiguration getExtraConfig() {
        return extraConfig;
    }

    public RealmConfiguration getAlbumConfig() {
        return albumConfig;
    }
}
