package com.dalverex.dayworkapp.core.di

import dagger.Module

/**
 * Bindings of part P8 (courier and hospital delivery): its repositories behind their interfaces and its view models.
 */
@Module
abstract class DeliveryModule
