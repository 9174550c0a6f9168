// Stand-in for com.google.firebase.firestore.DocumentSnapshot (Cloud Firestore): a read copy of one
// document's fields.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public String getString(String field) {
        return (String) DocumentMapper.getPath(data, field);
    }

    public Boolean getBoolean(String field) {
        return (Boolean) DocumentMapper.getPath(data, field);
    }

    public Timestamp getTimestamp(String field) {
        return (Timestamp) DocumentMapper.getPath(data, field);
    }

    <T> T toObject(Class<T> clazz) {
        // Package-private here, whereas in Firestore toObject is public and callers can use it on
        // any snapshot.
        return DocumentMapper.toObject(data, clazz);
    }
}
