/*
 * Mutable work-experience record whose four fields may each be null; empty() returns a new
 * instance with every field set to null.
 */
package resume.workexp

data class WorkExpEntity(var positionName: String?, var companyName: String?, var workDescription: String?, var duration: Duration?) {
    companion object {
        fun empty() = WorkExpEntity(null, null, null, null)
    }

    override fun toString() = "WorkExpEntity(positionName=$positionName, companyName=$companyName, workDescription=$workDescription, duration=$duration)"
}
