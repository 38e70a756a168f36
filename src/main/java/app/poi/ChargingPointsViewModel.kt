/*
 * Keeps State2 in step with place updates by rebuilding part of the state each time the state
 * provider emits a venue. Each rebuild picks the primary button, sets the favourite flag and its
 * visibility, clears loading and installs a click handler. The button is chosen in a fixed order:
 * the cooldown text comes first, then the pending text, and the charged-amount text otherwise.
 * Clicking calls getContribution on the injected OpenRouteEditAction, but only if the cooldown was
 * off when that state was built.
 */
package app.poi

import app.R

import app.places.NameLoader
import app.places2.PaidPlace
import app.places2.ServicePartner
import app.places2.VenueBasics
import app.resources.StringResource
import app.route.importer.ListShuffler
import app.state5.BaseViewModel
import app.ui9.formatChargedAmount
import map.poi.NavigationEvents
import map.poi.OpenParkSessionDetailAction
import map.poi.OpenRouteEditAction
import map.poi.StateProvider

class ChargingPointsViewModel (
  private val chargingRepository: OpenParkSessionDetailAction,
  private val connectorRepository: StateProvider,
  actionEventHolder: NavigationEvents,
  @JvmField val stringProvider: StringResource,
  private val navigationHandler: NameLoader,
  private val throttler: StoppedChargingCooldown,
  private val dispatcher: ListShuffler,
  private val analytics: OpenRouteEditAction
) : BaseViewModel<State2>(State2()),
  NavigationEvents by actionEventHolder {

  init {
    // Every venue emitted by placeUpdates replaces the state, so the last emission wins.
    runAction {
      connectorRepository.placeUpdates().collect { venue ->
        setState(buildState(venue))
      }
    }
  }

  private suspend fun buildState(venue: VenueBasics): State2 {
    val hasActiveSession = hasActiveSession(venue)
    // This cooldown value is read once per build and captured by the click lambda below. If the
    // cooldown ends, clicking stays disabled until the next venue arrives.
    val isEvStationOnStoppedChargingCooldown = throttler.isOnStoppedChargingCooldown()
    val startChargingText = when {
      isEvStationOnStoppedChargingCooldown -> {
        PrimaryButton (
            icon = R.drawable.ic_charging_cooldown,
            text = stringProvider.getString(R.string.ev_start_charging_button_text_on_cooldown),
        )
      }
      (venue as? PaidPlace)?.parkingSession?.parkingPlaceId == venue.getAddress() -> {
        // Reached only when there is no cooldown. For a venue that is not a PaidPlace, the left
        // side is null, so this branch matches only if getAddress also returns null.
        PrimaryButton (
            icon = null,
            text = stringProvider.getString(R.string.charging_points_pend_screen_start_charging_pending_text),
        )
      }
      else -> {
        PrimaryButton (
          icon = R.drawable.ic_small_bolt,
          text = formatChargedAmount(venue.getCategory(), stringProvider),
        )
      }
    }
    // Fields not set here, if any, keep their current values. isFavourite mirrors
    // hasActiveSession, and ServicePartner venues hide the favourite toggle.
    return getState().copy(
      primaryButton = startChargingText,
      isLoading = false,
      isFavourite = hasActiveSession,
      isFavouriteVisible = venue !is ServicePartner,
      onPrimaryButtonClick = {
        if (!isEvStationOnStoppedChargingCooldown) {
          analytics.getContribution(venue)
        }
      },
    )
  }

  // True when the place already carries a phone entry or the loader finds it by its address.
  suspend fun hasActiveSession(venue: VenueBasics): Boolean {
    // Because of short-circuiting, loadByName runs only when the phone is null.
    return venue.getPhone() != null ||
      navigationHandler.loadByName(venue.getAddress()) != null
  }

    /**
     * Only exposes the private buildState as a static function.
     */
    companion object {
        /** The static form its Java continuation (BuildStateContinuation) resumes. */
        @JvmStatic
        suspend fun buildState(viewModel: ChargingPointsViewModel, venue: VenueBasics): State2 = viewModel.buildState(venue)
    }
}
