/*
 * Turns the finished download-URL task into exactly one Result emission: a successful task with a
 * non-null Uri gives its string, and anything else gives a failure holding
 * ApiException2.NoConnectionException. Both branches call onSuccess, so this listener never errors
 * the Single.
 */
package app.upload

import android.net.Uri
import app.network.error.ApiException2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.SingleEmitter

internal class UploadCompleteListener(
    private val emitter: SingleEmitter<Result<UploadRepository.UploadResult>>
) : OnCompleteListener<Uri> {

    override fun onComplete(downloadTask: Task<Uri>) {
        if (downloadTask.isSuccessful && downloadTask.result != null) {
            emitter.onSuccess(
                Result.success(
                    UploadRepository.UploadResult(
                        downloadTask.result.toString()
                    )
                )
            )
        } else {
            emitter.onSuccess(
                Result.failure(
                    ApiException2.NoConnectionException
                )
            )
        }
    }
}
