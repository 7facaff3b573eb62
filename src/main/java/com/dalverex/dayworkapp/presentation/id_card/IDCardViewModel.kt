package com.dalverex.dayworkapp.presentation.id_card

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import app.certificate.CertificateState
import app.certificate.DocumentType
import app.certificate.GetUserCertificateUseCase
import app.certificate.UserCertificateStore
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import timber.log.Timber

class IDCardViewModel @Inject constructor(
  private val requestUserCertificateUserCase: GetUserCertificateUseCase,
  private val userCertificateStore: UserCertificateStore
) : BaseViewModel() {

  val userCertificateLiveData = MutableLiveData<CertificateState>()

  init {
    // Start to get user certificate.
    requestUserCertificateUserCase()
      // the state LiveData is set, not posted: deliver on the main thread
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSuccess {
        // The store is filled and postDone runs before the subscriber sees the list, even when the
        // ID card lookup later fails.
        userCertificateStore.value = it
        postDone()
      }
      .map {
        // If no entry has the ID card code, the throw here goes to the error callback below.
        (it.firstOrNull { it.certId == DocumentType.ID_CARD.code }
          ?: throw IllegalStateException("ID card certificate not found!")).certState
      }
      .subscribe(
        {
          userCertificateLiveData.value = it
        },
        {
          // Errors from the request are passed to the base handling before they are logged.
          handleError(it)
          Timber.e("Failed on retrieving user certificate: ${it.message}")
        }
      )
      .addTo(disposables)
  }
}
