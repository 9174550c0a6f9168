// Stand-in for Firebase Realtime Database (not served here): the error a cancelled listener gets.
// The in-memory tree has no access rules, so it never cancels a listener.
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
