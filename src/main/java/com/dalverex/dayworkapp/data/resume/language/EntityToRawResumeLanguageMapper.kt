/*
 * RxJava Function mapping a LanguageEntity to a LanguageRaw by copying its language ID and four
 * skill flags.
 */
package com.dalverex.dayworkapp.data.resume.language

import javax.inject.Inject
import resume.language.LanguageEntity

import io.reactivex.functions.Function

class EntityToRawResumeLanguageMapper @Inject constructor() : Function<LanguageEntity, LanguageRaw> {
    override fun apply(entity: LanguageEntity): LanguageRaw {
        // The nested language name is set to null, so only the ID and flags carry over.
        val raw = LanguageRaw(
            entity.languageId,
            entity.isListening,
            entity.isSpeaking,
            entity.isReading,
            entity.isWriting,
            null
        )
        return raw
    }
}
