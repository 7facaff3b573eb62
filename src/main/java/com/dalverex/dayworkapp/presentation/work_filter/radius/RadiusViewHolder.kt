/*
 * Binds a RadiusViewEntity to a seek bar and a label, and writes every move of the bar back into
 * the bound entity in metres, so after a move the entity only holds multiples of 1000.
 */
package com.dalverex.dayworkapp.presentation.work_filter.radius

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseViewHolder

/**
 * A seek bar in whole kilometres, from 1 to [MAX_RADIUS_IN_KM].
 */
class RadiusViewHolder(view: View) : BaseViewHolder<RadiusViewEntity>(view) {
    private val seekBar: SeekBar by lazy {
        itemView.findViewById(R.id.sbRadius)
    }
    private val radiusText: TextView by lazy {
        itemView.findViewById(R.id.tvRadius)
    }

    var item: RadiusViewEntity? = null
        private set

    init {
        // Progress runs 0..49 because SeekBar progress starts at zero; adding 1 turns that into
        // 1..50 km.
        seekBar.max = MAX_RADIUS_IN_KM - 1
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                val kilometres = progress + 1
                // The entity is null until the first bind, so changes made before then write
                // nothing.
                item?.radiusInMetre = kilometres * 1000
                showRadius(kilometres)
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {}

            override fun onStopTrackingTouch(bar: SeekBar?) {}
        })
    }

    override fun bind(item: RadiusViewEntity) {
        this.item = item
        // Integer division truncates: 2500 m shows as 2 km, while 0 m and 80000 m are clamped to 1
        // and 50.
        val kilometres = (item.radiusInMetre / 1000).coerceIn(1, MAX_RADIUS_IN_KM)
        // The item is already assigned, so if this changes the progress the listener fires and
        // rewrites the radius in whole kilometres; for example, 2500 becomes 2000.
        seekBar.progress = kilometres - 1
        showRadius(kilometres)
    }

    private fun showRadius(kilometres: Int) {
        radiusText.text = itemView.context.getString(R.string.label_radius_in_km, kilometres)
    }

    companion object {
        const val MAX_RADIUS_IN_KM = 50
    }
}
