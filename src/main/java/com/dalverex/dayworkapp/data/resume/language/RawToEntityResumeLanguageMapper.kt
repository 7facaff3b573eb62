/*
 * RxJava Function that flattens a LanguageContainerRaw into a LanguageEntity, keeping the
 * container's ID and name and taking the skill flags from its first record only.
 */
package com.dalverex.dayworkapp.data.resume.language

import javax.inject.Inject
import resume.language.LanguageEntity

import io.reactivex.functions.Function

class RawToEntityResumeLanguageMapper @Inject constructor() : Function<LanguageContainerRaw, LanguageEntity> {
    override fun apply(raw: LanguageContainerRaw): LanguageEntity {
        // Skills are taken from the first language entry, if any
        val firstLanguage: LanguageRaw? = raw.languageList?.getOrNull(0)
        // Each flag falls back to false when the list is null or empty; for example, rsLanguages =
        // [] gives false, false, false, false, and records after the first never affect the
        // result.
        val entity = LanguageEntity(
            raw.languageId,
            raw.name,
            firstLanguage?.listening ?: false,
            firstLanguage?.speaking ?: false,
            firstLanguage?.reading ?: false,
            firstLanguage?.writing ?: false
        )
        return entity
    }
}
