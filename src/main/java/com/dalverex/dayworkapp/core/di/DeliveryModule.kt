/*
 * Maps the courier and hospital delivery repositories to their implementations, and enters the
 * delivery screens' view models in the class-keyed ViewModel map, together with BarcodeDetector.
 */
package com.dalverex.dayworkapp.core.di

import androidx.lifecycle.ViewModel
import app.delivery.hospital.DeliveryHospitalRepository
import app.delivery.job.DeliveryRepository
import com.dalverex.dayworkapp.data.delivery.DeliveryRepositoryImpl
import com.dalverex.dayworkapp.data.delivery_hospital.DeliveryHospitalRepositoryImpl
import com.dalverex.dayworkapp.presentation.delivery.DeliveryViewModel
import com.dalverex.dayworkapp.presentation.delivery_hospital.DeliveryHospitalViewModel
import com.dalverex.dayworkapp.presentation.delivery_hospital.scanner.camera.BarcodeDetector
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Bindings of the part for courier and hospital delivery: its repositories behind their interfaces and its view models.
 */
@Module
abstract class DeliveryModule {

    /**
     * Only these two interfaces are answered here, and Dagger builds each Impl through its own
     * injection.
     */
    @Binds
    abstract fun bindDeliveryRepository(repository: DeliveryRepositoryImpl): DeliveryRepository

    @Binds
    abstract fun bindDeliveryHospitalRepository(repository: DeliveryHospitalRepositoryImpl): DeliveryHospitalRepository

    @Binds
    @IntoMap
    @ViewModelKey(DeliveryViewModel::class)
    abstract fun bindDeliveryViewModel(viewModel: DeliveryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DeliveryHospitalViewModel::class)
    abstract fun bindDeliveryHospitalViewModel(viewModel: DeliveryHospitalViewModel): ViewModel

    /**
     * BarcodeDetector is entered as a ViewModel, so it must extend ViewModel. It is created
     * through the same map-backed lookup as the screens' view models, with its own class as the
     * key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BarcodeDetector::class)
    abstract fun bindBarcodeDetector(viewModel: BarcodeDetector): ViewModel
}
