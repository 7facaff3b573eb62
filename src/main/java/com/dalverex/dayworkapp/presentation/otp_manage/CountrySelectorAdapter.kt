/*
 * Shows a list of countries in a RecyclerView, one row per entry in the fixed countries list. Each
 * row gets the shared listener, so row selection is reported to one place.
 */
package com.dalverex.dayworkapp.presentation.otp_manage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.databinding.ItemCountrySelectorBinding
import app.otp.CountryEntity

class CountrySelectorAdapter(
    private val countries: List<CountryEntity>,
    private val listener: CountrySelectListener
) : RecyclerView.Adapter<CountryViewHolder>() {

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        holder.bind(countries[position])
    }

    /**
     * Inflates each row without attaching it to parent, since RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        return CountryViewHolder(
            binding = ItemCountrySelectorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            listener = listener
        )
    }

    override fun getItemCount(): Int = countries.size
}
