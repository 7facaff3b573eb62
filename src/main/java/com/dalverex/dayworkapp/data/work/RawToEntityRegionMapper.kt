/*
 * Copies a raw Region's id, name and coordinates field for field into a RegionEntity, with no
 * conversion or checks.
 */
package com.dalverex.dayworkapp.data.work

import javax.inject.Inject
import app.region.RegionEntity
import io.reactivex.functions.Function

class RawToEntityRegionMapper @Inject constructor():
    Function<Region, RegionEntity> {

    override fun apply(raw: Region): RegionEntity {
        return RegionEntity(
            id = raw.regionID,
            name = raw.name,
            lat = raw.lat,
            lng = raw.lng
        )
    }
}
