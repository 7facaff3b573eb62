package com.dalverex.dayworkapp.home

import androidx.viewpager.widget.ViewPager
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.home.HomeTesting.T
import com.dalverex.dayworkapp.home.HomeTesting.texts
import com.dalverex.dayworkapp.testing.StandInRule
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class MyWorkTest {
    @get:Rule
    val standIns = StandInRule()

    @Test
    fun registeredUnitsShowInToDoAndWaiting() {
        val home = HomeTesting.startHome(standIns)
        HomeTesting.myWork(standIns, home)
        // to do: today's confirmed packing unit (105), ready for check-in
        val todo = home.findViewById<android.view.View>(R.id.rvTodoWorks)
        standIns.waitUntil(T) { texts(todo).contains("Job check in") }
        assertTrue(texts(todo).containsAll(listOf("พนักงานแพ็คสินค้า", "08:00 - 17:00")))
        assertFalse(texts(todo).contains("พนักงานเสิร์ฟ"))
        // waiting: the approved waiter unit (201) to confirm and the full-time registration
        home.findViewById<ViewPager>(R.id.vpWorks).currentItem = 1
        val waiting = home.findViewById<android.view.View>(R.id.rvWaitingWorks)
        standIns.waitUntil(T) { texts(waiting).contains("Confirm job") }
        assertTrue(texts(waiting).containsAll(listOf("พนักงานเสิร์ฟ", "10:00 - 15:00", "Approved")))
        standIns.waitUntil(T) { texts(waiting).contains("แม่บ้านประจำอาคารสำนักงาน") }
        println("WAITING " + texts(waiting))
    }
}
