/*
 * Builds the Compose screens for a charging certificate and for a delivered vehicle's details,
 * plus two geometry helpers that sample points along a circular arc. Each of the two entry screens
 * gets its view model from Koin, collects its `readState` flow and passes that snapshot down
 * together with the view model's methods as callbacks. The composables below them draw only from
 * the state they are given and report user actions through those callbacks. The certificate path
 * shows only its error screen while an error is set, whereas the vehicle details path draws its
 * error on top of content that stays composed. `arcPoints` calls `findArcCenter` to correct a
 * center that is not equally far from both endpoints, and then walks the angle between them in
 * equal steps.
 */
package app.ui9

import app.ui10.ActiveLifecycleEffect
import app.theme2.body
import app.batterycharging.CertificateContent
import app.theme2.LocalTypography
import app.theme2.LocalDimensions
import app.screens2.StyledText
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.activation.ActivationMode
import app.charging4.PlugStatusViewModel
import app.charging4.ProviderState
import app.ui10.ErrorScreens
import app.textfield.ListItemData
import app.textfield.ResourceIcon
import app.ui.toolbar.TopBar
import app.ui.toolbar.BackNavigation as TopBarNavigation
import app.designsystem.ActionButton
import app.designsystem.ListItemDetail
import app.screens2.ThemeUtils
import app.screens2.VerticalSpacer
import app.geometry.Line
import geometry.Point2
import app.shapes.Lines
import app.battery.TabsWithPagerItem
import app.playback.bindings.ValueProvider
import app.charging9.CertificateState
import app.vehicledetails.DeliveredVehicleDetailsViewModel
import app.vehicledetails.DeliveredVehicleDetailsViewModel.State.Subsection
import app.vehicledetails.ui.HowToVideosComposables
import app.compose5.ListItemWithLoading
import app.compose5.VehicleDetailItem
import org.koin.androidx.compose.koinViewModel
import kotlin.math.abs
import kotlin.math.round
import app.textfield.Toolbar
import app.textfield.BackItem

/**
 * Groups the certificate and vehicle detail composables with the arc helpers; the object holds no
 * state, so every member works only from its arguments and the current composition.
 */
object VehicleCertificateScreens {
    /**
     * Stateful entry point for the certificate flow: it collects `PlugStatusViewModel.readState`
     * and passes each new `ProviderState` to `CertificateDialogs`, so each emission recomposes
     * that tree.
     */
    @Composable
    fun CertificateScreen() {
        val vm: PlugStatusViewModel = koinViewModel()
        app.battery.BindToLifecycle()
        // The `by` delegate reads the latest value, so this composable recomposes on every state
        // emission.
        val uiState by vm.readState.collectAsState()

        CertificateDialogs(
            uiState = uiState,
            onDialogDismiss = vm::onBack,
            onCertificateDigitalActivateButtonClicked = vm::onActivateCertificate,
            onDeactivateCertificate = vm::onDeactivateCertificate,
            onErrorConsumed = vm::onCloseError,
            onSwapDialogConfirmButtonClicked = vm::onSwapDialogPositive,
            onSwapDialogDismissButtonClicked = vm::onSwapDialogDismiss,
            onNoticeDialogConfirmButtonClicked = vm::onNoticeDialogDismiss,
        )
    }

    /**
     * Stateless renderer for a `ProviderState`; every user action goes back through the callbacks,
     * which makes it usable with any hand-built state.
     */
    @Composable
    fun CertificateDialogs(
        uiState: ProviderState,
        onDialogDismiss: () -> Unit,
        onCertificateDigitalActivateButtonClicked: () -> Unit,
        onDeactivateCertificate: () -> Unit,
        onErrorConsumed: () -> Unit,
        onSwapDialogConfirmButtonClicked: () -> Unit,
        onSwapDialogDismissButtonClicked: () -> Unit,
        onNoticeDialogConfirmButtonClicked: () -> Unit,
    ) {
        // The `return` ends composition here, so while `error` is non-null neither the scaffold
        // nor either dialog is drawn; `onErrorConsumed` must clear the error before the screen can
        // come back.
        uiState.error?.let { error -> ErrorScreens.showError(error, { onErrorConsumed() }); return }
        TextButtonContentPlaceholder(onBack = onDialogDismiss)
        // The top bar and the bottom action bar both come from the same `uiState`, and the body
        // gets the scaffold's inner padding so the bars do not cover it.
        Scaffold(
            topBar = { CertificateTopBar(onBack = onDialogDismiss) },
            bottomBar = { CertificateBottomBar(uiState, onCertificateDigitalActivateButtonClicked) },
        ) { padding ->
            CertificateContent(uiState, onDeactivateCertificate, padding)
        }
        // Shown whenever `swapDialogData` is non-null; the dismiss button and dismissing the
        // dialog itself both go to the same swap-dismiss callback, so the view model sees one way
        // out.
        uiState.swapDialogData?.let { k ->
            AlertDialog(
                title = k.title, message = k.message,
                confirmButtonText = k.confirmText, onConfirmButtonClicked = onSwapDialogConfirmButtonClicked,
                dismissButtonText = k.dismissText, onDismissButtonClicked = onSwapDialogDismissButtonClicked,
                onDialogDismiss = onSwapDialogDismissButtonClicked, testTag = "certificate_dialog_swap")
        }
        // This check is separate from the swap check, so both dialogs are composed if both flags
        // are set at once.
        if (uiState.isNoticeDialogVisible) {
            // Confirm, dismiss button and outside dismiss all call the same callback, so closing
            // the notice in any way counts as acknowledging it.
            AlertDialog(
                title = stringResource(R.string.certificate_onboarding_dialog_title), message = stringResource(id = R.string.certificate_onboarding_dialog_text),
                confirmButtonText = stringResource(R.string.certificate_onboarding_button), onConfirmButtonClicked = onNoticeDialogConfirmButtonClicked,
                onDismissButtonClicked = onNoticeDialogConfirmButtonClicked,
                onDialogDismiss = onNoticeDialogConfirmButtonClicked, testTag = "certificate_dialog_notice"
            )
        }
    }

    /**
     * Draws the wallet activation card for a vehicle certificate and calls `onButtonClick` from
     * its button; it draws nothing at all when the certificate is not visible.
     */
    @Composable
    fun ActivationStatusSection(certificate: CertificateState, onButtonClick: () -> Unit) {
        if (!certificate.isVisible) return
        val f1 = ThemeUtils.getSpacing().large
        // Modifier order matters: the first padding sits outside the background as vertical
        // spacing, and the last padding is inner padding inside the coloured surface.
        val modifier2 = Modifier
            .padding(top = ThemeUtils.getSpacing().large, bottom = f1)
            .background(ThemeUtils.currentColors().surface, RectangleShape)
            .padding(ThemeUtils.getSpacing().padding)
        Column(modifier = modifier2) {
            // The status row appears only for modes other than `ActivationMode.Active`, so an
            // active certificate shows only the title, subtitle and button.
            if (certificate.status != ActivationMode.Active) {
                ActivationStatusRow(
                    mode = certificate.status,
                    modifier = Modifier.padding(bottom = ThemeUtils.getSpacing().small),
                )
            }
            StyledText(
                text = stringResource(id = R.string.certificate_zensania_title),
                modifier = Modifier.padding(bottom = ThemeUtils.getSpacing().small),
                color = ThemeUtils.currentColors().tertiary,
                style = ThemeUtils.getTypography().headlineMedium,
            )
            StyledText(
                text = stringResource(id = R.string.certificate_zensania_subtitle),
                modifier = Modifier.padding(bottom = ThemeUtils.getSpacing().medium),
                color = ThemeUtils.currentColors().onTertiary,
                style = ThemeUtils.getTypography().body,
            )
            val s2 = stringResource(id = R.string.certificate_zensania_button_add_to_wallet)
            // `clickableTag` is keyed by the same string resource id as the label, which ties the
            // button's tag to its text.
            ActionButton(
                text = s2,
                onClick = onButtonClick,
                modifier = Modifier
                    .clickableTag(R.string.certificate_zensania_button_add_to_wallet)
                    .withClickTracking {},
                drawableResource = R.drawable.ic_apple_pay,
            )
        }
        // The info text is drawn after the card's `Column` and outside it, so it gets none of the
        // card's background or padding.
        if (certificate.isInfoVisible) {
            com.google.crypto.tink.shaded.protobuf.o0.a(text = stringResource(id = R.string.certificate_zensania_c_c2_info))
        }
    }

    /**
     * Shows the provider's name, with an optional 40 dp icon before it.
     */
    @Composable
    fun CertificateProviderHeader(uiState: ProviderState) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            val resourceString = uiState.providerIcon
            if (resourceString != null) {
                Image(
                    painter = painterResource(resourceString),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp).testTag("certificate_provider_icon"),
                )
                // The spacer is composed only together with the icon, so a provider without an
                // icon has its name flush at the start.
                Spacer(modifier = Modifier.width(LocalDimensions.current.small))
            }

            StyledText(
                text = uiState.providerName,
                modifier = Modifier.testTag("certificate_provider_name"),
                style = LocalTypography.current.labelMedium,
            )
        }
    }

    /**
     * Scrollable vehicle specification page: image pager first, then the detail rows, then the
     * certificate activation card.
     */
    @Composable
    fun VehicleDetailsContent(
        uiState: DeliveredVehicleDetailsViewModel.State,
        onOpenImagesPreview: () -> Unit,
        onCopyVin: () -> Unit,
        onRenameVehicle: () -> Unit,
        onEditLicensePlate: () -> Unit,
        onDownloadDigitalCertificate: () -> Unit,
        onPageChanged: (Int) -> Unit,
    ) {
        val modifier = Modifier.verticalScroll(rememberScrollState())
        // With no images the pager gets a plain `Modifier`, so tapping it does not open an empty
        // preview.
        val h = uiState.images.isEmpty()
        val modifier2 = if (h) Modifier else Modifier.clickable(onClick = onOpenImagesPreview)
        Column(modifier = modifier) {
            // The spinner stays visible until `areImagesLoaded` becomes true, whatever the size of
            // the image list.
            VehicleImagesPager(images = uiState.images, isSpinnerVisible = !uiState.areImagesLoaded, modifier = modifier2, onPageChanged = onPageChanged)
            VehicleDetailRows(uiState, onCopyVin, onRenameVehicle, onEditLicensePlate)
            ActivationStatusSection(uiState.certificate, onDownloadDigitalCertificate)
        }
    }

    /**
     * Turns the vehicle state into a list of label and value rows, with separators between rows
     * and tags for testing.
     */
    @Composable
    fun VehicleDetailRows(
        uiState: DeliveredVehicleDetailsViewModel.State,
        onCopyVin: () -> Unit,
        onRenameVehicle: () -> Unit,
        onEditLicensePlate: () -> Unit,
    ) {
        Column {
            // The VID entry is `null` unless `isVidVisible` holds, and the last entry takes its
            // label id from the state, so that label can be absent too.
            val s =
                listOf(
                    VehicleDetailItem(textResId = R.string.certificate_carnet_manufacturer, value = uiState.name, iconResId = R.drawable.ic_edit, onClicked = onRenameVehicle),
                    VehicleDetailItem(textResId = R.string.certificate_carnet_vin_label, value = uiState.model),
                    VehicleDetailItem(textResId = R.string.vehicle_edit_field_label_qr_code, value = uiState.qrCode),
                    VehicleDetailItem(textResId = R.string.vehicle_edit_field_label_nickname, value = uiState.vin, iconResId = R.drawable.ic_edit_rename, onClicked = onCopyVin),
                    VehicleDetailItem(textResId = R.string.vehicle_edit_field_label_license_plate, value = uiState.licensePlate, iconResId = R.drawable.ic_edit, onClicked = onEditLicensePlate),
                    VehicleDetailItem(textResId = R.string.vehicle_edit_field_label_valid_until, value = uiState.validUntil),
                    (if (uiState.isVidVisible) VehicleDetailItem(textResId = R.string.vehicle_edit_field_label_vid, value = uiState.vid, isSpinnerVisible = uiState.isVidLoading) else null),
                    VehicleDetailItem(textResId = R.string.vehicle_edit_field_label_model_from_call_type, value = uiState.callType),
                    VehicleDetailItem(textResId = R.string.certificate_carnet_iso_title, value = uiState.isoNumber),
                    VehicleDetailItem(textResId = R.string.vehicle_edit_field_label_scope_v2g, value = uiState.v2gScope),
                    VehicleDetailItem(textResId = uiState.additionalLabel, value = uiState.additionalValue)
                )

            // Rows without a label or a value are left out
            val list =
                s.mapNotNull { item ->
                    if (item == null) return@mapNotNull null
                    // A row with a missing label id or a missing value is dropped, so for example
                    // a vehicle without a license plate shows no empty plate row.
                    val textResId = item.textResId ?: return@mapNotNull null
                    val value = item.value ?: return@mapNotNull null
                    val text = stringResource(id = textResId)
                    // The icon is wrapped only when an icon id is present; rows without one keep a
                    // `null` icon.
                    val icon = item.iconResId?.let { text2 ->
                        val resourceIcon = ResourceIcon(id = text2)
                        resourceIcon
                    }
                    ListItemWithLoading(ListItemData(text = text, value = value, icon = icon, onClick = item.onClicked), textResId, item.isSpinnerVisible)
                }

            // The index check puts a separator between each pair of rows but none before the
            // first; three rows give two separators.
            list.forEachIndexed { index, row ->
                if (index != 0) {
                    VerticalSpacer(modifier = Modifier.padding(horizontal = LocalDimensions.current.padding))
                }
                val horizontalPadding = LocalDimensions.current.padding
                val modifier3 = (Modifier.fillMaxWidth(1.0f)).alertBorder(row.isLoading)
                ListItemDetail(
                    text = row.item,
                    modifier = if (row.item.onClick != null) modifier3.clickableTag(row.textResId) else modifier3.staticTag(row.textResId),
                    horizontalPadding = horizontalPadding,
                )
            }
        }
    }

    /**
     * Stateful entry point for vehicle details: it collects the details view model's state and
     * wires every callback to a method of that view model.
     */
    @Composable
    fun DeliveredVehicleDetailsScreen() {
        val viewModel: DeliveredVehicleDetailsViewModel = koinViewModel()
        ActiveLifecycleEffect(viewModel)
        val uiState by viewModel.readState.collectAsState()

        DeliveredVehicleDetailsContent(
            uiState = uiState,
            onOpenImagesPreview = viewModel::onOpenImagesPreview,
            onGoBack = viewModel::onGoBack,
            onErrorConsumed = viewModel::onErrorConsumed,
            onCopyVin = viewModel::onCopyVin,
            onRenameVehicle = viewModel::onRenameVehicle,
            onEditLicensePlate = viewModel::onEditLicensePlate,
            onDownloadDigitalCertificate = viewModel::onDownloadDigitalCertificate,
            onDigitalCertificateSubscriptionDismiss = viewModel::onDigitalCertificateSubscriptionDismiss,
            onSubsectionChanged = viewModel::onSubsectionChanged,
            onPageChanged = viewModel::onPageChanged,
        )
    }

    /**
     * All callbacks default to no-ops, so the content can be composed from a `State` alone.
     */
    @Composable
    fun DeliveredVehicleDetailsContent(
        uiState: DeliveredVehicleDetailsViewModel.State,
        onOpenImagesPreview: () -> Unit = {},
        onGoBack: () -> Unit = {},
        onErrorConsumed: () -> Unit = {},
        onCopyVin: () -> Unit = {},
        onRenameVehicle: () -> Unit = {},
        onEditLicensePlate: () -> Unit = {},
        onDownloadDigitalCertificate: () -> Unit = {},
        onDigitalCertificateSubscriptionDismiss: () -> Unit = {},
        onSubsectionChanged: (Subsection) -> Unit = {},
        onPageChanged: (Int) -> Unit = {},
    ) {
        val modifier = Modifier.fillMaxSize()
        Column(modifier = modifier) {
            val title = stringResource(R.string.certificate_carnet_vehicleTitle)
            TopBar(title = title, navigation = TopBarNavigation(onClick = onGoBack))

            val hasTabs = uiState.hasTabs
            // With tabs, the Specification tab shows the same `VehicleDetailsContent` as the
            // tab-free branch, and the second tab shows the how-to videos.
            if (hasTabs) {
                val subsection = uiState.subsection
                // `isChecked` comes from `uiState.subsection`, so the selected tab follows the
                // view model; the tab callback drops its first argument and forwards only the
                // selected `Subsection`.
                TabsWithPageView(
                    tabs = arrayOf(
                        TabsWithPagerItem(s = stringResource(id = R.string.certificate_carnet_vehicle_main_tab), isChecked = subsection == Subsection.Specification, type = Subsection.Specification,
                            screenLambda = {
                                VehicleDetailsContent(
                                    uiState,
                                    onOpenImagesPreview,
                                    onCopyVin,
                                    onRenameVehicle,
                                    onEditLicensePlate,
                                    onDownloadDigitalCertificate,
                                    onPageChanged,
                                )
                            }
                        ),
                        TabsWithPagerItem(s = stringResource(id = R.string.certificate_carnet_video_tutorials_tab), isChecked = subsection == Subsection.HowToVideos, type = Subsection.HowToVideos, screenLambda = HowToVideosComposables.content)
                    ), modifier = modifier, onSubsectionChanged = { _, selected -> onSubsectionChanged(selected) }
                )
            } else {
                // Without tabs, the specification page fills the column under the top bar
                // directly.
                VehicleDetailsContent(
                    uiState,
                    onOpenImagesPreview,
                    onCopyVin,
                    onRenameVehicle,
                    onEditLicensePlate,
                    onDownloadDigitalCertificate,
                    onPageChanged,
                )
            }
        }

        // The subscription dialog and the error are composed after the `Column` and outside it, so
        // they draw over the page without removing it.
        val certificate = uiState.certificate
        if (certificate.isSubscriptionDialogVisible) {
            DigitalCertificateSubscriptionDialog(certificate.status, onDismiss = { onDigitalCertificateSubscriptionDismiss() })
        }

        // Unlike `CertificateDialogs`, there is no early return here, so the details stay composed
        // underneath the error screen.
        uiState.error?.let {
            ErrorScreens.showError(it, { onErrorConsumed() })
        }
    }

    /**
     * Despite its name, this returns the perpendicular bisector of the two points, the line on
     * which every circle through both points has its center; it returns `null` when
     * `Lines.through` gives no line.
     */
    fun findArcCenter(startPoint: Point2, endPoint: Point2): Line? {
        // Midpoint between the two points
        val midpoint = (startPoint + endPoint) * 0.5

        // Line through both points
        val lineDirection = Lines.through(startPoint, endPoint)

        // Angle perpendicular to that line
        val perpendicularDirection = lineDirection?.angle()?.plus(Math.PI / 2)

        // Perpendicular bisector: the line through the midpoint at that angle
        return perpendicularDirection?.let {
            Lines.fromPointAndAngle(midpoint, it)
        }
    }

    /**
     * Samples points along the arc from `p0` to `p1` around `center`, turning by less than one
     * half-turn, and returns them without `p0` but always ending exactly on `p1`; the list is
     * empty when no steps are taken.
     */
    fun arcPoints(center: Point2, p0: Point2, p1: Point2, arcStepRadians: Double): ArrayList<Point2> {
        // Unless both radii already match, moves the center to where the bisector of p0-p1 meets a line through it
        fun minorArcCenter(p0: Point2, p1: Point2): Point2 {
            var c = center
            // Radii that differ by 0.02 or less are accepted as they are; for example, distances
            // of 5.00 and 5.01 keep `center` unchanged.
            if (!(abs(c.distance(p0) - c.distance(p1)) <= 2.0e-2)) {
                val p0p1Direction = VectorUtil.normalize(VectorUtil.minus(p1, p0))
                p0p1Direction?.let {
                    val normalizedDirection = VectorUtil.normalize(it)
                    val perpendicularLine = if (normalizedDirection != null) {
                        Line(
                            normalizedDirection,
                            VectorUtil.dot(
                                normalizedDirection.x,
                                c.y,
                                -normalizedDirection.y,
                                c.x
                            ),
                            0.000001
                        )
                    } else {
                        println("Line direction cannot be zero")
                        null
                    }
                    if (perpendicularLine != null) {
                        val g = findArcCenter(p0, p1)
                        if (g != null) {
                            // The corrected center is where the constructed line meets the
                            // bisector; if they do not meet, the old center is kept.
                            val ce = perpendicularLine.intersection(g)
                            c = ce ?: c
                        }
                    }
                }
            }
            // Whatever happens in the branches above, the result is either the corrected center or
            // the original `center`.
            return c
        }

        // Difference of two angles, wrapped into [-PI, PI]
        fun unwrappedAngle(reference: Double, target: Double): Double {
            // One wrap is enough for angles that are each already within [-PI, PI]; for example,
            // reference 3.0 and target -3.0 give -6.0, which becomes -6.0 + 2·PI ≈ 0.283.
            val delta = target - reference
            return when {
                delta > Math.PI -> delta - 2.0 * Math.PI
                delta < -Math.PI -> delta + 2.0 * Math.PI
                else -> delta
            }
        }

        val arcCenter = minorArcCenter(p0, p1)
        val points = ArrayList<Point2>()
        val radius1 = arcCenter.distance(p0)
        val radius2 = arcCenter.distance(p1)
        // Every interpolated point uses the mean of the two radii, while the endpoint added at the
        // end is `p1` itself, so the last point is exact even when the radii differ.
        val radius3 = (radius1 + radius2) / 2
        // If either angle cannot be found, the empty list is returned at once.
        val alpha = Lines.through(arcCenter, p0)?.angle() ?: return points
        val beta = Lines.through(arcCenter, p1)?.angle() ?: return points
        val delta = unwrappedAngle(alpha, beta)
        // This divides the arc length (radius × angle) by `arcStepRadians`; for example, radius 10
        // and delta PI/2 give about 15.708, and a step of 2 rounds 7.854 up to 8 steps.
        val steps = round(abs(radius3 * delta) / arcStepRadians).toInt()
        // When the rounded step count is 0, for a very short arc or a large step, nothing is added
        // and the result is empty.
        if (steps > 0) {
            val stepAngle = delta / steps.toDouble()
            var currentAngle = alpha
            // The loop runs `steps - 1` times, so in the 8-step example it adds 7 interpolated
            // points and `p1` becomes the 8th.
            for (i in 0 until steps - 1) {
                currentAngle += stepAngle
                points += arcCenter + VectorUtil.fromPolar(currentAngle, radius3)
            }
            points += p1
        }
        return points
    }
}

/**
 * Certificate top bar with only a back action and no title; `onBack` is the same dismiss callback
 * the scaffold receives.
 */
@Composable
private fun CertificateTopBar(onBack: () -> Unit) {
    Toolbar(navigation = BackItem(onClick = onBack))
}
