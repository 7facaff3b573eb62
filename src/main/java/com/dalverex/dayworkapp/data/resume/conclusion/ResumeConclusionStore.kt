package com.dalverex.dayworkapp.data.resume.conclusion

import com.dalverex.dayworkapp.data.ReactiveStore

import app.resume.education.factory.ResumeConclusionEntity

/**
 * Reactive holder for the mapped list of conclusion entities.
 */
class ResumeConclusionStore : ReactiveStore<List<ResumeConclusionEntity>>()
