/*
 * Immutable record of one resume's name, completion flag and order.
 */
package app.resume.education.factory

data class ResumeConclusionEntity(
    val resumeName: String,
    val isCompleted: Boolean,
    val order: Int
)
