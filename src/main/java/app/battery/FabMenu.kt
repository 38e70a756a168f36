package app.battery

import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.LocalSemanticColors

/**
 * The multi-FAB menu of the map screens: a round "more" button (three dots that turn into a cross
 * while the menu is open) above which the [MultiFabItem]s fan out as small round buttons. The
 * menu's [Alert] (Collapsed/Expanded) lives in a MutableState of its host; a picked item folds
 * the menu again before its own action runs (ExpandToggleAction). A single item is drawn as one
 * plain button without the menu.
 */
object FabMenu {
    /** The radius of a menu item's round button (its ring is drawn at this radius). */
    @JvmStatic
    val itemOffset: Dp = 20.dp

    /** The width of the ring around a menu item's icon (the inner circle is this much smaller). */
    @JvmStatic
    val itemScale: Dp = 2.dp

    /** The size of the "more" button. */
    private val moreButtonSize: Dp = 56.dp

    /** The gap between two stacked buttons. */
    private val itemSpacing: Dp = 8.dp

    /** Kotlin callers write `FabMenu(items, modifier, state, keepExpanded)`; nulls take the defaults. */
    @Composable
    operator fun invoke(items: List<MultiFabItem>, modifier: Modifier?, initialState: Alert?, keepExpanded: Boolean) {
        FabMenuHost(items, modifier ?: Modifier, initialState ?: Alert.Collapsed, keepExpanded)
    }

    /**
     * Holds the menu's state (starting at [initialState]). With [keepExpanded] a picked item does
     * not fold the menu.
     */
    @JvmStatic
    @Composable
    fun FabMenuHost(items: List<MultiFabItem>, modifier: Modifier, initialState: Alert, keepExpanded: Boolean) {
        val state = remember { mutableStateOf(initialState) }
        if (items.size == 1) {
            Box(modifier = modifier) { drawSingleItem(items[0]) }
        } else {
            animateMenu(items, modifier, state, keepExpanded)
        }
    }

    /** Animates between the folded and the open menu and draws the items above the "more" button. */
    @JvmStatic
    @Composable
    fun animateMenu(items: List<MultiFabItem>, modifier: Modifier, state: MutableState<Alert>, keepExpanded: Boolean) {
        val transition = updateTransition(state.value, label = "fab_menu")
        val dotsAlpha = transition.animateFloat(label = "dots_alpha") { if (it == Alert.Expanded) 0f else 1f }
        val crossTopOffset = transition.animateFloat(label = "cross_top_offset") { if (it == Alert.Expanded) 0f else 1f }
        val crossRotationRight = transition.animateFloat(label = "cross_rotation_right") { if (it == Alert.Expanded) 45f else 0f }
        val crossRotationLeft = transition.animateFloat(label = "cross_rotation_left") { if (it == Alert.Expanded) -45f else 0f }
        // While the menu folds, item i slides down by i + 1 item slots, behind the "more" button.
        val offsetList = items.indices.map { index ->
            transition.animateDp(label = "item_offset_$index") {
                if (it == Alert.Expanded) 0.dp else (itemOffset * 2 + itemSpacing) * (index + 1)
            }.value
        }
        val isFinished = remember(transition) { derivedStateOf { transition.currentState == transition.targetState } }
        val data = TransitionData(dotsAlpha, crossTopOffset, crossRotationRight, crossRotationLeft, offsetList, isFinished)
        Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            drawMenuItems(items, state, data, keepExpanded)
            drawMoreButton(dotsAlpha.value, crossTopOffset.value, crossRotationRight.value, crossRotationLeft.value) {
                state.value = if (state.value == Alert.Expanded) Alert.Collapsed else Alert.Expanded
            }
        }
    }

    /** The items, drawn while the menu is open or still folding; each click folds the menu first (unless [keepExpanded]). */
    @JvmStatic
    @Composable
    fun drawMenuItems(items: List<MultiFabItem>, state: MutableState<Alert>, data: TransitionData, keepExpanded: Boolean) {
        if (state.value == Alert.Collapsed && data.isFinished.value) return
        // The first item sits right above the "more" button, the last one on top.
        items.indices.reversed().forEach { index ->
            val item = items[index]
            val toggle = ExpandToggleAction(!keepExpanded, state, true, item)
            drawMenuItem(
                { toggle.invoke() },
                (itemOffset * 2).value,
                item.iconRes,
                item.identifier,
                data.offsetList[index].value,
                true,
                item.tint,
            )
        }
    }

    /**
     * One round item button of [size] dp, slid down by [offset] dp (while the menu folds) and
     * tagged with [label], with a gap below it; the icon takes [color] when given, else the menu's
     * content colour.
     */
    @JvmStatic
    @JvmName("drawMenuItem")
    @Composable
    fun drawMenuItem(action: () -> Unit, size: Float, iconRes: Int, label: String, offset: Float, enabled: Boolean = true, color: Color? = null) {
        val colors = LocalSemanticColors.current
        Surface(
            onClick = action,
            enabled = enabled,
            shape = CircleShape,
            color = colors.surface,
            border = androidx.compose.foundation.BorderStroke(itemScale, colors.outlineVariant),
            modifier = Modifier
                .padding(bottom = itemSpacing)
                .offset(y = offset.dp)
                .size(size.dp)
                .testTag(label),
        ) {
            Box(contentAlignment = Alignment.Center) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = label,
                    tint = color ?: colors.tertiary,
                )
            }
        }
    }

    /** A menu of one item: the item's own button, without the "more" button. */
    @JvmStatic
    @Composable
    fun drawSingleItem(item: MultiFabItem) {
        val colors = LocalSemanticColors.current
        Surface(
            onClick = item.onClick,
            shape = CircleShape,
            color = colors.surface,
            modifier = Modifier.size(moreButtonSize).testTag(item.identifier),
        ) {
            Box(contentAlignment = Alignment.Center) {
                Icon(
                    painter = painterResource(item.iconRes),
                    contentDescription = item.identifier,
                    tint = item.tint ?: colors.tertiary,
                )
            }
        }
    }

    /**
     * The "more" button: three dots at [dotsAlpha] that give way to a cross whose two bars turn by
     * [crossRotationRight] and [crossRotationLeft] degrees; [crossTopOffset] (1 folded, 0 open)
     * slides the bars from the dots' line into the centre.
     */
    @JvmStatic
    @Composable
    fun drawMoreButton(dotsAlpha: Float, crossTopOffset: Float, crossRotationRight: Float, crossRotationLeft: Float, onClick: () -> Unit) {
        val colors = LocalSemanticColors.current
        val contentColor = colors.tertiary
        Surface(
            onClick = onClick,
            shape = CircleShape,
            color = colors.surface,
            modifier = Modifier.size(moreButtonSize).testTag("fab_menu_more"),
        ) {
            Canvas(modifier = Modifier.size(moreButtonSize)) {
                val dotRadius = 2.dp.toPx()
                val dotGap = 6.dp.toPx()
                if (dotsAlpha > 0f) {
                    for (i in -1..1) {
                        drawCircle(contentColor.copy(alpha = dotsAlpha), dotRadius, Offset(center.x + i * dotGap, center.y))
                    }
                }
                val crossAlpha = 1f - dotsAlpha
                if (crossAlpha > 0f) {
                    val half = 8.dp.toPx()
                    val shift = crossTopOffset * dotGap
                    val stroke = 2.dp.toPx()
                    rotate(crossRotationRight, center) {
                        drawLine(contentColor.copy(alpha = crossAlpha), Offset(center.x - half, center.y - shift), Offset(center.x + half, center.y - shift), stroke, StrokeCap.Round)
                    }
                    rotate(crossRotationLeft, center) {
                        drawLine(contentColor.copy(alpha = crossAlpha), Offset(center.x - half, center.y + shift), Offset(center.x + half, center.y + shift), stroke, StrokeCap.Round)
                    }
                }
            }
        }
    }
}
