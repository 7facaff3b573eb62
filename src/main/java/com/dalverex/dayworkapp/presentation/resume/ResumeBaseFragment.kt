package com.dalverex.dayworkapp.presentation.resume

import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel

/**
 * Despite the name, this is a view model, not a fragment.
 */
class ResumeBaseFragment : BaseViewModel()
