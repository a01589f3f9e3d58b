// Stand-in for Firebase Realtime Database, which no registry here serves: one in-memory tree of
// paths for the whole process.
package com.google.firebase.database;

import java.util.concurrent.ConcurrentSkipListMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    final ConcurrentSkipListMap<String, Object> values = new ConcurrentSkipListMap<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
