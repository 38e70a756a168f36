package app.flow13

import androidx.compose.foundation.lazy.LazyItemScope
import cards.ItemCardContent
import common.ItemContainer
import common.LayoutHelpers
import garage.GarageItem
import kotlin.jvm.internal.Lambda
import list.ItemListState
import app.valvaria.Item

// Lazy list item content; kind selects which list it renders.
public class ItemContentLambda : Lambda<Any?>, (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * 0 for the constructor that renders garage items, 1 for the one that renders planner items;
     * invoke chooses its branch by this value.
     */
    public val kind: Int
    public val items: List<*>
    public val onSwipe: Any?
    public val scope: Function<*>
    public val listState: Function<*>
    public val onSelect: (Any?) -> Any?
    public val store: Any?
    public val onAction: Any?

    public constructor(
        items: List<*>,
        onSwipe: ItemListState,
        scope: () -> Any?,
        listState: () -> Any?,
        onSelect: (Any?) -> Any?,
        store: u0.W_2,
        onAction: u0.W_2,
    ) : super(4) {
        kind = 1
        this.items = items
        this.onSwipe = onSwipe
        this.scope = scope
        this.listState = listState
        this.onSelect = onSelect
        this.store = store
        this.onAction = onAction
    }

    /**
     * This constructor uses the same fields as the first, but holds other types in them, and
     * invoke casts each field back to the type this kind expects.
     */
    public constructor(
        items: List<*>,
        onSwipe: G0.m_2,
        onSelect: (Any?) -> Any?,
        scope: (Any?) -> Any?,
        listState: (Any?) -> Any?,
        store: app.privorio.detail.G1_2,
        onAction: Gu.c_2,
    ) : super(4) {
        kind = 0
        this.items = items
        this.onSwipe = onSwipe
        this.onSelect = onSelect
        this.scope = scope
        this.listState = listState
        this.store = store
        this.onAction = onAction
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(a: Any?, b: Any?, c: Any?, d: Any?): Any? {
        if (kind == 0) {
            val item = a as LazyItemScope
            val index = (b as Number).toInt()
            val composer = c as u0.r_2
            val changed = (d as Number).toInt()
            // When the caller gives no change state for the item, it is worked out here: 4 if
            // changed, 2 if unchanged.
            val changed1 = if ((changed and 0xe) == 0) (if (composer.g(item)) 4 else 2) or changed else changed
            // The index check only takes part in the skip test here.
            val skipMask = if ((changed and 0x70) == 0) changed1 or (if (composer.e(index)) 32 else 16) else changed1
            // Skips the whole item when neither the item nor the index changed and the composer
            // allows skipping; it skips only when each bit checked by 0x2db has its unchanged
            // value.
            if ((skipMask and 0x2db) == 146 && composer.A()) {
                composer.P()
            } else {
                // The index comes from the lazy list, so it must be within items; an item of
                // another type throws here.
                val data = items[index] as GarageItem
                composer.W(-132173937)
                composer.W(-558450667)
                val onSelect = this.onSelect
                val z = composer.g(onSelect) or composer.i(data)
                var objRememberedValue = composer.K()
                val empty = u0.n_2.a
                // The callback is rebuilt only when onSelect or the item changed, or when nothing
                // has been remembered yet; otherwise the remembered one is reused, so its identity
                // stays stable between recompositions.
                if (z || objRememberedValue === empty) {
                    objRememberedValue = BoundItemAction(onSelect, data, 1)
                    composer.g0(objRememberedValue)
                }
                val objOnAction = objRememberedValue as () -> Any?
                composer.r(false)
                composer.W(-558446855)
                val scope = this.scope as (Any?) -> Any?
                val z2 = composer.g(scope) or composer.i(data)
                var objRememberedValue2 = composer.K()
                // Same remember rule for the scope callback, checked against its own inputs.
                if (z2 || objRememberedValue2 === empty) {
                    objRememberedValue2 = BoundItemAction(scope, data, 2)
                    composer.g0(objRememberedValue2)
                }
                val objOnAction2 = objRememberedValue2 as () -> Any?
                composer.r(false)
                LayoutHelpers.itemRow(
                    data,
                    onSwipe as G0.m_2,
                    objOnAction,
                    objOnAction2,
                    listState as (Any?) -> Any?,
                    store as app.privorio.detail.G1_2,
                    onAction as Gu.c_2,
                    composer,
                    262192,
                )
                // Closes the group opened before the item callbacks; the groups must be closed in
                // the reverse of the order they were opened.
                composer.r(false)
            }
        } else {
            val item = a as LazyItemScope
            val index = (b as Number).toInt()
            val composer = c as u0.r_2
            val changed = (d as Number).toInt()
            // Same change-state rule as in kind 0: 4 if the item changed, 2 if not.
            var changed1 = if ((changed and 0xe) == 0) (if (composer.g(item)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                changed1 = changed1 or (if (composer.e(index)) 32 else 16)
            }
            if ((changed1 and 0x2db) == 146 && composer.A()) {
                composer.P()
            } else {
                // Each planner item passes its own key to the container, so the list can keep
                // per-item state with the item by key and not by position.
                val data = items[index] as Item
                composer.W(446175736)
                val key = data.key()
                val firstState = store as u0.W_2
                val secondState = onAction as u0.W_2
                val itemListState = onSwipe as ItemListState
                val firstAction = scope as () -> Any?
                val secondAction = listState as () -> Any?
                val onSelect = this.onSelect
                val composables = C0.g_2.d(
                    924797054,
                    ItemCardContent(data, itemListState, firstAction, secondAction, onSelect, firstState, secondState),
                    composer,
                )
                ItemContainer.render(
                    item,
                    onSwipe as ItemListState,
                    key,
                    null,
                    null,
                    false,
                    composables,
                    composer,
                    (changed1 and 0xe) or 0x180000,
                )
                composer.r(false)
            }
        }
        return Unit
    }
}
