package com.dalverex.dayworkapp.data.resume.photo

import com.dalverex.dayworkapp.data.ReactiveStore

import resume.photo.PhotoEntity

/**
 * Reactive store holding the current list of resume photo entities.
 */
class ResumePhotoStore: ReactiveStore<List<PhotoEntity>>()
