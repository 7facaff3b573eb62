/*
 * Scoped as a singleton, so every class that injects it shares one reactive store of the
 * ResumeConclusionEntity list.
 */
package com.dalverex.dayworkapp.data.resume.conclusion

import javax.inject.Inject
import javax.inject.Singleton
import com.dalverex.dayworkapp.data.ReactiveStore

import app.resume.education.factory.ResumeConclusionEntity

@Singleton
class ResumeConclusionStore @Inject constructor() : ReactiveStore<List<ResumeConclusionEntity>>()
