// Stand-in for Firebase Realtime Database (not served here): one in-memory JSON tree per process.
// Values written with DatabaseReference.setValue (the start command and tests set the "server"
// node {isRunning, baseUrl} this way) reach every listener on that path or above and below it.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Key segments are not checked for the characters Firebase forbids, such as '.', '#', '$', '[' and
 * ']'.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    final JsonObject root = new JsonObject();
    final List<DatabaseReference.Registration> registrations = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    synchronized JsonElement read(String path) {
        JsonElement node = root;
        for (String segment : segments(path)) {
            if (!node.isJsonObject() || !node.getAsJsonObject().has(segment)) {
                return JsonNull.INSTANCE;
            }
            node = node.getAsJsonObject().get(segment);
        }
        return node.deepCopy();
    }

    void write(String path, JsonElement value) {
        List<DatabaseReference.Registration> affected = new ArrayList<>();
        synchronized (this) {
            String[] segments = segments(path);
            JsonObject parent = root;
            for (int i = 0; i < segments.length - 1; i++) {
                JsonElement next = parent.get(segments[i]);
                if (next == null || !next.isJsonObject()) {
                    next = new JsonObject();
                    parent.add(segments[i], next);
                }
                parent = next.getAsJsonObject();
            }
            String last = segments[segments.length - 1];
            // Emptied parent objects stay and read back as {}; Firebase keeps no empty nodes, so
            // it would give null there.
            if (value.isJsonNull()) {
                parent.remove(last);
            } else {
                parent.add(last, value);
            }
            for (DatabaseReference.Registration registration : registrations) {
                if (related(registration.path, path)) {
                    affected.add(registration);
                }
            }
        }
        for (DatabaseReference.Registration registration : affected) {
            deliver(registration);
        }
    }

    void deliver(DatabaseReference.Registration registration) {
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                if (!registrations.contains(registration)) {
                    return;
                }
            }
            registration.listener.onDataChange(new DataSnapshot(read(registration.path)));
        });
    }

    private static boolean related(String a, String b) {
        return a.isEmpty() || b.isEmpty() || a.equals(b) || a.startsWith(b + "/") || b.startsWith(a + "/");
    }

    static String[] segments(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }
}
