/*
 * Shows the resume's skills as list items and sends the user's selection back. On creation it
 * subscribes to the retrieve stream, maps each emitted list through the mapper into skills, then
 * starts a fetch whose outcome is only logged. All subscriptions go into the inherited
 * disposables. Each updateSkills call returns its own LiveData that gets one success or failure.
 */
package com.dalverex.dayworkapp.presentation.resume.skill

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import resume.skills.FetchSkillsUseCase
import resume.skills.RetrieveSkillsUseCase
import resume.skills.SkillEntity
import resume.skills.UpdateSkillsUseCase
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.presentation.resume.skills.item.SkillViewEntity
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber

class SkillViewModel @Inject constructor(
    retrieveSkillUseCase: RetrieveSkillsUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val fetchSkillUseCase: FetchSkillsUseCase,
    private val updateSkillUseCase: UpdateSkillsUseCase,
    private val entityToViewSkillMapper: SkillResumeMapper
) : BaseViewModel() {
    val skills = MutableLiveData<List<LayoutProvider>>()

    init {
        // The retrieve stream is moved to the main thread, where LiveData.setValue must run.
        disposables += retrieveSkillUseCase().map {
            // Each entity is mapped one to one, so an empty list sets skills to an empty list.
            it.map { entity -> entityToViewSkillMapper.apply(entity) }
        }.observeOn(schedulerProvider.main())
        .subscribe(
            {
                skills.value = it
            },
            {
                Timber.e("Failed on retrieving resume skills: $it")
            }
        )

        // Called after the retrieve subscription is set up. Its callbacks only log, and they run
        // without observeOn.
        fetchSkills()
    }

    private fun fetchSkills() {
        disposables += fetchSkillUseCase().subscribe(
            {
                Timber.d("Fetch skill completed!")
            },
            {
                Timber.e("Failed on fetching skills: ${it.message}")
            }
        )
    }

    fun updateSkills(list: List<LayoutProvider>?): LiveData<Result<Unit>> {
        val liveData = MutableLiveData<Result<Unit>>()
        // Only the selected skills are sent for update
        val skillEntities = list?.filterIsInstance<SkillViewEntity>()
            ?.filter { it.isSelected }
            ?.map { SkillEntity(it.skillName, it.skillId, it.isSelected) }
            ?: emptyList()

        disposables += buildLoadingStack(updateSkillUseCase(skillEntities))
            .observeOn(schedulerProvider.main())
            .doOnComplete { liveData.value = Result.success(Unit) }
            .doOnError { liveData.value = Result.failure(it) }
            .subscribe(
                {
                    Timber.d("Update skill completed!")
                },
                {
                    handleError(it)
                }
            )


        return liveData
    }
}
