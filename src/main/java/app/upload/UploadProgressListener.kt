/*
 * Converts each upload snapshot into a percentage, logs it with the destination path, and forwards
 * it to the caller's callback.
 */
package app.upload

import com.google.firebase.storage.OnProgressListener
import com.google.firebase.storage.UploadTask
import timber.log.Timber

internal class UploadProgressListener(
    private val desPath: String,
    private val listener: (Float) -> Unit
) : OnProgressListener<UploadTask.TaskSnapshot> {
    override fun onProgress(snapshot: UploadTask.TaskSnapshot) {
        val transferred = snapshot.bytesTransferred
        val total = snapshot.totalByteCount

        // A total of zero or less reports 0 and avoids the division; for example, 512 of 2048
        // bytes gives 25.
        val progress = if (snapshot.totalByteCount <= 0) {
            Timber.d("Uploading to $desPath -> $transferred/$total")
            0F
        } else {
            (transferred.toFloat() / total.toFloat() * 100F)
                .also {
                    Timber.d("Uploading to $desPath -> $transferred/$total ($it%)")
                }
        }

        listener(progress)
    }
}
