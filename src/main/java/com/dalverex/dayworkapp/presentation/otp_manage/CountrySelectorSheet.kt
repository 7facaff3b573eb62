/*
 * Shows a bottom sheet listing countries and hands the tapped country back to the caller. The
 * sheet acts as the list adapter's listener, so a tap in the list runs onSelected and then closes
 * the sheet. The layout binding and the adapter are built during construction, while the dialog
 * itself is built on the first call to showSheet or dismissSheet.
 */
package com.dalverex.dayworkapp.presentation.otp_manage

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import app.otp.CountryEntity
import com.dalverex.dayworkapp.databinding.LayoutCountrySelectorBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class CountrySelectorSheet private constructor(
    context: Context,
    countries: List<CountryEntity>,
    private val onSelected: (CountryEntity) -> Unit
): CountrySelectListener {
    private val inflater by lazy { LayoutInflater.from(context) }
    private val binding by lazy { LayoutCountrySelectorBottomSheetBinding.inflate(inflater) }
    private val adapter by lazy { CountrySelectorAdapter(countries, this) }
    private val sheet: BottomSheetDialog by lazy {
        BottomSheetDialog(context).apply {
            // The window feature must be requested before setContentView, which is why it comes
            // first in this block.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(binding.root)
        }
    }

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    companion object Factory {
        fun create(
            context: Context,
            countries: List<CountryEntity>,
            onSelected: (CountryEntity) -> Unit
        ) = CountrySelectorSheet(context, countries, onSelected)
    }

    override fun onCountrySelected(country: CountryEntity) {
        onSelected(country)
        dismissSheet()
    }

    fun dismissSheet() = sheet.dismiss()

    fun showSheet() {
        // This guard keeps repeated calls from showing an already visible sheet a second time.
        if (!sheet.isShowing)
            sheet.show()
    }
}
