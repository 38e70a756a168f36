/*
 * Creates view models from a ViewModelStoreOwner and maps a charging station into detail-screen
 * state. createViewModel picks a factory and extras (the caller's factory first, then the owner's
 * default factory, then NewInstanceFactory) and asks a ViewModelProvider on the owner's store for
 * the instance. rememberViewModel is a composable entry point that forwards to it.
 * mapStationToState is independent of the view model code and turns ChargingStation fields into
 * PrivoRioDetailState, with action, flags and image requests.
 */
package app.ui10

import app.charging9.ChargingStatus
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.charging7.PrivoRioDetailState
import app.charging7.ChargingAction
import app.image.NetworkImageRequest
import kotlin.reflect.KClass

internal fun <VM : ViewModel> ViewModelStoreOwner.createViewModel(
    modelClass: KClass<VM>,
    key: String?,
    factory: Factory?,
    extras: CreationExtras,
): VM {
    val provider =
        if (factory != null) {
            // A factory the caller supplies always wins and is used with the caller's extras.
            ViewModelProvider(viewModelStore, factory, extras)
        } else {
            val isDefaultOwner = this is HasDefaultViewModelProviderFactory
            if (isDefaultOwner) {
                // The owner's default factory is paired with the caller's extras, not with the
                // owner's default extras.
                val defaultFactory = (this as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
                ViewModelProvider(viewModelStore, defaultFactory, extras)
            } else {
                // In this branch isDefaultOwner is false, so NewInstanceFactory and
                // CreationExtras.Empty are chosen and the passed extras are not used.
                val provider =
                    if (isDefaultOwner) {
                        (this as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
                    } else {
                        ViewModelProvider.NewInstanceFactory()
                    }
                val extras =
                    if (isDefaultOwner) {
                        (this as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
                    } else {
                        CreationExtras.Empty
                    }
                ViewModelProvider(viewModelStore, provider, extras)
            }
        }

    // A key lets one store hold several instances of the same class, and the same key returns the
    // stored instance.
    return if (key != null) {
        provider.get(key, modelClass)
    } else {
        provider.get(modelClass)
    }
}

// Helper function to map ChargingStation properties
fun mapStationToState(
    station: ChargingStation,
    downloadChargingStationImageUseCase: (resourceId: String) -> NetworkImageRequest,
): PrivoRioDetailState {
    val hasTime = !station.startDateTime.isNullOrEmpty()
    val hasSession = !station.sessionId.isNullOrEmpty()
    val hasAuth = !station.authentication.isNullOrEmpty()
    val hasObstacle = station.obstacleArea != null
    // Comparing with true treats any value other than true as false.
    val canStart = station.isAuthorizeVisible == true

    // Determine primary action based on ChargingStatus
    val chargingAction =
        when (station.status) {
            // The when has no else, so every status must map to an action; OFFLINE is given the
            // same authorize action as AVAILABLE.
            ChargingStatus.AVAILABLE -> ChargingAction.AUTHORIZE_CHARGING
            ChargingStatus.AUTHORIZED, ChargingStatus.CHARGING_IN_PROGRESS,
            ChargingStatus.PAUSE,
            -> ChargingAction.STOP_CHARGING

            ChargingStatus.CHARGING_NOT_POSSIBLE, ChargingStatus.FINISHED_ERROR,
            -> ChargingAction.CHARGING_NOT_POSSIBLE
            ChargingStatus.READY_TO_START -> ChargingAction.READY_TO_START
            ChargingStatus.UNKNOWN_STATE -> ChargingAction.UNKNOWN
            ChargingStatus.OFFLINE -> ChargingAction.AUTHORIZE_CHARGING
        }

    // Null text fields become "". The has flags differ: amountCharged "" gives hasChargedInfo
    // true, but startDateTime "" gives hasSessionInfo false, because that flag uses isNullOrEmpty.
    // Images become one request per URL, in order.
    return PrivoRioDetailState(
        stationId = station.privoRioId,
        status = station.statusText,
        name = station.name,
        canStartCharging = canStart,
        chargingAction = chargingAction,
        sessionId = station.sessionId ?: "",
        chargedAmount = station.amountCharged ?: "",
        startedAt = station.startDateTime ?: "",
        duration = station.chargingTime ?: "",
        authenticationMethod = station.authentication ?: "",
        isCharging = station.status == ChargingStatus.CHARGING_IN_PROGRESS,
        isPaused = station.status == ChargingStatus.PAUSE,
        hasChargingError = station.status == ChargingStatus.CHARGING_NOT_POSSIBLE,
        obstacleTitle = station.obstacleArea?.title ?: "",
        obstacleDescription = station.obstacleArea?.description ?: "",
        hasSessionInfo = hasTime,
        hasSessionDetails = hasSession,
        hasChargedInfo = station.amountCharged != null,
        hasTimeInfo = station.chargingTime != null,
        hasAuthInfo = hasAuth,
        hasAuthDetails = hasTime || hasSession || hasAuth,
        hasObstacleInfo = hasObstacle,
        isDurationAvailable = station.isDurationAvailable,
        images =
            station.images.map { imageUrl ->
                downloadChargingStationImageUseCase(imageUrl)
            },
    )
}
/**
 * Forwards every argument unchanged to createViewModel on the given owner.
 */
@Composable
internal fun <VM : ViewModel> rememberViewModel(
    modelClass: KClass<VM>,
    owner: ViewModelStoreOwner,
    key: String?,
    factory: Factory?,
    extras: CreationExtras,
): VM = owner.createViewModel(modelClass, key, factory, extras)
