package com.dalverex.dayworkapp.core.di

import dagger.Module

/**
 * Bindings of part P3 (finding jobs, work detail and registration): its repositories behind their interfaces and its view models.
 */
@Module
abstract class WorkModule
