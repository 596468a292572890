// Stand-in for Firebase Firestore, which no registry serves: a small in-memory store. Documents
// set through collection(..).document(..).set(..) are kept for the life of the process.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

/**
 * The document database: holds collections of documents, each under its path.
 */
public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** The documents set so far, by path ("collection/document"). */
    final Map<String, Object> documents = new HashMap<>();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    /**
     * @param collectionPath name of the collection
     * @return the collection under collectionPath
     */
    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}
