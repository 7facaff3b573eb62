package com.dalverex.dayworkapp.data.resume.language

import com.dalverex.dayworkapp.data.ReactiveStore

import resume.language.LanguageEntity

/**
 * Reactive store holding the current list of resume language entities.
 */
class ResumeLanguageStore : ReactiveStore<List<LanguageEntity>>()
