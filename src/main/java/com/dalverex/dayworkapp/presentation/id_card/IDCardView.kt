/*
 * Contract the ID card host implements so that child screens can report a scan result holding one
 * address, or a changed address, into shared mutable LiveData.
 */
package com.dalverex.dayworkapp.presentation.id_card

import androidx.lifecycle.MutableLiveData
import app.address.AddressEntity
import app.certificate.SatisfactionResult

interface IDCardView {

  val scannedResultLiveData:
    MutableLiveData<SatisfactionResult.SatisfiedWith1Address>

  val addressLiveData:
    MutableLiveData<AddressEntity>

  fun onScannedResult(
    scannedResultWithAddress: SatisfactionResult.SatisfiedWith1Address
  )

  fun onAddressChanged(address: AddressEntity)
}
