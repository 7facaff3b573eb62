package com.dalverex.dayworkapp.data.resume.detail

import com.dalverex.dayworkapp.data.ReactiveStore

import app.resume.skill.factory.ResumeDetailEntity

/**
 * Reactive store holding the entity list, not the raw wire objects.
 */
class ResumeDetailStore: ReactiveStore<List<ResumeDetailEntity>>()
