/*
 * Loads provinces through the retrieval use case, drops those already chosen, maps the rest to
 * list items and publishes them on the provinces LiveData. Each loadProvinces call adds one
 * subscription to the inherited disposables. Results are delivered on the Android main thread
 * because LiveData.setValue must run there. Failures are only logged, so provinces keeps its
 * previous value.
 */
package com.dalverex.dayworkapp.presentation.resume.province.select

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.presentation.resume.province.select.item.SelectProvinceItem
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.plusAssign
import resume.province.ProvinceResumeEntity as ProvinceEntity
import resume.province.RetrieveProvinceUseCase

class SelectProvinceViewModel @Inject constructor(
  private val retrieveResumeProvinceUseCase: RetrieveProvinceUseCase,
  private val entityToSelectProvinceMapper: SelectProvinceMapper
) : BaseViewModel() {

  val provinces = MutableLiveData<List<SelectProvinceItem>>()

  /**
   * currentSelectedProvince holds the ids to exclude; for example, ids 1 and 3 against provinces
   * 1, 2 and 3 leave only province 2.
   */
  fun loadProvinces(currentSelectedProvince: IntArray) {
    disposables += retrieveResumeProvinceUseCase()
      .map(ExcludeSelectedFilter(currentSelectedProvince))
      .map { provinceList -> provinceList.map(entityToSelectProvinceMapper::apply) }
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe(
        provinces::setValue,
        ErrorLogger
      )
  }

  private object ErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
      timber.log.Timber.d("Failed on retrieving select province: ${it.message}")
    }
  }

  // Keeps only the provinces that are not selected yet.
  private class ExcludeSelectedFilter(private val selectedProvinces: IntArray) :
    Function<List<ProvinceEntity>, List<ProvinceEntity>> {
    /**
     * Scans the selected ids for each province; an empty id array keeps every province, and the
     * input order is kept.
     */
    override fun apply(provinces: List<ProvinceEntity>): List<ProvinceEntity> =
      mutableListOf<ProvinceEntity>().apply {
        provinces.forEach {
          if (!selectedProvinces.contains(it.id)) {
            add(it)
          }
        }
      }
  }

}
