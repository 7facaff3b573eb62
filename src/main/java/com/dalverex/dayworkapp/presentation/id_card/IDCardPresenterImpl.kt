/*
 * Implements IDCardPresenter with an injectable constructor that takes the province, district and
 * sub-district use cases together with the three singleton address stores.
 */
package com.dalverex.dayworkapp.presentation.id_card

import javax.inject.Inject
import app.address.DistrictsByProvinceUseCase
import app.address.ProvincesUseCase
import app.address.SubDistrictsByDistrictUseCase

class IDCardPresenterImpl @Inject constructor(
  requestProvinceUseCase: ProvincesUseCase,
  requestDistrictByProvinceIdUseCase: DistrictsByProvinceUseCase,
  requestSubDistrictByDistrictIdUseCase: SubDistrictsByDistrictUseCase,
  provinceStore: ProvinceStore,
  districtStore: DistrictStore,
  subDistrictStore: SubDistrictStore
) : IDCardPresenter {
}
