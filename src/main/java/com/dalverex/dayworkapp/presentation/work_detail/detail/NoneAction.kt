/*
 * Detail action singleton meaning there is nothing to do.
 */
package com.dalverex.dayworkapp.presentation.work_detail.detail

object NoneAction : DetailAction()
