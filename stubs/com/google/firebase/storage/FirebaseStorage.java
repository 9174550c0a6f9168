// Stand-in for com.google.firebase.storage.FirebaseStorage (Cloud Storage for Firebase client): a
// local file store under the temp directory; objects are addressed by path ("rooms/<id>").
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;
    final File root;

    private FirebaseStorage(File root) {
        this.root = root;
        root.mkdirs();
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            // The nanoTime suffix gives each process a new empty directory, so nothing stored by
            // an earlier run is found.
            instance = new FirebaseStorage(new File(System.getProperty("java.io.tmpdir"), "firebase-storage-" + System.nanoTime()));
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    // Accepts this store's download URLs (file://...), gs://bucket/path and
    // https://firebasestorage.googleapis.com/v0/b/<bucket>/o/<encoded path>?... addresses.
    public StorageReference getReferenceFromUrl(String fullUrl) {
        // Bucket names are ignored here, unlike the real client, which rejects a URL from a bucket
        // other than its own.
        Uri uri = Uri.parse(fullUrl);
        String path;
        if ("file".equals(uri.getScheme())) {
            String filePath = new File(uri.getPath()).getAbsolutePath();
            String rootPrefix = root.getAbsolutePath() + File.separator;
            if (!filePath.startsWith(rootPrefix)) {
                throw new IllegalArgumentException("Not a storage URL: " + fullUrl);
            }
            path = filePath.substring(rootPrefix.length());
        } else if ("gs".equals(uri.getScheme())) {
            path = uri.getPath() == null ? "" : uri.getPath().replaceFirst("^/", "");
        } else if (uri.getPath() != null && uri.getPath().contains("/o/")) {
            path = uri.getPath().substring(uri.getPath().indexOf("/o/") + 3);
        } else {
            throw new IllegalArgumentException("The storage Uri could not be parsed: " + fullUrl);
        }
        return new StorageReference(this, path);
    }
}
