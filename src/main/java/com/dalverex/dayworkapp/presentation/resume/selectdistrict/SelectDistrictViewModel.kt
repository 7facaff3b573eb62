/*
 * Loads the districts of one province, maps each one to a row that is pre-selected when its id is
 * in the given list, and publishes the result through districts.
 */
package com.dalverex.dayworkapp.presentation.resume.selectdistrict

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import resume.province.DistrictListUseCase
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.presentation.resume.edit.province.select.district.item.SelectDistrictViewEntity
import io.reactivex.rxkotlin.plusAssign

internal class SelectDistrictViewModel @Inject constructor(
    private val getAllDistrictsInProvinceUseCase: DistrictListUseCase,
    private val entityToViewSelectDistrictMapper: SelectDistrictMapper,
) : BaseViewModel() {

    private val districtsLiveData = MutableLiveData<List<SelectDistrictViewEntity>>()

    val districts: MutableLiveData<List<SelectDistrictViewEntity>>
        get() = districtsLiveData

    fun loadDistricts(provinceId: Int, currentSelectedDistrict: List<Int>) {
        // -1 is what the fragment passes when the province id argument is missing; in that case
        // the call only logs an error and districts keeps its old value.
        if (provinceId == -1)
            timber.log.Timber.e("Province ID not provided when try to fetching districts!")
        else
            disposables += getAllDistrictsInProvinceUseCase(provinceId)
                .map { list -> list.map { entityToViewSelectDistrictMapper.apply(it, currentSelectedDistrict) } }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { districtsLiveData.value = it },
                    { timber.log.Timber.e("Failed on fetching all districts: ${it.message}") }
                )
    }

}
