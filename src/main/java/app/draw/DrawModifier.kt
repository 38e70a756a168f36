/*
 * Builds a draw result once through onDraw, keeps it in the shared state, and replays it on every
 * later draw until reset. The constructor registers this node as the state's drawModifier.
 * reset(), called when observed reads change or when the node detaches, clears the flag and the
 * result and invalidates drawing, so the next draw() rebuilds. Density, layout direction and size
 * are read from the node's layout node and coordinator.
 */
package app.draw

import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.node.NodeUtils
import app.node.RewardInfo
import app.viewmodel6.Modifier
import ui.geometry.Size
import ui.geometry.toSize
import ui.unit.Density
import ui.unit.LayoutDirection

/**
 * 实现绘制修改器效果
 *
 * 绘制结果缓存在 [state] 中，失效后在下一次绘制时重新构建
 *
 * @param state 保存绘制结果的 [BraveLinState]
 * @param onDraw 在 [state] 上构建绘制结果的代码块
 **/
class DrawModifier(
    val state: BraveLinState,
    var onDraw: BraveLinState.() -> Unit,
) : Modifier.Node(), RewardInfo, EventData, DrawModifierNode {
    var drawn = false

    init {
        state.drawModifier = this
    }

    /** 标记为脏并强制重绘 */
    fun reset() {
        drawn = false
        state.result = null
        NodeUtils.invalidateDraw(node = this)
    }


    override val density: Density get() = NodeUtils.requireLayoutNode(this).density

    override fun draw(scope: DrawScope) {
        if (!drawn) {
            // The result is cleared first, so the check below fails unless this run of onDraw sets
            // a new result, rather than passing on a stale one.
            state.result = null

            NodeUtils.record(this) {
                with(state) {
                    onDraw()
                }
            }

            check(state.result != null) {
                "DrawResult not defined, did you forget to call onDraw?"
            }

            drawn = true
        }

        state.result!!.target(scope)
    }


    override fun onObservedReadsChanged() {
        reset()
    }

    override fun onDetachNode() {
        // Invalidate the cached state. If we had a cached state before, we must make sure it
        // gets reset.
        reset()
    }

    override val layoutDirection: LayoutDirection
        get() = NodeUtils.requireLayoutNode(this).layoutDirection

    override val composeSize: Size
        get() {
            return NodeUtils.requireCoordinator(this, 128).size.toSize()
        }
}
