/*
 * Writes a bound value into one field of a Box, Column or Row node. The index, fixed when the
 * setter is built, picks both the node type and the field. The companion holds one typed setter
 * for each index from 0 through 7, each an unchecked cast of this class to a narrower function
 * type.
 */
package app.layout

import app.modifier.ModifierChain

/** 将绑定值写入节点的对应字段，[index] 决定节点类型与字段 */
class FieldSetter(val index: Int) : Function2<Any, Any?, Unit> {
    override fun invoke(target: Any, bindingValue: Any?) {
        // Indexes 0–1 target BoxNode, 2–4 ColumnNode and 5–6 RowNode. Index 7, or any other value,
        // falls to RowNode's horizontal alignment, and a target or value of the wrong type throws
        // ClassCastException.
        when (index) {
            0 ->
                (target as BoxNode).modifier = bindingValue as ModifierChain

            1 ->
                (target as BoxNode).alignment = bindingValue as Alignment

            2 -> (target as ColumnNode).modifier = bindingValue as ModifierChain

            // Alignment wrappers are unwrapped, and only their value is stored.
            3 -> (target as ColumnNode).horizontalAlignment = (bindingValue as HorizontalAlignment).value

            4 -> (target as ColumnNode).verticalAlignment = (bindingValue as VerticalAlignment).value

            5 -> (target as RowNode).modifier = bindingValue as ModifierChain

            6 -> (target as RowNode).verticalAlignment = (bindingValue as VerticalAlignment).value

            else -> (target as RowNode).horizontalAlignment = (bindingValue as HorizontalAlignment).value

        }
    }

    /**
     * Each setter's effect follows its index, not its name: SizeSetter (1) writes
     * BoxNode.alignment and ColorSetter (5) writes RowNode.modifier.
     */
    companion object {
        val BaseSetter: Function2<BoxNode, ModifierChain, Unit> =
            FieldSetter(0) as Function2<BoxNode, ModifierChain, Unit>


        val SizeSetter: Function2<BoxNode, Alignment, Unit> =
            FieldSetter(1) as Function2<BoxNode, Alignment, Unit>


        val AlignSetter: Function2<ColumnNode, ModifierChain, Unit> =
            FieldSetter(2) as Function2<ColumnNode, ModifierChain, Unit>


        val OffsetSetter: Function2<ColumnNode, HorizontalAlignment, Unit> =
            FieldSetter(3) as Function2<ColumnNode, HorizontalAlignment, Unit>


        val WeightSetter: Function2<ColumnNode, VerticalAlignment, Unit> =
            FieldSetter(4) as Function2<ColumnNode, VerticalAlignment, Unit>


        val ColorSetter: Function2<RowNode, ModifierChain, Unit> =
            FieldSetter(5) as Function2<RowNode, ModifierChain, Unit>


        val ShapeSetter: Function2<RowNode, VerticalAlignment, Unit> =
            FieldSetter(6) as Function2<RowNode, VerticalAlignment, Unit>


        val StyleSetter: Function2<RowNode, HorizontalAlignment, Unit> =
            FieldSetter(7) as Function2<RowNode, HorizontalAlignment, Unit>

    }
}
