/*
 * Builds the profile screen as a single RecyclerView and routes every row tap and menu tap to the
 * screen it opens. UserProfileViewModel emits a list of row models; the same list goes both to
 * profileAdapter, which renders the rows through its registered delegates, and to the divider
 * decoration, which picks a divider for each row from the model's type. The fragment implements
 * the listener interfaces of those delegates, and most callbacks just start an Activity. The
 * top-bar end icon opens a SelectorBottomSheet whose items come from menuItemsLiveData. Each menu
 * item's key is a MenuItemType ordinal, which onItemPicked matches to choose an action. A swipe
 * refresh asks the view model to reload, and the view model's Idle event hides the spinner again.
 */
package com.dalverex.dayworkapp.presentation.home.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ViewIds
import app.account.usecase.LanguageProvider
import app.divider.DividerDecoration
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.AppBarFragment
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.logoutFromRootSession
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.core.theme.setVectorImage
import com.dalverex.dayworkapp.core.theme.showInformationDialog
import com.dalverex.dayworkapp.core.widget.bottomsheet.SelectorBottomSheet
import com.dalverex.dayworkapp.core.widget.bottomsheet.selector.BottomSheetSelectorItemViewEntity
import com.dalverex.dayworkapp.presentation.about.AboutActivity
import com.dalverex.dayworkapp.presentation.change_language.ChangeLanguageActivity
import com.dalverex.dayworkapp.presentation.coins_transaction.CoinsTransactionActivity
import com.dalverex.dayworkapp.presentation.confirm_user_data.ConfirmUserActivity
import com.dalverex.dayworkapp.presentation.contact_us.ContactActivity
import com.dalverex.dayworkapp.presentation.crop_image.CroppingImageActivity
import com.dalverex.dayworkapp.presentation.financial.FinancialActivity
import com.dalverex.dayworkapp.presentation.home.LogoutDialog
import com.dalverex.dayworkapp.presentation.home.profile.resume.blacklist.BlacklistItem
import com.dalverex.dayworkapp.presentation.home.profile.resume.blacklist.BlacklistRenderer
import com.dalverex.dayworkapp.presentation.home.profile.certificate.ProfileCertificateAdapter
import com.dalverex.dayworkapp.presentation.home.profile.certificate.ProfileCertificateViewEntity
import com.dalverex.dayworkapp.presentation.home.profile.sections.changePassword.ChangePwdAdapter
import com.dalverex.dayworkapp.presentation.home.profile.sections.changePassword.RequestChangePwdItem
import com.dalverex.dayworkapp.presentation.home.profile.sections.coins.ProfileCoinsAdapter
import com.dalverex.dayworkapp.presentation.home.profile.sections.coins.ProfileCoinsViewEntity
import com.dalverex.dayworkapp.presentation.home.profile.company.experience.CompanyExperienceDelegate
import com.dalverex.dayworkapp.presentation.home.profile.company.experience.ProfileParentCompanyViewEntity
import com.dalverex.dayworkapp.presentation.home.profile.resume.certificate.ProfileResumeCertificateViewEntity
import com.dalverex.dayworkapp.presentation.home.profile.resume.certificate.ResumeCertificateDelegate
import com.dalverex.dayworkapp.presentation.home.resumeprogress.ResumeProgressAdapter
import com.dalverex.dayworkapp.presentation.home.resumeprogress.ResumeProgressViewEntity
import com.dalverex.dayworkapp.presentation.home.profile.summary.ProfileItemDelegate
import com.dalverex.dayworkapp.presentation.id_card.IDCardActivity
import com.dalverex.dayworkapp.presentation.privacy_policies.PrivacyPoliciesActivity
import com.dalverex.dayworkapp.presentation.resume.ResumeActivity
import com.dalverex.dayworkapp.presentation.splash_screen.SplashActivity
import com.dalverex.dayworkapp.presentation.terms_and_condition.TermsAndConditionsActivity
import com.dalverex.dayworkapp.presentation.user_bank.UserBankActivity
import com.dalverex.dayworkapp.presentation.viewer.resume.ResumeViewerActivity
import com.dalverex.dayworkapp.presentation.work_favorite.WorkFavoriteActivity
import javax.inject.Inject

class ProfileFragment : AppBarFragment(), OnItemClickListener,
    ResumeProgressAdapter.ResumeProgressListener,
    ProfileItemDelegate.ProfileItemListener,
    ProfileCertificateAdapter.ProfileCertificateListener,
    ProfileCoinsAdapter.ProfileCoinsListener,
    SelectorBottomSheet.SelectionHost,
    ResumeCertificateDelegate.CertificateListener,
    ChangePwdAdapter.ChangePwdListener {
    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    @Inject
    lateinit var languageProvider: LanguageProvider
    /**
     * Hands the bottom sheet the lazily built menu, so the labels are resolved once per fragment
     * instance.
     */
    override fun selections(): MutableLiveData<SelectorBottomSheet.State> =
        menuItemsLiveData

    /**
     * Keys are compared with MenuItemType ordinals, the same values menuItemsLiveData stores, so
     * the enum order defines both sides. For example, Logout has ordinal 6, and a pick with key 6
     * opens the logout dialog. A key with no matching branch does nothing.
     */
    override fun onItemPicked(item: BottomSheetSelectorItemViewEntity) {
        when (item.key) {
            MenuItemType.Favorite.ordinal -> {
                startActivity(Intent(context, WorkFavoriteActivity::class.java))
            }
            MenuItemType.Contact.ordinal -> {
                startActivity(Intent(context, ContactActivity::class.java))
            }
            MenuItemType.Version.ordinal -> {
                startActivity(Intent(context, AboutActivity::class.java))
            }
            MenuItemType.PrivacyPolicy.ordinal -> {
                val intent = Intent(context, PrivacyPoliciesActivity::class.java)
                startActivity(intent)
            }
            MenuItemType.Terms.ordinal -> {
                val intent = Intent(context, TermsAndConditionsActivity::class.java)
                startActivity(intent)
            }
            MenuItemType.Language.ordinal -> {
                val intent = Intent(context, ChangeLanguageActivity::class.java)
                startActivity(intent)
            }
            MenuItemType.Logout.ordinal -> {
                // Logout is the only menu entry that asks for confirmation first; the view model
                // is called only from the dialog's onLogout callback.
                LogoutDialog.create(requireContext(), onLogout = {
                    logout()
                }).show()
            }
        }
    }

    override fun onBackgroundClick() {
        startActivity(Intent(context, FinancialActivity::class.java))
    }

    override fun onSeeActivityClick() {
        startActivity(Intent(context, CoinsTransactionActivity::class.java))
    }

    /**
     * The when has one branch per CertificateType value the code shows, ID_CARD and BOOK_BANK; the
     * payload is ignored.
     */
    override fun onCertificateAction(itemKey: ProfileCertificateViewEntity.CertificateType, payload: Any?) {
        when (itemKey) {
            ProfileCertificateViewEntity.CertificateType.ID_CARD -> {
                // nav to id card
                startActivity(Intent(context, IDCardActivity::class.java))
            }
            ProfileCertificateViewEntity.CertificateType.BOOK_BANK -> {
                startActivity(Intent(context, UserBankActivity::class.java))
            }
        }
    }

    override fun onChangePwdRequested() {
        // The completion callback can run after the fragment has left its host. The context check
        // avoids the exception requireContext() would throw in that case.
        viewModel.requestPasswordReset(onCompleted = {
            if (context != null) {
                ChangePwdCompletedDialog.create(requireContext())
                    .show()
            }
        })
    }

    override fun onEditLaterClicked() {

    }

    override fun onPreviewClicked() {
        startActivity(Intent(context, ResumeViewerActivity::class.java))
    }

    override fun onPhotoClick() {
        // The crop request is assigned before the selector dialog opens; the chosen image later
        // arrives through imageSelectedEvents in observeViewModel.
        cropConfig = (
            CroppingImageActivity.CroppingRequest(
                400,
                0
            )
        )
        showImageSelectorDialog()
    }

    override fun onEditClicked() {
        // Opens ResumeActivity directly on its TenthPage instead of at the start of the flow.
        ResumeActivity.start(requireContext(), page = ResumeActivity.Page.TenthPage)
    }

    override fun onEditProfileClick() {
        ConfirmUserActivity.start(requireContext())
    }

    override fun onEndClick() {
        // The tag "Menu" identifies the sheet in childFragmentManager. The fragment acts as the
        // sheet's SelectionHost, so its items come from selections().
        SelectorBottomSheet.newInstance().show(childFragmentManager, "Menu")
    }

    /**
     * Only the ordinals of these constants are used, as item keys. Reordering or inserting a
     * constant changes the keys, but the menu and onItemPicked stay consistent because both read
     * ordinal.
     */
    enum class MenuItemType {
        Favorite,
        Contact,
        Version,
        PrivacyPolicy,
        Terms,
        Language,
        Logout
    }

    private val backButtonHidden: Boolean = true

    /**
     * Lazy so the delegates are created once, on first use in setupRecyclerView, and reused for
     * the fragment's lifetime. ChangePwdAdapter receives the fragment's disposables rather than
     * owning its own.
     */
    private val profileAdapter by lazy {
        val adapter =
            ItemAdapter(this, ItemDiffCallback)
        adapter.addDelegate(ProfileItemDelegate())
        adapter.addDelegate(ResumeProgressAdapter())
        adapter.addDelegate(ProfileCertificateAdapter())
        adapter.addDelegate(ProfileCoinsAdapter())
        adapter.addDelegate(CompanyExperienceDelegate())
        adapter.addDelegate(ResumeCertificateDelegate())
        adapter.addDelegate(BlacklistRenderer())
        adapter.addDelegate(ChangePwdAdapter(disposables = disposables))
        return@lazy adapter
    }

    /**
     * Models matching thickDividerChecker and those matching thinDividerChecker get their dividers from two
     * separate rules; a new row type draws no divider until it is added to one of the lists.
     */
    private val menuAdapter by lazy {
        // The decoration is fed the same models as profileAdapter, through its items property set
        // in observeViewModel.
        DividerDecoration(
            context = requireContext(),
            thickDividerChecker = { model ->
                (model is ResumeProgressViewEntity ||
                        model is ProfileCoinsViewEntity ||
                        model is ProfileParentCompanyViewEntity ||
                        model is RequestChangePwdItem ||
                        model is BlacklistItem)
            },
            thinDividerChecker = { model ->
                (model is ProfileCertificateViewEntity ||
                        model is ProfileResumeCertificateViewEntity)
            }
        )
    }

    /**
     * Built on first access and never rebuilt, so the language label reflects the app language at
     * that moment. The value is a single Success state holding seven entries in the order the
     * sheet shows them.
     */
    private val menuItemsLiveData:
            MutableLiveData<SelectorBottomSheet.State> by lazy {
        MutableLiveData<SelectorBottomSheet.State>().apply {
            val favoriteLabel = getString(R.string.label_menu_profile_favorite_job)
            val contactLabel = getString(R.string.label_menu_profile_contact)
            val aboutLabel = getString(R.string.label_about)
            val privacyLabel = getString(R.string.label_menu_profile_privacy)
            val termsLabel = getString(R.string.label_menu_profile_terms)
            // Only the exact code "th" selects the Thai label; any other value, including an unset
            // one, falls back to the English label.
            val labelChangeLanguage = getString(
                if (languageProvider.getAppLanguage() == "th")
                R.string.label_thai
            else R.string.label_eng)
            val logoutLabel = getString(R.string.label_logout)
            value = SelectorBottomSheet.State.Success(
                listOf(
                    BottomSheetSelectorItemViewEntity(
                        favoriteLabel,
                        true,
                        R.drawable.ic_menu_favorite_jobs,
                        MenuItemType.Favorite.ordinal
                    ),
                    BottomSheetSelectorItemViewEntity(
                        contactLabel,
                        false,
                        R.drawable.ic_menu_contact,
                        MenuItemType.Contact.ordinal
                    ),
                    BottomSheetSelectorItemViewEntity(
                        aboutLabel,
                        false,
                        R.drawable.ic_menu_daywork,
                        MenuItemType.Version.ordinal
                    ),
                    BottomSheetSelectorItemViewEntity(
                        privacyLabel,
                        false,
                        R.drawable.ic_menu_privacy_terms,
                        MenuItemType.PrivacyPolicy.ordinal
                    ),
                    BottomSheetSelectorItemViewEntity(
                        termsLabel,
                        false,
                        R.drawable.ic_menu_privacy_terms,
                        MenuItemType.Terms.ordinal
                    ),
                    BottomSheetSelectorItemViewEntity(
                        labelChangeLanguage,
                        false,
                        R.drawable.ic_menu_language,
                        MenuItemType.Language.ordinal
                    ),
                    BottomSheetSelectorItemViewEntity(
                        logoutLabel,
                        false,
                        null,
                        MenuItemType.Logout.ordinal,
                        isSpecialView = true
                    )
                )
            )
        }
    }

    companion object {
        fun newInstance(): Fragment = ProfileFragment()
    }

    /**
     * The factory is injected, so the view model must not be touched before injection has filled
     * dayWorkViewModelFactory.
     */
    private val viewModel by viewModels<UserProfileViewModel> { dayWorkViewModelFactory }

    /**
     * Lazy so the view model is created only when the base class first reads the state, not while
     * the fragment is being constructed.
     */
    override val stateLiveData: MutableLiveData<Outcome> by lazy {
        viewModel.viewState
    }

    override val layoutResId: Int = R.layout.fragment_profile

    /**
     * A getter, not a stored value, so each read creates a new TextView bound to the current
     * context.
     */
    override val middleView: View
        get() = TextView(requireContext()).apply {
            setTitleText(getString(R.string.label_profile_on_bottom_bar))
        }

    /**
     * Also a getter: every read builds a new ImageView showing the menu icon.
     */
    override val endView: View
        get() = ImageView(requireContext()).apply {
            setVectorImage(R.drawable.ic_profile_menu)
        }

    override val isBackButtonHidden: Boolean = backButtonHidden

    /**
     * Returns the number of selfCerts in the first ProfileResumeCertificateViewEntity among the
     * decoration's items. This requires such an entity to be present; with none, first() throws
     * NoSuchElementException. For example, an entity with three selfCerts yields 3.
     */
    override fun getDisplayMode(): Int
        = menuAdapter.items
            .filterIsInstance<ProfileResumeCertificateViewEntity>()
            .first()
            .selfCerts.size

    /**
     * The order matters: the adapter and decoration are attached before the observer can deliver
     * the first list, and setupRefresh needs the inflated view that super provides.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeViewModel()
        setupRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCustomEvent(event: Outcome.Idle) {
        when (event) {
            // A refresh ends when the view model reports its own Idle state. The spinner is
            // cleared only if it is showing; every other event falls through to the base handling.
            UserProfileViewModel.ViewState.Idle -> {
                if (requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).isRefreshing) {
                    requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).isRefreshing =
                        false
                }
            }

            else -> {
                super.onCustomEvent(event)
            }
        }
    }

    override fun onItemClick(position: Int) {

    }

    private fun logout() {
        // Two exits, both restarting at SplashActivity. afterLogout first clears the root session,
        // while noSessionFoundAction skips that step because there is no session to clear.
        // activity?. makes each callback do nothing if the fragment is detached when the callback
        // arrives.
        viewModel.logoutUser(afterLogout = {
            activity?.logoutFromRootSession()
            activity?.run {
                startActivity(Intent(this, SplashActivity::class.java).apply {
                    // NEW_TASK together with CLEAR_TASK removes the existing back stack, so Back
                    // cannot return to the profile after logout.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }, null)
            }

        }, noSessionFoundAction = {
            activity?.run {
                startActivity(Intent(this, SplashActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }, null)
            }
        })
    }

    private fun setupRefresh() {
        // Pulling down only triggers the reload; the spinner stays visible until the Idle event in
        // onCustomEvent turns it off.
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).setOnRefreshListener {
            viewModel.refreshUserData()
        }
    }

    private fun observeViewModel() {
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed and no
        // stale RecyclerView is touched. The decoration's items are set before submitList, so the
        // decoration already holds the new models when the adapter redraws.
        viewModel.userProfileState.observe(viewLifecycleOwner) {
            menuAdapter.items = it
            profileAdapter.submitList(it)
        }
        // Each selected image triggers an upload through updateProfilePicture, paired with a
        // progress message taken from resources.
        imageSelectedEvents.observe(viewLifecycleOwner) {
            val x = (it.imageUri)
            viewModel.updateProfilePicture(
                profilePictureUri = x,
                operationMessage = getString(R.string.label_updating_user_data)
            )
        }
    }

    override fun onCoinInfoClick() {
        // Shows a static title and description from resources; it makes no view model call.
        showInformationDialog(
            title = getString(R.string.label_coin_information_title),
            description = getString(R.string.label_coin_information_description),
        )
    }


    private fun setupRecyclerView() {
        // The RecyclerView is looked up by ViewIds.rvProfile on each call rather than held in a
        // field. The decoration is added once per view creation, so a recreated view starts with a
        // single divider decoration.
        requireView().findViewById<RecyclerView>(ViewIds.rvProfile).adapter = profileAdapter
        requireView().findViewById<RecyclerView>(ViewIds.rvProfile).addItemDecoration(
            menuAdapter
        )
    }


}
