/*
 * Packs many recomposition callbacks into one two-argument function object that holds two captured
 * values, an int and a tag choosing which composable to call again. invoke casts p1 to the
 * Composer and branches on tag. Most branches forward arg0 and arg1 with changed or 1. Tags 4, 7
 * and 15 first test p2 and may skip the group, and they read changed as a count, an index or a
 * test-tag suffix. The secondary constructors fix the tag and place their parameters in the
 * fields, so each tag needs captured values whose types match the casts in its branch, or invoke
 * throws ClassCastException.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose.lambda

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineChildren
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.ProvideAndroidCompositionLocals
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import kotlin.jvm.internal.Lambda
import app.screens2.StyledText
import app.screens2.CornerRadiusFactory
import app.theme2.title

/**
 * 合并的重组回调：按 tag 选择要重新调用的可组合函数。
 * p1 为 Composer，p2 为 changed 标志。
 */
@Suppress("UNCHECKED_CAST")
class ComposeSwitchLambda(
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val changed: Int,
    @JvmField val tag: Int
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    /**
     * Puts padding in arg0, content in arg1 and the count in changed, and fixes tag 4; e.g. (3, p,
     * c) makes branch 4 call c three times, each time in a Box padded by p.
     */
    constructor(count: Int, padding: PaddingValues, content: ComposableLambda) : this(padding, content, count, 4)

    /**
     * Puts the item provider in arg0, the key in arg1 and the index in changed, and fixes tag 7.
     */
    constructor(index: Int, itemProvider: c0.D_2, key: Any?) : this(itemProvider, key, index, 7)

    /**
     * p1 must be the Composer; p2 is read only by tags 4, 7 and 15 and must be a Number there.
     * Every branch returns Unit, and a tag outside 0–17 falls into the else branch.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any {
        when (tag) {
            0 -> {
                val composer = p1 as Composer
                // Every tag restarts with the captured changed flags and the force bit set.
                val letter = changed or 1
                (arg0 as ComposableLambda).invoke(arg1, composer, letter)
                return Unit
            }

            1 -> {
                val composer = p1 as Composer
                val letter = changed or 1
                // Tags 1 to 3 pass arg0 and arg1 as the first two parameters of the called
                // composable, in field order.
                ItemLabels.Label(arg0 as ItemModel, arg1 as String, composer, letter)
                return Unit
            }

            2 -> {
                val composer = p1 as Composer
                val letter = changed or 1
                (arg0 as ItemRenderer).Render(arg1 as ItemModel, composer, letter)
                return Unit
            }

            3 -> {
                val composer = p1 as Composer
                val letter = changed or 1
                val content = arg1 as ComposableLambda
                ScreenContent.ItemScreen(arg0 as ItemModel, content, composer, letter)
                return Unit
            }

            4 -> {
                val composer = p1 as Composer
                // Masking p2 with 11 keeps bits 0, 1 and 3; a result of exactly 2 together with
                // composer.skipping skips the whole group. Example: p2 = 2 or 6 both give 2 and
                // may skip, while p2 = 3 gives 3 and p2 = 10 gives 10, so both render.
                if (((p2 as Number).toInt() and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each index from 0 to changed − 1 gets its own Box with the captured padding;
                    // with changed 0 or less the range is empty and nothing is emitted.
                    val padding = arg0 as PaddingValues
                    val content = arg1 as (Int, Composer, Int) -> Unit
                    (0 until changed).forEach { index ->
                        Box(Modifier.padding(padding)) {
                            // The item content gets 0 as its flags argument, not the caller's
                            // flags or the force bit.
                            content.invoke(index, composer, 0)
                        }
                    }
                }
                return Unit
            }

            5 -> {
                val composer = p1 as Composer
                val letter = changed or 1
                val content = arg1 as ComposableLambda
                SectionContent.Section(arg0 as SectionModel, content, composer, letter)
                return Unit
            }

            6 -> {
                val composer = p1 as Composer
                val letter = changed or 1
                ClickableButton.Content(arg0 as Modifier, arg1 as (Any?) -> Unit, composer, letter)
                return Unit
            }

            7 -> {
                val composer = p1 as Composer
                // Same mask test as tag 4. Otherwise the captured index (changed) and key (arg1)
                // are forwarded with a fixed flags value of 64 instead of changed or 1.
                if (((p2 as Number).toInt() and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (arg0 as c0.D_2).e(changed, arg1, composer, 64)
                }
                return Unit
            }

            8 -> {
                val composer = p1 as Composer
                val letter = changed or 1
                ProvideAndroidCompositionLocals(
                    arg0 as AndroidComposeView,
                    arg1 as (Composer, Int) -> Unit,
                    composer,
                    letter
                )
                return Unit
            }

            9 -> {
                val composer = p1 as Composer
                val letter = changed or 1
                // arg1 is only cast to Collection, so any list or set fits here, while arg0 must
                // be a SnapshotStateList.
                val items = arg1 as Collection<Any?>
                ActionCard.Items(arg0 as SnapshotStateList<Any?>, items, composer, letter)
                return Unit
            }

            10 -> {
                val composer = p1 as Composer
                val letter = changed or 1
                InlineChildren(
                    arg0 as AnnotatedString,
                    arg1 as List<AnnotatedString.Range<(String, Composer, Int) -> Unit>>,
                    composer,
                    letter
                )
                return Unit
            }

            11 -> {
                val composer = p1 as Composer
                val letter = changed or 1
                s0.t0_2.f(arg0 as s0.o0, arg1 as s0.S_2, composer, letter)
                return Unit
            }

            12 -> {
                val composer = p1 as Composer
                val letter = changed or 1
                val content = arg1 as (Any?, Composer, Int) -> Unit
                s0.i1_2.e(arg0 as Modifier, content, composer, letter)
                return Unit
            }

            13 -> {
                val composer = p1 as Composer
                val values = arg0 as Array<ProvidedValue<*>>
                // copyOf builds a new array, so the provider gets its own copy and the array
                // captured in arg0 is not handed on.
                val valuesCopy = values.copyOf()
                val letter = changed or 1
                CompositionLocalProvider(valuesCopy, arg1 as (Composer, Int) -> Unit, composer, letter)
                return Unit
            }

            14 -> {
                val composer = p1 as Composer
                val letter = changed or 1
                // Single-value form of the provider call in tag 13, with arg0 cast to one
                // ProvidedValue instead of an array.
                CompositionLocalProvider(arg0 as ProvidedValue<*>, arg1 as (Composer, Int) -> Unit, composer, letter)
                return Unit
            }

            15 -> {
                val composer = p1 as Composer
                // Same skip test as tags 4 and 7.
                if (((p2 as Number).toInt() and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val action = arg0 as ModifierChain
                    val label = action.label
                    // The suffix embeds changed; e.g. changed = 2 gives
                    // "navigation_action_label_2", which buildTag receives together with the
                    // action's label and the string in arg1 to form the test tag.
                    val tagSuffix = "navigation_action_label_$changed"
                    val testTagValue = CornerRadiusFactory.buildTag(label, arg1 as String, tagSuffix)
                    val modifier = Modifier.testTag(testTagValue)
                    val contentColorLocal = k0.o0.a
                    // The text shown is action.title, not the label used for the tag, and it is
                    // styled with labelStyle from ColorPresets.local.
                    StyledText(
                        1,
                        1,
                        0,
                        24960,
                        45040,
                        composer.consume(contentColorLocal),
                        0L,
                        0L,
                        0L,
                        modifier,
                        composer.consume(ColorPresets.local).labelStyle(),
                        action.title,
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
                return Unit
            }

            16 -> {
                val composer = p1 as Composer
                val letter = changed or 1
                SliderKt.Slots(arg0 as ComposableLambda, arg1 as ComposableLambda, composer, letter)
                return Unit
            }

            17 -> {
                val composer = p1 as Composer
                val letter = changed or 1
                // arg0 is cast to List here, and arg1 carries a String as in tag 1.
                ToolbarKt.ListSection(arg0 as List<Any?>, arg1 as String, composer, letter)
                return Unit
            }

            else -> {
                // Reached by tag 18 and by any tag not listed above, including negative values.
                val composer = p1 as Composer
                val letter = changed or 1
                ToolbarKt.CollectionSection(arg0 as Zu.e_2, arg1 as String, composer, letter)
                return Unit
            }
        }
    }
}
