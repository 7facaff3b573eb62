/*
 * A converter view that takes a coin amount, withholds 3 percent tax and shows the amount, the tax
 * and the net sum, each with exactly two decimals. The displayed amount is also where
 * getCoinsToWithdraw reads the value back from.
 */
package com.dalverex.dayworkapp.presentation.coins_withdrawal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalverex.dayworkapp.R
import kotlinx.android.synthetic.main.coins_to_thb_view.view.*
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class CoinsToTHBView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    val size16dp by lazy { resources.getDimensionPixelSize(R.dimen.size16dp) }

    val size8dp by lazy { resources.getDimensionPixelSize(R.dimen.size8dp) }

    private var value: Double = 0.0

    private val df: DecimalFormat = DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).apply {
        roundingMode = RoundingMode.CEILING
        maximumFractionDigits = 2
        minimumFractionDigits = 2
    }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.coins_to_thb_view, this, true)
        setValue(value)
    }

    fun getCoinsToWithdraw(): Double {
        // Parses the displayed text rather than the stored value, so it returns the amount as
        // rounded for display.
        val coins: Double? = tvExchangeCoins.text.toString().toDoubleOrNull()
        return coins ?: 0.0
    }

    fun setValue(value: Double) {
        this.value = value
        val withHoldingTax: Double = value * 0.03
        // The net uses the rounded tax. For 33.33, the tax of 0.9999 shows as 1.00 and the net as
        // 32.33.
        val roundedTax = df.format(withHoldingTax).toDouble()
        val netProfit = this.value - roundedTax
        tvExchangeCoins.text = df.format(this.value)
        tvWithholdingTax.text = df.format(withHoldingTax)
        tvMoneyReceived.text = df.format(netProfit)
    }
}
