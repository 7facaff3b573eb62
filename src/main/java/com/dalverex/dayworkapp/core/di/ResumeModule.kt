package com.dalverex.dayworkapp.core.di

import dagger.Module

/**
 * Bindings of part P6 (the resume): its repositories behind their interfaces and its view models.
 */
@Module
abstract class ResumeModule
