// Stand-in for Firebase Firestore, which no registry serves: a collection of the in-memory store.
package com.google.firebase.firestore;

/**
 * A collection of documents.
 */
public class CollectionReference {

    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /**
     * @param documentPath id of the document in this collection
     * @return the document with that id
     */
    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path + "/" + documentPath);
    }
}
