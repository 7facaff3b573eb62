/*
 * Pairs the string from the incoming ResultWrapper's requireData with a job interest update
 * request built from the jobInterestId of each captured entity, in list order; an empty list gives
 * a request with no ids.
 */
package com.dalverex.dayworkapp.data.resume

import com.dalverex.dayworkapp.core.model.ResultWrapper
import resume.jobinterest.JobInterestEntity
import io.reactivex.functions.Function

private class ResumeRepositoryImplUpdateJobInterest1(private val jobsInterest: List<JobInterestEntity>) :
    Function<ResultWrapper, Pair<String, RequestUpdateJobInterest>> {
    override fun apply(it: ResultWrapper): Pair<String, RequestUpdateJobInterest> {
        val requestJobInterest = jobsInterest.map { it.jobInterestId }
        return Pair(it.requireData(), RequestUpdateJobInterest(requestJobInterest))
    }
}
