/*
 * Backs the resume certificate screen. On construction it subscribes to the stored certificate
 * state and republishes it, mapped to rows, through certificateState. loadCertificates takes the
 * edited rows, collapses and validates them, and returns a fresh ViewState LiveData for that one
 * attempt. Valid data, or an empty list after the no-experience callback, is saved through
 * updateCertificates, which posts DoneState when the save completes. Subscriptions go into the
 * base class's disposables.
 */
package com.dalverex.dayworkapp.presentation.resume.certificate

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.resume.certificate.FetchResumeCertificateStateUseCase
import app.resume.certificate.ResumeCertificate
import app.resume.certificate.ResumeCertificateState
import app.resume.certificate.ResumeCertificateStateUseCase
import app.resume.certificate.UpdateResumeCertificateUseCase
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.presentation.resume.certificate2.ResumeCertificateViewEntity as CertificateViewEntity
import io.reactivex.rxkotlin.plusAssign

class ResumeCertificateViewModel @Inject constructor(
    fetchResumeCertificateUseCase: FetchResumeCertificateStateUseCase,
    private val retrieveCertificateUseCase: ResumeCertificateStateUseCase,
    private val updateCertificateUseCase: UpdateResumeCertificateUseCase,
    private val schedulerProvider: SchedulerProvider
) : BaseViewModel() {

    /**
     * Holds the no-experience flag and the rows to render; written by the init stream and by
     * loadCertificates.
     */
    val certificateState = MutableLiveData<Pair<Boolean, List<LayoutProvider>>>()

    /**
     * The mapping runs before observeOn, and the result is switched to the main thread because it
     * is assigned with value.
     */
    init {
        // Keeps certificateState in sync with the stored certificates
        disposables += retrieveCertificateUseCase()
            .map(CertificateMapper)
            .observeOn(schedulerProvider.main())
            .subscribe(
                { certificateState.value = it },
                CertificateErrorLogger
            )
    }

    /**
     * Runs the save through buildLoadingStack with the given timeout; doOnComplete posts DoneState
     * before LogSuccessAction runs, and errors go to handleError instead.
     */
    private fun updateCertificates(
        noExperienceChecked: Boolean,
        certs: List<ResumeCertificate>,
        viewState: MutableLiveData<ViewState>
    ) {
        val resumeCertificateState =
            ResumeCertificateState(noExperienceChecked, certs)
        disposables += buildLoadingStack(
            updateCertificateUseCase(resumeCertificateState),
            secondaryTimeout = 15000L
        )
            .observeOn(schedulerProvider.main())
            .doOnComplete(PostEmptyStateAction(viewState))
            .subscribe(LogSuccessAction, ::handleError)
    }

    /**
     * Flags missing fields on copies, leaving rawList untouched. Example: rows [A with a company
     * id, B with a blank title, C with a blank issuer] leave A unchecked, flag B's title and C's
     * issuer, give firstInvalidIndex 1 and isValid false.
     */
    private fun validateCertificates(rawList: List<CertificateViewEntity>): ValidateReturn {
        var isValid = true

        var firstInvalidIndex = -1

        val viewEntities = rawList.mapIndexed { index, certificate ->
            val validationReturns = certificate.copy()

            // Only certificates without a work company need a title and an issuer
            if (certificate.resumeCertificateEntity.certificateCompanyID == null) {
                if (validationReturns.resumeCertificateEntity.title.isNullOrBlank()) {
                    // Only the first failing row's index is kept; -1 means no row failed.
                    if (firstInvalidIndex == -1) firstInvalidIndex = index
                    validationReturns.isTitleRequired = true
                    isValid = false
                } else validationReturns.isTitleRequired = false

                if (validationReturns.resumeCertificateEntity.issuer.isNullOrBlank()) {
                    if (firstInvalidIndex == -1) firstInvalidIndex = index
                    validationReturns.isIssuedByRequired = true
                    isValid = false
                } else validationReturns.isIssuedByRequired = false
            }

            validationReturns
        }

        val entity = when {
            // The entities to save are filled only when every row passed, otherwise they are left
            // empty.
            isValid -> viewEntities.map(CertificateViewEntity::resumeCertificateEntity)
            else -> ArrayList()
        }

        return ValidateReturn(
            isValid,
            viewEntities,
            entity,
            firstInvalidIndex
        )
    }

    /**
     * Each call returns its own LiveData, so only the caller of this attempt sees its states.
     */
    fun loadCertificates(
        // CertificateViewEntity items among other LayoutProvider items
        viewEntities: List<LayoutProvider>,
        noExperienceChecked: Boolean
    ): LiveData<ViewState> {
        val viewState = MutableLiveData<ViewState>()

        // Nothing is validated or saved here until the caller runs continueCallback, which saves
        // true with an empty list.
        if (noExperienceChecked) {
            viewState.value =
                ViewState.UserCheckingOnNoExperience { updateCertificates(true, ArrayList(), viewState) }
        } else {
            // Non-certificate rows are dropped, so validation indices count certificate rows only.
            val certificates = viewEntities
                .filterIsInstance<CertificateViewEntity>()
                .map {
                    it.copy(
                        isExpanded = false
                    )
                }
                .apply {
                    // The collapsed list is published before validation, with the flag false on
                    // this branch.
                    certificateState.value = Pair(noExperienceChecked, this)
                }

            // Validate if all items are valid or not
            validateCertificates(certificates).let {
                when(it.isAllValid) {
                    true -> {
                        viewState.value = ViewState.ValidState
                        updateCertificates(false, it.entities, viewState)
                    }
                    else -> {
                        // firstInvalidIndex points into the certificate-only list, so it can
                        // differ from the row's position in viewEntities when other rows come
                        // first.
                        viewState.value = ViewState.RequiredFieldsNeed(it.firstInvalidIndex) {
                            // When this callback is called,
                            // the first invalid item is expanded and the list is re-rendered
                            val selectedItem = it.rejectedViews[it.firstInvalidIndex]

                            // The check is needed because rejectedViews is typed as
                            // LayoutProvider; the flagged copy is then expanded in place and
                            // republished.
                            if (selectedItem is CertificateViewEntity) {
                                selectedItem.apply {
                                    isExpanded = true
                                }

                            }
                            certificateState.value = Pair(false, it.rejectedViews)

                        }
                    }
                }
            }

        }


        return viewState
    }

    /**
     * A valid save moves from ValidState to DoneState; the no-experience path reaches DoneState
     * only after its callback runs.
     */
    sealed class ViewState {
        /**
         * When views are in valid state
         */
        object ValidState : ViewState()

        data class RequiredFieldsNeed(val firstInvalidIndex: Int, val postInvalidCertsView: () -> Unit) :
            ViewState()

        object DoneState : ViewState()

        /**
         * When user chose the noExperience option; the callback saves an empty certificate list.
         */
        data class UserCheckingOnNoExperience(val continueCallback: () -> Unit) :
            ViewState()
    }

    /**
     * entities is empty unless isAllValid, and firstInvalidIndex is -1 when every row passed.
     */
    data class ValidateReturn(
        val isAllValid: Boolean,
        val rejectedViews: List<LayoutProvider>,
        val entities: List<ResumeCertificate>,
        val firstInvalidIndex: Int
    )
}
