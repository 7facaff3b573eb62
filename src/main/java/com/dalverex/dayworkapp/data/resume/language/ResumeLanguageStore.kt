/*
 * Dagger singleton that holds a list of LanguageEntity values through the generic ReactiveStore
 * base class.
 */
package com.dalverex.dayworkapp.data.resume.language

import javax.inject.Inject
import javax.inject.Singleton
import com.dalverex.dayworkapp.data.ReactiveStore

import resume.language.LanguageEntity

@Singleton
class ResumeLanguageStore @Inject constructor() : ReactiveStore<List<LanguageEntity>>()
