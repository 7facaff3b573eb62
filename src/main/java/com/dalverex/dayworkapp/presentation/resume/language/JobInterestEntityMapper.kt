/*
 * Turns a LanguageEntity into a LanguageItemViewEntity as an RxJava Function that can be used in
 * map, copying the id, name and four skill flags by position, so their order must match the
 * constructor.
 */
package com.dalverex.dayworkapp.presentation.resume.language

import javax.inject.Inject
import resume.language.LanguageEntity
import com.dalverex.dayworkapp.presentation.resume.section.language.item.LanguageItemViewEntity
import io.reactivex.functions.Function

class JobInterestEntityMapper @Inject constructor() : Function<LanguageEntity, LanguageItemViewEntity> {

    override fun apply(entity: LanguageEntity): LanguageItemViewEntity {
       return LanguageItemViewEntity(
           entity.languageId,
           entity.languageName,
           entity.isListening,
           entity.isSpeaking,
           entity.isReading,
           entity.isWriting
       )
    }
}
