/*
 * Converts an edited education item back into an EducationEntity for saving, pairing level id and
 * name into an EducationLevelEntity.
 */
package com.dalverex.dayworkapp.presentation.resume.education

import javax.inject.Inject
import com.dalverex.dayworkapp.core.safe.callIfNotNull2
import com.dalverex.dayworkapp.presentation.resume.education.item.EducationItemViewEntity
import io.reactivex.functions.Function
import resume.education.EducationEntity
import resume.education.EducationLevelEntity

class EducationViewToEntityMapper @Inject constructor() : Function<EducationItemViewEntity, EducationEntity?> {

    override fun apply(view: EducationItemViewEntity): EducationEntity? {
        // The entity is built only inside callIfNotNull2's lambda; the nullable result lets
        // EducationViewModel discard items via mapNotNull.
        return callIfNotNull2(view.educationLevelId, view.educationLevelName) { id, name ->
            EducationEntity(
                EducationLevelEntity(id, name),
                view.institutionName,
                view.majorName
            )
        }
    }
}
