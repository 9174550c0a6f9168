// Stand-in for com.google.firebase.firestore.Query (Cloud Firestore): filters over the in-memory
// store, evaluated when get() is called.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

public class Query {
    final FirebaseFirestore db;
    final String path;
    private final List<Predicate<Map<String, Object>>> filters;

    Query(FirebaseFirestore db, String path, List<Predicate<Map<String, Object>>> filters) {
        this.db = db;
        this.path = path;
        this.filters = filters;
    }

    private Query with(Predicate<Map<String, Object>> filter) {
        List<Predicate<Map<String, Object>>> all = new ArrayList<>(filters);
        all.add(filter);
        return new Query(db, path, all);
    }

    public Query whereEqualTo(String field, Object value) {
        Object wanted = DocumentMapper.toValue(value);
        return with(doc -> Objects.equals(DocumentMapper.normalize(DocumentMapper.getPath(doc, field)), DocumentMapper.normalize(wanted)));
    }

    public Query whereGreaterThan(String field, Object value) {
        Object bound = DocumentMapper.toValue(value);
        return with(doc -> {
            Integer c = compare(DocumentMapper.getPath(doc, field), bound);
            return c != null && c > 0;
        });
    }

    public Query whereLessThan(String field, Object value) {
        Object bound = DocumentMapper.toValue(value);
        return with(doc -> {
            Integer c = compare(DocumentMapper.getPath(doc, field), bound);
            return c != null && c < 0;
        });
    }

    // Values of different kinds never match a range filter (as in Firestore).
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Integer compare(Object a, Object b) {
        Object x = DocumentMapper.normalize(a);
        Object y = DocumentMapper.normalize(b);
        if (x == null || y == null || x.getClass() != y.getClass() || !(x instanceof Comparable)) {
            return null;
        }
        return ((Comparable) x).compareTo(y);
    }

    /**
     * Matches come back in the order the documents were stored, while Firestore returns a query
     * without orderBy sorted by document ID; the returned task is already complete, unlike the
     * asynchronous real get.
     */
    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        synchronized (db) {
            for (Map.Entry<String, Map<String, Object>> e : db.docs(path).entrySet()) {
                boolean ok = true;
                for (Predicate<Map<String, Object>> f : filters) {
                    if (!f.test(e.getValue())) {
                        ok = false;
                        break;
                    }
                }
                if (ok) {
                    result.add(new QueryDocumentSnapshot(e.getKey(), DocumentMapper.deepCopy(e.getValue())));
                }
            }
        }
        return Tasks.forResult(new QuerySnapshot(result));
    }
}
