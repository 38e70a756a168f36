/*
 * Maps a Restaurant event into the RestaurantDetailState for the detail screen, and forwards the
 * screen's actions to the DetailPollingManager it wraps. Each mapping reads the unit preference
 * only when travel data exists, resolves open or closed text through the resources, and checks the
 * MapsRedesign2 flag again.
 */
package app.poi

import app.R

import app.featureflags.model.FeatureFlag
import app.features.FeatureFlagProvider
import app.genx.mapping.GetUnitPreference
import app.places2.Restaurant
import app.polling.AndroidResources
import app.ui10.toUri
import app.ui9.formatEnergyValue
import app.ui9.buildDayRangeMap
import app.ui9.toRequestModel
import map.poi.NavigationEvents
import map.poi.StateProvider
import app.places2.openNow
import app.resources.StringResource
import app.route2.Waypoint

public class DetailStateMapper(
	stateProvider: StateProvider,
	private val resources: StringResource,
	private val dispatcher: GetUnitPreference,
	private val delegate: DetailPollingManager,
	private val featureFlags: FeatureFlagProvider,
) : PoiBaseViewModel<Restaurant>(stateProvider, Restaurant::class), DetailPollingManager {

	override suspend fun onEvent(event: Restaurant): RestaurantDetailState {
		val travelData = event.travelData
		// Distance stays null without travel data; when there is some, it is formatted in the
		// user's unit, with no unit suffix.
		val distance = travelData?.let {
			val unit = dispatcher.getUnitOrDefault()
			formatEnergyValue(it, resources, unit, includeUnit = false)
		}

		// Ratings of 0 or below become null, so a 4.5 shows as "4.5" and a 0 shows nothing.
		return RestaurantDetailState(
			title = event.name.orEmpty(),
			averageRating = event.review?.averageRating?.takeIf { it > 0 }
				?.toString(),
			openNowStatus = if (event.openNow != null) {
				// A true openNow picks the open text and false picks the closed text, while a null
				// openNow leaves the status null.
				val openNowRes = if (event.openNow == true) {
					R.string.poi_details_open_now
				} else {
					R.string.poi_details_closed_now
				}
				(resources as AndroidResources).getString(openNowRes)
			} else {
				null
			},
			distance = distance,
			photos = event.photos.map { photoResource -> photoResource.toUri() },
			isPhotosVisible = event.photos.isNotEmpty(),
			openingHours = event.openingHours?.takeUnless { it.isEmpty() }?.let {
				// An empty opening-hours map is treated like a missing one, so no empty section is
				// built.
				OpeningHoursSection(weeklySchedule = resources.buildDayRangeMap(openingHours = it))
			},
			priceLevel = event.priceLevel,
			contact = event.contact?.toRequestModel(),
			isMapsRedesign2 = featureFlags.isEnabled(FeatureFlag.MapsRedesign2),
		)
	}

	/**
	 * These overrides pass each call unchanged to delegate, which holds the listener and the
	 * events.
	 */
	override fun setListener(listener: Waypoint) {
		delegate.setListener(listener)
	}

	override fun openWebsite(web: String) {
		delegate.openWebsite(web)
	}

	override fun callPhone(phoneNumber: String) {
		delegate.callPhone(phoneNumber)
	}

	override fun getEvents() = delegate.events

	override fun showError(message: String) {
		delegate.showError(message)
	}

	override fun showMessage(message: String) {
		delegate.showMessage(message)
	}
}
