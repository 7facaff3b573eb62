/*
 * A Robolectric test walks a work group chat end to end against StandInServer's tables and
 * ChatSocket. It seeds 25 older messages and opens the group from Home's chat tab. It then checks
 * joining, sending, receiving, the member refresh, read marking, paging, hiding the announcement
 * and leaving. row builds one chatGroupMessages record for work 3 and channel 1, and the same
 * shape is what ChatSocket.post pushes to the room.
 */
package com.dalverex.dayworkapp.chat

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.chat.ChatKit.texts
import com.dalverex.dayworkapp.presentation.chat.ChatGroupActivity
import com.dalverex.dayworkapp.testing.StandInRule
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.ChatSocket
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class GroupChatTest {
    @get:Rule
    val rule = StandInRule()

    private fun row(message: String, userId: String, name: String, at: String? = null) = JsonObject().apply {
        // x_request_id repeats the message text, so two rows with the same text share an id.
        addProperty("work_id", 3); addProperty("chat_group_channel_id", 1); addProperty("x_request_id", message)
        addProperty("message", message); addProperty("message_type", "text"); addProperty("sender_role", "user")
        // When [at] is null the row carries no created_at at all.
        addProperty("user_id", userId); addProperty("sender_name", name); at?.let { addProperty("created_at", it) }
    }

    @Test
    fun aWorkGroupJoinsOverTheSocketSendsAndReceivesListsMembersLoadsOlderMessagesHidesTheAnnouncementAndLeaves() {
        val messages = StandInServer.store().table("chatGroupMessages")
        // The format fills the minute with the index, two digits wide: i = 1 gives 08:01 and i =
        // 25 gives 08:25, so later rows are newer. The count leaves older pages for the scroll
        // check below.
        for (i in 1..25) messages.insert(row("older $i", "seed-worker-2", "ประเสริฐ มั่นคง", "2026-01-01T08:%02d:00Z".format(i)))
        val home = ChatKit.home(rule)
        ChatKit.chatTab(rule, home, "Group chats (2)")
        home.findViewById<View>(R.id.btnExpandChat).performClick()
        rule.waitUntil(10000) { texts(home.window.decorView).contains("Group: สตาฟงานแสดงสินค้า") }
        ChatKit.rowOf(ChatKit.withText(home.window.decorView, "Group: สตาฟงานแสดงสินค้า")).performClick()
        // The controller is kept so the activity can be paused, stopped and destroyed at the end.
        val controller = Robolectric.buildActivity(ChatGroupActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        val chat = controller.get()
        val root = chat.window.decorView
        // the latest page ends with a member's check-in and an admin's image; the latest announcement on top
        rule.waitUntil(10000) { texts(root).containsAll(listOf("ประเสริฐ มั่นคง", "checked in", "แอดมินกฤต")) }
        assertEquals("วันอาทิตย์เลิกงาน 19:00 มีค่าล่วงเวลาให้", chat.findViewById<TextView>(R.id.tvLatestAnnounce).text.toString())

        // the socket joins the work's room; a text goes out over it and comes back to the room
        rule.waitUntil(10000) { ChatSocket.inRoom(3) == 1 }
        chat.findViewById<EditText>(R.id.edtInputText).setText("I'm at hall 5")
        chat.findViewById<View>(R.id.imvSend).performClick()
        rule.waitUntil(10000) { messages.where("message", "I'm at hall 5").isNotEmpty() }
        // single fails if the send produced more than one row.
        val sent = messages.where("message", "I'm at hall 5").single()
        assertEquals("demo-user", sent.get("user_id").asString)
        ChatSocket.post(row("Me too", "seed-worker-2", "ประเสริฐ มั่นคง"))
        rule.waitUntil(10000) { texts(root).contains("Me too") }
        // someone joining the room makes the app list the members again
        val memberLists = { StandInServer.requests("GET", "/v6/chatgroup/channel/user/list/1").size }
        // The count is taken before the join event, so the wait below needs a new list request
        // rather than an earlier one.
        val listed = memberLists()
        ChatSocket.post(JsonObject().apply {
            addProperty("work_id", 3); addProperty("message", "มาลี joined"); addProperty("message_type", "text")
            // A system message with system_type join_group is what the app must react to with a
            // new member list.
            addProperty("sender_role", "system"); addProperty("system_type", "join_group")
        })
        rule.waitUntil(10000) { memberLists() > listed }

        // the shown messages are marked read
        assertTrue(StandInServer.requests("PATCH", "/v6/chatgroup/channel/user/mark-read/1").isNotEmpty())

        // older messages load at the top
        val list = chat.findViewById<RecyclerView>(R.id.rvChat)
        val shown = list.adapter!!.itemCount
        // Scrolling to the first item asks for older messages, and the server log then shows a
        // list request with page 2.
        list.scrollToPosition(0)
        rule.waitUntil(10000) { list.adapter!!.itemCount > shown }
        assertTrue(StandInServer.requests("POST", "/v6/chatgroup/list").any { it.json().asJsonObject.get("page").asInt == 2 })

        // the announcement hidden for good
        chat.findViewById<View>(R.id.imvExpandAnnounce).performClick()
        rule.settle()
        chat.findViewById<View>(R.id.btnDoNotShowAgain).performClick()
        rule.waitUntil(10000) { chat.findViewById<View>(R.id.layoutLatestAnnounce).visibility == View.GONE }
        // Exactly one hidden record exists, and it names announcement 2.
        assertEquals(2, StandInServer.store().table("chatGroupHidden").all().single().get("chatGroupAnnounceID").asInt)

        // leaving ends the socket
        controller.pause().stop().destroy()
        rule.waitUntil(10000) { ChatSocket.inRoom(3) == 0 }
    }
}
