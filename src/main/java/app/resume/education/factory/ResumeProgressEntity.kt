/*
 * Immutable record pairing a progress percentage with its description text.
 */
package app.resume.education.factory

data class ResumeProgressEntity(
    val percentage: Int,
    val description: String
)
