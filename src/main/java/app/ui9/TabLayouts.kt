/*
 * Wraps tab content in a Box. The selected or target screen is raised above its siblings with a
 * graphics layer, and other screens get a modifier from the caller; the lazy variant passes item
 * placement animation as that modifier. A given index decides the match, otherwise the key does.
 * Small helpers pick a corner object by type, build invariant type projections and store summed
 * ancestor elevation on a drawable.
 */
package app.ui9

import android.view.View
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.zIndex
import androidx.core.view.ViewCompat
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

@Composable
fun ScreenTabContent(
    screens: Cv.q_2,
    key: Int?,
    modifier: Modifier,
    defaultModifier: Modifier,
    orientationLocked: Boolean,
    index: Int?,
    content: @Composable BoxScope.(Boolean) -> Unit) {
    // A non-null index makes the key irrelevant; when screens.k.value is null the key is compared
    // against null, so a null key then counts as selected.
    val isSelected = if (index != null) {
        index == screens.h()
    } else {
        key == screens.k.value?.let { screens.m(it) }
    }

    val tabModifier = if (isSelected) {
        // Both raised cases use zIndex 1 so they draw over ordinary items; only the last Cv.i_2
        // argument differs, 0 here and 1 below.
        Modifier.zIndex(1f).graphicsLayer(Cv.i_2(orientationLocked, screens, 0))
    } else {
        val target = screens.f.c.value
        val isTarget = if (index != null) {
            index == target?.a
        } else {
            key == target?.b
        }
        if (isTarget) {
            Modifier.zIndex(1f).graphicsLayer(Cv.i_2(orientationLocked, screens, 1))
        } else {
            defaultModifier
        }
    }

    Box(modifier = modifier.then(tabModifier)) {
        content(isSelected)
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LazyItemScope.LazyScreenTabContent(
    screens: Cv.q_2,
    key: Int?,
    modifier: Modifier = Modifier,
    index: Int? = null,
    orientationLocked: Boolean = true,
    content: @Composable BoxScope.(Boolean) -> Unit) {
    ScreenTabContent(
        screens = screens,
        key = key,
        modifier = modifier,
        defaultModifier = Modifier.animateItemPlacement(),
        orientationLocked = orientationLocked,
        index = index,
        content = content
    )
}

/**
 * Type 1 yields ab.d_2(), while 0 and every other value fall through to ab.i_2(0).
 */
fun createCorner(type: Int): app.ui9.W4_2 = when (type) {
    0 -> ab.i_2(0)
    1 -> ab.d_2()
    else -> ab.i_2(0)
}

fun invariantProjection(type: KType): KTypeProjection = KTypeProjection(KVariance.INVARIANT, type)

/**
 * Stores the summed elevation of all parent views on the drawable when its overlay is enabled.
 */
fun updateParentElevation(view: View, drawable: ab.g_2) {
    val overlay = drawable.d.b
    if (overlay != null && overlay.a_4) {
        var parent = view.parent
        var elevation = 0f
        // The walk stops at the first parent that is not a View, such as the view root; for
        // example, ancestors at 2f and 4f add up to 6f.
        while (parent is View) {
            elevation += ViewCompat.getElevation(parent)
            parent = parent.parent
        }
        val state = drawable.d
        // An unchanged sum leaves state.m as it is and makes no drawable.n() call.
        if (state.m != elevation) {
            state.m = elevation
            drawable.n()
        }
    }
}
