/*
 * Turns a stored conclusion entry into an edit-mode row. It converts the entry's numeric order
 * into the page to open and copies the entry's name and completion flag.
 */
package com.dalverex.dayworkapp.presentation.resume.conclusion

import javax.inject.Inject
import app.resume.education.factory.ResumeConclusionEntity
import com.dalverex.dayworkapp.presentation.resume.conclusion.edit.CChildEditViewEntity as ConclusionChildEditEntity
import io.reactivex.functions.Function

class EntityToViewConclusionEditMapper @Inject constructor(private val entityToViewResumePageMapper: ResumePageTypeMapper) :
    Function<ResumeConclusionEntity, ConclusionChildEditEntity> {
  override fun apply(entity: ResumeConclusionEntity): ConclusionChildEditEntity {
    return ConclusionChildEditEntity(
        targetPage = entityToViewResumePageMapper.mapToResumePage(entity.order),
        resumePageName = entity.resumeName,
        isCompleted = entity.isCompleted)
  }
}
