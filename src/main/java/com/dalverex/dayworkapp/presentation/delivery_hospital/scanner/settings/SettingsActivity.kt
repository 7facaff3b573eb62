/*
 * Hosts SettingsFragment inside settings_container under an action bar whose up arrow behaves like
 * the back button.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.scanner.settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalverex.dayworkapp.R

class SettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barcode_scanner_settings)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }
        // The fragment is replaced on every onCreate, including after recreation.
        supportFragmentManager.beginTransaction().replace(R.id.settings_container, SettingsFragment()).commit()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation reuses back handling instead of a parent activity.
        onBackPressed()
        return true
    }
}
