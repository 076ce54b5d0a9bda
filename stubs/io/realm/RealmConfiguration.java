// Stand-in for Realm's RealmConfiguration (an in-memory store for the JVM host), written from its callers.
// Names the file a store belongs to; the file itself is never written.
package io.realm;

import java.io.File;

public class RealmConfiguration {

    private final File file;

    private RealmConfiguration(File file) {
        this.file = file;
    }

    public String getPath() {
        return file.getAbsolutePath();
    }

    public static class Builder {

        private String name;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(Realm.context.getFilesDir(), name));
        }
    }
}
