/*
 * Scoped as a singleton, so every injector shares one reactive store of the ResumeProgressEntity
 * type that RawToEntityProgressMapper produces.
 */
package com.dalverex.dayworkapp.data.resume.conclusion

import javax.inject.Inject
import javax.inject.Singleton
import com.dalverex.dayworkapp.data.ReactiveStore

import app.resume.education.factory.ResumeProgressEntity

@Singleton
class ResumeProgressStore @Inject constructor() : ReactiveStore<ResumeProgressEntity>()
