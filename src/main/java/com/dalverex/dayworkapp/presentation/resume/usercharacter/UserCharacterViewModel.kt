/*
 * Holds the character list for the resume step and sends the user's selection back for saving.
 * Created with a subscription to the stored characters, mapped to view entities and posted to
 * LiveData on the main thread. It then starts a fetch whose result is only logged. Saving filters
 * the selected entries and reports the outcome through a LiveData made for that call.
 */
package com.dalverex.dayworkapp.presentation.resume.usercharacter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.resume.usecase.FetchUserCharactersUseCase
import app.resume.usecase.RetrieveUserCharactersUseCase
import app.resume.usecase.UpdateUserCharactersUseCase
import app.resume.usecase.UserCharacterEntity
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.usecase.invoke
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.presentation.resume.usercharacter2.UserCharacterViewEntity
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

class UserCharacterViewModel @Inject constructor(
  retrieveUserCharactersUseCase: RetrieveUserCharactersUseCase,
  entityToViewUserCharacterMapper: UserCharacterEntityMapper,
  private val schedulerProvider: SchedulerProvider,
  private val fetchUserCharacterUseCase: FetchUserCharactersUseCase,
  private val updateUserCharacterUseCase: UpdateUserCharactersUseCase
) : BaseViewModel() {

  /**
   * Posted only from the retrieve stream on the main thread; stays without a value if that stream
   * fails, since the error is only logged.
   */
  val userCharacters: MutableLiveData<List<LayoutProvider>> = MutableLiveData()

  init {
    disposables += retrieveUserCharactersUseCase
      .invoke()
      .map { entities: List<UserCharacterEntity> -> entities.map(entityToViewUserCharacterMapper::apply) }
      .observeOn(schedulerProvider.main())
      .subscribe(
        { userCharacters.value = it },
        { timber.log.Timber.e("Failed on retrieving resume user characters: $it") }
      )

    // Runs after the retrieve subscription is set up; its completion or error is only logged,
    // never posted to the view.
    fetchUserCharacter()
  }

  private fun fetchUserCharacter() {
    disposables += fetchUserCharacterUseCase.invoke()
      .subscribe(
        { timber.log.Timber.d("Fetch user characters completed!") },
        { timber.log.Timber.e("Failed on fetching user characters: ${it.message}") }
      )
  }

  /**
   * A null list sends an empty list. For example three entries with two selected send two
   * entities; unselected ones are left out.
   */
  fun saveUserCharacters(list: List<LayoutProvider>?): LiveData<Result<Unit>> = MutableLiveData<Result<Unit>>().apply {
    // Only the selected characters are sent for update
    val saveUserCharacters = list?.filterIsInstance<UserCharacterViewEntity>()
      ?.filter { entity -> entity.isSelected }
      ?.map { entity ->
        UserCharacterEntity(entity.id, entity.name, entity.isSelected)
      } ?: emptyList()

    // doOnComplete and doOnError set the result on the main thread before the subscriber runs, so
    // the caller sees failures as well as handleError.
    disposables += buildLoadingStack(updateUserCharacterUseCase.invoke(saveUserCharacters))
      .observeOn(schedulerProvider.main())
      .doOnComplete { value = Result.success(Unit) }
      .doOnError { value = Result.failure(it) }
      .subscribe(
        { timber.log.Timber.d("Update user characters completed!") },
        { handleError(it) }
      )
  }
}
