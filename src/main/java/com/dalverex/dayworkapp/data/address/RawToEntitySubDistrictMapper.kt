/*
 * Converts a SubDistrictRaw into a SubDistrictEntity as an RxJava Function, so it can be used in
 * stream map calls.
 */
package com.dalverex.dayworkapp.data.address

import javax.inject.Inject
import app.address.SubDistrictEntity
import com.dalverex.dayworkapp.core.safe.callIfNotNull2
import io.reactivex.functions.Function

class RawToEntitySubDistrictMapper @Inject constructor() : Function<SubDistrictRaw, SubDistrictEntity> {
    /**
     * The ID and name go to callIfNotNull2, whose block builds the entity, and the result type
     * allows null.
     */
    override fun apply(raw: SubDistrictRaw): SubDistrictEntity? =
        callIfNotNull2(raw.subDistrictID, raw.name) { id, name ->
            SubDistrictEntity(id, name)
        }
}
