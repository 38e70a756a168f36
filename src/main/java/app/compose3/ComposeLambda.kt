/*
 * Serves several lazy-list and modifier lambdas from one class: kind selects the branch, and index
 * and payload mean something different in each. Kind 0 turns a Modifier into one sized to index
 * lines of a TextStyle. Kind 1 draws the heading of a TransactionGroup and kind 2 a
 * TransactionState row; both use index only to add spacing before every entry except the first.
 * Any other kind tags a Modifier with a resource entry name and a remembered click event. Every
 * branch reads sizes, typography or context from composition locals, so it must run during
 * composition.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose3

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.platform.LocalContext
import app.loyalty.presentation.TransactionGroup
import app.account.TransactionState
import app.compose.ComposeCalls
import app.screens2.ScreenCalls
import analytics2.CtaClickEvent
import app.theme2.Dimensions
import app.theme2.SurfaceStyle
import app.theme2.Typography
import app.theme2.TypographyDefaults
import app.ui10.TransactionItem
import app.ui9.Divider
import app.ui9.onEventModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Density
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import app.compose.dpOf
import app.theme2.title

class ComposeLambda : Function3<Any?, Any?, Any?, Any?> {
    private val kind: Int
    /**
     * The line count in kind 0, the list position in kinds 1 and 2, and a resource id in the
     * default kind.
     */
    private val index: Int
    /**
     * A TextStyle, TransactionGroup, TransactionState or String tag, matching kind; a mismatched
     * type fails with ClassCastException.
     */
    private val payload: Any?

    constructor(index: Int, kind: Int, payload: Any?) {
        this.kind = kind
        this.index = index
        this.payload = payload
    }

    /**
     * Shortcut for kind 0 with four lines, e.g. a 20.sp line height gives a height of 80.sp before
     * conversion to dp.
     */
    constructor(payload: TextStyle) {
        this.kind = 0
        this.payload = payload
        this.index = 4
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val composerImpl = composer as Composer
                composerImpl.startReplaceableGroup(441800325)
                val density = composerImpl.consume(LocalDensity) as Density
                // Height of [index] lines of the style's line height.
                val width = (payload as TextStyle).lineHeight
                val lines = width * index
                // toDp converts the sp product through the current Density, so the result follows
                // the font scale as well as the screen density.
                val sized = modifier.height(
                    with(density) { lines.toDp() },
                )
                composerImpl.endReplaceGroup()
                sized
            }
            1 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skips when bit 4 is set and bit 0 is clear on a skipping composer, e.g. changed
                // 16 or 48; changed 17 always recomposes.
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer as Composer
                    // The group wraps only the conditional spacer, so the calls after it keep the
                    // same position whether index is 0 or not.
                    composerImpl.startReplaceableGroup(1948850687)
                    val modifier = Modifier
                    // The first group (index 0) gets no top spacing; each later one gets a gap of
                    // the theme's large size above its heading.
                    if (index != 0) {
                        val large = (composerImpl.consume(SurfaceStyle.style) as Dimensions).large
                        Divider.render(modifier.height(dpOf(large)), composerImpl)
                    }
                    composerImpl.endReplaceGroup()
                    val text = (payload as TransactionGroup).title
                    val headlineLarge = (composerImpl.consume(TypographyDefaults.style) as Typography).headlineLarge
                    val dimensionsLocal = SurfaceStyle.style
                    // Shows the group title in headlineLarge, inset on both sides by the theme
                    // margin.
                    ComposeCalls.show(
                        0, 0, 0, 0, 65528, 0L, 0L, 0L, 0L,
                        modifier.padding(
                            horizontal = (composerImpl.consume(dimensionsLocal) as Dimensions).margin,
                        ),
                        headlineLarge,
                        text,
                        null, null, null, null,
                        composerImpl,
                        null, null, false,
                    )
                    // The header ends with a gap of the theme's medium size.
                    val mediumSpacing = (composerImpl.consume(dimensionsLocal) as Dimensions).medium
                    Divider.render(modifier.height(dpOf(mediumSpacing)), composerImpl)
                }
                Unit
            }
            2 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer as Composer
                    composerImpl.startReplaceableGroup(1376093826)
                    val modifier = Modifier
                    // Every row after the first is preceded by a VerticalSpacer inset by the
                    // margin; the row at index 0 starts without one.
                    if (index != 0) {
                        val margin = (composerImpl.consume(SurfaceStyle.style) as Dimensions).margin
                        ScreenCalls.VerticalSpacer(
                            0,
                            0,
                            modifier.padding(horizontal = dpOf(margin)),
                            composerImpl,
                        )
                    }
                    composerImpl.endReplaceGroup()
                    val dimensionsLocal = SurfaceStyle.style
                    val margin = (composerImpl.consume(dimensionsLocal) as Dimensions).margin
                    val small = (composerImpl.consume(dimensionsLocal) as Dimensions).small
                    // Each row is inset horizontally by the margin and vertically by the small
                    // size.
                    TransactionItem.render(
                        payload as TransactionState,
                        modifier.padding(horizontal = dpOf(margin), vertical = dpOf(small)),
                        composerImpl,
                        0,
                    )
                }
                Unit
            }
            else -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val composerImpl = composer as Composer
                composerImpl.startReplaceableGroup(-738869749)
                val localContext = composerImpl.consume(LocalContext) as Context
                // index must be a valid resource id here, or getResourceEntryName throws
                // Resources.NotFoundException; the entry name serves as both the event name and
                // the test tag.
                val resourceName = localContext.resources.getResourceEntryName(index)
                composerImpl.startReplaceableGroup(-216390720)
                val nameChanged = composerImpl.changed(resourceName)
                val tag = payload as String
                // Both the name and the tag are compared, so the remembered callback is rebuilt
                // when either changes and reused across recompositions otherwise.
                val changed = nameChanged or composerImpl.changed(tag)
                var action = composerImpl.rememberedValue()
                if (changed || action == Composer.Empty) {
                    action = { CtaClickEvent(resourceName, tag) }
                    composerImpl.updateRememberedValue(action)
                }
                @Suppress("UNCHECKED_CAST")
                action as () -> Unit
                composerImpl.endReplaceGroup()
                // The click callback is attached to the caller's modifier first, and the test tag
                // is added after it.
                val onEventModifier = modifier.onEventModifier(action)
                val tagged = onEventModifier.testTag(resourceName)
                composerImpl.endReplaceGroup()
                tagged
            }
        }
    }
}
