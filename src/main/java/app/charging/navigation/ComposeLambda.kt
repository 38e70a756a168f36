package app.charging.navigation

import actions.ActionsSheetListener
import androidx.compose.foundation.layout.HorizontalAlignElement
import components.AnimatedBoxKt
import app.ui9.Divider
import components.Loading
import components.TabsLayout
import consent.ConsentState
import dealer.state.DealerDetailsState
import app.compose.LambdaDispatcher
import lambdas.ConstraintContentLambda
import app.state5.Listener
import options.OptionsSheetListener
import outline.LayoutOutlines
import app.loyalty.ui.ProductDetailState
import semantics.DesignInfoLambda
import app.payment.viewmodel.ServiceState
import app.command.ServicePlansScreenKt
import servicescreen.ServiceScreenKt
import app.quaralix.SheetContentLambda
import state.CheckState
import tordelin.connection.ActionTask
import theme.Colors
import theme.LocalColorsKt
import theme.LocalSpacingKt
import theme.Spacing
import app.garage.VehicleCard
import app.screens2.Buttons
import widgets.CheckboxRow
import widgets.DealerDetailsContent
import widgets.Strings

/**
 * One composable lambda class shared by several screens: kind picks the body that invoke runs, and
 * each constructor stores its arguments into the same six slots in its own order, so the casts in
 * invoke only hold for the slot layout the matching constructor wrote.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda : Function2<Any?, Any?, Unit> {

    /**
     * Selects the branch in invoke. Constructors 2 and 4 take it as an argument, so the caller
     * must pass a kind whose branch casts the slots the way they were filled; any value above 7
     * falls into the else branch.
     */
    @JvmField
    val kind: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val callback: Function<*>?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    constructor(
        modifier: G0.m_2?,
        consent: ConsentState?,
        onCheckedChange: Function0<*>?,
        onPrimaryClick: Function0<*>?,
        onSecondaryClick: Function0<*>?
    ) {
        // The else branch in invoke reads this layout: modifier in first, consent in second, the
        // checkbox toggle in callback, then the primary and secondary click handlers in third and
        // fourth.
        kind = 8
        first = modifier
        second = consent
        callback = onCheckedChange
        third = onPrimaryClick
        fourth = onSecondaryClick
    }

    /**
     * Used for kinds 3 and 4. Kind 3 casts every action slot to Function0, while kind 4 casts
     * second and third to Function1, so the function types passed must match the kind chosen.
     */
    constructor(
        listener: Listener?,
        onAction: Function0<*>?,
        secondAction: Function<*>?,
        thirdAction: Function<*>?,
        fourthAction: Function<*>?,
        kind: Int
    ) {
        this.kind = kind
        first = listener
        callback = onAction
        second = secondAction
        third = thirdAction
        fourth = fourthAction
    }

    /**
     * The slots are filled out of parameter order: serviceState goes to third, selection to
     * fourth, onChange to second and onBack to callback. Kind 5 in invoke depends on exactly this
     * mapping.
     */
    constructor(
        padding: a0.a0_2?,
        serviceState: ServiceState?,
        selection: u0.W_2?,
        onChange: Function1<*, *>?,
        onBack: Function0<*>?
    ) {
        kind = 5
        first = padding
        third = serviceState
        fourth = selection
        second = onChange
        callback = onBack
    }

    /**
     * Generic layout, used here for kinds 0, 1 and 2 (kinds 0 and 1 also cast callback to
     * ActionTask or Function0). Whatever is stored must survive the casts made by the branch for
     * the given kind.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        callback: Function0<*>?,
        fourth: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.callback = callback
        this.fourth = fourth
    }

    /**
     * Kind 7: the row's leading content goes in first, the row's trailing content in second, the
     * title in third, the subtitle in fourth, and the column's trailing content in callback.
     */
    constructor(
        leading: Function2<*, *, *>?,
        rowContent: Function3<*, *, *, *>?,
        title: C0.f_2?,
        subtitle: Function2<*, *, *>?,
        columnContent: Function3<*, *, *, *>?
    ) {
        kind = 7
        first = leading
        second = rowContent
        third = title
        fourth = subtitle
        callback = columnContent
    }

    /**
     * Kind 6: coroutineScope goes in third, drawerState in fourth and onSelect in second, as the
     * branch for kind 6 expects.
     */
    constructor(
        vehicle: VehicleCard?,
        onAction: Function0<*>?,
        coroutineScope: Gu.c_2?,
        drawerState: app.privorio.detail.G1_2?,
        onSelect: Function1<*, *>?
    ) {
        kind = 6
        first = vehicle
        callback = onAction
        third = coroutineScope
        fourth = drawerState
        second = onSelect
    }

    /**
     * composer is the Compose composer and changed is the change bit mask. In every branch, when
     * the low two bits equal 2 and the composer reports it may skip, the body is skipped with P()
     * instead of being recomposed.
     */
    override fun invoke(composer: Any?, changed: Any?) {
        when (kind) {
            0 -> {
                val currentComposer = composer as u0.o_2
                if (((changed as Number).toInt() and 3) == 2 && (currentComposer as u0.r_2).A()) {
                    currentComposer.P()
                } else {
                    val list = first as List<*>
                    val size = list.size
                    val onConfirmDismissRequest = callback as Function0<*>
                    val onActionSuccess = second as Function1<*, *>
                    val updateStateHolder = fourth as Function1<*, *>
                    // Exactly two tabs use the TwoTabs layout; any other count, including zero or
                    // one, goes to the general Tabs layout. Each path opens its own group key, so
                    // switching between them replaces the group rather than reusing it.
                    if (size == 2) {
                        val composerImpl = currentComposer as u0.r_2
                        composerImpl.X(-1099341527)
                        val tabs = list as ArrayList<*>
                        val actionHandler = onActionSuccess as LambdaDispatcher
                        val confirmTask = onConfirmDismissRequest as ActionTask
                        val stateDispatcher = updateStateHolder as LambdaDispatcher
                        TabsLayout.TwoTabs(
                            tabs,
                            actionHandler,
                            third as Function1<*, *>,
                            confirmTask,
                            stateDispatcher,
                            composerImpl,
                            0
                        )
                        // Closes the group opened with X above. Every X or W must be matched by
                        // one r(false), or the composer's group stack goes out of balance.
                        composerImpl.r(false)
                    } else {
                        val composerImpl = currentComposer as u0.r_2
                        composerImpl.X(-1099218426)
                        val tabs = list as ArrayList<*>
                        val actionHandler = onActionSuccess as LambdaDispatcher
                        val confirmTask = onConfirmDismissRequest as ActionTask
                        val stateDispatcher = updateStateHolder as LambdaDispatcher
                        TabsLayout.Tabs(
                            tabs,
                            actionHandler,
                            third as Function1<*, *>,
                            confirmTask,
                            stateDispatcher,
                            composerImpl,
                            0
                        )
                        composerImpl.r(false)
                    }
                }
            }

            1 -> {
                val currentComposer = composer as u0.o_2
                if (((changed as Number).toInt() and 3) == 2 && (currentComposer as u0.r_2).A()) {
                    currentComposer.P()
                } else {
                    // Kind 1: a full-size column padded horizontally by screenPadding, showing
                    // either a loading indicator or the dealer details.
                    val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                    val spacingLocal = LocalSpacingKt.LocalSpacing
                    val composerImpl = currentComposer as u0.r_2
                    val modifier = androidx.compose.foundation.layout.a_2.m(
                        fillMaxSize,
                        (composerImpl.l(spacingLocal) as Spacing).screenPadding,
                        0.0f,
                        2
                    )
                    composerImpl.X(-483455358)
                    val measurePolicy = a0.x_2.a(a0.m_2.c, G0.a_2.p, composerImpl)
                    composerImpl.X(-1323940314)
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val nodeFactory = b1.i_2.b
                    val materializer = Z0.a0_2.k(modifier)
                    // The layout node can only be emitted when the applier is the expected type;
                    // otherwise the code fails fast instead of inserting into the wrong tree.
                    if (composerImpl.a !is u0.f_2) {
                        u0.e_2.L()
                        throw NullPointerException()
                    }
                    composerImpl.a0()
                    // O is true while inserting new content, so the node is created only then; on
                    // recomposition the existing node is reused.
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    u0.e_2.Z(measurePolicy, b1.i_2.f, composerImpl)
                    u0.e_2.Z(localMap, b1.i_2.e, composerImpl)
                    val setKeyHash = b1.i_2.i
                    // The composite key hash is rewritten only for a new node or when the stored
                    // value differs, which avoids needless writes on recomposition.
                    if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                        LayoutOutlines.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    LayoutOutlines.materialize(0, materializer, u0.w0_2(composerImpl), composerImpl, 2058660585)
                    val state = first as DealerDetailsState
                    // The two states use different group keys, so moving from loading to loaded
                    // discards the indicator's group instead of reusing it for the content.
                    if (state.isLoading) {
                        composerImpl.W(1004298663)
                        Loading.Indicator(fillMaxSize, false, composerImpl, 6, 2)
                        composerImpl.r(false)
                    } else {
                        composerImpl.W(1004405551)
                        val onStartClick = second as Function1<*, *>
                        val onDismissRequest = third as Function1<*, *>
                        DealerDetailsContent.Content(
                            state,
                            callback as Function0<*>,
                            onStartClick,
                            onDismissRequest,
                            fourth as Function1<*, *>,
                            composerImpl,
                            0
                        )
                        composerImpl.r(false)
                    }
                    // Closes the groups opened by the column setup above; the flags must match how
                    // the column was opened.
                    LayoutOutlines.endGroups(composerImpl, false, true, false, false)
                }
            }

            2 -> {
                val currentComposer = composer as u0.o_2
                if (((changed as Number).toInt() and 3) == 2 && (currentComposer as u0.r_2).A()) {
                    currentComposer.P()
                } else {
                    val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                    val colorsLocal = LocalColorsKt.LocalColors
                    val composerImpl = currentComposer as u0.r_2
                    // Kind 2: a full-size background column, adjusted by ra.k7_2.f using a state
                    // that ra.k7_2.e obtains from the composer, with bottom padding taken from the
                    // padding values in first.
                    val modifier = androidx.compose.foundation.layout.a_2.o(
                        ra.k7_2.f(
                            androidx.compose.foundation.a_2.b(
                                fillMaxSize,
                                (composerImpl.l(colorsLocal) as Colors).background(),
                                M0.H_2.a
                            ),
                            ra.k7_2.e(currentComposer, 1),
                            false,
                            14
                        ),
                        0.0f,
                        0.0f,
                        0.0f,
                        (first as a0.a0_2).a(),
                        7
                    )
                    composerImpl.X(-483455358)
                    val measurePolicy = a0.x_2.a(a0.m_2.c, G0.a_2.p, composerImpl)
                    composerImpl.X(-1323940314)
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val nodeFactory = b1.i_2.b
                    val materializer = Z0.a0_2.k(modifier)
                    if (composerImpl.a !is u0.f_2) {
                        u0.e_2.L()
                        throw NullPointerException()
                    }
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    u0.e_2.Z(measurePolicy, b1.i_2.f, composerImpl)
                    u0.e_2.Z(localMap, b1.i_2.e, composerImpl)
                    val setKeyHash = b1.i_2.i
                    if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                        LayoutOutlines.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    LayoutOutlines.materialize(0, materializer, u0.w0_2(composerImpl), composerImpl, 2058660585)
                    val currentServiceState = second as ProductDetailState
                    val productDetail = currentServiceState.productDetail
                    // This group is opened whether or not productDetail is present, so the group
                    // structure stays stable; when productDetail is null, the column is left
                    // empty.
                    composerImpl.W(106058182)
                    if (productDetail != null) {
                        val currentServicePlanId = third as u0.W_2
                        val onBackClick = callback as Function0<*>
                        ServicePlansScreenKt.ServiceBody(
                            productDetail,
                            currentServiceState.isLegalInfoButtonVisible,
                            currentServicePlanId,
                            onBackClick,
                            fourth as media.C_2,
                            composerImpl,
                            384
                        )
                    }
                    LayoutOutlines.endGroups(composerImpl, false, false, true, false)
                    composerImpl.r(false)
                }
            }

            // Kind 3: wraps the actions sheet in AnimatedBox. All four actions are passed to
            // SheetContentLambda with kind 4, which must read them in this order.
            3 -> {
                val currentComposer = composer as u0.o_2
                if (((changed as Number).toInt() and 3) == 2 && (currentComposer as u0.r_2).A()) {
                    currentComposer.P()
                } else {
                    val thirdAction = third as Function0<*>
                    val fourthAction = fourth as Function0<*>
                    val listener = first as ActionsSheetListener
                    val onAction = callback as Function0<*>
                    val secondAction = second as Function0<*>
                    AnimatedBoxKt.AnimatedBox(
                        null,
                        0L,
                        C0.g_2.b(
                            -382432862,
                            SheetContentLambda(
                                listener as Listener,
                                onAction as Any,
                                secondAction as Any,
                                thirdAction as Any,
                                fourthAction as Any,
                                4
                            ),
                            currentComposer
                        ),
                        currentComposer,
                        384,
                        3
                    )
                }
            }

            // Kind 4: the options sheet. The argument order differs from kind 3 (secondAction,
            // thirdAction, onAction, fourthAction) and uses SheetContentLambda kind 5.
            4 -> {
                val currentComposer = composer as u0.o_2
                if (((changed as Number).toInt() and 3) == 2 && (currentComposer as u0.r_2).A()) {
                    currentComposer.P()
                } else {
                    val onAction = callback as Function0<*>
                    val fourthAction = fourth as Function0<*>
                    val listener = first as OptionsSheetListener
                    val secondAction = second as Function1<*, *>
                    val thirdAction = third as Function1<*, *>
                    AnimatedBoxKt.AnimatedBox(
                        null,
                        0L,
                        C0.g_2.b(
                            1586882315,
                            SheetContentLambda(
                                listener as Listener,
                                secondAction,
                                thirdAction,
                                onAction,
                                fourthAction as Function<*>,
                                5
                            ),
                            currentComposer
                        ),
                        currentComposer,
                        384,
                        3
                    )
                }
            }

            // Kind 5 builds the same background column as kind 2, but renders ServiceContent from
            // the service state in third and the selection in fourth.
            5 -> {
                val currentComposer = composer as u0.o_2
                if (((changed as Number).toInt() and 3) == 2 && (currentComposer as u0.r_2).A()) {
                    currentComposer.P()
                } else {
                    val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                    val colorsLocal = LocalColorsKt.LocalColors
                    val composerImpl = currentComposer as u0.r_2
                    val modifier = androidx.compose.foundation.layout.a_2.o(
                        ra.k7_2.f(
                            androidx.compose.foundation.a_2.b(
                                fillMaxSize,
                                (composerImpl.l(colorsLocal) as Colors).background(),
                                M0.H_2.a
                            ),
                            ra.k7_2.e(currentComposer, 1),
                            false,
                            14
                        ),
                        0.0f,
                        0.0f,
                        0.0f,
                        (first as a0.a0_2).a(),
                        7
                    )
                    composerImpl.X(-483455358)
                    val measurePolicy = a0.x_2.a(a0.m_2.c, G0.a_2.p, composerImpl)
                    composerImpl.X(-1323940314)
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val nodeFactory = b1.i_2.b
                    val materializer = Z0.a0_2.k(modifier)
                    if (composerImpl.a !is u0.f_2) {
                        u0.e_2.L()
                        throw NullPointerException()
                    }
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    u0.e_2.Z(measurePolicy, b1.i_2.f, composerImpl)
                    u0.e_2.Z(localMap, b1.i_2.e, composerImpl)
                    val setKeyHash = b1.i_2.i
                    if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                        LayoutOutlines.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    LayoutOutlines.materialize(0, materializer, u0.w0_2(composerImpl), composerImpl, 2058660585)
                    val onChange = second as Function1<*, *>
                    val onBack = callback as Function0<*>
                    ServiceScreenKt.ServiceContent(
                        third as ServiceState,
                        fourth as u0.W_2,
                        onChange,
                        onBack,
                        composerImpl,
                        48
                    )
                    LayoutOutlines.endGroups(composerImpl, false, true, false, false)
                }
            }

            6 -> {
                val currentComposer = composer as u0.o_2
                if (((changed as Number).toInt() and 3) == 2 && (currentComposer as u0.r_2).A()) {
                    currentComposer.P()
                } else {
                    val fillMaxWidth = androidx.compose.foundation.layout.d_2.d(G0.j.d, 1.0f)
                    val spacingLocal = LocalSpacingKt.LocalSpacing
                    val composerImpl = currentComposer as u0.r_2
                    val paddedModifier = androidx.compose.foundation.layout.a_2.k(
                        fillMaxWidth,
                        (composerImpl.l(spacingLocal) as Spacing).contentPadding
                    )
                    // Kind 6 is a constraint layout. The measurer, the layout scope and a
                    // false-initialised state are each created once, stored in a remembered slot,
                    // and reused on later recompositions.
                    composerImpl.X(-270267587)
                    composerImpl.X(-3687241)
                    var measurerSlot = composerImpl.K()
                    val emptySlot = u0.n_2.a
                    // u0.n_2.a marks a slot that has not been filled yet; the object is created
                    // and stored only then, so it keeps its identity across recompositions.
                    if (measurerSlot == emptySlot) {
                        measurerSlot = C1.x_2()
                        composerImpl.g0(measurerSlot)
                    }
                    composerImpl.r(false)
                    val measurer = measurerSlot as C1.x_2
                    composerImpl.X(-3687241)
                    var scopeSlot = composerImpl.K()
                    if (scopeSlot == emptySlot) {
                        scopeSlot = C1.r_2()
                        composerImpl.g0(scopeSlot)
                    }
                    composerImpl.r(false)
                    val layoutScope = scopeSlot as C1.r_2
                    composerImpl.X(-3687241)
                    var stateSlot = composerImpl.K()
                    if (stateSlot == emptySlot) {
                        stateSlot = u0.e_2.Q(false, u0.Q_2.i)
                        composerImpl.g0(stateSlot)
                    }
                    composerImpl.r(false)
                    // Returns the measure policy and a callback; both are passed into the layout
                    // so that the content can update its constraint helpers.
                    val measurePolicyPair = Yt.H_2.h(layoutScope, stateSlot as u0.W_2, measurer, composerImpl)
                    val measurePolicy = measurePolicyPair.first as Z0.K_2
                    val onHelpersChanged = measurePolicyPair.second as Function0<*>
                    val semanticsModifier = h1.m_2.a(paddedModifier, false, DesignInfoLambda(measurer, 8))
                    val coroutineScope = third as Gu.c_2
                    val vehicle = first as VehicleCard
                    val onAction = callback as Function0<*>
                    val drawerState = fourth as app.privorio.detail.G1_2
                    val onSelect = second as Function1<*, *>
                    Z0.a0_2.a(
                        semanticsModifier,
                        C0.g_2.b(
                            -819894182,
                            ConstraintContentLambda(
                                layoutScope,
                                onHelpersChanged,
                                vehicle,
                                onAction,
                                coroutineScope,
                                drawerState,
                                onSelect,
                                1
                            ),
                            composerImpl
                        ),
                        measurePolicy,
                        composerImpl,
                        48
                    )
                    composerImpl.r(false)
                }
            }

            7 -> {
                val currentComposer = composer as u0.o_2
                if (((changed as Number).toInt() and 3) == 2 && (currentComposer as u0.r_2).A()) {
                    currentComposer.P()
                } else {
                    val modifierCompanion = G0.j.d
                    val fillMaxWidth = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f)
                    val spacingLocal = LocalSpacingKt.LocalSpacing
                    val composerImpl = currentComposer as u0.r_2
                    val rowModifier = androidx.compose.foundation.layout.a_2.k(
                        fillMaxWidth,
                        (composerImpl.l(spacingLocal) as Spacing).screenPadding
                    )
                    // Kind 7: a full-width row holding the leading content, then a weight-1 column
                    // (title, divider, subtitle, column content), then the trailing row content.
                    composerImpl.X(693286680)
                    val rowMeasurePolicy = a0.h0_2.a(a0.m_2.a, G0.a_2.m, composerImpl)
                    composerImpl.X(-1323940314)
                    val rowKeyHash = composerImpl.P
                    val rowLocalMap = composerImpl.n()
                    val nodeFactory = b1.i_2.b
                    val rowMaterializer = Z0.a0_2.k(rowModifier)
                    val hasApplier = composerImpl.a is u0.f_2
                    if (!hasApplier) {
                        u0.e_2.L()
                        throw NullPointerException()
                    }
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    val setMeasurePolicy = b1.i_2.f
                    u0.e_2.Z(rowMeasurePolicy, setMeasurePolicy, composerImpl)
                    val setLocalMap = b1.i_2.e
                    u0.e_2.Z(rowLocalMap, setLocalMap, composerImpl)
                    val setKeyHash = b1.i_2.i
                    if (composerImpl.O || composerImpl.K() != rowKeyHash) {
                        LayoutOutlines.setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    LayoutOutlines.materialize(0, rowMaterializer, u0.w0_2(composerImpl), composerImpl, 2058660585)
                    val rowScope = a0.j0_2.a
                    (first as Function2<Any?, Any?, Any?>).invoke(composerImpl, 0)
                    // Weight 1 with fill set to true, so the column fills all width left over in
                    // the row.
                    val weightedModifier = rowScope.a(modifierCompanion, 1.0f, true)
                    composerImpl.X(-483455358)
                    val columnMeasurePolicy = a0.x_2.a(a0.m_2.c, G0.a_2.p, composerImpl)
                    composerImpl.X(-1323940314)
                    val columnKeyHash = composerImpl.P
                    val columnLocalMap = composerImpl.n()
                    val columnMaterializer = Z0.a0_2.k(weightedModifier)
                    // Reuses the applier check made for the row, since the applier is the same
                    // composer's.
                    if (!hasApplier) {
                        u0.e_2.L()
                        throw NullPointerException()
                    }
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    u0.e_2.Z(columnMeasurePolicy, setMeasurePolicy, composerImpl)
                    u0.e_2.Z(columnLocalMap, setLocalMap, composerImpl)
                    if (composerImpl.O || composerImpl.K() != columnKeyHash) {
                        LayoutOutlines.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    LayoutOutlines.materialize(0, columnMaterializer, u0.w0_2(composerImpl), composerImpl, 2058660585)
                    val columnScope = a0.y_2.a
                    (third as Function2<Any?, Any?, Any?>).invoke(composerImpl, 0)
                    Divider.Line(
                        androidx.compose.foundation.layout.d_2.e(
                            modifierCompanion,
                            (composerImpl.l(spacingLocal) as Spacing).itemSpacing
                        ),
                        composerImpl
                    )
                    (fourth as Function2<Any?, Any?, Any?>).invoke(composerImpl, 0)
                    (callback as Function3<Any?, Any?, Any?, Any?>).invoke(columnScope, composerImpl, 6)
                    // Closes the column's groups before the trailing row content, so that content
                    // becomes a sibling of the column in the row, not a child of it.
                    LayoutOutlines.endGroups(composerImpl, false, true, false, false)
                    (second as Function3<Any?, Any?, Any?, Any?>).invoke(rowScope, composerImpl, 6)
                    // Closes the row's groups.
                    LayoutOutlines.endGroups(composerImpl, false, true, false, false)
                }
            }

            else -> {
                // Kind 8 and any other unknown kind: a consent section with a checkbox and primary
                // and secondary buttons. The slots must have been filled by the ConsentState
                // constructor.
                val currentComposer = composer as u0.o_2
                if (((changed as Number).toInt() and 3) == 2 && (currentComposer as u0.r_2).A()) {
                    currentComposer.P()
                } else {
                    val colorsLocal = LocalColorsKt.LocalColors
                    val composerImpl = currentComposer as u0.r_2
                    val backgroundColor = (composerImpl.l(colorsLocal) as Colors).background()
                    val shape = M0.H_2.a
                    val modifier = androidx.compose.foundation.a_2.b(first as G0.m_2, backgroundColor, shape)
                    val spacingLocal = LocalSpacingKt.LocalSpacing
                    // Horizontal padding only: sectionPadding on the start and end, with zero on
                    // the top and bottom.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.o(
                        modifier,
                        (composerImpl.l(spacingLocal) as Spacing).sectionPadding,
                        0.0f,
                        (composerImpl.l(spacingLocal) as Spacing).sectionPadding,
                        0.0f,
                        10
                    )
                    composerImpl.X(-483455358)
                    val measurePolicy = a0.x_2.a(a0.m_2.c, G0.a_2.p, composerImpl)
                    composerImpl.X(-1323940314)
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val nodeFactory = b1.i_2.b
                    val materializer = Z0.a0_2.k(paddedModifier)
                    if (composerImpl.a !is u0.f_2) {
                        u0.e_2.L()
                        throw NullPointerException()
                    }
                    composerImpl.a0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.j0()
                    }
                    u0.e_2.Z(measurePolicy, b1.i_2.f, composerImpl)
                    u0.e_2.Z(localMap, b1.i_2.e, composerImpl)
                    val setKeyHash = b1.i_2.i
                    if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                        LayoutOutlines.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    LayoutOutlines.materialize(0, materializer, u0.w0_2(composerImpl), composerImpl, 2058660585)
                    // The checkbox reflects consent.checked at composition time; callback only
                    // reports the toggle, so the displayed state changes only when a new
                    // ConsentState arrives.
                    CheckboxRow.Show(
                        if ((second as ConsentState).checked) CheckState.Checked else CheckState.Unchecked,
                        Strings.get(composerImpl, 2131889678),
                        callback as Function0<*>,
                        null,
                        false,
                        0L,
                        composerImpl,
                        0,
                        56
                    )
                    val primaryLabel = Strings.get(composerImpl, 2131886783)
                    val centerHorizontally = G0.a_2.q
                    Buttons.Primary(
                        0,
                        56,
                        androidx.compose.foundation.layout.a_2.o(
                            HorizontalAlignElement(centerHorizontally),
                            0.0f,
                            (composerImpl.l(spacingLocal) as Spacing).sectionPadding,
                            0.0f,
                            0.0f,
                            13
                        ),
                        null,
                        primaryLabel,
                        third as Function0<*>,
                        composerImpl,
                        false,
                        false
                    )
                    val secondaryLabel = Strings.get(composerImpl, 2131886780)
                    Buttons.Secondary(
                        0,
                        56,
                        androidx.compose.foundation.layout.a_2.o(
                            HorizontalAlignElement(centerHorizontally),
                            0.0f,
                            (composerImpl.l(spacingLocal) as Spacing).contentPadding,
                            0.0f,
                            0.0f,
                            13
                        ),
                        null,
                        secondaryLabel,
                        fourth as Function0<*>,
                        composerImpl,
                        false,
                        false
                    )
                    LayoutOutlines.endGroups(composerImpl, false, true, false, false)
                }
            }
        }
    }
}
