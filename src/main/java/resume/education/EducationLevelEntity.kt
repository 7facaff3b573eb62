/*
 * Describes one education level by numeric id and display name.
 */
package resume.education

data class EducationLevelEntity(
    val educationLevelId: Int,
    val educationLevelName: String
)
