// Stand-in for a Firebase Realtime Database reference: a path into FirebaseDatabase's in-memory
// tree, where each value is kept under its full path.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path + "/" + name);
    }

    /** The value kept at this very path, or null. */
    public Task<Object> get() {
        return Tasks.forResult(database.values.get(path));
    }

    public Task<Void> setValue(Object value) {
        removeValue();
        database.values.put(path, value);
        return Tasks.forResult(null);
    }

    /** Removes this node and every node below it. */
    public Task<Void> removeValue() {
        database.values.remove(path);
        database.values.subMap(path + "/", path + "/\uffff").clear();
        return Tasks.forResult(null);
    }
}
