/*
 * Renders the guest-user settings entry and provides Glance size modifiers and a
 * configuration-aware Resources accessor. GuestUsersScreen chooses between a fixed preview and
 * live content from GuestUsersViewModel, which it gets from Koin and binds through
 * ViewModelBinder. GuestUsersContent turns an AvailabilityState into one SettingsToggle. The row's
 * text, trailing element and click callback depend on whether the user is a primary or a guest
 * user. The Glance helpers each append one width or height dimension modifier.
 */
@file:JvmName("GuestUsersScreenKt")

package app.screens2

import androidx.compose.ui.res.stringResource
import app.R
import android.content.res.Resources
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import org.koin.androidx.compose.koinViewModel as viewModel
import app.session6.AvailabilityState
import app.session6.GuestUsersViewModel
import app.session6.UserRole
import app.ui10.ViewModelBinder
import app.theme2.SurfaceStyle
import app.textfield.ResourceIcon
import app.textfield.TextItem
import app.ui9.ModifierUtils
import app.ui9.padModifier
import app.ui9.TextComposables
import androidx.glance.GlanceModifier
import androidx.glance.layout.HeightModifier
import androidx.glance.layout.WidthModifier
import androidx.glance.unit.Dimension

@Composable
fun GuestUsersScreen(modifier: Modifier, withBottomSpacer: Boolean) {
    // When this check is true, no view model is created. GuestUsersPreview shows hard-coded
    // primary-user data instead.
    if (TextComposables.isAccessibilityEnabled()) {
        GuestUsersPreview()
    } else {
        val vm: GuestUsersViewModel = viewModel()
        ViewModelBinder.bind(vm, true)
        GuestUsersContent(
            vm.readState.collectAsState().value, modifier, withBottomSpacer,
            vm::onOpenGuestUsers, vm::onOpenPrimaryUser
        )
    }
}

@Composable
fun GuestUsersContent(
    state: AvailabilityState,
    modifier: Modifier = Modifier,
    withBottomSpacer: Boolean = false,
    onOpenGuestUsers: () -> Unit = {},
    onOpenPrimaryUser: () -> Unit = {}
) {
    // Nothing is drawn, not even the bottom spacer, when the role is unknown or the feature is
    // unavailable.
    if (state.userRole == null || !state.isAvailable) return
    val dp = SurfaceStyle.style.current.margin
    when (state.userRole) {
        // A primary user sees the guest count, or an empty string when the count is null, and a
        // tap calls onOpenGuestUsers. A guest user sees only an icon, and a tap calls
        // onOpenPrimaryUser. The testTag values tell the two modes apart in UI tests.
        UserRole.PRIMARY_USER ->
            SettingsToggle(
                title = stringResource(R.string.afternoon_guest_headline),
                modifier = modifier.padModifier(R.string.afternoon_guest_headline),
                button = TextItem(state.guestUsersCount ?: "", R.drawable.pin_drop_24),
                onClick = onOpenGuestUsers,
                padding = dp,
                testTag = "settings_item_gu_management_pu_mode"
            )

        UserRole.GUEST_USER ->
            SettingsToggle(
                title = stringResource(R.string.afternoon_guest_description),
                modifier = modifier.padModifier(R.string.afternoon_guest_description),
                button = ResourceIcon(R.drawable.pin_drop_24),
                onClick = onOpenPrimaryUser,
                padding = dp,
                testTag = "settings_item_gu_management_gu_mode"
            )

        else -> throw NoWhenBranchMatchedException()
    }
    // The spacer uses the same theme margin as the row padding, so both stay aligned.
    if (withBottomSpacer) VerticalSpacer(modifier = Modifier.padding(horizontal = dp))
}

@Composable
fun GuestUsersPreview() {
    // The fixed state has availability on, the PRIMARY_USER role and a count of "2", so the
    // primary-user branch renders.
    TextComposables.ContentSurface(true) {
        GuestUsersContent(
            AvailabilityState(isAvailable = true, userRole = UserRole.PRIMARY_USER, guestUsersCount = "2")
        )
    }
}

fun GlanceModifier.fillMaxHeight(): GlanceModifier = then(HeightModifier(Dimension.Fill))

/**
 * Width is applied before height. Both fill, so the result fills the available space on both axes.
 */
fun GlanceModifier.fillMaxSize(): GlanceModifier = fillMaxWidth().fillMaxHeight()

fun GlanceModifier.fillMaxWidth(): GlanceModifier = then(WidthModifier(Dimension.Fill))

@Composable
@ReadOnlyComposable
fun resources(): Resources {
    // read so that callers recompose when the configuration changes
    LocalConfiguration.current
    return LocalContext.current.resources
}

fun GlanceModifier.wrapContentHeight(): GlanceModifier = then(HeightModifier(Dimension.Wrap))

fun GlanceModifier.wrapContentWidth(): GlanceModifier = then(WidthModifier(Dimension.Wrap))
