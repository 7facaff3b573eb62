/*
 * Ignores the fetched skills list and returns a completed Completable, ending that chain with
 * plain success.
 */
package com.dalverex.dayworkapp.data.resume

import resume.skills.SkillEntity
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

private object ResumeRepositoryImplFetchSkills4 : Function<List<SkillEntity>, CompletableSource> {
    override fun apply(it: List<SkillEntity>) = Completable.complete()
}
