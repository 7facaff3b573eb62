/*
 * Converts one raw resume language entry to a LanguageEntity, copying its four skill flags and
 * naming the language in the app language.
 */
package com.dalverex.dayworkapp.data.resume.preview

import javax.inject.Inject
import app.account.usecase.LanguageProvider

import resume.language.LanguageEntity

import io.reactivex.functions.Function

class RawToEntityResumePreviewLanguageMapper @Inject constructor(
    private val languageProvider: LanguageProvider
) : Function<RsLanguageRaw, LanguageEntity> {

    override fun apply(raw: RsLanguageRaw): LanguageEntity {
        return LanguageEntity(
            languageId = raw.languageID,
            languageName = if (languageProvider.getAppLanguage() == "th") {
                raw.language.nameTH
            } else {
                raw.language.nameEN
            },
            isListening = raw.listening,
            isSpeaking = raw.speaking,
            isReading = raw.reading,
            isWriting = raw.writing
        )
    }
}
