/*
 * Rebuilds the two-item list after an upload: index 0 is kept and the file entry is copied with
 * the uploaded link.
 */
package app.resume.skill.factory

import io.reactivex.functions.Function

internal class UploadedDetailMapper
    (
    private val details: List<ResumeDetailEntity>,
    private val fileEntity: ResumeDetailEntity
) : Function<String, List<ResumeDetailEntity>> {
    override fun apply(uploadedLink: String): List<ResumeDetailEntity> {
        val skill = details[0]
        return listOf(skill, fileEntity.copy(detail = uploadedLink))
    }
}
