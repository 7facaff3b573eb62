/*
 * Starts watching the user's satisfied state and forwards each update through postEvent and each
 * failure through handleError, keeping the subscription in the base class's disposables.
 */
package com.dalverex.dayworkapp.presentation.splash_screen

import javax.inject.Inject
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.dalverex.dayworkapp.domain.user.UserSatisfiedStateWatcher

class SplashViewModel @Inject constructor(userBasicDataChecker: UserSatisfiedStateWatcher) : BaseViewModel() {

  private val userChecker = userBasicDataChecker


  fun checkUserData() {
    userChecker.observeUserSatisfiedState(
      disposables,
      ::postEvent,
      ::handleError
    )
  }

}
