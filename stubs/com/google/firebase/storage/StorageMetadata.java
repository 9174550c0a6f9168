// Stand-in for com.google.firebase.storage.StorageMetadata (Cloud Storage for Firebase): name and
// content type of a stored object.
package com.google.firebase.storage;

public class StorageMetadata {
    private final String name;
    private final String contentType;

    StorageMetadata(String name, String contentType) {
        this.name = name;
        this.contentType = contentType;
    }

    public String getName() {
        return name;
    }

    public String getContentType() {
        return contentType;
    }
}
