/*
 * Provides an injectable view model with no members beyond its base class.
 */
package com.dalverex.dayworkapp.presentation.home.attendance

import javax.inject.Inject
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel

class OvertimeDetailBase @Inject constructor() : BaseViewModel()
