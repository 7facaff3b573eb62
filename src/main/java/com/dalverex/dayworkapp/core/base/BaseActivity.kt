/*
 * Hosts each screen's content inside a shared app-bar layout, turns a subclass's Outcome stream
 * into loading and error dialogs, and runs camera, gallery and PDF picking flows. onCreate
 * inflates the layout, places the optional header views and the content view, wires clicks, starts
 * observing events and only then calls initViews. Camera and gallery images are routed through
 * CroppingImageActivity, and the cropped URI or the picked PDF is posted to selectionResult for
 * subclasses to observe. Permission and session subscriptions are collected in disposables and
 * disposed in onDestroy.
 */
package com.dalverex.dayworkapp.core.base

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.material.appbar.AppBarLayout
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.safe.callIfNotNull2
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.copyToAppSpecificDir
import com.dalverex.dayworkapp.core.theme.getDpPixelSize
import com.dalverex.dayworkapp.core.theme.getFileDisplayName
import com.dalverex.dayworkapp.core.theme.getTempCapturedImageUri
import com.dalverex.dayworkapp.core.theme.showNaturalDialog
import com.dalverex.dayworkapp.core.theme.showSnackbar
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder as None
import com.dalverex.dayworkapp.domain.user.CheckUserLoggedIn
import com.dalverex.dayworkapp.presentation.crop_image.CroppingImageActivity
import com.dalverex.dayworkapp.presentation.dialog.ErrorDialog
import app.resources.dialog.common.LoadingDialog
import com.dalverex.dayworkapp.presentation.dialog.NavigationDialog
import app.error.mapper.ErrorViewEntity
import presentation.selectimage.SelectImageDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_appbar_layout.*

@Suppress("MemberVisibilityCanBePrivate")
abstract class BaseActivity : AppCompatActivity(), LoadingView, SelectImageDialog.SelectImageListener, HasAndroidInjector {

    // Emits whether a user session exists; checkUserSessionThen reads it asynchronously and
    // hasUserSession reads it by blocking.
    @Inject
    lateinit var checkIfUserSessionFoundUseCase: CheckUserLoggedIn

    // Returned from androidInjector so Dagger can inject fragments hosted by this activity.
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    // Only its main scheduler is used, so session results reach the UI callbacks on the main
    // thread.
    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    // Lazy, so string resources are read only after the activity has a context, not at
    // construction.
    private val failedTitle by lazy {
        getString(R.string.label_failed)
    }

    // Set just before the camera starts; the 101 result reads the image back from this URI instead
    // of from the result Intent.
    private var cameraImageUri: Uri? = null

    // Renamed on the JVM because the getter it would get clashes with the explicit
    // getDisposables() function below.
    @get:JvmName("disposablesProperty")
    protected val disposables: CompositeDisposable = CompositeDisposable()

    // Lazy and reused, so a message set by one showLoading call stays until another message
    // replaces it; hideLoading also creates it on first use.
    private val loadingDialog by lazy {
        LoadingDialog.create(this@BaseActivity, getString(R.string.label_loading))
    }

    // Default request; startCrop reads its cropMode and maxSize through getCropOptions(), so
    // subclasses can change it with the setter or by overriding the getter.
    private var cropOptions: CroppingImageActivity.CroppingRequest =
            CroppingImageActivity.CroppingRequest(1024, 0)

    // Filled with postValue, so if several results are posted before the main thread runs,
    // observers see only the last one.
    private val selectionResult: MutableLiveData<PickResult> = MutableLiveData()

    // These fields are only read in this class, so they keep null/false unless a subclass
    // overrides the matching open getter.
    private var middleView: View? = null
    private var endView: View? = null
    private var extendedView: View? = null
    private var backPressedInterceptor: (() -> Boolean)? = null
    private var backHidden = false

    // Observing with the activity as lifecycle owner means events arrive only while the screen is
    // started; a null LiveData means nothing is observed.
    private fun observeEvents() {
        getEventLiveData()?.observe(this) {
            handleEvent(it)
        }
    }

    // Exposes the mutable holder, so callers can also post or clear values themselves.
    fun getSelectionResult(): MutableLiveData<PickResult> = selectionResult

    abstract fun getEventLiveData(): LiveData<Outcome>?

    abstract fun getContentView(): View?

    open fun prepareErrorState() {
        //empty
    }

    // Called for Outcome.Idle events, which this class otherwise ignores.
    open fun handleCustomEvent(event: Outcome.Idle) {
        //empty
    }

    // Runs last in onCreate, after the header, content view and event observer are in place.
    open fun initViews() {
        //empty
    }

    // startCrop reads the options through this getter, so an override takes effect even if the
    // setter is never called.
    open fun getCropOptions() = cropOptions

    open fun setCropOptions(cropOptions: CroppingImageActivity.CroppingRequest) {
        this.cropOptions = cropOptions
    }

    fun getDisposables() = disposables

    // Runs once from onCreate; the header getters are called again here and in
    // setupClickListeners, so overrides should return the same view each time.
    private fun setupLayout() {
        if (isBackHidden()) {
            flBack.visibility = View.GONE
        } else {
            flBack.visibility = View.VISIBLE
        }
        when {
            // The header is hidden only when all three optional views are null; the back button's
            // visibility is set separately above.
            getMiddleView() == null && getEndView() == null && getExtendedView() == null -> {
                flHeader.visibility = View.GONE
            }
            else -> {
                getMiddleView()?.apply {
                    // Added without params, so the FrameLayout default of match_parent in both
                    // directions applies, unlike the centered wrap_content end and extended views.
                    flMiddle.addView(this)
                }

                getEndView()?.apply {
                    val params = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.gravity = Gravity.CENTER
                    flEnd.addView(this, params)
                }

                getExtendedView()?.apply {
                    val params = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.gravity = Gravity.CENTER
                    flExtended.addView(this, params)
                }
            }
        }

        // The content view must already carry CoordinatorLayout.LayoutParams, otherwise the cast
        // throws.
        getContentView()?.apply {
            val layoutParams = this.layoutParams

            (layoutParams as CoordinatorLayout.LayoutParams).apply {
                // ScrollingViewBehavior lays the content out below the AppBarLayout and ties its
                // scrolling to the app bar.
                behavior = AppBarLayout.ScrollingViewBehavior(
                        this@BaseActivity, null
                )
            }
            this.requestLayout()
            // Index 0 puts the content first among the coordinator's children, so it draws beneath
            // the app bar.
            coordinatorRoot.addView(this@apply, 0)
        }
    }

    // A returned lambda that yields true consumes the back press; see onBackPressed.
    open fun getBackPressedInterceptor(): (() -> Boolean)? = backPressedInterceptor

    // Listeners go on the containers, not on the supplied views, and only when the matching view
    // exists; the back container always gets one.
    private fun setupClickListeners() {
        if (getEndView() != null) {
            flEnd.setOnClickListener { onEndClick() }
        }
        if (getExtendedView() != null) {
            flExtended.setOnClickListener { onExtendedClick() }
        }

        flBack.setOnClickListener {
            onBackPressed()
        }
    }

    open fun getEndView(): View? = endView

    open fun getExtendedView(): View? = extendedView

    open fun getMiddleView(): View? = middleView

    open fun isBackHidden(): Boolean = backHidden

    open fun onExtendedClick() {
        //empty
    }

    open fun onEndClick() {
        //empty
    }

    //region Event Handling
    private fun handleEvent(event: Outcome) {
        when (event) {
            is Outcome.Idle -> {
                handleCustomEvent(event)
            }
            is Outcome.Done -> {
                // Done only dismisses the loading dialog; it shows no message.
                hideLoading()
            }
            is Outcome.Operating -> {
                // The event's value becomes the dialog message; a null value keeps the previous
                // one.
                showLoading(event.value)
            }
            is Outcome.EntityOutcome -> {
                // Loading is hidden and prepareErrorState runs before the dialog opens; the
                // entity's primary button text is passed as fixingMessage, which showErrorDialog
                // uses as the negative button text.
                hideLoading()
                prepareErrorState()
                showErrorDialog(
                    event.entity.errorMessage,
                    event.entity.errorDescription,
                    event.entity.errorPrimaryButtonAction,
                    event.entity.errorPrimaryButtonText
                )
            }
        }
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    override fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
    ) {
        // Any non-OK result, such as a cancelled picker, camera or crop, is dropped for every
        // request code.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            // PDF pick: the stored path is the content URI's string form, and the entity is posted
            // only when callIfNotNull2 returns one.
            121 -> {
                data?.data.apply {
                    this?.apply {
                        val pdfEntity: PickResult? = callIfNotNull2(
                                this.toString(),
                                getFileDisplayName(this@BaseActivity, this@apply)
                        ) { path, fileName -> PickResult.PDFSelectedEntity(path, fileName) }
                        if (pdfEntity != null) {
                            selectionResult.postValue(pdfEntity)
                        }
                    }
                }
            }
            // Gallery pick: the image is copied into the app-specific "images" directory and the
            // copy is cropped; if no URI comes back, nothing happens.
            100 -> {
                data?.data.apply {
                    this?.apply {
                        startCrop(this@BaseActivity.copyToAppSpecificDir(this, "images"))
                    }
                }
            }
            // Camera: the result Intent is not used, because the image was written to
            // cameraImageUri.
            101 -> {
                startCrop(cameraImageUri)
            }
            // Crop result: a missing or blank output URI is ignored, so no PickResult is posted;
            // the entity always carries request code 546.
            546 -> {
                val result =
                        data?.getStringExtra("CROPPING_IMAGE_OUTPUT_URI_EXTRA").orEmpty()
                if (result.isNotBlank()) {
                    selectionResult.postValue(PickResult.ImageSelectedEntity(requestCode, result))
                }
            }
        }
    }

    //endregion
    fun dpToPx(dpValue: DpValue): Int {
        return applicationContext.getDpPixelSize(dpValue)
    }
    
    //region Camera Access
    fun openCamera() {
        // Public entry point; the same private launcher serves the image-source dialog.
        launchCamera()
    }

    // The URI is created only after permission is granted; if no camera app resolves, the URI is
    // still stored but no result ever arrives.
    private fun launchCamera() {
        checkCameraPermissionThen {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            cameraImageUri = getTempCapturedImageUri()
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
            intent.resolveActivity(packageManager)?.also {
                startActivityForResult(intent, 101)
            } ?: timber.log.Timber.e("Can't find any activity that can handle this intent.")
        }
    }

    fun checkCameraPermissionThen(task: () -> Unit) {
        // requestEach emits one Permission per requested permission, so this single CAMERA request
        // produces one emission that takes one branch of the when.
        disposables += RxPermissions(this@BaseActivity)
                .requestEach(Manifest.permission.CAMERA)
                .subscribe(
                        {
                            when {
                                it.granted -> task()
                                it.shouldShowRequestPermissionRationale -> { // At least one denied permission without ask never again
                                    showNaturalDialog(
                                            this,
                                            getString(R.string.label_need_permission),
                                            getString(R.string.label_please_give_camera_permission),
                                            true,
                                            positiveBlock = {}
                                    )
                                }
                                else -> { // At least one denied permission with ask never again
                                    // Need to go to the settings
                                    showNaturalDialog(
                                            this,
                                            getString(R.string.label_need_permission),
                                            getString(R.string.label_please_give_camera_permission),
                                            true,
                                            positiveBlock = {
                                                val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
                                                intent.addCategory(Intent.CATEGORY_DEFAULT)
                                                intent.data = Uri.parse(
                                                        "package:${applicationContext.packageName}"
                                                )
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)

                                                this.startActivity(
                                                        intent
                                                )
                                            }
                                    )
                                }
                            }
                        },
                        {
                            // A failed request is only logged; the task never runs.
                            timber.log.Timber.e("Failed when requesting Camera permission: ${it.message}")
                        }
                )
    }

    // The result is delivered on the main thread; both a false result and an error go to
    // ifNotFound, or to an error dialog when ifNotFound is null.
    fun checkUserSessionThen(ifFound: () -> Unit, ifNotFound: (() -> Unit)?) {
        disposables += checkIfUserSessionFoundUseCase
                .execute(None())
                .observeOn(schedulerProvider.main())
                .subscribe(
                        { session ->
                            if (session) {
                                ifFound()
                            } else {
                                // ifNotFound?.invoke() yields Unit when the lambda exists and null
                                // only when it is null, so the Elvis error dialog runs only when
                                // no handler was passed.
                                ifNotFound?.invoke()
                                    ?: handleEvent(
                                        Outcome.EntityOutcome(
                                            ErrorViewEntity(
                                                getString(R.string.label_token_failed_reason),
                                                getString(R.string.label_operation_failed)
                                            )
                                        )
                                    )
                            }
                        },
                        {
                            ifNotFound?.invoke()
                                ?: handleEvent(
                                    Outcome.EntityOutcome(
                                        ErrorViewEntity(
                                            getString(R.string.label_token_failed_reason),
                                            getString(R.string.label_operation_failed)
                                        )
                                    )
                                )
                        }
                )
    }

    //endregion

    //region Loading View
    override fun showLoading(message: String?) {
        // Without a message the dialog keeps its previous text, first the loading label set at
        // creation.
        message?.apply {
            loadingDialog.setMessage(this@apply)
        }
        loadingDialog.showDialog()
        hideKeyboard()
    }

    override fun hideLoading() {
        // If the dialog was never shown, this first creates it through the lazy delegate and then
        // dismisses it.
        loadingDialog.dismissDialog()
    }
    //endregion

    fun setStatusBarColor(@ColorInt color: Int) {
        // Below API 23 the requested color is ignored and black is used.
        window?.statusBarColor = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Color.BLACK
        } else {
            color
        }
    }

    //region Image Picker
    fun showImageSelectorDialog() {
        // The dialog is identified by this tag in the fragment manager.
        SelectImageDialog()
            .show(
                supportFragmentManager,
                "Image-Selector-Dialog"
            )
    }

    override fun onImageSourceSelected(source: Int) {
        // 0 starts the camera flow and 1 the gallery flow; any other value does nothing.
        when (source) {
            0 -> launchCamera()
            1 -> pickImage()
        }
    }

    private fun pickImage() {
        val mimeTypes = arrayOf("image/jpeg", "image/jpg", "image/png")

        val intent = Intent().apply {
            action = Intent.ACTION_GET_CONTENT
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        }

        // resolveActivity returns null when no app handles the Intent; then only a log line is
        // written.
        intent.resolveActivity(packageManager)?.also {
            startActivityForResult(intent, 100)
        } ?: timber.log.Timber.e("Can't find any activity that can handle this intent.")
    }

    // A null URI starts no crop, so no result arrives; the 546 result is handled in
    // onActivityResult.
    private fun startCrop(imageUri: Uri?) {
        imageUri?.apply {
            val intent = Intent(this@BaseActivity, CroppingImageActivity::class.java)
            intent.putExtra("CROPPING_IMAGE_INPUT_URI_EXTRA", this.toString())
            intent.putExtra("CROPPING_IMAGE_CROP_MODE_KEY", getCropOptions().cropMode)
            intent.putExtra("CROPPING_TARGET_MAX_SIZE_KEY", getCropOptions().maxSize)
            startActivityForResult(intent, 546, null)
        }
    }

    // The chosen document comes back under request code 121 and is posted as PDFSelectedEntity.
    fun pickPdf() {
        val mimeTypes = arrayOf("application/pdf")

        val intent = Intent().apply {
            action = Intent.ACTION_GET_CONTENT
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "application/pdf"
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        }

        intent.resolveActivity(packageManager)?.also {
            startActivityForResult(intent, 121)
        } ?: timber.log.Timber.e("Can't find any activity that can handle this intent.")
    }
    //endregion

    open fun showError(message: String? = null) {
        // Always uses the generic failed title and sets no button action.
        ErrorDialog.factory
            .create(
                this,
                failedTitle,
                message
            )
            .show()
    }

    // A null title falls back to the failed label; action runs on the positive button and
    // fixingMessage is the negative button text.
    open fun showErrorDialog(message: String? = null, title: String? = null, action: () -> Unit = {}, fixingMessage: String? = null) {
        ErrorDialog.factory
            .create(
                this,
                title ?: failedTitle,
                message,
                negativeText = fixingMessage,
                positiveBlock = action
            )
            .show()
    }

    open fun showSnackbar(message: String? = null) {
        // A null message is replaced by the generic something-went-wrong text.
        coordinatorRoot.showSnackbar(message ?: getString(R.string.label_something_went_wrong))
    }

    // setContentView must run before setupLayout, because the synthetic view references resolve
    // against the inflated activity_appbar_layout.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_appbar_layout)
        setupLayout()
        setupClickListeners()
        observeEvents()
        initViews()
    }

    override fun onDestroy() {
        // Disposing first cancels pending permission and session subscriptions, so their callbacks
        // do not run once the activity is destroyed.
        disposables.dispose()
        super.onDestroy()
    }

    fun showNavigationDialog(onNavigate: () -> Unit) {
        NavigationDialog.factory.create(
            this,
            onNavigate
        ).show()
    }

    // Blocks the calling thread until the use case emits; any exception is logged and reported as
    // no session.
    fun hasUserSession(): Boolean {
        return try {
            checkIfUserSessionFoundUseCase
                .execute(None())
                .blockingGet()
        } catch (ex: Exception) {
            timber.log.Timber.e("Failed on checking user session: ${ex.message}")
            false
        }
    }

    private fun hideKeyboard() {
        // With no focused view there is no window token, so the keyboard is left as it is.
        val focus = currentFocus
        if (focus != null) {
            getSystemService(Context.INPUT_METHOD_SERVICE)?.apply {
                (this as? InputMethodManager)?.hideSoftInputFromWindow(focus.windowToken, 0)
            }
        }
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // setTo copies every field of the base context's configuration into the override, so the
        // override carries that configuration, including the wrapped locale from
        // attachBaseContext.
        overrideConfiguration?.setTo(baseContext.resources.configuration)
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(newBase: Context?) {
        newBase?.apply {
            // The activity's base context is the one returned by wrapWithAppLanguage, not newBase
            // itself.
            super.attachBaseContext(AppContextProvider.wrapWithAppLanguage(newBase))
        }
    }

    // The keyboard is hidden even when the interceptor consumes the press.
    override fun onBackPressed() {
        hideKeyboard()

        getBackPressedInterceptor()?.also {
            if (it.invoke()) {
                return
            }
        }

        // Focus is cleared only when the press reaches the default handling.
        currentFocus?.clearFocus()
        super.onBackPressed()
    }

    // Results posted to selectionResult; ImageSelectedEntity keeps its request code private, so
    // observers can read only the image URI.
    sealed class PickResult {
        data class PDFSelectedEntity(val path: String, val fileName: String) : PickResult()
        data class ImageSelectedEntity(private val requestCode: Int, val imageUri: String) : PickResult()
    }
}
