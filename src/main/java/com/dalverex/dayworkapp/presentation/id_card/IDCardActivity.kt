/*
 * Hosts the ID card flow. After injection, it watches the view model's certificate state and swaps
 * either the scanner or the manager fragment into the single container. It also acts as the
 * IDCardView that child screens call to push scan results and address changes into shared
 * LiveData. It hands the view model's view state and its own inflated root view to the base
 * activity.
 */
package com.dalverex.dayworkapp.presentation.id_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.address.AddressEntity
import app.certificate.NoRecordState
import app.certificate.SatisfactionResult
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.BaseActivity
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.presentation.id_card.certificate.IdCardManagerFragment
import com.dalverex.dayworkapp.presentation.id_card.screen.scanner.IdCardScannerFragment
import dagger.android.AndroidInjection
import javax.inject.Inject

class IDCardActivity : BaseActivity(), IDCardView {

  /**
   * Must be set before viewModel is first read, because the viewModels delegate builds the view
   * model with this factory.
   */
  @Inject
  lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

  private val viewModel: IDCardViewModel by viewModels { dayWorkViewModelFactory }

  private val certificateLiveData by lazy {
    viewModel.viewState
  }

  /**
   * Inflated once on first use; the coordinator is passed only for layout params, and with
   * attachToRoot false the view is returned unattached.
   */
  private val rootView: View by lazy {
    LayoutInflater
      .from(this)
      .inflate(R.layout.activity_id_card, findViewById<CoordinatorLayout>(R.id.coordinatorRoot), false)
  }

  override val addressLiveData = MutableLiveData<AddressEntity>()
  override val scannedResultLiveData =
    MutableLiveData<SatisfactionResult.SatisfiedWith1Address>()

  override fun getEventLiveData(): LiveData<Outcome> =
    certificateLiveData

  override fun getContentView(): View = rootView

  override fun onScannedResult(
    scannedResultWithAddress: SatisfactionResult.SatisfiedWith1Address
  ) {
    // Setting value rather than posting requires the main thread, and active observers receive the
    // result at once.
    scannedResultLiveData.value = scannedResultWithAddress
  }

  override fun onAddressChanged(address: AddressEntity) {
    addressLiveData.value = address
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate so that any fragments the framework restores there
    // already find the factory in place.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)

    // Observe user provide documents.
    observeUserCertificate()
  }

  private fun observeUserCertificate() {
    viewModel.userCertificateLiveData.observe(this, Observer {
      it?.let {
        // Only NoRecordState leads to the scanner. Every other certificate state opens the
        // manager.
        if (it == NoRecordState) {
          // Go to scanner.
          supportFragmentManager.beginTransaction()
            .apply {
              setReorderingAllowed(true)
              replace(R.id.fragmentContainer, IdCardScannerFragment.create())
            }
            .commit()
        } else {
          // Go to manager.
          supportFragmentManager.beginTransaction()
            .apply {
              setReorderingAllowed(true)
              replace(R.id.fragmentContainer, IdCardManagerFragment.newInstance())
            }
            .commit()
        }
      }
    })
  }
}
