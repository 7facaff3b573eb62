/*
 * Maps a domain UserBankEntity to the row model for the bank list. The account's state picks a
 * localized label, a theme color and a status icon. The raw fields are copied through unchanged.
 */
package com.dalverex.dayworkapp.presentation.financial.userbank

import javax.inject.Inject
import android.content.Context
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.theme.getFailedColor
import com.dalverex.dayworkapp.core.theme.getSurfaceColor
import com.dalverex.dayworkapp.core.theme.getWarningColor
import com.dalverex.dayworkapp.domain.bank.UserBankEntity
import com.dalverex.dayworkapp.domain.bank.UserBankState
import io.reactivex.functions.Function

class UserBankNewEntityMapper @Inject constructor(private val context: Context) : Function<UserBankEntity, UserBankNewViewEntity> {

    override fun apply(input: UserBankEntity): UserBankNewViewEntity {
        // Each branch yields a Triple of label, color and drawable id, which is destructured into
        // the three values below.
        val (userBankStateLabel, userBankStateColor, userBankStateIconId) = when(input.userBankState) {
            // An account that is still being checked gets the verifying label, the warning color
            // and the warning icon.
            UserBankState.Pending -> {
                Triple(
                    context.getString(R.string.label_user_bank_state_verifying),
                    getWarningColor(context),
                    R.drawable.ic_new_warning_vector
                )
            }
            // Approved uses the surface color rather than a dedicated success color, paired with
            // the success icon.
            UserBankState.Approved -> {
                Triple(
                    context.getString(R.string.label_user_bank_state_approved),
                    getSurfaceColor(context),
                    R.drawable.ic_new_success_vector
                )
            }
            is UserBankState.Rejected -> {
                // Rejected is matched with an is-check, so any Rejected instance, whatever it
                // carries, lands here.
                Triple(
                    context.getString(R.string.label_user_bank_state_rejected),
                    getFailedColor(context),
                    R.drawable.ic_new_failed_vector
                )
            }
            else -> {
                // Any state not matched above gets the undefined label. It shares the failed color
                // and icon with Rejected, so only the text tells the two apart.
                Triple(
                    context.getString(R.string.label_user_bank_state_undefined),
                    getFailedColor(context),
                    R.drawable.ic_new_failed_vector
                )
            }
        }

        // The derived label, color and icon sit next to the original userBankState, so the row
        // model keeps both the raw state and its presentation.
        return UserBankNewViewEntity(
            userBankId = input.userBankId,
            userBankAccountNumber = input.userBankAccountNumber,
            userBankAccountHolderName = input.userBankAccountHolderName,
            userBankStateLabel = userBankStateLabel,
            userBankStateLabelColorID = userBankStateColor,
            userBankStateIconID = userBankStateIconId,
            userBankState = input.userBankState,
            userBookBankImageUrl = input.userBookBankImageUrl,
            bankId = input.bankId,
            bankName = input.bankName,
            bankLogoImageUrl = input.bankLogoImageUrl
        )
    }

}
