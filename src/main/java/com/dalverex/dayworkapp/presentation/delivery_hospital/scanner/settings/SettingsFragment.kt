/*
 * Fills the preference screen from the barcode_scanner_preferences XML resource. A non-null
 * rootKey shows only the nested screen with that key.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.scanner.settings

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import com.dalverex.dayworkapp.R

/**
 * The scanner preferences that ScannerSettings reads.
 */
class SettingsFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.barcode_scanner_preferences, rootKey)
    }
}
