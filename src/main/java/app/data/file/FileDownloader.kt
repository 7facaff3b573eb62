/*
 * Builds a single that resolves a storage reference from a URL, makes sure a cache subfolder
 * exists, and downloads into it. It completes with the local path or fails with the task's error.
 */
package app.data.file

import javax.inject.Inject
import android.content.Context
import com.google.firebase.storage.FirebaseStorage
import com.dalverex.dayworkapp.core.usecase.SingleUseCase
import io.reactivex.Single
import java.io.File

// Downloads a storage file into a cache subfolder named by the suffix and emits its local path.
class FileDownloader @Inject constructor(
    private val context: Context
) : SingleUseCase<FileDownloader.Input, String>() {
    override fun buildUseCase(param: Input): Single<out String> {
        // The reference is resolved when the use case is built, not on subscription, so a bad URL
        // fails here instead of through the emitter.
        val firebaseFileReference = FirebaseStorage.getInstance().getReferenceFromUrl(param.url)
        return Single.create<String> { emitter ->
            val targetFile = File(
                File(
                    context.cacheDir, param.suffix
                ).also { if (!it.exists()) it.mkdirs() }, param.fileName
            )
            firebaseFileReference.getFile(targetFile)
                .addOnSuccessListener { emitter.onSuccess(targetFile.path) }
                .addOnFailureListener(emitter::onError)
        }
    }

    data class Input(val fileName: String, val suffix: String, val url: String)
}
