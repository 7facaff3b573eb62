/*
 * Turns a list of coin transactions and a set of allowed view types into list rows, one
 * DateCoinsTransactionItem per transaction that passes the filter. apply walks the entities in the
 * given order. For each kept entity it resolves a view type, formats its updated date, and builds
 * type-specific extras: unit details, bank info or a rejection remark. The only state carried
 * between iterations is lastDate, so a date header is flagged only when a row's date differs from
 * the previous kept row. Rows are therefore grouped under one header only if the input is already
 * ordered by date.
 */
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
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/**
 * Implements the RxJava Function, so an instance can be passed straight to map. The zone from
 * zoneIdProvider is used only for the work unit's start and end times, while every other date goes
 * through dateTimeMapper.
 */
class DateCoinsTransactionMapper @Inject constructor(private val dateTimeMapper: DateTimeMapper,
                                                     private val pointUnitMapper: CoinsLabelFormatter,
                                                     private val zoneIdProvider: TimeZoneConfig,
                                                     private val context: Context): Function<DateCoinsTransactionMapper.Input, List<LayoutProvider>> {

    /**
     * A data class compares an Array by reference, so equals and hashCode are overridden to
     * compare filters by content.
     */
    data class Input(val transaction: List<CoinsTransactionEntity>, val filters: Array<ViewType>) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Input

            if (transaction != other.transaction) return false
            // Two inputs are equal only if their filters hold the same view types in the same
            // order.
            if (!filters.contentEquals(other.filters)) return false

            return true
        }

        override fun hashCode(): Int {
            // Built from the same two parts that equals checks, so equal inputs give equal hashes.
            return transaction.hashCode() * 31 + filters.contentHashCode()
        }
    }

    override fun apply(input: Input): List<LayoutProvider> {
        val result = mutableListOf<LayoutProvider>()
        val (coinsTransactionEntities, filters) = input

        // Updated only for rows that pass the filter, so skipped transactions never affect the
        // header flags.
        var lastDate = ""

        coinsTransactionEntities.forEach { entity ->
            val transactionType = entity.coinsTransactionTypeId ?: -1
            val transactionStatus = entity.coinsTransactionStatusId ?: -1

            val viewType = CoinsTransactionView.resolveViewType(transactionType, transactionStatus)

            // Only transactions whose view type is listed in filters produce a row, so an empty
            // filters array gives an empty result.
            if (filters.contains(viewType)){
                val dateAndTime = dateTimeMapper.formatRfc3339(entity.updatedDate, FormatType.DateAndTimeType3)

                val date = dateAndTime.localDate
                val time = dateAndTime.localTime

                // For three kept rows dated D1, D1, D2, the flags are set by comparing each date
                // with the previous one, so the second row gets false and the third gets true.
                val needToShowDate = date != lastDate

                val optional: Optional = when(viewType){
                    ViewType.COINS_RECEIVED -> {

                        val unitRelatedOfThisTransaction = entity.unitRelatedOfThisTransactionEntity

                        // Unit details are added only for received coins that carry a related
                        // unit; otherwise the row gets an empty Optional.
                        if(unitRelatedOfThisTransaction != null){
                            val workDateLabel = dateTimeMapper.formatRfc3339(unitRelatedOfThisTransaction.unitStartDate,
                                FormatType.DateAndTimeType3).localDate

                            val workName = unitRelatedOfThisTransaction.workName + ' ' + unitRelatedOfThisTransaction.branchNameAndAddress

                            val (coinsLabel, bonusLabel) = WorkUnitEntity.formatPointPair(unitRelatedOfThisTransaction.coins, unitRelatedOfThisTransaction.bonusCoins,
                                unitRelatedOfThisTransaction.coinsRefId, pointUnitMapper)

                            // Instant.parse reads the ISO instant and shifts it into the
                            // configured zone. For example, 01:00Z in a UTC+7 zone becomes 08:00.
                            // A string it cannot parse throws out of apply.
                            val unitStartDateTime: LocalDateTime =  Instant.parse(unitRelatedOfThisTransaction.unitStartDate)
                                .atZone(ZoneId.of(zoneIdProvider.getTimeZoneId()))
                                .toLocalDateTime()

                            val unitEndDateTime: LocalDateTime =  Instant.parse(unitRelatedOfThisTransaction.unitEndDate)
                                .atZone(ZoneId.of(zoneIdProvider.getTimeZoneId()))
                                .toLocalDateTime()

                            // Produces a range such as "08:00 - 17:30" in 24-hour form, with no
                            // date part.
                            val timeLabel = unitStartDateTime.format(DateTimeFormatter.ofPattern("HH:mm")) + " - " + unitEndDateTime.format(DateTimeFormatter.ofPattern("HH:mm"))

                            // fixed values apart from the labels and the time range
                            val unitViewEntity = WorkUnitView.ViewEntity(
                                workId = 0,
                                workUnitId = 0,
                                userWorkId = 0,
                                unitState = WorkUnitView.UnitState.JOB_COMPLETED,
                                paymentValue = coinsLabel,
                                paymentUnit = bonusLabel,
                                timeLabel = timeLabel,
                                jobOpen = true,
                                startTimeInEpoch = 0,
                                endTimeInEpoch = 0,
                                isPhotoRequiredWhenCheckInOut = false,
                                otViewEntity = OtViewEntity.fromWork(0,0,0),
                                workLeaveViewEntity = WorkLeaveViewEntity.createNoRecord(0,0,0),
                                interviewDateTimeLabel = "-"
                            )

                            Optional(unitRelated = UnitRelated(workDateLabel, workName, unitViewEntity))
                        } else{
                            Optional()
                        }
                    }

                    // Both withdrawal states carry the user's bank details.
                    ViewType.WITHDRAWAL_COMPLETED,
                    ViewType.WITHDRAWAL_REQUESTING -> {
                        Optional(userBankEntity = entity.userBankEntity)
                    }

                    ViewType.WITHDRAWAL_REJECTED -> {
                        Optional(withdrawalRejectedMessage = entity.rejectedRemark)
                    }

                    else -> { Optional() }
                }

                // A pending withdrawal shows a waiting-for-approval string as its main label and
                // the full date and time as its second label. All other rows show the date and the
                // time separately.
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

                // A missing amount becomes 0.0.
                val transactionAmount = entity.coins?.toDouble()?: 0.0

                val coinsTransactionView = ViewEntity(entity.coinsTransactionId, viewType, transactionAmount,
                    label, dateLabel, needToShowDate, optional, false
                )

                val dateCoinsTransactionItem = DateCoinsTransactionItem(coinsTransactionView)

                result += dateCoinsTransactionItem

                // Set only after the row is added, so the comparison above always sees the
                // previous kept row's date.
                lastDate = date
            }
        }

        return result
    }
}
