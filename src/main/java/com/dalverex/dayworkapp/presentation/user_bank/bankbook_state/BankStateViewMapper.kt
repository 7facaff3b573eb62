/*
 * Turns a UserBankEntity into a UserBankViewEntity, reading labels, colors and icons through the
 * injected Context. The bank state drives two separate choices: whether the three text fields are
 * in overlay or idle state, and the label, color and icon shown for the state. Every text and
 * image entry carries an R.id value as its key. The bank id, user bank id and state are copied
 * through unchanged.
 */
package com.dalverex.dayworkapp.presentation.user_bank.bankbook_state

import javax.inject.Inject
import android.content.Context
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.theme.getFailedColor
import com.dalverex.dayworkapp.core.theme.getSurfaceColor
import com.dalverex.dayworkapp.core.theme.getWarningColor
import com.dalverex.dayworkapp.core.widget.StateImageView
import com.dalverex.dayworkapp.core.widget.StateTextView
import com.dalverex.dayworkapp.domain.bank.UserBankEntity
import com.dalverex.dayworkapp.domain.bank.UserBankState
import io.reactivex.functions.Function

/**
 * The Context must be able to resolve both string resources and the theme colors from core.theme.
 */
class BankStateViewMapper @Inject constructor(
  private val context: Context,
) : Function<UserBankEntity, UserBankViewEntity> {

  override fun apply(t: UserBankEntity): UserBankViewEntity {
    // Only Pending puts the text fields in OverlayState, and every other state leaves them idle.
    // The photo entry ignores this and is always Ready.
    val dataEditMode = when (t.userBankState) {
      UserBankState.Pending -> StateTextView.ValidationState.OverlayState
      else -> StateTextView.ValidationState.IdleState
    }
    // Destructures a Triple of label text, color and drawable id. Rejected is matched by type with
    // is, so any Rejected instance lands there whatever it carries.
    val (stateLabel, stateLabelColor, stateLabelIcon) = when (t.userBankState) {
      // Approved pairs the surface color with the success icon.
      UserBankState.Approved -> Triple(
        first = context.getString(R.string.label_user_bank_state_approved),
        second = context.getSurfaceColor(),
        third = R.drawable.ic_new_success_vector
      )
      // Pending uses the warning color. Any state not matched here or below, such as the
      // Unregistered state that BankDomainMapper sets, falls to the undefined label with the
      // failed color and icon.
      UserBankState.Pending -> Triple(
        first = context.getString(R.string.label_user_bank_state_verifying),
        second = context.getWarningColor(),
        third = R.drawable.ic_new_warning_vector
      )
      is UserBankState.Rejected -> Triple(
        first = context.getString(R.string.label_user_bank_state_rejected),
        second = context.getFailedColor(),
        third = R.drawable.ic_new_failed_vector
      )
      else -> Triple(
        first = context.getString(R.string.label_user_bank_state_undefined),
        second = context.getFailedColor(),
        third = R.drawable.ic_new_failed_vector
      )
    }
    // The bank field is display-only and opens a picker, marked by the drop-down icon. Holder name
    // and account number are editable, and the number takes digits only, at most 15. A blank image
    // URL becomes null, so ic_book_bank is shown in its place.
    return UserBankViewEntity(
      userBankState = t.userBankState,
      userBankID = t.userBankId,
      bankID = t.bankId,
      stateLabel = stateLabel,
      stateColor = stateLabelColor,
      stateIconID = stateLabelIcon,
      bankViewEntity = UserBankStateTextViewEntity(
        title = context.getString(R.string.label_bank),
        hint = context.getString(R.string.label_select_bank),
        text = t.bankName,
        editType = StateTextView.InputMode.DisplayMode,
        key = R.id.stBank,
        state = dataEditMode,
        drawableEndResId = R.drawable.ic_arrow_drop_down
      ),
      accountNameViewEntity = UserBankStateTextViewEntity(
        title = context.getString(
          R.string.label_account_holder_name),
        hint = context.getString(R.string.label_account_holder_name),
        text = t.userBankAccountHolderName,
        editType = StateTextView.InputMode.EditableMode,
        key = R.id.stAccountHolderName,
        state = dataEditMode
      ),
      accountNumberViewEntity = UserBankStateTextViewEntity(
        title = context.getString(R.string.label_account_number),
        hint = context.getString(R.string.label_account_number),
        text = t.userBankAccountNumber,
        editType = StateTextView.InputMode.EditableMode,
        key = R.id.stAccountHolderNumber,
        state = dataEditMode,
        maxLength = 15,
        inputStyle = StateTextView.InputType.NumberType
      ),
      accountPhotoViewEntity = UserBankStateImageViewEntity(
        title = context.getString(R.string.label_book_bank_image),
        imageUrl = t.userBookBankImageUrl.ifBlank { null },
        buttonText = "",
        placeholderResId = R.drawable.ic_book_bank,
        key = R.id.sImvAccountPage,
        state = StateImageView.ItemState.Ready
      )
    )
  }
}
