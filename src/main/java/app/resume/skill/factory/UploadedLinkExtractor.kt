/*
 * Unwraps an upload result into its downloadable link; a failed Result makes getOrThrow throw,
 * which turns into an error of the surrounding Single.
 */
package app.resume.skill.factory

import app.upload.UploadRepository
import io.reactivex.functions.Function

internal object UploadedLinkExtractor : Function<Result<UploadRepository.UploadResult>, String> {
    override fun apply(result: Result<UploadRepository.UploadResult>): String =
        extractLink(result.getOrThrow())

    private fun extractLink(result: UploadRepository.UploadResult): String =
        result.downloadableLink
}
