/*
 * Runs a group chat screen. The page input comes from the saved state or the launching intent; it
 * fills the header and asks GroupChatViewModel to load the channel. The view model then sends a
 * page of messages plus an optional DiffUtil result to handleChatMessages, which feeds the
 * ChatAdapter. Messages still being sent reach the adapter directly through MessagesObserver. The
 * compose bar switches between two ConstraintSets, and the end icon shows or hides a hidden
 * announcement fragment. The chat socket is ended in onDestroy and rechecked on resume after a
 * long pause.
 */
package com.dalverex.dayworkapp.presentation.chat

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.transition.TransitionManager
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.BaseActivity
import com.dalverex.dayworkapp.core.base.BaseActivity.PickResult
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.hideSoftKeyboard
import com.dalverex.dayworkapp.core.theme.setVectorImage
import com.dalverex.dayworkapp.domain.work.WorkLocationType
import com.dalverex.dayworkapp.presentation.chat.a1.AnnounceFragment
import com.dalverex.dayworkapp.presentation.chat.groupcheckedin.ChatGroupCheckedInAdapter
import com.dalverex.dayworkapp.presentation.chat.otherPdf.OtherPdfAdapter
import com.dalverex.dayworkapp.presentation.chat.otherPdf.OtherPdfMessageEntity
import com.dalverex.dayworkapp.presentation.chat.otherText.OtherTextAdapter
import com.dalverex.dayworkapp.presentation.chat.otherimage.ChatOtherImageAdapter
import com.dalverex.dayworkapp.presentation.chat.otherimage.ChatOtherImageMessageViewEntity
import com.dalverex.dayworkapp.presentation.chat.ownerimage.ChatOwnerImageMessageViewEntity
import com.dalverex.dayworkapp.presentation.chat.ownerimage.ImageMessageDelegate
import com.dalverex.dayworkapp.presentation.chat.ownerpdf.ChatOwnerPDFMessageViewEntity
import com.dalverex.dayworkapp.presentation.chat.ownerpdf.PdfMessageDelegate
import com.dalverex.dayworkapp.presentation.chat.ownertext.ChatOwnerTextMessageAdapter
import com.dalverex.dayworkapp.presentation.crop_image.CroppingImageActivity
import com.dalverex.dayworkapp.presentation.image_viewer.ImageViewerActivity
import com.dalverex.dayworkapp.presentation.viewer.pdf.PDFViewerActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

class ChatGroupActivity : BaseActivity(),
    OnItemClickListener,
    OtherTextAdapter.OtherTextClickListener,
    ChatOtherImageAdapter.OnImageClickListener,
    OtherPdfAdapter.OtherPdfClickListener,
    ChatOwnerTextMessageAdapter.Item,
    ImageMessageDelegate.ImageMessageListener,
    PdfMessageDelegate.PdfMessageListener {
  /**
   * Inflated against the coordinator root so the view gets that parent's layout params, but with
   * attachToRoot false, so the view is returned unattached. The lazy delegate means inflation
   * happens on the first getContentView call.
   */
  private val contentViewLazy by lazy {
    LayoutInflater.from(this)
        .inflate(R.layout.activity_chat, findViewById<CoordinatorLayout>(ViewIds.coordinatorRoot), false)
  }
  private val middleViewLazy by lazy {
    LayoutInflater.from(this)
        .inflate(R.layout.layout_chat_title_bar, findViewById<FrameLayout>(ViewIds.flMiddle), false)
  }
  /**
   * Announcement icon sized to 32dp. handleChatChannelSetting later makes it visible or gone, and
   * tapping it reaches onEndClick.
   */
  private val endViewLazy by lazy {
    ImageView(this).apply {
      setVectorImage(R.drawable.ic_announcement, resources.getDimensionPixelSize(R.dimen.size32dp))
    }
  }

  /**
   * Lazy because reading viewModel needs the injected factory, which only exists after
   * AndroidInjection.inject in onCreate.
   */
  private val eventLiveDataLazy: LiveData<Outcome> by lazy { viewModel.viewState }

  override fun getContentView(): View = contentViewLazy

  override fun getMiddleView(): View = middleViewLazy

  override fun getEndView(): View = endViewLazy

  override fun getEventLiveData(): LiveData<Outcome> = eventLiveDataLazy

  @Inject
  lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory
  /**
   * The first access must come after AndroidInjection.inject; before that the lateinit factory
   * throws UninitializedPropertyAccessException.
   */
  private val viewModel by lazy {
    ViewModelProvider(this, dayWorkViewModelFactory).get(GroupChatViewModel::class.java)
  }

  private val chatAdapter: ChatAdapter by lazy {
    // The activity is passed in as the listener, since it implements the click interfaces above.
    // Seven renderers are registered: text, image and PDF for other senders, text, image and PDF
    // for the owner, and the checked-in row.
    ChatAdapter(this).apply {
      registerRenderer(OtherTextAdapter())
      registerRenderer(ChatOtherImageAdapter())
      registerRenderer(OtherPdfAdapter())
      registerRenderer(ChatOwnerTextMessageAdapter())
      registerRenderer(ImageMessageDelegate())
      registerRenderer(PdfMessageDelegate())
      registerRenderer(ChatGroupCheckedInAdapter())
    }
  }

  /** Loads older messages once the first item of the list is reached */
  private val scrollListener: RecyclerView.OnScrollListener by lazy {
    // Captured the first time the listener is built, which happens in handleChatMessages after
    // setupRecyclerView has set a LinearLayoutManager. Built any earlier, the cast would fail on a
    // null layout manager.
    val layoutManager = rvChat.layoutManager as LinearLayoutManager
    object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Runs on every scroll callback while row 0 is visible, so the isLoadingMore check is what
        // stops a burst of duplicate page requests.
        if (layoutManager.findFirstVisibleItemPosition() == 0 && !viewModel.isLoadingMore()) {
          viewModel.loadMoreMessages()
        }
      }
    }
  }

  override fun onItemClick(position: Int) {}

  override fun getCropOptions(): CroppingImageActivity.CroppingRequest =
      CroppingImageActivity.CroppingRequest(2048, 1)

  /** Current chat page input, kept for the saved instance state */
  private var pageInput: InitChatInput? = null

  /** Timestamp when the activity is paused */
  private var pausedAt: Long? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate so the factory is ready before anything can touch
    // viewModel.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)
    if (savedInstanceState != null) {
      // A saved state takes priority over the launching intent. Wrapping the bundle value in an
      // Intent lets both cases share loadPageInput.
      val intent = wrapPageInput(savedInstanceState)
      loadPageInput(intent)
    } else {
      loadPageInput(intent)
    }
    // setupRecyclerView must run before the click listeners, because focus changes call
    // applyExpandState, which uses the ConstraintSets created there.
    setupRecyclerView()
    setupClickListeners2()
    observeViewModel()
  }

  override fun onDestroy() {
    // The socket is closed before super.onDestroy, while the view model is still reachable.
    viewModel.endChatSocket()
    super.onDestroy()
  }

  override fun onPause() {
    // Wall-clock milliseconds, compared against the resume time in onResume.
    pausedAt = System.currentTimeMillis()
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    // Null on the first resume, because onPause has not run yet, so no check happens then.
    val paused = pausedAt
    if (paused != null) {
      // Re-check the socket after being paused for three minutes or more
      if (System.currentTimeMillis() - paused >= 180000L) {
        // Example: paused at t and resumed at t+179000 ms gives no check; resumed at t+180000 ms
        // gives a check.
        viewModel.checkChatSocketConnection()
      }
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // pageInput is set only by bindHeader, so it stays null if no input arrived. In that case a
    // null is stored, and on restore loadPageInput loads nothing.
    outState.putParcelable("CHAT_PAGE_INPUT", pageInput)
    super.onSaveInstanceState(outState)
  }

  /** Wrap page input from savedInstanceState into an intent */
  private fun wrapPageInput(savedInstanceState: Bundle): Intent =
      Intent().apply {
        // Uses the same key as the launch extra, so loadPageInput reads both sources the same way.
        putExtra("CHAT_PAGE_INPUT", savedInstanceState.getParcelable<Parcelable>("CHAT_PAGE_INPUT"))
      }

  private fun bindHeader(input: InitChatInput?) {
    // Kept here so onSaveInstanceState can write it back out.
    pageInput = input
    tvSender.text = input?.senderName.orEmpty()
    tvSubSender.text = input?.subSenderName.orEmpty()
    // Only hides the sub-sender line; nothing in this method sets it back to visible.
    if (input?.subSenderName.isNullOrBlank()) {
      tvSubSender.visibility = View.GONE
    }
  }

  private fun loadPageInput(source: Intent?) {
    val input = source?.getParcelableExtra<InitChatInput>("CHAT_PAGE_INPUT")
    // With no input, the header stays unbound and no channel is requested.
    if (input != null) {
      bindHeader(input)
      viewModel.loadChatChannel(input)
    }
  }

  private fun setupRecyclerView() {
    mConstraintExpand = ConstraintSet()
    // The expanded set is copied from clMessage as inflated, and the collapsed set is loaded from
    // a separate layout file. Both must exist before applyExpandState runs.
    mConstraintExpand.clone(clMessage)
    mConstraintCollapse = ConstraintSet()
    mConstraintCollapse.load(this, R.layout.message_sender_collapse)

    rvChat.adapter = chatAdapter
    // stackFromEnd keeps a short conversation pinned to the bottom of the list.
    rvChat.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false).apply { stackFromEnd = true }
    (rvChat.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

    val announceFragment = AnnounceFragment.create()
    supportFragmentManager.beginTransaction()
        .apply {
          // The tag must match the one onEndClick looks up. The fragment starts hidden, so the
          // first icon tap shows it.
          add(R.id.layoutAnnounceMessages, announceFragment, "ChatGroupAnnounceMessagesFragment")
          hide(announceFragment)
        }
        .commit()
  }

  private lateinit var mConstraintExpand: ConstraintSet
  private lateinit var mConstraintCollapse: ConstraintSet

  private fun applyExpandState(expand: Boolean) {
    // The transition is started before the ConstraintSet is applied, so the constraint changes
    // animate instead of jumping.
    TransitionManager.beginDelayedTransition(clMessage)
    if (expand) {
      mConstraintExpand.applyTo(clMessage)
    } else {
      mConstraintCollapse.applyTo(clMessage)
    }
  }

  override fun onEndClick() {
    // Does nothing if the fragment is not found. Otherwise each tap flips it between shown and
    // hidden with a slide from the top.
    val fragment = supportFragmentManager.findFragmentByTag("ChatGroupAnnounceMessagesFragment")
    if (fragment != null) {
      supportFragmentManager.beginTransaction()
          .apply {
            setCustomAnimations(R.anim.slide_in_top, R.anim.slide_out_top)
            if (fragment.isVisible) {
              hide(fragment)
            } else {
              show(fragment)
            }
          }
          .commit()
    }
  }

  private fun setupClickListeners2() {
    imvShowImageSelector.setOnClickListener {
      applyExpandState(false)
      edtInputText.clearFocus()
      hideSoftKeyboard()
    }
    // Focus collapses the bar and losing focus expands it, so clearFocus in the selector handler
    // above also fires this listener.
    edtInputText.setOnFocusChangeListener { _, hasFocus ->
      if (hasFocus) {
        applyExpandState(false)
      } else {
        applyExpandState(true)
      }
    }
    imvSend.setOnClickListener {
      // Text is trimmed first, so whitespace-only input is neither sent nor cleared from the
      // field.
      val message = edtInputText.text.toString().trim()
      if (message.isNotEmpty()) {
        viewModel.sendTextMessage(message)
        edtInputText.text.clear()
      }
    }
    imvMoreAction.setOnClickListener {
      showImageSelectorDialog()
    }
    imvAttractFile.setOnClickListener {
      pickPdf()
    }
    btnDoNotShowAgain.setOnClickListener {
      viewModel.hideLatestAnnounceMessage()
    }
    imvExpandAnnounce.setOnClickListener {
      viewModel.toggleLatestAnnounceExpanding()
    }
  }

  /**
   * All four viewer handlers follow this pattern. The tapped view's transitionName becomes the
   * shared element, and the extras keys must match what the viewer activity reads.
   */
  override fun onPdfClick(item: OtherPdfMessageEntity, sharedImv: View) {
    val transitionName = sharedImv.transitionName
    val pair = Pair(sharedImv, transitionName)
    val options = ActivityOptions.makeSceneTransitionAnimation(this@ChatGroupActivity, pair)
    val bundle = options.toBundle()
    val intent = Intent(this@ChatGroupActivity, PDFViewerActivity::class.java)
    intent.putExtra("PDF_NAME_INPUT", item.data.fileName)
    intent.putExtra("PDF_URL_INPUT", item.data.fileUrl)
    startActivity(intent, bundle)
  }

  override fun onImageClick(item: ChatOtherImageMessageViewEntity, sharedImv: View) {
    val transitionName = sharedImv.transitionName
    val pair = Pair(sharedImv, transitionName)
    val options = ActivityOptions.makeSceneTransitionAnimation(this@ChatGroupActivity, pair)
    val bundle = options.toBundle()
    val intent = Intent(this@ChatGroupActivity, ImageViewerActivity::class.java)
    intent.putExtra("IMAGE_URL_INTENT_CODE", item.data.imageUrl)
    startActivity(intent, bundle)
  }

  override fun onImageMessageClick(item: ChatOwnerImageMessageViewEntity, sharedImv: View) {
    val transitionName = sharedImv.transitionName
    val pair = Pair(sharedImv, transitionName)
    val options = ActivityOptions.makeSceneTransitionAnimation(this@ChatGroupActivity, pair)
    val bundle = options.toBundle()
    val intent = Intent(this@ChatGroupActivity, ImageViewerActivity::class.java)
    intent.putExtra("IMAGE_URL_INTENT_CODE", item.data.imageUrl)
    startActivity(intent, bundle)
  }

  override fun onPdfMessageClick(item: ChatOwnerPDFMessageViewEntity, sharedImv: View) {
    val transitionName = sharedImv.transitionName
    val pair = Pair(sharedImv, transitionName)
    val options = ActivityOptions.makeSceneTransitionAnimation(this@ChatGroupActivity, pair)
    val bundle = options.toBundle()
    val intent = Intent(this@ChatGroupActivity, PDFViewerActivity::class.java)
    intent.putExtra("PDF_NAME_INPUT", item.data.fileName)
    intent.putExtra("PDF_URL_INPUT", item.data.fileUrl)
    startActivity(intent, bundle)
  }

  override fun handleCustomEvent(event: Outcome.Idle) {
    // Only ChannelNotFound is handled: its dialog receives finish, which closes the screen. Every
    // other event is ignored.
    when (event) {
      is ChatChannelError.ChannelNotFound -> showErrorDialog(event.message, null, ::finish, null)
      else -> {}
    }
  }

  private fun observeViewModel() {
    // Only image upload progress is drawn; other FileProgress kinds are dropped.
    viewModel.sendProgressState().observe(this) { progress ->
      when (progress) {
        is FileProgress.Image -> updateImageProgress(progress)
        else -> {}
      }
    }
    viewModel.messagesViewState().observe(this, Observer(::handleChatMessages))
    // Messages being sent go through MessagesObserver, which calls addItem, rather than through
    // handleChatMessages. This is why handleChatMessages compares counts.
    viewModel.pendingMessageState().observe(this, MessagesObserver(this))
    viewModel.channelViewState().observe(this, Observer(::handleChatChannelSetting))

    // Picks come from BaseActivity: an image sends its URI, and a PDF sends its path and file
    // name.
    getSelectionResult().observe(this) { result: PickResult ->
      when (result) {
        is PickResult.ImageSelectedEntity -> viewModel.sendImageMessage(result.imageUri)
        is PickResult.PDFSelectedEntity -> viewModel.sendPdfMessage(result.path, result.fileName)
        else -> {}
      }
    }

    viewModel.latestAnnounceState().observe(this) { state ->
      if (state.announce != null) {
        layoutLatestAnnounce.visibility = View.VISIBLE
        tvLatestAnnounce.text = state.announce?.message
        // Expanded shows the full text and the do-not-show-again button; collapsed shows one line
        // with the button gone.
        if (state.isExpanding) {
          imvExpandAnnounce.isActivated = true
          tvLatestAnnounce.maxLines = Int.MAX_VALUE
          btnDoNotShowAgain.visibility = View.VISIBLE
        } else {
          imvExpandAnnounce.isActivated = false
          tvLatestAnnounce.maxLines = 1
          btnDoNotShowAgain.visibility = View.GONE
        }
      } else {
        layoutLatestAnnounce.visibility = View.GONE
      }
    }
  }

  private fun updateImageProgress(progress: FileProgress.Image) {
    // Finds the row by the progress tag. If that row is not currently attached to the list, the
    // safe-call chain ends in null and nothing is updated.
    rvChat?.findViewWithTag<View>(progress.tag)?.findViewById<ProgressiveImageView>(R.id.imvMessage)?.progress = progress.progress
  }

  /** How many messages of the last page document the adapter shows. */
  private var shownMessageCount = 0

  /** Shows a page of messages and applies its diff to the adapter */
  private fun handleChatMessages(result: kotlin.Pair<ChatGroupViewDocument, DiffUtil.DiffResult?>) {
    val output = result.first
    val messages = output.messages
    timber.log.Timber.d("Messages size: ${messages.size}")
    // Clearing and then re-adding the same lazy listener keeps at most one listener attached, and
    // only when the page asks for lazy loading.
    rvChat.clearOnScrollListeners()
    if (output.shouldAddLazyLoad) {
      rvChat.addOnScrollListener(scrollListener)
    }
    // The new list is set on the adapter before the diff is dispatched, so the notifications
    // describe a list the adapter already holds.
    // Messages shown while being sent (addItem) are not in the diff's old list: then the whole list is redrawn.
    val hasPendingItems = chatAdapter.itemCount != shownMessageCount
    shownMessageCount = messages.size
    chatAdapter.setItems(messages)
    if (hasPendingItems) chatAdapter.notifyDataSetChanged() else result.second?.dispatchUpdatesTo(chatAdapter)
    // The position is read after setItems, then the scroll is posted so it runs after the layout
    // pass.
    val currentPosition = chatAdapter.lastPosition
    rvChat.post {
      if (output.shouldScrollToLast) {
        rvChat.scrollToPosition(currentPosition)
      }
    }
    // Called on every delivered page, including pages of older messages.
    viewModel.readLatestMessage()
  }

  /**
   * Each view is looked up on first use, so the content view must already be in the window when it
   * is first read.
   */
  private val rvChat by lazy { findViewById<RecyclerView>(ViewIds.rvChat) }
  private val layoutLatestAnnounce by lazy { findViewById<View>(ViewIds.layoutLatestAnnounce) }
  private val tvLatestAnnounce by lazy { findViewById<TextView>(ViewIds.tvLatestAnnounce) }
  private val tvSender by lazy { findViewById<TextView>(ViewIds.tvSender) }
  private val tvSubSender by lazy { findViewById<TextView>(ViewIds.tvSubSender) }
  private val imvShowImageSelector by lazy { findViewById<ImageView>(ViewIds.imvShowImageSelector) }
  private val edtInputText by lazy { findViewById<EditText>(ViewIds.edtInputText) }
  private val imvSend by lazy { findViewById<ImageView>(ViewIds.imvSend) }
  private val imvMoreAction by lazy { findViewById<ImageView>(ViewIds.imvMoreAction) }
  private val imvAttractFile by lazy { findViewById<ImageView>(ViewIds.imvAttractFile) }
  private val btnDoNotShowAgain by lazy { findViewById<TextView>(ViewIds.btnDoNotShowAgain) }
  private val imvExpandAnnounce by lazy { findViewById<ImageView>(ViewIds.imvExpandAnnounce) }
  private val clMessage by lazy { findViewById<ConstraintLayout>(ViewIds.clMessage) }

  private fun handleChatChannelSetting(channelInfo: GroupChatChannelViewEntity) {
    timber.log.Timber.d("ChatChannelDetail: $channelInfo")
    tvSender.text = channelInfo.channel.workName
    tvSubSender.text = channelInfo.channel.branchName
    if (channelInfo.channel.branchName.isBlank() == true) {
      tvSubSender.visibility = View.GONE
    }

    // A null work falls through every branch to false. A work id of 1 always hides the icon. For
    // the onsite type it needs an outside location; otherwise the first branch must have both lat
    // and lng.
    val showEndView = when {
      channelInfo.work?.workId == 1 -> false
      channelInfo.work?.workLocationType == WorkLocationType.OnsiteType ->
        channelInfo.work?.outsideWorkLocation != null
      else -> channelInfo.work?.branches?.firstOrNull()?.let { branch ->
        branch.lat != null && branch.lng != null
      } == true
    }
    endViewLazy.visibility = if (showEndView) View.VISIBLE else View.GONE
  }

  /**
   * A named class holding the activity, used as the observer for pending messages. Each new
   * message is appended and then scrolled into view.
   */
  private class MessagesObserver(private val activity: ChatGroupActivity) : Observer<LayoutProvider> {
    override fun onChanged(layoutProvider: LayoutProvider?) {
      layoutProvider?.let { message ->
        activity.chatAdapter.addItem(message)
        // Read after addItem, so the position points at the message just added.
        val currentPosition = activity.chatAdapter.lastPosition
        activity.rvChat.post(ScrollToPositionRunnable(currentPosition, this))
      }
    }

    private class ScrollToPositionRunnable(
        private val position: Int,
        private val observer: MessagesObserver
    ) : Runnable {
      override fun run() {
        // A negative position is skipped, so no scroll is attempted.
        if (position >= 0) {
          observer.activity.rvChat.scrollToPosition(position)
        }
      }
    }
  }
}
