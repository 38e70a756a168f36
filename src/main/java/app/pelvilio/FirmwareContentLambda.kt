/*
 * Holds the bodies of several composable lambdas in one class. The caller picks a body with
 * variant and gives it up to three captured values in first, second and third; Compose then
 * invokes it with a Composer and an integer of change flags. Each body first decides whether it
 * may skip, and only then emits UI: a firmware status block, a spaced section column, common
 * composition locals, a content-colored button row, a scrollable menu column, a composable called
 * by name, a centred title and subtitle, slot content, or a fading banner. The two
 * ConstraintLayout bodies reset their scope, rebuild refs and invoke the function in second when
 * the scope's helper hash changes. Constraint blocks come from ConstraintBlockLambda and
 * RefConstraintLambda and are stored with rememberedValue, so the same block object is reused
 * while its inputs stay the same.
 */
package app.pelvilio

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ProvideCommonCompositionLocals
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.ComposableInvoker
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.components.LoadingIndicators
import app.components.PainterResources
import app.components.ThemedText
import app.constraints.RefConstraintLambda
import app.material.ButtonRowContent
import app.material.MenuSpacing
import app.messages.TitledMessage
import app.resources.StringResources
import app.sections.BannerContentLambda
import app.sections.SectionScope
import app.sections.SectionSpacings
import app.slots.BannerHost
import app.slots.SlotScope
import app.theme2.ColorLocals
import app.theme2.DimensionLocals
import app.theme2.TypographyLocals
import firmware.ui.PelviLioState
import kotlin.jvm.internal.Lambda

/**
 * Composable lambda bodies selected by [variant]; each body reads its captured values
 * from [first], [second] and [third].
 */
class FirmwareContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val variant: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Every captured value is typed Any?, so casting it to a function or generic type cannot be
     * checked at runtime; a wrong type only fails when that value is called or used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Variants 0 to 7 have their own bodies; any other value, including a negative one, falls
        // into the banner body at the end.
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                // The flags are masked with 11 and compared with 2 through xor, which is the same
                // test the other variants write as "== 2". For example, p2 = 2 gives 2 and 11 = 2,
                // so the body skips if the composer is skipping; p2 = 3 gives 3, so the body runs.
                if ((((p2 as Number).toInt() and 11) xor 2) == 0 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val scope = first as ConstraintLayoutScope
                    // The hash is read before the scope is rebuilt, so the check at the end can
                    // tell whether building the children added or changed constraint helpers.
                    val previousHelpersHashCode = scope.helpersHashCode
                    // Clears what the scope built on the previous pass, so createRefs on the next
                    // lines starts again from the same refs each time.
                    scope.reset()
                    composer.startReplaceableGroup(-87316037)
                    val (versionRef, loadingRef, badgeRef) = scope.createRefs()
                    composer.startReplaceableGroup(-1665381102)
                    // On the first composition rememberedValue returns Composer.Empty, so the
                    // shared LINK_START block is stored. Later passes read back that same object,
                    // and constrainAs therefore sees an unchanged block.
                    var versionBlock = composer.rememberedValue()
                    if (versionBlock === Composer.Empty) {
                        versionBlock = ConstraintBlockLambda.LINK_START
                        composer.updateRememberedValue(versionBlock)
                    }
                    composer.endReplaceableGroup()
                    val columnModifier = with(scope) {
                        Modifier.constrainAs(versionRef, versionBlock as (ConstrainScope) -> Unit)
                    }
                    // Column(columnModifier) { ... }
                    composer.startReplaceableGroup(-483455358)
                    // The column stacks its two texts from the top and aligns them to the start
                    // edge.
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    val materialized = modifierMaterializerOf(columnModifier)
                    // invalidApplier raises an error if the composer is not applying to a node
                    // tree, because the node calls below would have nothing to act on.
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // While inserting, a new layout node is built from the factory; on
                    // recomposition the node already in place is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy and the resolved composition locals are written to the
                    // node on every pass; Updater.set only forwards a value that differs from the
                    // last one.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is pushed to the node only on insertion or when it differs from
                    // the remembered one. This avoids a node update on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    // Applies the column's modifier, which carries the constrainAs link to
                    // versionRef, to the node just created or reused.
                    materialized.invoke(SkippableUpdater(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    // The state in third drives all three children: currentVersion fills the first
                    // text, isLoading controls the spinner, and showUpdateBadge controls the
                    // warning image.
                    val state = third as PelviLioState
                    val currentVersion = state.currentVersion
                    val typographyLocal = TypographyLocals.LocalTypography
                    val versionStyle = composer.consume(typographyLocal).body
                    val versionModifier = Modifier.testTag("privorio_firmware_current_version")
                    val colorsLocal = ColorLocals.LocalColors
                    // The version is drawn in body style with the primary text color and carries a
                    // test tag so UI tests can find it.
                    ThemedText.text(
                        0, 0, 384, 0, 65520, composer.consume(colorsLocal).textPrimary, 0L, 0L, 0L,
                        versionModifier, versionStyle, currentVersion, null, null, null, null, composer, null, null,
                        false
                    )
                    // The label has no modifier, so the column places it directly under the
                    // version. It uses caption style and the secondary text color.
                    val label = StringResources.string(composer, 2131888378)
                    val labelStyle = composer.consume(typographyLocal).caption
                    ThemedText.text(
                        0, 0, 0, 0, 65524, composer.consume(colorsLocal).textSecondary, 0L, 0L, 0L,
                        null, labelStyle, label, null, null, null, null, composer, null, null, false
                    )
                    // Closes the content group, the node, and the two column groups in the reverse
                    // order they were opened; a mismatch would corrupt the slot table.
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(-1665359213)
                    // The spinner sits in its own group, so the slot table keeps the same shape
                    // whether or not the spinner is shown.
                    if (state.isLoading) {
                        composer.startReplaceableGroup(-1665354246)
                        // The LINK_END block is remembered the same way as the version block,
                        // under its own group key.
                        var loadingBlock = composer.rememberedValue()
                        if (loadingBlock === Composer.Empty) {
                            loadingBlock = ConstraintBlockLambda.LINK_END
                            composer.updateRememberedValue(loadingBlock)
                        }
                        composer.endReplaceableGroup()
                        // The spinner is constrained to loadingRef and tagged for tests.
                        LoadingIndicators.spinner(
                            0,
                            0,
                            with(scope) {
                                Modifier.constrainAs(loadingRef, loadingBlock as (ConstrainScope) -> Unit)
                            }.testTag("privorio_firmware_loading"),
                            composer
                        )
                    }
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(-1665347029)
                    // The badge is emitted only when showUpdateBadge is true. Its group sits
                    // around the conditional so both outcomes keep the same group structure.
                    if (state.showUpdateBadge) {
                        val warningPainter = PainterResources.painter(composer, 2131231477)
                        val warningColor = composer.consume(colorsLocal).warning
                        // SrcIn keeps only the painter's drawn shape and fills it with the theme's
                        // warning color.
                        val tint = ColorFilter.tint(warningColor, BlendMode.SrcIn)
                        composer.startReplaceableGroup(-1665336486)
                        var badgeBlock = composer.rememberedValue()
                        if (badgeBlock === Composer.Empty) {
                            badgeBlock = ConstraintBlockLambda.LINK_CENTER
                            composer.updateRememberedValue(badgeBlock)
                        }
                        composer.endReplaceableGroup()
                        // The image is constrained to badgeRef, tagged for tests, and given the
                        // content description "Warning".
                        Image(
                            warningPainter,
                            "Warning",
                            with(scope) {
                                Modifier.constrainAs(badgeRef, badgeBlock as (ConstrainScope) -> Unit)
                            }.testTag("privorio_firmware_update_badge"),
                            null,
                            null,
                            0.0f,
                            tint,
                            composer,
                            48,
                            56
                        )
                    }
                    composer.endReplaceableGroup()
                    // Closes the outermost group of this body. Every group opened since
                    // scope.reset has now been closed.
                    composer.endReplaceableGroup()
                    // The constraint helpers changed: let the layout re-measure.
                    if (scope.helpersHashCode != previousHelpersHashCode) {
                        (second as Function0<*>).invoke()
                    }
                }
            }
            1 -> {
                val composer = p1 as Composer
                // Same skip test as variant 0, written without xor.
                if (((p2 as Number).toInt() and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val sectionScope = first as SectionScope
                    // The section's spacing is looked up from the section scope in first and then
                    // resolved.
                    val spacing = SectionSpacings.resolve(SectionSpacings.of(sectionScope, composer))
                    val densityLocal = LocalDensity
                    val density = composer.consume(densityLocal)
                    // itemSpacing must be non-null; a null value throws here, before any node is
                    // emitted.
                    val itemSpacing = spacing.itemSpacing!!
                    // toDp divides by the current density. For example, a px value of 24 at
                    // density 2.0 gives 12 dp between the column's children.
                    val arrangement = Arrangement.spacedBy(with(density) { itemSpacing.px.toDp() })
                    // Column(modifier, verticalArrangement = arrangement) { ... }
                    composer.startReplaceableGroup(-483455358)
                    // The column uses the spaced arrangement rather than Arrangement.Top, so the
                    // spacing applies between every pair of children.
                    val measurePolicy = columnMeasurePolicy(arrangement, Alignment.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    // The modifier for this column comes from the caller in second, not from a
                    // constraint.
                    val materialized = modifierMaterializerOf(second as Modifier)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    materialized.invoke(SkippableUpdater(composer), composer, 0)
                    // The content in third runs inside the column with the same section scope it
                    // was built for.
                    composer.startReplaceableGroup(2058660585)
                    (third as Function3<SectionScope, Composer, Int, Unit>).invoke(sectionScope, composer, 0)
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
            }
            2 -> {
                val composer = p1 as Composer
                // Same skip test as the other variants.
                if (((p2 as Number).toInt() and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Hands the owner from first, the URI handler from second and the content in
                    // third to the common-locals provider.
                    ProvideCommonCompositionLocals(
                        first as Owner,
                        second as UriHandler,
                        third as Function2<Composer, Int, Unit>,
                        composer,
                        72
                    )
                }
            }
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The color is read from a State inside this body, so a change to that State
                    // recomposes this body. Its value must be a Color.
                    val contentColor = LocalContentColor provides ((first as State<*>).value as Color)
                    val content = third as ComposableLambda
                    val contentPadding = second as PaddingValues
                    // The padding and content are wrapped in ButtonRowContent, so the button row
                    // is composed with the provided content color in effect.
                    CompositionLocalProvider(
                        contentColor,
                        composableLambda(composer, -1699085201, true, ButtonRowContent(contentPadding, content, 1)),
                        composer,
                        56
                    )
                }
            }
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val verticalPadding = MenuSpacing.VerticalPadding
                    // The modifiers apply in order: vertical padding sits outside the scrolled
                    // area, IntrinsicSize.Max makes the column as wide as its widest child, and
                    // the scroll state in second drives vertical scrolling.
                    val menuModifier = (first as Modifier)
                        .padding(vertical = verticalPadding)
                        .width(IntrinsicSize.Max)
                        .verticalScroll(second as ScrollState)
                    // Column(menuModifier) { ... }
                    composer.startReplaceableGroup(-483455358)
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    // The column node is set up in the same sequence as the other column bodies,
                    // with the menu modifier materialized onto it.
                    val materialized = modifierMaterializerOf(menuModifier)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    materialized.invoke(SkippableUpdater(composer), composer, 0)
                    // The menu items in third receive ColumnScopeInstance as their scope.
                    composer.startReplaceableGroup(2058660585)
                    (third as Function3<Any?, Composer, Int, Unit>).invoke(ColumnScopeInstance, composer, 6)
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
            }
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val args = third as Array<Any?>
                    // The strings in first and second name the class and method that
                    // ComposableInvoker calls. The array in third is spread into the call's
                    // arguments; an empty array passes none.
                    ComposableInvoker.invokeComposable(first as String, second as String, composer, *args)
                }
            }
            6 -> {
                val composer = p1 as Composer
                // Same skip test as variant 0, also written with xor.
                if ((((p2 as Number).toInt() and 11) xor 2) == 0 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val scope = first as ConstraintLayoutScope
                    val previousHelpersHashCode = scope.helpersHashCode
                    // Clears the previous pass before the two refs are created again, as in
                    // variant 0.
                    scope.reset()
                    composer.startReplaceableGroup(92767259)
                    val (titleRef, subtitleRef) = scope.createRefs()
                    // A packed vertical chain keeps title and subtitle directly against each other
                    // and positions them as one unit.
                    scope.createVerticalChain(titleRef, subtitleRef, chainStyle = ChainStyle.Packed)
                    // The message in third provides the title and subtitle strings.
                    val message = third as TitledMessage
                    val title = message.title
                    val typographyLocal = TypographyLocals.LocalTypography
                    val titleStyle = composer.consume(typographyLocal).title
                    composer.startReplaceableGroup(-135545872)
                    // The title's block depends on subtitleRef. It is rebuilt only when the
                    // composer reports that ref as changed, or on the first pass; otherwise the
                    // stored block is reused.
                    val subtitleRefChanged = composer.changed(subtitleRef)
                    var titleBlock = composer.rememberedValue()
                    if (subtitleRefChanged || titleBlock === Composer.Empty) {
                        titleBlock = RefConstraintLambda(subtitleRef, 18)
                        composer.updateRememberedValue(titleBlock)
                    }
                    composer.endReplaceableGroup()
                    // The title is centred and drawn in title style, with its placement taken from
                    // the remembered block.
                    ThemedText.text(
                        0, 0, 0, 0, 64504, 0L, 0L, 0L, 0L,
                        with(scope) { Modifier.constrainAs(titleRef, titleBlock as (ConstrainScope) -> Unit) },
                        titleStyle, title, null, null, null, null, composer, TextAlign.Center, null, false
                    )
                    val subtitleStyle = composer.consume(typographyLocal).body
                    composer.startReplaceableGroup(-135532405)
                    // The subtitle's block mirrors the title's: it depends on titleRef and is
                    // rebuilt under the same conditions.
                    val titleRefChanged = composer.changed(titleRef)
                    var subtitleBlock = composer.rememberedValue()
                    if (titleRefChanged || subtitleBlock === Composer.Empty) {
                        subtitleBlock = RefConstraintLambda(titleRef, 19)
                        composer.updateRememberedValue(subtitleBlock)
                    }
                    composer.endReplaceableGroup()
                    // The top padding from the theme's textSpacing adds a gap below the title
                    // inside the packed chain.
                    val subtitleModifier = with(scope) {
                        Modifier.constrainAs(subtitleRef, subtitleBlock as (ConstrainScope) -> Unit)
                    }.padding(top = composer.consume(DimensionLocals.LocalDimensions).textSpacing)
                    val subtitleAlign = TextAlign.Center
                    ThemedText.text(
                        0, 0, 0, 0, 64504, 0L, 0L, 0L, 0L, subtitleModifier, subtitleStyle, message.subtitle,
                        null, null, null, null, composer, subtitleAlign, null, false
                    )
                    // Closes the group opened right after scope.reset, before the helper hash is
                    // compared.
                    composer.endReplaceableGroup()
                    // The constraint helpers changed: let the layout re-measure.
                    if (scope.helpersHashCode != previousHelpersHashCode) {
                        (second as Function0<*>).invoke()
                    }
                }
            }
            7 -> {
                val composer = p1 as Composer
                // Same skip test as the other variants.
                if (((p2 as Number).toInt() and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (first as Function2<Composer, Int, Unit>).invoke(composer, 6)
                    // The slot content is optional: when second is null, only the content in first
                    // is emitted.
                    val slotContent = second as Function3<SlotScope, Composer, Int, Unit>?
                    if (slotContent != null) {
                        // Slot content runs after the content in first, so it is emitted below or
                        // after it in the parent's layout order.
                        slotContent.invoke(third as SlotScope, composer, 0)
                    }
                }
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The banner shows only for a non-empty message. Null and "" both hide it,
                    // while any string of length 1 or more shows it.
                    val message = first as String?
                    val visible = !(message == null || message.length == 0)
                    // Default fade transitions are used both for the banner appearing and for it
                    // disappearing.
                    val enter = fadeIn()
                    val exit = fadeOut()
                    val host = second as BannerHost
                    val bannerState = third as MutableState<*>
                    // The banner host and the state holder are handed to BannerContentLambda,
                    // which AnimatedVisibility shows or hides as visible changes.
                    AnimatedVisibility(
                        visible,
                        null,
                        enter,
                        exit,
                        null,
                        composableLambda(composer, -564920899, true, BannerContentLambda(10, host, bannerState)),
                        composer,
                        200064,
                        18
                    )
                }
            }
        }
        // Every body returns Unit, which is the value this Function2 yields to its caller.
        return Unit
    }
}
