// Stand-in for com.google.firebase.firestore.WriteBatch (Cloud Firestore): collects updates and
// applies them all on commit; a missing document fails the commit and nothing is written.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WriteBatch {
    private final List<Object[]> updates = new ArrayList<>();

    WriteBatch() {
    }

    public WriteBatch update(DocumentReference documentRef, String field, Object value) {
        updates.add(new Object[]{documentRef, field, DocumentMapper.toValue(value)});
        return this;
    }

    /**
     * Unlike Firestore, the batch stays usable after commit, and a missing document fails with
     * IllegalStateException rather than FirebaseFirestoreException NOT_FOUND.
     */
    public Task<Void> commit() {
        if (updates.isEmpty()) {
            return Tasks.forResult(null);
        }
        FirebaseFirestore db = ((DocumentReference) updates.get(0)[0]).db;
        synchronized (db) {
            for (Object[] u : updates) {
                DocumentReference ref = (DocumentReference) u[0];
                if (!db.docs(ref.collectionPath).containsKey(ref.id)) {
                    return Tasks.forException(new IllegalStateException("NOT_FOUND: " + ref.collectionPath + "/" + ref.id));
                }
            }
            for (Object[] u : updates) {
                DocumentReference ref = (DocumentReference) u[0];
                Map<String, Object> fields = db.docs(ref.collectionPath).get(ref.id);
                DocumentMapper.setPath(fields, (String) u[1], u[2]);
            }
        }
        return Tasks.forResult(null);
    }
}
