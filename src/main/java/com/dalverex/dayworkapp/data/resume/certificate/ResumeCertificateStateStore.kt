package com.dalverex.dayworkapp.data.resume.certificate

import com.dalverex.dayworkapp.data.ReactiveStore

import app.resume.certificate.ResumeCertificateState

/**
 * Reactive holder for the current certificate screen state; adds nothing to ReactiveStore.
 */
class ResumeCertificateStateStore : ReactiveStore<ResumeCertificateState>()
