/*
 * Binds one country row (flag image, name, dialing code) and reports taps to the listener.
 */
package com.dalverex.dayworkapp.presentation.otp_manage

import androidx.recyclerview.widget.RecyclerView
import app.otp.CountryEntity
import com.dalverex.dayworkapp.databinding.ItemCountrySelectorBinding
import com.bumptech.glide.Glide

class CountryViewHolder(
    private val binding: ItemCountrySelectorBinding,
    listener: CountrySelectListener
): RecyclerView.ViewHolder(binding.root) {
    lateinit var current: Pair<Int, CountryEntity>

    init {
        // current is read when the click happens, so a tap reports whatever bind set last; bind
        // must run before any click arrives.
        binding.root.setOnClickListener { listener.onCountrySelected(current.second) }
    }

    fun bind(item: CountryEntity) {
        current = adapterPosition to item
        Glide.with(itemView.context).load(item.imageURL).into(binding.imageView)
        binding.tvCountryName.text = item.name
        // A dialing code of 44 shows as "+44".
        binding.tvCountryDialing.text = "+${item.dialingCode}"
    }
}
