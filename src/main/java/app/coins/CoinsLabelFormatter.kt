/*
 * Builds a per-unit coins label from a work type, and can be used directly as an RxJava mapping
 * function.
 */
package app.coins

import javax.inject.Inject
import android.content.Context
import com.dalverex.dayworkapp.R
import io.reactivex.functions.Function

class CoinsLabelFormatter @Inject constructor(
    private val context: Context
) : Function<Int, String> {

    /**
     * Work type 2 yields the coins label, a slash and the day label; every other value uses the
     * hour label.
     */
    fun formatLabel(workType: Int) = context.getString(R.string.label_coins) +
        "/" + if (workType == 2) { context.getString(R.string.label_day) } else { context.getString(R.string.label_hour) }

    /**
     * Mapping an Int stream through this object gives the same text as formatLabel.
     */
    override fun apply(t: Int): String = formatLabel(t)
}
