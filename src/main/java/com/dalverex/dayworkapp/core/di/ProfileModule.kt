package com.dalverex.dayworkapp.core.di

import dagger.Module

/**
 * Bindings of part P7 (profile, ID card, bank account and coins): its repositories behind their interfaces and its view models.
 */
@Module
abstract class ProfileModule
