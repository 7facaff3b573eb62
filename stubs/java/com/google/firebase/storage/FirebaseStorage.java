// Stand-in for com.google.firebase.storage.FirebaseStorage (firebase-storage): files live in a temporary folder
// (standInRoot()), one file per reference path. A path missing there is looked up on the class path under
// "stand-in/storage/<path>" (the server stand-in's data folder), so test data can hold stored files.
package com.google.firebase.storage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FirebaseStorage {
    public static final String BUCKET = "daywork-stand-in.appspot.com";

    private static FirebaseStorage instance;
    private static File root;

    private FirebaseStorage() {}

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    public StorageReference getReference(String location) {
        return getReference().child(location);
    }

    /**
     * Accepts gs://bucket/path, https://firebasestorage.googleapis.com/v0/b/bucket/o/path, the download URLs
     * this stand-in gives out (…/stand-in/storage/path on the server stand-in, file:// under standInRoot()).
     */
    public StorageReference getReferenceFromUrl(String fullUrl) {
        // The bucket named in the URL is ignored, so a URL for another bucket gives a reference
        // into this one. The real FirebaseStorage rejects a bucket that differs from its own.
        String path = StorageReference.pathFromUrl(fullUrl);
        if (path == null) {
            throw new IllegalArgumentException("The storage Uri could not be parsed: " + fullUrl);
        }
        return getReference(path);
    }

    // ---- stand-in controls (not SDK API) ----

    /** The folder holding the stored files. */
    public static synchronized File standInRoot() {
        if (root == null) {
            try {
                root = Files.createTempDirectory("firebase-storage-stand-in").toFile();
            } catch (IOException e) {
                throw new IllegalStateException("cannot create the Storage stand-in folder", e);
            }
            root.deleteOnExit();
        }
        return root;
    }

    /** Deletes every stored file. */
    public static synchronized void standInReset() {
        if (root != null) deleteContents(root);
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) deleteContents(f);
            f.delete();
        }
    }
}
