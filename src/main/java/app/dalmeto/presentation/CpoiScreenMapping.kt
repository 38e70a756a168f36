package app.dalmeto.presentation

import app.image.NetworkImageRequest
import app.places2.ConnectorType
import app.poi.AvailabilityStatus
import charging.cpoi.models.CPOIResponse
import charging.cpoi.models.ChargingConnectorGroup
import charging.cpoi.models.ObstacleArea as ChargingAvailability
import charging.cpoi.models.QuabeNex

// The charging point screen's sections from the loaded place: the backend sends its texts formatted, so they are
// shown as they come; a section whose data is missing is hidden (its show flag false, its texts empty).

private fun ChargingAvailability.toStatus(): AvailabilityStatus =
    if (this == ChargingAvailability.AVAILABLE) AvailabilityStatus.Available else AvailabilityStatus.Unavailable

/** The loyalty programme's logo; the request carries the API version header, as the other cpoi images do. */
internal fun logoRequest(url: String?): NetworkImageRequest = NetworkImageRequest(url.orEmpty(), mapOf("X-Api-Version" to "1"))

/** The header: name, badges, opening, availability, power and rating; all hidden or empty while nothing is loaded. */
internal fun CPOIResponse?.toHeader(): Header {
    val rating = this?.rating
    return Header(
        showBadge = this?.showBadge == true,
        showIonity = this?.showIonity == true,
        showSelectedPartner = this?.showSelectedPartner == true,
        showLoyaltyProgram = this?.loyaltyProgram != null,
        loyaltyProgramIconRequest = logoRequest(this?.loyaltyProgram?.logoURL),
        displayName = this?.name.orEmpty(),
        // The opening line shows only with both its label and its additional text.
        showOpeningInformation = !this?.opening?.label.isNullOrEmpty() && !this?.opening?.additionalText.isNullOrEmpty(),
        openingLabel = this?.opening?.label.orEmpty(),
        openingStatus = if (this?.opening?.isOpen == true) AvailabilityStatus.Available else AvailabilityStatus.Unavailable,
        openingAdditionalInfo = this?.opening?.additionalText.orEmpty(),
        availability = this?.availability?.formattedAvailability.orEmpty(),
        availabilityStatus = this?.availability?.availabilityStatus?.toStatus() ?: AvailabilityStatus.Unavailable,
        maxPower = this?.maxPowerBadgeLabel.orEmpty(),
        ratingAverage = rating?.average.orEmpty(),
        ratingCount = rating?.count.orEmpty(),
        isRatingVisible = rating != null,
        showSeePlansCta = this?.showSubscriptionButton == true,
    )
}

private fun ChargingConnectorGroup.toConnectorGroup(): ConnectorGroup =
    ConnectorGroup(
        maxPowerValue = maxPower.value,
        maxPowerUnit = maxPower.unit,
        availability = availability.formattedAvailability,
        availabilityStatus = availability.availabilityStatus.toStatus(),
        type = ConnectorType.entries.find { it.key == connectorType } ?: ConnectorType.Other,
        points = chargingPoints.map { it.toChargingPoint() },
    )

/** One charging point of a connector group as the screen shows it (the details and the points list). */
internal fun charging.cpoi.models.ChargingPoint.toChargingPoint(): ChargingPoint =
    ChargingPoint(
        evseId = evseId,
        availability = availabilityInformation,
        availabilityStatus = if (availabilityStatus == QuabeNex.AVAILABLE) {
            AvailabilityStatus.Available
        } else {
            AvailabilityStatus.Unavailable
        },
        isCtaEnabled = isAuthorizationEnabled,
    )

/**
 * The details: connectors, ways to authenticate (those of a known type), address, opening hours, loyalty programme
 * and the two information sheets as the screen state has them open. Follows the original mapping of the merged
 * mapper app.actions.MappingLambda (kind 7, left out: it maps an older station model).
 */
internal fun CpoiScreenState.toDetails(): Details {
    val response = cpoi
    val rawOptions = response?.authenticationOptions.orEmpty()
    // Options of an unknown type are dropped from the list, but still count for showing the section.
    val options = rawOptions.mapNotNull { option ->
        AuthenticationType.entries.find { it.key == option.type }?.let { AuthenticationOption(it, option.label) }
    }
    val address = response?.address
    val hours = response?.openingHoursByWeekday
    val program = response?.loyaltyProgram
    return Details(
        connectorGroups = response?.chargingConnectorGroups.orEmpty().map { it.toConnectorGroup() },
        showAuthenticationOptions = rawOptions.isNotEmpty(),
        authenticationOptions = options,
        showAddress = address != null && (address.line1 != null || address.line2 != null),
        address = DisplayAddress(
            line1 = address?.line1.orEmpty(),
            shwowLine1 = address?.line1 != null,
            line2 = address?.line2.orEmpty(),
            shwowLine2 = address?.line2 != null,
        ),
        showHowChargingWorksModal = isHowChargingWorksOpen,
        showLoyaltyProgramInformationModal = isLoyaltyProgramInformationOpen,
        showOpeningHours = hours != null && hours.items.isNotEmpty(),
        showLoyaltyProgram = program != null,
        loyaltyProgram = LoyaltyProgram(
            // Without a programme the logo is built from empty values (no header either).
            iconRequest = if (program != null) logoRequest(program.logoURL) else NetworkImageRequest("", emptyMap()),
            title = program?.title.orEmpty(),
            description = program?.content.orEmpty(),
            ctaLabel = program?.linkOutLabel.orEmpty(),
            ctaUrl = program?.linkOutURL.orEmpty(),
        ),
        openingHours = OpeningHours(
            isOpen = hours?.isOpen == true,
            items = hours?.items.orEmpty().map { Item(it.label, it.values) },
        ),
        // The Elli section goes with the header's badge, as the merged mapper (app.actions.MappingLambda kind 7) had it.
        showElli = response?.showBadge == true,
        showSeePlansCta = response?.showSubscriptionButton == true,
    )
}
