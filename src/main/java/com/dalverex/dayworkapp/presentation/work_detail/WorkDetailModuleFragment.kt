/*
 * Serves as the shared base for work-detail fragments: it reads the current work and its branch
 * detail from two injected stores and turns them into screen actions. Job attributes are built
 * from both stores. Chat navigation first checks the locally stored user's profile. Image-detail
 * and registration screens are put into the parent fragment manager's R.id.container with
 * back-stack entries, and reload requests are passed up to the host activity.
 */
package com.dalverex.dayworkapp.presentation.work_detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.transition.TransitionInflater
import app.network.error.ApiException2
import app.dialog.IncompleteIdCardDialog
import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.material.transition.MaterialElevationScale
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.HeaderThemedFragment
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.core.safe.callIfNotNull2
import com.dalverex.dayworkapp.core.theme.getSurfaceColor
import com.dalverex.dayworkapp.domain.user.GetLocalUser
import com.dalverex.dayworkapp.presentation.chat.ChatActivity
import com.dalverex.dayworkapp.presentation.chat.DefaultSenderProperties
import com.dalverex.dayworkapp.presentation.chat.InitChatInput
import com.dalverex.dayworkapp.presentation.confirm_user_data.ConfirmUserActivity
import com.dalverex.dayworkapp.presentation.work_detail.detail.imagedetail.pager.DetailPageFragment
import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkRegisterFragment
import javax.inject.Inject

abstract class WorkDetailModuleFragment : HeaderThemedFragment(), WorkDetailView {

    @Inject
    lateinit var workDetailReactiveStore: WorkDetailReactiveStore
    @Inject
    lateinit var branchDetailHolderReactiveStore: BranchDetailStore
    @Inject
    lateinit var retrieveUserLocalUseCase : GetLocalUser



    /**
     * Only reloads when the host activity also implements WorkDetailView; with any other host the
     * safe cast yields null and the call does nothing.
     */
    override fun reload() {
        (requireActivity() as? WorkDetailView)?.reload()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both transitions are inflated in onCreate, where requireContext is valid because the
        // fragment is already attached.
        enterTransition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.default_fragment_enter)
        exitTransition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.default_fragment_exit)
        super.onCreate(savedInstanceState)
    }

    /**
     * Built once, on first access, from the values the stores hold at that moment, so later store
     * updates are not reflected. If either the work or the branch detail is null, it throws;
     * Kotlin's lazy keeps no value after a failed initializer, so the next access tries again. The
     * error text describes the work's first branch, not the branch store's value.
     */
    val jobAttributes by lazy {
        val item = workDetailReactiveStore.value
        callIfNotNull2(item, branchDetailHolderReactiveStore.value?.branchDetail) { work, branch ->
            JobAttributes(
                workId = work.workId,
                branchId = branch.branchId,
                workRegistrable = work.registrable,
                isImageRequiredWhenDoingCheckInCheckOut = work.imageRequired
            )
        }
            ?: throw ApiException2.UnexpectedException(
                "Job attributes not ready! " +
                        ",workID:" + item?.workId + " " +
                        ",branchID: " + item?.branches?.getOrNull(0)?.branchId + " " +
                        ",branchName: " + item?.branches?.getOrNull(0)?.branchName + " " +
                        ",workBranchID: " + item?.branches?.getOrNull(0)?.workBranchEntity?.workBranchId + " " +
                        ",branchesSize: " + item?.branches?.size
            )
    }

    /**
     * Unlike jobAttributes, this getter reads the store again on every access and may return null.
     */
    val branchDetail get() = branchDetailHolderReactiveStore.value?.branchDetail
    /**
     * Created once per fragment instance; closing the dialog opens ConfirmUserActivity so the user
     * can complete their data.
     */
    private val confirmationDialog by lazy {
        IncompleteIdCardDialog.create(requireContext()).also {
            it.setOnClose { ConfirmUserActivity.start(requireContext()) }
        }
    }

    /**
     * The chat logic runs as the block given to makeSureUserSessionFound.
     */
    fun navigateToChatActivity(requireGreetingMessage: Boolean = false) = makeSureUserSessionFound({
        // blockingFirst blocks the calling thread until the local-user stream emits; a null user
        // counts as an incomplete profile.
        val user = retrieveUserLocalUseCase().blockingFirst()
        val isProfileUpdated = user?.isProfileComplete() ?: false

        val item = workDetailReactiveStore.value
        val branchItem = branchDetailHolderReactiveStore.value

        // With requireGreetingMessage false this is always true; with true it follows the work's
        // flag. When a greeting is required but missing, or no work is stored, nothing opens and
        // no dialog is shown.
        val isHasGreetingMessage = requireGreetingMessage.not() || item?.isHasGreetingMessage == true

        if (isProfileUpdated){
            if (item != null && isHasGreetingMessage) {
                val intent = Intent(context, ChatActivity::class.java)

                val companInfo = DefaultSenderProperties(
                        defaultSenderName="Admin",
                        defaultSenderImageUrl= item.company?.companyPicture,
                        defaultSenderImageResId = R.drawable.ic_logo_daywork
                )

                val initChatInput = InitChatInput(
                        workId = item.workId,
                        senderName = item.workName,
                        subSenderName =branchItem?.branchDetail?.branchLocationEntity?.name ?:"",
                        defaultSenderProperties = companInfo
                    )
                // putExtra takes InitChatInput only as a Parcelable or Serializable extra.
                intent.putExtra("CHAT_PAGE_INPUT", initChatInput)
                startActivity(intent)
            }
        }else
        {
            // Shown only when the profile is incomplete, whatever the greeting check gives.
            confirmationDialog.show()
        }
    })

    data class JobAttributes(
        val workId: Int,
        val branchId: Int,
        val workRegistrable: Boolean,
        val isImageRequiredWhenDoingCheckInCheckOut: Boolean
    )

    fun showImageDetail(sourceView: View, images: List<String>) {
        // If a fragment tagged "Detail" exists, it gets matching 400 ms scale transitions so it
        // shrinks while the image opens and grows back on return; otherwise this step is skipped.
        val disposeFragment = parentFragmentManager.findFragmentByTag("Detail")
        val duration = 400L
        disposeFragment?.exitTransition = MaterialElevationScale(false).apply { this.duration = duration }
        disposeFragment?.reenterTransition = MaterialElevationScale(true).apply { this.duration = duration }

        val transaction = parentFragmentManager.beginTransaction()

        val detailPageFragment = DetailPageFragment.newInstance(images)
        // Morphs sourceView into the new page over the same 400 ms, with no scrim and with
        // container colors matched to the activity surface.
        detailPageFragment.sharedElementEnterTransition = MaterialContainerTransform().apply {
            drawingViewId = R.id.container
            this.duration = duration
            scrimColor = android.graphics.Color.TRANSPARENT
            this.setAllContainerColors(requireActivity().getSurfaceColor())
        }
        // Shared-element transitions between fragments need reordering to be allowed on the
        // transaction.
        transaction.setReorderingAllowed(true)
        transaction.replace(R.id.container, detailPageFragment, "ImageDetailFragment")
        // Pairs sourceView with the view that has this transition name in the entering fragment.
        transaction.addSharedElement(sourceView,
            "photos_transition_des"
        )
        transaction.addToBackStack(null)
        transaction.commit()
    }


    /**
     * Uses add instead of replace, so the current fragment stays under the registration screen;
     * popping the back stack removes only the added one.
     */
    fun showWorkRegister() {
        val manager = parentFragmentManager.beginTransaction()
        val detailPageFragment = WorkRegisterFragment.newInstance()
        manager.add(R.id.container,detailPageFragment, "WorkRegisterFragment")
        manager.addToBackStack(null)
        manager.show(detailPageFragment)
        manager.commit()
    }


}
