/*
 * Stores the arguments of either BottomCard or ViewHost in shared untyped slots and replays the
 * call when invoked as a (u0.o_2, Int) callback. Each public constructor fixes the variant and the
 * type stored in each slot. invoke casts the slots back to those types, passes its first argument
 * through and sets bit 0 of the stored changed flags.
 */
package app.animation2

import androidx.compose.runtime.internal.ComposableLambda
import android.widget.FrameLayout
import viewhost.HostActions
import viewhost.HostCallbacks
import viewhost.HostSettings
import viewhost.HostedView
import viewhost.ViewHost

/**
 * The slot names only fit variant 0. For variant 1 they hold unrelated values: state holds
 * FrameLayout.LayoutParams and enterSpec holds HostSettings.
 */
class TransitionContentLambda private constructor(
    private val variant: Int,
    private val modifier: G0.m_2,
    private val visible: Boolean,
    private val content: Any?,
    private val state: Any?,
    private val enterSpec: Any?,
    private val exitSpec: Any?,
    private val labelState: Any?,
    private val transitionSpec: Any?,
    private val placeholder: Any?,
    private val callback: Any?,
    private val changed: Int
) : (u0.o_2, Int) -> Unit {

    /**
     * Sets variant 0 for BottomCard. Each argument goes into the slot of the same name, in the
     * order BottomCard receives them.
     */
    constructor(
        content: () -> Unit,
        modifier: G0.m_2,
        visible: Boolean,
        state: M0.M_2,
        enterSpec: CardStyle,
        exitSpec: CardLayout,
        labelState: W.u_2,
        transitionSpec: a0.a0_2,
        placeholder: Z.m_2,
        callback: ComposableLambda,
        changed: Int
    ) : this(
        0, modifier, visible, content, state, enterSpec, exitSpec, labelState, transitionSpec, placeholder,
        callback, changed
    )

    /**
     * Sets variant 1 for ViewHost. The HostedView and LayoutParams come first here but fill the
     * content and state slots, and the three (Any?) -> Any? arguments land in exitSpec, labelState
     * and callback.
     */
    constructor(
        content: HostedView,
        state: FrameLayout.LayoutParams,
        modifier: G0.m_2,
        visible: Boolean,
        enterSpec: HostSettings,
        exitSpec: (Any?) -> Any?,
        labelState: (Any?) -> Any?,
        transitionSpec: HostCallbacks,
        placeholder: HostActions,
        callback: (Any?) -> Any?,
        changed: Int
    ) : this(
        1, modifier, visible, content, state, enterSpec, exitSpec, labelState, transitionSpec, placeholder,
        callback, changed
    )

    /**
     * The unchecked casts hold only because each constructor stores exactly the types cast here.
     * Adding a constructor or reordering slots must keep both sides in step. The Int argument is
     * unused.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(current: u0.o_2, other: Int) {
        when (variant) {
            0 -> {
                // With changed 6, this passes 7 to u0.e_2.e0, and the result goes last, after the
                // u0.o_2 argument.
                val updatedFlags = u0.e_2.e0(changed or 1)
                BottomCard(
                    content as () -> Unit,
                    modifier,
                    visible,
                    state as M0.M_2,
                    enterSpec as CardStyle,
                    exitSpec as CardLayout,
                    labelState as W.u_2,
                    transitionSpec as a0.a0_2,
                    placeholder as Z.m_2,
                    callback as ComposableLambda,
                    current,
                    updatedFlags
                )
            }
            else -> {
                val updatedFlags = u0.e_2.e0(changed or 1)
                ViewHost(
                    content as HostedView,
                    state as FrameLayout.LayoutParams,
                    modifier,
                    visible,
                    enterSpec as HostSettings,
                    exitSpec as (Any?) -> Any?,
                    labelState as (Any?) -> Any?,
                    transitionSpec as HostCallbacks,
                    placeholder as HostActions,
                    callback as (Any?) -> Any?,
                    current,
                    updatedFlags
                )
            }
        }
    }

}
