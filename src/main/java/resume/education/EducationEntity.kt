/*
 * Pairs a required education level with nullable institution and major names.
 */
package resume.education

data class EducationEntity(
    val educationLevel: EducationLevelEntity,
    val institutionName: String?,
    val majorName: String?
)
