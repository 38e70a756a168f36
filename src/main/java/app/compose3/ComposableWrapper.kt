/*
 * Adapts a composable content lambda to the (composer, changed) call shape, and kind chooses what
 * surrounds the content. Every branch first skips the group when the changed flags show nothing
 * new and the composer is skipping. Otherwise kinds 0, 1 and 3 to 7 call the content directly,
 * while kinds 2, 8, 9 and the default branch wrap it. Wrapping kinds build a fresh
 * ComposableWrapper around the same content and pass it on through ComposeCalls.lambda. Calls
 * therefore chain: kind 2 leads to kind 1, kind 8 to kind 7, and the default branch to kind 9,
 * which emits a centred box around the content.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose3

import androidx.compose.runtime.internal.ComposableLambda
import app.content.ContentOutlines
import app.outline.NodeOutlines
import app.screens2.ThemeHelpers
import s0.r2_2
import s0.s2_2
import s0.t2_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import app.compose.ComposeNodes
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import app.compose.ComposeCalls

class ComposableWrapper : Function2<Any?, Any?, Any?> {
    /**
     * Set once in the constructor and matched in invoke; any value outside 0 to 9 takes the
     * default branch.
     */
    private val kind: Int
    /**
     * The lambda that each branch either runs as content(composer, 0) or wraps in another
     * ComposableWrapper.
     */
    private val content: Function2<Any?, Any?, Any?>

    constructor(content: Function2<Any?, Any?, Any?>, kind: Int) {
        this.kind = kind
        this.content = content
    }

    /**
     * p1 must be a Composer and p2 a Number carrying the changed flags, or the casts fail with
     * ClassCastException; every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = p1 as Composer
                // Skips only when the low two bits equal 2 and the composer is skipping, e.g.
                // changed 2 or 6; changed 0, 1 or 3 always runs the content.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The caller's flags are not forwarded; the content always receives 0 as its
                    // changed value.
                    content.invoke(composer, 0)
                }
                Unit
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(composer, 0)
                }
                Unit
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 2 does not call the content itself: it passes a kind 1 wrapper of it as
                    // the second argument, with null first and 48 as the flags.
                    ComposeUtils.provideContent(
                        null,
                        ComposeCalls.lambda(1724953525, ComposableWrapper(content, 1), composer),
                        composer,
                        48,
                    )
                }
                Unit
            }
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(composer, 0)
                }
                Unit
            }
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(composer, 0)
                }
                Unit
            }
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(composer, 0)
                }
                Unit
            }
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(composer, 0)
                }
                Unit
            }
            7 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(composer, 0)
                }
                Unit
            }
            8 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 8 puts content in a non-dark theme container through a kind 7 wrapper;
                    // content must be a ComposableLambda.
                    ThemeHelpers.DarkThemeContainer(
                        false,
                        ComposeCalls.lambda(-1401440318, ComposableWrapper(content as ComposableLambda, 7), composer),
                        composer,
                        48,
                        1,
                    )
                }
                Unit
            }
            9 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Box of 64 x 64 centring the content.
                    val companion = Modifier
                    val size = 64f
                    val modifier = androidx.compose.foundation.layout.d_2.a(companion, size, size)
                    val alignment = Alignment.Center
                    val composerImpl = composer as Composer
                    // This group and the one opened two lines below are both closed by the two
                    // endReplaceGroup calls at the end of the branch, so any early exit between
                    // them would leave the composer's groups unbalanced.
                    composerImpl.startReplaceableGroup(733328855)
                    // The measure policy is built before the node exists and is attached to it by
                    // the SetMeasurePolicy call below.
                    val measurePolicy = ComposeNodes.box(alignment, false, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val constructor = ComposeNodes.Constructor
                    val materializer = ComposeNodes.materialize(modifier, composerImpl)
                    // When this Applier check fails, invalidApplier runs and a
                    // NullPointerException follows, before any node is started.
                    if (composerImpl.a !is Applier) {
                        ComposeNodes.invalidApplier()
                        throw NullPointerException()
                    }
                    // While inserting, a new node is created from ComposeNodes.Constructor; on
                    // recomposition the existing node is reused, and the setters below run in both
                    // cases.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeNodes.set(measurePolicy, ComposeNodes.SetMeasurePolicy, composerImpl)
                    ComposeNodes.set(localMap, ComposeNodes.SetResolvedCompositionLocals, composerImpl)
                    val setCompositeKeyHash = ComposeNodes.SetCompositeKeyHash
                    // The key hash is written only on first insertion or when it differs from the
                    // remembered value; an unchanged hash skips the write.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        NodeOutlines.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    NodeOutlines.materializeAndStartGroup(0, materializer, u0.w0_2(composerImpl), composerImpl, 2058660585)
                    // The content runs only after the node's measure policy, composition locals,
                    // key hash and modifier have been set up, and before the two groups are
                    // closed.
                    ContentOutlines.invokeAndEnd(content, composerImpl, 0, false, true)
                    composerImpl.endReplaceGroup()
                    composerImpl.endReplaceGroup()
                }
                Unit
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val textStyleLocal = t2_2.a
                    // Default kind reads the current text style and wraps content in a kind 9 box;
                    // content must be a ComposableLambda.
                    r2_2.a(
                        ((composer as Composer).consume(textStyleLocal) as s2_2).b,
                        ComposeCalls.lambda(2017559741, ComposableWrapper(content as ComposableLambda, 9), composer),
                        composer,
                        48,
                    )
                }
                Unit
            }
        }
    }
}
