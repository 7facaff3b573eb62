/*
 * Stateless singleton DetailAction that WorkDetailViewModel picks for works that are not
 * registrable.
 */
package com.dalverex.dayworkapp.presentation.work_detail.detail

object EmptyDetailState : DetailAction()
