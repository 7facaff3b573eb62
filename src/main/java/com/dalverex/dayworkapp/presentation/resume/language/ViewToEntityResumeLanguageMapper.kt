/*
 * Converts an edited language row back into a LanguageEntity, copying the id, the name and the
 * four skill flags.
 */
package com.dalverex.dayworkapp.presentation.resume.language

import javax.inject.Inject
import resume.language.LanguageEntity
import com.dalverex.dayworkapp.presentation.resume.section.language.item.LanguageItemViewEntity
import io.reactivex.functions.Function

class ViewToEntityResumeLanguageMapper @Inject constructor() : Function<LanguageItemViewEntity, LanguageEntity> {
    override fun apply(view: LanguageItemViewEntity): LanguageEntity? {
        // Returns null when the row has no language id; updateResumeLanguages discards such
        // results with mapNotNull.
        return view.languageId?.let {
            LanguageEntity(
                languageId = it,
                languageName = view.languageName,
                isListening = view.listening,
                isSpeaking = view.speaking,
                isReading = view.reading,
                isWriting = view.writing
            )
        }
    }
}
