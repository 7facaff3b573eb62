/*
 * Contract the address use cases call: every method returns a one-shot Rx Single, and the district
 * and sub-district lookups take the parent area's int id.
 */
package app.address

import io.reactivex.Single

/**
 * Thai addresses: free-text search and the province / district / sub-district lists.
 */
interface AddressRepository {
    fun searchAddress(query: String): Single<List<AddressEntity>>
    fun getProvinces(): Single<List<ProvinceEntity>>
    fun getDistrictsByProvinceID(provinceId: Int): Single<List<DistrictEntity>>
    fun getSubDistrictsByDistrictID(districtId: Int): Single<List<SubDistrictEntity>>
}
