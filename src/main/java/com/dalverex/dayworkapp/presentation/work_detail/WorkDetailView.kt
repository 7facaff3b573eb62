/*
 * Lets a screen be asked to load its data again.
 */
package com.dalverex.dayworkapp.presentation.work_detail

interface WorkDetailView {

    fun reload()
}
