/*
 * Maps an ExtendedVenue event into the PoiDetails2 screen model: onEvent hands each event to
 * toPlaceInfo. Fields common to all venues are always filled. When the venue is a PaidPlace, it
 * also builds the price text, rate tables, opening hours, capacity and the parked-here flag. Text
 * goes through the injected StringResource and the stored unit preference. Navigation calls are
 * forwarded to the injected navigator.
 */
package app.poi

import app.genx.mapping.GetUnitPreference
import map.poi.NavigationEvents
import map.poi.StateProvider
import app.places2.AdditionalDuration
import app.places2.CustomPrice
import app.places2.Eligibility
import app.places2.ExtendedVenue
import app.places2.PaidPlace
import app.places2.SimpleDuration
import app.ui10.format
import app.ui10.formatCurrency
import app.ui10.formatDuration
import app.ui10.toUri
import app.ui9.buildDayRangeMap
import app.ui9.formatEnergyValue
import app.ui9.toContactState
import app.resources.StringResource
import java.time.LocalTime
import money.Money

public class PlaceInfoMapper(
    stateProvider: StateProvider,
    private val getUnitPreference: GetUnitPreference,
    private val navigator: NavigationEvents,
    private val resources: StringResource,
) : PoiBaseViewModel<ExtendedVenue>(stateProvider, ExtendedVenue::class),
    NavigationEvents by navigator {

    override suspend fun onEvent(event: ExtendedVenue): PoiDetails2 = event.toPlaceInfo()

    suspend fun ExtendedVenue.toPlaceInfo(): PoiDetails2 {
        // Null for a venue that isn't a PaidPlace; every paid-only value below then falls back to
        // null, or to false for the two Boolean flags.
        val place = this as? PaidPlace

        // The id text is built from the venue's address, which is also the value isParkedHere
        // compares against.
        val id = "ID: ${address}"
        // Needs both pricePerHour and currencyCode, and either one missing leaves it null; for
        // example, 2.5 with a currency formats to two decimals followed by " / h".
        val priceText = place?.pricePerHour?.let { price ->
            place.currencyCode?.let { currency ->
                val money = Money(price.toBigDecimal(), currency)
                "${money.formatCurrency(2)} / h"
            }
        }

        val title = name.orEmpty()
        // The distance value is the formatted category; see categoryFormatted.
        val distance = categoryFormatted()
        // One PriceTable per rate table; an empty result becomes null, so the UI never receives an
        // empty list.
        val prices = place?.rateTables?.let { tables ->
            tables.map { table ->
                // label string resource to icon drawable resource
                val eligibility = when (table.eligibility) {
                    // Only these two eligibility types get a label and icon; any other type leaves
                    // the table's eligibility null.
                    Eligibility.TYPE_ONE -> 2131887389 to 2131231390
                    Eligibility.TYPE_TWO -> 2131887390 to 2131231924
                    else -> null
                }
                // The trailing plain let, not ?.let, runs even when eligibility is null, so a
                // PriceTable is always built for each table.
                eligibility?.let {
                    PriceTableEligibility(
                        label = it.first,
                        iconRes = it.second,
                    )
                }.let { eligibilityInfo ->
                    PriceTable(
                        eligibility = eligibilityInfo,
                        maxStay = table.maxStay?.let { maxStay ->
                            resources.getString(
                                2131887381,
                                maxStay.formatDuration(resources),
                            )
                        },
                        periods = table.periods.map { period ->
                            ParkingDay(
                                dayRange = if (period.start == period.end) {
                                    // A period starting and ending on the same day shows that day
                                    // once; otherwise it shows "start - end".
                                    period.start.format()
                                } else {
                                    "${period.start.format()} - ${period.end.format()}"
                                },
                                times = period.parkingTimes.map { parkingTime ->
                                    ParkingTime(
                                        timeRange = "${parkingTime.from} - ${parkingTime.to}",
                                        rates = parkingTime.rates.mapNotNull { rate ->
                                            val rateInfo = when (rate) {
                                                is CustomPrice -> rate.type
                                                is SimpleDuration ->
                                                    rate.duration.formatDuration(resources)

                                                is AdditionalDuration ->
                                                    resources.getString(
                                                        2131887378,
                                                        rate.duration.formatDuration(resources),
                                                    )
                                            }

                                            // The Elvis return drops the rate through mapNotNull
                                            // when no amount can be formed, which happens when the
                                            // currency code is missing for any non-zero price.
                                            val rateAmount = when (rate) {
                                                is CustomPrice -> {
                                                    // A zero custom price uses a fixed string resource
                                                    // instead of a money amount, so it needs no currency
                                                    // code.
                                                    if (rate.price == 0.0) {
                                                        resources.getString(2131887380)
                                                    } else {
                                                        place.currencyCode?.let {
                                                            val money = Money(rate.price.toBigDecimal(), it)
                                                            money.formatCurrency(2)
                                                        }
                                                    }
                                                }

                                                is SimpleDuration, is AdditionalDuration ->
                                                    place.currencyCode?.let {
                                                        val money = Money(rate.price.toString().toBigDecimal(), it)
                                                        money.formatCurrency(2)
                                                    }
                                            } ?: return@mapNotNull null

                                            // Each kept rate pairs its description with its
                                            // amount. A time slot running from midnight to
                                            // midnight is marked isTwentyFourH.
                                            Rate(
                                                rateInfo = rateInfo,
                                                rateAmount = rateAmount,
                                            )
                                        },
                                        isTwentyFourH = parkingTime.from == LocalTime.MIDNIGHT && parkingTime.to == LocalTime.MIDNIGHT,
                                    )
                                },
                            )
                        },
                    )
                }
            }.takeIf { tables -> tables.isNotEmpty() }
        }
        val openingHours = place?.let {
            // A "24/7" key with an empty value is added when isOpen24h is set, followed by the day
            // ranges from openingHours. An empty map becomes null.
            buildMap {
                if (it.isOpen24h) {
                    put("24/7", "")
                }
                it.openingHours?.let { hours ->
                    putAll(
                        resources.buildDayRangeMap(
                            schedules = hours,
                        ),
                    )
                }
            }.takeIf { it.isNotEmpty() }
        }
        val capacity = place?.capacity
        // Contact state is built only when the venue has contact data.
        val contactState = contact?.let { toContactState(it) }
        val additionalInfo = place?.additionalInfo
        // Every photo becomes a URI, and the gallery flag reports whether any exist; for example,
        // zero photos give an empty list and false.
        val photoUris = photos.map { it.toUri() }
        // isParkedHere is true only when the active session's poiId equals this venue's address. A
        // missing place or session gives null, which matches only a null address.
        return PoiDetails2(
            id = id,
            title = title,
            address = description,
            priceText = priceText,
            distance = distance,
            isOpen = isOpen,
            isParkedHere = place?.activeSession?.poiId == address,
            freeOutsideParkingHours = place?.freeOutsideParkingHours ?: false,
            prices = prices,
            openingHours = openingHours,
            capacity = capacity,
            contact = contactState,
            additionalInfo = additionalInfo,
            imageGallery = ImageGallery(photoUris, photos.isNotEmpty()),
        )
    }

    /**
     * Returns null when there is no category; otherwise it formats the category with the stored
     * unit or its default, passing false as the last flag.
     */
    private suspend fun ExtendedVenue.categoryFormatted(): String? {
        return category?.let { formatEnergyValue(it, resources, getUnitPreference.getUnitOrDefault(), false) }
    }
}
