package app.parking.ui

import app.mapping.IntroData
import app.vehicle.delivery.DevicePlatform

/**
 * The device platforms that remote parking supports: the connected platforms (MBB, MBB ODP, WCAR),
 * the same list as the activation's supported platforms (SpinViewModel.supportedStatuses).
 */
object SupportedVehiclesUseCase {
    fun execute(input: Unit): List<DevicePlatform> = listOf(DevicePlatform.Mbb, DevicePlatform.MbbOdp, DevicePlatform.Wcar)
}

/** The use case the title job asks whether the car's platform supports remote parking. */
val RemoteParkingViewModel.supportedVehiclesUseCase: SupportedVehiclesUseCase get() = SupportedVehiclesUseCase

/** The platform of the car that the intro is for. */
val IntroData.platforms: DevicePlatform get() = devicePlatform
