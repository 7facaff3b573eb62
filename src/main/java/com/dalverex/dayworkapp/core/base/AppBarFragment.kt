/*
 * Base fragment that places a subclass's content layout inside a shared app-bar layout, fills the
 * header slots from overridable views and offers shared helpers: loading and error dialogs, a
 * session check, camera permission and an image pick-and-crop flow. onCreateView builds the view
 * tree, then onViewCreated applies sizes, starts observing state and wires click listeners; all
 * three need requireView, so they must run after the view exists. State flows from stateLiveData
 * into renderState, which shows or hides the loading dialog, shows an error dialog or hands Idle
 * events to the subclass. Images go from onImageSourceSelected to the camera or the gallery,
 * through onActivityResult into startCrop, and the cropped file URI ends up in
 * imageSelectedEvents. Rx subscriptions collect in disposables, which is disposed in onDestroy.
 */
package com.dalverex.dayworkapp.core.base

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.resources.dialog.common.LoadingDialog
import com.dalverex.dayworkapp.presentation.dialog.ErrorDialog as MessageDialog
import app.error.mapper.ErrorViewEntity
import presentation.selectimage.SelectImageDialog
import com.google.android.material.appbar.AppBarLayout
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.copyToAppSpecificDir
import com.dalverex.dayworkapp.core.theme.getDpPixelSize
import com.dalverex.dayworkapp.core.theme.getTempCapturedImageUri
import com.dalverex.dayworkapp.core.theme.setOnClickWithDebounce
import com.dalverex.dayworkapp.core.theme.showNaturalDialog
import com.dalverex.dayworkapp.core.theme.showSnackbar
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn
import com.dalverex.dayworkapp.presentation.crop_image.CroppingImageActivity
import com.dalverex.dayworkapp.presentation.welcome.WelcomeView
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

/**
 * Subclasses must supply layoutResId; every other open member has a default (null views, enabled
 * flags true, back button shown), so a subclass overrides only the header pieces it uses.
 */
abstract class AppBarFragment : Fragment(), HasAndroidInjector, LoadingView,
    SelectImageDialog.SelectImageListener {

    /**
     * Set by AndroidSupportInjection in onAttach, so neither lateinit field may be read before the
     * fragment is attached.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var checkIfUserSessionFoundUseCase: CheckUserLoggedIn

    /**
     * Set just before the camera intent starts and read back when result 101 arrives, because that
     * result is taken from this field and not from the returned intent.
     */
    private var capturedImageUri: Uri? = null

    /**
     * requestEach emits one Permission per requested permission, and only CAMERA is asked for
     * here, so exactly one branch runs per call. Granted runs task; a denial that still allows a
     * rationale shows an explanation dialog that does nothing else; any other denial shows the
     * same dialog, and its callback opens this app's system settings page. The subscription joins
     * disposables, and errors are only logged.
     */
    fun requestCameraPermission(task: () -> Unit) {
        disposables.plusAssign(
            RxPermissions(this)
                .requestEach(Manifest.permission.CAMERA)
                .subscribe({ permission ->
                    when {
                        permission.granted -> task()
                        permission.shouldShowRequestPermissionRationale -> {
                            this.showNaturalDialog(
                                getString(R.string.label_need_permission),
                                getString(R.string.label_please_give_camera_permission),
                                true
                            ) {
                                //empty callback
                            }

                        }
                        else -> {
                            this.showNaturalDialog(
                                getString(R.string.label_need_permission),
                                getString(R.string.label_please_give_camera_permission),
                                true
                            ) {
                                // The package: URI picks this app's details page, and NEW_TASK
                                // with EXCLUDE_FROM_RECENTS starts settings as a separate task
                                // kept out of the recents list.
                                val intent = Intent().apply {
                                    flags =
                                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or Intent.FLAG_ACTIVITY_NEW_TASK
                                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    addCategory(Intent.CATEGORY_DEFAULT)
                                    data =
                                        Uri.parse("package:${requireContext().applicationContext.packageName}")
                                }
                                startActivity(intent)
                            }
                        }
                    }
                }, { t: Throwable ->
                    timber.log.Timber.e("Failed when requesting Camera permission: ${t.message}")
                })
        )
    }

    /**
     * Uses the window token of the activity's focused view; when nothing has focus the keyboard is
     * left as it is. Called each time showLoading runs.
     */
    private fun hideKeyboard() {
        val activity = requireActivity()
        val view: View? = activity.currentFocus
        if (view != null) {
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                view.windowToken, 0
            )
        }
    }

    /**
     * Each of these three hooks is wired only when its matching view is non-null and its enabled
     * flag is true (see setupClickListeners).
     */
    open fun onExtendedClick() {
    }

    open fun onStartClick() {
    }

    open fun onEndClick() {
    }

    //Header padding as left, top, right, bottom; applied only when at least four values are given
    open val headerPadding: IntArray? = null

    //Content layout placed under the app bar, the fragment sets its scrolling behavior
    @get:LayoutRes
    abstract val layoutResId: Int

    /**
     * Pixel values written to both width and height of flEnd and flExtended in applyLayoutSizes;
     * null keeps the size from the layout.
     */
    open val endSize: Int? = null
    open val extendedSize: Int? = null

    /**
     * When null, observeState does nothing, and a failed session check with no isFailed callback
     * shows nothing. It is observed with viewLifecycleOwner, so observation stops when the view is
     * destroyed.
     */
    open val stateLiveData: MutableLiveData<Outcome>? = null
    open fun onCustomEvent(event: Outcome.Idle) {
    }

    /**
     * Runs after the loading dialog is hidden and before the error dialog opens in the
     * EntityOutcome branch.
     */
    open fun onBeforeContentShown() {
    }

    open val isExtendedEnabled: Boolean
        get() = true

    open val isStartEnabled: Boolean
        get() = true

    open val isEndEnabled: Boolean
        get() = true

    /**
     * These four getters are read several times across onCreateView and setupClickListeners, so an
     * override should return the same instance each time; the view that gets added is the one read
     * inside its let block.
     */
    open val endView: View? = null
    open val startView: View? = null
    open val middleView: View? = null
    open val extendedView: View? = null
    /**
     * The back button is also hidden whenever startView is set, whatever this returns.
     */
    open val isBackButtonHidden: Boolean
        get() = false

    /**
     * Clicks on flBack are debounced through disposables; the other three slots use plain
     * listeners.
     */
    private fun setupClickListeners() {
        if (startView != null && isStartEnabled) {
            requireView().findViewById<FrameLayout>(R.id.flStart).setOnClickListener {
                onStartClick()
            }
        }

        if (endView != null && isEndEnabled) {
            requireView().findViewById<FrameLayout>(R.id.flEnd).setOnClickListener {
                onEndClick()
            }
        }

        if (extendedView != null && isExtendedEnabled) {
            requireView().findViewById<FrameLayout>(R.id.flExtended).setOnClickListener {
                onExtendedClick()
            }
        }

        requireView().findViewById<FrameLayout>(R.id.flBack).setOnClickWithDebounce(disposables) {
            navigateBack()
        }

        // Consume touches so they do not reach views underneath the content
        requireView().findViewById<CoordinatorLayout>(R.id.contentLayout).setOnTouchListener { _, _ ->
            true
        }
    }

    /**
     * Null values are skipped, so only non-null Outcomes reach renderState.
     */
    private fun observeState() {
        stateLiveData?.observe(viewLifecycleOwner) {
            it?.let {
                renderState(it)
            }
        }
    }

    /**
     * Runs after onCreateView has added the header views, so startAction sees flStart with its
     * child. Padding needs at least four values and extra values are ignored: intArrayOf(16, 8,
     * 16, 8, 4) gives left 16, top 8, right 16, bottom 8 in pixels.
     */
    private fun applyLayoutSizes() {
        startAction?.let {
            it.invoke(requireView().findViewById(R.id.flStart))
        }

        endSize?.let { size ->
            requireView().findViewById<FrameLayout>(R.id.flEnd).apply {
                layoutParams = layoutParams.apply {
                    width = size
                    height = size
                }
            }
        }

        extendedSize?.let { size ->
            requireView().findViewById<FrameLayout>(R.id.flExtended).apply {
                layoutParams = layoutParams.apply {
                    width = size
                    height = size
                }
            }
        }

        headerPadding?.let { paddings ->
            if (paddings.size >= 4) {
                requireView().findViewById<AppBarLayout>(R.id.flHeader).setPadding(
                    paddings[0], paddings[1], paddings[2], paddings[3]
                )
            }
        }
    }

    //Custom it if you wanna move to any screen
    open fun navigateBack() {
        // Posted to flBack's queue, so it runs after the current event finishes; focus is cleared
        // before onBackPressed.
        requireView().findViewById<FrameLayout>(R.id.flBack).post {
            requireActivity().apply {
                currentFocus?.clearFocus()
            }
            requireActivity().onBackPressed()
        }
    }

    /**
     * Gets the flStart container itself, so a subclass can change its size, padding or children
     * directly.
     */
    open val startAction: ((FrameLayout) -> Unit)? = null


    /**
     * Lazy, so the first read needs an attached context; both dialog methods use it as the default
     * title.
     */
    private val failedTitle by lazy { getString(R.string.label_failed) }

    /**
     * Done hides the dialog and Operating shows it, carrying outcome.value as the message.
     */
    private fun renderState(outcome: Outcome) {
        when (outcome) {
            is Outcome.Done -> {
                hideLoading()
            }

            is Outcome.Operating -> {
                showLoading(outcome.value)
            }

            is Outcome.EntityOutcome -> {
                // The entity's errorMessage becomes the dialog message and errorDescription its
                // title, which falls back to failedTitle when null. The primary action becomes the
                // positive block and the primary text the negative button text.
                hideLoading()
                onBeforeContentShown()
                showDialog(
                    outcome.entity.errorMessage,
                    outcome.entity.errorDescription,
                    outcome.entity.errorPrimaryButtonAction,
                    outcome.entity.errorPrimaryButtonText
                )
            }

            is Outcome.Idle -> {
                onCustomEvent(outcome)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun makeSureUserSessionFound(ifFound: () -> Unit, isFailed: (() -> Unit)? = null) {
        // The result arrives on the main thread. Found runs ifFound; not found and error both go
        // to isFailed. Because isFailed?.invoke() returns Unit and not null, the run block is
        // reached only when isFailed is null, and then an EntityOutcome is posted to
        // stateLiveData, which renderState turns into an error dialog.
        disposables += checkIfUserSessionFoundUseCase.execute(Placeholder()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ found ->
                if (found) ifFound.invoke() else {
                    isFailed?.invoke() ?: run {
                        val title = getString(R.string.label_operation_failed)
                        val reason = getString(R.string.label_token_failed_reason)
                        stateLiveData?.postValue(Outcome.EntityOutcome(ErrorViewEntity(reason, title)))
                    }
                }
            }, { _ ->
                isFailed?.invoke() ?: run {
                    val title = getString(R.string.label_operation_failed)
                    val reason = getString(R.string.label_token_failed_reason)
                    stateLiveData?.postValue(Outcome.EntityOutcome(ErrorViewEntity(reason, title)))
                }
            })
    }


    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so the lateinit fields are set before any later
        // lifecycle callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_appbar_layout, container, false
        ).apply {
            // All header slots are looked up inside contentLayout, so the inflated layout must
            // nest them under it.
            val contentLayout = findViewById<ViewGroup>(R.id.contentLayout)
            val flHeader = contentLayout.findViewById<ViewGroup>(R.id.flHeader)
            val flBack = contentLayout.findViewById<ViewGroup>(R.id.flBack)
            val flStart = contentLayout.findViewById<ViewGroup>(R.id.flStart)
            val flMiddle = contentLayout.findViewById<ViewGroup>(R.id.flMiddle)
            val flExtended = contentLayout.findViewById<ViewGroup>(R.id.flExtended)
            val flEnd = contentLayout.findViewById<ViewGroup>(R.id.flEnd)

            flBack.isGone = isBackButtonHidden || startView != null

            // With no header views at all the whole header is hidden; otherwise each provided view
            // is centered, wrap-content, in its own slot.
            if (startView == null && middleView == null && endView == null && extendedView == null) {
                flHeader.isGone = true
            } else {
                startView?.let {
                    flStart.addView(it, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                        this.gravity = Gravity.CENTER
                    })
                }

                middleView?.let {
                    flMiddle.addView(it, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                        this.gravity = Gravity.CENTER
                    })
                }

                endView?.let {
                    flEnd.addView(it, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                        this.gravity = Gravity.CENTER
                    })
                }

                extendedView?.let {
                    flExtended.addView(
                        it, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                            this.gravity = Gravity.CENTER
                        })
                }
            }

            // The content is inflated with contentLayout as parent but not attached, so its
            // layoutParams come out as CoordinatorLayout.LayoutParams and can take a behavior.
            // ScrollingViewBehavior places it below the AppBarLayout and links its scrolling to
            // it. It is then inserted as the first child, ahead of the header.
            LayoutInflater.from(this@AppBarFragment.context).inflate(layoutResId, contentLayout, false).apply {
                (this.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
                    this.behavior = AppBarLayout.ScrollingViewBehavior(requireContext(), null)
                }
                this.requestLayout()
                contentLayout.addView(
                    this, 0
                )
            }
        }
    }

    /**
     * Read each time startCrop builds its intent, so a change applies to the next crop.
     */
    open var cropConfig: CroppingImageActivity.CroppingRequest = CroppingImageActivity.CroppingRequest(1024, 0)

    @SuppressLint("CheckResult")
    private fun startCrop(uri: Uri?) {
        // A null URI ends the flow silently, for example a camera result arriving while
        // capturedImageUri is null, or the gallery copy returning null.
        if (uri == null) return

        val cropIntent = Intent(context, CroppingImageActivity::class.java).apply {
            putExtra("CROPPING_IMAGE_INPUT_URI_EXTRA", uri.toString())
            putExtra("CROPPING_IMAGE_CROP_MODE_KEY", cropConfig.cropMode)
            putExtra("CROPPING_TARGET_MAX_SIZE_KEY", cropConfig.maxSize)
        }
        // 546: cropping request
        this.startActivityForResult(cropIntent, 546)
    }

    private fun openGalleryPicker() {
        val intent = Intent().apply {
            action = Intent.ACTION_OPEN_DOCUMENT
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
            putExtra(
                Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/jpg", "image/png")
            )
        }
        // 100: gallery pick request
        this.startActivityForResult(intent, 100)
    }

    private fun startCameraCapture() {
        requestCameraPermission {
            val intent = Intent().apply {
                action = MediaStore.ACTION_IMAGE_CAPTURE
                // The camera writes the full image to this URI, so the result intent's data is not
                // used for code 101.
                capturedImageUri = requireContext().getTempCapturedImageUri()
                putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri)
            }

            // 101: camera capture request
            this.startActivityForResult(intent, 101)
        }
    }

    /**
     * Shared by camera permission, session checks and the back-button debounce, and disposed only
     * in onDestroy, so these subscriptions can outlive the view.
     */
    val disposables = CompositeDisposable()

    /**
     * Posted only from the crop result here, so requestCode is always 546 and imageUri is the
     * string URI returned by the crop activity.
     */
    data class ImageSelectedEntity(
        val requestCode: Int, val imageUri: String
    )

    /**
     * Filled with postValue, so observers get it on the main thread; when several posts land
     * before dispatch, only the last one is delivered.
     */
    val imageSelectedEvents = MutableLiveData<ImageSelectedEntity>()
    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped for all three request codes.
        if (resultCode != Activity.RESULT_OK) return


        when (requestCode) {
            546 -> {
                // A missing output extra becomes blank and nothing is posted.
                val fileUri = data?.getStringExtra("CROPPING_IMAGE_OUTPUT_URI_EXTRA") ?: ""
                if (fileUri.isNotBlank()) {
                    imageSelectedEvents.postValue(ImageSelectedEntity(requestCode, fileUri))
                }
            }

            100 -> {
                val uri: Uri? = data?.data
                if (uri != null) {
                    // The picked document is first copied into the app-specific "images"
                    // directory, and the copy's URI is what gets cropped.
                    startCrop(requireContext().copyToAppSpecificDir(uri, "images"))
                }
            }

            101 -> {
                startCrop(capturedImageUri)
            }
        }
    }

    fun openCamera() {
        startCameraCapture()
    }

    // 0: camera, 1: gallery
    override fun onImageSourceSelected(source: Int) {
        // Source values other than 0 and 1 do nothing.
        when (source) {
            0 -> startCameraCapture()
            1 -> openGalleryPicker()
        }
    }


    /**
     * Both permission helpers work only when the host activity is a LocationPermissionActivity;
     * with any other host the callback never runs.
     */
    fun requestGalleryPermission(whatToDoIfPermissionsSatisfied: () -> Unit) {
        (requireActivity() as? LocationPermissionActivity)
            ?.checkLocationPermissions {
                whatToDoIfPermissionsSatisfied.invoke()
            }

    }

    fun requestStoragePermission(whatToDoIfPermissionsSatisfied: () -> Unit) {
        (requireActivity() as? LocationPermissionActivity)
            ?.checkLocationPermissionsAgain {
                whatToDoIfPermissionsSatisfied.invoke()
            }

    }

    /**
     * Below API M the given color is ignored and black is used; with no attached activity nothing
     * changes.
     */
    fun setStatusBarColor(@ColorInt color: Int) {
        activity?.window?.let { window ->
            window.statusBarColor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                color
            } else {
                Color.BLACK
            }
        }
    }

    /**
     * Created once on first use, with the default loading text; a null message skips setMessage
     * before the dialog is shown.
     */
    private val loadingDialog by lazy { LoadingDialog.create(context = requireContext(), message = getString(R.string.label_loading)) }
    override fun showLoading(message: String?) {
        message?.let {
            loadingDialog.setMessage(it)
        }
        loadingDialog.showDialog()
        hideKeyboard()
    }

    override fun hideLoading() {
        loadingDialog.dismissDialog()
    }

    open fun showErrorDialog(message: String?) {
        // Always uses failedTitle and shows only the message, with no custom buttons.
        MessageDialog.create(
            context = requireContext(),
            title = failedTitle,
            message = message
        ).show()
    }

    /**
     * fixingMessage is passed as the negative button text, while action runs as the positive
     * block.
     */
    open fun showDialog(message: String?, title: String?, action : ()->Unit, fixingMessage : String?) {
        MessageDialog.create(context = requireContext(),
            title = title ?: failedTitle,
            message = message,
            negativeText = fixingMessage,
            positiveBlock = action).show()
    }

    fun showImageSelectorDialog() {
        // Shown through childFragmentManager; this fragment implements the dialog's listener
        // through onImageSourceSelected.
        SelectImageDialog()
            .show(childFragmentManager, "Image-Selector-Dialog")
    }

    open fun showSnackbar(message: String?) {
        // A null message falls back to the generic error string.
        showSnackbar(
            rootView = requireView(),
            message = message ?: getString(R.string.label_something_went_wrong),
        )
    }

    fun dpToPx(dpValue: DpValue): Int {
        // Needs an attached context because of requireContext.
        return requireContext().getDpPixelSize(dpValue)
    }

    override fun onDestroy() {
        // Disposal happens here, not in onDestroyView, so the debounce and pending session checks
        // stay subscribed until the fragment itself is destroyed.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Has effect only when the host activity implements WelcomeView.
     */
    fun setWelcomeProgress(isBlocked: Boolean) {
        (activity as? WelcomeView)?.setBackPressBlocked(isBlocked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sizes come first, then state observation, then listeners; all three use requireView, so
        // they stay here and not in onCreateView.
        applyLayoutSizes()
        observeState()
        setupClickListeners()
    }

}
