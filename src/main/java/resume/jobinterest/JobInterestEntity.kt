/*
 * Describes one job interest by id and name, plus whether it is selected.
 */
package resume.jobinterest

data class JobInterestEntity(
    val jobInterestId: Int,
    val jobInterestName: String,
    val isSelected: Boolean
)
