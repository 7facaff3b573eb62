package com.dalverex.dayworkapp.chat

import android.view.View
import android.widget.TextView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.chat.ChatKit.chatTab
import com.dalverex.dayworkapp.chat.ChatKit.rowOf
import com.dalverex.dayworkapp.chat.ChatKit.staffWrites
import com.dalverex.dayworkapp.chat.ChatKit.texts
import com.dalverex.dayworkapp.chat.ChatKit.withText
import com.dalverex.dayworkapp.presentation.chat.ChatActivity
import com.dalverex.dayworkapp.presentation.chat.ChatGroupActivity
import com.dalverex.dayworkapp.presentation.chat.InitChatInput
import com.dalverex.dayworkapp.testing.StandInRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandIns

@RunWith(RobolectricTestRunner::class)
class ChatListTest {
    @get:Rule
    val rule = StandInRule()

    private fun opened(home: android.app.Activity): Pair<String, Int> {
        val started = shadowOf(home).nextStartedActivity
        return started.component!!.className to started.getParcelableExtra<InitChatInput>("CHAT_PAGE_INPUT")!!.workId
    }

    @Test
    fun theChatTabListsGroupPersonalAndSupportChatsWithUnreadCountsAndARowOpensItsChat() {
        StandIns.signIn(ChatKit.USER)
        staffWrites(2, "See you at hall 5 tomorrow", minutesAgo = 30)
        staffWrites(1, "How can we help you?", senderId = "company-1", minutesAgo = 10)
        val home = ChatKit.home(rule)
        chatTab(rule, home, "See you at hall 5 tomorrow")
        val root = home.window.decorView
        assertTrue(texts(root).containsAll(listOf("Group chats (2)", "Chats (2)", "How can we help you?")))
        // both personal chats are unread (Room), the support chat among them
        assertEquals("2", home.findViewById<TextView>(R.id.imvChatListDot).text.toString())
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.imvDWChatDot).visibility)

        rowOf(withText(root, "See you at hall 5 tomorrow")).performClick()
        assertEquals(ChatActivity::class.java.name to 3, opened(home))
        // the support chat's row
        rowOf(home.findViewById(R.id.imvDWChatDot)).performClick()
        assertEquals(ChatActivity::class.java.name to 1, opened(home))

        // the group header expands to the work groups; a group opens the group chat
        home.findViewById<View>(R.id.btnExpandChat).performClick()
        rule.waitUntil { texts(root).any { it.startsWith("Group: ") } }
        rowOf(withText(root, texts(root).first { it.startsWith("Group: ") })).performClick()
        assertEquals(ChatGroupActivity::class.java.name, opened(home).first)
    }
}
