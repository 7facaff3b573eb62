// Stand-in for com.google.firebase.storage.UploadTask (firebase-storage): an upload into the Storage stand-in's folder.
package com.google.firebase.storage;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    UploadTask(TaskSnapshot result, Exception failure) {
        super(result, failure, result);
    }

    public static class TaskSnapshot {
        private final StorageReference reference;
        private final long bytes;

        TaskSnapshot(StorageReference reference, long bytes) {
            this.reference = reference;
            this.bytes = bytes;
        }

        public long getBytesTransferred() {
            return bytes;
        }

        /**
         * Always the same as getBytesTransferred in this stub; in the real snapshot the two match
         * only once the upload has finished.
         */
        public long getTotalByteCount() {
            return bytes;
        }

        public StorageReference getStorage() {
            return reference;
        }
    }
}
