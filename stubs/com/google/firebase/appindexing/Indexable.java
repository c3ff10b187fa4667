package com.google.firebase.appindexing;

/** Stand-in for a Firebase App Indexing entry: a plain value holding a name and a URL. */
public final class Indexable {

    private final String name;
    private final String url;

    private Indexable(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public static final class Builder {

        private String name;
        private String url;

        public Builder() {
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Indexable build() {
            return new Indexable(name, url);
        }
    }
}
