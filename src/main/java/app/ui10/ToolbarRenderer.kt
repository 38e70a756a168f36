/*
 * Provides the profile header composables and pure geometry helpers for directional focus search
 * over android.graphics.Rect. showProfile either shows a themed placeholder when accessibility is
 * enabled or collects DialogHolder state and passes it, with an image client, to UserHeader, which
 * switches between loading placeholders and the user name. The helpers take a direction matching
 * View.FOCUS_LEFT (17), FOCUS_UP (33), FOCUS_RIGHT (66) or FOCUS_DOWN (130) and throw
 * IllegalArgumentException otherwise; isBetterCandidate builds on beamsOverlap and
 * majorAxisDistance.
 */
@file:JvmName("ToolbarRenderer")
package app.ui10

import app.theme2.LocalDimensions
import app.screens2.StyledText
import android.graphics.Rect
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import app.account.DialogHolder
import app.account.ProfileState
import app.battery.MediumSize
import app.theme2.Dimensions
import app.theme2.TypographyDefaults
import app.ui9.Placeholder
import app.ui9.TextComposables
import app.ui9.clipWithDefaultShape
import app.ui9.clipWithShape
import kotlin.math.abs
import kotlin.math.max
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.qualifier.named
import app.state5.uiState
import app.network.ImageClient

@Composable
fun showProfile(modifier: Modifier = Modifier) {
    // Returns before any view model is looked up or state collected, so only the placeholder
    // composes in this case.
    if (TextComposables.isAccessibilityEnabled()) {
        Surface(modifier = modifier)
        return
    }
    val model = koinViewModel<DialogHolder>()

    ActiveLifecycleEffect(model)

    val state by model.uiState.collectAsState()
    // Resolves the ImageClient registered under this named qualifier rather than a default
    // binding.
    val httpClient = koinInject<ImageClient>(qualifier = named("bff-api-auth-no-ssl-pinning"))
    UserHeader(
        state = state,
        modifier = modifier,
        bffQualifier = httpClient
    )
}

@Composable
fun UserHeader(
    state: ProfileState,
    modifier: Modifier,
    bffQualifier: ImageClient? = null
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Circle clipping is enabled only while state.isUserLoading is true.
        val avatarModifier = Modifier.clipWithShape(
            enabled = state.isUserLoading,
            shape = CircleShape
        )
        CameraImage(
            imageUrl = state.profilePictureUrl,
            bffRetrofitQualifier = bffQualifier,
            size = MediumSize.instance,
            modifier = avatarModifier
                .testTag("user_avatar")
        )

        if (state.isUserLoading) {
            // blank text that only serves as the loading placeholder
            StyledText(
                text = " ".repeat(35),
                style = TypographyDefaults.style.current.headlineMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = (Modifier.padding(horizontal = LocalDimensions.current.padding)).clipWithDefaultShape(
                    enabled = true
                )
            )
        } else {
            // Weight(1f) gives the name the width left after the avatar, and with maxLines 1 a
            // long name ends in an ellipsis instead of wrapping.
            StyledText(
                text = state.userName,
                style = TypographyDefaults.style.current.headlineMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(horizontal = LocalDimensions.current.padding).weight(1f)
                    .testTag("user_name")
            )
        }
    }
}

@Composable
fun Surface(modifier: Modifier) {
    TextComposables.Themed {
        Placeholder(modifier)
    }
}

fun isBetterCandidate(
    direction: Int,
    source: Rect,
    rect1: Rect,
    rect2: Rect
): Boolean {
    // Each flag tells whether that rect shares the source's extent on the axis perpendicular to
    // the direction.
    val fromRect1InSource = beamsOverlap(direction, source, rect1)
    val fromRect2InSource = beamsOverlap(direction, source, rect2)

    // Only the case where rect1 is in the beam and rect2 is not can return true; every other
    // combination falls through to false.
    if (!fromRect2InSource && fromRect1InSource) {
        // rect2 lies in the requested direction only if this holds
        val accepted: Boolean = when (direction) {
            17 -> source.left >= rect2.right
            33 -> source.top >= rect2.bottom
            66 -> source.right <= rect2.left
            130 -> source.bottom <= rect2.top
            else -> throw IllegalArgumentException(
                "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
            )
        }
        // If rect2 is not wholly beyond the source in the direction, rect1 wins outright.
        if (!accepted) {
            return true
        }

        // For left and right the beam check alone decides, so only up and down reach the distance
        // comparison.
        if (direction == 17 || direction == 66) {
            return true
        }

        val majorDistance = majorAxisDistance(direction, source, rect1)
        val rect1Distance: Int
        val rect2Distance: Int

        // distance from the source to the far edge of rect2
        when (direction) {
            17 -> {
                rect1Distance = source.left
                rect2Distance = rect2.left
            }
            33 -> {
                rect1Distance = source.top
                rect2Distance = rect2.top
            }
            66 -> {
                rect1Distance = rect2.right
                rect2Distance = source.right
            }
            130 -> {
                rect1Distance = rect2.bottom
                rect2Distance = source.bottom
            }
            else -> {
                throw IllegalArgumentException(
                    "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                )
            }
        }

        // Example for down (130): source.bottom 100, rect1.top 120 and rect2.bottom 300 give
        // majorDistance 20 against max(1, 300 - 100) = 200, so rect1 is better; max keeps the
        // threshold at least 1.
        return majorDistance < max(1, rect1Distance - rect2Distance)
    }

    return false
}

fun beamsOverlap(
    direction: Int,
    source: Rect,
    rect: Rect
): Boolean {
    return when (direction) {
        // Comparison is inclusive, so a rect that only touches the source counts: source top 0
        // bottom 50 and rect top 50 overlap.
        17, 66 -> rect.bottom >= source.top && rect.top <= source.bottom
        33, 130 -> rect.right >= source.left && rect.left <= source.right
        else -> throw IllegalArgumentException(
            "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
        )
    }
}

fun isCandidate(
    direction: Int,
    source: Rect,
    rect: Rect
): Boolean {
    // Example for left (17): source 100..200 and rect 50..150 pass because 100 > 50 and 200 > 150;
    // rect 50..250 fails because neither 200 > 250 nor 100 >= 250 holds.
    return when (direction) {
        17 -> (source.right > rect.right || source.left >= rect.right) &&
                source.left > rect.left
        33 -> (source.bottom > rect.bottom || source.top >= rect.bottom) &&
                source.top > rect.top
        66 -> (source.left < rect.left || source.right <= rect.left) &&
                source.right < rect.right
        130 -> (source.top < rect.top || source.bottom <= rect.top) &&
                source.bottom < rect.bottom
        else -> throw IllegalArgumentException(
            "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
        )
    }
}

fun majorAxisDistance(
    direction: Int,
    source: Rect,
    rect: Rect
): Int {
    // primary and secondary pick the two facing edges so that primary - secondary is the gap in
    // the direction of travel.
    val primary = when (direction) {
        17 -> source.left
        33 -> source.top
        66 -> rect.left
        130 -> rect.top
        else -> throw IllegalArgumentException(
            "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
        )
    }
    val secondary = when (direction) {
        17 -> rect.right
        33 -> rect.bottom
        66 -> source.right
        130 -> source.bottom
        else -> throw IllegalArgumentException(
            "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
        )
    }
    // Clamped at 0 when the rects overlap on that axis; for left, source.left 200 and rect.right
    // 150 give 50, while rect.right 250 gives 0.
    return maxOf(0, primary - secondary)
}

fun minorAxisDistance(
    direction: Int,
    source: Rect,
    rect: Rect
): Int {
    return when (direction) {
        // Compares centres on the other axis with integer halving; source left 0 width 100 (centre
        // 50) and rect left 80 width 40 (centre 100) give 50.
        33, 130 -> abs((source.left + source.width() / 2) - (rect.left + rect.width() / 2))
        17, 66 -> abs((source.top + source.height() / 2) - (rect.top + rect.height() / 2))
        else -> throw IllegalArgumentException(
            "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
        )
    }
}
