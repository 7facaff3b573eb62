/*
 * Immutable district record with a selection flag; toString matches data-class format.
 */
package resume.province

data class DistrictResumeEntity(val id: Int, val name: String, val isSelected: Boolean) {
    override fun toString() = "DistrictResumeEntity(id=$id, name=$name, isSelected=$isSelected)"
}
