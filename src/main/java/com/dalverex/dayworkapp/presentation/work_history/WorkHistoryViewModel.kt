package com.dalverex.dayworkapp.presentation.work_history

import android.content.Context
import androidx.lifecycle.s
import app.datetime.format.DateTimeMapper
import app.datetime.format.DisplayBirthDateToRfc3339
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.i.empty.EmptyViewEntity
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.safe.callIfNotNull
import com.dalverex.dayworkapp.core.theme.getDefaultLocale
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.domain.work.GetWorkHistoryUseCase
import com.dalverex.dayworkapp.domain.work.WorkTab
import org.threeten.bp.e_2

class WorkHistoryViewModel(
	private val getWorkHistoryUseCase: GetWorkHistoryUseCase,
	private val entityToViewWorkHistoryMapper: WorkHistoryMapper,
	private val schedulerProvider: SchedulerProvider,
	private val ReadableDateToRFC3339Mapper: DisplayBirthDateToRfc3339,
	private val dateTimeMapper: DateTimeMapper,
	private val context: Context,
	) : BaseViewModel() {
	private val _refreshStream = i.a.m0.a.Z<Placeholder>()
	private val _workPeriodStream = i.a.m0.a.Z<WorkTab>()
	private val _rangeStream = i.a.m0.a.Z<Pair<String, String>>()
	val primaryWorks = s<List<LayoutProvider>>()
	val secondaryWorks = s<List<LayoutProvider>>()
	val dateRange = s<Pair<String, String>>()

	/**
	 * Both observers are attached before the defaults are pushed, so the first values are not
	 * emitted before anyone listens.
	 */
	init {
		observeWorks()
		observeDateRange()
		setDefaultDateRange()
	}

	/**
	 * Emitting the refresh and tab values first means the combined request can fire as soon as the
	 * range below is pushed. That request goes out only after all three streams have a value.
	 */
	private fun setDefaultDateRange() {
		this._refreshStream.b(Placeholder())
		this._workPeriodStream.b(WorkTab.UpcomingTab)
		val today = e_2.J0()
		val currentMonth = today.v0()
		var currentYear: Int?

		if (context.getDefaultLocale().language == "th") {
			currentYear = today.z0()
		} else {
			currentYear = null
		}

		// Thai dates are written in the Buddhist era year (+543)
		val fromDate = "1 / $currentMonth / ${currentYear?.plus(543) ?: today.z0()}"
		// The default range runs from the first of this month to today. In a Thai locale with
		// today being the 14th of month 5 of 2024, this gives "1 / 5 / 2567" to "14 / 5 / 2567".
		val toDate = "${today.B0()} / $currentMonth / ${currentYear?.plus(543) ?: today.z0()}"
		val startDate = ReadableDateToRFC3339Mapper.apply(fromDate)
		val endDate = ReadableDateToRFC3339Mapper.apply(toDate)

		// The range is pushed only when both display strings convert. Otherwise no range value
		// exists and no work request is made.
		callIfNotNull(startDate, endDate) { fromDate, toDate ->
			this._rangeStream.b(Pair(first = fromDate, second = toDate))
		}
	}

	private fun observeDateRange() {
		this.getDisposables() +=
			this._rangeStream.W(i.a.a.LATEST).N {
				return@N this.dateTimeMapper.formatRfc3339(
					it.second,
					DateTimeMapper.FormatType.DateAndTimeType,
				)
			}
				.d0(
					this.schedulerProvider.io(),
				)
				.Y({

					val fromDate = "${it.day} / ${it.month} / ${it.year}"
					val toDate = it.time
					this.dateRange.m(Pair(fromDate, toDate))
					timber.log.Timber.d("Successfully set works history range")
				}, this::setErrorViewState)
	}

	private fun observeWorks() {
		this.getDisposables() +=
			i.a.i_2.f(
				this._refreshStream.W(i.a.a.LATEST),
				this._workPeriodStream.W(i.a.a.LATEST),
				this._rangeStream.W(i.a.a.LATEST),
				RequestCombiner(),
			).F { input ->
				return@F this.getWorkHistoryUseCase.invoke(input).y { response ->
					return@y Pair(input.workPeriod, this.entityToViewWorkHistoryMapper.apply(response))
				}.F(this.schedulerProvider.io())
			}
				.N {
					return@N it.let {
						// An empty result becomes one empty-view row, so the tab shows a message
						// instead of a blank list.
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
							return@N it
						}
					}
				}
				.d0(
					this.schedulerProvider.io(),
				)
				.Y({
					// The upcoming tab fills secondaryWorks and the history tab fills
					// primaryWorks. Results for any other tab are dropped.
					if (it.first == WorkTab.UpcomingTab) {
						this.secondaryWorks.m(it.second)
					} else if (it.first == WorkTab.HistoryTab) {
						this.primaryWorks.m(it.second)
					}
					timber.log.Timber.d("Successfully loaded works histories")
				}, this::setErrorViewState)
	}

	/**
	 * start and end are day numbers within one month and year. The year must be in the form the
	 * mapper expects, such as a Buddhist era year under a Thai locale.
	 */
	fun updateDateRange(
		start: String,
		end: String,
		month: String,
		year: String,
	) {
		val fromDate = "$start / $month / $year"
		val toDate = "$end / $month / $year"

		val startDate = ReadableDateToRFC3339Mapper.apply(fromDate)
		val endDate = ReadableDateToRFC3339Mapper.apply(toDate)

		callIfNotNull(startDate, endDate) { fromDate, toDate ->
			this._rangeStream.b(Pair(fromDate, toDate))
		}
	}

	fun setWorkPeriod(input: WorkTab) {
		this._workPeriodStream.b(input)
	}

	fun refresh() {
		this._refreshStream.b(Placeholder())
	}

	class RequestCombiner : i.a.g0.f_2<Placeholder, WorkTab, Pair<String, String>, GetWorkHistoryUseCase.GetWorkHistoryInput> {
		/**
		 * t1 is ignored. A new placeholder only re-triggers the request with the latest tab and
		 * range.
		 */
		override fun a(
			t1: Placeholder,
			t2: WorkTab,
			t3: Pair<String, String>,
		): GetWorkHistoryUseCase.GetWorkHistoryInput = GetWorkHistoryUseCase.GetWorkHistoryInput(
			workPeriod = t2,
			startDate = t3.first,
			endDate = t3.second,
		)
	}
}
