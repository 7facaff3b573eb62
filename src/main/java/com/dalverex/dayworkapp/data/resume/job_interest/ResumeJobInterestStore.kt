/*
 * Singleton, injectable ReactiveStore of JobInterestEntity lists; all of its behaviour is
 * inherited from ReactiveStore.
 */
package com.dalverex.dayworkapp.data.resume.job_interest

import javax.inject.Inject
import javax.inject.Singleton
import com.dalverex.dayworkapp.data.ReactiveStore

import resume.jobinterest.JobInterestEntity

@Singleton
class ResumeJobInterestStore @Inject constructor(): ReactiveStore<List<JobInterestEntity>>()
