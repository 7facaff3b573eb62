/*
 * Reads and writes small values in the Context's default SharedPreferences: a tutorial-shown flag,
 * a confirm-warning flag, one last-shown epoch per AppRatingCase and the app language. Each helper
 * fetches the store itself on every call, and each getter falls back to a default when its key is
 * absent.
 */
package com.dalverex.dayworkapp.core.theme

import android.content.Context
import androidx.core.content.edit
import androidx.preference.PreferenceManager

/* Tutorial utilities */
fun Context.getTutorialPageWasShown(): Boolean {
    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
    // Returns false until setTutorialPageWasShown runs; nothing here ever resets it to false.
    return sharedPreferences?.getBoolean("PREF_KEY_TUTORIAL_PAGE_SHOWN_STATE", false) ?: false
}

fun Context.setTutorialPageWasShown() {
    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
    sharedPreferences?.let {
        // The core-ktx edit block applies asynchronously, yet a read right after in the same
        // process already sees the new value.
        it.edit {
            putBoolean("PREF_KEY_TUTORIAL_PAGE_SHOWN_STATE", true)
        }
    }
}

/* Close confirm job warning utilities */
fun Context.didUserCloseConfirmWarningSign(): Boolean {
    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
    return sharedPreferences?.getBoolean("PREF_KEY_CONFIRM_JOB_WARNING_SHOWN_STATE", false) ?: false
}

fun Context.setCloseConfirmWarningState(state: Boolean) {
    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
    sharedPreferences?.let {
        // Unlike the tutorial flag, this one can be set back to false.
        it.edit { putBoolean("PREF_KEY_CONFIRM_JOB_WARNING_SHOWN_STATE", state) }
    }
}

/* App rating */
fun Context.getLatestEpochThatAppRatingDialogWasShown(case: AppRatingCase): Long {
    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
    // Each case has its own key, so the two timestamps are tracked apart; either returns 0 if
    // never stored.
    return when (case) {
        AfterWithdrawal -> sharedPreferences.getLong(
            "PREF_KEY_LATEST_EPOCH_APP_RATING_DIALOG_WAS_SHOWN_CASE_AFTER_REQUEST_WITHDRAWAL",
            0L
        )
        AfterConfirmJob -> sharedPreferences.getLong(
            "PREF_KEY_LATEST_EPOCH_APP_RATING_DIALOG_WAS_SHOWN_CASE_AFTER_CONFIRM_SOME_JOB",
            0L
        )
    }
}

fun Context.setLatestEpochThatAppRatingDialogWasShown(case: AppRatingCase, epoch: Long) {
    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
    when (case) {
        AfterWithdrawal -> sharedPreferences.edit {
            putLong(
                "PREF_KEY_LATEST_EPOCH_APP_RATING_DIALOG_WAS_SHOWN_CASE_AFTER_REQUEST_WITHDRAWAL",
                epoch
            )
        }
        AfterConfirmJob -> sharedPreferences.edit {
            putLong(
                "PREF_KEY_LATEST_EPOCH_APP_RATING_DIALOG_WAS_SHOWN_CASE_AFTER_CONFIRM_SOME_JOB",
                epoch
            )
        }
    }
}

/* App language */
fun Context.getAppLanguage(): String {
    // Falls back to "th" when no language was saved; setAppLanguage stores any string unchecked.
    return PreferenceManager.getDefaultSharedPreferences(this)?.getString("PREF_KEY_APP_LANGUAGE", "th") ?: "th"
}

fun Context.setAppLanguage(lang: String) {
    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
    sharedPreferences.edit { putString("PREF_KEY_APP_LANGUAGE", lang) }
}
