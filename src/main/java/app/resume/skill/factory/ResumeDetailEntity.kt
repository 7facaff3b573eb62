/*
 * Detail value with a mutable name, flagged as file entry or text.
 */
package app.resume.skill.factory

data class ResumeDetailEntity(
    val detail: String?,
    var name: String?,
    val isFileUrl: Boolean
)
