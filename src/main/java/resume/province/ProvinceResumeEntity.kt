/*
 * Immutable province record with id, name and its nested districts.
 */
package resume.province

data class ProvinceResumeEntity(val id: Int, val name: String, val districts: List<DistrictResumeEntity>) {
    override fun toString() = "ProvinceResumeEntity(id=$id, name=$name, districts=$districts)"
}
