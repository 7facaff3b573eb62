/*
 * Maps a domain education level to the id-and-name view entity that the level selection list
 * takes, usable as an RxJava Function in map.
 */
package com.dalverex.dayworkapp.presentation.resume.education

import javax.inject.Inject
import io.reactivex.functions.Function
import com.dalverex.dayworkapp.presentation.resume.education.selection.EducationLevelViewEntity
import resume.education.EducationLevelEntity

class EducationLevelMapper @Inject constructor() : Function<EducationLevelEntity, EducationLevelViewEntity> {
  override fun apply(entity: EducationLevelEntity): EducationLevelViewEntity {
    return EducationLevelViewEntity(
      entity.educationLevelId,
      entity.educationLevelName
    )
  }

}
