/*
 * A one-argument lambda whose work depends on kind. Most kinds cast the argument to Z0.U_2 and
 * pass each element of items, cast to Z0.V_2, to a Z0.U_2 function. Kind 23 passes the argument
 * and the list to h1.j.u.a. Every other kind indexes items by the argument.
 */
package app.batterycharging

import kotlin.jvm.internal.Lambda

// Shared lambda body: list item lookups by index and placement of measured children.
class ListLayoutBlock(
    val kind: Int,
    val items: List<*>?
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Listed kinds return Unit; the else branch returns null.
     */
    override fun invoke(argument: Any?): Any? {
        val items = this.items
        when (kind) {
            9 -> {
                val placementScope = argument as Z0.U_2
                // A null list throws NullPointerException here; an empty list places nothing.
                val size = items!!.size
                for (index in 0 until size) {
                    Z0.U_2.g(placementScope, items[index] as Z0.V_2, 0, 0)
                }
                return Unit
            }
            10 -> {
                val placementScope = argument as Z0.U_2
                // Only kind 10 tolerates a null list, returning Unit without placing. Each entry
                // must be a Pair of a Z0.V_2 and a w1.i_2, whose field a is passed on.
                if (items != null) {
                    val size = items.size
                    for (index in 0 until size) {
                        val entry = items[index] as Pair<*, *>
                        Z0.U_2.f(placementScope, entry.first as Z0.V_2, (entry.second as w1.i_2).a)
                    }
                }
                return Unit
            }
            12 -> {
                val placementScope = argument as Z0.U_2
                val size = items!!.size
                for (index in 0 until size) {
                    Z0.U_2.d(placementScope, items[index] as Z0.V_2, 0, 0)
                }
                return Unit
            }
            18 -> {
                val placementScope = argument as Z0.U_2
                val last = items!!.lastIndex
                // lastIndex is -1 for an empty list, so nothing runs. Otherwise indices 0 through
                // last are visited inclusively.
                if (last >= 0) {
                    var index = 0
                    while (true) {
                        Z0.U_2.g(placementScope, items[index] as Z0.V_2, 0, 0)
                        if (index == last) {
                            return Unit
                        }
                        index++
                    }
                }
                return Unit
            }
            20 -> {
                val placementScope = argument as Z0.U_2
                // Stacks the children vertically.
                var y = 0
                // The cast throws when items is null.
                for (element in items as List<*>) {
                    val placeable = element as Z0.V_2
                    Z0.U_2.g(placementScope, placeable, 0, y)
                    // Offsets accumulate each element's e: heights 40, 25 and 10 give y values 0,
                    // 40 and 65.
                    y += placeable.e
                }
                return Unit
            }
            23 -> {
                h1.j.u.a(argument as h1.k, items)
                return Unit
            }
            24 -> {
                val placementScope = argument as Z0.U_2
                val size = items!!.size
                for (index in 0 until size) {
                    Z0.U_2.g(placementScope, items[index] as Z0.V_2, 0, 0)
                }
                return Unit
            }
            else -> {
                // The argument is truncated with toInt, so 2.9 reads index 2. An out-of-range
                // index throws IndexOutOfBoundsException, and the result is null whatever element
                // is found.
                items!![(argument as Number).toInt()]
                return null
            }
        }
    }
}
