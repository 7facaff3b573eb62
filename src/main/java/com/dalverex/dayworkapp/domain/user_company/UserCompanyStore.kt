/*
 * One shared holder of the company list, read and written by both fetch use cases.
 */
package com.dalverex.dayworkapp.domain.user_company

import com.dalverex.dayworkapp.data.ReactiveStore
import com.dalverex.dayworkapp.domain.work.CompanyEntity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserCompanyStore @Inject constructor() : ReactiveStore<List<CompanyEntity>>()
