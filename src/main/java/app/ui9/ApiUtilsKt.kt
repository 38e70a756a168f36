/*
 * Builds a Compose row of status icons under a support heading. It also classifies failures by
 * exception type and HTTP status, and copies a user DTO into the vehicle user model. The icon
 * composable reads spacing, typography and colours from composition locals, so it must run inside
 * the theme that provides them.
 */
@file:JvmName("ApiUtilsKt")
package app.ui9

import androidx.compose.material3.Icon
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.theme2.LocalSemanticColors
import app.screens2.StyledText
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.data3.DataException
import app.network.HttpError
import app.screens2.VerticalSpacer
import app.theme2.SemanticColorDefaults
import app.theme2.SurfaceStyle
import app.theme2.TypographyDefaults
import vehicle.user.VehicleUser
import cz.prinenix.api.bff_garage.v2.UserDto
import app.R

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun iconRow(
    icons: List<Int>,
    showReviewerText: Boolean,
    modifier: Modifier,
) {
    Column {
        // The flag only adds a spacer above; the support heading below is shown either way.
        if (showReviewerText) {
            VerticalSpacer()
        }

        val supportText = stringResource(R.string.poi_support)
        val bodyTextStyle = LocalTypography.current.headlineMedium
        val reviewerTextModifier = Modifier.padding(top = LocalDimensions.current.medium)
        StyledText(text = supportText, modifier = reviewerTextModifier, style = bodyTextStyle)

        val statusIconsModifier = Modifier
            .fillMaxWidth(1.0f)
            .padding(vertical = LocalDimensions.current.medium)
        // FlowRow wraps icons onto further lines once the full width is used, with the same small
        // gap between icons and between lines.
        FlowRow(
            modifier = statusIconsModifier,
            horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.small, Alignment.Start),
            verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.small, Alignment.Top),
        ) {
            for (imageRes in icons) {
                val painter = painterResource(imageRes)
                // Each resource id becomes a 32 dp icon tinted onSurface, with no content
                // description.
                Icon(painter, null, Modifier.size(32.dp), LocalSemanticColors.current.onSurface)
            }
        }
    }
}

fun Throwable.isClientError(): Boolean {
    // Any DataException counts as a client error, and an HttpError counts only for 400 through 499
    // inclusive, so 404 gives true and 500 false; anything else gives false.
    return when {
        this is DataException -> true
        this is HttpError -> statusCode in 400..499
        else -> false
    }
}

fun Throwable.isNotFound(): Boolean {
    return this is HttpError && statusCode == 404
}

/**
 * Copies each field across one to one; only hasConsent changes name, becoming isConsentGranted.
 */
fun UserDto.toUserModel(): VehicleUser = VehicleUser(
    id = id,
    email = email,
    firstName = firstName,
    lastName = lastName,
    nickname = nickname,
    phone = phone,
    profilePictureUrl = profilePictureUrl,
    knownToVehicle = knownToVehicle,
    isConsentGranted = hasConsent,
)
