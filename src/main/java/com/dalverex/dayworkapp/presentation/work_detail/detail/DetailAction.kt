/*
 * Sealed root for detail actions; subclasses such as NoneAction list each case.
 */
package com.dalverex.dayworkapp.presentation.work_detail.detail

sealed class DetailAction
