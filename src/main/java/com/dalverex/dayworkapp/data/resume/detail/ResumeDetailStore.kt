/*
 * A @Singleton ReactiveStore that holds a list of ResumeDetailEntity values.
 */
package com.dalverex.dayworkapp.data.resume.detail

import javax.inject.Inject
import javax.inject.Singleton
import com.dalverex.dayworkapp.data.ReactiveStore

import app.resume.skill.factory.ResumeDetailEntity

@Singleton
class ResumeDetailStore @Inject constructor(): ReactiveStore<List<ResumeDetailEntity>>()
