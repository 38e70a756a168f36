/*
 * Renders a full-screen image viewer. ImageViewerScreen gets its view model from Koin, collects
 * its state and hands it, with forwarding callbacks, to ImageViewerContent. That content layers a
 * horizontal pager, a gradient scrim and a toolbar inside one Box. Page changes travel from the
 * pager state through StateCollectLambda back to the view model's onPageChanged.
 */
@file:JvmName("ImageViewerComposables")

package app.imageviewer

import app.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.lifecycle.ObserveLifecycle
import app.ui9.ChargingScreenUtils
import app.ui9.toPx
import app.ui9.TextComposables
import app.textfield.Toolbar
import app.textfield.CloseItem
import app.textfield.ToolbarAction
import app.theme2.SemanticColorDefaults
import app.vehicle.ui.PagerPageRenderer
import app.ui9.SecureAppPreview
import org.koin.androidx.compose.koinViewModel
import pages.ImageViewerState
import pages.ImageViewerViewModel

/**
 * The value 56 serves as the scrim height in dp and, through toPx, as the gradient's endY, so the
 * fade ends at the scrim's lower edge.
 */
val thumbnailSize = 56f

@Composable
fun ImagePager(
    modifier: Modifier,
    list: List<Any>,
    initialIndex: Int,
    onPageChanged: (Int) -> Unit
) {
    // initialPage applies only when the state is first remembered, so a later change to
    // selectedPageIndex does not move the pager; pageCount is read from the list each time it is
    // asked for.
    val pagerState = rememberPagerState(initialPage = initialIndex, pageCount = { list.size })
    // Keyed on pagerState, so one collector runs per pager state and is cancelled when this
    // composable leaves composition.
    LaunchedEffect(pagerState) {
        StateCollectLambda(pagerState, onPageChanged).invoke(this)
    }
    HorizontalPager(state = pagerState, modifier = modifier) { page ->
        with(PagerPageRenderer(2, list)) { render(page) }
    }
}

@Composable
fun ImageViewerScreen() {
    // When isAccessibilityEnabled returns true, the screen shows the default empty state and
    // returns early, so no view model is created or observed.
    if (TextComposables.isAccessibilityEnabled()) {
        ImageViewerPreview()
        return
    }
    val viewModel: ImageViewerViewModel = koinViewModel()
    viewModel.ObserveLifecycle()
    val state by viewModel.readState.collectAsState()
    SecureAppPreview()

    // The callbacks only forward to the view model, which keeps ImageViewerContent free of it and
    // lets the preview rely on the no-op defaults.
    ImageViewerContent(state = state, onBack = { viewModel.onBack() }, onDownloadImage = { viewModel.onDownloadImage() }, onShareImageUrl = { viewModel.onShareImageUrl() }, onPageChanged = { idx ->
        viewModel.onPageChanged(idx)
    })
}

@Composable
fun ImageViewerContent(
    state: ImageViewerState, onBack: () -> Unit = {}, onDownloadImage: () -> Unit = {}, onShareImageUrl: () -> Unit = {}, onPageChanged: (Int) -> Unit = {}
) {
    // Box draws its children in order, so the scrim and the toolbar are drawn over the pager.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(SemanticColorDefaults.style.current.background)
    ) {
        ImagePager(
            modifier = Modifier.fillMaxSize(),
            list = state.images,
            initialIndex = state.selectedPageIndex,
            onPageChanged = onPageChanged
        )

        // gradient scrim behind the toolbar
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(thumbnailSize.dp)
            .background(
                Brush.verticalGradient(
                    colors = listOf(SemanticColorDefaults.style.current.background, Color.Transparent), startY = 0f, endY = thumbnailSize.toPx().toFloat()
                )
            ))
        // Declared last, so it sits on top of both the pager and the scrim.
        Toolbar(
            navigation = CloseItem(onClick = { onBack() }),
            actions = listOf(ToolbarAction(onClick = { onDownloadImage() }, icon = R.drawable.download_icon_24dp),
                ToolbarAction(onClick = { onShareImageUrl() }, icon = R.drawable.share_24dp)),
            showDivider = true
        )
    }
}

@Composable
fun ImageViewerPreview() {
    ImageViewerContent(state = ImageViewerState())
}
