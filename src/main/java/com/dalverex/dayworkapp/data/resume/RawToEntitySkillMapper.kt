/*
 * Maps a raw skill to a SkillEntity, copying name, id and selection flag unchanged.
 */
package com.dalverex.dayworkapp.data.resume

import javax.inject.Inject
import resume.skills.SkillEntity

import io.reactivex.functions.Function

class RawToEntitySkillMapper @Inject constructor() : Function<SkillRaw, SkillEntity> {

    override fun apply(raw: SkillRaw): SkillEntity {

        return SkillEntity(
            name = raw.name,
            skillID = raw.skillID,
            isSelected = raw.isSelected

        )

    }
}
