// Stand-in for Firebase Storage: the bucket is a folder of the app's files, filesDir/storage/<path>.
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    /** The reference for a gs://bucket/path address; the bucket is the one folder of this stand-in. */
    public StorageReference getReferenceFromUrl(String fullUrl) {
        String address = fullUrl.replaceFirst("^gs://", "");
        int slash = address.indexOf('/');
        return new StorageReference(slash < 0 ? "" : address.substring(slash + 1));
    }
}
