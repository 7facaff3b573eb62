package com.dalverex.dayworkapp.core.di

import dagger.Module

/**
 * Bindings of part P5 (chat): its repositories behind their interfaces and its view models.
 */
@Module
abstract class ChatModule
