/*
 * Wires the job-search, work-detail and registration features into Dagger. The plain @Binds
 * methods make each injected interface resolve to its implementation class, which Dagger builds
 * through that class's own injection. The @IntoMap methods add view models to the map keyed by
 * ViewModelKey. The contributed injector gives GroupDetailFragment an injector of its own. No
 * method has a body, because Dagger generates all of it at compile time.
 */
package com.dalverex.dayworkapp.core.di

import androidx.lifecycle.ViewModel
import app.filter.FilterSettingMessages
import app.filter.FilterSettingRepository
import app.groupdetail.GroupDetailFragment
import app.groupdetail.WorkUnitViewModel
import app.search.RecentSearchRepository
import com.dalverex.dayworkapp.data.search_job.RecentSearchRepositoryImpl
import com.dalverex.dayworkapp.data.search_place.PlaceRepositoryImpl
import com.dalverex.dayworkapp.data.work.WorkMessageImpl
import com.dalverex.dayworkapp.data.work.WorkRepositoryImpl
import com.dalverex.dayworkapp.data.work_filter.FilterSettingMessageImpl
import com.dalverex.dayworkapp.data.work_filter.FilterSettingRepositoryImpl
import com.dalverex.dayworkapp.domain.search_place.NameAndAddress
import com.dalverex.dayworkapp.domain.search_place.PlaceRepository
import com.dalverex.dayworkapp.domain.work.WorkMessages
import com.dalverex.dayworkapp.domain.work.WorkRepository
import com.dalverex.dayworkapp.presentation.home.workboard.WorkBoardViewModel
import com.dalverex.dayworkapp.presentation.premier_location_preferred.ContextNameAndAddress
import com.dalverex.dayworkapp.presentation.premier_location_preferred.PremierLocationViewModel
import com.dalverex.dayworkapp.presentation.search_job.SearchJobViewModel
import com.dalverex.dayworkapp.presentation.search_place.SearchPlaceViewModel
import com.dalverex.dayworkapp.presentation.work_detail.WorkDetailViewModel
import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkUnitsViewModel
import com.dalverex.dayworkapp.presentation.work_favorite.FavoriteWorkViewModel
import com.dalverex.dayworkapp.presentation.work_filter.JobFilterViewModel
import com.dalverex.dayworkapp.presentation.work_register_conclusion.WorkRegisterConclusionViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import com.dalverex.dayworkapp.presentation.work_detail.detail.WorkDetailViewModel as WorkDetailInfoViewModel

/**
 * Bindings of the part for finding jobs, work detail and registration: its repositories behind their interfaces and its view models.
 */
@Module
abstract class WorkModule {

    /**
     * Binding the same interface in two modules of one component fails at compile time as a
     * duplicate binding.
     */
    @Binds
    abstract fun bindWorkRepository(repository: WorkRepositoryImpl): WorkRepository

    @Binds
    abstract fun bindWorkMessages(messages: WorkMessageImpl): WorkMessages

    @Binds
    abstract fun bindFilterSettingRepository(repository: FilterSettingRepositoryImpl): FilterSettingRepository

    @Binds
    abstract fun bindFilterSettingMessages(messages: FilterSettingMessageImpl): FilterSettingMessages

    @Binds
    abstract fun bindRecentSearchRepository(repository: RecentSearchRepositoryImpl): RecentSearchRepository

    @Binds
    abstract fun bindPlaceRepository(repository: PlaceRepositoryImpl): PlaceRepository

    /**
     * A domain interface filled by a class from the presentation package: anything that injects
     * NameAndAddress receives a ContextNameAndAddress.
     */
    @Binds
    abstract fun bindNameAndAddress(nameAndAddress: ContextNameAndAddress): NameAndAddress

    /** The group sheet of the work-register screen; no given subcomponent injects it. */
    @ContributesAndroidInjector
    abstract fun contributeGroupDetailFragment(): GroupDetailFragment

    /**
     * Each key is the class given to ViewModelKey; two entries with the same key in one component
     * fail at compile time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WorkBoardViewModel::class)
    abstract fun bindWorkBoardViewModel(viewModel: WorkBoardViewModel): ViewModel

    /**
     * This is the WorkDetailViewModel of the work_detail package; the one in work_detail.detail is
     * bound next, under its import alias.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WorkDetailViewModel::class)
    abstract fun bindWorkDetailViewModel(viewModel: WorkDetailViewModel): ViewModel

    /**
     * The alias WorkDetailInfoViewModel keeps the two same-named classes apart in this file; the
     * map key is still the real class, so both entries coexist.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WorkDetailInfoViewModel::class)
    internal abstract fun bindWorkDetailInfoViewModel(viewModel: WorkDetailInfoViewModel): ViewModel

    /**
     * WorkUnitsViewModel from work_detail.factory and WorkUnitViewModel from app.groupdetail below
     * are separate classes and separate map keys, despite the near-identical names.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WorkUnitsViewModel::class)
    abstract fun bindWorkUnitsViewModel(viewModel: WorkUnitsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WorkUnitViewModel::class)
    abstract fun bindWorkUnitViewModel(viewModel: WorkUnitViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(JobFilterViewModel::class)
    abstract fun bindJobFilterViewModel(viewModel: JobFilterViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FavoriteWorkViewModel::class)
    abstract fun bindFavoriteWorkViewModel(viewModel: FavoriteWorkViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SearchJobViewModel::class)
    abstract fun bindSearchJobViewModel(viewModel: SearchJobViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SearchPlaceViewModel::class)
    abstract fun bindSearchPlaceViewModel(viewModel: SearchPlaceViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PremierLocationViewModel::class)
    abstract fun bindPremierLocationViewModel(viewModel: PremierLocationViewModel): ViewModel

    /**
     * Each view model needs one more method in this pattern; without it, a lookup of that class in
     * the map finds nothing.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WorkRegisterConclusionViewModel::class)
    abstract fun bindWorkRegisterConclusionViewModel(viewModel: WorkRegisterConclusionViewModel): ViewModel
}
