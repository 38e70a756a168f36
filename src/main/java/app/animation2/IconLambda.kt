/*
 * Gathers eighteen lambda bodies into one two-argument function class, selected by variant.
 * Variants 0 to 7 are composable content that first checks whether it can skip. Variants 1 and 2
 * build vector icons once and cache them in static fields, and 8 and 13 read values out of picker
 * and section state. The rest forward an Int to one of four methods on Z0.J_2. Callers use the
 * companion constants, each bound to one variant.
 */
package app.animation2

import androidx.compose.runtime.Composer
import app.ui10.e6_2
import app.ui10.f6_2

class IconLambda(
    private val variant: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Arguments are cast per branch, so passing the wrong types throws ClassCastException. In
     * variants 0 to 7, c is the Composer and idx holds the change flags. Variants 8 and 13 ignore
     * c.
     */
    override fun invoke(c: Any?, idx: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = c as Composer
                // Skip when the inputs are unchanged and the composer allows skipping
                if (((idx as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                SheetDefaults.Handle(null, 0.0f, 0.0f, null, 0L, composer, 196608)
                return Unit
            }
            1 -> {
                val composer = c as Composer
                if (((idx as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // The icon is built on first use and stored in f6_2.a. Later calls, and any other
                // reader of that field, reuse the same object and skip the path commands below.
                var icon = f6_2.a
                if (icon == null) {
                    val builder = Q0.e_2("Filled.Edit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = Q0.I_2.a
                    val fill = M0.O_2(M0.s_2.b)
                    val path = Q0.g_2(0)
                    path.l(3.0f, 17.25f)
                    path.m(21.0f)
                    path.i(3.75f)
                    path.j(17.81f, 9.94f)
                    path.k(-3.75f, -3.75f)
                    path.j(3.0f, 17.25f)
                    path.f()
                    path.l(20.71f, 7.04f)
                    path.g(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                    path.k(-2.34f, -2.34f)
                    path.g(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                    path.k(-1.83f, 1.83f)
                    path.k(3.75f, 3.75f)
                    path.k(1.83f, -1.83f)
                    path.f()
                    Q0.e_2.a(builder, path.a, fill)
                    icon = builder.b()
                    f6_2.a = icon
                }
                // The description string is looked up through the composer on every call, even
                // though the vector itself is cached.
                VectorIcon(icon, resourceString(composer, 2131887197), null, 0L, composer, 0, 12)
                return Unit
            }
            2 -> {
                val composer = c as Composer
                if (((idx as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Same build-once scheme as variant 1, but stored in e6_2.a, a separate field, so
                // the two icons never overwrite each other.
                var icon = e6_2.a
                if (icon == null) {
                    val builder = Q0.e_2("Filled.DateRange", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = Q0.I_2.a
                    val fill = M0.O_2(M0.s_2.b)
                    val path = Q0.g_2(0)
                    path.l(9.0f, 11.0f)
                    path.j(7.0f, 11.0f)
                    path.n(2.0f)
                    path.i(2.0f)
                    path.n(-2.0f)
                    path.f()
                    path.l(13.0f, 11.0f)
                    path.i(-2.0f)
                    path.n(2.0f)
                    path.i(2.0f)
                    path.n(-2.0f)
                    path.f()
                    path.l(17.0f, 11.0f)
                    path.i(-2.0f)
                    path.n(2.0f)
                    path.i(2.0f)
                    path.n(-2.0f)
                    path.f()
                    path.l(19.0f, 4.0f)
                    path.i(-1.0f)
                    path.j(18.0f, 2.0f)
                    path.i(-2.0f)
                    path.n(2.0f)
                    path.j(8.0f, 4.0f)
                    path.j(8.0f, 2.0f)
                    path.j(6.0f, 2.0f)
                    path.n(2.0f)
                    path.j(5.0f, 4.0f)
                    path.g(-1.11f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                    path.j(3.0f, 20.0f)
                    path.g(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                    path.i(14.0f)
                    path.g(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.j(21.0f, 6.0f)
                    path.g(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.f()
                    path.l(19.0f, 20.0f)
                    path.j(5.0f, 20.0f)
                    path.j(5.0f, 9.0f)
                    path.i(14.0f)
                    path.n(11.0f)
                    path.f()
                    Q0.e_2.a(builder, path.a, fill)
                    icon = builder.b()
                    e6_2.a = icon
                }
                // As with the edit icon, the description string is fetched each time while the
                // vector comes from the cache.
                VectorIcon(icon, resourceString(composer, 2131887195), null, 0L, composer, 0, 12)
                return Unit
            }
            3 -> {
                val composer = c as Composer
                if (((idx as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Text is the fixed string "-" and no state is read, so this variant's output
                // never changes between calls.
                BasicLabel(
                    "-", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070
                )
                return Unit
            }
            // These four variants render nothing. The skip check only lets the composer jump past
            // the group, and both paths return Unit.
            4, 5, 6, 7 -> {
                val composer = c as Composer
                if (((idx as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                    }
                }
                return Unit
            }
            8 -> {
                // The six slots have a fixed order: selection value, display value, mode value,
                // range bounds d and e, then auxiliary value. Any code that reads this array back
                // depends on that order.
                val values = arrayOfNulls<Any>(6)
                val state = idx as PickerState
                values[0] = state.selectionValue()
                values[1] = state.displayValue()
                // modeState.value.value unwraps two levels, so the stored entry is the inner
                // value, not a state object.
                values[2] = state.modeState.value.value
                val range = state.valueRange
                values[3] = range.d
                values[4] = range.e
                values[5] = state.auxiliaryValue()
                return Yt.p_2.j(values)
            }
            // Variants 9 to 12 and 14 to 17 call c, n, X and m on Z0.J_2 with idx as an Int.
            // Variants 14 to 17 repeat 9 to 12 exactly, and any variant above 17 also reaches m
            // through else.
            9 -> return (c as Z0.J_2).c(idx as Int)
            10 -> return (c as Z0.J_2).n(idx as Int)
            11 -> return (c as Z0.J_2).X(idx as Int)
            12 -> return (c as Z0.J_2).m(idx as Int)
            // Returns the current value of the section's anchor state; c is ignored.
            13 -> return (idx as RecentTransactionsSection).anchorState.currentValueState.value
            14 -> return (c as Z0.J_2).c(idx as Int)
            15 -> return (c as Z0.J_2).n(idx as Int)
            16 -> return (c as Z0.J_2).X(idx as Int)
            else -> return (c as Z0.J_2).m(idx as Int)
        }
    }

    /**
     * The constants bind variants 0 to 17 in order. EMPTY_CONTENT through EMPTY_CONTENT_FOURTH
     * behave the same, and each FIRST to FOURTH_MEASURE behaves the same as its _OTHER twin.
     */
    companion object {
        @JvmField val HANDLE_CONTENT = IconLambda(0)
        @JvmField val EDIT_ICON = IconLambda(1)
        @JvmField val DATE_RANGE_ICON = IconLambda(2)
        @JvmField val DASH_TEXT = IconLambda(3)
        @JvmField val EMPTY_CONTENT = IconLambda(4)
        @JvmField val EMPTY_CONTENT_SECOND = IconLambda(5)
        @JvmField val EMPTY_CONTENT_THIRD = IconLambda(6)
        @JvmField val EMPTY_CONTENT_FOURTH = IconLambda(7)
        @JvmField val PICKER_STATE_SAVER = IconLambda(8)
        @JvmField val FIRST_MEASURE = IconLambda(9)
        @JvmField val SECOND_MEASURE = IconLambda(10)
        @JvmField val THIRD_MEASURE = IconLambda(11)
        @JvmField val FOURTH_MEASURE = IconLambda(12)
        @JvmField val SECTION_VALUE_SAVER = IconLambda(13)
        @JvmField val FIRST_MEASURE_OTHER = IconLambda(14)
        @JvmField val SECOND_MEASURE_OTHER = IconLambda(15)
        @JvmField val THIRD_MEASURE_OTHER = IconLambda(16)
        @JvmField val FOURTH_MEASURE_OTHER = IconLambda(17)
    }
}
