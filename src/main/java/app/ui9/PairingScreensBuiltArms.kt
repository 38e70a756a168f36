package app.ui9

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.poi.PlaceDetail
import app.screens2.StyledText
import app.theme2.LocalDimensions
import app.theme2.LocalSpacing
import app.theme2.LocalTypography
import coil.compose.AsyncImage
import app.R

/*
 * PairingScreens.kt's parts that callers build (the file is left out of the build: its wallbox pairing step and
 * effect stand over a pairing screen, effects and back handler declared nowhere (common.rememberPairingScreen,
 * pairing.WallboxPairingEffect, PairingBackHandler), its inset padding over a made-up library class (T1.e_2); no file
 * that the start reaches calls them; its place detail read fields that the app's PlaceDetail does not have
 * (coverPhoto, generativeSummary, ctaUrl, ...) and took a photo index where its caller passes the expanded state):
 * the place detail that PoiDetailScreen draws for a PlaceDetail, written over PlaceDetail and the detail fields,
 * opening hours and texts of app.ui9, and the label-over-value detail text (copied).
 */

/**
 * A place's detail: its photos ([onPhotoClick] with the photo's index), then its name (whole while [expandedState]
 * holds), favourite star ([onFavourite]), address and distance with the route button ([onDirection]), its opening
 * hours, phone ([onCallPhone]), website and Google page ([onOpenWeb] with the address) and the reviews' rating.
 */
@Composable
fun DetailContent(
    detail: PlaceDetail,
    expandedState: MutableState<Boolean>,
    modifier: Modifier,
    onPhotoClick: (Int) -> Unit,
    onDirection: () -> Unit,
    onOpenWeb: (String) -> Unit,
    onCallPhone: (String) -> Unit,
    onFavourite: () -> Unit,
) {
    Column(modifier = modifier.fillMaxSize()) {
        val photos = detail.photos
        // With no photos the gallery is skipped entirely.
        if (photos.isNotEmpty()) {
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.small),
                modifier = Modifier.fillMaxWidth().height(160.dp),
            ) {
                itemsIndexed(photos) { index, photo ->
                    AsyncImage(
                        model = photo,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .size(width = 240.dp, height = 160.dp)
                            .clickable { onPhotoClick(index) }
                            .testTag("detail_photo_$index"),
                    )
                }
            }
        }

        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = LocalSpacing.current.medium, horizontal = LocalSpacing.current.large),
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

            val openingHours = detail.openingHours
            if (!openingHours.isNullOrEmpty()) {
                OpeningHoursSection(hasRegularHours = false, openingHours = openingHours)
            }

            detail.phone?.let { phone ->
                DetailText(
                    label = R.string.poi_phone,
                    value = phone,
                    modifier = Modifier.clickable { onCallPhone(phone) },
                    textDecoration = TextDecoration.Underline,
                )
            }

            detail.website?.let { link ->
                DetailText(
                    label = 2131887270,
                    value = link.web,
                    modifier = Modifier.clickable { onOpenWeb(link.fullUrl) },
                    textDecoration = TextDecoration.Underline,
                )
            }

            detail.googlePage?.let { url ->
                DetailText(
                    label = 2131887278,
                    value = url,
                    modifier = Modifier.clickable { onOpenWeb(url) },
                    textDecoration = TextDecoration.Underline,
                )
            }

            // The reviews' heading says whether visitors reviewed the place (PlaceDetail.layoutId).
            detail.review?.let { review ->
                DetailText(
                    label = detail.layoutId,
                    value = listOfNotNull(review.averageRating, review.numberOfReviews?.let { "($it)" }).joinToString(" "),
                )
            }
        }
    }
}

/** A detail of a place: its label above its value. */
@Composable
internal fun DetailText(
    label: Int,
    value: String,
    modifier: Modifier = Modifier,
    textDecoration: TextDecoration? = null,
) {
    Column(modifier = modifier.padding(vertical = LocalDimensions.current.small)) {
        StyledText(stringResource(label), style = LocalTypography.current.labelMedium)
        StyledText(value, style = LocalTypography.current.bodyMedium.copy(textDecoration = textDecoration))
    }
}
