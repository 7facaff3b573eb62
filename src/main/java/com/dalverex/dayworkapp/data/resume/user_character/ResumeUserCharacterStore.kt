/*
 * Dagger-injected singleton ReactiveStore holding a list of UserCharacterEntity, so every consumer
 * in the same component shares one instance.
 */
package com.dalverex.dayworkapp.data.resume.user_character

import javax.inject.Inject
import javax.inject.Singleton
import com.dalverex.dayworkapp.data.ReactiveStore

import app.resume.usecase.UserCharacterEntity

@Singleton
class ResumeUserCharacterStore @Inject constructor() : ReactiveStore<List<UserCharacterEntity>>()
