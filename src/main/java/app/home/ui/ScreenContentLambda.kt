/*
 * Composable body for the statistics screen that renders one of three contents, chosen by variant.
 * Variant 0 shows the statistics content with an inactive view mode. Variant 1 builds a column by
 * hand: a header row with a title, a divider, and a footer row whose nested row holds an icon, a
 * divider and a description. Every other variant shows the remote trip statistics button. Each
 * branch first checks the changed flags and may skip the whole group. The companion keeps one
 * shared instance per body.
 */
package app.home.ui

import androidx.compose.runtime.Composer
import app.components.Dividers
import app.components.EmptyStateComposables
import app.ui9.TripStatisticsComposables
import app.compose.LayoutNodeHelpers
import app.design.ImageResources
import app.screens2.StyledText
import app.design.TextResources
import app.screens2.ThemeUtils
import app.settings8.ViewMode
import app.viewmodel6.ViewModeState

/**
 * Composable content of the statistics screen, one body per [variant].
 *
 * @property variant Selects which content is rendered.
 */
class ScreenContentLambda(
    val variant: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Both arguments arrive untyped and are cast in each branch, so a non-Composer or non-Number
     * argument throws ClassCastException before anything is drawn.
     */
    override fun invoke(
        composerArg: Any?,
        changed: Any?,
    ): Any? {
        // Variants 0 and 1 have their own bodies. Any other value, including the 2 held by Empty,
        // takes the else branch.
        when (variant) {
            0 -> {
                val composer = composerArg as Composer
                // Skips only when the low two bits of changed equal 2 and the composer is
                // skipping. For example, changed=2 can skip, while 0, 1 or 3 always compose the
                // content.
                if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A new ViewModeState with ViewMode.Inactive is built on every composition,
                    // and null is passed for both optional arguments.
                    TripStatisticsComposables.StatisticsContent(
                        ViewModeState(ViewMode.Inactive),
                        null,
                        null,
                        composer,
                        0,
                        6,
                    )
                }
                return Unit
            }

            1 -> {
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // horizontalAlignment feeds only the column policy; the three rows all use
                    // verticalAlignment.
                    val horizontalAlignment = G0.a_2.q
                    val baseModifier = G0.j.d
                    // The column modifier wraps the base modifier twice: first with 1.0f, then
                    // with the theme's screenPadding read from this composer.
                    val columnModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.layout.d_2.d(baseModifier, 1.0f),
                        ThemeUtils.spacing(composer).screenPadding,
                    )
                    val composerImpl = composer as Composer

                    // Outer column
                    composerImpl.startReplaceableGroup(-483455358)
                    // The column's layout policy is built here, but it is only written to the node
                    // after the node is created or reused below.
                    val columnPolicy = a0.x_2.a(a0.m_2.c, horizontalAlignment, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    // The key hash is read before the node starts. It is compared with
                    // rememberedValue() further down to decide whether it must be written again.
                    val columnKeyHash = composerImpl.P
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    val nodeFactory = b1.i_2.b
                    val columnContent = Z0.a0_2.k(columnModifier)
                    // validApplier is computed once and reused for all four nodes. When it is
                    // false, u0.e_2.L() is called before each node starts.
                    val validApplier = composerImpl.a is u0.f_2
                    if (!validApplier) {
                        u0.e_2.L()
                    }
                    composerImpl.startReusableNode()
                    // On first composition a new node is made from nodeFactory; on later
                    // compositions the existing node is reused. The node sequence therefore has to
                    // match across compositions.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    // These three setters are also used by the header, footer and hint nodes, so
                    // every node receives its policy, locals and key hash in the same order.
                    val setMeasurePolicy = b1.i_2.f
                    u0.e_2.Z(columnPolicy, setMeasurePolicy, composerImpl)
                    val setLocals = b1.i_2.e
                    u0.e_2.Z(columnLocals, setLocals, composerImpl)
                    val setKeyHash = b1.i_2.i
                    // Writes the key hash when inserting or when the remembered value differs from
                    // the current hash. Otherwise the update is skipped.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        LayoutNodeHelpers.updateKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    // Opens the column's children. Each of the four startContent calls in this
                    // branch is closed by one endLayout call, and the column is closed last.
                    LayoutNodeHelpers.startContent(0, columnContent, u0.w0_2(composerImpl), composerImpl, 2058660585)

                    // Header row with the title
                    val headerModifier = androidx.compose.foundation.layout.d_2.d(baseModifier, 1.0f)
                    val verticalAlignment = G0.a_2.n
                    // The header row repeats the column's node pattern, but its policy comes from
                    // startArrangement and verticalAlignment.
                    composerImpl.startReplaceableGroup(693286680)
                    val startArrangement = a0.m_2.a
                    val headerPolicy = a0.h0_2.a(startArrangement, verticalAlignment, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val headerKeyHash = composerImpl.P
                    val headerLocals = composerImpl.currentCompositionLocalMap
                    val headerContent = Z0.a0_2.k(headerModifier)
                    if (!validApplier) {
                        u0.e_2.L()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    u0.e_2.Z(headerPolicy, setMeasurePolicy, composerImpl)
                    u0.e_2.Z(headerLocals, setLocals, composerImpl)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != headerKeyHash) {
                        LayoutNodeHelpers.updateKeyHash(headerKeyHash, composerImpl, headerKeyHash, setKeyHash)
                    }
                    LayoutNodeHelpers.startContent(0, headerContent, u0.w0_2(composerImpl), composerImpl, 2058660585)
                    // rowScope.a(baseModifier, 1.0f, true) builds the modifiers for both the title
                    // and the nested hint row.
                    val rowScope = a0.j0_2.a
                    // The title comes from resource 2131886950; the description below uses
                    // 2131886949.
                    val title = TextResources.string(composerImpl, 2131886950)
                    val titleModifier = rowScope.a(baseModifier, 1.0f, true)
                    val titleStyle = ThemeUtils.typography(composerImpl).titleStyle()
                    // The title is drawn in primaryText with titleStyle. Compared with the
                    // description call, it passes 45040 instead of 44016 and null instead of
                    // u1.i_2(1).
                    StyledText.render(
                        2, 1, 0, 24960, 45040,
                        ThemeUtils.colors(composerImpl).primaryText(),
                        0L, 0L, 0L,
                        titleModifier, titleStyle, title,
                        null, null, null, null,
                        composerImpl, null, null, false,
                    )
                    // Closes the header row before the divider, so the divider sits in the column
                    // between the header and the footer rather than inside the header.
                    LayoutNodeHelpers.endLayout(composerImpl, false, true, false, false)

                    // This divider uses d_2.e with the theme's itemSpacing. The divider inside the
                    // hint row uses d_2.q instead.
                    Dividers.Divider(
                        androidx.compose.foundation.layout.d_2.e(baseModifier, ThemeUtils.spacing(composerImpl).itemSpacing),
                        composerImpl,
                    )

                    // Footer row
                    val footerModifier = androidx.compose.foundation.layout.a_2.f(baseModifier, 2)
                    // The footer row uses a0.m_2.g instead of startArrangement but shares
                    // verticalAlignment with the header.
                    val footerArrangement = a0.m_2.g
                    composerImpl.startReplaceableGroup(693286680)
                    val footerPolicy = a0.h0_2.a(footerArrangement, verticalAlignment, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val footerKeyHash = composerImpl.P
                    val footerLocals = composerImpl.currentCompositionLocalMap
                    val footerContent = Z0.a0_2.k(footerModifier)
                    if (!validApplier) {
                        u0.e_2.L()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    u0.e_2.Z(footerPolicy, setMeasurePolicy, composerImpl)
                    u0.e_2.Z(footerLocals, setLocals, composerImpl)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != footerKeyHash) {
                        LayoutNodeHelpers.updateKeyHash(footerKeyHash, composerImpl, footerKeyHash, setKeyHash)
                    }
                    LayoutNodeHelpers.startContent(0, footerContent, u0.w0_2(composerImpl), composerImpl, 2058660585)

                    // Weighted inner row with icon and description
                    val hintModifier = rowScope.a(baseModifier, 1.0f, true)
                    // The hint row is nested inside the footer row and takes the rowScope
                    // modifier, like the title does.
                    composerImpl.startReplaceableGroup(693286680)
                    val hintPolicy = a0.h0_2.a(startArrangement, verticalAlignment, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val hintKeyHash = composerImpl.P
                    val hintLocals = composerImpl.currentCompositionLocalMap
                    val hintContent = Z0.a0_2.k(hintModifier)
                    if (!validApplier) {
                        u0.e_2.L()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    u0.e_2.Z(hintPolicy, setMeasurePolicy, composerImpl)
                    u0.e_2.Z(hintLocals, setLocals, composerImpl)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != hintKeyHash) {
                        LayoutNodeHelpers.updateKeyHash(hintKeyHash, composerImpl, hintKeyHash, setKeyHash)
                    }
                    LayoutNodeHelpers.startContent(0, hintContent, u0.w0_2(composerImpl), composerImpl, 2058660585)
                    // The icon modifier passes 32 to the base modifier. The painter comes from
                    // resource 2131231863, is tinted with primaryText and has null as its second
                    // argument.
                    val iconModifier = androidx.compose.foundation.layout.d_2.m(baseModifier, 32)
                    k0.g1_2.a(
                        ImageResources.painter(composerImpl, 2131231863),
                        null,
                        iconModifier,
                        ThemeUtils.colors(composerImpl).primaryText(),
                        composerImpl,
                        432,
                        0,
                    )
                    Dividers.Divider(
                        androidx.compose.foundation.layout.d_2.q(baseModifier, ThemeUtils.spacing(composerImpl).itemSpacing),
                        composerImpl,
                    )
                    // a_2.o gets 0.0f in three slots, itemSpacing in the third slot and 11 as its
                    // last argument, all applied over the 1.0f-wrapped base modifier.
                    val descriptionModifier = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.d_2.d(baseModifier, 1.0f),
                        0.0f,
                        0.0f,
                        ThemeUtils.spacing(composerImpl).itemSpacing,
                        0.0f,
                        11,
                    )
                    val description = TextResources.string(composerImpl, 2131886949)
                    val descriptionStyle = ThemeUtils.typography(composerImpl).bodyStyle()
                    // The description is drawn in secondaryText with bodyStyle and passes
                    // u1.i_2(1), which the title call leaves null.
                    StyledText.render(
                        2, 2, 0, 24960, 44016,
                        ThemeUtils.colors(composerImpl).secondaryText(),
                        0L, 0L, 0L,
                        descriptionModifier, descriptionStyle, description,
                        null, null, null, null,
                        composerImpl, u1.i_2(1), null, false,
                    )
                    // Closes the hint row.
                    LayoutNodeHelpers.endLayout(composerImpl, false, true, false, false)
                    // Closes the footer row.
                    LayoutNodeHelpers.endLayout(composerImpl, false, true, false, false)
                    // Closes the outer column. Removing or reordering any of these three calls
                    // would leave the groups opened above unbalanced.
                    LayoutNodeHelpers.endLayout(composerImpl, false, true, false, false)
                }
                // Returns Unit whether the content was drawn or skipped.
                return Unit
            }

            else -> {
                // Reached for Empty (variant 2) and for any other variant that is not 0 or 1.
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Both optional arguments are null, with 0 and 3 passed as the trailing
                    // integers.
                    EmptyStateComposables.RemoteTripStatisticsButton(null, null, composer, 0, 3)
                }
                return Unit
            }
        }
    }

    /**
     * One shared instance per body, so callers reuse the same lambda instead of allocating a new
     * one each time.
     */
    companion object {
        @JvmField
        val Inactive = ScreenContentLambda(0)

        @JvmField
        val Loaded = ScreenContentLambda(1)

        @JvmField
        val Empty = ScreenContentLambda(2)
    }
}
