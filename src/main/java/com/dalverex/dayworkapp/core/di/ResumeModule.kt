/*
 * Wires the resume editor: one repository binding, plus a class-keyed ViewModel map entry for each
 * resume section and for the resume preview. All methods are abstract @Binds, so Dagger builds
 * each class itself and only records which key or interface that class answers. The keys come from
 * classes spread over many packages, among them a di.factory package and the viewer package, and
 * every key must stay unique across all modules that feed the map.
 */
package com.dalverex.dayworkapp.core.di

import androidx.lifecycle.ViewModel
import app.resume.ResumeRepository
import com.dalverex.dayworkapp.data.resume.ResumeRepositoryImpl
import com.dalverex.dayworkapp.presentation.resume.ResumeBaseFragment
import com.dalverex.dayworkapp.presentation.resume.certificate.ResumeCertificateViewModel
import com.dalverex.dayworkapp.presentation.resume.conclusion.ResumeConclusionViewModel
import com.dalverex.dayworkapp.presentation.resume.converter.ResumeDetailViewModel
import com.dalverex.dayworkapp.presentation.resume.di.factory.WorkExpViewModel
import com.dalverex.dayworkapp.presentation.resume.district.ResumeProvinceViewModel
import com.dalverex.dayworkapp.presentation.resume.education.EducationViewModel
import com.dalverex.dayworkapp.presentation.resume.jobinterest.JobInterestViewModel
import com.dalverex.dayworkapp.presentation.resume.language.ResumeLanguageViewModel
import com.dalverex.dayworkapp.presentation.resume.media.ResumeMediaViewModel
import com.dalverex.dayworkapp.presentation.resume.province.select.SelectProvinceViewModel
import com.dalverex.dayworkapp.presentation.resume.selectdistrict.SelectDistrictViewModel
import com.dalverex.dayworkapp.presentation.resume.skill.SkillViewModel
import com.dalverex.dayworkapp.presentation.resume.usercharacter.UserCharacterViewModel
import com.dalverex.dayworkapp.presentation.viewer.resume.ResumePreviewViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Bindings of the resume part: its repositories behind their interfaces and its view models.
 */
@Module
abstract class ResumeModule {

    /**
     * ResumeRepositoryImpl is the only implementation behind ResumeRepository, so every resume
     * section that asks for the interface receives it.
     */
    @Binds
    abstract fun bindResumeRepository(repository: ResumeRepositoryImpl): ResumeRepository

    /**
     * ResumeBaseFragment is entered as a ViewModel under its own class, so it must extend
     * ViewModel and Dagger must be able to build exactly that class; a subclass is not found under
     * this key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ResumeBaseFragment::class)
    abstract fun bindResumeBaseFragment(viewModel: ResumeBaseFragment): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ResumeCertificateViewModel::class)
    abstract fun bindResumeCertificateViewModel(viewModel: ResumeCertificateViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ResumeConclusionViewModel::class)
    abstract fun bindResumeConclusionViewModel(viewModel: ResumeConclusionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ResumeDetailViewModel::class)
    abstract fun bindResumeDetailViewModel(viewModel: ResumeDetailViewModel): ViewModel

    /**
     * WorkExpViewModel comes from the resume di.factory package, and the key is that exact class,
     * so a screen must ask for this type.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WorkExpViewModel::class)
    abstract fun bindWorkExpViewModel(viewModel: WorkExpViewModel): ViewModel

    /**
     * Two entries in this module are internal; that limits the Kotlin visibility of the binding
     * method, not the map entry it adds.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ResumeProvinceViewModel::class)
    internal abstract fun bindResumeProvinceViewModel(viewModel: ResumeProvinceViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EducationViewModel::class)
    abstract fun bindEducationViewModel(viewModel: EducationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(JobInterestViewModel::class)
    abstract fun bindJobInterestViewModel(viewModel: JobInterestViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ResumeLanguageViewModel::class)
    abstract fun bindResumeLanguageViewModel(viewModel: ResumeLanguageViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ResumeMediaViewModel::class)
    abstract fun bindResumeMediaViewModel(viewModel: ResumeMediaViewModel): ViewModel

    /**
     * SelectProvinceViewModel and ResumeProvinceViewModel are different classes and therefore
     * different keys, so each province or district screen gets only the provider for the class it
     * names.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SelectProvinceViewModel::class)
    abstract fun bindSelectProvinceViewModel(viewModel: SelectProvinceViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SelectDistrictViewModel::class)
    internal abstract fun bindSelectDistrictViewModel(viewModel: SelectDistrictViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SkillViewModel::class)
    abstract fun bindSkillViewModel(viewModel: SkillViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UserCharacterViewModel::class)
    abstract fun bindUserCharacterViewModel(viewModel: UserCharacterViewModel): ViewModel

    /**
     * ResumePreviewViewModel comes from the viewer package but is entered here alongside the
     * resume section models.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ResumePreviewViewModel::class)
    abstract fun bindResumePreviewViewModel(viewModel: ResumePreviewViewModel): ViewModel
}
