/*
 * Builds a full-screen map with a centred logo, a bottom select button and a transparent toolbar.
 * mapSheet gets ChargingPowerViewModel from Koin, collects its readState and passes the current
 * value and two callbacks to mapSheetContent. mapSheetContent takes no view model, so it can be
 * driven by any state.
 */
package app.ui.compose3

import app.R
import app.map.MapContent
import app.parking3.ScreenTitleState
import app.parking3.ChargingPowerViewModel
import app.parking3.onSelect
import app.screens2.TextButton
import app.screens2.createIconBitmap
import app.theme2.LocalDimensions as LocalDimens
import app.theme2.spacingExtraLarge
import app.theme2.spacingSmall
import app.theme2.LocalSemanticColors
import app.ui9.gradientBackground
import app.ui9.resourceTag
import app.wrapper2.ActionItems
import app.textfield.Toolbar
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import org.koin.androidx.compose.koinViewModel

/**
 * Sums to 102; mapSheetContent passes it to gradientBackground after the two colours.
 */
val sheetHeight: Float = 52.0f + 50.0f

@Composable
fun mapSheet() {
    val viewModel = koinViewModel<ChargingPowerViewModel>()
    // collectAsState makes each new readState value recompose the content, and the lambdas forward
    // taps to the view model.
    mapSheetContent(viewModel.readState.collectAsState().value, { viewModel.onSelect() }, { viewModel.onGoBack() })
}

@Composable
fun mapSheetContent(
    state: ScreenTitleState,
    onSelect: () -> Unit,
    onGoBack: () -> Unit
) {
    // Box draws later children over earlier ones, so the map is at the bottom and the toolbar is
    // on top; reordering the children changes what covers what.
    Box(modifier = Modifier.fillMaxSize()) {
        val dimens = LocalDimens.current
        val mapPadding = dimens.spacingSmall
        // The map's background fades from the theme background at 80% alpha to transparent.
        MapContent(
            "select_from_map",
            Modifier.fillMaxSize().gradientBackground(
                LocalSemanticColors.current.background.copy(alpha = 0.8f),
                Color.Transparent,
                sheetHeight
            ),
            PaddingValues(mapPadding)
        )
        mapLogo()
        TextButton(
            title = stringResource(R.string.action_select_charging_power),
            onClick = onSelect,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = dimens.spacingExtraLarge)
                .resourceTag(R.string.action_select_charging_power),
        )
        Toolbar(title = state.title, actions = ActionItems(onClick = onGoBack), transparent = true)
    }
}

@Composable
fun mapLogo() {
    val bitmap = createIconBitmap(R.drawable.ic_logo_charging_power).asImageBitmap()
    // ContentScale.None keeps the bitmap at its own pixel size, centred in the box, so a logo 96
    // px tall moves 48 px up. Because this is a graphicsLayer translation, it shifts no other
    // layout.
    Image(
        bitmap = bitmap,
        contentDescription = null,
        // Lift the image so that its bottom edge sits on the centre of the map
        modifier = Modifier.fillMaxSize().graphicsLayer { translationY = -bitmap.height / 2f },
        alignment = Alignment.Center,
        contentScale = ContentScale.None,
    )
}
