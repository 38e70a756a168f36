package app.viewmodel6

import app.action3.ListenerInvoker
import app.flow15.SettingsSupplier
import app.genx.mapping.GetUnitPreference
import app.trip.stats.VehicleType
import strings.StringResource

/**
 * The vehicle type of the fuel statistics screen: the settings use case reads the type cached in
 * the charging session cache (ChargingSessionCache.range); no cached type reads as null.
 */
class VehicleTypeState(private val source: SettingsSupplier) {
    fun currentValue(): VehicleType? = source.invoke() as VehicleType?
}

/** Where the fuel-type options read the vehicle type (the settings use case, as the fuel-type use cases do). */
internal val ScreenViewModel.vehicleTypeState: VehicleTypeState get() = VehicleTypeState(loadUseCase)

/** Run when no fuel tab fits the vehicle: the close step (ListenerInvoker sends it), leaving the screen. */
internal val ScreenViewModel.startup: ListenerInvoker get() = dataSource

/** The strings that the tab labels and the title read. */
internal val ScreenViewModel.formatter: StringResource get() = stringResolver

/** The unit preference that the loaded state takes its units from. */
internal val ScreenViewModel.userEvents: GetUnitPreference get() = eventBus
