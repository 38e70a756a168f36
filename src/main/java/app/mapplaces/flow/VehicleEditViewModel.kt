package app.mapplaces.flow

import androidx.lifecycle.ViewModel
import app.account2.HolderReadAction
import app.account2.SessionLoadAction
import app.account2.UsernameValidator
import app.action3.ListenerInvoker
import app.demo.VehicleRefreshAction
import app.flow14.VehicleRequestHandler
import app.holder.SettingsContainer

/**
 * View model of the vehicle name editor, holding the seven dependencies that the app.di module
 * definition (variant 1) resolves for it, in that order. Internal because [VehicleRequestHandler]
 * is.
 */
internal class VehicleEditViewModel(
    val listenerInvoker: ListenerInvoker,
    val sessionLoadAction: SessionLoadAction,
    val usernameValidator: UsernameValidator,
    val vinReader: HolderReadAction,
    val vehicleRequestHandler: VehicleRequestHandler,
    val vehicleRefreshAction: VehicleRefreshAction,
    val settingsContainer: SettingsContainer,
) : ViewModel()
