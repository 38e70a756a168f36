/*
 * Provides a full-screen Compose message layout and maps service-licence states to icons, texts
 * and category labels. showStateMessage stacks a title, a description and one outlined button, and
 * a weighted spacer pushes the button to the bottom. getExpiryText picks a string by the licence's
 * UI status and fills in its formatted expiry date where the string takes one. When that status is
 * null, it uses the licence's own status text. The overloads that take backend licence types
 * convert them with from() and reuse the UI-type mappings.
 */
@file:JvmName("StateMessageContent")
package app.ui9

import app.R
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui9.license.ServiceCategory
import app.ui9.license.ServiceStatus
import app.license.SkodaServiceLicense
import app.resources.PlatformResources
import app.screens2.OutlinedIconTextButton
import app.screens2.StyledText
import app.screens2.ThemeUtils
import app.ui10.formatMediumDate
import java.time.LocalDate
import app.theme2.screenBottom
import app.theme2.screenTop
import app.ui9.license.uiStatus

@Composable
fun showStateMessage(
    title: String,
    description: String,
    buttonTitle: String,
    onPrimaryClick: () -> Unit,
    modifier: Modifier = Modifier,
    primaryDrawable: Int = 2131886795
) {
    // The column fills the screen on the theme background, with medium side padding and
    // screen-specific top and bottom spacing.
    Column(modifier = modifier
        .fillMaxSize()
        .background(ThemeUtils.currentColors().background)
        .padding(
            start = ThemeUtils.getSpacing().medium,
            top = ThemeUtils.spacing().screenTop,
            end = ThemeUtils.getSpacing().medium,
            bottom = ThemeUtils.spacing().screenBottom,
        )
    ) {
        StyledText(
            title,
            styledTextRole = ThemeUtils.getTypography().titleMedium,
        )
        Spacer(modifier = Modifier.height(ThemeUtils.getSpacing().medium))
        StyledText(
            description,
            styledTextRole = ThemeUtils.getTypography().bodyMedium,
        )
        // The weighted spacer takes all height left over, so the button always sits at the bottom
        // of the column.
        Spacer(modifier = Modifier.weight(1f))

        // The button is tagged with primaryDrawable through resourceTag and centred horizontally.
        OutlinedIconTextButton(
            text = buttonTitle,
            onClick = onPrimaryClick,
            modifier = Modifier.resourceTag(primaryDrawable).align(Alignment.CenterHorizontally),
        )
    }
}

/**
 * The three expiring and expired states share one icon; every other state has its own.
 */
@DrawableRes
fun getStatusIconRes(status: ServiceStatus): Int =
    when (status) {
        ServiceStatus.UNLIMITED -> 2131231843
        ServiceStatus.ACTIVE -> R.drawable.ic_checkmark
        ServiceStatus.LEGAL -> 2131231471
        ServiceStatus.EXPIRING_SOON, ServiceStatus.EXPIRED, ServiceStatus.EXPIRING_LEGAL -> R.drawable.ic_arrow_right
    }

fun getExpiryText(license: SkodaServiceLicense, resources: PlatformResources): String {
    val expireDate = license.expireDate
    // When there is no expiry date, the date-taking strings for expiring-soon and expired receive
    // an empty argument.
    val date = expireDate?.formatMediumDate() ?: ""
    return when (license.uiStatus) {
        ServiceStatus.UNLIMITED -> resources.getString(R.string.services_status_unlimited)
        ServiceStatus.ACTIVE -> resources.getString(2131889733)

        ServiceStatus.LEGAL ->
            // Dates more than 30 years ahead are shown as an open-ended status
            if (expireDate != null &&
                (expireDate.year - LocalDate.now().year) <= 30
            ) {
                resources.getString(R.string.services_status_legal, date)
            } else {
                // This branch is also reached when the licence has no expiry date. The check
                // compares calendar years only, so if the current year is Y, an expiry in Y+30
                // shows its date and one in Y+31 does not.
                resources.getString(R.string.services_status_legal_indefinite)
            }

        ServiceStatus.EXPIRING_SOON -> resources.getString(R.string.services_status_expiring_soon, date)

        ServiceStatus.EXPIRED -> resources.getString(R.string.services_status_expired, date)

        ServiceStatus.EXPIRING_LEGAL -> resources.getString(R.string.services_status_expiring_legal)

        // A shop licence's status of its own (not bought, pending, defect)
        null -> resources.getString(app.ui9.license.ownTextRes(license.status))
    }
}

/**
 * Each of the three categories maps to its own preference label string.
 */
@StringRes
fun ServiceCategory.getLabelRes(): Int =
    when (this) {
        ServiceCategory.MOBILE -> R.string.preference_services_profile_mobile
        ServiceCategory.MAPS -> R.string.preference_services_profile_maps
        ServiceCategory.FUEL -> R.string.preference_services_profile_fuel
    }

/**
 * The status icon for the backend's licence status (the Java view models pass it without the
 * licence's expiry date, so a licensed service counts as unlimited here).
 */
@DrawableRes
fun getStatusIconRes(status: app.license.ServiceStatus): Int =
    ServiceStatus.from(status, null)?.let { getStatusIconRes(it) } ?: app.ui9.license.ownIconRes(status)

/** The label of the backend's service category (see [ServiceCategory.from]). */
@StringRes
fun app.license.ServiceCategory.getLabelRes(): Int = ServiceCategory.from(this).getLabelRes()
