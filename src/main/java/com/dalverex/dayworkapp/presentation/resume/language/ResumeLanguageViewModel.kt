/*
 * Holds a resume's languages for the language screen. It caches the entity list from the retrieve
 * stream, exposes mapped rows through languagesLiveData, and starts a fetch on creation. The
 * cached list feeds hasLanguageCount and buildSelectionItems, so both reflect the latest retrieve
 * emission. updateResumeLanguages turns edited rows back into entities, runs the update use case
 * and reports the outcome through a new LiveData on each call. Every subscription is added to
 * disposables.
 */
package com.dalverex.dayworkapp.presentation.resume.language

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import resume.language.FetchLanguagesUseCase
import resume.language.LanguageEntity
import resume.language.RetrieveLanguagesUseCase
import resume.language.UpdateLanguagesUseCase
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.presentation.resume.section.language.item.LanguageItemViewEntity
import com.dalverex.dayworkapp.presentation.resume.edit.language.selection.LanguageItemForSelectionViewEntity
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber

class ResumeLanguageViewModel @Inject constructor(
    retrieveResumeLanguageUseCase: RetrieveLanguagesUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val entityToViewResumeLanguageMapper: JobInterestEntityMapper,
    private val viewToEntityResumeLanguageMapper: ViewToEntityResumeLanguageMapper,
    private val fetchResumeLanguageUseCase: FetchLanguagesUseCase,
    private val updateResumeLanguageUseCase: UpdateLanguagesUseCase
) : BaseViewModel() {

    val languagesLiveData = MutableLiveData<List<LayoutProvider>>()

    /**
     * Empty until the retrieve stream first emits; only doOnNext in init replaces it.
     */
    private var languages = listOf<LanguageEntity>()

    init {
        // Caching happens in doOnNext before map, so the stored list holds entities rather than
        // view rows. postValue lets emissions arrive off the main thread.
        disposables += retrieveResumeLanguageUseCase()
            .doOnNext { languages = it }
            .map { list -> list.map { item -> entityToViewResumeLanguageMapper.apply(item) } }
            .subscribe({
                languagesLiveData.postValue(it)
            }, LanguagesLoadErrorLogger)

        // This subscription only logs completion or failure; rows reach languagesLiveData only
        // through the retrieve subscription above.
        fetchResumeLanguages()
    }

    fun hasLanguageCount(count: Int): Boolean {
        // Compares against the cached list, so before the first emission it is true only for a
        // count of zero.
        return languages.size == count
    }

    fun buildSelectionItems(currentShowingLanguageIds: List<Int>): List<LanguageItemForSelectionViewEntity> {
        // Drops languages whose id is already shown. For cached ids 1, 2 and 3 and shown ids [2],
        // rows for 1 and 3 are returned in cache order.
        return languages
            .filter { item ->
                currentShowingLanguageIds.contains(item.languageId).not()
            }
            .map { item -> LanguageItemForSelectionViewEntity(item.languageId, item.languageName) }
    }

    fun updateResumeLanguages(items: List<LayoutProvider>?): LiveData<Result<Unit>> {
        val liveData = MutableLiveData<Result<Unit>>()
        // Only languages with at least one selected skill are saved
        val entities = items?.filterIsInstance<LanguageItemViewEntity>()
            ?.filter { it.listening || it.speaking || it.reading || it.writing }
            ?.mapNotNull { item -> viewToEntityResumeLanguageMapper.apply(item) } ?: emptyList()

        // doOnComplete or doOnError posts the Result before the subscriber runs, so observers of
        // the returned LiveData receive either success or the failure throwable.
        disposables += buildLoadingStack(updateResumeLanguageUseCase(entities))
            .observeOn(schedulerProvider.main())
            .doOnComplete(LoadingCompleteAction(liveData))
            .doOnError(LoadingErrorAction(liveData))
            .subscribe({
                Timber.d("Update resume languages completed!")
            }, ::handleError)

        return liveData
    }

    private class LoadingCompleteAction(private val liveData: MutableLiveData<Result<Unit>>) :
        Action {
        override fun run() {
            liveData.postValue(Result.success(Unit))
        }
    }

    private class LoadingErrorAction(private val liveData: MutableLiveData<Result<Unit>>) :
        Consumer<Throwable> {
        override fun accept(t: Throwable) {
            liveData.postValue(Result.failure(t))
        }
    }

    private fun fetchResumeLanguages() {
        disposables += fetchResumeLanguageUseCase()
            .subscribe(FetchCompleteLogger, FetchErrorLogger)
    }

    private object LanguagesLoadErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e("Failed on retrieving resume languages: ${t.message}")
        }
    }

    private object FetchCompleteLogger : Action {
        override fun run() {
            Timber.d("Fetch resume languages complete!")
        }
    }

    private object FetchErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e("Failed on fetching resume languages: ${t.message}")
        }
    }

}
