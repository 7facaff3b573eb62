package com.dalverex.dayworkapp.data.resume.conclusion

import com.dalverex.dayworkapp.data.ReactiveStore

import app.resume.education.factory.ResumeProgressEntity

/**
 * Reactive holder for the single mapped progress entity.
 */
class ResumeProgressStore : ReactiveStore<ResumeProgressEntity>()
