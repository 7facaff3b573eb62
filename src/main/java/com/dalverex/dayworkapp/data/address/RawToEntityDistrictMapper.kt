/*
 * Maps a raw district to a DistrictEntity. The lambda takes non-null types, so it runs only when
 * both the ID and the name are present.
 */
package com.dalverex.dayworkapp.data.address

import javax.inject.Inject
import app.address.DistrictEntity

import com.dalverex.dayworkapp.core.safe.callIfNotNull2

import io.reactivex.functions.Function

class RawToEntityDistrictMapper @Inject constructor() : Function<DistrictRaw, DistrictEntity> {

    override fun apply(raw: DistrictRaw): DistrictEntity? {
        return callIfNotNull2(raw.districtID, raw.name) { districtID: Int, name: String ->
            DistrictEntity(districtID, name)
        }
    }
}
