package com.dalverex.dayworkapp.core.di

import dagger.Module

/**
 * Bindings of part P9 (push, notifications and result screens, and the shared screens): its repositories behind their interfaces and its view models.
 */
@Module
abstract class NotificationModule
