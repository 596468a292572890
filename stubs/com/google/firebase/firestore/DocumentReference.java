// Stand-in for Firebase Firestore, which no registry serves: a document of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * A document, found by its path.
 */
public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /**
     * Stores data as this document, replacing whatever was stored under its path.
     *
     * @return a task that has succeeded
     */
    public Task<Void> set(Object data) {
        firestore.documents.put(path, data);
        return Tasks.forResult(null);
    }
}
