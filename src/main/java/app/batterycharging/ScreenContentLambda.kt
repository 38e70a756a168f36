/*
 * Runs one of five composable bodies, chosen by the kind field, behind a single function that
 * takes a Composer and a changed bitmask. Each branch casts the untyped slots owner, callback,
 * content, extra and param to the types it needs, so the values passed in must match the kind, or
 * a ClassCastException follows. Kind 0 and the fallback branch lay out constraint-based content: a
 * battery gauge with a care-mode section, and an item with an optional icon, title, subtitle and
 * edit and delete icons. Kind 1 registers a Listener and nests content, kind 2 forwards its slots
 * to another composable, and kind 3 builds a column that holds a row of optional slots. Every
 * branch skips its work when the changed bits allow it and the composer is skipping.
 */
package app.batterycharging

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import app.battery.BatteryGaugeKt
import app.certstore.lambda.ComposeContentLambda
import app.charging4.ChargeLimitState
import app.constraints.MarginConstraint
import app.favourites.FavouriteActionClick
import app.favourites.FavouriteIconConstraints
import app.favourites.FavouriteTextConstraints
import app.layoutsupport.LayoutNodeHelpers
import app.places3.FavouriteItem
import app.screens2.AuthScreenKt
import app.screens2.ClipModifiers
import app.screens2.StringResources
import app.screens2.StyledText
import app.screens2.ThemeUtils
import app.state5.Listener
import app.theme2.Dimensions
import app.theme2.LocalDimensions
import app.ui9.ChargeLimitComposables
import app.ui9.WelviViaComposables
import app.privorio.ui.ConstraintLambda
import kotlin.jvm.internal.Lambda
import app.R

/**
 * Extends Kotlin's Lambda with arity 2 and implements Function2<Composer, Int, Unit>, so Compose
 * can call an instance as a composable body. The six properties are stored without types and are
 * read by invoke.
 */
@OptIn(InternalComposeApi::class)
class ScreenContentLambda(
    val owner: Any?,
    val callback: Any?,
    val content: Any?,
    val extra: Any?,
    val param: Any?,
    val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Secondary constructor for kind 0. The argument order differs from the primary constructor:
     * the ChargeLimitState goes to param, and the two trailing functions go to content and extra.
     * Kind 0 later passes those two functions to the gauge as its sections and content lambdas.
     */
    constructor(
        owner: C1.r_2,
        callback: Function0<Unit>,
        param: ChargeLimitState,
        content: Function0<Unit>,
        extra: Function0<Unit>,
    ) : this(owner, callback, content, extra, param, 0)

    /**
     * Only kind selects the branch. Kinds 0 to 3 each have their own body, and any other value
     * falls into the last branch.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The test parses as ((changed and 0xb) xor 2) == 0, so it passes only when the
                // masked bits equal 2. For example, changed = 2 gives 2 xor 2 = 0 and skips if the
                // composer is skipping, while changed = 1 gives 1 xor 2 = 3 and recomposes.
                if ((changed and 0xb xor 2) == 0 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The value of b is captured before state.d() and the layout calls, so that
                    // the comparison at the end of the branch sees any change made during this
                    // pass.
                    val state = owner as C1.r_2
                    val before = state.b
                    state.d()
                    // This group stays open until the endReplaceGroup just before the change
                    // check. Every group opened in between is closed in order, which keeps the
                    // slot table balanced.
                    composer.startReplaceGroup(1049303188)
                    // Two references are taken in turn from the same object. The gauge's modifier
                    // is tied to ref1, and the care-mode section's modifier is tied to ref2.
                    val refs = state.c().e as C1.r_2
                    val ref1 = refs.b()
                    val ref2 = refs.b()
                    // The padding comes from LocalDimensions, so the gauge modifier follows the
                    // current theme's dimensions.
                    val modifier = androidx.compose.foundation.layout.a_2.m(
                        Modifier, 0.0f, (composer.consume(LocalDimensions) as Dimensions).padding, 1,
                    )
                    composer.startReplaceGroup(1280780237)
                    // On the first composition the slot holds Composer.Empty, so the shared
                    // ChargeScreenConstraints.gauge value is stored. Later passes reuse it, and
                    // because no keys are checked, it is never replaced.
                    var cached: Any? = composer.rememberedValue()
                    if (cached === Composer.Empty) {
                        cached = ChargeScreenConstraints.gauge
                        composer.updateRememberedValue(cached)
                    }
                    val lambda = cached as Function1<*, *>
                    composer.endReplaceGroup()
                    val modifier1 = C1.r_2.a(modifier, ref1, lambda)
                    val chargeState = param as ChargeLimitState
                    val percent = StringResources.stringResource(composer, R.string.battery_charge_percent)
                    // Maps chargeState onto the gauge: limit becomes the value, range the maximum
                    // and text the unit, and enabled drives showMax. The content and extra lambdas
                    // from the constructor fill the sections and content slots, and the trailing
                    // integers are fixed constants.
                    BatteryGaugeKt.showBatteryGauge(
                        modifier = modifier1,
                        centerText = 0,
                        centerLabel = 0,
                        rangeText = 0,
                        value = chargeState.limit,
                        maxValue = chargeState.range,
                        label = percent,
                        unit = chargeState.text,
                        icon = null,
                        showArrows = false,
                        showMax = chargeState.enabled,
                        showMin = false,
                        showIcon = true,
                        sections = content as Function0<Unit>,
                        content = extra as Function0<Unit>,
                        composer = composer,
                        labelPos = 0, colorsPos = 384, configPos = 2830
                    )
                    composer.startReplaceGroup(1280803605)
                    // Unlike the gauge block, this one is keyed on ref1. If ref1 is a different
                    // object on a later pass, a new ConstraintLambda is built, so the section's
                    // constraint never keeps an old reference.
                    val refChanged = composer.changed(ref1)
                    var cached2: Any? = composer.rememberedValue()
                    if (refChanged || cached2 === Composer.Empty) {
                        cached2 = ConstraintLambda(ref1, 3)
                        composer.updateRememberedValue(cached2)
                    }
                    val lambda2 = cached2 as Function1<*, *>
                    composer.endReplaceGroup()
                    // The care-mode section gets a modifier tied to ref2, whose constraint lambda
                    // is built from ref1.
                    val bottomBoundary = C1.r_2.a(Modifier, ref2, lambda2)
                    ChargeLimitComposables.CareModeSection(chargeState, bottomBoundary, composer, 0)
                    composer.endReplaceGroup()
                    // Notify the owner when the layout helpers changed during this pass.
                    if (state.b != before) (callback as Function0<Unit>).invoke()
                }
                return Unit
            }
            1 -> {
                // Kinds 1 and 2 use the same test written without xor: (changed and 0xb) == 2
                // allows skipping.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // For this kind, extra is the route, content the states, owner the host
                    // object, and param the context given to the nested content.
                    val route = extra as c4.m_2
                    val states = content as E0.v_2
                    val owner1 = owner as b4.l_2
                    // The Listener, built from states, owner and route, is handed to u0.e_2.d
                    // before the content is composed.
                    u0.e_2.d(owner1, Listener(states, owner1, route, 16), composer)
                    val ctx = param as c4.l_2
                    // A ComposeContentLambda with kind 9 over param and owner is wrapped under a
                    // fixed key, then passed with callback to WelviViaContent along with the
                    // constant 456.
                    val content1 = C0.g_2.b(-497631156, ComposeContentLambda(9, ctx, owner1), composer)
                    WelviViaComposables.WelviViaContent(owner1, callback as D0.e_2, content1, composer, 456)
                }
                return Unit
            }
            2 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // All five slots are forwarded in a fixed order, together with the constant
                    // 48, so extra must be a Modifier and param a C0.f_2 for this kind.
                    val content1 = param as C0.f_2
                    k0.p1_2.a(
                        owner as V.O_2,
                        callback as u0.W_2, content as W.L0_2,
                        extra as Modifier, content1, composer, 48,
                    )
                }
                return Unit
            }
            3 -> {
                // Kind 3 masks only the low two bits: changed = 2 can skip, while 0, 1 or 3 always
                // recompose.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Builds a full-width column node step by step: a measure policy from
                    // a0.x_2.a, then node creation or reuse, then policy, locals and key hash set
                    // on the node.
                    val modifier = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)
                    composer.startReplaceableGroup(-483455358)
                    val policy = a0.x_2.a(a0.m_2.c, G0.a_2.p, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val factory = b1.i_2.b
                    val columnContent = Z0.a0_2.k(modifier)
                    // The applier check is computed once and reused for the row. Without an
                    // Applier, the code calls u0.e_2.L and throws NullPointerException before any
                    // node is started.
                    val hasApplier = composer.applier is Applier<*>
                    if (!hasApplier) {
                        u0.e_2.L()
                        throw NullPointerException()
                    }
                    // While inserting, a new node is created from factory. Otherwise, the node
                    // already at this position is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = b1.i_2.f
                    // The policy and composition locals are written through the setter values read
                    // from b1.i_2. The row below reuses the same setters and the same factory.
                    u0.e_2.Z(policy, setPolicy, composer)
                    val setLocals = b1.i_2.e
                    u0.e_2.Z(columnLocals, setLocals, composer)
                    val setHash = b1.i_2.i
                    // The key hash is written only on insertion or when the remembered value
                    // differs from the current hash, so an unchanged recomposition skips the
                    // write.
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        LayoutNodeHelpers.setCompositeKeyHash(columnHash, composer, columnHash, setHash)
                    }
                    LayoutNodeHelpers.materializeContent(0, columnContent, u0.w0_2(composer), composer, 2058660585)
                    // owner and callback are optional composable slots, and the arrangement
                    // depends on which are present. With both, it is a0.m_2.g; with only owner,
                    // a0.m_2.a; with only callback or neither, a0.m_2.b.
                    val slot = owner as Function2<Composer, Int, Unit>?
                    val slot2 = callback as Function2<Composer, Int, Unit>?
                    val arrangement: a0.g_2 =
                        if (slot != null && slot2 != null) a0.m_2.g else if (slot != null) a0.m_2.a else a0.m_2.b
                    val modifier1 = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)
                    val rowAlignment = G0.a_2.n
                    // The row repeats the column's node steps with its own policy, locals and
                    // hash, and is nested inside the column.
                    composer.startReplaceableGroup(693286680)
                    val rowPolicy = a0.h0_2.a(arrangement, rowAlignment, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowContent = Z0.a0_2.k(modifier1)
                    if (!hasApplier) {
                        u0.e_2.L()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    u0.e_2.Z(rowPolicy, setPolicy, composer)
                    u0.e_2.Z(rowLocals, setLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        LayoutNodeHelpers.setCompositeKeyHash(rowHash, composer, rowHash, setHash)
                    }
                    LayoutNodeHelpers.materializeContent(0, rowContent, u0.w0_2(composer), composer, 2058660585)
                    composer.startReplaceableGroup(-1011363262)
                    // The first slot is drawn only when owner was given. It is wrapped with D0.a_2
                    // under a fixed key and passed to s0.r2_2.a with param as its first argument.
                    if (slot != null) {
                        val styled = C0.g_2.b(-962031352, D0.a_2(slot, 12), composer)
                        s0.r2_2.a(param as j1.D_2, styled, composer, 48)
                    }
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(1449827808)
                    // The second slot is called directly, with no wrapper.
                    if (slot2 != null) {
                        slot2.invoke(composer, 0)
                    }
                    // Closes the row's groups and node before the outer replaceable group ends.
                    LayoutNodeHelpers.endGroups(composer, false, false, true, false)
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(1680523079)
                    // Below the row, s0.i1_2.f is emitted with the x value read from extra
                    // whenever content or either slot is non-null. When all three are null,
                    // nothing follows the row.
                    if ((content as Function2<*, *, *>?) != null || slot != null || slot2 != null) {
                        s0.i1_2.f(null, 0.0f, (extra as s0.o0).x, composer, 0, 3)
                    }
                    // Closes the column's groups and node in the same way the row's were closed.
                    LayoutNodeHelpers.endGroups(composer, false, false, true, false)
                    composer.endReplaceableGroup()
                }
                return Unit
            }
            else -> {
                // Handles any kind other than 0 to 3, using the same skip test as kind 0. Here
                // content must be the item, extra the edit callback and param the delete callback.
                if ((changed and 0xb xor 2) == 0 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val state = owner as C1.r_2
                    val before = state.b
                    state.d()
                    composer.startReplaceGroup(1204358683)
                    // Medium and small spacing are read separately. Both values serve as keys for
                    // the remembered constraint blocks below, so a change in either rebuilds those
                    // blocks.
                    val padding = ThemeUtils.getSpacing(composer).medium
                    val spacing = ThemeUtils.getSpacing(composer).small
                    val refs = state.c().e as C1.r_2
                    // Four references are taken in order for the title, subtitle, icon and action.
                    // The remembered blocks below use them as keys.
                    val titleRef = refs.b()
                    val subtitleRef = refs.b()
                    val iconRef = refs.b()
                    val actionRef = refs.b()
                    val yh = this.content as FavouriteItem
                    val iconRes = yh.iconResId
                    composer.startReplaceGroup(38853965)
                    // The icon is optional: with a null iconResId nothing is drawn, but the
                    // replace group still opens and closes, so the group structure is the same
                    // either way.
                    if (iconRes != null) {
                        val painter = AuthScreenKt.loadPainter(composer, iconRes.toInt())
                        val tint = ThemeUtils.getTheme(composer).getSurface()
                        val m = androidx.compose.foundation.layout.d_2.m(Modifier, 20f)
                        composer.startReplaceGroup(1328030470)
                        // The keys are joined with or rather than ||, so every changed call runs
                        // and records its value on each pass.
                        val iconChanged = composer.changed(titleRef) or composer.changed(padding)
                        var cached: Any? = composer.rememberedValue()
                        if (iconChanged || cached === Composer.Empty) {
                            // The icon's constraint is built from titleRef and padding, with the
                            // constant 4.
                            cached = MarginConstraint(titleRef, padding, 4)
                            composer.updateRememberedValue(cached)
                        }
                        val lambda = cached as Function1<*, *>
                        composer.endReplaceGroup()
                        k0.g1_2.a(painter, null, C1.r_2.a(m, iconRef, lambda), tint, composer, 48, 0)
                    }
                    composer.endReplaceGroup()
                    val tiny = ThemeUtils.getTypography(composer).getTiny()
                    composer.startReplaceGroup(38872104)
                    // The title block is rebuilt when padding, actionRef, the item, iconRef or
                    // spacing changes. changedInstance compares yh by identity rather than by
                    // equality.
                    val titleChanged = composer.changed(padding) or composer.changed(actionRef) or
                        composer.changedInstance(yh) or composer.changed(iconRef) or composer.changed(spacing)
                    var titleBlock: Any? = composer.rememberedValue()
                    if (titleChanged || titleBlock === Composer.Empty) {
                        val item = this.content as FavouriteItem
                        // The title and subtitle both use FavouriteTextConstraints, but the
                        // subtitle block passes titleRef first and its values in a different
                        // order.
                        val block = FavouriteTextConstraints(padding, actionRef, item, iconRef, spacing)
                        composer.updateRememberedValue(block)
                        titleBlock = block
                    }
                    val lambda2 = titleBlock as Function1<*, *>
                    composer.endReplaceGroup()
                    // StyledText takes its arguments by position. For the title the colour
                    // position holds 0L and the constant is 65528, while the subtitle passes
                    // subtitleColor and 65520.
                    StyledText.StyledText(
                        0, 0, 0, 0, 65528, 0L, 0L, 0L, 0L,
                        C1.r_2.a(Modifier, titleRef, lambda2),
                        tiny, yh.title, null, null, null, null,
                        composer, null, null, false,
                    )
                    val small = ThemeUtils.getTypography(composer).getSmall()
                    val subtitleColor = ThemeUtils.getTheme(composer).getTextSecondary()
                    composer.startReplaceGroup(38892973)
                    val subtitleChanged = composer.changed(titleRef) or composer.changed(padding) or
                        composer.changedInstance(yh) or composer.changed(actionRef) or composer.changed(spacing)
                    var subtitleBlock: Any? = composer.rememberedValue()
                    if (subtitleChanged || subtitleBlock === Composer.Empty) {
                        val item = this.content as FavouriteItem
                        val block = FavouriteTextConstraints(titleRef, padding, item, actionRef, spacing)
                        composer.updateRememberedValue(block)
                        subtitleBlock = block
                    }
                    val lambda3 = subtitleBlock as Function1<*, *>
                    composer.endReplaceGroup()
                    StyledText.StyledText(
                        0, 0, 0, 0, 65520, subtitleColor, 0L, 0L, 0L,
                        C1.r_2.a(Modifier, subtitleRef, lambda3),
                        small, yh.subtitle, null, null, null, null,
                        composer, null, null, false,
                    )
                    composer.startReplaceGroup(38911040)
                    // Action icons are only shown for entries that have been saved.
                    if (yh.savedEntry != null) {
                        // The edit and delete icons are independent: an item may show either, both
                        // or neither, and each sits in its own replace group.
                        composer.startReplaceGroup(38910902)
                        if (yh.canEdit) {
                            val painter = AuthScreenKt.loadPainter(composer, 2131231699)
                            val tint = ThemeUtils.getTheme(composer).getSurface()
                            val clipped = ClipModifiers.clip(Modifier, g0.f_2.a)
                            composer.startReplaceGroup(1328091847)
                            // The edit click is rebuilt when the callback in extra or the item
                            // changes. Edit builds FavouriteActionClick with 0, and delete uses 1.
                            val onEdit = extra as Function1<Any?, Unit>
                            val clickChanged = composer.changed(onEdit) or composer.changedInstance(yh)
                            var click: Any? = composer.rememberedValue()
                            if (clickChanged || click === Composer.Empty) {
                                click = FavouriteActionClick(onEdit, yh, 0)
                                composer.updateRememberedValue(click)
                            }
                            val onClick = click as Function0<Unit>
                            composer.endReplaceGroup()
                            // The clipped modifier is wrapped by a_2.e with the click handler,
                            // then by a_2.k with padding.
                            val m1 = androidx.compose.foundation.layout.a_2.k(
                                androidx.compose.foundation.a_2.e(clipped, false, null, onClick, 7), padding,
                            )
                            composer.startReplaceGroup(1328096234)
                            var block: Any? = composer.rememberedValue()
                            // No keys are checked, so the shared FavouriteIconConstraints.edit
                            // value is stored once and reused.
                            if (block === Composer.Empty) {
                                block = FavouriteIconConstraints.edit
                                composer.updateRememberedValue(block)
                            }
                            val lambda4 = block as Function1<*, *>
                            composer.endReplaceGroup()
                            k0.g1_2.a(painter, null, C1.r_2.a(m1, actionRef, lambda4), tint, composer, 48, 0)
                        }
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(38933319)
                        if (yh.canDelete) {
                            val painter = AuthScreenKt.loadPainter(composer, 2131231898)
                            val tint = ThemeUtils.getTheme(composer).getSurface()
                            val clipped = ClipModifiers.clip(Modifier, g0.f_2.a)
                            composer.startReplaceGroup(1328113861)
                            // The delete click is keyed the same way as the edit click, but on the
                            // callback in param.
                            val onDelete = param as Function1<Any?, Unit>
                            val clickChanged = composer.changed(onDelete) or composer.changedInstance(yh)
                            var click: Any? = composer.rememberedValue()
                            if (clickChanged || click === Composer.Empty) {
                                click = FavouriteActionClick(onDelete, yh, 1)
                                composer.updateRememberedValue(click)
                            }
                            val onClick = click as Function0<Unit>
                            composer.endReplaceGroup()
                            val m1 = androidx.compose.foundation.layout.a_2.k(
                                androidx.compose.foundation.a_2.e(clipped, false, null, onClick, 7), padding,
                            )
                            composer.startReplaceGroup(1328118186)
                            var block: Any? = composer.rememberedValue()
                            if (block === Composer.Empty) {
                                block = FavouriteIconConstraints.delete
                                composer.updateRememberedValue(block)
                            }
                            val lambda4 = block as Function1<*, *>
                            composer.endReplaceGroup()
                            k0.g1_2.a(painter, null, C1.r_2.a(m1, actionRef, lambda4), tint, composer, 48, 0)
                        }
                        composer.endReplaceGroup()
                    }
                    // Closes the action group, then the outer group opened after the spacing
                    // reads, so the groups are balanced before the change check.
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                    // Notify the owner when the layout helpers changed during this pass.
                    if (state.b != before) (callback as Function0<Unit>).invoke()
                }
                return Unit
            }
        }
    }
}
