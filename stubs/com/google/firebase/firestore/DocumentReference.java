// Stand-in for com.google.firebase.firestore.DocumentReference (Cloud Firestore): one document of
// the in-memory store; writes happen at once and the returned task is complete.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {
    final FirebaseFirestore db;
    final String collectionPath;
    final String id;

    DocumentReference(FirebaseFirestore db, String collectionPath, String id) {
        this.db = db;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(db, this.collectionPath + "/" + id + "/" + collectionPath);
    }

    public Task<Void> set(Object data) {
        Map<String, Object> fields = DocumentMapper.toMap(data);
        synchronized (db) {
            db.docs(collectionPath).put(id, fields);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        synchronized (db) {
            Map<String, Object> fields = db.docs(collectionPath).get(id);
            if (fields == null) {
                // Firestore fails with a FirebaseFirestoreException of code NOT_FOUND, not
                // IllegalStateException as here.
                return Tasks.forException(new IllegalStateException("NOT_FOUND: No document to update: " + collectionPath + "/" + id));
            }
            DocumentMapper.setPath(fields, field, DocumentMapper.toValue(value));
            // A trailing unpaired field is ignored; Firestore throws IllegalArgumentException.
            for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
                DocumentMapper.setPath(fields, (String) moreFieldsAndValues[i], DocumentMapper.toValue(moreFieldsAndValues[i + 1]));
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        synchronized (db) {
            db.docs(collectionPath).remove(id);
        }
        return Tasks.forResult(null);
    }
}
