/*
 * Renders one of several charging-settings composables, chosen by the variant given at
 * construction, and wires each to the same onConfirm and onCancel callbacks. Most branches hand an
 * ActionButtonsContent lambda, keyed by its own variant number, to AnimatedBox.surface. Variant 2
 * instead builds a column with a title, a message and a row of two icon buttons by driving the
 * Composer directly. Variant 9 shows an alert dialog. Every branch first checks the changed
 * bitmask and the composer's skipping flag, so an unchanged call ends the group without emitting
 * anything.
 */
@file:OptIn(InternalComposeApi::class)

package app.action2

import androidx.compose.runtime.InternalComposeApi
import com.google.android.gms.internal.measurement.J0_2
import app.screens2.ButtonsKt
import app.screens2.ComposeHelpers
import app.screens2.GuestUserScreens
import app.screens2.StyledText
import foundation.Arrangements
import foundation.ColumnMeasure
import foundation.RowMeasure
import glue.ComposeGlue
import app.compose.lambda.ComposableLambdas
import layout.LayoutMaterializer
import node.NodeSetters
import app.compose3.AppLocalization
import androidx.compose.runtime.Applier
import runtime.Composables
import androidx.compose.runtime.Composer
import runtime.SkippableUpdater
import status.StoppingReasonStatus
import textblocks.SpacerText
import textstyle.TextAlignment
import theme.AppColors
import theme.AppTypography
import theme.DimensionDefaults
import app.theme2.Dimensions
import app.theme2.SemanticColorDefaults
import app.theme2.TypographyDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui9.AnimatedBox
import app.ui9.Divider

/**
 * Holds the two callbacks and the branch selector, and acts as a composable lambda taking
 * (Composer, changed) so it can be passed wherever a Function2<Composer, Int, Unit> is expected.
 * The variant is fixed for the life of the instance, so every recomposition renders the same
 * branch.
 */
class ChargingSettingsContent(
    val onConfirm: () -> Unit,
    val onCancel: () -> Unit,
    val variant: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Branches map onto ActionButtonsContent variants with an offset. Variants 0 and 1 pass
        // through as 0 and 1, and 3 through 8 become 2 through 7. Any value not listed, including
        // a negative one, falls to the else branch, which uses 9. Variants 2 and 9 build their
        // content inline and use no ActionButtonsContent.
        when (variant) {
            0 -> {
                // Nothing to redraw when the composer can skip this group.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only this branch passes the Modifier object and the pair 390, 2; the other
                    // surface calls pass null with 384. Branches 0, 1 and the else branch wrap
                    // their content with restartableLambda, while branches 3 through 8 use
                    // composableLambda.
                    AnimatedBox.surface(
                        Modifier,
                        0L,
                        ComposableLambdas.restartableLambda(-936884766, ActionButtonsContent(onConfirm, onCancel, 0), composer),
                        composer,
                        390,
                        2,
                    )
                }
            }

            1 -> {
                // Same skip rule as branch 0. For example, changed = 2 or 6 masks to 2 and skips
                // when the composer is skipping, while changed = 3 masks to 3 and always runs the
                // body.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    AnimatedBox.surface(
                        null,
                        0L,
                        ComposableLambdas.restartableLambda(1275520649, ActionButtonsContent(onConfirm, onCancel, 1), composer),
                        composer,
                        384,
                        3,
                    )
                }
            }

            2 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val dimensions = DimensionDefaults.local
                    val impl = composer
                    // The column is padded by contentPadding from the Dimensions composition
                    // local, read through the composer at this point.
                    val paddedModifier =
                        androidx.compose.foundation.layout.a_2.k(modifier, (impl.consume(dimensions) as Dimensions).contentPadding)
                    val arrangement = Arrangements.sharedArrangement
                    val horizontalAlignment = Alignment.Start
                    // Column holding the title, the message and the row of icon buttons.
                    impl.startReplaceableGroup(-483455358)
                    // The measure policy is computed before the node is started because it is
                    // stored on the node right after the node is created or reused.
                    val columnPolicy = ColumnMeasure.columnMeasurePolicy(arrangement, horizontalAlignment, impl)
                    impl.startReplaceableGroup(-1323940314)
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalMap
                    val factory = NodeSetters.factory
                    val content = LayoutMaterializer.of(paddedModifier)
                    // The applier check is done once here, and the same result guards the nested
                    // row further down.
                    val hasApplier = impl.applier is Applier
                    if (!hasApplier) {
                        Composables.invalidApplier()
                    }
                    impl.startReusableNode()
                    // On first composition a new node is created from the factory. On
                    // recomposition the node already in this slot is reused. The measure policy,
                    // locals and key hash setters below run in both cases.
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    Composables.set(columnPolicy, setMeasurePolicy, impl)
                    val setLocals = NodeSetters.setLocals
                    Composables.set(localMap, setLocals, impl)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written only while inserting or when it differs from the
                    // remembered value, so a recomposition with the same key skips that node
                    // update.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        ComposeGlue.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    // Applies the padded modifier to the node. Everything emitted after this call,
                    // from the title to the button row, is the column's content until the matching
                    // endLayout.
                    ComposeGlue.materialize(0, content, SkippableUpdater(impl), impl, 2058660585)
                    val title = GuestUserScreens.stringResource(impl, 2131886849)
                    val typography = TypographyDefaults.local
                    // The title passes 0L in the colour position, while the message below passes
                    // the secondaryText colour. Both use the titleStyle or bodyStyle read from the
                    // typography local and TextAlignment(3).
                    StyledText.text(
                        0, 0, 0, 0, 64508, 0L, 0L, 0L, 0L, null,
                        (impl.consume(typography) as AppTypography).titleStyle(), title, null, null, null,
                        null, impl, TextAlignment(3), null, false,
                    )
                    val message =
                        SpacerText.spacerThenString(modifier, (impl.consume(dimensions) as Dimensions).contentPadding, impl, 2131886847, impl)
                    val bodyStyle = (impl.consume(typography) as AppTypography).bodyStyle()
                    StyledText.text(
                        0, 0, 0, 0, 64500, (impl.consume(SemanticColorDefaults.local) as AppColors).secondaryText(), 0L, 0L, 0L, null,
                        bodyStyle, message, null, null,
                        null, null, impl, TextAlignment(3), null, false,
                    )
                    val rowModifier = J0_2.g(modifier, (impl.consume(dimensions) as Dimensions).contentPadding, impl, modifier, 1.0f)
                    // Row with the confirm and cancel icon buttons.
                    impl.startReplaceableGroup(693286680)
                    // The row reuses the column's shared arrangement and aligns its children to
                    // the top. Because it is a separate node nested in the column, it needs its
                    // own group, key hash, locals and materialized modifier.
                    val rowPolicy = RowMeasure.rowMeasurePolicy(arrangement, Alignment.Top, impl)
                    impl.startReplaceableGroup(-1323940314)
                    val rowKeyHash = impl.compoundKeyHash
                    val rowLocalMap = impl.currentCompositionLocalMap
                    val rowContent = LayoutMaterializer.of(rowModifier)
                    if (!hasApplier) {
                        Composables.invalidApplier()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Composables.set(rowPolicy, setMeasurePolicy, impl)
                    Composables.set(rowLocalMap, setLocals, impl)
                    if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                        ComposeGlue.updateKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
                    }
                    ComposeGlue.materialize(0, rowContent, SkippableUpdater(impl), impl, 2058660585)
                    // onConfirm is bound to the first icon button and onCancel to the second. A
                    // spacer built from the iconGap dimension separates them.
                    ButtonsKt.iconButton(2131231886, onConfirm, null, false, impl, 0)
                    Divider.spacer(androidx.compose.foundation.layout.d_2.q(modifier, (impl.consume(dimensions) as Dimensions).iconGap), impl)
                    ButtonsKt.iconButton(2131231884, onCancel, null, false, impl, 0)
                    // The first endLayout closes the row and the second closes the column.
                    // Dropping or reordering one leaves the groups unbalanced, and later siblings
                    // would land inside the wrong layout.
                    ComposeGlue.endLayout(impl, false, true, false, false)
                    ComposeGlue.endLayout(impl, false, true, false, false)
                }
            }

            3 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val colors = SemanticColorDefaults.local
                    // This is the only surface call that passes a colour, taken from surface() on
                    // the semantic colours local. The other branches pass 0L.
                    AnimatedBox.surface(
                        null,
                        (composer.consume(colors) as AppColors).surface(),
                        ComposableLambdas.composableLambda(303463990, ActionButtonsContent(onConfirm, onCancel, 2), composer),
                        composer,
                        384,
                        1,
                    )
                }
            }

            4 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    AnimatedBox.surface(
                        null,
                        0L,
                        ComposableLambdas.composableLambda(1392428293, ActionButtonsContent(onConfirm, onCancel, 3), composer),
                        composer,
                        384,
                        3,
                    )
                }
            }

            5 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    AnimatedBox.surface(
                        null,
                        0L,
                        ComposableLambdas.composableLambda(521731146, ActionButtonsContent(onConfirm, onCancel, 4), composer),
                        composer,
                        384,
                        3,
                    )
                }
            }

            6 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    AnimatedBox.surface(
                        null,
                        0L,
                        ComposableLambdas.composableLambda(300482076, ActionButtonsContent(onConfirm, onCancel, 5), composer),
                        composer,
                        384,
                        3,
                    )
                }
            }

            7 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    AnimatedBox.surface(
                        null,
                        0L,
                        ComposableLambdas.composableLambda(1857947498, ActionButtonsContent(onConfirm, onCancel, 6), composer),
                        composer,
                        384,
                        3,
                    )
                }
            }

            8 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    AnimatedBox.surface(
                        null,
                        0L,
                        ComposableLambdas.composableLambda(-703480574, ActionButtonsContent(onConfirm, onCancel, 7), composer),
                        composer,
                        384,
                        3,
                    )
                }
            }

            9 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val dimensions = DimensionDefaults.local
                    // The dialog modifier is padded by the horizontalPadding dimension with 0.0f
                    // for the other argument.
                    val paddedModifier =
                        androidx.compose.foundation.layout.a_2.m(
                            modifier,
                            (composer.consume(dimensions) as Dimensions).horizontalPadding,
                            0.0f,
                            2,
                        )
                    val title = AppLocalization.stringResource(composer, 2131887751)
                    val message = AppLocalization.stringResource(composer, 2131887750)
                    // The status object is built from fixed arguments on each composition and
                    // handed to the dialog.
                    val status = StoppingReasonStatus(23, false)
                    val confirmLabel = AppLocalization.stringResource(composer, 2131887748)
                    val dismissLabel = AppLocalization.stringResource(composer, 2131887749)
                    // onConfirm is passed next to the confirm label and onCancel next to the
                    // dismiss label, so each dialog action reaches the same callback as the
                    // matching button in the other branches.
                    ComposeHelpers.alertDialog(
                        title, message, onConfirm, confirmLabel, paddedModifier, onCancel, dismissLabel, null, status, null, null, null, null, null, composer, 100663296, 0,
                        16000,
                    )
                }
            }

            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Catch-all for every variant not matched above. It renders
                    // ActionButtonsContent variant 9 with the same surface arguments as branches 4
                    // through 8, but wrapped by restartableLambda.
                    AnimatedBox.surface(
                        null,
                        0L,
                        ComposableLambdas.restartableLambda(-538690140, ActionButtonsContent(onConfirm, onCancel, 9), composer),
                        composer,
                        384,
                        3,
                    )
                }
            }
        }
    }
}
