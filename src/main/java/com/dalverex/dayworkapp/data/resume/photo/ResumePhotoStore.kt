/*
 * Dagger singleton that holds a list of PhotoEntity values through the generic ReactiveStore base
 * class.
 */
package com.dalverex.dayworkapp.data.resume.photo

import javax.inject.Inject
import javax.inject.Singleton
import com.dalverex.dayworkapp.data.ReactiveStore

import resume.photo.PhotoEntity

@Singleton
class ResumePhotoStore @Inject constructor(): ReactiveStore<List<PhotoEntity>>()
