/*
 * Runs one of three composable bodies on each call, casting captured to the type that body needs:
 * MainActivity, FavouriteItem or JourneyState. A captured object of the wrong type fails with
 * ClassCastException. The first body reads the parking state override and the SDK state through
 * Koin, then provides them as composition locals around MainSingletons.content. The third drives
 * the Composer by hand. Every column or row opens groups, creates or reuses a node, sets its
 * measure policy, locals and key hash, applies its modifier, emits its children, and closes its
 * groups in reverse order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation4

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import com.google.android.gms.internal.measurement.J0_2
import common.Gaps
import common.Placeholders
import common.Ranges
import cz.beldavik.prinenix.app.main.system.MainActivity
import app.di35.DataLoader
import org.koin.android.ext.android.get
import parking.ParkingScenarioObserver
import emit.LayoutEmitter
import app.places3.FavouriteItem
import graphics.Shapes
import journey.JourneyState
import journey.JourneyStep
import layout.Arrangements
import layout.ColumnPolicies
import layout.RowPolicies
import widgets.Spacers
import measure.Materializers
import node.UiNodeOps
import androidx.compose.runtime.Applier
import runtime.Composables
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import runtime.ProvidedValue
import runtime.SkippableUpdater
import sdk.SdkGates
import theme.Colors
import theme.ColorsLocal
import theme.Spacing
import theme.SurfaceStyleHolder
import app.theme2.Typography
import theme.TypographyLocal
import app.viewmodel6.Alignments
import filters.ModifierCompanion
import widgets.Painters
import widgets.StepIndicators
import com.brinovia.kontocloud.uicomponents.widget.Strings
import widgets.Texts
import material.Icons as MaterialIcons
import material3.Icons as Material3Icons

/**
 * Composable content lambdas, selected by [arity]: the main activity root, the favourite star icon
 * and the card that lists the journey steps.
 */
class ScreenContentLambda(val captured: Any, val arity: Int) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        when (arity) {
            0 -> {
                // Bits 0–1 of p2 carry the caller's change state, and the value 0b10 lets the body
                // be skipped when the composer is also skipping. For example, p2 = 2 gives 2 and 3
                // = 2 and may skip, while p2 = 0 or 1 always runs the body.
                if ((p2 and 0b11) == 0b10) {
                    val impl = p1 as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Both objects are resolved from Koin on every run of this body. stateOverride is
                // already a ProvidedValue, while sdkState has to be wrapped with
                // SdkGates.defaultGate.provides.
                val activity = captured as MainActivity
                val vehicleStateOverride = activity.get<ParkingScenarioObserver>().stateOverride
                val sdkState = activity.get<DataLoader>().sdkState
                Composables.provideLocals(
                    arrayOf<ProvidedValue>(vehicleStateOverride, SdkGates.defaultGate.provides(sdkState)),
                    MainSingletons.content,
                    p1,
                    56,
                )
            }
            1 -> {
                if ((p2 and 0b11) == 0b10) {
                    val impl = p1 as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val item = captured as FavouriteItem
                // isFavourite picks one of two drawable resources here, and the same flag picks
                // the tint below.
                val painter = Painters.painterResource(p1, if (item.isFavourite) 2131231623 else 2131231622)
                val tint: Long
                if (item.isFavourite) {
                    // Each branch opens a replace group with its own key, so Compose does not mix
                    // the two branches' slots when isFavourite flips. Each group closes with
                    // end(false) before the icon is emitted. For example, isFavourite = true reads
                    // Colors.highlight(), and false reads secondaryText().
                    val impl = p1 as ComposerImpl
                    impl.startReplaceGroup(328999786)
                    tint = (impl.consume(ColorsLocal.local) as Colors).highlight()
                    impl.end(false)
                } else {
                    val impl = p1 as ComposerImpl
                    impl.startReplaceGroup(329090027)
                    tint = (impl.consume(ColorsLocal.local) as Colors).secondaryText()
                    impl.end(false)
                }
                Material3Icons.icon(painter, null, d_2.m(ModifierCompanion.instance, 20f), tint, p1, 432, 0)
            }
            else -> {
                // Same skip test as in the other two branches.
                if ((p2 and 0b11) == 0b10) {
                    val impl = p1 as ComposerImpl
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // base is reused as the starting point for every later modifier. outerModifier
                // chains fillWidth with the screenPadding read from SurfaceStyleHolder.local.
                val base = ModifierCompanion.instance
                val fillWidth = d_2.d(base, 1.0f)
                val spacing = SurfaceStyleHolder.local
                val r = p1 as ComposerImpl
                val outerModifier = a_2.k(fillWidth, (r.consume(spacing) as Spacing).screenPadding)

                // Outer column
                r.startReplaceableGroup(-483455358)
                // Every layout below opens an outer group and an inner group. Both must be closed
                // by the matching LayoutEmitter.endGroups and end calls further down, or the
                // composer's group stack goes out of balance.
                val top = Arrangements.top
                val start = Alignments.start
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, r)
                r.startReplaceableGroup(-1323940314)
                val hash = r.compoundKeyHash
                val localMap = r.currentCompositionLocalMap()
                val factory = UiNodeOps.factory
                val materializer = Materializers.materializerOf(outerModifier)
                // The applier check runs once, and its result is reused before every node in this
                // body. invalidApplier is called when the applier is not an Applier.
                val validApplier = r.applier is Applier
                if (!validApplier) {
                    Composables.invalidApplier()
                }
                // On first composition (inserting), a new node is built with factory. On
                // recomposition, the node already in this slot is reused.
                r.startReusableNode()
                if (r.inserting) {
                    r.createNode(factory)
                } else {
                    r.useNode()
                }
                val setPolicy = UiNodeOps.setMeasurePolicy
                Composables.setNodeValue(columnPolicy, setPolicy, r)
                val setLocals = UiNodeOps.setLocalMap
                Composables.setNodeValue(localMap, setLocals, r)
                val setHash = UiNodeOps.setKeyHash
                // The key hash is written only on insertion or when the stored value differs from
                // the current compound key hash. Unchanged recompositions therefore skip the
                // write.
                if (r.inserting || r.rememberedValue() != hash) {
                    LayoutEmitter.updateKeyHash(hash, r, hash, setHash)
                }
                // Layouts emitted after this call are nested in the outer column until its groups
                // are closed near the end of the body.
                LayoutEmitter.applyMaterializer(0, materializer, SkippableUpdater(r), r, 2058660585)

                // Title row
                val headerModifier = d_2.d(base, 1.0f)
                // The header row repeats the node sequence above, using headerModifier and a row
                // policy with start arrangement and top alignment.
                r.startReplaceableGroup(693286680)
                val startArrangement = Arrangements.start
                val headerPolicy = RowPolicies.rowMeasurePolicy(startArrangement, Alignments.top, r)
                r.startReplaceableGroup(-1323940314)
                val headerHash = r.compoundKeyHash
                val headerLocalMap = r.currentCompositionLocalMap()
                val headerMaterializer = Materializers.materializerOf(headerModifier)
                if (!validApplier) {
                    Composables.invalidApplier()
                }
                r.startReusableNode()
                if (r.inserting) {
                    r.createNode(factory)
                } else {
                    r.useNode()
                }
                Composables.setNodeValue(headerPolicy, setPolicy, r)
                Composables.setNodeValue(headerLocalMap, setLocals, r)
                if (r.inserting || r.rememberedValue() != headerHash) {
                    LayoutEmitter.updateKeyHash(headerHash, r, headerHash, setHash)
                }
                LayoutEmitter.applyMaterializer(0, headerMaterializer, SkippableUpdater(r), r, 2058660585)

                // Title and subtitle column
                r.startReplaceableGroup(-483455358)
                // The title column sits inside the header row and uses base with no extra
                // modifier.
                val titlePolicy = ColumnPolicies.columnMeasurePolicy(top, start, r)
                r.startReplaceableGroup(-1323940314)
                val titleHash = r.compoundKeyHash
                val titleLocalMap = r.currentCompositionLocalMap()
                val titleMaterializer = Materializers.materializerOf(base)
                if (!validApplier) {
                    Composables.invalidApplier()
                }
                r.startReusableNode()
                if (r.inserting) {
                    r.createNode(factory)
                } else {
                    r.useNode()
                }
                Composables.setNodeValue(titlePolicy, setPolicy, r)
                Composables.setNodeValue(titleLocalMap, setLocals, r)
                if (r.inserting || r.rememberedValue() != titleHash) {
                    LayoutEmitter.updateKeyHash(titleHash, r, titleHash, setHash)
                }
                LayoutEmitter.applyMaterializer(0, titleMaterializer, SkippableUpdater(r), r, 2058660585)
                val titleModifier = d_2.v(base, null, 3)
                val title = Strings.stringResource(r, 2131890313)
                val typography = TypographyLocal.local
                val titleStyle = (r.consume(typography) as Typography).title()
                val colors = ColorsLocal.local
                // The title uses the title style and the primaryText color. The subtitle below
                // uses the body style and secondaryText.
                Texts.text(
                    2, 0, 384, 384, 61424, (r.consume(colors) as Colors).primaryText(), 0L, 0L, 0L, titleModifier,
                    titleStyle, title, null, null, null, null, r, null, null, false,
                )
                // The gap size comes from Spacing.small in the current theme, not from a fixed
                // number.
                Gaps.gap(d_2.e(base, (r.consume(spacing) as Spacing).small), r)
                val subtitleBase = d_2.v(base, null, 3)
                val navigationResult = captured as JourneyState
                // While isLoading is true, the subtitle's modifier goes through
                // Placeholders.placeholder with true. The text passed is still
                // navigationResult.subtitle.
                val subtitleModifier = Placeholders.placeholder(subtitleBase, navigationResult.isLoading)
                val subtitleStyle = (r.consume(typography) as Typography).body()
                Texts.text(
                    2, 0, 0, 384, 61424, (r.consume(colors) as Colors).secondaryText(), 0L, 0L, 0L, subtitleModifier,
                    subtitleStyle, navigationResult.subtitle, null, null, null, null, r, null, null, false,
                )
                // The first call closes the title column and the second closes the header row, the
                // reverse of the order they were opened. Swapping or dropping one breaks the group
                // nesting.
                LayoutEmitter.endGroups(r, false, true, false, false)
                LayoutEmitter.endGroups(r, false, true, false, false)
                Gaps.gap(d_2.e(base, (r.consume(spacing) as Spacing).medium), r)

                // Row of steps joined by divider lines
                val loading = navigationResult.isLoading
                // loading is read once and reused for the steps placeholder, the extra placeholder
                // bar and the hint condition, so all three agree within one composition.
                val stepsModifier = Placeholders.placeholder(base, loading)
                val centerVertically = Alignments.centerVertically
                r.startReplaceableGroup(693286680)
                val stepsPolicy = RowPolicies.rowMeasurePolicy(startArrangement, centerVertically, r)
                r.startReplaceableGroup(-1323940314)
                val stepsHash = r.compoundKeyHash
                val stepsLocalMap = r.currentCompositionLocalMap()
                val stepsMaterializer = Materializers.materializerOf(stepsModifier)
                if (!validApplier) {
                    Composables.invalidApplier()
                }
                r.startReusableNode()
                if (r.inserting) {
                    r.createNode(factory)
                } else {
                    r.useNode()
                }
                Composables.setNodeValue(stepsPolicy, setPolicy, r)
                Composables.setNodeValue(stepsLocalMap, setLocals, r)
                if (r.inserting || r.rememberedValue() != stepsHash) {
                    LayoutEmitter.updateKeyHash(stepsHash, r, stepsHash, setHash)
                }
                LayoutEmitter.applyMaterializer(0, stepsMaterializer, SkippableUpdater(r), r, 2058660585)
                // This group wraps the whole loop, so a change in step count stays inside one
                // group.
                r.startReplaceableGroup(2021018775)
                val steps = navigationResult.steps
                // For n steps, the loop emits n step items and n − 1 lines. Three steps give item,
                // line, item, line, item. One step gives only the item, and an empty list leaves
                // the row with no children.
                steps.forEachIndexed { index, item ->
                    val step = item as JourneyStep
                    StepIndicators.stepItem(step.label, step.isActive, step.isDone, r, 0)
                    // The per-step group opens on every iteration and closes after the optional
                    // line. The last step draws no line but still leaves a balanced group.
                    r.startReplaceableGroup(2021029638)
                    if (index < steps.size - 1) {
                        // The line towards the next step is highlighted once that step is done or active.
                        val next = steps[index + 1] as JourneyStep
                        val stepSpacing = SurfaceStyleHolder.local
                        val startPadding = (r.consume(stepSpacing) as Spacing).medium
                        val endPadding = (r.consume(stepSpacing) as Spacing).medium
                        // The padding call takes the medium spacing three times and 0f once.
                        val paddedLine = a_2.o(
                            base, startPadding, (r.consume(stepSpacing) as Spacing).medium, endPadding, 0.0f, 8,
                        )
                        if (!(1.0f > 0.0)) {
                            val message = "invalid weight ${1.0f}; must be greater than zero"
                            throw IllegalArgumentException(message.toString())
                        }
                        // Weight 1 with fill true makes all the lines share the row's leftover
                        // width equally after the step items are measured. With two lines, each
                        // gets half.
                        val weightedLine = paddedLine.then(
                            LayoutWeightElement(Ranges.coerceAtMost(1.0f, Float.MAX_VALUE), true),
                        )
                        // If the next step is active but not done, the line is primaryText. If it
                        // is neither done nor active, the line is inactive. Each color choice sits
                        // in its own nested group.
                        r.startReplaceableGroup(202339808)
                        val lineColor: Long
                        if (!next.isDone && !next.isActive) {
                            r.startReplaceableGroup(-732899613)
                            lineColor = (r.consume(ColorsLocal.local) as Colors).inactive()
                            r.end(false)
                        } else {
                            r.startReplaceableGroup(-732951228)
                            lineColor = (r.consume(ColorsLocal.local) as Colors).primaryText()
                            r.end(false)
                        }
                        r.end(false)
                        // The spacer draws the line as a rectangle filled with lineColor on top of
                        // the weighted, padded modifier.
                        Spacers.spacer(
                            d_2.e(androidx.compose.foundation.a_2.b(weightedLine, lineColor, Shapes.rectangle), 1f),
                            r,
                            0,
                        )
                    }
                    r.end(false)
                }
                // These two calls close the groups opened for the steps row and its loop. Their
                // order has to match the order of those openings.
                LayoutEmitter.endGroups(r, false, false, true, false)
                r.end(false)
                val bottomSpacing = SurfaceStyleHolder.local
                J0_2.q(base, (r.consume(bottomSpacing) as Spacing).medium, r, -1526681998)
                // While loading, an extra placeholder bar is drawn below the steps. It disappears
                // once loading ends.
                if (loading) {
                    Spacers.spacer(Placeholders.placeholder(d_2.d(d_2.e(base, 24f), 1.0f), true), r, 0)
                }
                r.end(false)

                // Hint row, shown once loading is done
                r.startReplaceableGroup(-1526674907)
                // The group just opened exists on both paths, so showing or hiding the row leaves
                // the same group structure. For example, loading false with a non-empty hint shows
                // the row. An empty hint, or loading true with any hint, shows nothing.
                if (!loading && navigationResult.hint.length > 0) {
                    val hintModifier = d_2.d(base, 1.0f)
                    r.startReplaceableGroup(693286680)
                    val hintPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, r)
                    r.startReplaceableGroup(-1323940314)
                    val hintHash = r.compoundKeyHash
                    val hintLocalMap = r.currentCompositionLocalMap()
                    val hintFactory = UiNodeOps.factory
                    val hintMaterializer = Materializers.materializerOf(hintModifier)
                    if (!validApplier) {
                        Composables.invalidApplier()
                    }
                    r.startReusableNode()
                    if (r.inserting) {
                        r.createNode(hintFactory)
                    } else {
                        r.useNode()
                    }
                    Composables.setNodeValue(hintPolicy, UiNodeOps.setMeasurePolicy, r)
                    Composables.setNodeValue(hintLocalMap, UiNodeOps.setLocalMap, r)
                    val hintSetHash = UiNodeOps.setKeyHash
                    if (r.inserting || r.rememberedValue() != hintHash) {
                        LayoutEmitter.updateKeyHash(hintHash, r, hintHash, hintSetHash)
                    }
                    LayoutEmitter.applyMaterializer(0, hintMaterializer, SkippableUpdater(r), r, 2058660585)
                    val hintIcon = Painters.painterResource(r, 2131231493)
                    val hintColors = ColorsLocal.local
                    val hintTint = (r.consume(hintColors) as Colors).primaryText()
                    // The hint icon is tinted primaryText. It is followed by a gap built from the
                    // small spacing and then the hint text in the label style.
                    MaterialIcons.icon(hintIcon, null, d_2.m(base, 24f), hintTint, r, 432, 0)
                    Gaps.gap(d_2.q(base, (r.consume(bottomSpacing) as Spacing).small), r)
                    val hintTextModifier = d_2.v(base, null, 3)
                    val hintStyle = (r.consume(TypographyLocal.local) as Typography).label()
                    Texts.text(
                        2, 0, 384, 384, 61424, (r.consume(hintColors) as Colors).primaryText(), 0L, 0L, 0L,
                        hintTextModifier, hintStyle, navigationResult.hint, null, null, null, null, r, null, null,
                        false,
                    )
                    // Closes the hint row's groups, and runs only on the path that opened them.
                    LayoutEmitter.endGroups(r, false, true, false, false)
                }
                // Closes the groups still open at this point, ending with the one opened just
                // before the hint condition.
                LayoutEmitter.endGroups(r, false, false, true, false)
                r.end(false)
            }
        }
    }
}
