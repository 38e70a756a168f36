/*
 * Writes into one shared state holder the value that the chosen setterId derives from the callback
 * argument. Some ids store the argument as given, some compute a Boolean from layout coordinates
 * or a packed size, and some toggle or negate a Boolean. Ids 24 and 25 clear the state and then
 * act on the argument. Because the holder is typed Any?, each instance must be paired with a state
 * whose readers expect the type its id writes.
 */
package app.pelvilio

import app.compose.util.ProviderUiModel
import app.event.EventData
import app.item.ItemData
import app.typeoption.TypeOption
import app.ui9.toDp
import app.ui9.toPx
import app.ui9.unpackPair
import app.battery.OverlayParams
import Z0.a0_2
import Z0.r_2
import j1.B_2
import kotlin.jvm.functions.Function1
import u0.W_2
import androidx.fragment.app.G_2
import b4.F_2

/**
 * setterId is fixed at construction, so one instance always applies the same rule to the same
 * state.
 */
class StateSetterLambda(val state: W_2<Any?>, val setterId: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        when (setterId) {

            0 -> {
                state.value = p1 as B_2
                return Unit
            }

            1 -> {
                val coords = p1 as r_2
                // True only when the d field of the result is strictly above 0f; exactly 0f gives
                // false.
                state.value =
                    a0_2.h(coords)
                        .Z(coords, true).d > 0f
                return Unit
            }

            2 -> {
                val parent = (p1 as r_2).I()
                // A null parent from I() falls back to 0f, and 0f < 30f, so a node without a
                // parent stores true.
                state.value = (parent?.let { parentCoords ->
                    (a0_2.h(parentCoords)
                            .Z(parentCoords, true).b()).toDp()
                } ?: 0f) < 30f
                return Unit
            }

            3 -> {
                state.value = p1 as B_2
                return Unit
            }

            4 -> {
                state.value = p1 as EventData
                return Unit
            }

            5 -> {
                state.value =
                    p1 as ProviderUiModel
                return Unit
            }

            6 -> {
                val coords = p1 as r_2
                state.value =
                    a0_2.h(coords)
                        .Z(coords, true).d > OverlayParams.a.toPx()
                return Unit
            }

            7 -> {
                // Lower 32 bits of the packed size hold the height.
                state.value = ((p1 as w1.k).a and 0xffffffffL).toInt() <= 0
                return Unit
            }

            8 -> {
                state.value = p1 as Float
                return Unit
            }

            9 -> {
                p1 as Boolean
                // p1 is cast only to check its type, and the state is inverted instead; the state
                // must already hold a non-null Boolean or the cast fails.
                state.value = !(state.value as Boolean)
                return Unit
            }

            10 -> {
                // Only a true result from d() writes; this branch never writes false, so once set
                // the state stays true.
                if ((p1 as B_2).d()) {
                    state.value = true
                }
                return Unit
            }

            11 -> {
                val coords = p1 as r_2
                // Adding 56.toPx() makes this true sooner than ids 12 and 13: any d above the
                // threshold minus 56.toPx() qualifies.
                state.value =
                    a0_2.h(coords)
                        .Z(coords, true).d + 56.toPx() > OverlayParams.a.toPx()
                return Unit
            }

            12 -> {
                val coords = p1 as r_2
                state.value =
                    a0_2.h(coords)
                        .Z(coords, true).d > OverlayParams.a.toPx()
                return Unit
            }

            13 -> {
                val coords = p1 as r_2
                state.value =
                    a0_2.h(coords)
                        .Z(coords, true).d > OverlayParams.a.toPx()
                return Unit
            }

            14 -> {
                state.value = w1.k((p1 as w1.k).a)
                return Unit
            }

            15 -> {
                state.value =
                    p1 as ItemData
                return Unit
            }

            16 -> {
                state.value =
                    p1 as TypeOption
                return Unit
            }

            17 -> {
                state.value = p1 as B_2
                return Unit
            }

            18 -> {
                state.value =
                    L0.f_2(unpackPair((p1 as w1.k).a))
                return Unit
            }

            19 -> {
                state.value =
                    a0_2.f(p1 as r_2)
                return Unit
            }

            20 -> {
                state.value = p1 as Int
                return Unit
            }

            21 -> {
                state.value = p1 as B_2
                return Unit
            }

            22 -> {
                state.value = p1 as Int
                return Unit
            }

            23 -> {
                state.value = p1 as w1.e_2
                return Unit
            }

            24 -> {
                val direction = p1 as F_2
                // The state is reset to the empty string before the argument is used, whatever t
                // returns.
                state.value = ""
                if (direction.t(direction.k().j_2, true, false)) {
                    direction.c()
                }
                // F_2.p is called with "/overview" on every pass, whether or not c() ran.
                F_2.p(direction, "/overview", null, 6)
                return Unit
            }

            25 -> {
                val direction = p1 as F_2
                state.value = ""
                if (direction.t(direction.k().j_2, true, false)) {
                    direction.c()
                }
                F_2.p(direction, "/overview", null, 6)
                return Unit
            }

            26 -> {
                state.value =
                    p1 as G_2
                return Unit
            }

            27 -> {
                state.value = p1 as B_2
                return Unit
            }

            28 -> {
                // Stores the inverse of the argument, unlike id 9, which ignores the argument and
                // inverts the current state.
                state.value = !(p1 as Boolean)
                return Unit
            }

            else -> {
                // Ids 29 and up, and negative ids, behave like id 28.
                state.value = !(p1 as Boolean)
                return Unit
            }
        }
    }
}
