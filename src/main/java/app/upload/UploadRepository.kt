/*
 * Contract for uploading a source to a destination path, yielding a downloadable link wrapped in a
 * Result.
 */
package app.upload

import io.reactivex.Single

interface UploadRepository {

    fun upload(
        src: String,
        des: String,
        listener: ((Float) -> Unit)? = null
    ): Single<Result<UploadResult>>

    data class UploadResult(val downloadableLink: String)

}
