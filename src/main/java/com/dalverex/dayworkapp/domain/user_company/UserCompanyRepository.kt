/*
 * Source of the user's companies, delivered once as a list or an error.
 */
package com.dalverex.dayworkapp.domain.user_company

import com.dalverex.dayworkapp.domain.work.CompanyEntity
import io.reactivex.Single

interface UserCompanyRepository {

    val userCompany: Single<List<CompanyEntity>>

}
