@file:JvmName("ZendaVoScreens")

package app.ui9

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.R
import app.poi.ExpandedPrices
import app.poi.ParkopediaDetail
import app.poi.Rate
import app.screens2.PrimaryButton
import app.screens2.StyledText
import app.screens2.VerticalSpacer
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.theme2.body
import app.theme2.title
import coil.compose.AsyncImage

/*
 * ZendaVoScreens.kt's part that callers build (the file is left out of the build: its place detail section read a
 * richer place than the app's ParkopediaDetail (images, property entrances, info table, ticketing, menu,
 * accessibility) through detail fields of another shape, and took other callbacks than its caller, PoiDetailScreen,
 * passes; its card overview mapping stands over a ZendaVo response declared nowhere; no file that the start reaches
 * calls its entrance list, its placeholder or its padding): the car park's detail section that PoiDetailScreen draws
 * for a ParkopediaDetail, written over ParkopediaDetail and app.ui9's detail fields, opening hours and texts, with the
 * rates rows of the original's rates heading (parking_rates_title / parking_rate_free).
 */

/**
 * A car park's detail: its photos ([onPhotoChange] with the photo's index), its name (whole while [expandedState]
 * holds), favourite star ([onFavourite]), address and distance with the route button ([onDirection]), the parking
 * payment button while it is offered ([onOpenEvraNex]), its rates (free outside the parking hours when so; a day's
 * expanded prices opened by [onExpandPrices] and closed by [onDismissExpandedPrices]), capacity, opening hours, phone
 * ([onCallPhone]) and further information.
 */
@Composable
fun DetailSection(
    detail: ParkopediaDetail,
    expandedState: MutableState<Boolean>,
    modifier: Modifier,
    onDirection: () -> Unit,
    onOpenEvraNex: () -> Unit,
    onPhotoChange: (Int) -> Unit,
    onCallPhone: (String) -> Unit,
    onFavourite: () -> Unit,
    onExpandPrices: (ExpandedPrices) -> Unit,
    onDismissExpandedPrices: () -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The gallery is skipped entirely when there are no photos.
        if (detail.photos.isNotEmpty()) {
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.small),
                modifier = Modifier.fillMaxWidth().height(160.dp),
            ) {
                itemsIndexed(detail.photos) { index, photo ->
                    AsyncImage(
                        model = photo,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .size(width = 240.dp, height = 160.dp)
                            .clickable { onPhotoChange(index) }
                            .testTag("detail_photo_$index"),
                    )
                }
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = LocalDimensions.current.large,
                    horizontal = LocalDimensions.current.medium
                ),
        ) {
            DetailFields(
                title = detail.title,
                address = detail.address,
                distance = detail.distance,
                selected = expandedState,
                isFavourite = detail.isFavourite,
                text = stringResource(R.string.route_start),
                icon = null,
                onClick = onDirection,
                onFavouriteClick = onFavourite,
            )
            if (detail.isEvraNexVisible) {
                VerticalSpacer()
                PrimaryButton(
                    text = stringResource(R.string.parking_payment_title),
                    onClick = onOpenEvraNex,
                    modifier = Modifier.fillMaxWidth().testTag("detail_parking_payment"),
                )
            }
            RatesSection(detail, onExpandPrices)
            val expanded = detail.expandedPrices.orEmpty().filterIsInstance<ExpandedPrices>()
            if (expanded.isNotEmpty()) {
                expanded.forEach { day ->
                    DetailText(
                        label = R.string.parking_rates_title,
                        value = listOfNotNull(day.dayLabel, day.timesLabel, day.maxStay).joinToString(" · "),
                    )
                }
                StyledText(
                    text = stringResource(android.R.string.ok),
                    style = LocalTypography.current.body,
                    modifier = Modifier.clickable { onDismissExpandedPrices() }.padding(vertical = LocalDimensions.current.small),
                )
            }
            detail.capacity?.let { DetailText(R.string.poi_about, it) }
            val openingHours = detail.openingHours
            if (!openingHours.isNullOrEmpty()) {
                OpeningHoursSection(
                    hasRegularHours = false,
                    openingHours = openingHours.entries.associate { (day, hours) -> day.toString() to hours.toString() },
                )
            }
            detail.phone?.let { phone ->
                DetailText(
                    R.string.poi_phone,
                    phone,
                    Modifier.clickable { onCallPhone(phone) },
                    textDecoration = TextDecoration.Underline
                )
            }
            detail.additionalInfo?.let { info ->
                DetailText(R.string.poi_description_default, info)
            }
        }
    }
}

/**
 * The car park's rates under their heading: a rate's label and price (free when it has none), a day of expanded
 * prices opening its details; the free-outside-parking-hours row last when so.
 */
@Composable
private fun RatesSection(detail: ParkopediaDetail, onExpandPrices: (ExpandedPrices) -> Unit) {
    if (detail.prices.isEmpty() && !detail.freeOutsideParkingHours) return
    Column {
        VerticalSpacer()
        StyledText(
            text = stringResource(R.string.parking_rates_title),
            style = LocalTypography.current.title,
            modifier = Modifier.padding(top = LocalDimensions.current.medium)
        )
        detail.prices.forEach { price ->
            when (price) {
                is Rate -> RateRow(price.label, price.price ?: stringResource(R.string.parking_rate_free))
                is ExpandedPrices -> RateRow(price.dayLabel, price.timesLabel.orEmpty(), Modifier.clickable { onExpandPrices(price) })
                else -> Unit
            }
        }
        if (detail.freeOutsideParkingHours) {
            RateRow(stringResource(R.string.parking_rates_title), stringResource(R.string.parking_rate_free))
        }
    }
}

@Composable
private fun RateRow(label: String, value: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = LocalDimensions.current.small),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        StyledText(text = label, style = LocalTypography.current.body)
        StyledText(text = value, style = LocalTypography.current.body, textAlign = TextAlign.End)
    }
}
