/*
 * Turns one notification row into a clickable list item. bind stores the item and fills in the
 * title, description, date and unread marker. The click listener, built once in init, reads that
 * stored item and picks a destination screen from its view type. Each branch builds an Intent
 * carrying ids and the read flag, and several first queue background refresh work. The finished
 * Intent is handed, with the item, to the adapter's listener rather than started here. bind must
 * run before any click, because the listener reads the lateinit entity.
 */
package com.dalverex.dayworkapp.presentation.home.notification

import android.content.Intent
import android.view.View
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import com.dalverex.dayworkapp.data.bank.UserBankRefresherService
import com.dalverex.dayworkapp.data.point.UserCoinsRefresherService
import com.dalverex.dayworkapp.data.point.UserCoinsTransactionRefresherService
import com.dalverex.dayworkapp.data.user.UserRefresherService
import com.dalverex.dayworkapp.data.work.CertificateRefresherService
import com.dalverex.dayworkapp.domain.user_company.UserCompanyRefresherService
import com.dalverex.dayworkapp.presentation.announcement.AnnouncementActivity
import com.dalverex.dayworkapp.presentation.delivery.DeliveryActivity
import com.dalverex.dayworkapp.presentation.delivery_hospital.DeliveryHospitalActivity
import com.dalverex.dayworkapp.presentation.home.HomeActivity
import com.dalverex.dayworkapp.presentation.something_wrong.SomethingWrongActivity
import com.dalverex.dayworkapp.presentation.summary_approved.SummaryApprovedActivity
import com.dalverex.dayworkapp.presentation.summary_confirmed.SummaryConfirmedActivity
import com.dalverex.dayworkapp.presentation.summary_failed_cancelled_rejected.SummaryFailedCancelledRejectedActivity
import com.dalverex.dayworkapp.presentation.summary_interview.SummaryInterviewActivity
import com.dalverex.dayworkapp.presentation.summary_ot.SummaryOTActivity
import com.dalverex.dayworkapp.presentation.summary_reserve.SummaryReservedActivity
import com.dalverex.dayworkapp.presentation.summary_work_leave.SummaryWorkLeaveActivity
import com.dalverex.dayworkapp.presentation.work_detail.WorkDetailActivity
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_notification_item.*

class NotificationViewHolder(
    item:
    View,
    listener: NotificationAdapter.Listener?
) :
    BaseViewHolder<NotificationViewEntity>(item), LayoutContainer {

    // Reassigned on every bind, so a recycled holder always acts on the row it currently shows.
    // Reading it before the first bind throws UninitializedPropertyAccessException.
    private lateinit var entity: NotificationViewEntity

    // Synthetic view lookups resolve against the item view
    override val containerView: View
        get() = itemView

    init {
        // Registered once per holder rather than per bind, so entity is read when the tap happens,
        // not when the listener is created.
        itemView.setOnClickListener {
            // Every branch yields an Intent, so intent is never null. Any view type not matched
            // explicitly falls through to the else branch and its error screen.
            val intent = when (entity.viewType) {
                // The five summary branches share putEntityExtras, so they all receive the same
                // set of work, date, notification and title extras, whichever activity they open.
                ScheduledState -> {
                    putEntityExtras(
                        Intent(itemView.context, SummaryApprovedActivity::class.java)
                    )
                }
                PinnedState -> {
                    putEntityExtras(
                        Intent(itemView.context, SummaryConfirmedActivity::class.java)
                    )
                }
                ActiveState -> {
                    putEntityExtras(
                        Intent(
                            itemView.context,
                            SummaryFailedCancelledRejectedActivity::class.java
                        )
                    )
                }

                ClosedState -> {
                    putEntityExtras(
                        Intent(itemView.context, SummaryInterviewActivity::class.java)
                    )
                }

                ReminderState -> {
                    putEntityExtras(
                        Intent(itemView.context, SummaryReservedActivity::class.java)
                    )
                }

                MutedState -> {
                    Intent(itemView.context, HomeActivity::class.java).also {
                        // These refreshes are queued as soon as the row is tapped, before the
                        // listener sees the intent. They run even if the listener is null or does
                        // nothing with the intent.
                        UserRefresherService.enqueueWork(itemView.context.applicationContext)
                        UserCoinsRefresherService.enqueueWork(itemView.context.applicationContext)
                        UserCoinsTransactionRefresherService.enqueueWork(itemView.context.applicationContext)

                        //CoreServices for UserCompany
                        UserCompanyRefresherService.start(itemView.context.applicationContext)

                        // HomeActivity receives the value 2 under this key in every branch that
                        // opens it.
                        it.putExtra(
                            "INTENT_OPTIONAL_TAG",
                            2
                        )
                        // CLEAR_TOP together with SINGLE_TOP removes the activities above an
                        // existing HomeActivity. That instance then gets this intent through
                        // onNewIntent, instead of a second copy being stacked.
                        it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        it.putExtra("NOTIFICATION_ID_CODE", entity.id)
                        it.putExtra("NOTIFICATION_READ_FLAG", entity.isReadStatus)
                    }
                }
                // Same refreshes and extras as MutedState; the two branches differ only in the
                // view type that reaches them.
                SentState -> {
                    Intent(itemView.context, HomeActivity::class.java).also {
                        UserRefresherService.enqueueWork(itemView.context.applicationContext)
                        UserCoinsRefresherService.enqueueWork(itemView.context.applicationContext)
                        UserCoinsTransactionRefresherService.enqueueWork(itemView.context.applicationContext)

                        //CoreServices for UserCompany
                        UserCompanyRefresherService.start(itemView.context.applicationContext)

                        it.putExtra(
                            "INTENT_OPTIONAL_TAG",
                            2
                        )
                        it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        it.putExtra("NOTIFICATION_ID_CODE", entity.id)
                        it.putExtra("NOTIFICATION_READ_FLAG", entity.isReadStatus)
                    }
                }
                // Only bank data is refreshed here, unlike the user and coin refreshes of the two
                // branches above.
                ExpiredState -> {
                    Intent(itemView.context, HomeActivity::class.java).also {
                        UserBankRefresherService.enqueueWork(itemView.context.applicationContext)
                        it.putExtra(
                            "INTENT_OPTIONAL_TAG",
                            2
                        )
                        it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        it.putExtra("NOTIFICATION_ID_CODE", entity.id)
                        it.putExtra("NOTIFICATION_READ_FLAG", entity.isReadStatus)
                    }
                }
                //ประกาศข่าวสาร
                NoneState, ExpandedState -> {
                    // A null description becomes an empty string, and rawDateTime is always null
                    // here. The notification id and read flag travel inside this input object
                    // rather than as separate extras.
                    val input = AnnouncementActivity.AnnouncementInput(
                        title = entity.title,
                        description = entity.description ?: "",
                        announceDateTime = entity.dateTime,
                        rawDateTime = null,
                        isCallingFromNotificationCenterPage = true,
                        notificationId = entity.id,
                        isRead = entity.isReadStatus,
                        contentImageUrl = entity.newsContentImageUrl,
                        externalLinkUrl = entity.externalLinkUrl,
                        relatedWorkId = entity.workId
                    )
                    Intent(itemView.context, AnnouncementActivity::class.java).also {
                        it.putExtra("ANNOUNCEMENT_DATA", input)
                    }
                }
                // Only the work id is passed; no notification id or read flag goes with it.
                DismissedState -> {
                    Intent(itemView.context, WorkDetailActivity::class.java).also {
                        it.putExtra("WORK_ID_INTENT_CODE", entity.workId)
                    }
                }
                ReadState -> {
                    Intent(
                        itemView.context,
                        HomeActivity::class.java
                    ).also {
                        // Certificate data is the only refresh queued for this type.
                        CertificateRefresherService.enqueueWork(itemView.context.applicationContext)
                        it.putExtra(
                            "INTENT_OPTIONAL_TAG",
                            2
                        )
                        it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        it.putExtra("NOTIFICATION_ID_CODE", entity.id)
                        it.putExtra("NOTIFICATION_READ_FLAG", entity.isReadStatus)
                    }
                }

                PendingState -> {
                    // Missing ids are replaced by -1 and a missing working time by an empty
                    // string. For example, a notification with no otStatusId reaches the OT
                    // summary with status -1. The rejected remark is passed as it is, possibly
                    // null.
                    SummaryOTActivity.createIntent(
                        itemView.context,
                        entity.id,
                        entity.isReadStatus,
                        entity.workId ?: -1,
                        entity.workUnitId ?: -1, entity.dateTimeOriginal,
                        entity.otStatusId ?: -1,
                        entity.otWorkingTime.orEmpty(),
                        entity.otRejectedRemark
                    )
                }
                // Opens the delivery screen with no extras, so nothing about this notification is
                // forwarded.
                DeletedState -> {
                    Intent(itemView.context, DeliveryActivity::class.java).also {
                        it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }
                }


                // Unlike DeletedState, this branch forwards the notification id and read flag.
                DraftState -> {
                    Intent(itemView.context, DeliveryHospitalActivity::class.java).also {
                        it.putExtra("NOTIFICATION_ID_CODE", entity.id)
                        it.putExtra("NOTIFICATION_READ_FLAG", entity.isReadStatus)
                        it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }
                }

                PromotedState -> {
                    // Mirrors PendingState using the work-leave fields. A null workId, workUnitId
                    // or workLeaveStatusId becomes -1, and a null working time becomes an empty
                    // string.
                    SummaryWorkLeaveActivity.createIntent(
                        itemView.context,
                        entity.id,
                        entity.isReadStatus,
                        entity.workId ?: -1,
                        entity.workUnitId ?: -1, entity.dateTimeOriginal,
                        entity.workLeaveStatusId ?: -1,
                        entity.workLeaveWorkingTime.orEmpty(),
                        entity.workLeaveRejectedRemark
                    )
                }


                else -> {
                    // Fallback for any view type not listed above; it still forwards the id and
                    // read flag.
                    Intent(itemView.context, SomethingWrongActivity::class.java).also {
                        it.putExtra("NOTIFICATION_ID_CODE", entity.id)
                        it.putExtra("NOTIFICATION_READ_FLAG", entity.isReadStatus)
                    }
                }
            }
            // The holder only builds the intent, and starting it is left to the listener. With a
            // null listener, a tap still triggers any refreshes queued above but opens nothing.
            listener?.onNotificationClick(entity, intent)
        }
    }


    // Must run before the first tap, since it sets the entity the click listener depends on.
    override fun bind(item: NotificationViewEntity) {
        entity = item
        // INVISIBLE rather than GONE keeps the marker's space, so read and unread rows keep the
        // same layout.
        imvReadStatus.visibility =
            if (item.isReadStatus) View.INVISIBLE else View.VISIBLE
        tvTitle.text = item.title
        tvDescription.text = item.description
        tvDate.text = item.dateTime
    }

    // Copies the bound notification's work and display details into the intent
    fun putEntityExtras(intent: Intent): Intent {
        intent.putExtra("WORK_ID_INTENT_CODE", entity.workId)
        intent.putExtra("WORK_UNIT_ID_INTENT_CODE", entity.workUnitId)
        intent.putExtra("WORK_GROUP_ID_INTENT_CODE", entity.workGroupId)
        // A row with no workUnitIds sends a null extra, not an empty array; the same holds for
        // workGroupIds below.
        intent.putExtra("WORK_UNIT_ID_ARRAY_INTENT_CODE", entity.workUnitIds?.toIntArray())
        intent.putExtra("WORK_GROUP_ID_ARRAY_INTENT_CODE", entity.workGroupIds?.toIntArray())
        intent.putExtra("DATE_TIME_INTENT_CODE", entity.dateTimeOriginal)
        intent.putExtra("NOTIFICATION_ID_CODE", entity.id)
        intent.putExtra("NOTIFICATION_READ_FLAG", entity.isReadStatus)
        // The title and description are bundled in SummaryFailedCancelledRejectedActivity's
        // TitleAndDescription for every summary branch, with a null description sent as an empty
        // string.
        intent.putExtra(
            "TITLE_AND_DESCRIPTION",
            SummaryFailedCancelledRejectedActivity.TitleAndDescription(
                entity.title,
                entity.description.orEmpty()
            )
        )
        // The same intent that was passed in is returned after being filled in, which lets the
        // when branches use the call directly as their value.
        return intent
    }
}
