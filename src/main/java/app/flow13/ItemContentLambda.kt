/*
 * Four-argument lazy-list content lambda that renders one row from items[index] per call. The
 * constructor used fixes kind: the Modifier and CoroutineScope constructor sets 0 and draws a
 * GarageItem through LayoutHelpers.itemRow. The ItemListState and MutableState constructor sets 1
 * and renders an Item through ItemContainer.render with ItemCardContent as its body. Both paths
 * read the Compose change bits for the item scope and the index, and skip the row when both are
 * unchanged and the composer allows skipping.
 */
package app.flow13

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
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
     * Set only by the constructors: 0 for the Modifier one, 1 for the ItemListState one. invoke
     * tests only for 0, so any other value takes the Item path.
     */
    public val kind: Int
    public val items: List<*>
    /**
     * The fields from here on are loosely typed because their content depends on kind: for
     * example, onSwipe holds a Modifier for kind 0 but an ItemListState for kind 1.
     */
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
        store: MutableState<*>,
        onAction: MutableState<*>,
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

    public constructor(
        items: List<*>,
        onSwipe: Modifier,
        onSelect: (Any?) -> Any?,
        scope: (Any?) -> Any?,
        listState: (Any?) -> Any?,
        store: app.privorio.detail.G1_2,
        onAction: CoroutineScope,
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
            val composer = c as Composer
            val changed = (d as Number).toInt()
            // The item-scope bits sit under mask 0xe. When the caller left them at 0, 4 is added
            // if composer.changed reports the scope as changed, else 2.
            val changed1 = if ((changed and 0xe) == 0) (if (composer.changed(item)) 4 else 2) or changed else changed
            // The index check only takes part in the skip test here.
            val skipMask = if ((changed and 0x70) == 0) changed1 or (if (composer.changed(index)) 32 else 16) else changed1
            // Worked case: d = 128 with item and index unchanged gives 128|2 = 130, then 130|16 =
            // 146, and 146 and 0x2db is still 146, so the row is skipped. Because 0x2db keeps bit
            // 0, any odd d yields an odd result and never skips.
            if ((skipMask and 0x2db) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Throws if index is outside items or the element is not a GarageItem.
                val data = items[index] as GarageItem
                composer.startReplaceGroup(-132173937)
                composer.startReplaceGroup(-558450667)
                val onSelect = this.onSelect
                val z = composer.changed(onSelect) or composer.changedInstance(data)
                var objRememberedValue = composer.rememberedValue()
                val empty = Composer.Empty
                // The action is rebuilt only when onSelect or the data instance changed, or when
                // nothing is remembered yet. Otherwise the previous object is reused, so itemRow
                // sees the same instance across recompositions.
                if (z || objRememberedValue === empty) {
                    objRememberedValue = BoundItemAction(onSelect, data, 1)
                    composer.updateRememberedValue(objRememberedValue)
                }
                val objOnAction = objRememberedValue as () -> Any?
                composer.endReplaceGroup()
                composer.startReplaceGroup(-558446855)
                // This second remembered action is built the same way, from scope with 2 instead
                // of from onSelect with 1.
                val scope = this.scope as (Any?) -> Any?
                val z2 = composer.changed(scope) or composer.changedInstance(data)
                var objRememberedValue2 = composer.rememberedValue()
                if (z2 || objRememberedValue2 === empty) {
                    objRememberedValue2 = BoundItemAction(scope, data, 2)
                    composer.updateRememberedValue(objRememberedValue2)
                }
                val objOnAction2 = objRememberedValue2 as () -> Any?
                composer.endReplaceGroup()
                LayoutHelpers.itemRow(
                    data,
                    onSwipe as Modifier,
                    objOnAction,
                    objOnAction2,
                    listState as (Any?) -> Any?,
                    store as app.privorio.detail.G1_2,
                    onAction as CoroutineScope,
                    composer,
                    262192,
                )
                composer.endReplaceGroup()
            }
        } else {
            val item = a as LazyItemScope
            val index = (b as Number).toInt()
            val composer = c as Composer
            val changed = (d as Number).toInt()
            var changed1 = if ((changed and 0xe) == 0) (if (composer.changed(item)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                changed1 = changed1 or (if (composer.changed(index)) 32 else 16)
            }
            if ((changed1 and 0x2db) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Kind 1 uses the same skip test but builds no remembered actions; its fields go
                // straight into ItemCardContent.
                val data = items[index] as Item
                composer.startReplaceGroup(446175736)
                val key = data.key()
                val firstState = store as MutableState<*>
                val secondState = onAction as MutableState<*>
                val itemListState = onSwipe as ItemListState
                val firstAction = scope as () -> Any?
                val secondAction = listState as () -> Any?
                val onSelect = this.onSelect
                val composables = composableLambda(
                    composer, 924797054, true,
                    ItemCardContent(data, itemListState, firstAction, secondAction, onSelect, firstState, secondState),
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
                composer.endReplaceGroup()
            }
        }
        // Both paths return Unit, so callers get no data back.
        return Unit
    }
}
