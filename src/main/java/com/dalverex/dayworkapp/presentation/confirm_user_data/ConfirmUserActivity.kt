/*
 * Collects and saves a user's personal details (salutation, names, gender, birth date, profile
 * picture and contact fields) in one of three modes read from the launching intent. The view model
 * pushes stored user data through LiveData, and observeViewModel copies it into the form.
 * buildUserData reads the form back into a UserConfirmDataEntity, which is used both to detect
 * changes and to save. Each save returns a ValidationResult LiveData; showErrorFor turns it into a
 * snackbar or runs a step that depends on the mode. The chosen salutation and the image URI are
 * kept in the prefix and phoneNumber fields rather than in views, so a save only sees them once
 * setPrefix or an image observer has set them.
 */
package com.dalverex.dayworkapp.presentation.confirm_user_data

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.resources.dialog.common.PositiveDialog
import app.resources.dialog.common.SaveChangesDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.BackBlockingActivity
import com.dalverex.dayworkapp.core.base.BaseActivity
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.getDefaultLocale
import com.dalverex.dayworkapp.core.theme.getSecondaryColor
import com.dalverex.dayworkapp.core.theme.hideSoftKeyboard
import com.dalverex.dayworkapp.core.theme.setOnClickWithDebounce
import com.dalverex.dayworkapp.core.theme.navigateWithNewTask as startActivityInNewTask
import com.dalverex.dayworkapp.core.theme.stripZeroWidthSpace
import com.dalverex.dayworkapp.core.widget.SelectDateFragment
import com.dalverex.dayworkapp.core.widget.bottomsheet.SelectorBottomSheet
import com.dalverex.dayworkapp.core.widget.bottomsheet.selector.BottomSheetSelectorItemViewEntity
import com.dalverex.dayworkapp.domain.user.UserConfirmDataEntity
import com.dalverex.dayworkapp.presentation.confirm_user_data.ConfirmUserActivity.Companion.Mode
import com.dalverex.dayworkapp.presentation.crop_image.CroppingImageActivity
import com.dalverex.dayworkapp.presentation.home.HomeActivity
import com.dalverex.dayworkapp.presentation.otp_manage.OtpManageActivity
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_confirm_user.*

class ConfirmUserActivity : BackBlockingActivity(), SelectDateFragment.OnDateSelectedListener, SelectorBottomSheet.SelectionHost {
    // SelectDateFragment calls this when a date is picked. Only the readable string is kept, and
    // buildUserData later sends the text of tvBirthDate as birthDate.
    override fun onDateSelectedReadable(year: Int, month: Int, day: Int, localReadableDate: String) {
        tvBirthDate.text = localReadableDate
    }

    // Holds a Salutation title and is changed only through setPrefix. It stays null until user
    // data arrives or an item is picked.
    private var prefix: String? = null
    // Holds the profile image URI, either from loaded user data or from a newly picked image.
    // buildUserData sends it as profileImageUri.
    private var phoneNumber: String? = null

    // Returns true when the back press is consumed here
    private val backPressedInterceptor: () -> Boolean = {
        var intercept = true
        when (mode) {
            // In these two modes every back press is consumed and only logged. The screen can then
            // be left only through the save flow.
            Mode.Register,
            Mode.ForceUser -> {
                timber.log.Timber.d("Can't go back. user should finish their work!")
            }

            // hasUserChanged is given a fresh snapshot of the form. buildUserData runs again when
            // the user confirms, so the form is saved as it is at that moment.
            Mode.Edit -> {
                val hasChanges = viewModel.hasUserChanged(buildUserData())
                if (hasChanges) {
                    // The first lambda runs on confirm. It saves and finishes only on
                    // Successfully. On a validation error a snackbar is shown and the screen stays
                    // open.
                    showConfirmDialog({
                        viewModel.saveUserPersonalInfo(
                            buildUserData(),
                            getString(R.string.label_updating_user_data)
                        ).observe(this, object : Observer<ConfirmUserDataViewModel.ValidationResult> {
                            override fun onChanged(result: ConfirmUserDataViewModel.ValidationResult) {
                                showErrorFor(result) {
                                    finish()
                                }
                            }
                        })
                    }, {
                        // Declining closes the screen without saving, after asking the view model
                        // to refresh the user.
                        viewModel.refreshUser()
                        finish()
                    })
                } else {
                    // With no changes the press is not consumed, so normal back handling runs.
                    intercept = false
                }
            }
        }
        intercept
    }

    // Built lazily the first time the bottom sheet asks for options. Each of the three options
    // uses a Salutation value as its key, and onItemPicked maps that key back to the matching
    // title. postValue delivers the Success state on the main thread later, not at once.
    private val prefixOptionsData: MutableLiveData<SelectorBottomSheet.State> by lazy {
        MutableLiveData<SelectorBottomSheet.State>().apply {
            val data = listOf(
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
            )
            postValue(SelectorBottomSheet.State.Success(data))
        }
    }

    // Host hook for SelectorBottomSheet. The same lazy LiveData is returned on every call, so the
    // option list is built once per activity instance.
    override fun selections(): MutableLiveData<SelectorBottomSheet.State> {
        return prefixOptionsData
    }

    override fun onItemPicked(item: BottomSheetSelectorItemViewEntity) {
        // A key that matches none of the three salutations leaves the current prefix unchanged.
        when (item.key) {
            Salutation.Mr.value -> {
                setPrefix(Salutation.Mr.title)
            }

            Salutation.Mrs.value -> {
                setPrefix(Salutation.Mrs.title)
            }
            Salutation.Miss.value -> {
                setPrefix(Salutation.Miss.title)
            }
        }
    }

    // The sheet's end click needs no action here.
    override fun onEndClick() {

    }


    companion object {
        enum class Mode {
            Register, Edit, ForceUser
        }

        /**
         * The mode is stored as a Serializable extra under this key. The mode getter reads it back
         * with the same key, so the two must be changed together.
         */
        fun createIntent(context: Context, mode: Mode) =
            Intent(context, ConfirmUserActivity::class.java).apply {
                putExtra("MODE_INTENT_TAG", mode)
            }

        /**
         * Opens in Edit mode when no mode is given.
         */
        fun start(context: Context, mode: Mode = Mode.Edit) =
            context.startActivity(createIntent(context, mode))
    }

    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    // Inflated with coordinatorRoot as the parent but with attachToRoot false. The parent only
    // supplies layout params, and the view is handed over through getContentView.
    private val rootView: View by lazy {
        LayoutInflater.from(this).inflate(
            R.layout.activity_confirm_user,
            findViewById<CoordinatorLayout>(R.id.coordinatorRoot),
            false
        )
    }

    override fun getContentView(): View = rootView

    override fun getBackPressedInterceptor(): (() -> Boolean)? = backPressedInterceptor

    // The base activity receives the view model's viewState through this.
    override fun getEventLiveData(): LiveData<Outcome> = userLiveData
    // Created lazily so that dayWorkViewModelFactory has been injected in onCreate before the
    // first access.
    private val viewModel: ConfirmUserDataViewModel by lazy {
        ViewModelProvider(this, dayWorkViewModelFactory).get(ConfirmUserDataViewModel::class.java)
    }

    private val userLiveData: MutableLiveData<Outcome> by lazy {
        viewModel.viewState
    }

    // Focus is cleared from the three name fields before the base resume runs, so returning to the
    // screen does not leave one of them focused.
    override fun onResume() {
        edtName.clearFocus()
        edtLastName.clearFocus()
        edtNickName.clearFocus()
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate and before any use of viewModel, which needs
        // the injected factory.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Labels and listeners are set up before the observers, so user data that arrives later
        // overwrites the defaults.
        setupFieldLabels()
        bindListeners()
        observeViewModel()
    }

    private fun observeViewModel() {
        // Each imageUrl value is shown as the text of tvPhoneNumber.
        viewModel.imageUrl.observe(this, object : Observer<String> {
            override fun onChanged(value: String?) {
                tvPhoneNumber.text = value
            }
        })
        viewModel.userLiveData.observe(this, object : Observer<UserConfirmDataEntity> {
            // Each emission rewrites the form. A null name, nickname, birth date, LINE id, email
            // or referral code leaves that field's current text as it is. Gender is always reset
            // first, and any value other than "male" or "female", null included, selects Other.
            override fun onChanged(user: UserConfirmDataEntity) {
                setPrefix(user.prefix)
                phoneNumber = user.profileImageUri
                loadProfileImage(user.profileImageUri)
                user.name?.let { name ->
                    edtName.setText(name)
                    // Puts the cursor at the end of the loaded name. For example, a five-character
                    // name gets the selection at index 5.
                    if (name.length >= 0) {
                        edtName.setSelection(name.length)
                    }
                }
                user.lastName?.let { lastName ->
                    edtLastName.setText(lastName)
                }
                user.nickName?.run {
                    edtNickName.setText(this)
                }
                clearGenderSelection()
                when (user.gender) {
                    "male" -> {
                        tvGenderMale.apply {
                            setTextColor(Color.WHITE)
                            isSelected = true
                        }
                    }
                    "female" -> {
                        tvGenderFemale.apply {
                            setTextColor(Color.WHITE)
                            isSelected = true
                        }
                    }
                    else -> {
                        tvGenderOther.apply {
                            setTextColor(Color.WHITE)
                            isSelected = true
                        }
                    }
                }
                user.birthDate?.run {
                    tvBirthDate.text = this
                }
                user.lineId?.let {
                    edtLineAccountId.setText(it)
                }
                user.email?.let {
                    edtEmail.setText(it)
                }
                user.referralCode?.let {
                    edtReferralCode.setText(it)
                }
            }
        })
        // Only ImageSelectedEntity results are handled. Other pick results and null are ignored.
        getSelectionResult().observe(this, object : Observer<BaseActivity.PickResult> {
            override fun onChanged(result: BaseActivity.PickResult?) {
                (result as? BaseActivity.PickResult.ImageSelectedEntity)?.run {
                    // The picked image URI replaces the stored URI so the next save sends the new
                    // picture.
                    phoneNumber = imageUri
                    loadProfileImage(imageUri)
                }
            }
        })
    }

    // Register and ForceUser hide the back button and the phone section, and Edit shows them. This
    // matches back navigation being blocked in those two modes.
    private fun setupFieldLabels() {
        when (mode) {
            Mode.Register,
            Mode.ForceUser -> {
                flPageBack.visibility = View.GONE
                tvPhoneNumberHeader.visibility = View.GONE
                llPhoneNumberSection.visibility = View.GONE
            }
            Mode.Edit -> {
                flPageBack.visibility = View.VISIBLE
                tvPhoneNumberHeader.visibility = View.VISIBLE
                llPhoneNumberSection.visibility = View.VISIBLE
            }
        }
        // Every required label below is "*" followed by its string, and the span covers only
        // indices 0 to 1. Only the asterisk takes the secondary color: for a six-character label,
        // the seven-character result is colored at index 0 only.
        val requiredSpan = ForegroundColorSpan(getSecondaryColor(this))
        val genderLabel = SpannableStringBuilder("*").apply {
            append(getText(R.string.label_gender))
            setSpan(
                requiredSpan,
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        tvGender.text = genderLabel

        val prefixLabel = SpannableStringBuilder("*").apply {
            append(getText(R.string.label_prefix_name_hint))
            setSpan(
                requiredSpan,
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        tvPrefixNameLabel.text = prefixLabel

        val nameLabel = SpannableStringBuilder("*").apply {
            append(getText(R.string.label_name_hint))
            setSpan(
                requiredSpan,
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        tvName.text = nameLabel

        val lastNameLabel = SpannableStringBuilder("*").apply {
            append(getText(R.string.label_lastname_hint))
            setSpan(
                requiredSpan,
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        tvLastName.text = lastNameLabel

        val nickNameLabel = SpannableStringBuilder("*").apply {
            append(getText(R.string.label_nick_name))
            setSpan(
                requiredSpan,
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        tvNickName.text = nickNameLabel

        val birthDateLabel = SpannableStringBuilder("*").apply {
            append(getText(R.string.label_birthdate_hint))
            setSpan(
                requiredSpan,
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        tvBirthDateLabel.text = birthDateLabel

        val profileImageLabel = SpannableStringBuilder("*").apply {
            append(getText(R.string.label_change_profile_picture))
            setSpan(
                requiredSpan,
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        tvProfileImage.text = profileImageLabel
        val phoneLabel = SpannableStringBuilder("*").apply {
            append(getText(R.string.label_phone_number))
            setSpan(
                requiredSpan,
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        tvPhoneNumberHeader.text = phoneLabel
    }

    // The image is center-cropped and then cut to a circle. The placeholder drawable shows in
    // imvProfile while the image loads.
    private fun loadProfileImage(uri: String?) {
        Glide.with(this)
            .load(uri)
            .apply(
                RequestOptions()
                    .centerCrop()
                    .circleCrop()
                    .placeholder(R.drawable.ic_profile_place_holder2)
            )
            .into(imvProfile)
    }

    // Snapshot used both for change detection and for saving. Blank text fields become null.
    // Prefix and image URI come from fields, and gender comes from which tag is selected.
    private fun buildUserData() = UserConfirmDataEntity(
        prefix = prefix,
        name = edtName.getTextOrNull(),
        lastName = edtLastName.getTextOrNull(),
        gender = getGenderValue(),
        nickName = edtNickName.getTextOrNull(),
        profileImageUri = phoneNumber,
        birthDate = tvBirthDate.getTextOrNull(),
        lineId = edtLineAccountId.getTextOrNull(),
        email = edtEmail.getTextOrNull(),
        referralCode = edtReferralCode.getTextOrNull()
    )

    // Text made only of whitespace, or empty text, gives null. Otherwise the text is passed
    // through stripZeroWidthSpace before it is returned.
    private fun TextView.getTextOrNull(): String? =
        if (text.toString().isBlank().not()) text.toString()
            .stripZeroWidthSpace() else null

    // Reads the selection state of the gender tags. With none selected it returns "other", the
    // same fallback used when loading.
    private fun getGenderValue(): String {
        return when {
            tvGenderMale.isSelected -> "male"
            tvGenderFemale.isSelected -> "female"
            else -> "other"
        }
    }

    // Read from the intent on every access. The cast throws if the extra is missing, so the
    // activity has to be started with the intent from createIntent.
    private val mode: Mode
        get() = intent.getSerializableExtra("MODE_INTENT_TAG") as Mode

    @SuppressLint("ClickableViewAccessibility")
    private fun bindListeners() {
        // Uses the same unsaved-changes prompt as the Edit back press. Every path ends in
        // openOtpIfEdit, which does nothing outside Edit mode.
        btnChangePhoneNumber.setOnClickListener {
            if (viewModel.hasUserChanged(buildUserData())) {
                showConfirmDialog({
                    viewModel.saveUserPersonalInfo(
                        buildUserData(),
                        getString(R.string.label_updating_user_data)
                    ).observe(this, object : Observer<ConfirmUserDataViewModel.ValidationResult> {
                        override fun onChanged(result: ConfirmUserDataViewModel.ValidationResult) {
                            showErrorFor(result) { openOtpIfEdit() }
                        }
                    })
                }, {
                    viewModel.refreshUser()
                    openOtpIfEdit()
                })
            } else {
                openOtpIfEdit()
            }
        }
        flPageBack.setOnClickListener {
            super.onBackPressed()
        }
        flProfile.setOnClickWithDebounce(disposables) {
            // Crop options are set before the image selector opens, so the picked image is cropped
            // with them.
            setCropOptions(CroppingImageActivity.CroppingRequest(400, 0))
            showImageSelectorDialog()
        }
        // The debounce is tied to disposables, so fast repeated taps do not send more than one
        // save.
        btnFinishRegister.setOnClickWithDebounce(disposables) {
            viewModel.saveUserPersonalInfo(
                buildUserData(),
                getString(R.string.label_updating_user_data)
            ).observe(this, object : Observer<ConfirmUserDataViewModel.ValidationResult> {
                override fun onChanged(result: ConfirmUserDataViewModel.ValidationResult) {
                    showErrorFor(result) {
                        hideSoftKeyboard(this@ConfirmUserActivity)
                        // On a successful save, the keyboard is hidden and focus is cleared before
                        // the mode decides the next screen.
                        val actualCurrentFocus = currentFocus
                        actualCurrentFocus?.clearFocus()
                        when (mode) {
                            Mode.Register -> {
                                // Register goes on to OTP management in a new task.
                                startActivityInNewTask(
                                    OtpManageActivity.createIntent(
                                        this@ConfirmUserActivity, OtpManageActivity.Companion.Mode.Register
                                    )
                                )
                            }
                            Mode.Edit -> {
                                // Edit stays on the screen and only shows the success dialog.
                                showSuccessMessage()
                            }
                            Mode.ForceUser -> {
                                // ForceUser asks the view model whether the user is satisfied. If
                                // so, the user goes to HomeActivity and this screen closes; if
                                // not, OTP management opens in ForceUser mode in a new task.
                                viewModel.checkUserSatisfiedState()
                                    .observe(this@ConfirmUserActivity,
                                        object : Observer<Boolean> {
                                            override fun onChanged(mobileNumberSatisfied: Boolean) {
                                                if (mobileNumberSatisfied) {
                                                    startActivity(
                                                        Intent(
                                                            this@ConfirmUserActivity,
                                                            HomeActivity::class.java
                                                        ),
                                                        null
                                                    )
                                                    finishAfterTransition()
                                                    // Leaves onChanged only, which skips the OTP launch
                                                    // below.
                                                    return
                                                }
                                                startActivityInNewTask(
                                                    OtpManageActivity.createIntent(
                                                        this@ConfirmUserActivity,
                                                        OtpManageActivity.Companion.Mode.ForceUser
                                                    )
                                                )
                                            }
                                        })
                            }
                        }
                    }
                }
            })
        }
        // Each gender tag first clears all three and then selects itself, so exactly one tag is
        // selected after a tap. getGenderValue relies on this.
        tvGenderMale.setOnClickListener {
            clearGenderSelection()
            tvGenderMale.apply {
                setTextColor(Color.WHITE)
                isSelected = true
            }
        }
        tvGenderFemale.setOnClickListener {
            clearGenderSelection()
            tvGenderFemale.apply {
                setTextColor(Color.WHITE)
                isSelected = true
            }
        }
        tvGenderOther.setOnClickListener {
            clearGenderSelection()
            tvGenderOther.apply {
                setTextColor(Color.WHITE)
                isSelected = true
            }
        }
        // The current birth date text is passed as the picker's initial value. The flag is true
        // when the default locale's language is "th".
        tvBirthDate.setOnClickListener { view ->
            val datePicker = SelectDateFragment.newInstance(
                (view as? TextView)?.text.toString(),
                getDefaultLocale(this).language == "th"
            )
            datePicker.show(supportFragmentManager, "Date-Picker")
        }
        tvPrefixName.setOnClickListener {
            showMenu()
        }
    }

    // Sets all three gender tags to unselected with black text. Callers then highlight one of them
    // in white.
    private fun clearGenderSelection() {
        tvGenderMale.isSelected = false
        tvGenderMale.setTextColor(Color.BLACK)
        tvGenderFemale.isSelected = false
        tvGenderFemale.setTextColor(Color.BLACK)
        tvGenderOther.isSelected = false
        tvGenderOther.setTextColor(Color.BLACK)
    }

    // Successfully runs onSuccess. Each field error shows its own snackbar and skips onSuccess.
    // Any other result shows a generic error.
    private fun showErrorFor(
        result: ConfirmUserDataViewModel.ValidationResult,
        onSuccess: () -> Unit
    ) {
        when (result) {
            ConfirmUserDataViewModel.ValidationResult.Successfully -> onSuccess()
            ConfirmUserDataViewModel.ValidationResult.PREFIX_ERROR -> showSnackbar(getString(R.string.label_error_prefix_not_found))
            ConfirmUserDataViewModel.ValidationResult.NAME_ERROR -> showSnackbar(getString(R.string.label_error_name_not_found))
            ConfirmUserDataViewModel.ValidationResult.LAST_NAME_ERROR -> showSnackbar(getString(R.string.label_last_name_not_found))
            ConfirmUserDataViewModel.ValidationResult.NICK_NAME_ERROR -> showSnackbar(getString(R.string.label_error_nick_name_not_found))
            ConfirmUserDataViewModel.ValidationResult.GENDER_ERROR -> showSnackbar(
                getString(R.string.label_error_gender_not_found)
            )
            ConfirmUserDataViewModel.ValidationResult.BIRTH_DATE_ERROR -> showSnackbar(getString(R.string.label_error_birth_date_not_found))
            ConfirmUserDataViewModel.ValidationResult.PROFILE_IMAGE_ERROR -> showSnackbar(getString(R.string.label_error_profile_image_not_found))
            ConfirmUserDataViewModel.ValidationResult.EMAIL_ERROR -> showSnackbar(getString(R.string.label_error_email_not_correct))
            else -> showError("Unknown Error")
        }
    }

    // In Register and ForceUser this does nothing.
    private fun openOtpIfEdit() {
        if (mode == Mode.Edit) {
            OtpManageActivity.start(this, OtpManageActivity.Companion.Mode.Edit)
        }
    }

    // The raw value is stored even if it is unknown or null. In that case the label shows empty
    // text, and the value is still sent by buildUserData.
    private fun setPrefix(prefix: String?) {
        this.prefix = prefix
        tvPrefixName.text = when (prefix) {
            Salutation.Mr.title -> getString(R.string.label_prefix_name_mr)
            Salutation.Mrs.title -> getString(R.string.label_prefix_name_mrs)
            Salutation.Miss.title -> getString(R.string.label_prefix_name_ms)
            else -> ""
        }
    }

    private fun showConfirmDialog(onConfirm: () -> Unit, onCancel: () -> Unit) {
        // onConfirm and onCancel are passed straight to SaveChangesDialog, which decides when each
        // one runs.
        SaveChangesDialog.create(this, true, onConfirm, onCancel).show()
    }

    /**
     * @param onDismiss listener for dialog dismiss, empty by default
     */
    private fun showSuccessMessage(onDismiss: () -> Unit = {}) {
        // The dialog is posted to the UI thread. onDismiss defaults to doing nothing, so Edit mode
        // just stays on the screen after the dialog.
        runOnUiThread {
            PositiveDialog.create(
                this@ConfirmUserActivity,
                getString(R.string.label_success),
                getString(R.string.label_edit_profile_info_success),
                false,
                action = onDismiss
            ).show()
        }
    }

    private fun showMenu() {
        // The picked item comes back through onItemPicked, which this class implements as
        // SelectorBottomSheet.SelectionHost.
        SelectorBottomSheet.newInstance().show(supportFragmentManager, "Menu")
    }
}
