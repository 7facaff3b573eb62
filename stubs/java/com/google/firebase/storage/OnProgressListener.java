// Stand-in for com.google.firebase.storage.OnProgressListener (firebase-storage): hears a transfer's progress.
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
