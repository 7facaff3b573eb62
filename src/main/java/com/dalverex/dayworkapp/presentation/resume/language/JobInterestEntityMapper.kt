package com.dalverex.dayworkapp.presentation.resume.language

import resume.language.LanguageEntity
import com.dalverex.dayworkapp.presentation.resume.section.language.item.LanguageItemViewEntity
import io.reactivex.functions.Function

class JobInterestEntityMapper : Function<LanguageEntity, LanguageItemViewEntity> {

    override fun apply(entity: LanguageEntity): LanguageItemViewEntity {
       // Arguments are positional, so their order must follow the LanguageItemViewEntity
       // constructor.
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
