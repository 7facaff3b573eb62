/*
 * Runs the chat screen for one channel. onCreate takes the chat input from the saved state if
 * there is one, and otherwise from the launching intent. The ViewModel loads the channel, and its
 * LiveData streams drive the title, the message list, upload progress and the map icon. Text,
 * image and PDF messages are sent through the ViewModel, and taps on messages open image or PDF
 * viewers with a shared element transition. Lifecycle callbacks push Loading, Failed and None
 * states into chatViewStateReactiveStore. In onCreate, injection must come before super, and
 * setupRecyclerView must run before any listener can call setExpanded.
 */
package com.dalverex.dayworkapp.presentation.chat

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.transition.TransitionManager
import app.filter.LocationEntity
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.BaseActivity
import com.dalverex.dayworkapp.core.base.BaseActivity.PickResult
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.safe.callIfNotNull2
import com.dalverex.dayworkapp.core.theme.hideSoftKeyboard
import com.dalverex.dayworkapp.core.theme.setVectorImage
import com.dalverex.dayworkapp.domain.work.BranchEntity
import com.dalverex.dayworkapp.domain.work.WorkLocationType
import com.dalverex.dayworkapp.presentation.chat.otherPdf.OtherPdfAdapter
import com.dalverex.dayworkapp.presentation.chat.otherPdf.OtherPdfAdapter.OtherPdfClickListener
import com.dalverex.dayworkapp.presentation.chat.otherPdf.OtherPdfMessageEntity
import com.dalverex.dayworkapp.presentation.chat.otherText.OtherTextAdapter
import com.dalverex.dayworkapp.presentation.chat.otherText.OtherTextAdapter.OtherTextClickListener
import com.dalverex.dayworkapp.presentation.chat.otherimage.ChatOtherImageAdapter
import com.dalverex.dayworkapp.presentation.chat.otherimage.ChatOtherImageAdapter.OnImageClickListener
import com.dalverex.dayworkapp.presentation.chat.otherimage.ChatOtherImageMessageViewEntity
import com.dalverex.dayworkapp.presentation.chat.ownerimage.ChatOwnerImageMessageViewEntity
import com.dalverex.dayworkapp.presentation.chat.ownerimage.ImageMessageDelegate
import com.dalverex.dayworkapp.presentation.chat.ownerimage.ImageMessageDelegate.ImageMessageListener
import com.dalverex.dayworkapp.presentation.chat.ownerpdf.ChatOwnerPDFMessageViewEntity
import com.dalverex.dayworkapp.presentation.chat.ownerpdf.PdfMessageDelegate
import com.dalverex.dayworkapp.presentation.chat.ownerpdf.PdfMessageDelegate.PdfMessageListener
import com.dalverex.dayworkapp.presentation.chat.ownertext.ChatOwnerTextMessageAdapter
import com.dalverex.dayworkapp.presentation.chat.ownertext.ChatOwnerTextMessageAdapter.Item
import com.dalverex.dayworkapp.presentation.crop_image.CroppingImageActivity.CroppingRequest
import com.dalverex.dayworkapp.presentation.image_viewer.ImageViewerActivity
import com.dalverex.dayworkapp.presentation.maps.ViewMapsActivity
import com.dalverex.dayworkapp.presentation.viewer.pdf.PDFViewerActivity
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_chat.*
import kotlinx.android.synthetic.main.layout_chat_title_bar.*
import timber.log.Timber

/**
 * Acts as the click listener for every message renderer, since ChatAdapter is built with this
 * activity. onItemClick is left as a no-op.
 */
class ChatActivity : BaseActivity(),
    OnItemClickListener,
    OtherTextClickListener,
    OnImageClickListener,
    OtherPdfClickListener,
    Item,
    ImageMessageListener,
    PdfMessageListener {

    @Inject
    internal lateinit var chatPresenter: ChatPresenter

    @Inject
    internal lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    @Inject
    internal lateinit var chatViewStateReactiveStore: ChatStateStore

    @Inject
    internal lateinit var chatChannelStateReactiveStore: ChatChannelStateStore

    /**
     * Inflated once, on first use. The coordinator root is passed only so layout params resolve;
     * with attachToRoot false the caller does the attaching.
     */
    private val contentViewLazy by lazy {
        LayoutInflater
            .from(this)
            .inflate(
                R.layout.activity_chat,
                findViewById<CoordinatorLayout>(R.id.coordinatorRoot), false
            )
    }

    private val middleViewLazy by lazy {
        LayoutInflater
            .from(this)
            .inflate(
                R.layout.layout_chat_title_bar,
                findViewById<FrameLayout>(R.id.flMiddle), false
            )
    }

    /**
     * A 32dp map icon. The chatChannelLiveData observer decides whether it is visible, and
     * onEndClick handles the tap target logic.
     */
    private val endViewLazy by lazy {
        ImageView(this).apply {
            setVectorImage(R.drawable.ic_nav_google_map, this@ChatActivity.resources.getDimensionPixelSize(R.dimen.size32dp))
        }
    }

    /**
     * Touching this also creates the lazy viewModel. Because both are lazy, their declaration
     * order does not matter, but neither may be read before injection.
     */
    private val eventLiveDataLazy by lazy {
        viewModel.viewState
    }

    /**
     * Needs the injected dayWorkViewModelFactory, so the first access must come after
     * AndroidInjection.inject in onCreate.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, dayWorkViewModelFactory)
            .get(ChatViewModel::class.java)
    }

    /**
     * Registers three renderers for other people's messages (text, image, PDF) and three for the
     * user's own messages.
     */
    private val chatAdapter by lazy {
        ChatAdapter(this).apply {
            registerRenderer(OtherTextAdapter())
            registerRenderer(ChatOtherImageAdapter())
            registerRenderer(OtherPdfAdapter())

            registerRenderer(ChatOwnerTextMessageAdapter())
            registerRenderer(ImageMessageDelegate())
            registerRenderer(PdfMessageDelegate())
        }
    }

    /**
     * Written in onSaveInstanceState and restored through bundleToIntent. It is null when the
     * intent or bundle lacks the "CHAT_PAGE_INPUT" extra.
     */
    private var channelInput: InitChatInput? = null

    /**
     * Both sets are assigned in setupRecyclerView. Calling setExpanded before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mConstraintExpand: ConstraintSet
    private lateinit var mConstraintCollapse: ConstraintSet

    override fun getCropOptions(): CroppingRequest = CroppingRequest(2048, 1)

    // Appends a message that is being sent and scrolls to the end of the list.
    private class MessagesObserver(
        private val activity: ChatActivity
    ) : Observer<LayoutProvider> {
        // Null emissions are ignored. The scroll is posted so it runs after the RecyclerView has
        // laid out the new item, and the target position is captured at the moment of posting.
        override fun onChanged(t: LayoutProvider?) {
            t ?: return
            activity.chatAdapter.addItem(t)
            activity.rvChat
                .post(
                    ScrollToPositionRunnable(activity.chatAdapter.lastPosition, this)
                )
        }

        // Reaches the RecyclerView through the observer's activity. A negative position, for
        // example from an empty adapter, is skipped.
        private class ScrollToPositionRunnable(
            private val position: Int,
            private val observer: MessagesObserver
        ) : Runnable {
            override fun run() {
                if (position >= 0) {
                    observer
                        .activity
                        .rvChat.scrollToPosition(position)
                }
            }
        }
    }

    /**
     * beginDelayedTransition must be called before applyTo so the constraint change animates
     * instead of jumping.
     */
    private fun setExpanded(isExpanded: Boolean) {
        TransitionManager.beginDelayedTransition(clMessage)
        val constraintSet = if (isExpanded) mConstraintExpand else mConstraintCollapse
        constraintSet.applyTo(clMessage)
    }

    /**
     * Wraps the saved input in an Intent so that readIntent handles a restore the same way it
     * handles a fresh launch.
     */
    private fun bundleToIntent(bundle: Bundle): Intent {
        return Intent().apply {
            putExtra(
                "CHAT_PAGE_INPUT",
                bundle.getParcelable<Parcelable>("CHAT_PAGE_INPUT")
            )
        }
    }

    // The part after the last "[@]->" marker is shown as the sub title.
    private fun parseWorkName(workName: String?): Pair<String, String> {
        // Example: "A[@]->B[@]->C" splits into [A, B, C], and lastIndex is 2. joinToString writes
        // "A", " ", "B", then adds the separator before the third element and stops, which gives
        // ("A B ", "C") with a trailing space. A name with no marker returns (name, ""), and ""
        // returns ("", "").
        if (workName == null) return "" to ""
        val splitParts = workName.split("[@]->")
        if (splitParts.isEmpty()) return "" to ""

        val lastIndex = splitParts.size - 1
        return when (lastIndex) {
            0 -> splitParts[0] to ""

            else -> splitParts.joinToString(
                limit = lastIndex,
                truncated = "",
                separator = " "
            ) to splitParts[lastIndex]
        }
    }

    /**
     * Shows the input's names at once, then asks the ViewModel to load the channel. The load runs
     * even when the input is null.
     */
    private fun readIntent(intent: Intent?) {
        intent ?: return
        setChannelInput(intent.getParcelableExtra("CHAT_PAGE_INPUT"))
        viewModel.loadChatChannel(channelInput)
    }

    private fun bindInputListeners() {

        // Collapses the input row and drops focus and the keyboard. clearFocus also fires the
        // focus listener below, which then expands the row again.
        imvShowImageSelector.setOnClickListener {
            setExpanded(false)
            edtInputText.clearFocus()
            hideSoftKeyboard()
        }

        // A focused field collapses the row, and losing focus expands it.
        edtInputText.setOnFocusChangeListener { _, hasFocus ->
            setExpanded(!hasFocus)
        }

        // Sends only text that is not blank, after trimming. The field is cleared only when a
        // message was actually sent.
        imvSend.setOnClickListener {
            val text = edtInputText.text.toString()
            val trimmed = text.trim()
            if (trimmed.isNotEmpty()) {
                viewModel.sendTextMessage(trimmed)
                edtInputText.text.clear()
            }
        }
        // Picks are not returned here. Their results arrive through getSelectionResult in
        // observeViewModel.
        imvMoreAction.setOnClickListener { showImageSelectorDialog() }

        imvAttractFile.setOnClickListener { pickPdf() }
    }

    private fun observeViewModel() {
        viewModel.apply {
            // Only image upload progress is shown. Every other FileProgress is ignored.
            uploadProgressLiveData.observe(this@ChatActivity) {

                when (it) {
                    is FileProgress.Image -> updateUploadProgress(it)
                    else -> {}
                }
            }
            // Each emission pairs the full list with an optional diff. setItems replaces the data,
            // the diff (when present) drives the item animations, and a posted scroll then moves
            // to the last item.
            chatMessagesLiveData.observe(this@ChatActivity) {
                Timber.d("Messages size: ${it.first.size}")
                chatAdapter.setItems(it.first)
                it.second?.dispatchUpdatesTo(chatAdapter)
                val position = chatAdapter.lastPosition
                rvChat.post {
                    if (position >= 0) {
                        rvChat.scrollToPosition(position)
                    }
                }
            }
            sendingMessageLiveData.observe(this@ChatActivity, MessagesObserver(this@ChatActivity))

            // The parsed workName overwrites the names set from the intent input. In this file
            // tvSubSender is only ever set to GONE, never back to VISIBLE.
            chatChannelLiveData.observe(this@ChatActivity) {
                Timber.d("ChatChannelDetail: $it")
                val (sender, subSender) = parseWorkName(it.channel.workName)
                tvSender.text = sender
                tvSubSender.text = subSender
                if (subSender.isBlank()) {
                    tvSubSender.visibility = View.GONE
                }

                chatChannelStateReactiveStore.setValue(ChannelReady((it.channel)))
                // The icon is shown only when onEndClick would have a location to open. It is GONE
                // when there is no work or workId is 1. Onsite work needs outsideWorkLocation. Any
                // other work needs a first branch with both lat and lng: a first branch with
                // lat=1.0 and lng=null hides it.
                getEndView()?.visibility = it.work
                    ?.takeIf { work -> work.workId != 1 }
                    ?.let { work ->
                        if (work.workLocationType == WorkLocationType.OnsiteType) {
                            work.outsideWorkLocation
                                ?.let { View.VISIBLE }
                                ?: View.GONE
                        } else {
                            val branch = work.branches?.firstOrNull()
                            when {
                                branch == null -> View.GONE
                                branch.lat == null -> View.GONE
                                branch.lng == null -> View.GONE
                                else -> View.VISIBLE
                            }
                        }
                    } ?: View.GONE
            }

            // Image picks send the picked image, and PDF picks send the picked path and file name.
            getSelectionResult().observe(this@ChatActivity) {

                // An image pick sends its URI, and a PDF pick sends its path and file name.
                when (it) {
                    is PickResult.ImageSelectedEntity -> viewModel.sendImageMessage(it.imageUri)
                    is PickResult.PDFSelectedEntity -> viewModel.sendPdfMessage(it.path, it.fileName)
                }
            }
        }
    }

    private fun setupRecyclerView() {

        // Cloning clMessage as inflated captures the expanded layout. The collapsed layout comes
        // from a separate layout resource.
        mConstraintExpand = ConstraintSet()
        mConstraintExpand.clone(clMessage)

        mConstraintCollapse = ConstraintSet()
        mConstraintCollapse.load(this, R.layout.message_sender_collapse)

        // stackFromEnd keeps a short conversation pinned to the bottom. Turning off change
        // animations lets progress and content updates rebind without a crossfade.
        with(rvChat) {
            adapter = chatAdapter
            layoutManager = LinearLayoutManager(this@ChatActivity, LinearLayoutManager.VERTICAL, false).apply {
                stackFromEnd = true
            }
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    /**
     * Missing names fall back to empty text, and a blank sub sender name hides its view.
     */
    private fun setChannelInput(input: InitChatInput?) {
        this.channelInput = input
        with(tvSender) {
            text = input?.senderName ?: ""
        }
        with(tvSubSender) {
            text = input?.subSenderName ?: ""
        }
        if (input?.subSenderName.isNullOrBlank()) {
            tvSubSender.visibility = View.GONE
        }
    }

    /**
     * Finds the message view by the upload's tag, then its image view. If that row is not on
     * screen, findViewWithTag returns null and the update is dropped.
     */
    private fun updateUploadProgress(it: FileProgress.Image) {
        (rvChat?.findViewWithTag<View>(it.tag))
            ?.findViewById<ProgressiveImageView>(R.id.imvMessage)
            ?.progress = it.progress
    }

    /**
     * Animates the tapped view into PDFViewerActivity using the view's transitionName, and passes
     * the file's name and URL.
     */
    override fun onPdfMessageClick(
        item: ChatOwnerPDFMessageViewEntity,
        sharedImv: View
    ) {
        val bundle =
            ActivityOptions.makeSceneTransitionAnimation(
                this,
                android.util.Pair<View, String>(sharedImv, sharedImv.transitionName)
            ).toBundle()
        startActivity(
            Intent(this, PDFViewerActivity::class.java).apply {
                putExtra("PDF_NAME_INPUT", item.data.fileName)
                putExtra("PDF_URL_INPUT", item.data.fileUrl)
            },
            bundle
        )
    }

    /**
     * Does the same as onPdfMessageClick, but for PDFs sent by others.
     */
    override fun onPdfClick(
        item: OtherPdfMessageEntity,
        sharedImv: View
    ) {
        val bundle =
            ActivityOptions.makeSceneTransitionAnimation(
                this,
                android.util.Pair<View, String>(sharedImv, sharedImv.transitionName)
            ).toBundle()
        startActivity(
            Intent(this, PDFViewerActivity::class.java).apply {
                putExtra("PDF_NAME_INPUT", item.data.fileName)
                putExtra("PDF_URL_INPUT", item.data.fileUrl)
            },
            bundle
        )
    }

    /**
     * Each of these getters returns the same lazily created instance on every call.
     */
    override fun getContentView(): View = contentViewLazy

    override fun getEndView(): View = endViewLazy

    override fun getEventLiveData(): LiveData<Outcome> = eventLiveDataLazy

    override fun getMiddleView(): View = middleViewLazy

    /**
     * Fields must be injected before super.onCreate. Saved state is read before the intent so that
     * a recreated screen keeps the input it had.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        readIntent(if (savedInstanceState != null) bundleToIntent(savedInstanceState) else intent)
        setupRecyclerView()
        bindInputListeners()
        observeViewModel()
    }

    /**
     * Resets the shared chat state before the activity is torn down.
     */
    override fun onDestroy() {
        chatViewStateReactiveStore.setValue(NoneChatState)
        super.onDestroy()
    }

    /**
     * channelInput may be null; in that case the restored input is null too.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(
            "CHAT_PAGE_INPUT",
            channelInput
        )
        super.onSaveInstanceState(outState)
    }

    /**
     * Every start marks the chat as loading, and onStop marks it failed. An observer of the store
     * therefore sees Loading and Failed alternate as the screen becomes visible and hidden.
     */
    override fun onStart() {
        super.onStart()
        chatViewStateReactiveStore.setValue(LoadingChatState)
    }

    override fun onStop() {
        chatViewStateReactiveStore.setValue(FailedChatState)
        super.onStop()
    }

    /**
     * Uses the same case split as the end view visibility rule. When there is no work or workId is
     * 1, control goes to super.onEndClick.
     */
    override fun onEndClick() {
        val work = viewModel
            .chatChannelLiveData
            .value
            ?.work
        if (work == null || work.workId == 1) {
            super.onEndClick()
        } else if (work.workLocationType == WorkLocationType.OnsiteType) {
            // The outside location uses the same label string for both its name and its address,
            // and opens only when outsideWorkLocation is present.
            work.outsideWorkLocation
                ?.let {
                    LocationEntity(
                        latitude = it.lat,
                        longitude = it.lng,
                        name = getString(R.string.label_outside_work_location),
                        address = getString(R.string.label_outside_work_location)
                    )
                }
                ?.let {
                    startActivity(Intent(this, ViewMapsActivity::class.java).apply {
                        putExtra("WORK_LOCATION_INTENT_CODE", it)
                    }, null)
                }
        } else {
            // Takes only the first branch. Any non-null result from callIfNotNull2 is placed in a
            // map intent and started.
            work.branches
                ?.firstOrNull()
                ?.let {
                    callIfNotNull2(
                        it.lat, it.lng,
                        LocationFactory(it)
                    )
                }
                ?.let {
                    Intent(this, ViewMapsActivity::class.java).apply {
                        putExtra("WORK_LOCATION_INTENT_CODE", it)
                    }
                }
                ?.also {
                    startActivity(it, null)
                }
        }
    }

    /**
     * Animates the tapped image into ImageViewerActivity and passes its URL. onImageClick below
     * does the same for other people's images.
     */
    override fun onImageMessageClick(
        item: ChatOwnerImageMessageViewEntity,
        sharedImv: View
    ) {
        val bundle =
            ActivityOptions.makeSceneTransitionAnimation(
                this,
                android.util.Pair<View, String>(sharedImv, sharedImv.transitionName)
            ).toBundle()
        startActivity(
            Intent(this, ImageViewerActivity::class.java).apply {
                putExtra("IMAGE_URL_INTENT_CODE", item.data.imageUrl)
            },
            bundle
        )
    }

    /**
     * Only ChannelNotFound is handled here: it shows the event's message and passes finish as the
     * dialog's callback. Every other Idle event is ignored.
     */
    override fun handleCustomEvent(event: Outcome.Idle) {
        when (event) {
            is ChatChannelError.ChannelNotFound -> {
                showErrorDialog(event.message, null, ::finish, null)
            }
        }
    }

    override fun onImageClick(
        item: ChatOtherImageMessageViewEntity,
        sharedImv: View
    ) {
        val bundle =
            ActivityOptions.makeSceneTransitionAnimation(
                this,
                android.util.Pair<View, String>(sharedImv, sharedImv.transitionName)
            ).toBundle()
        startActivity(
            Intent(this, ImageViewerActivity::class.java).apply {
                putExtra("IMAGE_URL_INTENT_CODE", item.data.imageUrl)
            },
            bundle
        )
    }

    override fun onItemClick(position: Int) = Unit

    /**
     * Receives the latitude and longitude in the order they are passed to callIfNotNull2 in
     * onEndClick, so p1 is the latitude and p2 the longitude. The branch name and address become
     * the name and address of the location.
     */
    private class LocationFactory(private val entity: BranchEntity) : (Double, Double) -> LocationEntity {
        override fun invoke(p1: Double, p2: Double): LocationEntity {
            return LocationEntity(p1, p2, entity.branchName, entity.address)
        }
    }
}
