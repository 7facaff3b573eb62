/*
 * Turns a UserCoins record into the two display strings of the coin row. The amount is formatted
 * in the app's default locale, and the update time is formatted through DateTimeMapper and wrapped
 * in localized labels. The sentinel amount of -1.0 skips all formatting and returns a placeholder
 * instead.
 */
package com.dalverex.dayworkapp.presentation.financial.coins

import javax.inject.Inject
import android.content.Context
import app.account.usecase.ErrorMessageProvider
import app.coins.UserCoinsEntity as UserCoins
import app.datetime.format.DateTimeMapper
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.theme.getDefaultLocale
import io.reactivex.functions.Function
import java.text.NumberFormat

class FinancialCoinsEntityMapper @Inject constructor(
    private val context: Context,
    private val generalMessage: ErrorMessageProvider,
    private val dateTimeMapper: DateTimeMapper
) : Function<UserCoins, FinancialCoinsViewEntity> {
    override fun apply(input: UserCoins): FinancialCoinsViewEntity {

        val coins = input.coins
        val updatedTime = input.updatedTime

        // A coin amount of -1.0 means the amount is unavailable
        if (coins == -1.0) {
            // The time slot carries the general error message instead of a timestamp, so the row
            // still binds two non-empty strings.
            return FinancialCoinsViewEntity(
                coins = "~",
                updatedTime = generalMessage.getUnexpectedErrorMessage()
            )
        }

        // The amount is fixed at exactly two decimals with locale grouping: 1234.5 becomes
        // "1,234.50" in an English locale, and 7.0 becomes "7.00".
        val preciseString = NumberFormat.getNumberInstance(context.getDefaultLocale()).apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }.format(coins)

        // updatedTime is treated as seconds and scaled to epoch milliseconds, so 1500 becomes
        // 1500000.
        val dateTime = dateTimeMapper.formatEpochMillis(
            epochMillis = updatedTime * 1000L,
            mapperType = DateTimeMapper.FormatType.DateAndTimeType3
        )
        val labelDate = dateTime.localDate
        val labelTime = dateTime.localTime
        val updatedAtLabel = context.getString(R.string.label_updated_at)
        val timeSuffixLabel = context.getString(R.string.label_time_suffix)
        // The result is the updated-at label, then the date, a comma, the time and the suffix
        // label. trim removes any leading or trailing whitespace from the joined text.
        val updatedTimeString = "${updatedAtLabel} ${labelDate}, ${labelTime} ${timeSuffixLabel}".trim()

        return FinancialCoinsViewEntity(
            coins = preciseString,
            updatedTime = updatedTimeString
        )
    }
}
