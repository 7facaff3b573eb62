/*
 * Describes one language row offered for selection, carrying its id and display name plus the
 * layout that renders it. Equality and hash code cover both fields, so two rows with the same id
 * but different names are unequal.
 */
package com.dalverex.dayworkapp.presentation.resume.edit.language.selection

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

class LanguageItemForSelectionViewEntity(val languageId: Int, val languageName: String) : LayoutProvider {
    override val layoutId: Int
        get() = R.layout.layout_resume_language_selection_item

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LanguageItemForSelectionViewEntity) return false

        if (languageId != other.languageId) return false
        return languageName == other.languageName
    }

    override fun hashCode(): Int {
        var result = languageId
        result = 31 * result + languageName.hashCode()
        return result
    }

    override fun toString(): String {
        return "LanguageItemForSelectionViewEntity(languageId=$languageId, languageName=$languageName)"
    }
}
