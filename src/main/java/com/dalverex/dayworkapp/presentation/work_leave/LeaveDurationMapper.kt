/*
 * Computes how long a leave lasts from its start and end clock times. It gives both the total in
 * minutes and a localized text of hours plus optional minutes. An end earlier than the start is
 * read as falling on the next day.
 */
package com.dalverex.dayworkapp.presentation.work_leave

import javax.inject.Inject
import android.content.Context
import com.dalverex.dayworkapp.R
import io.reactivex.functions.Function
import kotlin.math.floor

class LeaveDurationMapper @Inject constructor(private val context: Context) :
    Function<LeaveDurationMapper.Input, LeaveDurationMapper.Output> {

    override fun apply(input: Input): Output {
        val startMs = (input.startHour * 60) + input.startMinute
        val endMs = (input.endHour * 60) + input.endMinute
        val deltaMs = endMs - startMs
        // A negative difference wraps by one day: 22:30 to 01:15 gives 75 - 1350 = -1275, then
        // 1440 - 1275 = 165 minutes, shown as 2 hours 45 minutes.
        val totalMs = if (deltaMs < 0) {
            24 * 60 + deltaMs
        } else {
            deltaMs
        }
        val minutes = totalMs % 60
        val hours = floor(totalMs / 60.0f).toInt()
        return Output(
            readableTotalText = StringBuilder().apply {
                append(hours)
                append(" ")
                // Only more than one hour takes the plural label, so zero and one hour both use
                // the singular; equal start and end give a total of 0.
                append(
                    if (hours > 1)
                        context.getString(R.string.label_hours)
                    else
                        context.getString(R.string.label_hour)
                )
                append(" ")
                // Whole hours leave a trailing space, which the trim below removes.
                if (minutes != 0) {
                    append("$minutes ${context.getString(R.string.label_minute)}")
                }
            }.trim().toString(),
            totalMinutes = totalMs
        )
    }

    data class Input(val startHour: Int, val startMinute: Int, val endHour: Int, val endMinute: Int)
    data class Output(
        val readableTotalText: String,
        val totalMinutes: Int
    )
}
