package com.dalverex.dayworkapp.core.di

import dagger.Module

/**
 * Bindings of part P4 (the Home shell, My work, attendance, OT, leave and history): its repositories behind their interfaces and its view models.
 */
@Module
abstract class HomeModule
