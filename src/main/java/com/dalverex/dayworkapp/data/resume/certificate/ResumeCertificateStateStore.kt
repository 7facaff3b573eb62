/*
 * Scoped as a singleton, so every class that injects it shares one reactive store of
 * ResumeCertificateState.
 */
package com.dalverex.dayworkapp.data.resume.certificate

import javax.inject.Inject
import javax.inject.Singleton
import com.dalverex.dayworkapp.data.ReactiveStore

import app.resume.certificate.ResumeCertificateState

@Singleton
class ResumeCertificateStateStore @Inject constructor() : ReactiveStore<ResumeCertificateState>()
