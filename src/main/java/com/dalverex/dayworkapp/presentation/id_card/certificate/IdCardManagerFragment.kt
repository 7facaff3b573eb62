/*
 * Shows the ID card certificate as an editable list of rows in a RecyclerView and lets the user
 * save it, refresh it or remove it. The view model's retrieveState delivers a Triple of rows, text
 * and image states, and certificate state. ItemsObserver caches that Triple in itemsState, which
 * then drives the list, the remove action and the save area. Row taps open a date picker, a
 * salutation bottom sheet or the address search screen, and their callbacks write into the row
 * remembered in textStateItem. Addresses from the hosting activity are merged into the rows and
 * written back into retrieveState, so they pass through the same observer.
 */
package com.dalverex.dayworkapp.presentation.id_card.certificate

import javax.inject.Inject
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.AppBarFragment
import com.dalverex.dayworkapp.core.base.AppBarFragment.ImageSelectedEntity
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.theme.setDefaultExitTransition as configureAppearance
import com.dalverex.dayworkapp.core.theme.getDefaultLocale
import com.dalverex.dayworkapp.core.theme.getSecondaryColor
import com.dalverex.dayworkapp.core.theme.getSurfaceColor
import com.dalverex.dayworkapp.core.theme.hideSoftKeyboard
import com.dalverex.dayworkapp.core.theme.setOnClickWithDebounce
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.core.theme.showConfirmDialog
import com.dalverex.dayworkapp.core.theme.showInformationDialog
import com.dalverex.dayworkapp.core.theme.setDefaultEnterTransition as configureNavigation
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.widget.SelectDateFragment
import com.dalverex.dayworkapp.core.widget.StateImageView
import com.dalverex.dayworkapp.core.widget.StateTextView
import com.dalverex.dayworkapp.core.widget.bottomsheet.selector.BottomSheetSelectorItemViewEntity
import com.dalverex.dayworkapp.core.widget.bottomsheet.SelectorBottomSheet
import com.dalverex.dayworkapp.presentation.confirm_user_data.Salutation
import com.dalverex.dayworkapp.presentation.crop_image.CroppingImageActivity
import com.dalverex.dayworkapp.presentation.home.workboard.MultiTypeAdapter
import com.dalverex.dayworkapp.presentation.id_card.IDCardPresenter
import com.dalverex.dayworkapp.presentation.id_card.IDCardView
import com.dalverex.dayworkapp.presentation.id_card.address_header.AddressHeaderAdapterDelegate
import com.dalverex.dayworkapp.presentation.id_card.cert_status.CertStatusAdapterDelegate
import com.dalverex.dayworkapp.presentation.id_card.image_view.ImageAdapterDelegate
import com.dalverex.dayworkapp.presentation.id_card.scan.certificate.list.textfield.IdCardTextFieldAdapter
import com.dalverex.dayworkapp.presentation.id_card.scan.certificate.list.textfield.IDCardTextFieldViewEntity
import com.dalverex.dayworkapp.presentation.id_card.search_address.AddressSearchFragment
import kotlinx.android.synthetic.main.fragment_appbar_layout.*
import kotlinx.android.synthetic.main.fragment_id_card_manager.*
import app.address.AddressEntity
import app.certificate.CertificateState
import app.certificate.SatisfactionResult
import app.certificate.ApprovedState
import app.certificate.NoRecordState
import app.divider.DividerDecoration

class IdCardManagerFragment : AppBarFragment(),
    SelectDateFragment.OnDateSelectedListener,
    OnItemClickListener,
    IdCardTextFieldAdapter.ItemClickListener,
    ImageAdapterDelegate.ImageClickListener,
    SelectorBottomSheet.SelectionHost {


    /**
     * Both values go into the arguments bundle under fixed keys that readArguments reads back, and
     * it submits only when both are non-null, so passing just one of them has no effect.
     */
    companion object Factory {
        fun newInstance(
            resultEntity: SatisfactionResult.SatisfiedWith1Address? = null,
            photoUriThatGetScanned: String? = null
        ) = IdCardManagerFragment().apply {
            arguments = Bundle().apply {
                putString(
                    "PhotoUriThatGetScannedUri",
                    photoUriThatGetScanned
                )
                putParcelable("IDCardScannedResultEntityCodeLabel", resultEntity)
            }
        }
    }

    private val layoutId : Int = R.layout.fragment_id_card_manager
    override val layoutResId: Int get() {
        return layoutId
    }

    /**
     * Holds the last Triple delivered by retrieveState and stays null until the first delivery;
     * save, refresh, remove and the address merge all read it, and ItemsObserver is the only place
     * it is assigned.
     */
    private var itemsState : Triple<List<LayoutProvider>, IdCardCertificatePresenter.TextAndImageStates, CertificateState>? = null
    override fun onItemClick(position: Int) {
    }

    /**
     * The tapped row and its adapter position are stored before branching, because the date and
     * salutation callbacks arrive later and update that remembered row; keys that match none of
     * the four field positions only get stored.
     */
    override fun onItemClick(item: StateTextView.StateTextItem, position: Int) {
        textStateItem = Pair(item,position)
        when(item.key){
            // Only the expiry picker is given yearToSelect = 2030. Both pickers ask for
            // Buddhist-era years when the default locale's language code is "th".
            IdCardFieldId.ID_CARD_EXPIRE_DATE.position -> {
                SelectDateFragment.newInstance(
                    inputDate = item.text,
                    yearToSelect = 2030,
                    isBuddhistEra = requireContext().getDefaultLocale().language == "th"
                ).show(childFragmentManager,"Date-Picker")
            }
            IdCardFieldId.ID_CARD_BIRTH_DATE.position -> {
                SelectDateFragment.newInstance(
                    inputDate = item.text,
                    isBuddhistEra = requireContext().getDefaultLocale().language == "th"
                ).show(childFragmentManager,"Date-Picker")
            }
            // Opens AddressSearchFragment on top of this screen in the parent manager's
            // fragmentContainer, on the back stack, and waits for no result; addresses this screen
            // merges reach it through addressLiveData, observed in observeViewModel.
            IdCardFieldId.ID_CARD_ZIP_CODE.position -> {
                val fragment = parentFragmentManager.beginTransaction()

                AddressSearchFragment.newInstance().apply {
                    fragment.setReorderingAllowed(true)
                    configureNavigation()
                    configureAppearance()
                    fragment.addToBackStack(null)
                    fragment.add(R.id.fragmentContainer,this)
                }

                // Committed only after the add and back-stack entry are queued on the transaction
                // inside the apply block.
                fragment.commit()
            }
            IdCardFieldId.ID_CARD_PREFIX.position -> {
                showPrefixMenu()
            }
        }
    }

    override fun onImageItemClick(item: StateImageView.Item, position: Int) {
    }

    /**
     * Acts only when the remembered row is one of the two date fields, so a leftover prefix or zip
     * row in textStateItem is left alone. For example, a birth date row remembered at position 5
     * gets the readable date, an idle validation state and notifyItemChanged(5).
     */
    override fun onDateSelectedReadable(date: Int, month: Int, year: Int, localReadableDate: String) {
        textStateItem?.let { (i, k) ->
            val listOfDatePicker = arrayOf(IdCardFieldId.ID_CARD_BIRTH_DATE.position, IdCardFieldId.ID_CARD_EXPIRE_DATE.position)
            if(listOfDatePicker.contains(i.key)){
                i.text = localReadableDate // ALTER THE DATE
                i.state = StateTextView.ValidationState.IdleState
                adapter.notifyItemChanged(k)
            }
        }
    }

    /**
     * Overwritten on every text row tap and never cleared, so a picker callback always targets the
     * most recently tapped row.
     */
    private var textStateItem: Pair<StateTextView.StateTextItem,Int>? = null

    override var cropConfig: CroppingImageActivity.CroppingRequest = CroppingImageActivity.CroppingRequest(1024, 3)

    @Inject
    lateinit var idCardNavigator: IDCardPresenter
    @Inject
    lateinit var entityToViewIDCardAddressMapper : AddressFormMapper

    @Inject
    lateinit var dayWorkViewModelFactory : DayWorkViewModelFactory

    /**
     * Reading this creates the view model through the lazy below, so dayWorkViewModelFactory must
     * be injected before onViewCreated.
     */
    override val stateLiveData: MutableLiveData<Outcome> by lazy {
        viewModel.viewState
    }

    /**
     * Scoped to this fragment through ViewModelProvider, so the same instance is returned across
     * configuration changes.
     */
    private val viewModel : IdCardCertificatePresenter by lazy {
        ViewModelProvider(this,dayWorkViewModelFactory)[IdCardCertificatePresenter::class.java]
    }

    /**
     * A getter, so every read builds a new TextView.
     */
    override val endView: View get() {
        return (TextView(context).apply {
            text = getString(R.string.label_remove_id_card)
            setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimension(R.dimen.text_size_12dp))
            setTextColor(context.getSecondaryColor())
        } as View)
    }

    override val middleView: View get() {
        val view = TextView(context)
        view.setTitleText(getString(R.string.label_identity_card))
        return view
    }

    override fun onEndClick() {
        // Removal is only offered once an item state exists and it is not NoRecordState. A
        // null state makes the tap do nothing.
        itemsState?.third?.let{ certStateType ->
            if(certStateType != NoRecordState){
                showConfirmDialog(
                    title = getString(R.string.label_remove_certificate_title),
                    message = getString(R.string.label_remove_certificate_description),
                    onConfirm = {
                        viewModel.removeCertificate()
                    }
                )
            }
        }
    }

    /**
     * Marks only the birth date text row as needing a thick divider and never asks for a thin one;
     * ItemsObserver keeps its items in step with the adapter.
     */
    private val itemDecoration by lazy {
        DividerDecoration(
            requireContext(),
            thickDividerChecker = {
                it is StateTextView.StateTextItem && it.key == IdCardFieldId.ID_CARD_BIRTH_DATE.position
            }, thinDividerChecker = {
                false
            }
        )
    }

    /**
     * The text field renderer receives disposables so its field subscriptions share this
     * fragment's disposal.
     */
    private val adapter by lazy {
        MultiTypeAdapter(this).apply {
            registerRenderer(ImageAdapterDelegate())
            registerRenderer(CertStatusAdapterDelegate())
            registerRenderer(AddressHeaderAdapterDelegate())
            registerRenderer(IdCardTextFieldAdapter(disposables))
        }
    }

    /**
     * Keys are Salutation values, which onItemPicked maps back. postValue means the Success list
     * reaches observers only on a later main-thread pass, not at the moment the lazy is first
     * read.
     */
    private val prefixOptions by lazy {
        MutableLiveData<SelectorBottomSheet.State>().apply {
            postValue(SelectorBottomSheet.State.Success(listOf(
                BottomSheetSelectorItemViewEntity(
                    title = getString(R.string.label_prefix_name_mr),
                    key = Salutation.Mr.value
                ),
                BottomSheetSelectorItemViewEntity(
                    title = getString(R.string.label_prefix_name_mrs),
                    key = Salutation.Mrs.value
                ),
                BottomSheetSelectorItemViewEntity(
                    title = getString(R.string.label_prefix_name_ms),
                    key = Salutation.Miss.value
                )
            )))
        }
    }

    /**
     * setupViews attaches the adapter before observeViewModel subscribes, so the first
     * retrieveState delivery finds a configured RecyclerView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        observeViewModel()
    }

    private fun setupListeners() {
        // With no record there is nothing to retrieve, so the spinner is just stopped; a null
        // itemsState is not NoRecordState and still triggers a retrieve.
        swipeRefreshLayout.setOnRefreshListener {
            if (itemsState?.third != NoRecordState) {
                viewModel.retrieveCertificate()
            } else if (swipeRefreshLayout.isRefreshing) {
                swipeRefreshLayout.isRefreshing = false
            }
        }

        // Passes the cached rows and certificate state, both null if no state has arrived yet.
        btnSave.setOnClickWithDebounce(disposables) {
            requireActivity().hideSoftKeyboard()
            requireActivity().currentFocus?.clearFocus()
            viewModel.saveCertificate(itemsState?.first,itemsState?.third)
        }

        // Hides the keyboard and clears focus as soon as the user starts dragging the list.
        rvCardManager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    requireActivity().hideSoftKeyboard()
                    requireActivity().currentFocus?.clearFocus()
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    /**
     * The safe cast means address updates arrive only when the host activity implements
     * IDCardView; otherwise no address observer is registered.
     */
    private fun observeViewModel() {
            (requireActivity() as? IDCardView)?.addressLiveData?.observe(viewLifecycleOwner, Observer { address ->
                updateAddressItems(address)
            })
        viewModel.retrieveState.observe(viewLifecycleOwner, ItemsObserver())
        stateLiveData.observe(viewLifecycleOwner, Observer { onMessageChanged(it) })
        // The creation dialog cannot be dismissed, and its action calls navigateBack twice.
        viewModel.createState.observe(viewLifecycleOwner, Observer {
            showInformationDialog(
                title = getString(R.string.label_success),
                description = getString(R.string.label_got_your_id_card_information),
                canDismiss = false,
                action = {
                    navigateBack()
                    navigateBack()
                }
            )
        })

        viewModel.updateState.observe(viewLifecycleOwner, Observer {
            showInformationDialog(
                title = getString(R.string.label_success),
                description = getString(R.string.label_update_certificate_complete)
            )
        })

        // Also not dismissible; its action calls navigateBack once.
        viewModel.deleteState.observe(viewLifecycleOwner, Observer {
            showInformationDialog(
                title = getString(R.string.label_success),
                description = getString(R.string.label_id_card_was_successfully_removed),
                canDismiss = false,
                action = {
                    navigateBack()
                }
            )
        })
    }

    private fun onMessageChanged(it: Outcome) {

    }

    /**
     * Every delivery, null included, stops the refresh spinner. A null value keeps the previous
     * rows on screen but still makes both flEnd and flAction visible.
     */
    private inner class ItemsObserver : Observer<Triple<List<LayoutProvider>, IdCardCertificatePresenter.TextAndImageStates, CertificateState>?> {
        override fun onChanged(updatedState: Triple<List<LayoutProvider>, IdCardCertificatePresenter.TextAndImageStates, CertificateState>?) {
            if (swipeRefreshLayout.isRefreshing) {
                swipeRefreshLayout.isRefreshing = false
            }
            itemsState = updatedState
            if (itemsState != null) {
                val itemList = itemsState!!.first
                // The decoration gets the list at once, while the adapter update is posted to
                // rvCardManager's queue and lands on a later main-thread pass.
                itemDecoration.items = itemList
                rvCardManager.post {
                    adapter.setItems(itemList)
                }
            }
            // The end action (remove certificate) is hidden while the state is
            // NoRecordState. onEndClick and swipe refresh check the same state and do
            // nothing in it.
            if(itemsState?.third == NoRecordState){
                flEnd.visibility = View.GONE
            }
            else{
                flEnd.visibility = View.VISIBLE
            }

            // ApprovedState hides the action area (the save button container). Any other state,
            // including a null one, shows it.
            if(itemsState?.third == ApprovedState){
                flAction.visibility = View.GONE
            }
            else{
                flAction.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Change animations are turned off so notifyItemChanged on one edited row redraws it without a
     * cross-fade; the cast relies on the default animator being a SimpleItemAnimator.
     */
    private fun setupViews() {

        flHeader.setBackgroundColor(requireContext().getSurfaceColor())
        ImageViewCompat.setImageTintList(imvHome, ColorStateList.valueOf(requireContext().getSecondaryColor()))

        rvCardManager.adapter = adapter
        rvCardManager.addItemDecoration(itemDecoration)
        (rvCardManager.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        rvCardManager.layoutManager = LinearLayoutManager(context)
        // Arguments are read last, after the list is wired, so a submitted scan result can be
        // shown when observeViewModel subscribes.
        readArguments()
    }

    /**
     * Only the remembered prefix row is changed. For example, picking Mrs stores
     * Salutation.Mrs.title in value and shows label_prefix_name_mrs as text.
     */
    private fun updatePrefixLabel(label: String) {
        textStateItem?.let { (item, position) ->
            if (item.key == IdCardFieldId.ID_CARD_PREFIX.position) {
                item.value = label
                // The label is a Salutation code. Codes that don't match one of the three
                // salutations blank the displayed text but are still stored in value.
                item.text = when (label) {
                    Salutation.Mr.title ->  getString(R.string.label_prefix_name_mr)
                    Salutation.Mrs.title -> getString(R.string.label_prefix_name_mrs)
                    Salutation.Miss.title ->  getString(R.string.label_prefix_name_ms)
                    else -> ""
                }
                item.state = StateTextView.ValidationState.IdleState
                adapter.notifyItemChanged(position)
            }
        }
    }

    private fun showPrefixMenu() {
        SelectorBottomSheet.newInstance().show(childFragmentManager, "Menu")
    }

    /**
     * Maps the picked key back to a Salutation title; keys outside the three salutations are
     * ignored.
     */
    override fun onItemPicked(item: BottomSheetSelectorItemViewEntity) {
        when (item.key) {
            Salutation.Mr.value -> updatePrefixLabel(Salutation.Mr.title)
            Salutation.Mrs.value -> updatePrefixLabel(Salutation.Mrs.title)
            Salutation.Miss.value -> updatePrefixLabel(Salutation.Miss.title)
        }
    }

    override fun selections(): MutableLiveData<SelectorBottomSheet.State> {
        return prefixOptions
    }


    /**
     * Runs only when both the address and itemsState are non-null, so an address that arrives
     * before the first retrieveState delivery is dropped. The mapper builds fresh address rows
     * from the current text states and the address.
     */
    private fun updateAddressItems(it: AddressEntity?) {
        if (it != null && itemsState != null) {
            val previousItems = itemsState!!.first
            // The street row from the previous list is kept so it can replace the mapped one at
            // the same index, but only if the mapped list also has a street row.
            val streetItem = previousItems.find {
                it is IDCardTextFieldViewEntity && it.key == IdCardFieldId.ID_CARD_STREET.position
            }
            var updatedAddressItems = entityToViewIDCardAddressMapper.apply(
                AddressFormMapper.Input(itemsState!!.second.textState, it))
            // Keep the street the user already entered instead of the mapped one
            if (streetItem != null) {
                val streetItemIndex = updatedAddressItems.indexOfFirst { it is IDCardTextFieldViewEntity && it.key == IdCardFieldId.ID_CARD_STREET.position  }
                if(streetItemIndex != -1) {
                    updatedAddressItems = updatedAddressItems.toMutableList().apply { removeAt(streetItemIndex);add(streetItemIndex,streetItem) }
                }
            }
            val removeCondition = arrayOf(IdCardFieldId.ID_CARD_ZIP_CODE.position,
                IdCardFieldId.ID_CARD_STREET.position,
                IdCardFieldId.ID_CARD_PROVINCE.position,
                IdCardFieldId.ID_CARD_DISTRICT.position,
                IdCardFieldId.ID_CARD_SUB_DISTRICT.position
            )
            // All five address keys are dropped from the old rows and the mapped rows are
            // appended, so address rows always end up last. For example, 10 rows with 5 address
            // rows, plus 5 mapped rows, gives 10 rows with last index 9.
            val itemsExceptAddress = previousItems.filter {
                !(it is IDCardTextFieldViewEntity && it.key in removeCondition)
            }
            val concatenateItemsNewFullOfAddress = itemsExceptAddress.toMutableList().apply { addAll(updatedAddressItems) }
            // Writing back into retrieveState makes ItemsObserver run again, which refreshes
            // itemsState, the decoration and the adapter from this merged list.
            viewModel.retrieveState.value = itemsState?.copy(first = concatenateItemsNewFullOfAddress)

            // When the old rows had no street row, the list scrolls to the new last index once the
            // post runs, bringing the appended address rows into view.
            if (streetItem == null) {
                rvCardManager.post {
                    rvCardManager.scrollToPosition(concatenateItemsNewFullOfAddress.lastIndex)
                }
            }
        }
    }

    /**
     * Reads the same keys newInstance writes and submits the scan only when both the result and
     * the photo URI are present.
     */
    private fun readArguments(){
        val resultEntity = arguments?.getParcelable<SatisfactionResult.SatisfiedWith1Address>("IDCardScannedResultEntityCodeLabel")
        val photoUri = arguments?.getString("PhotoUriThatGetScannedUri")
        if(resultEntity != null && photoUri != null)
        {
            viewModel.submitScannedResult(resultEntity,photoUri)
        }
    }
}
