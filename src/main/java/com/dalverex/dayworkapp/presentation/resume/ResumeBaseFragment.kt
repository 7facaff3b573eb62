/*
 * An injectable view model that adds no members to BaseViewModel.
 */
package com.dalverex.dayworkapp.presentation.resume

import javax.inject.Inject
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel

class ResumeBaseFragment @Inject constructor() : BaseViewModel()
