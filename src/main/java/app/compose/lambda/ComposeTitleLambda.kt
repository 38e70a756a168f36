/*
 * Uses the same dispatch scheme as the two-value callback, widened to four captured values plus an
 * int and a tag. invoke casts p1 to the Composer, picks a branch by tag and mostly forwards
 * arg0–arg3 with changed or 1. Tag 3 differs: it tests p2 to skip, then lays out a
 * ConstraintLayout row from the title, optional subtitle and icon stored by the secondary
 * constructor. It then calls back when the scope's helper hash has changed. Each tag needs
 * captured values whose types match the casts in its branch.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose.lambda

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlin.jvm.internal.Lambda
import app.screens2.StyledText
import app.theme2.accent

/**
 * 合并的重组回调（四个捕获值）：按 tag 选择要重新调用的可组合函数。
 * p1 为 Composer，p2 为 changed 标志。
 */
@Suppress("UNCHECKED_CAST")
class ComposeTitleLambda(
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val changed: Int,
    @JvmField val tag: Int
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    /**
     * Parameters are reordered into the fields: onHelpersChanged goes to arg1, title to arg2,
     * subtitle to arg3 and the icon to changed, with tag fixed at 3.
     */
    constructor(
        scope: ConstraintLayoutScope,
        onHelpersChanged: () -> Unit,
        icon: Int,
        title: String,
        subtitle: String?
    ) : this(scope, onHelpersChanged, title, subtitle, icon, 3)

    /**
     * p2 is read only by tag 3; any tag other than 0–8 goes to the else branch.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any {
        when (tag) {
            0 -> {
                val composer = p1 as Composer
                // Every tag restarts with the captured changed flags and the force bit set.
                val letter = changed or 1
                (arg0 as ComposableLambda).invoke(arg1, arg2, arg3, composer, letter)
                return Unit
            }

            1 -> {
                val composer = p1 as Composer
                val letter = changed or 1
                // Each captured value becomes its own parameter here; arg2 and arg3 are both cast
                // to one-argument callbacks.
                TextFieldSection(
                    arg0 as ItemModel,
                    arg1 as Modifier,
                    arg2 as (Any?) -> Unit,
                    arg3 as (Any?) -> Unit,
                    composer,
                    letter
                )
                return Unit
            }

            2 -> {
                val composer = p1 as Composer
                val letter = changed or 1
                val section = arg1 as SectionModel
                val content = arg3 as ComposableLambda
                // arg3 is the trailing content lambda and is passed last before the composer and
                // flags.
                SectionCard.Content(arg0 as Modifier, section, arg2 as ScreenViewModel, content, composer, letter)
                return Unit
            }

            3 -> {
                val composer = p1 as Composer
                // Infix and and xor share precedence and group left to right, so this reads (p2
                // and 11) xor 2 == 0, the same test as (p2 and 11) == 2; e.g. p2 = 2 gives 2 xor 2
                // = 0 and may skip, while p2 = 3 gives 1 and renders.
                if (((p2 as Number).toInt() and 11 xor 2) == 0 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val scope = arg0 as ConstraintLayoutScope
                    // The hash is read before reset and before the refs and constraints below are
                    // declared, so the check at the end compares the value from before this pass
                    // with the one this pass leaves.
                    val previousHelpersHashCode = scope.helpersHashCode
                    scope.reset()
                    // The first ref becomes the text column anchored to the parent's start, the
                    // second the icon anchored to its end.
                    val (textRef, iconRef) = scope.createRefs()
                    with(scope) {
                        // 左侧：标题与可选的副标题
                        Column(
                            modifier = Modifier
                                .constrainAs(textRef) { start.linkTo(parent.start) }
                                .padding(end = 5.dp)
                        ) {
                            // The title is always drawn with the primaryText color and titleStyle;
                            // arg2 must be a non-null String or the cast fails.
                            StyledText(
                                0,
                                0,
                                0,
                                0,
                                65524,
                                composer.consume(AppColors.local).primaryText(),
                                0L,
                                0L,
                                0L,
                                null,
                                composer.consume(ColorPresets.local).titleStyle(),
                                arg2 as String,
                                null,
                                null,
                                null,
                                null,
                                composer,
                                null,
                                null,
                                false
                            )
                            // A null subtitle emits nothing, leaving the column with the title
                            // alone.
                            val subtitle = arg3 as String?
                            if (subtitle != null) {
                                StyledText(
                                    0,
                                    0,
                                    0,
                                    0,
                                    65524,
                                    composer.consume(AppColors.local).secondaryText(),
                                    0L,
                                    0L,
                                    0L,
                                    null,
                                    composer.consume(ColorPresets.local).subtitleStyle(),
                                    subtitle,
                                    null,
                                    null,
                                    null,
                                    null,
                                    composer,
                                    null,
                                    null,
                                    false
                                )
                            }
                        }
                        // 右侧：按图标资源选择描述与着色
                        val icon = changed
                        // changed holds the icon passed to the secondary constructor, loaded here
                        // through painterResource.
                        val painter = painterResource(icon)
                        // Example: icon 2131231570 gives "External Link", 2131231477 gives
                        // "Update", and any other value gives "Arrow".
                        val contentDescription =
                            if (icon == 2131231570) "External Link" else if (icon == 2131231477) "Update" else "Arrow"
                        val iconModifier = Modifier.constrainAs(iconRef) { end.linkTo(parent.end) }
                        // Only the icon that maps to "Update" gets the accent color; every other
                        // icon shares the title's primaryText color.
                        val tint = if (icon == 2131231477) {
                            composer.consume(AppColors.local).accent()
                        } else {
                            composer.consume(AppColors.local).primaryText()
                        }
                        // The image takes the tint through a ColorFilter, so the painter's own
                        // colors are replaced by the chosen one.
                        Image(
                            painter = painter,
                            contentDescription = contentDescription,
                            modifier = iconModifier,
                            colorFilter = ColorFilter.tint(tint)
                        )
                    }
                    // 约束辅助项变化时通知外部
                    if (scope.helpersHashCode != previousHelpersHashCode) {
                        (arg1 as () -> Unit).invoke()
                    }
                }
                return Unit
            }

            4 -> {
                val composer = p1 as Composer
                val letter = changed or 1
                val modifier = arg1 as Modifier
                ProgressIndicator.Indicator(
                    arg0 as tu.u_2,
                    modifier,
                    arg2 as Mc.c_2,
                    arg3 as (Composer, Int) -> Unit,
                    composer,
                    letter
                )
                return Unit
            }

            5 -> {
                val composer = p1 as Composer
                val letter = changed or 1
                val shapes = arg1 as s0.P1_2
                val content = arg3 as ComposableLambda
                s0.i1_2.h(arg0 as s0.Y_2, shapes, arg2 as s0.s2_2, content, composer, letter)
                return Unit
            }

            6 -> {
                val composer = p1 as Composer
                val letter = changed or 1
                // Tags 6 and 7 differ only in the badge function called and in the colors type
                // arg1 is cast to.
                ColoredBadge(
                    arg0 as String,
                    arg1 as BadgeColors,
                    arg2 as Modifier,
                    arg3 as String,
                    composer,
                    letter
                )
                return Unit
            }

            7 -> {
                val composer = p1 as Composer
                val letter = changed or 1
                OutlinedBadge(
                    arg0 as String,
                    arg1 as OutlinedBadgeColors,
                    arg2 as Modifier,
                    arg3 as String,
                    composer,
                    letter
                )
                return Unit
            }

            8 -> {
                val composer = p1 as Composer
                val letter = changed or 1
                val sheetContent = arg1 as ComposableLambda
                val content = arg2 as ComposableLambda
                // arg1 is the sheet content and arg2 the main content, with the modifier captured
                // last in arg3.
                BottomSheetContainer(
                    arg0 as app.privorio.detail.G1_2,
                    sheetContent,
                    content,
                    arg3 as Modifier,
                    composer,
                    letter
                )
                return Unit
            }

            else -> {
                // Reached by tag 9 and by any tag not listed, with arg1 cast to AnnotatedString
                // and arg3 to a content lambda taking one value.
                val composer = p1 as Composer
                val letter = changed or 1
                val label = arg2 as String
                val content = arg3 as (Any?, Composer, Int) -> Unit
                WelviViaList(
                    arg0 as HistoryItem,
                    arg1 as AnnotatedString,
                    label,
                    content,
                    composer,
                    letter
                )
                return Unit
            }
        }
    }
}
