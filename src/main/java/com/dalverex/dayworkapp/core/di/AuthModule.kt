package com.dalverex.dayworkapp.core.di

import dagger.Module

/**
 * Bindings of part P2 (sign-up, sign-in and onboarding): its repositories behind their interfaces and its view models.
 */
@Module
abstract class AuthModule
