/*
 * Shows one announcement passed in through a parcelable intent extra, both when the activity is
 * created and whenever a new intent is delivered to it. Each pass fills in the title, description
 * and date, shows or hides a rounded content image, and sets up exactly one follow-up action: a
 * button that opens a related work, a clickable link, or nothing. When the input asks for it and
 * the notification is still unread, a background service is queued to mark it as read.
 */
package com.dalverex.dayworkapp.presentation.announcement

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.datetime.format.DateTimeMapper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseActivity
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.data.notification.NotificationUpdateFlagService
import com.dalverex.dayworkapp.presentation.work_detail.WorkDetailActivity
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.parcel.Parcelize

class AnnouncementActivity : BaseActivity() {
    private val eventLiveData: LiveData<Outcome> = MutableLiveData()
    private var contentView: View? = null

    /**
     * Injected by AndroidInjection in onCreate; showAnnouncement uses it only when the
     * preformatted date is missing.
     */
    @Inject
    lateinit var dateTimeMapper: DateTimeMapper

    private val rootView by lazy {
        LayoutInflater.from(this).inflate(
            R.layout.activity_announcement,
            this@AnnouncementActivity.findViewById<CoordinatorLayout>(R.id.coordinatorRoot),
            false
        )
    }

    private val titleView by lazy {
        TextView(this@AnnouncementActivity).apply {
            setTitleText(this, getString(R.string.label_announcement))
        }
    }

    /**
     * Corner radius in pixels for the RoundedCorners transform applied to the content image.
     */
    private val cornerRadius by lazy {
        resources.getDimensionPixelSize(R.dimen.size8dp)
    }


    override fun getContentView(): View? {
        return rootView
    }

    override fun getMiddleView(): View? {
        return titleView
    }

    override fun getEndView(): View? {
        return contentView
    }

    override fun getEventLiveData() = eventLiveData

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so dateTimeMapper is set before anything in the
        // base class or showAnnouncement can reach it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        showAnnouncement(this.intent)
    }

    /**
     * Re-renders from the incoming intent; the activity's stored intent is not replaced here, so
     * this.intent still holds the one the activity was created with.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        showAnnouncement(intent)
    }

    override fun onEndClick() {

    }

    private fun showAnnouncement(intent: Intent?) {
        // The result is set to OK before the extra is read, so the caller gets OK even when no
        // announcement data is present; in that case nothing on screen changes.
        setResult(Activity.RESULT_OK)
        intent?.getParcelableExtra<AnnouncementInput>("ANNOUNCEMENT_DATA")?.let { announcement ->
            findViewById<TextView>(R.id.tvTitle).text = announcement.title
            findViewById<TextView>(R.id.tvDescription).text = announcement.description

            val flBack = findViewById<FrameLayout>(R.id.flBack)
            // flBack is null-checked, so a layout without that view is tolerated.
            flBack?.let{
                it.visibility = if (announcement.isCallingFromNotificationCenterPage) View.VISIBLE else View.INVISIBLE
            }

            // A preformatted date wins. If it is null but rawDateTime exists, the RFC 3339 value
            // is formatted and its localDateTime is shown. If both are null, "-" is shown.
            var dateString = announcement.announceDateTime

            if(dateString == null) {
                dateString = if (announcement.rawDateTime != null) {
                    dateTimeMapper.formatRfc3339(announcement.rawDateTime, DateTimeMapper.FormatType.DateAndTimeType2).localDateTime
                } else {
                    "-"
                }
            }

            findViewById<TextView>(R.id.tvAnnounceDateTime).text = dateString
            findViewById<FrameLayout>(R.id.flContentImage).visibility =  if(announcement.contentImageUrl != null) View.VISIBLE else View.GONE

            announcement.contentImageUrl?.let { url ->
                val imageView = findViewById<ImageView>(R.id.imvContent)
                // The target is sized from the image view, so wait until it has been measured
                imageView.doOnPreDraw {
                    // CenterCrop runs before RoundedCorners, so the corners are cut from the
                    // already cropped bitmap. The target is requested at the measured width and
                    // height of the view.
                    Glide.with(this)
                        .load(url)
                        .transform(CenterCrop(), RoundedCorners(cornerRadius))
                        .into(
                            object : CustomTarget<Drawable>(
                                    findViewById<ImageView>(R.id.imvContent).width,
                                    findViewById<ImageView>(R.id.imvContent).height,
                            ) {
                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable>?,
                                ) {
                                    findViewById<ImageView>(R.id.imvContent).setImageDrawable(
                                        resource
                                    )
                                }
                                override fun onLoadCleared(placeholder: Drawable?) {  }
                            })
                }
            }

            when {
                // The branches are checked in order, so when both relatedWorkId and
                // externalLinkUrl are set, only the bottom button that opens the work is shown and
                // the link stays hidden.
                announcement.relatedWorkId != null -> {
                    findViewById<TextView>(R.id.tvViewDetail).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.llBottom).visibility = View.VISIBLE
                    findViewById<Button>(R.id.btnOk).setOnClickListener {
                        WorkDetailActivity.start(this, announcement.relatedWorkId, -1)
                    }
                }
                announcement.externalLinkUrl != null -> {
                    findViewById<TextView>(R.id.tvViewDetail).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.llBottom).visibility = View.GONE
                    setViewDetailAction {
                        val implicitIntent = Intent(Intent.ACTION_VIEW, Uri.parse(announcement.externalLinkUrl))
                        // The browser intent is started only if some activity can handle it;
                        // otherwise tapping the link does nothing.
                        implicitIntent.resolveActivity(packageManager)?.let {
                            startActivity(implicitIntent)
                        }
                    }
                }
                else -> {
                    findViewById<TextView>(R.id.tvViewDetail).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.llBottom).visibility = View.GONE
                }
            }

            // All three conditions must hold. With the default shouldChangeReadFlagStatus of true,
            // notificationId 5 and isRead false, the update is queued; notificationId -1 or isRead
            // true skips it.
            if(
                announcement.shouldChangeReadFlagStatus &&
                announcement.notificationId != -1 &&
                !announcement.isRead
            ) {
                timber.log.Timber.d("updating read flag on notification id: ${announcement.notificationId}")
                NotificationUpdateFlagService.enqueueWork(
                    applicationContext,
                    announcement.notificationId
                )
            }
        }
    }

    /**
     * Turns the whole detail label into one underlined, clickable span that runs action.
     */
    private fun setViewDetailAction (action: () -> Unit) {
        val yourText = getText(R.string.label_view_more_detail)
        val ss = SpannableString(yourText)
        ss.setSpan(UnderlineSpan(), 0, yourText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        ss.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    action()
                }

                // super.updateDrawState is not called, so the default link styling is skipped; the
                // text is drawn blue, and the underline comes from the separate UnderlineSpan.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.BLUE
                }
            },
            0,
            yourText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        findViewById<TextView>(R.id.tvViewDetail).text = ss
        // LinkMovementMethod is what sends taps to the ClickableSpan. The transparent highlight
        // hides the background that would otherwise appear while the span is pressed.
        findViewById<TextView>(R.id.tvViewDetail).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tvViewDetail).highlightColor = Color.TRANSPARENT
    }

    /**
     * Read from the intent under the "ANNOUNCEMENT_DATA" key. shouldChangeReadFlagStatus defaults
     * to true, so the read flag is updated unless the sender opts out.
     */
    @Parcelize
    data class AnnouncementInput(
        val title: String,
        val description: String,
        val announceDateTime: String?,
        val rawDateTime: String?,
        val isCallingFromNotificationCenterPage: Boolean,
        val notificationId: Int,
        val isRead: Boolean,
        val contentImageUrl: String?,
        val externalLinkUrl: String?,
        val relatedWorkId: Int?,
        val shouldChangeReadFlagStatus: Boolean = true
    ) : Parcelable
}
