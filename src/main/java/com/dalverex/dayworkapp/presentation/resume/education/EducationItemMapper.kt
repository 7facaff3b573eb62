/*
 * Maps a domain EducationEntity to a row view entity, flattening its nested education level into
 * id and name next to institution and major; as an RxJava Function it can be passed to map.
 */
package com.dalverex.dayworkapp.presentation.resume.education

import javax.inject.Inject
import io.reactivex.functions.Function
import com.dalverex.dayworkapp.presentation.resume.education.item.EducationItemViewEntity
import resume.education.EducationEntity

class EducationItemMapper @Inject constructor() : Function<EducationEntity, EducationItemViewEntity> {
  override fun apply(entity: EducationEntity): EducationItemViewEntity {
    return EducationItemViewEntity(
      entity.educationLevel.educationLevelId,
      entity.educationLevel.educationLevelName,
      entity.institutionName,
      entity.majorName
    )
  }
}
