package app.layout2

import G0.m_2
import Z0.J_2
import kotlin.jvm.internal.Lambda
import app.ui9.F4_2
import u0.n_2
import u0.o_2
import u0.r_2

/**
 * Measurement blocks selected by [kind]: single-item intrinsics, flow intrinsics over a list,
 * and remembered insets modifiers.
 */
class IntrinsicMeasureSelector(arity: Int, val kind: Int) : Lambda<Any?>(arity), (Any?, Any?, Any?) -> Any? {

    /**
     * Shared instances exist only for kinds 0 to 10.
     */
    companion object {
        @JvmField
        val minWidthBlock = IntrinsicMeasureSelector(3, 0)

        @JvmField
        val maxWidthBlock = IntrinsicMeasureSelector(3, 1)

        @JvmField
        val minHeightBlock = IntrinsicMeasureSelector(3, 2)

        @JvmField
        val rowMinWidthBlock = IntrinsicMeasureSelector(3, 3)

        @JvmField
        val rowMinHeightBlock = IntrinsicMeasureSelector(3, 4)

        @JvmField
        val rowMaxWidthBlock = IntrinsicMeasureSelector(3, 5)

        @JvmField
        val rowMaxHeightBlock = IntrinsicMeasureSelector(3, 6)

        @JvmField
        val columnMinWidthBlock = IntrinsicMeasureSelector(3, 7)

        @JvmField
        val columnMinHeightBlock = IntrinsicMeasureSelector(3, 8)

        @JvmField
        val columnMaxWidthBlock = IntrinsicMeasureSelector(3, 9)

        @JvmField
        val columnMaxHeightBlock = IntrinsicMeasureSelector(3, 10)
    }

    /**
     * Arguments are cast according to kind, so wrong types throw ClassCastException. Kinds 0-2
     * measure one item, 3-10 compute flow intrinsics over a list, and anything higher returns a
     * remembered InsetsModifier.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val empty = n_2.a
        return when (kind) {
            0 -> {
                val measurable = first as J_2
                (second as Number).toInt()
                measurable.n((third as Number).toInt())
            }
            1 -> {
                val measurable = first as J_2
                (second as Number).toInt()
                measurable.X((third as Number).toInt())
            }
            2 -> {
                val measurable = first as J_2
                (second as Number).toInt()
                measurable.m((third as Number).toInt())
            }
            3 -> {
                // The element type is not checked here.
                val list = first as List<*>
                val availableSize = (second as Number).toInt()
                val spacing = (third as Number).toInt()
                // Rows pass 1 and columns 2 as the sixth argument; width kinds pass 2 and height
                // kinds 1 as the last.
                F4_2.c(list, CommissionSpec.rowMinWidthMain, CommissionSpec.rowMinWidthCross, availableSize, spacing, 1, 2)
            }
            4 -> {
                val list = first as List<*>
                val availableSize = (second as Number).toInt()
                val spacing = (third as Number).toInt()
                F4_2.c(list, CommissionSpec.rowMinHeightMain, CommissionSpec.rowMinHeightCross, availableSize, spacing, 1, 1)
            }
            5 -> {
                val list = first as List<*>
                val availableSize = (second as Number).toInt()
                val spacing = (third as Number).toInt()
                F4_2.c(list, CommissionSpec.rowMaxWidthMain, CommissionSpec.rowMaxWidthCross, availableSize, spacing, 1, 2)
            }
            6 -> {
                val list = first as List<*>
                val availableSize = (second as Number).toInt()
                val spacing = (third as Number).toInt()
                F4_2.c(list, CommissionSpec.rowMaxHeightMain, CommissionSpec.rowMaxHeightCross, availableSize, spacing, 1, 1)
            }
            7 -> {
                val list = first as List<*>
                val availableSize = (second as Number).toInt()
                val spacing = (third as Number).toInt()
                F4_2.c(list, CommissionSpec.columnMinWidthMain, CommissionSpec.columnMinWidthCross, availableSize, spacing, 2, 2)
            }
            8 -> {
                val list = first as List<*>
                val availableSize = (second as Number).toInt()
                val spacing = (third as Number).toInt()
                F4_2.c(list, CommissionSpec.columnMinHeightMain, CommissionSpec.columnMinHeightCross, availableSize, spacing, 2, 1)
            }
            9 -> {
                val list = first as List<*>
                val availableSize = (second as Number).toInt()
                val spacing = (third as Number).toInt()
                F4_2.c(list, CommissionSpec.columnMaxWidthMain, CommissionSpec.columnMaxWidthCross, availableSize, spacing, 2, 2)
            }
            10 -> {
                val list = first as List<*>
                val availableSize = (second as Number).toInt()
                val spacing = (third as Number).toInt()
                F4_2.c(list, CommissionSpec.columnMaxHeightMain, CommissionSpec.columnMaxHeightCross, availableSize, spacing, 2, 1)
            }
            11 -> {
                // first and the third argument are cast only as type checks; their values are
                // unused.
                first as m_2
                val composer = second as o_2
                (third as Number).toInt()
                val composerImpl = composer as r_2
                // The two group keys and the two r(false) calls below must stay balanced.
                composerImpl.startReplaceableGroup(359872873)
                // loads the holder class
                InsetsHolder.holders
                val holder = InsetsHolders.current(composerImpl)
                composerImpl.startReplaceableGroup(1157296644)
                val changed = composerImpl.g(holder)
                var modifier = composerImpl.rememberedValue()
                // The modifier is rebuilt only when g reports a new holder or the slot holds
                // n_2.a, so the same modifier is reused otherwise.
                if (changed || modifier === empty) {
                    // Kind 11 uses primaryInsets, 12 uses secondaryInsets, and every other kind
                    // above 10 uses tertiaryInsets.
                    modifier = InsetsModifier(holder.primaryInsets)
                    composerImpl.updateRememberedValue(modifier)
                }
                composerImpl.endReplaceableGroup()
                val result = modifier as InsetsModifier
                composerImpl.endReplaceableGroup()
                result
            }
            12 -> {
                first as m_2
                val composer = second as o_2
                (third as Number).toInt()
                val composerImpl = composer as r_2
                composerImpl.startReplaceableGroup(359872873)
                // loads the holder class
                InsetsHolder.holders
                val holder = InsetsHolders.current(composerImpl)
                composerImpl.startReplaceableGroup(1157296644)
                val changed = composerImpl.g(holder)
                var modifier = composerImpl.rememberedValue()
                if (changed || modifier === empty) {
                    modifier = InsetsModifier(holder.secondaryInsets)
                    composerImpl.updateRememberedValue(modifier)
                }
                composerImpl.endReplaceableGroup()
                val result = modifier as InsetsModifier
                composerImpl.endReplaceableGroup()
                result
            }
            else -> {
                first as m_2
                val composer = second as o_2
                (third as Number).toInt()
                val composerImpl = composer as r_2
                composerImpl.startReplaceableGroup(359872873)
                // loads the holder class
                InsetsHolder.holders
                val holder = InsetsHolders.current(composerImpl)
                composerImpl.startReplaceableGroup(1157296644)
                val changed = composerImpl.g(holder)
                var modifier = composerImpl.rememberedValue()
                if (changed || modifier === empty) {
                    // Any kind above 12 also lands here.
                    modifier = InsetsModifier(holder.tertiaryInsets)
                    composerImpl.updateRememberedValue(modifier)
                }
                composerImpl.endReplaceableGroup()
                val result = modifier as InsetsModifier
                composerImpl.endReplaceableGroup()
                result
            }
        }
    }
}
