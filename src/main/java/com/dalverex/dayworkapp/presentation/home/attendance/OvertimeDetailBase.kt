package com.dalverex.dayworkapp.presentation.home.attendance

import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel

/**
 * Empty subclass that only supplies a concrete BaseViewModel.
 */
class OvertimeDetailBase : BaseViewModel()
