/*
 * Shows one news item as a popup whose cover size comes from Parcelable arguments, with every
 * action forwarded to the injected NewsHandler. The handler supplies the cover drawable and the
 * current notification and keeps the check marks, so the dialog holds no news list of its own.
 * Tapping the body starts AnnouncementActivity through the host activity, and the close button
 * just dismisses. Both paths end in onDismiss, which tells the handler to drop the current item
 * and to show the next one only when no announcement was opened.
 */
package app.news.popup

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.presentation.announcement.AnnouncementActivity
import javax.inject.Inject

class NewsPopupDialog : dagger.android.support.DaggerDialogFragment() {

    /**
     * Packs the id and pixel size into a NewsData under the key that onCreateDialog reads back, so
     * the values survive fragment recreation.
     */
    companion object Factory {
        fun newInstance(notificationId: Int, dialogWidth: Int, dialogHeight: Int) = NewsPopupDialog().apply {
            arguments = Bundle().apply {
                putParcelable("NEWS_DIALOG_DATA", NewsData(notificationId, dialogWidth, dialogHeight))
            }
        }
    }

    @Inject
    lateinit var newsHandler: NewsHandler
    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    /**
     * openAnnouncement sets this before it dismisses, so onDismiss can tell an opened announcement
     * from a plain close.
     */
    private var openedAnnouncement = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // requestFeature has to run before setContentView at the end of this block, and the
            // transparent background leaves only the inflated layout visible.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.attributes?.windowAnimations = R.style.DayWorkDialogAnimation
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val dialogRoot: View = LayoutInflater.from(this@NewsPopupDialog.context).inflate(R.layout.dialog_popup, null)
            val imgCover = dialogRoot.findViewById<ImageView>(R.id.imvCover)
            dialogRoot.setOnClickListener { openAnnouncement() }
            dialogRoot.findViewById<View>(R.id.flClose).setOnClickListener { this@NewsPopupDialog.dismiss() }
            dialogRoot.findViewById<View>(R.id.checkbox).setOnClickListener {
                newsHandler.toggleChecked()
            }

            // Without arguments the cover keeps the layout's own size and no image is loaded.
            val supposedData = arguments?.getParcelable<NewsData>("NEWS_DIALOG_DATA")

            supposedData?.apply {
                imgCover.layoutParams?.apply {
                    width = dialogWidth
                    height = dialogHeight
                }

                // The handler looked this drawable up by notification id from its preloaded list,
                // and it is null when that cover could not be loaded.
                val drawable = newsHandler.getCoverDrawable(this.notificationId)
                Glide.with(requireActivity())
                    .load(drawable)
                    .into(imgCover)
            }

            setContentView(dialogRoot)
        }
    }

    /**
     * With no current notification no activity is started, but the flag is still set and the
     * dialog still closes.
     */
    private fun openAnnouncement() {
        newsHandler.getCurrentNotification()?.let {
            val intent = Intent(activity, AnnouncementActivity::class.java)
            val announcementInput = AnnouncementActivity.AnnouncementInput(
                title = it.title.orEmpty(),
                description = it.description.orEmpty(),
                null,
                rawDateTime = it.created,
                isCallingFromNotificationCenterPage = true,
                notificationId = it.notificationId,
                isRead = it.isReadStatus,
                contentImageUrl = it.newsContentImageUrl,
                externalLinkUrl = it.externalLinkUrl,
                relatedWorkId = it.workId,
                false
            )
            intent.putExtra("ANNOUNCEMENT_DATA", announcementInput)
            // The request goes through the host activity, so the result for code 120 arrives there
            // and not in this fragment.
            requireActivity().startActivityForResult(intent, 120)
        }

        openedAnnouncement = true
        dismiss()
    }

    /**
     * Runs on every dismissal, whether by close, announcement or cancel. After an announcement it
     * passes false, so the next popup waits until handleResult runs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        newsHandler.dismissCurrent(!openedAnnouncement)
    }

    /**
     * writeToParcel writes notificationId, dialogWidth and dialogHeight, and createFromParcel must
     * read them back in that same order.
     */
    class NewsData(val notificationId: Int, val dialogWidth: Int, val dialogHeight: Int) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(notificationId)
            parcel.writeInt(dialogWidth)
            parcel.writeInt(dialogHeight)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NewsData) return false

            if (notificationId != other.notificationId) return false
            if (dialogWidth != other.dialogWidth) return false
            if (dialogHeight != other.dialogHeight) return false

            return true
        }

        /**
         * Combines the fields with the multiplier 31, for example (1, 2, 3) gives (1*31+2)*31+3 =
         * 1026.
         */
        override fun hashCode(): Int {
            var result = notificationId
            result = 31 * result + dialogWidth
            result = 31 * result + dialogHeight
            return result
        }

        override fun toString(): String {
            return "NewsData(notificationId=$notificationId, dialogWidth=$dialogWidth, dialogHeight=$dialogHeight)"
        }

        companion object CREATOR : Parcelable.Creator<NewsData> {
            override fun createFromParcel(parcel: Parcel): NewsData {
                return NewsData(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<NewsData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
