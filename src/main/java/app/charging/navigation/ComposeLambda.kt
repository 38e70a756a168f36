/*
 * Wraps a stored listener and four callbacks as a two-argument composable body that draws an
 * AnimatedBox. The constructor fills the slots. For kind 3, invoke casts them back and passes them
 * in constructor order to a SheetContentLambda of kind 4, which composableLambda wraps as the box
 * content. For any other kind, invoke does nothing.
 */
package app.charging.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import components.AnimatedBoxKt
import app.state5.Listener
import app.quaralix.SheetContentLambda

@Suppress("UNCHECKED_CAST")
class ComposeLambda : Function2<Any?, Any?, Unit> {

    /**
     * Selects the branch in invoke. The constructor takes it as an argument, so the caller must
     * pass a kind whose branch casts the slots the way they were filled; kind 3 is the one body.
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
        listener: Listener?,
        onAction: Function0<*>?,
        secondAction: Function<*>?,
        thirdAction: Function<*>?,
        fourthAction: Function<*>?,
        kind: Int
    ) {
        // onAction is stored in callback, and each other action goes to the slot with the matching
        // name. For kind 3, invoke casts callback, second, third and fourth to Function0, so a
        // function of another arity fails with ClassCastException at composition, not here.
        this.kind = kind
        first = listener
        callback = onAction
        second = secondAction
        third = thirdAction
        fourth = fourthAction
    }

    override fun invoke(composer: Any?, changed: Any?) {
        when (kind) {
            3 -> {
                val currentComposer = composer as Composer
                // When the low two bits of changed equal 2 and the composer reports skipping, the
                // group is skipped and no box is rebuilt; for example, changed 6 gives 6 and 3 =
                // 2.
                if (((changed as Number).toInt() and 3) == 2 && currentComposer.skipping) {
                    currentComposer.skipToGroupEnd()
                } else {
                    val thirdAction = third as Function0<*>
                    val fourthAction = fourth as Function0<*>
                    val listener = first as Listener
                    val onAction = callback as Function0<*>
                    val secondAction = second as Function0<*>
                    AnimatedBoxKt.AnimatedBox(
                        null,
                        0L,
                        composableLambda(
                            currentComposer,
                            -382432862,
                            true,
                            SheetContentLambda(
                                listener as Listener,
                                onAction as Any,
                                secondAction as Any,
                                thirdAction as Any,
                                fourthAction as Any,
                                4
                            )
                        ),
                        currentComposer,
                        384,
                        3
                    )
                }
            }
        }
    }
}
