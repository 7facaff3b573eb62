/*
 * Maps a SkillEntity to a SkillViewEntity by passing name, skillID and isSelected in that order,
 * usable as an RxJava Function.
 */
package com.dalverex.dayworkapp.presentation.resume.skill

import javax.inject.Inject
import com.dalverex.dayworkapp.presentation.resume.skills.item.SkillViewEntity
import resume.skills.SkillEntity
import io.reactivex.functions.Function

class SkillResumeMapper @Inject constructor() : Function<SkillEntity, SkillViewEntity> {
    override fun apply(item: SkillEntity): SkillViewEntity =
        SkillViewEntity(item.name, item.skillID, item.isSelected)
}
