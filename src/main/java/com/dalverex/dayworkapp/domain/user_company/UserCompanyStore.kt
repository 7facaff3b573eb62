package com.dalverex.dayworkapp.domain.user_company

import com.dalverex.dayworkapp.data.ReactiveStore
import com.dalverex.dayworkapp.domain.work.CompanyEntity
import javax.inject.Inject

/**
 * Holds the latest company list shared by the fetch and cached use cases.
 */
class UserCompanyStore @Inject constructor() : ReactiveStore<List<CompanyEntity>>()
