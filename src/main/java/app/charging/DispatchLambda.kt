package app.charging

import androidx.collection.f_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.emptyPreferences
import app.actions.UserAction
import app.actionscreens.ActionScreen
import app.auth.AuthTokens
import app.auth.TokenIssuer
import app.cache.DiskCache
import app.common.logError
import app.common.logException
import app.common.logInfo
import app.common.logWarning
import app.common.toChargingStation
import app.common.toCoordinates
import app.common.toFuelStation
import app.common.toParkingPlace
import app.common.toPlaceAddress
import app.booking.model.labelRes
import app.common.toUserAction
import app.composables.DetailsEntry
import app.composables.DetailsTitle
import app.composables.HeaderSection
import app.connecting.ConnectingStep
import app.connection.ConnectionStatus
import app.connection.ConnectionUpdate
import app.controllers.MapController
import app.details.DetailsState
import app.driving.DrivingStep
import app.errors.NotFoundException
import app.events.MapEvent
import app.features.ConnectingFeature
import app.features.DrivingFeature
import app.features.FeatureUpdate
import app.features.PairingFeature
import app.features.UnavailableFeature
import app.features.UnsupportedFeature
import app.filters.FilterSelectionListener
import app.flow.ActionDispatcher
import app.flowinput.CloseScreen
import app.flowinput.ConnectionInput
import app.flowinput.FeatureInput
import app.flowinput.FlowInput
import app.flowinput.UserActionInput
import app.flowsteps.FailureStep
import app.flowsteps.FinishStep
import app.flowsteps.ScreenFlow
import app.geo.Coordinates
import app.booking.model.BookingExtra
import app.layers.LayerSelectionListener
import app.logging.Logger
import app.logtags.ActionLog
import app.markers.MarkerNode
import app.parking.ActionFactory
import app.network.HttpError
import app.notification3.MarketingNotificationPreference
import app.booking2.BookingSummaryViewModel
import app.options.OptionsViewModel
import app.pairing.PairingStep
import app.parking.data.SessionEntry
import app.parking.session.SessionTime
import app.parking.session.SessionViewModel
import app.parkstate.ParkState
import app.places2.Hotel
import app.places.Place
import app.places2.PlaceCategory
import app.places.PlaceDetail
import app.places2.Restaurant
import app.places2.ServicePartner
import app.plans.PlanNotFound
import app.push.NotificationController
import app.push.TokenListener
import app.polling.AndroidResources
import app.results.Failure
import app.scene.SceneScope
import app.screenflow.ScreenController
import app.screens.HeaderState
import app.selection.SelectableItem
import app.selection.Selected
import app.selection.SelectionState
import app.session.NoFailure
import app.statusevents.StatusChange
import app.tree.NodeDecoder
import app.tree.TreeNode
import app.treeconfig.DecoderConfig
import app.util.SceneEnvironment
import app.util.formatHoursMinutes
import app.util.toTravelInfo
import app.vehicle.VehicleConnection
import app.vehicle.VehicleParking
import app.widgets.WidgetHolder
import com.google.android.filament.Engine
import com.google.android.filament.Skybox
import com.google.android.gms.internal.measurement.J0_2
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.registration.RegistrationManager
import com.salesforce.marketingcloud.sfmcsdk.InitializationStatus
import cz.prinenix.api.bff.v1.AuthenticationDto
import cz.prinenix.api.bff.v1.PlaceDto
import cz.prinenix.api.bff_maps.v3.NearbyPlacesResponseDto
import java.io.IOException
import kotlinx.coroutines.flow.update
import kotlinx.datetime.Instant
import kotlinx.datetime.toLocalDateTime

/**
 * Function object whose behaviour is selected by [caseIndex]; [captured] holds the value
 * the selected branch closes over.
 */
class DispatchLambda(
    @JvmField val captured: Any?,
    @JvmField val caseIndex: Int,
) : Function1<Any?, Any?> {

    /**
     * Ignores environment and stores engine as the captured value with case 27, so invoke runs the
     * SceneScope branch.
     */
    constructor(environment: SceneEnvironment, engine: Engine) : this(engine, 27)

    /**
     * Dispatches on caseIndex; every branch casts value and captured to the types it expects, so a
     * mismatched pairing fails with ClassCastException at the first cast.
     */
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                value as Throwable?
                val message = MessageLambda(0)
                val controller = captured as SettingsViewModel
                logError(controller, message)
                // The session is released only after the error has been logged, so the log entry
                // is written before teardown.
                controller.preferences.invoke()
                Unit
            }

            1 -> {
                J0_2.w(value)
                (captured as WidgetHolder).delegate
                // This branch always throws NullPointerException after reading the delegate, so
                // callers never get a return value from case 1.
                throw NullPointerException()
            }

            2 -> {
                val selection = value as f_2
                (captured as FilterSelectionListener).onSelectionChanged(selection)
                Unit
            }

            3 -> {
                val response = value as NearbyPlacesResponseDto
                val places = ArrayList<Place>()
                for (dto in response.nearbyPlaces) {
                    // The category is read from captured on every iteration; with an empty
                    // nearbyPlaces list the result is an empty list and no cast of captured
                    // happens.
                    val category = captured as PlaceCategory
                    // Places that fail to map are skipped.
                    val place: Place? = runCatching {
                        // Ordinals 1 and 2 share the fuel-station mapping and 3 and 4 share the
                        // parking mapping; an ordinal above 7 throws inside runCatching, so the
                        // place is dropped rather than failing the whole list.
                        when (category.ordinal) {
                            0 -> dto.toChargingStation()
                            1, 2 -> dto.toFuelStation()
                            3, 4 -> dto.toParkingPlace()
                            5 -> Restaurant(
                                dto.id,
                                dto.name,
                                dto.address?.toPlaceAddress(),
                                dto.address?.formattedAddress ?: "",
                                dto.location.toCoordinates(),
                                emptyList(),
                                null,
                                dto.openNow,
                                null,
                                null,
                                null,
                                null,
                                null,
                            )
                            6 -> ServicePartner(
                                dto.id,
                                dto.name,
                                dto.address?.toPlaceAddress(),
                                dto.address?.formattedAddress ?: "",
                                dto.location.toCoordinates(),
                                emptyList(),
                                null,
                                null,
                            )
                            7 -> Hotel(
                                dto.id,
                                dto.name,
                                dto.address?.toPlaceAddress(),
                                dto.address?.formattedAddress ?: "",
                                dto.location.toCoordinates(),
                                emptyList(),
                                null,
                                dto.openNow,
                                null,
                                null,
                                null,
                                null,
                                false,
                            )
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }.getOrNull()
                    // Null places come from failed mappings, so the returned list can be shorter
                    // than nearbyPlaces while keeping the response order.
                    if (place != null) {
                        places.add(place)
                    }
                }
                places
            }

            4 -> {
                val place = value as PlaceDto
                // Travel info is optional; a place without travelData yields a PlaceDetail with
                // null travel data.
                val travelData = place.travelData?.toTravelInfo()
                // The formatted address fills both the name and address slots, and the position
                // comes from captured rather than from the DTO.
                PlaceDetail(
                    place.id,
                    place.formattedAddress,
                    null,
                    place.formattedAddress,
                    captured as Coordinates,
                    travelData,
                    null,
                )
            }

            5 -> {
                var failure = value as Failure
                val statusCode = (failure.throwable as? HttpError)?.statusCode
                // Only HTTP 404 is replaced with a NotFoundException; any other status, or a
                // throwable that is not an HttpError, passes through unchanged.
                if (statusCode != null && statusCode == 404) {
                    failure = Failure(NotFoundException("Parking session not found"))
                }
                failure
            }

            6 -> {
                var failure = value as Failure
                val statusCode = (failure.throwable as? HttpError)?.statusCode
                if (statusCode != null && statusCode == 404) {
                    // Same 404 mapping as case 5, but the failure becomes PlanNotFound; other
                    // failures are returned as they came.
                    failure = Failure(PlanNotFound)
                }
                failure
            }

            7 -> {
                val node = value as TreeNode
                NodeDecoder.decode(captured as DecoderConfig, node)
            }

            8 -> {
                val scope = value as LazyListScope
                val header = (captured as HeaderState).header
                if (header != null) {
                    scope.item { HeaderSection(header) }
                }
                Unit
            }

            9 -> {
                val authentication = value as AuthenticationDto
                // Both tokens are required; a missing access or refresh token throws
                // IllegalStateException instead of building partial tokens.
                val accessToken = checkNotNull(authentication.accessToken)
                val refreshToken = checkNotNull(authentication.refreshToken)
                AuthTokens(captured as TokenIssuer, accessToken, refreshToken)
            }

            10 -> {
                val authentication = value as AuthenticationDto
                // Differs from case 9 only in where the issuer comes from: here it is read from
                // the sign-in client held in captured.
                val issuer = (captured as app.signin.SignInClient).issuer
                val accessToken = checkNotNull(authentication.accessToken)
                val refreshToken = checkNotNull(authentication.refreshToken)
                AuthTokens(issuer, accessToken, refreshToken)
            }

            11 -> {
                val kind = value as OptionKind
                // The strings object is cast to ResourceStrings; any other implementation fails
                // here with ClassCastException.
                val strings = (captured as OptionsViewModel).strings
                (strings as ResourceStrings).getString(kind.toStringRes())
            }

            12 -> {
                val kind = value as BookingExtra
                val strings = (captured as BookingSummaryViewModel).resources
                (strings as AndroidResources).getString(kind.labelRes())
            }

            13 -> {
                val scope = value as LazyListScope
                val state = captured as DetailsState
                val title = state.title
                if (title != null) {
                    scope.item { DetailsTitle(title) }
                }
                // The title item, when present, is added before the entries so it stays at the top
                // of the list.
                scope.items(state.entries) { entry -> DetailsEntry(entry) }
                Unit
            }

            14 -> {
                val layer = value as GraphicsLayerScope
                // Shifts the layer up by half the bitmap height, so a 64 px tall image moves up 32
                // px.
                layer.translationY = -((captured as ImageBitmap).height / 2.0F)
                Unit
            }

            15 -> {
                val entry = value as SessionEntry
                val viewModel = captured as SessionViewModel
                viewModel.state.update { state ->
                    val now = viewModel.clock()
                    val timeZone = viewModel.timeZone()
                    val startedAt = entry.startedAt
                    // A session without a start time shows empty strings for both start and
                    // elapsed time.
                    val startTime = if (startedAt == null) {
                        ""
                    } else {
                        val dateTime = Instant.parse(startedAt).toLocalDateTime(timeZone)
                        formatHoursMinutes(dateTime.hour.toLong(), dateTime.minute.toLong())
                    }
                    val elapsedTime = if (startedAt == null) {
                        ""
                    } else {
                        val elapsed = now - Instant.parse(startedAt)
                        // Hours are whole hours and minutes are the remainder; 135 minutes elapsed
                        // gives 2 and 15.
                        formatHoursMinutes(elapsed.inWholeHours, elapsed.inWholeMinutes % 60)
                    }
                    state.copy(time = SessionTime(startTime, elapsedTime))
                }
                Unit
            }

            16 -> {
                value as IOException
                (captured as DiskCache).hasJournalErrors = true
                Unit
            }

            17 -> {
                value as MapEvent
                (captured as MapController).refresh()
                Unit
            }

            18 -> {
                val cause = value as CorruptionException
                val exception = IllegalStateException("DataStore preferences file is corrupted", cause)
                logException(captured as Logger, exception)
                // A corrupted preferences file is logged and replaced with empty preferences, so
                // reads continue with defaults rather than failing.
                emptyPreferences()
            }

            19 -> {
                val manager = value as PushMessageManager
                manager.handleMessage(captured as RemoteMessage)
                Unit
            }

            20 -> {
                val status = value as InitializationStatus
                val message = ActionFactory(status, 24)
                val registrar = captured as NotificationController
                logInfo(registrar, message)
                // The token listener is attached only after the initialization status is logged.
                FirebaseMessaging.getInstance().token.addOnSuccessListener(TokenListener(registrar))
                Unit
            }

            21 -> {
                val editor = value as RegistrationManager.Editor
                val settings = captured as MarketingNotificationPreference
                // Ordinal 0 adds the tag and 1 removes it; any other ordinal throws, so a new
                // setting value needs a branch here.
                when (settings.system.ordinal) {
                    0 -> editor.addTag("SysNotifications")
                    1 -> editor.removeTag("SysNotifications")
                    else -> throw NoWhenBranchMatchedException()
                }
                when (settings.marketing.ordinal) {
                    0 -> editor.addTag("MktNotifications")
                    1 -> editor.removeTag("MktNotifications")
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            22 -> {
                val node = value as MarkerNode
                val selection = node.controller.selection.value as SelectionState
                // Uses identity rather than equals, so an equal but different SelectableItem
                // instance is not matched.
                selection is Selected && selection.item === captured as SelectableItem
            }

            23 -> {
                val selection = value as f_2
                (captured as LayerSelectionListener).onSelectionChanged(selection)
                Unit
            }

            24 -> {
                val action = value as UserAction
                val dispatcher = captured as ActionDispatcher
                val screen = dispatcher.screen as ActionScreen
                // Closing the screen is always allowed, whatever the screen supports.
                if ((screen.supportedActions() + UserAction.STOP_AND_CLOSE_SCREEN).contains(action)) {
                    // A null onAction means an allowed action is silently dropped without logging.
                    val onAction = dispatcher.onAction as ((UserAction) -> Any?)?
                    onAction?.invoke(action)
                } else {
                    logWarning(
                        ActionLog,
                        "Blocking user action ${action.name} as it is not supported for ${screen::class.simpleName}.",
                    )
                }
                Unit
            }

            25 -> {
                val action = value as UserAction
                val controller = captured as ScreenController
                val session = controller.session
                if (session != null) {
                    // The last action is stored and the listener notified before the input is
                    // dispatched, so listeners see the new action first.
                    session.lastAction = action
                    val listener = session.listener
                    if (listener != null) {
                        listener.onSessionChanged(session)
                    }
                }
                // The session is read again instead of reusing the earlier value, so dispatch uses
                // whatever session is current at this point.
                val currentSession = controller.session
                if (currentSession != null) {
                    controller.inputs.dispatch(UserActionInput(currentSession))
                }
                Unit
            }

            26 -> {
                val input = value as FlowInput
                val flow = captured as ScreenFlow
                var result: Any? = null
                if (input is UserActionInput) {
                    // Only the two close actions change the flow; other user actions leave the
                    // result null.
                    when (input.toUserAction()) {
                        UserAction.CLOSE_SCREEN -> result = CloseScreen()
                        UserAction.STOP_AND_CLOSE_SCREEN -> result = flow.moveTo(FinishStep())
                        else -> {}
                    }
                } else if (input is ConnectionInput) {
                    val payload = input.payload
                    when ((payload as? ConnectionUpdate)?.status) {
                        null -> {}
                        // A disconnect always finishes the flow, whatever the current step is.
                        ConnectionStatus.DISCONNECTED -> result = flow.moveTo(FinishStep())
                        ConnectionStatus.IDLE -> {
                            val currentStep = flow.currentStep
                            // An idle connection finishes the flow only outside pairing,
                            // connecting and driving, so those steps survive an idle status.
                            if (currentStep !is PairingStep &&
                                currentStep !is ConnectingStep &&
                                currentStep !is DrivingStep
                            ) {
                                result = flow.moveTo(FinishStep())
                            }
                        }
                        ConnectionStatus.FAILED, ConnectionStatus.TIMED_OUT -> {
                            // Failed and timed-out connections move to a failure step only when a
                            // real failure reason is attached; with NoFailure the flow stays put.
                            val reason = (payload as? ConnectionUpdate)?.failure ?: NoFailure
                            if (reason != NoFailure) {
                                result = flow.moveTo(FailureStep(reason))
                            }
                        }
                    }
                } else if (input is FeatureInput) {
                    when ((input.payload as? FeatureUpdate)?.feature) {
                        is PairingFeature -> result = flow.moveTo(PairingStep())
                        is ConnectingFeature -> result = flow.moveTo(ConnectingStep())
                        is DrivingFeature -> result = flow.moveTo(DrivingStep())
                        is UnavailableFeature, is UnsupportedFeature, null -> {}
                    }
                }
                // A null result means the input caused no transition.
                result
            }

            27 -> {
                val scope = value as SceneScope
                scope.scene
                Skybox.Builder()
                // This branch always throws NullPointerException after creating the builder, so
                // case 27 never returns.
                throw NullPointerException()
            }

            28 -> {
                val connection = value as VehicleConnection
                val newStatus = (captured as StatusChange).status
                // The connection status is replaced outright with the captured status, not merged
                // with the current one.
                connection.status.update { newStatus }
                Unit
            }

            else -> {
                // Every case index not listed above lands here, so a wrong index fails with a cast
                // error on VehicleParking or ParkState.
                val parking = value as VehicleParking
                val newState = captured as ParkState
                parking.parkState.update { newState }
                Unit
            }
        }
    }
}
