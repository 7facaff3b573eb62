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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class WorkHistoryTest {
    @get:Rule
    val standIns = StandInRule()

    /** Picks the whole month of [day] in the month picker (Buddhist-era year, as the Thai picker gives it). */
    private fun pickMonth(history: WorkHistoryActivity, day: LocalDate) {
        history.findViewById<android.view.View>(R.id.tvFilterRange).performClick()
        standIns.settle()
        history.onDateSelected(1, day.lengthOfMonth(), day.monthValue, day.year + 543)
        (history.supportFragmentManager.findFragmentByTag("Date-Picker") as androidx.fragment.app.DialogFragment).dismiss()
        standIns.settle()
    }

    @Test
    fun partTimeAndFullTimeHistoryForAMonth() {
        val home = HomeTesting.startHome(standIns)
        HomeTesting.myWork(standIns, home)
        HomeTesting.clickId(standIns, home.findViewById(R.id.localFragmentContainer), R.id.flStart)
        val history = HomeTesting.next(home, WorkHistoryActivity::class.java)
        val today = LocalDate.now(HomeTesting.BANGKOK)
        fun page(type: Class<*>) = history.supportFragmentManager.fragments.first { type.isInstance(it) }.requireView()
        // part time: unit 104 done three days ago
        pickMonth(history, today.minusDays(3))
        val partTime = page(WorkHistoryLeaveFragment::class.java)
        standIns.waitUntil(T) { texts(partTime).contains("Check in 07:52") }
        assertTrue(texts(partTime).containsAll(listOf("พนักงานแพ็คสินค้า", "Completed", "Check out 17:03")))
        // full time: yesterday's clocking
        history.findViewById<ViewPager>(R.id.vpWorkHistory).currentItem = 1
        pickMonth(history, today.minusDays(1))
        val fullTime = page(WorkHistoryOtFragment::class.java)
        standIns.waitUntil(T) { texts(fullTime).contains("Check in 07:55") }
        assertTrue(texts(fullTime).containsAll(listOf("แม่บ้านประจำอาคารสำนักงาน", "Check out 17:05")))
        // a year ago: nothing
        pickMonth(history, today.minusYears(1))
        standIns.waitUntil(T) { !texts(fullTime).contains("Check in 07:55") }
    }
}
