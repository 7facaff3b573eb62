/*
 * Drops the fetched province list, imported under the alias ProvinceEntity, and signals completion
 * with an already-completed Completable.
 */
package com.dalverex.dayworkapp.data.resume

import resume.province.ProvinceResumeEntity as ProvinceEntity
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

private object ResumeRepositoryImplFetchResumeProvince4 : Function<List<ProvinceEntity>, CompletableSource> {
    override fun apply(it: List<ProvinceEntity>) = Completable.complete()
}
