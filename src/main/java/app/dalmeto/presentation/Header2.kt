/*
 * Text, statuses and flags for the screen header: name, opening information, availability, maximum
 * power, rating and loyalty-program icon request. Boolean flags decide whether each optional part
 * is shown.
 */
package app.dalmeto.presentation

import app.poi.AvailabilityStatus

import app.image.NetworkImageRequest

internal data class Header(
    val showBadge: Boolean,
    val showIonity: Boolean,
    val showSelectedPartner: Boolean,
    val showLoyaltyProgram: Boolean,
    val loyaltyProgramIconRequest: NetworkImageRequest,
    val displayName: String,
    val showOpeningInformation: Boolean,
    val openingLabel: String,
    val openingStatus: AvailabilityStatus,
    val openingAdditionalInfo: String,
    val availability: String,
    val availabilityStatus: AvailabilityStatus,
    val maxPower: String,
    val ratingAverage: String,
    val ratingCount: String,
    val isRatingVisible: Boolean,
    val showSeePlansCta: Boolean,
)
