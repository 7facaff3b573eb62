/*
 * Uploads a local file or a web resource to Firebase Storage and resolves the stored object's
 * download URL. upload adjusts the destination for the build flavor, builds the upload task inside
 * Single.create, optionally attaches a progress listener, then chains a download-URL request whose
 * completion UploadCompleteListener turns into the emitted Result. Errors pass through
 * mapSingleNetworkErrors, and the work is subscribed on the io scheduler.
 */
package app.upload

import javax.inject.Inject
import android.util.Patterns
import androidx.core.net.toUri
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.UploadTask
import com.dalverex.dayworkapp.BuildConfig
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.data.mapSingleNetworkErrors
import io.reactivex.Single
import java.net.URL

class FirebaseUploadRepository @Inject constructor(
    private val schedulerProvider: SchedulerProvider
) : UploadRepository {

    override fun upload(
        srcPath: String,
        desPath: String,
        listener: ((Float) -> Unit)?
    ): Single<Result<UploadRepository.UploadResult>> {
        // Computed once, so the upload, the progress log and the URL lookup all use the same path.
        val desPathByFlavor = getFlavorPath(desPath)

        return Single
            .create<Result<UploadRepository.UploadResult>> { emitter ->
                val storage = FirebaseStorage.getInstance()
                val uploadTask = createUploadTask(storage, desPathByFlavor, srcPath)

                listener?.let {
                    setProgressListener(uploadTask, desPathByFlavor, it)
                }

                // The download-URL request is chained after the upload task and reads the
                // reference at the same flavored path.
                uploadTask.continueWithTask {
                    storage.getReference(desPathByFlavor).downloadUrl
                }.addOnCompleteListener(UploadCompleteListener(emitter))
            }
            .compose(mapSingleNetworkErrors<Result<UploadRepository.UploadResult>>())
            .subscribeOn(schedulerProvider.io())
    }

    private fun setProgressListener(
        uploadTask: UploadTask,
        desPath: String,
        listener: (Float) -> Unit
    ) {
        uploadTask.addOnProgressListener(UploadProgressListener(desPath, listener))
    }

    private fun getFlavorPath(des: String): String {
        // For example, on the "uat" flavor "a/b.jpg" becomes "uat/a/b.jpg", while every other
        // flavor keeps the path as given.
        val des = if (BuildConfig.FLAVOR == "uat") {
            "uat/$des"
        } else {
            des
        }
        return des
    }

    private fun createUploadTask(
        storage: FirebaseStorage,
        desPath: String,
        srcPath: String
    ): UploadTask {
        val uploadTask: UploadTask

        // Strings that match the web-URL pattern are streamed from the network, and this opening
        // happens on the io scheduler because it runs inside create; anything else is parsed as a
        // Uri and uploaded as a file.
        if (Patterns.WEB_URL.matcher(srcPath).matches()) {
            uploadTask = storage
                .getReference(desPath)
                .putStream(URL(srcPath).openStream())
        } else {
            uploadTask = storage
                .getReference(desPath)
                .putFile(srcPath.toUri())
        }
        return uploadTask
    }
}
