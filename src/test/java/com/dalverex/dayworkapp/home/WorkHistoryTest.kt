/*
 * Checks the work history screen for a chosen month, on its part-time and full-time pages. The
 * test moves unit 104 and full-time clockings 1 and 2 into last month and opens the history from
 * My work. It then sets the filter on each page with pickMonth before reading that page's text. A
 * last pick of the month a year back empties the full-time page.
 */
package com.dalverex.dayworkapp.home

import androidx.viewpager.widget.ViewPager
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.home.HomeTesting.T
import com.dalverex.dayworkapp.home.HomeTesting.texts
import com.dalverex.dayworkapp.presentation.work_history.WorkHistoryActivity
import com.dalverex.dayworkapp.presentation.work_history.WorkHistoryLeaveFragment
import com.dalverex.dayworkapp.presentation.work_history.WorkHistoryOtFragment
import com.dalverex.dayworkapp.testing.StandInRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.LocalTime

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class WorkHistoryTest {
    @get:Rule
    val standIns = StandInRule()

    /** Picks the whole month of [day] in the month picker (Buddhist-era year, as the Thai picker gives it). */
    private fun pickMonth(history: WorkHistoryActivity, day: LocalDate) {
        // Clicking the range filter opens the picker; settle lets it show before the callback
        // runs.
        history.findViewById<android.view.View>(R.id.tvFilterRange).performClick()
        standIns.settle()
        // The callback is called directly with days 1 to the month's length, e.g. 1 and 29 for
        // February 2024, and the year plus 543, e.g. 2567 for 2024. The picker the click opened,
        // tagged "Date-Picker", is then closed by hand.
        history.onDateSelected(1, day.lengthOfMonth(), day.monthValue, day.year + 543)
        (history.supportFragmentManager.findFragmentByTag("Date-Picker") as androidx.fragment.app.DialogFragment).dismiss()
        standIns.settle()
    }

    @Test
    fun partTimeAndFullTimeHistoryForAMonth() {
        val today = LocalDate.now(HomeTesting.BANGKOK)
        val lastMonth = today.minusMonths(1)
        // Turns a Bangkok wall time on a day of last month into its UTC instant string. Bangkok is
        // seven hours ahead, so 06:00 on the 1st becomes 23:00 on the last day of the month
        // before.
        fun at(day: Int, time: String) = lastMonth.withDayOfMonth(day).atTime(LocalTime.parse(time)).atZone(HomeTesting.BANGKOK).toInstant().toString()
        // the month's edge days in Bangkok time: unit 104 (done) early on the first (the day before in UTC),
        // the full-time clocking on the last
        HomeTesting.table("workUnits").update("workUnitID", 104) { it.addProperty("startDatetime", at(1, "06:00")); it.addProperty("endDatetime", at(1, "15:00")) }
        // 07:55 and 17:05 on the month's last day are the check-in and check-out the full-time
        // page must show.
        HomeTesting.table("fullTimeClockings").update("fullTimeClockingID", 1) { it.addProperty("checkedInOutAt", at(lastMonth.lengthOfMonth(), "07:55")) }
        HomeTesting.table("fullTimeClockings").update("fullTimeClockingID", 2) { it.addProperty("checkedInOutAt", at(lastMonth.lengthOfMonth(), "17:05")) }
        val home = HomeTesting.startHome(standIns)
        HomeTesting.myWork(standIns, home)
        HomeTesting.clickId(standIns, home.findViewById(R.id.localFragmentContainer), R.id.flStart)
        val history = HomeTesting.next(home, WorkHistoryActivity::class.java)
        // Finds the attached page fragment of the given type and returns its view. first throws if
        // no such page is attached.
        fun page(type: Class<*>) = history.supportFragmentManager.fragments.first { type.isInstance(it) }.requireView()
        // part time: unit 104
        pickMonth(history, lastMonth)
        val partTime = page(WorkHistoryLeaveFragment::class.java)
        // The card's 07:52 and 17:03 are not the 06:00 and 15:00 set above, so the card shows
        // times other than the unit's start and end.
        standIns.waitUntil(T) { texts(partTime).contains("Check in 07:52") }
        assertTrue(texts(partTime).containsAll(listOf("พนักงานแพ็คสินค้า", "Completed", "Check out 17:03")))
        // full time: the clocking
        history.findViewById<ViewPager>(R.id.vpWorkHistory).currentItem = 1
        pickMonth(history, lastMonth)
        val fullTime = page(WorkHistoryOtFragment::class.java)
        standIns.waitUntil(T) { texts(fullTime).contains("Check in 07:55") }
        assertTrue(texts(fullTime).containsAll(listOf("แม่บ้านประจำอาคารสำนักงาน", "Check out 17:05")))
        // a year ago: nothing
        pickMonth(history, today.minusYears(1))
        // The 07:55 check-in disappears once the year-old month has loaded.
        standIns.waitUntil(T) { !texts(fullTime).contains("Check in 07:55") }
    }
}
