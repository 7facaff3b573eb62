/*
 * Computes the length of an OT from its start and end clock times and returns both the total in
 * minutes and a localized text of hours plus any leftover minutes.
 */
package com.dalverex.dayworkapp.presentation.ot

import javax.inject.Inject
import android.content.Context
import com.dalverex.dayworkapp.R
import io.reactivex.functions.Function
import kotlin.math.floor

class OtTotalMapper @Inject constructor(private val context: Context) : Function<OtTotalMapper.Input, OtTotalMapper.Output> {
    override fun apply(input: Input): Output {
        val start = (input.startHour * 60) + input.startMinute
        val end = (input.endHour * 60) + input.endMinute
        var totalTime = end - start

        // An end before the start means the range runs past midnight
        if (totalTime < 0) {
            // Adding one day of minutes wraps the range, e.g. 22:30 to 01:15 gives 75 - 1350 =
            // -1275, then 165.
            totalTime += 1440
        }

        // Despite its name, this holds the leftover minutes, so 165 gives 45 here while totalHour
        // is floor(165 / 60) = 2.
        val hour = totalTime % 60
        val totalHour = floor(totalTime / 60f).toInt()

        val readableTotalText = buildString {
            append(totalHour.toString())
            append(" ")
            append(
                if (totalHour > 1) {
                    context.getString(R.string.label_hours)
                } else {
                    context.getString(R.string.label_hour)
                }
            )
            append(" ")
            if (hour != 0) {
                append(hour.toString())
                append(" ")
                append(context.getString(R.string.label_minute))
            }
        }.trim()
        return Output(readableTotalText = readableTotalText, totalMinutes = totalTime)
    }

    data class Input(
        val startHour: Int,
        val startMinute: Int,
        val endHour: Int,
        val endMinute: Int,
    )

    data class Output(
        val readableTotalText: String,
        val totalMinutes: Int,
    )
}
