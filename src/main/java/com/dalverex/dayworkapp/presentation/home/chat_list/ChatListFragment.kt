/*
 * Shows the user's chats on an app-bar screen. The view model emits one list of header, chat and
 * empty rows, and that same list goes both to a multi-type RecyclerView adapter and to a divider
 * decoration. Tapping a chat row or the support icon in the app bar opens a one-to-one or group
 * chat screen, but only when the locally stored user has a complete profile; otherwise a dialog
 * appears, and closing it leads to user confirmation. Pull-to-refresh asks the view model to
 * reload, and hideLoading stops the spinner.
 */
package com.dalverex.dayworkapp.presentation.home.chat_list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ViewIds
import app.dialog.IncompleteIdCardDialog
import app.divider.DividerDecoration
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.AppBarFragment
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.i.empty.EmptyItemListener
import com.dalverex.dayworkapp.core.i.empty.EmptyViewDelegate
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.data.chat_list.ChatListRepositoryImpl
import com.dalverex.dayworkapp.domain.user.GetLocalUser
import com.dalverex.dayworkapp.domain.user.UserEntity
import com.dalverex.dayworkapp.presentation.chat.ChatActivity
import com.dalverex.dayworkapp.presentation.chat.ChatGroupActivity
import com.dalverex.dayworkapp.presentation.chat.DefaultSenderProperties
import com.dalverex.dayworkapp.presentation.chat.InitChatInput
import com.dalverex.dayworkapp.presentation.confirm_user_data.ConfirmUserActivity
import com.dalverex.dayworkapp.presentation.home.workboard.MultiTypeAdapter
import javax.inject.Inject

class ChatListFragment : AppBarFragment(), OnItemClickListener, EmptyItemListener,
    ChatListAdapter.ChatItemClickListener, ChatHeaderAdapter.ChatHeaderClickListener {

    companion object {
        fun createFragment(): Fragment {
            return ChatListFragment()
        }
    }

    override val isEndEnabled: Boolean = true

    override val layoutResId: Int by lazy {
        R.layout.fragment_chat_list
    }

    override val middleView: View by lazy {
        val textView = TextView(context)
        val title = getString(R.string.label_chat)
        textView.setTitleText(title)
        textView
    }

    /**
     * Inflated without attaching: the frame looked up in the current view only supplies layout
     * params. It is null if this is first read before the fragment's view exists.
     */
    override val endView: View by lazy {
        LayoutInflater.from(context).inflate(
            R.layout.layout_dw_support_chat_icon,
            view?.findViewById<FrameLayout>(ViewIds.flMiddle),
            false
        )
    }

    override val stateLiveData: MutableLiveData<Outcome>? by lazy {
        viewModel.viewState
    }

    /**
     * Reads the local user synchronously with blockingFirst. A null user or an incomplete profile
     * shows confirmDialog; otherwise the support chat opens under the repository's fixed supporter
     * work id, with a fixed admin name and the app logo as the default sender.
     */
    override fun onEndClick() {
        val currentUser = retrieveUserLocalUseCase().blockingFirst() as UserEntity?
        if (currentUser?.isProfileComplete() == true) {
            startActivity(Intent(context, ChatActivity::class.java).apply {
                putExtra(
                    "CHAT_PAGE_INPUT",
                    InitChatInput(
                        workId = ChatListRepositoryImpl.DW_SUPPORTER_WORK_ID,
                        senderName = "DayWork Admin",
                        subSenderName = "",
                        defaultSenderProperties = DefaultSenderProperties(
                            defaultSenderName = "DayWork Admin",
                            defaultSenderImageResId = R.drawable.ic_logo_daywork
                        ),
                    )
                )
            })
        } else {
            confirmDialog.show()
        }
    }

    /**
     * Despite its name, this is an item decoration. It draws thin dividers only for
     * ChatListViewEntity rows and never thick ones. Its items must match chatAdapter's list, which
     * observeViewModel keeps in step.
     */
    private val headerAdapter: DividerDecoration by lazy {
        DividerDecoration(requireContext(),
            thickDividerChecker = { false },
            thinDividerChecker = { it is ChatListViewEntity }
        )
    }

    private val viewModel: ChatListViewModel by lazy {
        ViewModelProvider(this, dayWorkViewModelFactory).get(ChatListViewModel::class.java)
    }

    /**
     * Each registered renderer draws one row type: header, chat or empty state.
     */
    private val chatAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter(this).apply {
            registerRenderer(ChatHeaderAdapter())
            registerRenderer(ChatListAdapter())
            registerRenderer(EmptyViewDelegate())
        }
    }

    /**
     * Built once and reused on every failed profile check. Closing it opens ConfirmUserActivity.
     */
    private val confirmDialog: IncompleteIdCardDialog by lazy {
        IncompleteIdCardDialog.Factory.create(requireContext()).also {
            it.setOnClose {
                ConfirmUserActivity.start(requireContext())
            }
        }
    }

    @Inject
    lateinit var retrieveUserLocalUseCase: GetLocalUser

    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    /**
     * Observers are attached last, so the first emitted list reaches an adapter and decoration
     * already installed on the RecyclerView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRefreshLayout()
        setupRecyclerView()
        observeViewModel()
    }

    override fun onItemClick(position: Int) {

    }

    override fun onItemClick(item: ChatListViewEntity) {
        val currentUser = retrieveUserLocalUseCase().blockingFirst() as UserEntity?
        if (currentUser?.isProfileComplete() == true) {
            // For example, a row with workId 42 yields an input with work id 42, the row's sender
            // and sub-sender names and its image URL, and "Admin" plus the logo as the default
            // sender.
            val inputData = item.workId?.let {
                InitChatInput(
                    workId = it.toInt(),
                    senderName = item.senderName,
                    subSenderName = item.subSenderName,
                    defaultSenderProperties = DefaultSenderProperties(
                        defaultSenderName = "Admin",
                        defaultSenderImageUrl = item.senderImageUrl,
                        defaultSenderImageResId = R.drawable.ic_logo_daywork
                    )
                )
            }
            // Both activities receive the same extra under the key CHAT_PAGE_INPUT; only the
            // target screen depends on isGroupChat.
            if (item.isGroupChat) {
                startActivity(Intent(context, ChatGroupActivity::class.java).apply {
                    putExtra("CHAT_PAGE_INPUT", inputData)
                })
            } else {
                startActivity(Intent(context, ChatActivity::class.java).apply {
                    putExtra("CHAT_PAGE_INPUT", inputData)
                })
            }
        } else {
            confirmDialog.show()
        }
    }

    private fun setupRefreshLayout() {
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.refreshChatList).apply {
            // Only starts a reload. The spinner is cleared when the base class calls hideLoading.
            setOnRefreshListener {
                viewModel.refresh()
            }
        }
    }

    /**
     * Expanding or collapsing a header is handled by the view model, which then emits a new list
     * through chatListLiveData.
     */
    override fun onExpandClick(item: ChatHeaderViewEntity) {
        viewModel.onHeaderClicked(item)
    }

    private fun observeViewModel() {
        viewModel.chatListLiveData.observe(viewLifecycleOwner, {
            // The decoration gets the same list as the adapter, so its type checks line up with
            // adapter positions.
            headerAdapter.items = it
            chatAdapter.setItems(it)
        })
        viewModel.chatHeaderExpandedLiveData.observe(viewLifecycleOwner, { hasChatRead ->
            view?.findViewById<ImageView>(ViewIds.imvDWChatDot)?.apply {
                // GONE rather than INVISIBLE, so a hidden dot takes no space in the app bar.
                visibility = if (hasChatRead) View.VISIBLE else View.GONE
            }
        })
    }

    override fun showLoading(message: String?) {
        // Intentionally empty: the refresh indicator shows progress
    }

    override fun hideLoading() {
        // Null-safe lookup, because this may run when the fragment has no view.
        view?.findViewById<SwipeRefreshLayout>(ViewIds.refreshChatList)?.apply {
            isRefreshing = false
        }
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(ViewIds.rvChatList).apply {
            layoutManager = LinearLayoutManager(this@ChatListFragment.context)
            adapter = chatAdapter
            addItemDecoration(headerAdapter)
        }
    }
}
