/*
 * Shows a bottom drawer whose content depends on the type of a loaded state's content.
 * vehicleDrawer gets a view model through Koin, collects its UI state and passes it to drawerBody.
 * drawerBody reports a default and a minimum height to the caller, then draws one of these: a
 * vehicle card, a ParkingScenario list row, a DragMath dialog, or a settings preview. When
 * accessibility is enabled, vehicleDrawer skips the view model and shows only the settings
 * preview. The bottom-bar flag is written each time vehicleDrawer composes.
 */
package app.vehicle.ui2

import app.vehicle.DragMath
import app.vehicle.MeldeNorLoader
import app.vehicle.ParkingManeuver
import app.vehicle.ParkingScenario
import app.vehicle.ReaderViewModel
import app.vehicle.ViewModelHost
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.lifecycle.ViewModelEffects
import app.ui9.AlertDialog
import app.ui9.SampleScreens
import app.ui9.TextComposables
import app.screens2.ThemeUtils
import app.screens2.StyledText
import app.textfield.ListItemComponents
import app.textfield.ChipStyle
import app.textfield.ChipColors
import app.theme2.Dimensions
import app.theme2.SemanticColorDefaults
import app.theme2.SurfaceStyle
import org.koin.androidx.compose.koinViewModel

/**
 * Holds the height pairs and the composables that drawerBody picks between. Each pair's first
 * value goes to setDrawerDefaultHeight and its second to setDrawerMinHeight.
 */
internal object VehicleSheet {

    // Default and minimum drawer heights for each kind of drawer content.
    val vehicleHeights =
        Pair(
            first = 183.dp,
            second = 40.dp + 79.dp
        )

    /**
     * Both values are 112.dp, so ParkingScenario content reports the same default and minimum
     * height. The vehicle pair above has a minimum of 40 + 79 = 119.dp.
     */
    val errorHeights =
        Pair(
            first = 112.dp,
            second = 112.dp
        )

    /**
     * For DragMath content the default is 178.dp and the minimum is 114.dp.
     */
    val missingLicenseHeights =
        Pair(
            first = (178).dp,
            second = 114.dp
        )

    /**
     * Draws the vehicle name first. Metadata follows only when it is non-null. Status and scan
     * time share the last row, and each part is left out when its value is null.
     */
    @Composable
    fun vehicleCard(vehicle: ViewModelHost, status: ParkingManeuver?) {
        Column(
            modifier = Modifier
                .padding(horizontal = ThemeUtils.getSpacing().medium),
            verticalArrangement = Arrangement.spacedBy(ThemeUtils.getSpacing().small),
            horizontalAlignment = Alignment.Start,
        ) {
            StyledText(
                text = vehicle.name,
                style = ThemeUtils.getTheme().title()
            )
            vehicle.metadata?.let { metadata ->
                StyledText(
                    text = metadata,
                    style = ThemeUtils.getTheme().body(),
                    color = ThemeUtils.getTypography().textSecondary()
                )
            }
            // The intrinsic minimum height lets the divider's fillMaxHeight match the tallest item
            // in the row instead of taking all the available height.
            Row(
                modifier = Modifier.height(IntrinsicSize.Min),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (status != null) {
                    // Active status uses the positive color, otherwise the regular icon tint.
                    val tint = ThemeUtils.getTypography().positive().takeIf { status.isActive }
                        ?: ThemeUtils.getTypography().iconTint()
                    Icon(
                        painter = painterResource(R.drawable.ic_status),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = tint
                    )
                    StyledText(
                        text = stringResource(R.string.vehicle_status_label, status.label),
                        style = ThemeUtils.getTheme().body(),
                        color = tint,
                        modifier = Modifier.padding(start = ThemeUtils.getSpacing().extraSmall)
                    )
                    // The divider exists only inside the status branch. With a null status, the
                    // scan time starts the row with nothing before it.
                    VerticalDivider(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(horizontal = ThemeUtils.getSpacing().small),
                        thickness = 1.dp,
                        color = ThemeUtils.getTypography().divider()
                    )
                }
                vehicle.scanTime?.let { scanTime ->
                    Icon(
                        painter = painterResource(R.drawable.ic_scan_time),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = ThemeUtils.getTypography().iconTint()
                    )
                    StyledText(
                        text = scanTime,
                        style = ThemeUtils.getTheme().body(),
                        modifier = Modifier.padding(start = ThemeUtils.getSpacing().extraSmall)
                    )
                }
            }
            // This spacing adds to the spacedBy gap, so the card ends with a small gap plus a
            // medium one below the row.
            Spacer(modifier = Modifier.height(ThemeUtils.getSpacing().medium))
        }
    }

    /**
     * Used as the accessibility fallback. It shows the settings preview inside a content surface,
     * with no view model or state.
     */
    @Composable
    fun drawerContent() {
        TextComposables.ContentSurface {
            SampleScreens.PreviewSettings()
        }
    }

    /**
     * The caller owns the two height callbacks and the bottom-bar state. This composable only
     * writes to them, through drawerBody or directly.
     */
    @Composable
    fun vehicleDrawer(
        setDrawerDefaultHeight: (Dp) -> Unit,
        setDrawerMinHeight: (Dp) -> Unit,
        isBottomBarVisible: MutableState<Boolean>
    ) {
        // Returning here means koinViewModel is never called and the height callbacks are never
        // invoked while accessibility is enabled.
        if (TextComposables.isAccessibilityEnabled()) {
            drawerContent()
            return
        }

        val vehicleViewModel: ReaderViewModel = koinViewModel()

        ViewModelEffects(vehicleViewModel)

        // collectAsState recomposes this function on each emission, so the bar flag and drawerBody
        // always see the latest state.
        val state by vehicleViewModel.uiState.collectAsState()

        // Runs on every composition. The bar is hidden only while the content is a
        // ParkingScenario. It stays visible for vehicle, DragMath and null content.
        isBottomBarVisible.value = state.content !is ParkingScenario

        drawerBody(
            state = state,
            setDrawerDefaultHeight = setDrawerDefaultHeight,
            setDrawerMinHeight = setDrawerMinHeight,
        )
    }

    @Composable
    fun drawerBody(
        state: MeldeNorLoader,
        setDrawerDefaultHeight: (Dp) -> Unit,
        setDrawerMinHeight: (Dp) -> Unit
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The heights are chosen before the content is drawn. Null content uses vehicleHeights
            // even though it shows the settings preview. Example: DragMath content gives a default
            // of 178.dp and a minimum of 114.dp.
            val heights = when (val vehicleError = state.content) {
                is ViewModelHost -> vehicleHeights
                is ParkingScenario -> errorHeights
                is DragMath -> missingLicenseHeights
                null -> vehicleHeights
            }

            // Both callbacks are called during composition, on every recomposition, with the pair
            // chosen just above.
            setDrawerDefaultHeight(heights.first)
            setDrawerMinHeight(heights.second)

            // This when must cover the same cases as the height when above, so each content type
            // gets both a height pair and a view.
            when (val vehicleError = state.content) {
                is ViewModelHost -> vehicleCard(vehicleError, state.status)
                is ParkingScenario -> vehicleError(vehicleError)
                is DragMath -> missingLicenseContent(vehicleError)
                null -> SampleScreens.PreviewSettings()
            }
        }
    }

    /**
     * Both when expressions list the same four ParkingScenario values. A new value needs a branch
     * in each, or the title and subtitle will not compile.
     */
    @Composable
    fun vehicleError(vehicleError: ParkingScenario) {
        val titleRes = when (vehicleError) {
            ParkingScenario.none -> R.string.error_not_performed_scan_title
            ParkingScenario.Connect -> R.string.error_scan_retry_title
            ParkingScenario.Decline -> R.string.error_scan_internet_title
            ParkingScenario.mediumLarge -> R.string.error_scan_server_status_title
        }

        val subtitleRes = when (vehicleError) {
            ParkingScenario.none -> R.string.error_not_performed_scan_sub
            ParkingScenario.Connect -> R.string.error_scan_retry_sub
            ParkingScenario.Decline -> R.string.error_scan_internet_sub
            ParkingScenario.mediumLarge -> R.string.error_scan_server_status_sub
        }

        // The padding here comes from SurfaceStyle, not from ThemeUtils spacing as in vehicleCard.
        val dimensions: Dimensions = SurfaceStyle.style.current

        Box(
            modifier = Modifier
                .padding(
                    start = dimensions.medium,
                    top = dimensions.small,
                    end = dimensions.medium,
                    bottom = dimensions.mediumLarge
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Every ParkingScenario value is shown as a medium chip with warning colors and a
            // non-bold title. Only the text changes between cases.
            ListItemComponents.ListItemRow(
                title = stringResource(titleRes),
                subtitle = stringResource(subtitleRes),
                chipStyle = ChipStyle.Medium,
                chipColors = ChipColors.Warning,
                bold = false
            )
        }
    }


    @Composable
    fun missingLicenseContent(vehicleMissingLicense: DragMath) {
        val negativeText = stringResource(R.string.cancel)
        // isHighlighted picks the background color from SemanticColorDefaults. Otherwise the
        // dialog uses the surface tint.
        val positiveButtonColors = if (vehicleMissingLicense.isHighlighted) {
            SemanticColorDefaults.style.current.getBackground()
        } else {
            SemanticColorDefaults.style.current.getSurfaceTint()
        }

        AlertDialog(
            positiveText = negativeText,
            title = vehicleMissingLicense.title,
            text = vehicleMissingLicense.description,
            colors = positiveButtonColors
        )
    }

}
