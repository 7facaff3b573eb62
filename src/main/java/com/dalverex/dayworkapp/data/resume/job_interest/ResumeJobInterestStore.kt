package com.dalverex.dayworkapp.data.resume.job_interest

import com.dalverex.dayworkapp.data.ReactiveStore

import resume.jobinterest.JobInterestEntity

/**
 * Reactive store holding the job-interest list; both list and elements may be null.
 */
class ResumeJobInterestStore: ReactiveStore<List<JobInterestEntity>>()
