/*
 * Backs an ID card certificate form with a ViewModel built on RxJava. On construction it
 * subscribes to the stored certificate stream. Each emission is mapped into a triple of form
 * items, text and image states and certificate state, and posted to retrieveState. Scanned results
 * pass through the same mapper, so the form treats them like stored data. Saving validates the
 * current items, then creates or updates depending on the certificate state. Each remote operation
 * reports progress and errors through the BaseViewModel helpers and, once finished, emits on
 * createState, updateState or deleteState. Every subscription is added to disposables.
 */
package com.dalverex.dayworkapp.presentation.id_card.certificate

import javax.inject.Inject
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.certificate.CertificateMessages
import app.certificate.RejectedState
import app.certificate.CertificateState
import app.certificate.CreateUserCertificateUseCase
import app.certificate.DocumentType
import app.certificate.FetchUserCertificateUseCase
import app.certificate.VerifyingState
import app.certificate.NoRecordState
import app.certificate.RemoveUserCertificateUseCase
import app.certificate.SatisfactionResult.SatisfiedWith1Address
import app.certificate.UploadCertificate
import app.certificate.UserCertificateStoreUseCase
import app.network.error.ApiException2.UnexpectedException
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.core.widget.StateImageView.ItemState
import com.dalverex.dayworkapp.core.widget.StateTextView.ValidationState
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import java.util.concurrent.TimeUnit

class IdCardCertificatePresenter @Inject constructor(
    retrieveUserCertificateUseCase: UserCertificateStoreUseCase,
    private val entityToViewIDCardCertificateMapper: IdCardFormMapper,
    private val context: Context,
    private val idCardValidator: IdCardFormValidator,
    private val fetchUserCertificateUseCase: FetchUserCertificateUseCase,
    private val certificateMessageProvider: CertificateMessages,
    private val removeCertificateUseCase: RemoveUserCertificateUseCase,
    private val createIDCardCertificateUseCase: CreateUserCertificateUseCase,
    private val updateIDCardCertificateUseCase: UploadCertificate,
    private val scannedResultToIDCertMapper: IdCardEntityMapper
) : BaseViewModel() {

    /**
     * Pairs the validation state for text with the state for the image; it is the second element
     * of the retrieveState triple.
     */
    data class TextAndImageStates(
        val textState: ValidationState,
        val imageState: ItemState
    )

    /**
     * Nullable, because saveCertificate may post a copy of a value that was never set.
     * saveCertificate also reads the current value back to replace its items.
     */
    val retrieveState: MutableLiveData<Triple<List<LayoutProvider>, TextAndImageStates, CertificateState>?>
    = MutableLiveData()

    /**
     * Placeholder carries no data, so the three LiveData fields below only signal that create,
     * update or delete completed.
     */
    val createState: MutableLiveData<Placeholder> = MutableLiveData()
    val updateState: MutableLiveData<Placeholder> = MutableLiveData()
    val deleteState: MutableLiveData<Placeholder> = MutableLiveData()

    init {
        /**
         * Subscribed once, in init, so the form follows the store for the ViewModel's lifetime.
         * Errors are only logged and leave the last posted value in place.
         */
        retrieveUserCertificateUseCase()
            .map {
                entityToViewIDCardCertificateMapper.apply(it)
            }
            .subscribe(
                {
                    retrieveState.postValue(it)
                },{
                    Timber.e("Failed on retrieving user certificate: ${it.message}")
                }
            )
            .addTo(disposables)
    }

    fun submitScannedResult(scannedResultEntity: SatisfiedWith1Address,
                            photoUri: String) {
        // The one-second delay runs between postLoading at subscribe and postDone afterwards.
        // Because postDone runs before the maps, a mapping failure reaches only the log.
        Single.just(Pair(photoUri, scannedResultEntity))
            .delay(1000, TimeUnit.MILLISECONDS)
            .doOnSubscribe {
                postLoading()
            }
            .doOnSuccess {
                postDone()
            }
            .doOnError { postDone() }
            .map { scannedResultToIDCertMapper.apply(it) }
            .map { listOf(it) }
            .map { entityToViewIDCardCertificateMapper.apply(it) }
            .subscribe(
                {
                    retrieveState.postValue(it)
                }, {
                    Timber.e("Error on mapping scanned result: ${it.message}")
                }
            )
            .addTo(disposables)
    }

    fun retrieveCertificate() {
        // Posts nothing to retrieveState itself. On success only postDone runs, and on failure the
        // error goes to setErrorViewState before being logged.
        fetchUserCertificateUseCase()
            .doOnError { setErrorViewState(it) }
            .doOnComplete { postDone() }
            .subscribe(
                {
                    Timber.i("Successfully refreshing card certificate!")
                },{
                    Timber.e("Failed on refreshing ID card certificate: ${it.message}")
                }
            )
            .addTo(disposables)
    }

    fun removeCertificate() {
        // Removes by the ID card DocumentType code. deleteState fires only after the completable
        // completes, never on error.
        removeCertificateUseCase(DocumentType.ID_CARD.code)
            .doOnSubscribe {
                postMessage(certificateMessageProvider.onDeletingCertificate())
            }
            .doOnError { setErrorViewState(it) }
            .doOnComplete {
                postDone()
                deleteState.postValue(Placeholder())
            }
            .subscribe(
                {
                    Timber.i("Successfully remove ID card certificate!")
                },{
                    Timber.e("Failed on removing ID card certificate: ${it.message}")
                }
            )
            .addTo(disposables)
    }

    fun saveCertificate(list: List<LayoutProvider>?,
                        certificateState: CertificateState?) {
        // If either the items or the state is null, the call does nothing at all.
        if (list != null && certificateState != null) {
            // The validator returns a flag, the re-validated items and the built certificate. Both
            // the flag and a non-null certificate are needed before anything is sent.
            val (valid, items, certificate) = idCardValidator.validate(list)
            if (valid && certificate != null) {
                when (certificateState) {
                    // With no stored record the certificate is created. A verifying or rejected
                    // record is updated instead.
                    NoRecordState -> {
                        createIDCardCertificateUseCase(certificate)
                            .doOnSubscribe {
                                postMessage(certificateMessageProvider.onUploadingCertificate())
                            }
                            .doOnError { setErrorViewState(it) }
                            .doOnComplete {
                                postDone()
                                createState.postValue(Placeholder())
                            }
                            .subscribe(
                                {
                                    Timber.i("Successfully creating ID card certificate!")
                                },{
                                    Timber.e("Failed on creating ID card certificate: ${it.message}")
                                }
                            )
                            .addTo(disposables)

                    }
                    VerifyingState, is RejectedState -> {
                        updateIDCardCertificateUseCase(certificate)
                            .doOnSubscribe {
                                postMessage(certificateMessageProvider.onUpdatingCertificate())
                            }
                            .doOnError { setErrorViewState(it) }
                            .doOnComplete {
                                postDone()
                                updateState.postValue(Placeholder())
                            }
                            .subscribe(
                                {
                                    Timber.i("Successfully creating ID card certificate!")
                                },{
                                    Timber.e("Failed on creating ID card certificate: ${it.message}")
                                }
                            )
                            .addTo(disposables)
                    }
                    else -> {
                        Timber.e("This is an approved state. " +
                                "Could not be saved any more ID card info.")
                    }
                }
            } else {
                // Invalid input: show the validated items and report an error
                val currentState = retrieveState.value
                // Replaces only the items and keeps the text and image states and certificate
                // state. With no current value, updatedState is null and null is posted.
                val updatedState = currentState?.copy(first = items)
                this.retrieveState.postValue(updatedState)
                // The resource text is wrapped in UnexpectedException so the same
                // setErrorViewState path used for network failures can show it.
                val e = UnexpectedException(
                    context.getString(R.string.label_please_check_your_input_again)
                )
                setErrorViewState(e)
            }
        }
    }
}
