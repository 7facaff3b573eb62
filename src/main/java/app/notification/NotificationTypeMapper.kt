/*
 * Turns a notification type id, plus the user's work state for type 1, into a NotificationState.
 * As an RxJava Function it can be passed to operators such as map. Both inputs are plain Ints
 * matched in when branches, and any unmatched value falls back to ArchivedState.
 */
package app.notification

import javax.inject.Inject
import com.dalverex.dayworkapp.presentation.home.notification.ActiveState
import com.dalverex.dayworkapp.presentation.home.notification.ArchivedState
import com.dalverex.dayworkapp.presentation.home.notification.ClosedState
import com.dalverex.dayworkapp.presentation.home.notification.DeletedState
import com.dalverex.dayworkapp.presentation.home.notification.DismissedState
import com.dalverex.dayworkapp.presentation.home.notification.DraftState
import com.dalverex.dayworkapp.presentation.home.notification.ExpandedState
import com.dalverex.dayworkapp.presentation.home.notification.ExpiredState
import com.dalverex.dayworkapp.presentation.home.notification.FailedState
import com.dalverex.dayworkapp.presentation.home.notification.HiddenState
import com.dalverex.dayworkapp.presentation.home.notification.MutedState
import com.dalverex.dayworkapp.presentation.home.notification.NoneState
import com.dalverex.dayworkapp.presentation.home.notification.NotificationState
import com.dalverex.dayworkapp.presentation.home.notification.PendingState
import com.dalverex.dayworkapp.presentation.home.notification.PinnedState
import com.dalverex.dayworkapp.presentation.home.notification.PromotedState
import com.dalverex.dayworkapp.presentation.home.notification.ReadState
import com.dalverex.dayworkapp.presentation.home.notification.ReminderState
import com.dalverex.dayworkapp.presentation.home.notification.ScheduledState
import com.dalverex.dayworkapp.presentation.home.notification.SentState
import com.dalverex.dayworkapp.presentation.home.notification.UnreadState
import io.reactivex.functions.Function

/**
 *
 * Maps [NotificationTypeMapper.Input.notificationTypeId] value to [NotificationState].
 */

class NotificationTypeMapper @Inject constructor() : Function<NotificationTypeMapper.Input, NotificationState> {
    /**
     * Lookup has two levels, and only type 1 reads userWorkState; for example Input(2, 9) gives
     * DraftState while Input(1, 9) gives ReminderState.
     */
    override fun apply(input: Input): NotificationState {
        return when (input.notificationTypeId) {

            /* Type 1 is further resolved by the user's work state */
            1 -> {
                // Work states 1, 4, 7 and 8 share ActiveState, while 2 and any value outside 1 to
                // 10 reach ArchivedState; for example Input(1, 2) gives ArchivedState.
                when (input.userWorkState) {
                    1,
                    4,
                    7,
                    8 -> ActiveState

                    3 -> PinnedState

                    5 -> MutedState
                    6 -> ScheduledState

                    9 -> ReminderState

                    10 -> ClosedState

                    else -> ArchivedState
                }
            }

            2 -> DraftState

            3 -> SentState

            // Type ids have gaps: 4, 5 and 16 to 23 have no branch and map to ArchivedState. 24
            // sits out of numeric order, which has no effect because every constant is distinct.
            24 -> PromotedState

            6 -> ReadState

            7 -> UnreadState

            8 -> NoneState

            9 -> DismissedState

            10 -> FailedState

            11 -> PendingState
            12 -> ExpiredState

            13 -> DeletedState

            14 -> ExpandedState

            15 -> HiddenState

            else -> ArchivedState
        }
    }

    /**
     * A [NotificationTypeMapper.Input] data class contains input source used on [NotificationTypeMapper].
     */
    data class Input(val notificationTypeId: Int, val userWorkState: Int) {
        /**
         * Produces the same text as the generated data class toString would, listing both fields.
         */
        override fun toString(): String {
            return "Input(notificationTypeId=$notificationTypeId, userWorkState=$userWorkState)"
        }
    }
}
