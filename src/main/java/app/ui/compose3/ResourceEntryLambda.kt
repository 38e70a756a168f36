/*
 * Supplies several composable bodies behind one three-argument function, choosing the body by
 * caseIndex and building all of them from the single resource id resId. Cases 0 to 3 take a
 * receiver, a Composer and a change mask, and either skip or emit content: an icon painted from
 * the resource, or a StatsCountRow with dividers above it, below it or on both sides. Case 4 and
 * the fallback take a Modifier and return a new Modifier tagged with the resource's entry name,
 * and case 4 also attaches a remembered event action. The Composer passed in must be the one
 * currently composing, since dimensions and the Context are read from it.
 */
package app.ui.compose3

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.platform.LocalContext
import app.compose.ComposeCalls
import app.textfield.ListItemVisual
import app.theme2.DimensionDefaults
import app.theme2.Dimensions
import app.ui10.IconImage
import app.ui10.StatsCountRow
import app.ui9.Divider
import app.ui9.onEventModifier
import androidx.compose.ui.Modifier
import app.messaging.LogMessageSupplier
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.testTag
import app.theme2.horizontalPadding

/**
 * Each instance fixes its resource and its branch when it is built; any caseIndex outside 0 to 4
 * falls to the tagging-only branch.
 */
class ResourceEntryLambda(
    @JvmField val resId: Int,
    @JvmField val caseIndex: Int
) : Function3<Any?, Any?, Any?, Any?> {

    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each branch casts p1, p2 and p3 to the types it expects, so arguments of other types
        // throw ClassCastException; branches 0 to 3 return Unit, and the other branches return a
        // Modifier.
        when (caseIndex) {
            0 -> {
                val `$this$IconItem` = p1 as ListItemVisual
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                // Skip when the inputs are unchanged and the composer allows skipping.
                if ((`$changed` and 0x11) == 16 && (`$composer` as Composer).skipping) {
                    (`$composer` as Composer).skipToGroupEnd()
                } else {
                    IconImage.render(
                        ComposeCalls.painter(`$composer`, resId),
                        null,
                        null,
                        null,
                        null,
                        0.0f,
                        null,
                        `$composer`,
                        48,
                        124
                    )
                }
                return Unit
            }
            1 -> {
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                // This is the same skip test as the icon branch: with a mask of 16, 16 and 0x11
                // gives 16, so the body is skipped if the composer is skipping; with a mask of 17
                // or 0 the body is rendered.
                if ((`$changed` and 0x11) == 16 && (`$composer` as Composer).skipping) {
                    (`$composer` as Composer).skipToGroupEnd()
                } else {
                    val d = Modifier
                    val dimensions = DimensionDefaults.LocalDimensions
                    val impl = `$composer` as Composer
                    // The divider comes first and the row second, so the spacing sits above the
                    // stats row; the divider's height is itemSpacing from the dimensions provided
                    // through LocalDimensions.
                    Divider.render(
                        d.height((impl.consume(dimensions) as Dimensions).itemSpacing),
                        `$composer`
                    )
                    // The dimensions are consumed again rather than reused, which yields the same
                    // Dimensions; horizontalPadding insets the row on both sides.
                    val padded = d.padding(horizontal = (impl.consume(dimensions) as Dimensions).horizontalPadding)
                    StatsCountRow.render(resId, 0, padded, `$composer`)
                }
                return Unit
            }
            2 -> {
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && (`$composer` as Composer).skipping) {
                    (`$composer` as Composer).skipToGroupEnd()
                } else {
                    val d = Modifier
                    val dimensions = DimensionDefaults.LocalDimensions
                    val impl = `$composer` as Composer
                    val padded = d.padding(horizontal = (impl.consume(dimensions) as Dimensions).horizontalPadding)
                    // The row comes first and the divider after it, the reverse of branch 1.
                    StatsCountRow.render(resId, 0, padded, `$composer`)
                    Divider.render(
                        d.height((impl.consume(dimensions) as Dimensions).itemSpacing),
                        `$composer`
                    )
                }
                return Unit
            }
            3 -> {
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && (`$composer` as Composer).skipping) {
                    (`$composer` as Composer).skipToGroupEnd()
                } else {
                    val d = Modifier
                    val dimensions = DimensionDefaults.LocalDimensions
                    val impl = `$composer` as Composer
                    // A divider goes on each side of the row, and both use the same itemSpacing
                    // height.
                    Divider.render(
                        d.height((impl.consume(dimensions) as Dimensions).itemSpacing),
                        `$composer`
                    )
                    val padded = d.padding(horizontal = (impl.consume(dimensions) as Dimensions).horizontalPadding)
                    StatsCountRow.render(resId, 0, padded, `$composer`)
                    Divider.render(
                        d.height((impl.consume(dimensions) as Dimensions).itemSpacing),
                        `$composer`
                    )
                }
                return Unit
            }
            4 -> {
                val `$this$thenIf` = p1 as Modifier
                val `$composer` = p2 as Composer
                (p3 as Number).toInt()
                val impl = `$composer` as Composer
                // The outer group opened here is closed by the endReplaceGroup just before the
                // return; the inner group around the remembered value nests inside it, so the two
                // ends must stay in this order.
                impl.startReplaceGroup(346877674)
                // getResourceEntryName throws Resources.NotFoundException when resId is not a
                // valid resource, so an invalid id fails here during composition.
                val resName = (impl.consume(LocalContext) as Context).resources.getResourceEntryName(resId)
                impl.startReplaceGroup(-500558553)
                val nameChanged = impl.changed(resName)
                var remembered = impl.rememberedValue()
                // The supplier is rebuilt when the entry name differs from the last composition,
                // or on the first composition while the slot still holds Composer.Empty; otherwise
                // the cached instance is reused, which keeps the action stable across
                // recompositions.
                if (nameChanged || remembered === Composer.Empty) {
                    remembered = LogMessageSupplier(resName, 14)
                    impl.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val action = remembered as () -> Unit
                impl.endReplaceGroup()
                // The action is attached before testTag, so the tag is applied on top of the event
                // modifier.
                val withAction = `$this$thenIf`.onEventModifier(action)
                val tagged = withAction.testTag(resName)
                impl.endReplaceGroup()
                return tagged
            }
            else -> {
                val `$this$composed` = p1 as Modifier
                val `$composer` = p2 as Composer
                (p3 as Number).toInt()
                val impl = `$composer` as Composer
                // This tag-only branch uses one replace group around the Context read and keeps no
                // remembered state.
                impl.startReplaceGroup(452226462)
                val resName = (impl.consume(LocalContext) as Context).resources.getResourceEntryName(resId)
                val tagged = `$this$composed`.testTag(resName)
                impl.endReplaceGroup()
                return tagged
            }
        }
    }
}
