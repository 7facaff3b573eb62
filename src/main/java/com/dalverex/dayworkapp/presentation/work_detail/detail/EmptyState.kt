/*
 * A DetailAction singleton that carries no data.
 */
package com.dalverex.dayworkapp.presentation.work_detail.detail

object EmptyState : DetailAction()
