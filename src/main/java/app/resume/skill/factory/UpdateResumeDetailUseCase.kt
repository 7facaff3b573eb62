/*
 * Saves edited resume details by first reducing the input to a text entry and a file entry, then
 * uploading the file entry when its detail is not a web URL and swapping in the returned link. The
 * pair flows through a Single, the upload transformer and then the repository update, and the
 * transformer relies on the file entry sitting at index 1.
 */
package app.resume.skill.factory

import javax.inject.Inject
import android.util.Patterns
import app.storage.paths.UploadPaths
import app.resume.ResumeRepository
import app.upload.UploadRepository
import com.dalverex.dayworkapp.core.usecase.CompletableUseCase
import com.dalverex.dayworkapp.domain.user.UserRepository
import io.reactivex.Single
import io.reactivex.SingleTransformer

class UpdateResumeDetailUseCase @Inject constructor(
    private val resumeRepository: ResumeRepository,
    private val userRepository: UserRepository,
    private val fileUploader: UploadRepository
) : CompletableUseCase<List<ResumeDetailEntity>>() {
    /**
     * Keeps only the first text entry and the first file entry, filling either gap with an empty
     * entry, so input [file a, text b, text c] becomes [text b, file a].
     */
    override fun buildUseCase(param: List<ResumeDetailEntity>) =
        param.asSequence().let { seq ->
            val skill = seq.firstOrNull { !it.isFileUrl } ?: ResumeDetailEntity(null, null, false)
            val link = seq.firstOrNull { it.isFileUrl } ?: ResumeDetailEntity(null, null, true)
            Single.just(listOf(skill, link))
        }
            .compose(buildDetailTransformer())
            .flatMapCompletable(resumeRepository::updateResumeDetail)

    // A file detail that is not a web URL is uploaded first and replaced by its uploaded link.
    private fun buildDetailTransformer(): SingleTransformer<List<ResumeDetailEntity>, List<ResumeDetailEntity>> =
        SingleTransformer { source ->
            source.flatMap { list ->
                val fileEntity = list[1]
                val detail = fileEntity.detail
                when{
                    // With no file detail there is nothing to upload, so the pair passes through
                    // unchanged.
                    detail == null -> Single.just(list)
                    // A detail that fails the web URL pattern is uploaded under a path built from
                    // the user ID; a missing name falls back to the fixed default file name.
                    !Patterns.WEB_URL.matcher(detail).matches() -> userRepository.getUserID()
                        .flatMap { userId ->
                            val uploadPath = UploadPaths.resumeFilePath (
                                userId = userId,
                                fileName = fileEntity.name ?:"Resume.nullExtension"
                            )
                            fileUploader.upload(detail, uploadPath)
                        }
                        .map(UploadedLinkExtractor)
                        .map(UploadedDetailMapper(list, fileEntity))
                    else -> Single.just(list)
                }
            }
        }
}
