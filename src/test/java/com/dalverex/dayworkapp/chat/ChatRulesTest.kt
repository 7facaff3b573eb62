/*
 * Robolectric tests of the chat screens against messages written with ChatKit and StandIns. A work
 * chat is checked to show staff messages but not another worker's, to ignore a blank send, and to
 * keep the staff sender name it showed after another work's chat is opened. A group chat whose
 * channel the app does not hold is checked to show an error dialog, close, and never join the
 * room. Each test signs in ChatKit.USER first and waits for asynchronous loading with waitUntil
 * before it asserts.
 */
package com.dalverex.dayworkapp.chat

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.chat.ChatKit.staffWrites
import com.dalverex.dayworkapp.chat.ChatKit.texts
import com.dalverex.dayworkapp.presentation.chat.ChatActivity
import com.dalverex.dayworkapp.presentation.chat.ChatGroupActivity
import com.dalverex.dayworkapp.presentation.chat.DefaultSenderProperties
import com.dalverex.dayworkapp.presentation.chat.InitChatInput
import com.dalverex.dayworkapp.testing.StandInRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import standin.StandIns
import standin.server.ChatSocket

@RunWith(RobolectricTestRunner::class)
class ChatRulesTest {
    /**
     * Provides waitUntil, which polls a condition with a millisecond limit, and settle.
     */
    @get:Rule
    val rule = StandInRule()

    /** The intent the chat list builds for the chat of [workId]. */
    private fun chatOf(screen: Class<*>, workId: Int) = Intent(RuntimeEnvironment.getApplication(), screen)
        .putExtra("CHAT_PAGE_INPUT", InitChatInput(workId, "Event staff", "", DefaultSenderProperties()))

    @Test
    fun aWorkChatShowsOnlyStaffAndOwnMessagesAndSendsNoBlankText() {
        StandIns.signIn(ChatKit.USER)
        // Both messages go into chat 2, which the activity opened for work 3 shows; the final
        // assertion counts the entries under messages/2.
        staffWrites(2, "See you at hall 5 tomorrow", minutesAgo = 30)
        staffWrites(2, "Which gate?", senderId = "seed-worker-2", role = "user")
        val chat = Robolectric.buildActivity(ChatActivity::class.java, chatOf(ChatActivity::class.java, 3)).setup().get()
        rule.waitUntil(10000) { texts(chat.window.decorView).contains("See you at hall 5 tomorrow") }
        // The message from seed-worker-2 with role "user" must not be listed.
        assertFalse(texts(chat.window.decorView).contains("Which gate?"))

        // A text of spaces only must not be sent.
        chat.findViewById<EditText>(R.id.edtInputText).setText("   ")
        chat.findViewById<View>(R.id.imvSend).performClick()
        rule.settle()
        // Still the two seeded entries after settling, so nothing was written.
        assertEquals(2, (StandIns.databaseValue("messages/2") as Map<*, *>).size)
    }

    @Test
    fun aWorkChatKeepsItsStaffNameAfterTheChatOfAnotherWorkOfTheSameCompanyIsOpened() {
        StandIns.signIn(ChatKit.USER)
        // Both messages come from the same sender, company-1, in chats 1 and 3.
        staffWrites(1, "Parcels are at dock 2", senderId = "company-1")
        staffWrites(3, "Shelves start at row A", senderId = "company-1")
        // Each call builds a fresh ChatActivity and returns it once its message is on screen.
        fun open(workId: Int, shown: String) = Robolectric.buildActivity(ChatActivity::class.java, chatOf(ChatActivity::class.java, workId))
            .setup().get().also { chat -> rule.waitUntil(10000) { texts(chat.window.decorView).contains(shown) } }
        val name = open(1, "Parcels are at dock 2").findViewById<TextView>(R.id.tvSenderName).text.toString()
        // The name must come from the staff data, not from the default sender properties.
        assertNotEquals(DefaultSenderProperties().defaultSenderName, name)
        // work 5 is of the same company, so its chat stores the same staff person again
        open(5, "Shelves start at row A")
        // Reopening work 1 must still show the name it showed the first time.
        assertEquals(name, open(1, "Parcels are at dock 2").findViewById<TextView>(R.id.tvSenderName).text.toString())
    }

    @Test
    fun aGroupChatWhoseChannelTheAppDoesNotHoldShowsTheErrorAndClosesWithoutJoining() {
        StandIns.signIn(ChatKit.USER)
        val chat = Robolectric.buildActivity(ChatGroupActivity::class.java, chatOf(ChatGroupActivity::class.java, 3)).setup().get()
        // The error dialog comes up asynchronously after the channel lookup.
        rule.waitUntil(10000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnClose).performClick()
        assertTrue(chat.isFinishing)
        // Zero members in room 3 means the screen never joined the channel.
        assertEquals(0, ChatSocket.inRoom(3))
    }
}
