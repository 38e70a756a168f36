/*
 * Supplies composable content for several screens from one three-argument function whose body is
 * chosen by branch: 0 and 1 list charging points, 2 draws the charge state, gauge and overlay, 3 a
 * clickable checkable row, 4 a widget text line with an optional accent icon, 5 a climate button,
 * 6 a climate setting row, and any other value a guest avatar. Each call casts p1 to the scope
 * type its branch expects, p2 to the composer and p3 to a Number, so mismatched arguments fail
 * with ClassCastException. What payload, callback and flag mean changes per branch and is fixed at
 * construction.
 */
@file:Suppress("UNCHECKED_CAST")

package app.actions

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.lazy.LazyItemScope
import app.avatar.AvatarSize
import app.charging.ChargeGauge
import app.charging.ChargeOverlays
import app.charging.ChargeStateViews
import app.charging.Placeholders
import app.charging.SettingRows
import app.chargedetails.ChargeDetails
import app.chargestate.ChargeState
import app.clicks.ItemClickAction
import app.climate4.ClimateScreenState
import app.climate4.ClimateState
import app.screens2.Buttons
import app.components.Dividers
import app.components.ListItemColorDefaults
import app.components.ListItems
import app.compose.ComposeOutlines
import app.groups.GroupOutlines
import app.images.AvatarImage
import app.navigation.NavigateAction
import app.poi.ChargingPoint2
import app.poi.ChargingPointConnector
import app.session6.GuestUser
import app.textfield.CheckableItem2
import app.settings.SelectedCheckableItem
import app.strings.StringOutlines
import app.textfield.BasicListItemScope
import app.textfield.ListItemColors
import app.textfield.ListItemData
import app.textfield.ListItemVisual
import app.textfield.LoadingVisual
import app.textfield.ResourceIcon
import app.textfield.SignKind
import app.textfield.SignVisual
import app.textfield.SwitchVisual
import app.textfield.TextWithIcon
import app.theme.AppColors
import app.theme.AppSpacing
import app.theme.AppTypography
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing
import app.theme.LocalAppTypography
import app.toggles.ToggleAction
import app.widget.WidgetColors
import app.widget.WidgetTextStyles
import app.widgets.Avatars
import app.widgets.ListSpacing
import app.widgets.TestTags

/**
 * Holds everything a branch needs beyond scope, composer and change bits: branch selects the body,
 * payload is the main data (a connector, a point list, a ChargeState, a click function, text
 * styles, screen state or a guest user), callback is the click handler or secondary data, and flag
 * toggles enablement, highlighting, a divider or a switch's checked state.
 */
class ScreenContentLambda(
    @JvmField val branch: Int,
    @JvmField val payload: Any?,
    @JvmField val callback: Any?,
    @JvmField val flag: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fixes branch to 0, whose body reads payload as a ChargingPointConnector and callback as the
     * per-point click function.
     */
    constructor(payload: ChargingPointConnector?, flag: Boolean, callback: Function1<*, *>?) :
        this(0, payload, callback, flag)

    /**
     * Only reorders arguments into the primary constructor; a Function0 payload matches branches 3
     * and 6, which cast payload to a click function.
     */
    constructor(flag: Boolean, payload: Function0<*>?, callback: Any?, branch: Int) :
        this(branch, payload, callback, flag)

    /**
     * Dispatches on branch alone; a value outside 0 to 6, such as 7 or -1, falls to the avatar
     * body in else.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (branch) {
            0 -> {
                // p1 is only cast, never read, and the p3 value is discarded after its cast, so
                // this branch has no path that skips drawing.
                p1 as U.t_2
                val composer = p2 as u0.o_2
                (p3 as Number).toInt()
                val r = composer as u0.r_2
                // Column holding one clickable row per charging point
                r.X(-483455358)
                val modifier = G0.j.d
                val topArrangement = a0.m_2.c
                val startAlignment = G0.a_2.p
                val columnPolicy = a0.x_2.a(topArrangement, startAlignment, r)
                r.X(-1323940314)
                val columnHash = r.P
                val columnLocals = r.n()
                val nodeFactory = b1.i_2.b
                val columnContent = Z0.a0_2.k(modifier)
                // Computed once and reused for the row and text column checks below, so all three
                // nested layouts take the same throwing path when r.a is not a u0.f_2.
                val hasApplier = r.a is u0.f_2
                if (!hasApplier) {
                    u0.e_2.L()
                    throw NullPointerException()
                }
                r.a0()
                if (r.O) {
                    r.m(nodeFactory)
                } else {
                    r.j0()
                }
                u0.e_2.Z(columnPolicy, b1.i_2.f, r)
                u0.e_2.Z(columnLocals, b1.i_2.e, r)
                val setColumnHash = b1.i_2.i
                if (r.O || r.K() != columnHash) {
                    ComposeOutlines.updateCompositeKeyHash(columnHash, r, columnHash, setColumnHash)
                }
                ComposeOutlines.startContent(0, columnContent, u0.w0_2(r), r, 2058660585)
                r.W(1205932725)
                // Each point gets a divider emitted before its row, so an empty chargingPoints
                // list leaves the column empty and three points yield three dividers, none after
                // the last row.
                for (point in (payload as ChargingPointConnector).chargingPoints) {
                    Dividers.listDivider(0, 1, null, r)
                    val centerVertically = G0.a_2.n
                    r.W(1466173481)
                    val onPointClick = callback as Function1<*, *>?
                    val clickChanged = r.g(onPointClick) or r.g(point)
                    var clickAction = r.K()
                    if (clickChanged || clickAction == u0.n_2.a) {
                        clickAction = ItemClickAction(8, onPointClick, point)
                        r.g0(clickAction)
                    }
                    val onClick = clickAction as Function0<Unit>
                    r.r(false)
                    // flag both enables the row's click modifier and decides whether the trailing
                    // icon is drawn, so a disabled list shows neither.
                    val enabled = flag
                    val rowModifier = androidx.compose.foundation.a_2.e(modifier, enabled, null, onClick, 6)
                    r.X(693286680)
                    val rowPolicy = a0.h0_2.a(a0.m_2.a, centerVertically, r)
                    r.X(-1323940314)
                    val rowHash = r.P
                    val rowLocals = r.n()
                    val rowNodeFactory = b1.i_2.b
                    val rowContent = Z0.a0_2.k(rowModifier)
                    if (!hasApplier) {
                        u0.e_2.L()
                        throw NullPointerException()
                    }
                    r.a0()
                    if (r.O) {
                        r.m(rowNodeFactory)
                    } else {
                        r.j0()
                    }
                    val setPolicy = b1.i_2.f
                    u0.e_2.Z(rowPolicy, setPolicy, r)
                    val setLocals = b1.i_2.e
                    u0.e_2.Z(rowLocals, setLocals, r)
                    val setRowHash = b1.i_2.i
                    if (r.O || r.K() != rowHash) {
                        ComposeOutlines.updateCompositeKeyHash(rowHash, r, rowHash, setRowHash)
                    }
                    ComposeOutlines.startContent(0, rowContent, u0.w0_2(r), r, 2058660585)
                    // The guard compares constants, so with 1.0f it never throws, and
                    // coerceAtMost(Float.MAX_VALUE) leaves the weight at 1.0;
                    // LayoutWeightElement(1.0f, true) then gives the text column the row's
                    // remaining width beside the icon.
                    if (!(1.0f > 0.0)) {
                        val message = StringOutlines.concat("invalid weight ", 1.0f, "; must be greater than zero").toString()
                        throw IllegalArgumentException(message)
                    }
                    val weight = 1.0f.coerceAtMost(Float.MAX_VALUE)
                    val weightElement = LayoutWeightElement(weight, true)
                    // Weighted column with name and status texts
                    r.X(-483455358)
                    val textColumnPolicy = a0.x_2.a(a0.m_2.c, startAlignment, r)
                    r.X(-1323940314)
                    val textColumnHash = r.P
                    val textColumnLocals = r.n()
                    val textColumnContent = Z0.a0_2.k(weightElement)
                    if (!hasApplier) {
                        u0.e_2.L()
                        throw NullPointerException()
                    }
                    r.a0()
                    if (r.O) {
                        // The text column reuses the node factory and the b1.i_2.f, e and i values
                        // read for the row, which are the same fields the outer column used.
                        r.m(rowNodeFactory)
                    } else {
                        r.j0()
                    }
                    u0.e_2.Z(textColumnPolicy, setPolicy, r)
                    u0.e_2.Z(textColumnLocals, setLocals, r)
                    if (r.O || r.K() != textColumnHash) {
                        ComposeOutlines.updateCompositeKeyHash(textColumnHash, r, textColumnHash, setRowHash)
                    }
                    ComposeOutlines.startContent(0, textColumnContent, u0.w0_2(r), r, 2058660585)
                    val label = point.name
                    val typographyLocal = LocalAppTypography
                    val titleStyle = (r.l(typographyLocal) as AppTypography).titleStyle()
                    val spacingLocal = LocalAppSpacing
                    qa.q3_2.a(0, 0, 0, 0, 65528, 0L, 0L, 0L, 0L,
                            androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, (r.l(spacingLocal) as AppSpacing).spacingM, 0.0f, 0.0f,
                            13), titleStyle, label, null, null, null, null, r, null, null, false)
                    val statusStyle = (r.l(typographyLocal) as AppTypography).subtitleStyle()
                    val colorsLocal = LocalAppColors
                    qa.q3_2.a(0, 0, 0, 0, 65520, (r.l(colorsLocal) as AppColors).secondaryContent(), 0L, 0L, 0L,
                            androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, 0.0f, 0.0f, (r.l(spacingLocal) as AppSpacing).spacingM, 7),
                            statusStyle, point.status, null, null, null, null, r, null, null, false)
                    ComposeOutlines.endGroups(r, false, true, false, false)
                    // This r.W call and the r.r(false) after the icon bracket the conditional
                    // part, the same pairing used around each click action and each colour case.
                    r.W(-1551628216)
                    // The trailing icon uses resource 2131231464 tinted with primaryContent and
                    // appears only on enabled rows.
                    if (enabled) {
                        val icon = app.screens2.E_2.d(r, 2131231464)
                        val tint = (r.l(colorsLocal) as AppColors).primaryContent()
                        s0.a1_2.a(icon, null,
                                androidx.compose.foundation.layout.a_2.o(modifier, (r.l(spacingLocal) as AppSpacing).spacingS, 0.0f, 0.0f,
                                0.0f, 14), tint, r, 48, 0)
                    }
                    ComposeOutlines.endGroups(r, false, false, true, false)
                    r.r(false)
                }
                ComposeOutlines.endGroups(r, false, false, true, false)
                r.r(false)
                return Unit
            }

            1 -> {
                p1 as U.t_2
                val composer = p2 as u0.o_2
                (p3 as Number).toInt()
                val r = composer as u0.r_2
                r.X(-483455358)
                val modifier = G0.j.d
                val columnPolicy = a0.x_2.a(a0.m_2.c, G0.a_2.p, r)
                r.X(-1323940314)
                val columnHash = r.P
                val columnLocals = r.n()
                val nodeFactory = b1.i_2.b
                val columnContent = Z0.a0_2.k(modifier)
                if (r.a !is u0.f_2) {
                    u0.e_2.L()
                    throw NullPointerException()
                }
                r.a0()
                if (r.O) {
                    r.m(nodeFactory)
                } else {
                    r.j0()
                }
                u0.e_2.Z(columnPolicy, b1.i_2.f, r)
                u0.e_2.Z(columnLocals, b1.i_2.e, r)
                val setColumnHash = b1.i_2.i
                if (r.O || r.K() != columnHash) {
                    ComposeOutlines.updateCompositeKeyHash(columnHash, r, columnHash, setColumnHash)
                }
                ComposeOutlines.startContent(0, columnContent, u0.w0_2(r), r, 2058660585)
                r.W(1206038675)
                // Unlike branch 0, each point becomes a ListItems.listItem entry preceded by an
                // itemSpacer, with no divider.
                for (item in payload as List<ChargingPoint2>) {
                    // Ordinals 0 and 2 both map to primaryContent and 1 to alertContent; any other
                    // ordinal throws from GroupOutlines.noBranchMatched, so a new availability
                    // value needs a case here and in the SignKind mapping below.
                    val ordinal = item.availability.ordinal
                    val color: Long
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw GroupOutlines.noBranchMatched(1466273798, r, false)
                            }
                            r.W(1466282429)
                            color = (r.l(LocalAppColors) as AppColors).primaryContent()
                            r.r(false)
                        } else {
                            r.W(1466279712)
                            color = (r.l(LocalAppColors) as AppColors).alertContent()
                            r.r(false)
                        }
                    } else {
                        r.W(1466276957)
                        color = (r.l(LocalAppColors) as AppColors).primaryContent()
                        r.r(false)
                    }
                    ListSpacing.itemSpacer(0.0f, 0.0f, r, 0, 3)
                    val kindOrdinal = item.availability.ordinal
                    val kind: SignKind
                    // The sign differs even where colours match: ordinal 0 gives Positive and 2
                    // gives Neutral, both in primaryContent, while 1 gives Alert in alertContent.
                    if (kindOrdinal != 0) {
                        if (kindOrdinal != 1) {
                            if (kindOrdinal != 2) {
                                throw NoWhenBranchMatchedException()
                            }
                            kind = SignKind.Neutral
                        } else {
                            kind = SignKind.Alert
                        }
                    } else {
                        kind = SignKind.Positive
                    }
                    val leading = SignVisual(kind)
                    val icon = ResourceIcon(2131231464)
                    // Here flag only controls the trailing icon; clickability is decided per item
                    // by item.enabled.
                    val trailing = if (flag) icon else null
                    val colors = ListItemColors.copyOf(ListItemColorDefaults.colors(r), color, 0L, color, 0L, 238)
                    r.W(1466319168)
                    val onItemClick = callback as Function1<*, *>?
                    val clickChanged = r.g(onItemClick) or r.i(item)
                    var clickAction = r.K()
                    if (clickChanged || clickAction == u0.n_2.a) {
                        clickAction = ItemClickAction(10, onItemClick, item)
                        r.g0(clickAction)
                    }
                    val onClick = clickAction as Function0<Unit>
                    r.r(false)
                    // A disabled item passes null as its click handler, although the click action
                    // above is still built or taken from r.K regardless.
                    val enabledClick = if (item.enabled) onClick else null
                    val text = item.text
                    ListItems.listItem(ListItemData(text, null, leading, trailing, false, colors, null, null, enabledClick, 466), null,
                            ListSpacing.contentPadding(0.0f, 0.0f, r, 3).b(r.l(c1.j0_2.k) as w1.l_2), r, 0, 2)
                }
                ComposeOutlines.endGroups(r, false, false, true, false)
                r.r(false)
                return Unit
            }

            2 -> {
                val scope = p1 as androidx.compose.foundation.layout.c_2
                val composer = p2 as u0.o_2
                val changed = (p3 as Number).toInt()
                // When changed has neither bit 2 nor bit 4 set, the result of r.g(scope) adds 4 or
                // 2; for example, changed 16 becomes 20 when r.g returns true and 18 when it
                // returns false, while changed 20 stays 20.
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as u0.r_2).g(scope)) 4 else 2) else changed
                // Only a masked value of exactly 18 lets r.A() choose the r.P() path instead of
                // drawing: dirty 18 consults r.A(), while 20 masks to 16 and always draws.
                if ((dirty and 0x13) == 18 && (composer as u0.r_2).A()) {
                    (composer as u0.r_2).P()
                } else {
                    // scope.c() times 1.0f is the width handed to the state indicator, the gauge
                    // and the sized overlay box, so all three share one width.
                    val maxWidth = scope.c() * 1.0f
                    // null is in the set, so a missing state shows the same loading placeholder as
                    // ChargeState.INIT; every other state gets the indicator.
                    val set = setOf(ChargeState.INIT, null)
                    val state = payload as ChargeState?
                    if (!set.contains(state)) {
                        val r = composer as u0.r_2
                        r.W(-530297396)
                        ChargeStateViews.stateIndicator(state, maxWidth, r, 0)
                        r.r(false)
                    } else {
                        val r = composer as u0.r_2
                        r.W(-530168095)
                        Placeholders.loading(androidx.compose.foundation.layout.d_2.c, r, 6)
                        r.r(false)
                    }
                    val modifier = G0.j.d
                    val fill: FillElement = androidx.compose.foundation.layout.d_2.c
                    val highlighted = flag
                    // The gauge and overlay are drawn for every state, after either the indicator
                    // or the placeholder.
                    ChargeGauge.gauge(fill, maxWidth, callback as ChargeDetails?, highlighted, composer, 6)
                    val sized = androidx.compose.foundation.layout.d_2.m(modifier, maxWidth)
                    val center = G0.a_2.h
                    ChargeOverlays.overlay(androidx.compose.foundation.layout.b_2.a.a(sized, center), composer, 0)
                }
                return Unit
            }

            3 -> {
                p1 as LazyItemScope
                val composer = p2 as u0.o_2
                val changed = (p3 as Number).toInt()
                // Masked with 0x11, only a value of 16 lets r.A() choose the r.P() path: changed
                // 16 or 48 consults r.A(), while 17 or 0 always draws.
                if ((changed and 0x11) == 16 && (composer as u0.r_2).A()) {
                    (composer as u0.r_2).P()
                } else {
                    val r = composer as u0.r_2
                    r.W(-1048360833)
                    val modifier = G0.j.d
                    if (flag) {
                        Dividers.listDivider(0, 0,
                                androidx.compose.foundation.layout.a_2.m(modifier, (r.l(LocalAppSpacing) as AppSpacing).screenPadding, 0.0f, 2),
                                r)
                    }
                    r.r(false)
                    r.W(-1048355105)
                    val onClick = payload as Function0<*>?
                    val clickChanged = r.g(onClick)
                    var clickAction = r.K()
                    if (clickChanged || clickAction == u0.n_2.a) {
                        // payload is cast here to Xu.z_2 for NavigateAction(28, ...), so it must
                        // be that type as well as a Function0, or the cast throws when the action
                        // is rebuilt.
                        val reference = onClick as Xu.z_2?
                        clickAction = NavigateAction(28, reference)
                        r.g0(clickAction)
                    }
                    val navigate = clickAction as Function0<Unit>
                    r.r(false)
                    // navigate is attached through androidx.compose.foundation.a_2.e, the same
                    // call branch 0 uses for its row click, before the screenPadding value that
                    // the divider also uses.
                    val boxModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.e(modifier,
                            false, null, navigate, 7), (r.l(LocalAppSpacing) as AppSpacing).screenPadding, 0.0f, 2)
                    // Box wrapping the list item
                    r.X(733328855)
                    val boxPolicy = a0.r_2.c(G0.a_2.d, false, r)
                    r.X(-1323940314)
                    val boxHash = r.P
                    val boxLocals = r.n()
                    val nodeFactory = b1.i_2.b
                    val boxContent = Z0.a0_2.k(boxModifier)
                    if (r.a !is u0.f_2) {
                        u0.e_2.L()
                        throw NullPointerException()
                    }
                    r.a0()
                    if (r.O) {
                        r.m(nodeFactory)
                    } else {
                        r.j0()
                    }
                    u0.e_2.Z(boxPolicy, b1.i_2.f, r)
                    u0.e_2.Z(boxLocals, b1.i_2.e, r)
                    val setBoxHash = b1.i_2.i
                    if (r.O || r.K() != boxHash) {
                        ComposeOutlines.updateCompositeKeyHash(boxHash, r, boxHash, setBoxHash)
                    }
                    ComposeOutlines.startContent(0, boxContent, u0.w0_2(r), r, 2058660585)
                    val item = callback as CheckableItem2
                    val visual: ListItemVisual
                    // A SelectedCheckableItem adds its label beside the icon; any other item shows
                    // the icon alone, both with resource 2131231464 as in branches 0 and 1.
                    if (item is SelectedCheckableItem) {
                        val label = item.label
                        visual = TextWithIcon(label, 2131231464)
                    } else {
                        visual = ResourceIcon(2131231464)
                    }
                    ListItems.simpleListItem(item.title, null, null, null, visual, false, null, null, 0.0f, null, null, null, r, 0,
                            0, 4078)
                    ComposeOutlines.endGroups(r, false, true, false, false)
                }
                return Unit
            }

            4 -> {
                val scope = p1 as J2.q_2
                val composer = p2 as u0.o_2
                (p3 as Number).toInt()
                // p3 is ignored, so unlike branches 2, 3, 6 and else there is no skip path and the
                // text is emitted on every call.
                val modifier = C2.o_2.b
                val weighted = scope.a(modifier)
                val baseStyle = (payload as WidgetTextStyles).textStyle
                val highlighted = flag
                // flag both recolours the text to WidgetColors.accent and adds image 2131231373
                // tinted with the same colour, so the two always appear together.
                val style = if (highlighted) N2.f_2.a(baseStyle, WidgetColors.accent, null, null, 126) else baseStyle
                app.screens2.P3_2.a(callback as String?, weighted, style, 1, composer, 3072, 0)
                if (highlighted) {
                    val iconModifier = app.screens2.F_2.i(modifier)
                    val image = C2.a_2(2131231373)
                    val tint = WidgetColors.accent
                    val tintFilter = C2.v_2(tint)
                    pa.g0_2.a(image, iconModifier, 0, C2.g_2(tintFilter), composer, 32816, 8)
                }
                return Unit
            }

            5 -> {
                p1 as U.t_2
                val composer = p2 as u0.o_2
                (p3 as Number).toInt()
                val interactive = (payload as ClimateScreenState).isInteractive
                val modifier = G0.j.d
                // Both cases emit the same label, test tag id and spacingL value and pass callback
                // and flag through, differing only in filledButton versus outlinedButton and their
                // r.W keys, so isInteractive changes only which button function is used.
                if (interactive) {
                    val r = composer as u0.r_2
                    r.W(998904435)
                    val label = app.screens2.G_2.i(r, 2131886131)
                    Buttons.filledButton(0, 40,
                            androidx.compose.foundation.layout.a_2.o(TestTags.withTestTag(modifier, 2131886131), 0.0f,
                            (r.l(LocalAppSpacing) as AppSpacing).spacingL, 0.0f, 0.0f, 13), null, label, callback as Function0<Unit>?, r, flag, false)
                    r.r(false)
                } else {
                    val r = composer as u0.r_2
                    r.W(999416369)
                    val label = app.screens2.G_2.i(r, 2131886131)
                    Buttons.outlinedButton(0, 40,
                            androidx.compose.foundation.layout.a_2.o(TestTags.withTestTag(modifier, 2131886131), 0.0f,
                            (r.l(LocalAppSpacing) as AppSpacing).spacingL, 0.0f, 0.0f, 13), null, label, callback as Function0<Unit>?, r, flag, false)
                    r.r(false)
                }
                return Unit
            }

            6 -> {
                p1 as LazyItemScope
                val composer = p2 as u0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as u0.r_2).A()) {
                    (composer as u0.r_2).P()
                } else {
                    val title = app.screens2.G_2.i(composer, 2131886214)
                    val state = callback as ClimateState
                    // isLocked disables the row even while updating; while updating the switch is
                    // replaced by LoadingVisual, so flag, the checked state, has no effect then.
                    val updating = state.isUpdating
                    val enabled = !state.isLocked
                    val onClick = payload as Function0<Unit>?
                    val visual: ListItemVisual
                    if (updating) {
                        visual = LoadingVisual()
                    } else {
                        // The same payload function serves as the switch's toggle through
                        // ToggleAction(0, ...) and as the row's click handler in ListItemData.
                        val toggle = ToggleAction(0, onClick)
                        val checked = flag
                        visual = SwitchVisual(toggle, checked)
                    }
                    SettingRows.settingRow(ListItemData(title, null, null, visual, enabled, null, null, null, onClick, 486), composer, 0)
                }
                return Unit
            }

            else -> {
                p1 as BasicListItemScope
                val composer = p2 as u0.o_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as u0.r_2).A()) {
                    (composer as u0.r_2).P()
                } else {
                    // payload must be a GuestUser and callback an AvatarImage or null; the avatar
                    // is always AvatarSize.Medium and flag marks it highlighted.
                    val name = (payload as GuestUser).name
                    val size = AvatarSize.Medium
                    val highlighted = flag
                    Avatars.avatar(name, callback as AvatarImage?, size, null, highlighted, composer, 0, 8)
                }
                return Unit
            }
        }
    }
}
