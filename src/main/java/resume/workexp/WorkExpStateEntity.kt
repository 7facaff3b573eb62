/*
 * Holds the noExperiences flag alongside the list of WorkExpEntity records.
 */
package resume.workexp

data class WorkExpStateEntity(val noExperiences: Boolean, val workExperiences: List<WorkExpEntity>) {
    override fun toString() = "WorkExpStateEntity(noExperiences=$noExperiences, workExperiences=$workExperiences)"
}
