/*
 * Builds a scrolling screen with a parallax header image: a full-size box stacks a header painter
 * behind a vertically scrolling column. Both share one ScrollState, and the header moves down by
 * half the scroll offset, so it scrolls at half speed. A gradient fades the top of the header from
 * the theme background to transparent. The column starts with a spacer as tall as the image plus
 * 24 dp, so the content begins below the header.
 */
@file:JvmName("ThumbnailViews")

package app.battery

import android.content.res.Resources
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.LocalSemanticColors as LocalAppColors
import app.ui10.PainterImage
import androidx.compose.foundation.layout.Spacer
import app.R

/** Height of the gradient drawn over the top of the image. */
val itemSize = 122.dp

@Composable
fun drawRow(content: @Composable () -> Unit, iconValue: Float, scrollState: ScrollState) {
    // The spacer is 24 dp plus iconValue; for example, an iconValue of 200 gives 224 dp above the
    // content.
    Column(
        modifier = Modifier.verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            Spacer(
                modifier = Modifier.height((24 + iconValue).dp)
            )
            content()
        }
    )
}

@Composable
fun drawIconItem(content: @Composable () -> Unit) {
    val imageRes = R.drawable.ic_dropdown_arrow
    val thumbIcon = painterResource(imageRes)
    // Converts the drawable's intrinsic pixel height to dp by dividing by the system density; for
    // example, 600 px at density 3 gives 200. The key is imageRes, so this is computed once per
    // resource.
    val iconSizeDp = remember(imageRes) {
        thumbIcon.intrinsicSize.height / Resources.getSystem().displayMetrics.density
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // Created here so that the header translation and the column scroll both read the same
        // position.
        val scrollState = rememberScrollState()
        drawPainterItem(thumbIcon, scrollState)
        drawRow(content, iconSizeDp, scrollState)
    }
}

@Composable
fun drawPainterItem(painter: Painter, scrollState: ScrollState) {
    // The translation is half the scroll value; for example, scrolling 300 px shifts the image
    // down 150 px.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height((painter.intrinsicSize.height / Resources.getSystem().displayMetrics.density).dp)
            .graphicsLayer { translationY = scrollState.value / 2f }
    ) {
        PainterImage(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
        )

        // Drawn after the image so that it lies on top of it, fading from the background at 0.8
        // alpha to transparent over itemSize.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(itemSize)
                .background(
                    Brush.verticalGradient(
                        listOf(LocalAppColors.current.background.copy(alpha = 0.8f), Color.Transparent)
                    )
                )
        )
    }
}
