/*
 * Shows onboarding photos in a horizontal pager, with an optional distance caption pinned to the
 * bottom end corner. Each page is drawn by PhotoSectionLambda kind 0 from the photo list and one
 * shared loaded flag. A PhotoChangeCollector, launched as an effect, reports every settled page to
 * the caller's callback. CardWidth sets the image height and CardHeight sets the height of its
 * fade overlay.
 */
package app.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.screens2.StyledText
import kotlinx.coroutines.CoroutineScope

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth

import android.net.Uri

object OnboardingPhotoUi {
    @JvmField
    val CardWidth: Float = 200f

    @JvmField
    val CardHeight: Float = 170f

    @Composable
    @JvmStatic
    fun PhotoCaption(modifier: Modifier, text: String) {
        val builder = AnnotatedString.Builder()
        // The caption has the form "prefix/unit"; the prefix is drawn in the accent colour.
        val splitSegments = text.split("/")
        // The text must contain a slash; without one, index 1 is out of range and the call throws.
        // With several slashes only the first two parts are kept, so "3 km/away/x" draws "3 km"
        // plainly and "/away" in the accent colour.
        val prefix = splitSegments[0]
        val unit = splitSegments[1]
        builder.append(prefix)

        val colors = theme.ColorLocals.LocalColors.current
        val popTo = builder.pushStyle(SpanStyle(color = colors.accent()))

        // pop runs in finally, so the accent style is closed even if append throws, which keeps
        // the builder's style stack balanced.
        try {
            builder.append("/$unit")
        } finally {
            builder.pop(popTo)
        }

        val annotatedString = builder.toAnnotatedString()
        val onSurface = colors.textColor()
        val style = theme.TypographyLocals.LocalTypography.current.caption()
        // The caption sits in a fixed 52 dp wide box with the theme background behind it and small
        // vertical padding.
        StyledText(
            annotatedString,
            modifier.width(52.dp).background(colors.background(), RectangleShape)
                .padding(vertical = theme.SpacingLocals.LocalSpacing.current.small),
            color = onSurface,
            textAlign = TextAlign.Center,
            style = style,
        )
    }

    @Composable
    @JvmStatic
    fun PhotoList(
        photos: List<Uri>,
        relativeDistance: String?,
        onPhotoScreen: Function1<*, *>,
    ) {
        Box(Modifier.fillMaxWidth(1.0f), contentAlignment = Alignment.TopStart) {
            // The page count is read from the photos list, so a new list changes the pager page
            // count.
            val pagerState = rememberPagerState(pageCount = { photos.size })
            // One loaded flag is shared by every page and survives recomposition, so all pages
            // read the same value.
            val loaded = remember { mutableStateOf(false, structuralEqualityPolicy()) }

            HorizontalPager(
                pagerState,
                Modifier.fillMaxWidth(1.0f),
                verticalAlignment = Alignment.Top,
            ) { page ->
                PhotoSectionLambda(0, photos, loaded).invoke(this, page, currentComposer, 0)
            }

            // The change collector restarts with a new pager state or a new callback.
            val collector = remember(pagerState, onPhotoScreen) { PhotoChangeCollector(pagerState, onPhotoScreen, null) }
            // The collector is itself the suspend block, so each launch of the effect calls its
            // invoke, which runs a fresh copy.
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(pagerState, collector, block = collector as suspend CoroutineScope.() -> Unit)

            // Without a distance, no caption is composed.
            if (relativeDistance != null) {
                PhotoCaption(Modifier.align(Alignment.BottomEnd), relativeDistance)
            }
        }
    }
}
