/*
 * Loads work history for the selected tab and date range, and publishes the results as LiveData
 * lists. Three BehaviorSubjects (refresh, tab and range) are combined into one request stream, and
 * each request calls the use case. A separate subscription on the range stream formats the range
 * for display. Results for UpcomingTab go to secondaryWorks and results for HistoryTab go to
 * primaryWorks.
 */
package com.dalverex.dayworkapp.presentation.work_history

import javax.inject.Inject
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.datetime.format.DateTimeMapper
import app.datetime.format.DisplayBirthDateToRfc3339
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.i.empty.EmptyViewEntity
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.safe.callIfNotNull2 as callIfNotNull
import com.dalverex.dayworkapp.core.theme.getDefaultLocale
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.domain.work.GetWorkHistoryUseCase
import com.dalverex.dayworkapp.domain.work.WorkTab
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import org.threeten.bp.LocalDate

class WorkHistoryViewModel @Inject constructor(
	private val getWorkHistoryUseCase: GetWorkHistoryUseCase,
	private val entityToViewWorkHistoryMapper: WorkHistoryMapper2,
	private val schedulerProvider: SchedulerProvider,
	private val ReadableDateToRFC3339Mapper: DisplayBirthDateToRfc3339,
	private val dateTimeMapper: DateTimeMapper,
	private val context: Context,
	) : BaseViewModel() {
	/**
	 * Each new Placeholder re-emits the combined request with the current tab and range, which
	 * forces a reload.
	 */
	private val _refreshStream = BehaviorSubject.create<Placeholder>()
	private val _workPeriodStream = BehaviorSubject.create<WorkTab>()
	private val _rangeStream = BehaviorSubject.create<Pair<String, String>>()
	val primaryWorks = MutableLiveData<List<LayoutProvider>>()
	val secondaryWorks = MutableLiveData<List<LayoutProvider>>()
	val dateRange = MutableLiveData<Pair<String, String>>()

	init {
		observeWorks()
		observeDateRange()
		// Seeds the refresh and tab streams. The range stream is fed only when both dates map, and
		// combineLatest waits until all three streams hold a value.
		setDefaultDateRange()
	}

	private fun setDefaultDateRange() {
		this._refreshStream.onNext(Placeholder())
		this._workPeriodStream.onNext(WorkTab.UpcomingTab)
		val today = LocalDate.now()
		val currentMonth = today.monthValue
		// Holds a value only under a Thai locale. For example, on 17 May 2024 the Thai strings are
		// "1 / 5 / 2567" and "17 / 5 / 2567", and other locales get "1 / 5 / 2024" and "17 / 5 /
		// 2024".
		var currentYear: Int?

		if (context.getDefaultLocale().language == "th") {
			currentYear = today.year
		} else {
			currentYear = null
		}

		// Thai dates are written in the Buddhist era year (+543)
		val fromDate = "1 / $currentMonth / ${currentYear?.plus(543) ?: today.year}"
		val toDate = "${today.dayOfMonth} / $currentMonth / ${currentYear?.plus(543) ?: today.year}"
		val startDate = ReadableDateToRFC3339Mapper.apply(fromDate)
		val endDate = ReadableDateToRFC3339Mapper.apply(toDate)

		// If callIfNotNull does not run this block, no range is emitted and neither the load nor
		// the display formatting starts.
		callIfNotNull(startDate, endDate) { fromDate, toDate ->
			this._rangeStream.onNext(Pair(first = fromDate, second = toDate))
		}
	}

	private fun observeDateRange() {
		this.disposables +=
			this._rangeStream.toFlowable(BackpressureStrategy.LATEST).map {
				// Only the end of the range is formatted; the start is not used for display.
				return@map this.dateTimeMapper.formatRfc3339(
					it.second,
					DateTimeMapper.FormatType.DateAndTimeType,
				)
			}
				.subscribeOn(
					this.schedulerProvider.io(),
				)
				.subscribe({

					// Both parts of the displayed pair come from the end date: its day, month and
					// year numbers, and its full month and year text.
					val fromDate = "${it.dayNumberString} / ${it.monthNumberString} / ${it.yearString}"
					val toDate = it.monthAndYearFull
					this.dateRange.postValue(Pair(fromDate, toDate))
					timber.log.Timber.d("Successfully set works history range")
				}, this::setErrorViewState)
	}

	private fun observeWorks() {
		this.disposables +=
			Flowable.combineLatest(
				this._refreshStream.toFlowable(BackpressureStrategy.LATEST),
				this._workPeriodStream.toFlowable(BackpressureStrategy.LATEST),
				this._rangeStream.toFlowable(BackpressureStrategy.LATEST),
				RequestCombiner(),
			).switchMapMaybe { input ->
				return@switchMapMaybe this.getWorkHistoryUseCase.invoke(input).map { response ->
					return@map Pair(input.workPeriod, this.entityToViewWorkHistoryMapper.apply(response))
				}.subscribeOn(this.schedulerProvider.io())
					.toMaybe()
					.doOnError(this::setErrorViewState)
					.onErrorComplete()
			}
				.map {
					return@map it.let {
						// An empty result becomes a one-item list holding an EmptyViewEntity with
						// the no-history label.
						if (it.second.isEmpty() == true) {
							Pair(
								it.first,
								listOf(
									EmptyViewEntity(
										context.getString(R.string.label_no_work_history_found),
									),
								),
							)
						} else {
							return@map it
						}
					}
				}
				.subscribeOn(
					this.schedulerProvider.io(),
				)
				.subscribe({
					// Results for any other WorkTab value are not posted.
					if (it.first == WorkTab.UpcomingTab) {
						this.secondaryWorks.postValue(it.second)
					} else if (it.first == WorkTab.HistoryTab) {
						this.primaryWorks.postValue(it.second)
					}
					timber.log.Timber.d("Successfully loaded works histories")
				}, this::setErrorViewState)
	}

	fun updateDateRange(
		start: String,
		end: String,
		month: String,
		year: String,
	) {
		// Both dates share the given month and year. For example, start "3", end "10", month "6"
		// and year "2024" give "3 / 6 / 2024" and "10 / 6 / 2024".
		val fromDate = "$start / $month / $year"
		val toDate = "$end / $month / $year"

		val startDate = ReadableDateToRFC3339Mapper.apply(fromDate)
		val endDate = ReadableDateToRFC3339Mapper.apply(toDate)

		callIfNotNull(startDate, endDate) { fromDate, toDate ->
			this._rangeStream.onNext(Pair(fromDate, toDate))
		}
	}

	fun setWorkPeriod(input: WorkTab) {
		this._workPeriodStream.onNext(input)
	}

	fun refresh() {
		this._refreshStream.onNext(Placeholder())
	}

	/**
	 * Ignores the Placeholder value; it only serves to trigger a new request.
	 */
	class RequestCombiner : Function3<Placeholder, WorkTab, Pair<String, String>, GetWorkHistoryUseCase.GetWorkHistoryInput> {
		override fun apply(
			t1: Placeholder,
			t2: WorkTab,
			t3: Pair<String, String>,
		): GetWorkHistoryUseCase.GetWorkHistoryInput = GetWorkHistoryUseCase.GetWorkHistoryInput(
			workPeriod = t2,
			startDatetime = t3.first,
			endDatetime = t3.second,
		)
	}
}
