/*
 * Runs the attendance screen, where the user checks in or out, optionally sending overtime detail
 * and a photo. The current item, the submit handler and the overtime view come from the triple
 * returned by the activity-scoped HomeViewModel's getBindings, while the attendance photo holder
 * is created here. currentMode is set when the attendance attach click or the overtime picker
 * starts an image flow, and it is read when the selected image arrives, to decide which view shows
 * it. The check-in button picks a submission with or without overtime detail, and the handler's
 * onComplete then navigates back.
 */
package com.dalverex.dayworkapp.presentation.home.attendance

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.resources.ViewIds
import app.network.error.ApiException2
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.HeaderThemedFragment
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.safe.runIfNotNull2
import com.dalverex.dayworkapp.core.safe.runIfNotNull3
import com.dalverex.dayworkapp.core.theme.setOnClickWithDebounce
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.presentation.home.HomeViewModel
import com.dalverex.dayworkapp.presentation.ot.dialogs.ConfirmModifyOtDialog
import javax.inject.Inject

/**
 * Fragment for handling attendance check-in/check-out with optional OT details.
 */
class AttendanceFragment : HeaderThemedFragment(), OvertimeDetailHolder.AttachListener,
    OvertimeDetailContract.ActionListener, AttendanceHandler.CompletionListener {

    /**
     * Records which flow asked for an image, so that the next image-selected event goes to the
     * matching view.
     */
    enum class AttendanceMode {
        Attendance,
        OT
    }

    @Inject
    lateinit var viewModelFactory: DayWorkViewModelFactory

    /**
     * The factory lambda runs only on first access, so viewModelFactory must be injected before
     * then, or the lateinit read throws.
     */
    private val attendanceViewModel by viewModels<OvertimeDetailBase> {
        requireViewModelFactory()
    }

    private val homeViewModel by activityViewModels<HomeViewModel> {
        requireViewModelFactory()
    }

    /**
     * Read once, on first use; if getBindings gives null, the item, the handler and the overtime
     * view below are all null too.
     */
    private val instruments by lazy {
        homeViewModel.getBindings()
    }

    private val currentItem by lazy { instruments?.first }

    private val attendanceHandler by lazy { instruments?.second }

    private val otViewInstrument by lazy { instruments?.third }

    private val attendanceViewInstrument: OvertimeDetailHolder by lazy {
        OvertimeDetailHolder()
    }

    private var currentMode = AttendanceMode.Attendance

    private fun setupItemClickListener() {
        // Passing this as the AttachListener routes the attach click back to onAttachClick, which
        // sets Attendance mode before opening the camera.
        runIfNotNull2(this.currentItem, view) { item, view ->
            attendanceViewInstrument.bind(disposables, item, view, this)
        }
    }

    private fun setupCheckInButton() {
        // Observed with viewLifecycleOwner, so the observer is removed with the view. For example,
        // after onPickerRequested sets OT mode, the picked image URI goes to the overtime view,
        // not to the attendance photo holder.
        imageSelectedEvents.observe(viewLifecycleOwner) {
            when (currentMode) {
                AttendanceMode.Attendance -> {
                    attendanceViewInstrument.showAttachedPhoto(it.imageUri)
                }

                AttendanceMode.OT -> {
                    otViewInstrument?.showPhoto(it.imageUri)
                }
            }
        }

        requireView()
            .findViewById<Button>(ViewIds.btnCheckInCheckOut)
            .setOnClickWithDebounce(disposables) {
                requestStoragePermission {
                    runIfNotNull3(
                        otViewInstrument,
                        attendanceViewInstrument,
                        attendanceHandler
                    ) { otViewInstrument, attendanceViewInstrument, attendanceHandler ->
                        try {
                            // If the overtime view can submit and is checked out, a required photo
                            // sends the detail straight away, added overtime asks for confirmation
                            // first, and otherwise the detail is dropped. If it can submit but is
                            // not checked out, nothing is sent. If it cannot submit, the
                            // attendance goes without detail.
                            when {
                                otViewInstrument.canSubmit() -> {
                                    when {
                                        otViewInstrument.isCheckedOut() -> {
                                            val (detail, otAdded) = otViewInstrument.get()

                                            when {
                                                otViewInstrument.isPhotoRequired() -> {
                                                    performAttendance(
                                                        attendanceHandler,
                                                        detail,
                                                        attendanceViewInstrument
                                                    )
                                                }

                                                otAdded -> {
                                                    // Cancel resets the overtime view and sends nothing.
                                                    // Proceed sends the detail, and it runs after this
                                                    // try block has returned, so the catch below does
                                                    // not cover it.
                                                    ConfirmModifyOtDialog.newInstance(
                                                        requireContext(),
                                                        onCancel = {
                                                            otViewInstrument.reset()
                                                        },
                                                        onProceed = {
                                                            performAttendance(
                                                                attendanceHandler,
                                                                detail,
                                                                attendanceViewInstrument
                                                            )
                                                        }).show()
                                                }

                                                else -> {
                                                    performAttendanceWithoutItem(
                                                        attendanceHandler,
                                                        attendanceViewInstrument
                                                    )
                                                }
                                            }
                                        }

                                        else -> {
                                        }
                                    }
                                }

                                else -> {
                                    performAttendanceWithoutItem(attendanceHandler, attendanceViewInstrument)
                                }
                            }
                        } catch (ex: ApiException2.SyncException.SyncDeniedException) {
                            performAttendanceWithoutItem(attendanceHandler, attendanceViewInstrument)
                        }
                    }
                }
            }
    }

    private fun setupOtButton() {
        // The overtime view gets the child fragment manager and this fragment's view model, and
        // this as its ActionListener, so picker requests and photo messages come back to
        // onPickerRequested and onPhotoPicked.
        runIfNotNull2(otViewInstrument, view) { otViewInstrument, view ->
            otViewInstrument.bind(
                disposables,
                view,
                this,
                childFragmentManager,
                attendanceViewModel
            )
        }
    }

    private fun performAttendance(
        handler: AttendanceHandler,
        overTimeDetail: OvertimeDetail?,
        attachment: OvertimeDetailHolder
    ) {
        // The photo always comes from the attendance holder, even when the detail comes from the
        // overtime view. Passing this as the listener makes completion call navigateBack.
        handler.submit(
            disposables,
            overTimeDetail,
            attachment.getAttachedPhotoUri(),
            requireContext(),
            this,
            viewLifecycleOwner
        )
    }

    private fun performAttendanceWithoutItem(
        handler: AttendanceHandler,
        attachment: OvertimeDetailHolder
    ) {
        // Identical to performAttendance except that the overtime detail is null; the attached
        // photo is still sent.
        handler.submit(
            disposables,
            null,
            attachment.getAttachedPhotoUri(),
            requireContext(),
            this,
            viewLifecycleOwner
        )
    }

    override val layoutResId: Int get() {
        return R.layout.fragment_attendnace
    }

    override val middleView: View get() {
        // A new TextView is built on each read; its title is the item's status text, or empty when
        // the bindings or the item are missing.
        return TextView(requireContext()).also {
            it.setTitleText(instruments?.first?.statusText ?: "")
        }
    }

    override val stateLiveData: androidx.lifecycle.MutableLiveData<Outcome> get() {
        return attendanceViewModel.viewState
    }

    override fun onAttachClick() {
        currentMode = AttendanceMode.Attendance
        openCamera()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The image observer and the button are set up before the item and the overtime view are
        // bound.
        super.onViewCreated(view, savedInstanceState)

        setupCheckInButton()

        setupItemClickListener()

        setupOtButton()
    }

    fun requireViewModelFactory(): DayWorkViewModelFactory {
        return viewModelFactory
    }

    override fun onPickerRequested() {
        // The mode has to be set before the selector opens, so that the resulting image is routed
        // to the overtime view.
        currentMode = AttendanceMode.OT
        showImageSelectorDialog()
    }

    override fun onPhotoPicked(message: String) {
        // The picker reports its message here, and it is shown as an error dialog.
        showErrorDialog(message)
    }

    override fun onComplete() {
        navigateBack()
    }
}
