/*
 * Declares the text shown when saving the filter fails, for an implementation to supply.
 */
package app.filter

interface FilterSettingMessages {
    val failedOnSavingFilters: String
}
