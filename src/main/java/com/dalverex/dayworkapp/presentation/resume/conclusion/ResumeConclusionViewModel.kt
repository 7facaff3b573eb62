/*
 * Builds the rows for the resume conclusion screen from three streams: resume progress, the
 * conclusion entries and the mode set by the fragment. Once all three have a value, every new
 * emission from any of them rebuilds the list on the compute scheduler and posts it to
 * conclusionItems. Construction also starts a one-off fetch of conclusions and progress. Its
 * loading state and errors go through the base class.
 */
package com.dalverex.dayworkapp.presentation.resume.conclusion

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import app.resume.education.factory.ConclusionAndProgressUseCase
import app.resume.education.factory.ResumeConclusionEntity
import app.resume.education.factory.ResumeConclusionListUseCase
import app.resume.education.factory.ResumeProgressUseCase
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.presentation.resume.ResumeActivity.Companion.Mode
import com.dalverex.dayworkapp.presentation.resume.conclusion.edit.CHeaderEditViewEntity as HeaderEditEntity
import com.dalverex.dayworkapp.presentation.resume.conclusion.register.CChildRegisterViewEntity as ConclusionChildRegisterEntity
import com.dalverex.dayworkapp.presentation.resume.conclusion.register.CHeaderRegisterViewEntity as HeaderRegisterEntity
import io.reactivex.BackpressureStrategy
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Flowables
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class ResumeConclusionViewModel @Inject constructor(
    retrieveConclusionUseCase: ResumeConclusionListUseCase,
    retrieveProgressUseCase: ResumeProgressUseCase,
    schedulerProvider: SchedulerProvider,
    private val entityToViewConclusionEditMapper: EntityToViewConclusionEditMapper,
    private val fetchResumeConclusionAndProgressUseCase: ConclusionAndProgressUseCase,
) : BaseViewModel() {

  /**
   * Filled with postValue from a background thread, so observers may see only the latest of
   * several quick lists.
   */
  val conclusionItems = MutableLiveData<List<LayoutProvider>>()

  /**
   * Keeps the last mode. LATEST backpressure means only the newest mode is passed on if the
   * downstream falls behind.
   */
  private val modeSubject: BehaviorSubject<Mode> = BehaviorSubject.create()

  init {
    disposables.add(
        Flowables.combineLatest(
                retrieveProgressUseCase(),
                retrieveConclusionUseCase(),
                modeSubject.toFlowable(BackpressureStrategy.LATEST),
            )
            .map { (progress, conclusions, mode) ->
              val items = mutableListOf<LayoutProvider>()
              // Edit mode keeps the entries in the order the use case delivers them and maps each
              // one to a tappable row.
              if (mode == Mode.Edit) {
                items.add(
                    HeaderEditEntity(
                        percentage = progress.percentage,
                        description = progress.description,
                    ),
                )
                // The mapper throws for an order outside 1 to 10. That error ends the combined
                // stream at ErrorLogger, so no further lists are posted.
                items +=
                    conclusions.map { conclusion -> entityToViewConclusionEditMapper.apply(conclusion) }.toList()
              } else {
                items.add(
                    HeaderRegisterEntity(
                        percentage = progress.percentage,
                        description = progress.description,
                    ),
                )
                // Register mode first sorts the entries by ascending order and then picks a tail
                // for each by its sorted index.
                items +=
                    conclusions.sortedWith(ConclusionComparator()).mapIndexed {
                        index: Int,
                        conclusion: ResumeConclusionEntity ->
                      val tailMode =
                          when {
                            // For example, with ten entries ordered 1 to 10: index 0 (order 1)
                            // gets BottomTail, indices 1 to 7 get FullTail, and indices 8 and 9
                            // get TopTail. The order check runs first, so order 1 wins at any
                            // index.
                            conclusion.order == 1 -> ConclusionChildRegisterEntity.TailMode.BottomTail
                            index < 8 -> ConclusionChildRegisterEntity.TailMode.FullTail
                            else -> ConclusionChildRegisterEntity.TailMode.TopTail
                          }
                      ConclusionChildRegisterEntity(
                          resumePageName = conclusion.resumeName,
                          tailMode = tailMode,
                          isCompleted = conclusion.isCompleted,
                      )
                    }
              }
              items
            }
            .subscribeOn(schedulerProvider.compute())
            .subscribe({ conclusionItems.postValue(it) }, ErrorLogger))
    // Started after the combined subscription exists, which therefore already listens while the
    // fetch runs.
    loadConclusionAndProgress()
  }

  /**
   * Every call, even with the same mode, makes the combined stream rebuild and post the list
   * again.
   */
  fun setMode(mode: Mode) {
    modeSubject.onNext(mode)
  }

  /**
   * buildLoadingStack from the base class wraps the fetch. Completion is only logged, and failures
   * go to handleError.
   */
  private fun loadConclusionAndProgress() {
    disposables.add(
        buildLoadingStack(fetchResumeConclusionAndProgressUseCase())
            .subscribe(CompletionLogger, { handleError(it) }))
  }

  /**
   * sortedWith is stable, so entries with equal order keep the order they arrived in.
   */
  private class ConclusionComparator : Comparator<ResumeConclusionEntity> {
    override fun compare(p0: ResumeConclusionEntity, p1: ResumeConclusionEntity): Int {
      return compareValues(p0.order, p1.order)
    }
  }

  private object CompletionLogger : Action {
    override fun run() {
      Timber.d("Fetch resume conclusion and progress complete!")
    }
  }

  /**
   * Only the message is logged, and the combined stream has already ended when this runs.
   */
  private object ErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
      Timber.e("Failed on retrieving conclusions: ${t.message}")
    }
  }
}
