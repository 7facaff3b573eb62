package com.dalverex.dayworkapp.presentation.coins_transaction

import android.content.Context
import app.coins.CoinsLabelFormatter
import app.coins.CoinsTransactionEntity
import app.datetime.format.DateTimeMapper
import app.datetime.format.DateTimeMapper.FormatType
import app.timezone.TimeZoneConfig
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.domain.work.WorkUnitEntity
import com.dalverex.dayworkapp.presentation.coins_transaction.view.CoinsTransactionView
import com.dalverex.dayworkapp.presentation.coins_transaction.view.CoinsTransactionView.Optional
import com.dalverex.dayworkapp.presentation.coins_transaction.view.CoinsTransactionView.UnitRelated
import com.dalverex.dayworkapp.presentation.coins_transaction.view.CoinsTransactionView.ViewEntity
import com.dalverex.dayworkapp.presentation.coins_transaction.view.CoinsTransactionView.ViewType
import com.dalverex.dayworkapp.presentation.coins_transaction.view.DateCoinsTransactionItem
import com.dalverex.dayworkapp.presentation.home.my_work.ot.OtViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import com.dalverex.dayworkapp.presentation.work_leave.WorkLeaveViewEntity
import io.reactivex.functions.Function
import javax.inject.Inject
import org.threeten.bp.d
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.g_2
import org.threeten.bp.p

/**
 * Turns coin transactions into list items, keeping input order and dropping any whose view type is
 * not in the filters.
 */
class EntityToViewDateCoinsTransactionMapper @Inject constructor(private val dateTimeMapper: DateTimeMapper,
                                                     private val pointUnitMapper: CoinsLabelFormatter,
                                                     private val zoneIdProvider: TimeZoneConfig,
                                                     private val context: Context): Function<EntityToViewDateCoinsTransactionMapper.Input, List<LayoutProvider>> {

    /**
     * Filters is an array, so equals and hashCode are overridden to compare its contents rather
     * than the array reference.
     */
    data class Input(val transaction: List<CoinsTransactionEntity>, val filters: Array<ViewType>) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Input

            if (transaction != other.transaction) return false
            if (!filters.contentEquals(other.filters)) return false

            return true
        }

        override fun hashCode(): Int {
            return transaction.hashCode() * 31 + filters.contentHashCode()
        }
    }

    override fun apply(input: Input): List<LayoutProvider> {
        val result = mutableListOf<LayoutProvider>()
        val (coinsTransactionEntities, filters) = input

        // Starts empty so the first kept item always shows its date header.
        var lastDate = ""

        coinsTransactionEntities.forEach { entity ->
            val desCode = entity.description?: -1
            val paySign = entity.pay?: -1

            val viewType = CoinsTransactionView.resolveViewType(desCode, paySign)

            // Filtered-out entries never touch lastDate, so date headers follow only the visible
            // rows.
            if (filters.contains(viewType)){
                val dateAndTime = dateTimeMapper.formatRfc3339(entity.updatedDate, FormatType.DateAndTimeType3)

                val date = dateAndTime.localDate
                val time = dateAndTime.localTime

                // A header shows only when the date changes from the previous kept item, so input
                // is expected to be grouped by date.
                val needToShowDate = date != lastDate

                val optional: Optional = when(viewType){
                    ViewType.COINS_RECEIVED -> {

                        val unitRelatedOfThisTransaction = entity.unitRelatedOfThisTransaction

                        if(unitRelatedOfThisTransaction != null){
                            val workDateLabel = dateTimeMapper.formatRfc3339(unitRelatedOfThisTransaction.unitStartDate,
                                FormatType.DateAndTimeType3).localDate

                            val workName = unitRelatedOfThisTransaction.workName + ' ' + unitRelatedOfThisTransaction.branchNameAndAddress

                            val (coinsLabel, bonusLabel) = WorkUnitEntity.toLabels(unitRelatedOfThisTransaction.coins, unitRelatedOfThisTransaction.bonusCoins,
                                unitRelatedOfThisTransaction.coinsRefId, pointUnitMapper)

                            // Start and end instants are shifted into the configured time zone
                            // before formatting, so "HH:mm" shows zone-local clock times, e.g.
                            // "08:00 - 17:00".
                            val unitStartDateTime: g_2 =  d.X(unitRelatedOfThisTransaction.unitStartDate)
                                .z(p.p(zoneIdProvider.timeZoneId))
                                .W()

                            val unitEndDateTime: g_2 =  d.X(unitRelatedOfThisTransaction.unitEndDate)
                                .z(p.p(zoneIdProvider.timeZoneId))
                                .W()

                            val timeLabel = unitStartDateTime.H(DateTimeFormatter.ofPattern("HH:mm")) + " - " + unitEndDateTime.H(DateTimeFormatter.ofPattern("HH:mm"))

                            // fixed values apart from the labels and the time range
                            val unitViewEntity = WorkUnitView.ViewEntity(
                                mode = 0,
                                color = 0,
                                coinsDrawable = 0,
                                unitState = WorkUnitView.UnitState.JOB_COMPLETED,
                                badgeText = coinsLabel,
                                receivedCoinsText = bonusLabel,
                                unitTimeRanged = timeLabel,
                                isFinished = true,
                                indicatorLabel = null,
                                rfidLabel = null,
                                timesheetTake = null,
                                rfidVisibility = 0,
                                rfidInputButtonVisibility = 0,
                                locationIcon = false,
                                otState = OtViewEntity.FACTORY.create(0,0,0),
                                workLeaveState = WorkLeaveViewEntity.createRequesting(0,0,0),
                                sid = "-"
                            )

                            // A received-coins entry without a related unit falls back to an empty
                            // Optional.
                            Optional(unitRelated = UnitRelated(workDateLabel, workName, unitViewEntity))
                        } else{
                            Optional()
                        }
                    }

                    ViewType.WITHDRAWAL_COMPLETED,
                    ViewType.WITHDRAWAL_REQUESTING -> {
                        Optional(userBankEntity = entity.userBankEntity)
                    }

                    ViewType.WITHDRAWAL_REJECTED -> {
                        Optional(remark = entity.rejectedRemark)
                    }

                    else -> { Optional() }
                }

                // A pending withdrawal shows a waiting label in place of the date, and its date
                // moves into the second label next to the time.
                val label = if(viewType == ViewType.WITHDRAWAL_REQUESTING){
                    context.getString(R.string.label_withdrawal_waiting_for_approved)
                } else {
                    date
                }

                val dateLabel = if(viewType == ViewType.WITHDRAWAL_REQUESTING){
                    "$date $time"
                } else {
                    time
                }

                // A missing id becomes 0.0, so every transaction without an id gets the same id in
                // the diff.
                val coinsTransactionId = entity.coinsTransactionId?.toDouble()?: 0.0

                val coinsTransactionView = ViewEntity(entity.coins, viewType, coinsTransactionId,
                    label, dateLabel, needToShowDate, optional, false
                )

                val dateCoinsTransactionItem = DateCoinsTransactionItem(coinsTransactionView)

                result += dateCoinsTransactionItem

                // Runs only for kept items, so the next one compares against the last date
                // actually shown.
                lastDate = date
            }
        }

        return result
    }
}
