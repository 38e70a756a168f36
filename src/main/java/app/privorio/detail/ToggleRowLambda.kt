/*
 * Renders a Compose column node whose full width is one selectable area, then runs the caller's
 * content inside it with a column scope. The constructor only captures its arguments into fields;
 * they are read later, when the composer invokes the lambda with its flags. That call builds the
 * selectable modifier, the column measure policy and the layout node. The groups it starts are
 * closed together by the final endNodeGroups call.
 */
package app.privorio.detail

import kotlin.jvm.internal.Lambda

/**
 * Selectable column whose [content] is laid out below a full-width selectable modifier.
 */
class ToggleRowLambda(
    modifier: androidx.compose.ui.Modifier?,
    selected: Boolean,
    interactionSource: Z.InteractionSource?,
    indication: r0.RippleIndication?,
    enabled: Boolean,
    onClick: kotlin.jvm.functions.Function0<Any?>?,
    content: C0.ComposableLambda?
) : Lambda<Any?>(2), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    @JvmField val modifier: androidx.compose.ui.Modifier? = modifier
    @JvmField val selected: Boolean = selected
    @JvmField val interactionSource: Z.InteractionSource? = interactionSource
    /**
     * Declared with the wider W.Indication type, so invoke casts it back to r0.RippleIndication
     * before handing it to the selectable modifier.
     */
    @JvmField val indication: W.Indication? = indication
    @JvmField val enabled: Boolean = enabled
    @JvmField val onClick: kotlin.jvm.functions.Function0<Any?>? = onClick
    /**
     * Stored as a three-argument function; invoke calls it with the column scope, the composer and
     * the flag value 6.
     */
    @JvmField val content: kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>? = content

    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as androidx.compose.runtime.Composer
        // When the masked flags equal 2 and the composer reports that it may skip, the body is
        // skipped and nothing is emitted; otherwise the column is rebuilt in full.
        if (((o1 as Number).toInt() and 0xb) == 2 && (composer as Composer).getSkipping()) {
            (composer as Composer).skipToGroupEnd()
        } else {
            // The role, click handler and indication go to ToggleModifiers.selectable together
            // with modifier, selected, interactionSource and enabled, and the result is passed
            // through d_2.d with 1.0f.
            val role = h1.SemanticsRole(4)
            val clickHandler = onClick
            val rippleIndication = indication as r0.RippleIndication?
            val rowModifier = androidx.compose.foundation.layout.d_2.d(
                app.screens2.ToggleModifiers.selectable(modifier, selected, interactionSource, rippleIndication, enabled, role, clickHandler),
                1.0f
            )
            val horizontalAlignment = G0.Alignments.centerHorizontally
            val verticalArrangement = a0.Arrangements.top
            val composerImpl = composer as Composer
            // The replaceable groups opened here and the node opened below are closed by the
            // endNodeGroups call after content runs; starts and ends must stay matched or the slot
            // table shifts.
            composerImpl.startReplaceableGroup(-483455358)
            val measurePolicy = a0.ColumnPolicies.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val compoundKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap()
            val nodeConstructor = b1.NodeSetters.constructor
            val materializer = Z0.LayoutMaterializer.materializerOf(rowModifier)
            // The node can only be emitted into an Applier; otherwise invalidApplier is called and
            // a NullPointerException ends this composition.
            if (composerImpl.applier !is androidx.compose.runtime.Applier) {
                u0.ComposeRuntime.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            // A new layout node is created while inserting, that is on first composition, and the
            // existing node is reused on later recompositions.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor)
            } else {
                composerImpl.useNode()
            }
            u0.ComposeRuntime.set(measurePolicy, b1.NodeSetters.setMeasurePolicy, composerImpl)
            u0.ComposeRuntime.set(localMap, b1.NodeSetters.setCompositionLocalMap, composerImpl)
            val setKeyHash = b1.NodeSetters.setCompositeKeyHash
            // The key hash is written to the node only when inserting or when it differs from the
            // remembered value, so an unchanged hash causes no node update.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                Kc.ComposeHelpers.updateCompositeKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash)
            }
            Kc.ComposeHelpers.applyMaterializer(0, materializer, u0.SkippableUpdater(composerImpl), composerImpl, 2058660585)
            val columnScope = a0.ColumnScopeImpl.INSTANCE
            // content!! throws a NullPointerException if the lambda was built without content.
            content!!.invoke(columnScope, composerImpl, 6)
            Kc.ComposeHelpers.endNodeGroups(composerImpl, false, true, false, false)
        }
        return Xt.UnitResult.instance
    }
}
