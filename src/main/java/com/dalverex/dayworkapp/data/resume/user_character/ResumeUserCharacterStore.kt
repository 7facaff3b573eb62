package com.dalverex.dayworkapp.data.resume.user_character

import com.dalverex.dayworkapp.data.ReactiveStore

import app.resume.usecase.UserCharacterEntity

/**
 * Reactive store typed to the full list of user character entities.
 */
class ResumeUserCharacterStore : ReactiveStore<List<UserCharacterEntity>>()
