/*
 * Shows the user's resume provinces and saves their district choices. On creation it maps every
 * stored province list to view items and posts it to provinces on the main thread, then starts a
 * fetch whose result is only logged. updateProvinces turns view items back into entities, sends
 * them, and returns a fresh LiveData that receives one success or failure. Every subscription is
 * added to the base class disposables.
 */
package com.dalverex.dayworkapp.presentation.resume.district

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.presentation.resume.province.view.ProvinceResumeViewEntity
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import resume.province.FetchProvinceUseCase
import resume.province.ProvinceResumeEntity as ProvinceEntity
import resume.province.RetrieveProvinceUseCase
import resume.province.UpdateProvinceUseCase

internal class ResumeProvinceViewModel @Inject constructor(
    retrieveResumeProvinceUseCase: RetrieveProvinceUseCase,
    entityToViewProvinceResumeMapper: ProvinceEntityMapper,
    private val schedulerProvider: SchedulerProvider,
    private val viewToEntityResumeDistrictMapper: DistrictViewToEntityMapper,
    private val fetchProvinceUseCase: FetchProvinceUseCase,
    private val updateProvinceUseCase: UpdateProvinceUseCase
) : BaseViewModel() {

    /**
     * When saving, only the ProvinceResumeViewEntity items in this list are kept.
     */
    val provinces = MutableLiveData<List<LayoutProvider>>()

    init {
        retrieveResumeProvinceUseCase()
            .map(ProvinceEntityListMapper(entityToViewProvinceResumeMapper))
            .observeOn(schedulerProvider.main())
            .subscribe(
                { provinces.value = it },
                RetrieveProvincesErrorLogger
            ).addTo(disposables)

        // Starts only after the retrieve subscription is in place.
        loadProvinces()
    }

    private fun loadProvinces() {
        fetchProvinceUseCase()
            .subscribe(
                FetchProvincesCompleteLogger,
                FetchProvincesErrorLogger
            )
            .addTo(disposables)
    }

    fun updateProvinces(viewProvinces: List<LayoutProvider>?): LiveData<Result<Unit>> {
        // A new LiveData for each call, so a caller sees only the result of its own update.
        val liveData = MutableLiveData<Result<Unit>>()
        // Provinces without selected districts are not sent
        val provinces = viewProvinces?.filterIsInstance<ProvinceResumeViewEntity>()
            ?.filter { it.districts.isNotEmpty() }
            ?.map {
                // For example, a province with two chosen districts becomes one entity holding two
                // district entities, and a null input list sends an empty list.
                ProvinceEntity(
                    it.provinceId,
                    it.provinceName,
                    it.districts.map { district -> viewToEntityResumeDistrictMapper.apply(district) }
                )
            } ?: emptyList()

        // doOnComplete and doOnError come after observeOn, so the result LiveData is set on the
        // main thread before the logger or handleError runs.
        buildLoadingStack(updateProvinceUseCase(provinces))
            .observeOn(schedulerProvider.main())
            .doOnComplete(LoadCompleteAction(liveData))
            .doOnError(LoadErrorConsumer(liveData))
            .subscribe(
                UpdateProvincesCompleteLogger,
                Consumer { handleError(it) }
            )
            .addTo(disposables)
        return liveData
    }
}
