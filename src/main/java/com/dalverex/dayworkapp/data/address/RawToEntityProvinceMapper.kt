/*
 * Maps a raw province to a ProvinceEntity. The lambda takes non-null types, so it runs only when
 * both the ID and the name are present.
 */
package com.dalverex.dayworkapp.data.address

import javax.inject.Inject
import app.address.ProvinceEntity

import com.dalverex.dayworkapp.core.safe.callIfNotNull2

import io.reactivex.functions.Function

class RawToEntityProvinceMapper @Inject constructor() : Function<ProvinceRaw, ProvinceEntity> {

    override fun apply(raw: ProvinceRaw): ProvinceEntity? {
        return callIfNotNull2(raw.provinceID, raw.name) { provinceID: Int, name: String ->
            ProvinceEntity(provinceID, name)
        }
    }
}
