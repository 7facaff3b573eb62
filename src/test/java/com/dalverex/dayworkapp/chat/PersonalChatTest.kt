/*
 * Drives a worker's chat with staff from start to finish under Robolectric. A staff message is
 * seeded through StandIns, the home screen's chat tab shows it with an unread badge, and tapping
 * its row starts ChatActivity. In the chat the test sends a text, an image and a PDF, and checks
 * each one as an entry under messages/2. It then receives a later staff message live and opens the
 * PDF and image viewers from their rows. Loads and writes finish asynchronously, so every check
 * polls through rule.waitUntil instead of asserting at once.
 */
package com.dalverex.dayworkapp.chat

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.chat.ChatKit.rowOf
import com.dalverex.dayworkapp.chat.ChatKit.staffWrites
import com.dalverex.dayworkapp.chat.ChatKit.texts
import com.dalverex.dayworkapp.chat.ChatKit.withText
import com.dalverex.dayworkapp.presentation.chat.ChatActivity
import com.dalverex.dayworkapp.presentation.image_viewer.ImageViewerActivity
import com.dalverex.dayworkapp.presentation.viewer.pdf.PDFViewerActivity
import com.dalverex.dayworkapp.testing.StandInRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandIns

@RunWith(RobolectricTestRunner::class)
class PersonalChatTest {
    @get:Rule
    val rule = StandInRule()

    @Test
    fun aWorkChatSendsTextImagePdfShowsIncomingMessagesMarksThemReadAndOpensTheViewers() {
        StandIns.signIn(ChatKit.USER)
        staffWrites(2, "See you at hall 5 tomorrow", minutesAgo = 30)
        val home = ChatKit.home(rule)
        ChatKit.chatTab(rule, home, "See you at hall 5 tomorrow")
        val badge = home.findViewById<TextView>(R.id.imvChatListDot)
        assertEquals("1", badge.text.toString())
        rowOf(withText(home.window.decorView, "See you at hall 5 tomorrow")).performClick()
        // Under Robolectric the home activity only records the intent it started. Building
        // ChatActivity from that intent and calling setup() runs it through create, start and
        // resume with the same extras the real launch would carry.
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val root = chat.window.decorView
        rule.waitUntil { texts(root).contains("See you at hall 5 tomorrow") }
        // read flags in Room: the tab's unread badge goes
        rule.waitUntil { badge.visibility == View.GONE }

        // The input is padded with spaces, and the wait below looks for the bare text, so what is
        // shown is the trimmed message.
        chat.findViewById<EditText>(R.id.edtInputText).setText("  I will be there  ")
        chat.findViewById<View>(R.id.imvSend).performClick()
        rule.waitUntil { texts(root).contains("I will be there") }

        // an image from the gallery, cropped
        ChatKit.pickImage(rule, chat)
        // A size of 3 counts the seeded staff message, the sent text and the image. The wait gets
        // 10 seconds because the pick, crop and upload take longer than a text.
        rule.waitUntil(10000) { (StandIns.databaseValue("messages/2") as Map<*, *>).size == 3 }
        // a PDF from the document picker
        ChatKit.pickDocument(rule, chat, R.id.imvAttractFile, "contract.pdf")
        rule.waitUntil(10000) { (StandIns.databaseValue("messages/2") as Map<*, *>).size == 4 }
        // The type list below expects the map's values in message order: the seeded staff text,
        // the sent text, the image and then the file.
        val sent = (StandIns.databaseValue("messages/2") as Map<*, *>).values.map { it as Map<*, *> }
        assertEquals(listOf("text", "text", "image", "file"), sent.map { it["type"] })
        // drop(1) skips the seeded staff message, whose sender is not USER; every message the
        // worker sent is addressed to the admin role.
        assertTrue(sent.drop(1).all { it["senderID"] == ChatKit.USER && it["receiverRole"] == "admin" })

        staffWrites(2, "Please bring your ID card", minutesAgo = 0)
        rule.waitUntil { texts(root).contains("Please bring your ID card") }

        rule.waitUntil { texts(root).contains("contract.pdf") }
        rowOf(withText(root, "contract.pdf")).performClick()
        // nextStartedActivity returns and removes the latest recorded intent, so each viewer check
        // sees only the intent its own click started.
        val pdf = shadowOf(chat).nextStartedActivity
        assertEquals(PDFViewerActivity::class.java.name, pdf.component!!.className)
        // Index 3 is the file message, so the viewer is handed the same data value that was stored
        // for the PDF.
        assertEquals(sent[3]["data"], pdf.getStringExtra("PDF_URL_INPUT"))

        chat.findViewById<View>(R.id.imvMessage).performClick()
        val image = shadowOf(chat).nextStartedActivity
        assertEquals(ImageViewerActivity::class.java.name, image.component!!.className)

        // an onsite work without an outside location has no place to show on the map
        assertEquals(View.GONE, chat.getEndView()!!.visibility)
    }
}
