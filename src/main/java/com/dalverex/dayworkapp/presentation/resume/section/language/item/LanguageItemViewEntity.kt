/*
 * Holds one language entry of a resume with four skill flags. languageId may be null. The flags
 * are mutable so the row's checkboxes can update them in place.
 */
package com.dalverex.dayworkapp.presentation.resume.section.language.item

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

data class LanguageItemViewEntity constructor(
    var languageId: Int?,
    val languageName: String,
    var listening: Boolean,
    var speaking: Boolean,
    var reading: Boolean,
    var writing: Boolean
) : LayoutProvider {

    override val layoutId: Int get() {
        return R.layout.layout_language_item
    }
}
