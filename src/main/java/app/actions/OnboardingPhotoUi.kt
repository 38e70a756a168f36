@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.AnnotatedString
import app.compose.ComposeCalls

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import androidx.compose.runtime.MutableState
import app.ui.layout.LayoutNodes
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth

import android.net.Uri

import app.ui9.W6_2

object OnboardingPhotoUi {
    @JvmField
    val CardWidth: Float = 200f

    @JvmField
    val CardHeight: Float = 170f

    @JvmStatic
    fun PhotoCaption(changed: Int, modifier: Modifier, text: String, composer: Composer) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-1799949677)

        // Change-flag pairs: bits 1-3 for text, bits 4-6 for modifier; 4 or 32 mean changed, 2 or
        // 16 unchanged.
        val textFlags = if ((changed and 6) == 0) {
            (if (composerImpl.changed(text)) 4 else 2) or changed
        } else {
            changed
        }
        val dirty = if ((changed and 0x30) == 0) {
            textFlags or (if (composerImpl.changed(modifier)) 32 else 16)
        } else {
            textFlags
        }

        // 18 means both text and modifier unchanged with no forced recomposition, so existing
        // output can be reused.
        if ((dirty and 0x13) == 18 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            composerImpl.startReplaceGroup(265557061)
            val builder = AnnotatedString.Builder()
            // The caption has the form "prefix/unit"; the prefix is drawn in the accent colour.
            val splitSegments = text.split("/")
            // text must contain "/"; without one, index 1 is missing and this throws. Text after a
            // second "/" is dropped.
            val prefix = splitSegments[0]
            val unit = splitSegments[1]
            builder.append(prefix)

            val colorsLocal = theme.ColorLocals.LocalColors
            val popTo = builder.pushStyle(
                j1.y_2(
                    (composerImpl.consume(colorsLocal) as theme.AppColors).accent(),
                    0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534
                )
            )

            // The style pushed above is always popped, even if appending fails, keeping builder
            // push and pop balanced.
            try {
                // The slash is put back in front of the unit, e.g. "12/20" draws "12" plain then
                // "/20" in accent colour.
                builder.append("/$unit")
            } finally {
                builder.pop(popTo)
            }

            val annotatedString = builder.toAnnotatedString()
            composerImpl.endReplaceGroup()
            val onSurface = (composerImpl.consume(colorsLocal) as theme.AppColors).textColor()
            val style = (composerImpl.consume(theme.TypographyLocals.LocalTypography) as theme.AppTypography).caption()
            app.screens2.StyledText.styledText(
                annotatedString,
                (
                    (
                        androidx.compose.foundation.layout.d_2.q(modifier, 52f)
                    ).background(
                        (composerImpl.consume(colorsLocal) as theme.AppColors).background(),
                        RectangleShape
                    )
                ).padding(
                    vertical = (composerImpl.consume(theme.SpacingLocals.LocalSpacing) as theme.AppSpacing).smallPadding,
                ),
                style,
                onSurface,
                0L, null, null, null, 0L, null, u1.i_2(3), 0L, 0, false, 0, null,
                composerImpl, 0, 0, 64496
            )
        }

        val scopeUpdate = composerImpl.endRestartGroup()
        if (scopeUpdate != null) {
            // On restart the caption recomposes with the original flags and arguments.
            scopeUpdate.updateScope(CaptionRestartLambda(text, modifier, changed, 0))
        }
    }

    @JvmStatic
    fun PhotoList(
        photos: List<Uri>,
        caption: String?,
        onPhotoChange: Function1<*, *>,
        composer: Composer,
        changed: Int
    ) {
        val state = composer as Composer
        state.startRestartGroup(129795896)

        var photoFlags = if ((changed and 6) == 0) {
            (if (state.changedInstance(photos)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            photoFlags = photoFlags or (if (state.changed(caption)) 32 else 16)
        }
        // Third flag pair (bits 7-9) covers onPhotoChange: 256 changed, 128 unchanged.
        val changedFlags = if ((changed and 0x180) == 0) {
            photoFlags or (if (state.changedInstance(onPhotoChange)) 256 else 128)
        } else {
            photoFlags
        }

        // 146 means photos, caption and callback are all unchanged and no forced recomposition is
        // pending.
        if ((changedFlags and 0x93) == 146 && state.skipping) {
            state.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val boxModifier = modifier.fillMaxWidth(1.0f)
            state.startReplaceableGroup(733328855)
            val measurePolicy: MeasurePolicy = LayoutNodes.box(Alignment.TopStart, false, state)
            state.startReplaceableGroup(-1323940314)
            val compositeKeyHash = state.compoundKeyHash
            val localMap: CompositionLocalMap = state.currentCompositionLocalMap
            val nodeFactory = LayoutNodes.constructor()
            val composed = LayoutNodes.materializerOf(boxModifier)
            if (state.applier !is Applier) {
                LayoutNodes.invalidApplier()
            }
            state.startReusableNode()
            if (state.inserting) {
                state.createNode(nodeFactory)
            } else {
                state.useNode()
            }
            LayoutNodes.set(measurePolicy, LayoutNodes.setMeasurePolicy(), state)
            LayoutNodes.set(localMap, LayoutNodes.setLocals(), state)
            val setHash = LayoutNodes.setKeyHash()
            // The composite key hash is written on insert or when it differs from the stored one,
            // so existing nodes are not rewritten.
            if (state.inserting || state.rememberedValue() != compositeKeyHash) {
                outlines.ComposeOutlines.setHash(compositeKeyHash, state, compositeKeyHash, setHash)
            }
            outlines.ComposeOutlines.applyModifier(0, composed, LayoutNodes.updater(state), state, 2058660585)
            val boxScope = LayoutNodes.boxScope()

            state.startReplaceGroup(1190119103)
            // The page-count lambda is rebuilt only for a different photos list, so a new list
            // changes the pager page count.
            val remember = state.changedInstance(photos)
            var pageCountValue = state.rememberedValue()
            val empty = Composer.Empty
            if (remember || pageCountValue === empty) {
                pageCountValue = pager.PagerCallbacks(2, photos)
                state.updateRememberedValue(pageCountValue)
            }
            val pageCount = pageCountValue as () -> Int
            state.endReplaceGroup()
            val pagerState: compose.saver.E_2 = compose.saver.I_2.a(0, 3, pageCount, state)

            state.startReplaceGroup(1190120402)
            // The loaded flag starts false and is remembered without keys, so it survives photo
            // list changes.
            var loadedValue = state.rememberedValue()
            if (loadedValue === empty) {
                loadedValue = mutableStateOf(false, structuralEqualityPolicy())
                state.updateRememberedValue(loadedValue)
            }
            val mutableRemember = loadedValue as MutableState<*>
            state.endReplaceGroup()

            val alignment: Alignment.Vertical = Alignment.Top
            W6_2.a(
                pagerState,
                modifier.fillMaxWidth(1.0f), null, null, 0, 0.0f, alignment, null,
                false, false, null, null,
                ComposeCalls.lambda(380166849, PhotoSectionLambda(0, photos, mutableRemember), state),
                state, 1572912, 384, 4028
            )

            state.startReplaceGroup(1190139529)
            // The change collector restarts with a new pager state or a new callback; 256 in bits
            // 7-9 means the callback changed.
            val restartCollector = state.changed(pagerState) or ((changedFlags and 0x380) == 256)
            var collectorValue = state.rememberedValue()
            if (restartCollector || collectorValue === empty) {
                collectorValue = PhotoChangeCollector(pagerState, onPhotoChange, null)
                state.updateRememberedValue(collectorValue)
            }
            val collector = collectorValue as Function2<Any?, Any?, Any?>
            state.endReplaceGroup()
            ComposeCalls.launchedEffect(pagerState, collector, state)

            state.startReplaceGroup(1190144159)
            // With a null caption nothing is drawn over the pager; non-null captions must have the
            // "prefix/unit" form.
            if (caption != null) {
                PhotoCaption(0, with(boxScope) { modifier.align(Alignment.BottomEnd) }, caption, state)
            }
            outlines.ComposeOutlines.endGroups(state, false, false, true, false)
            state.endReplaceGroup()
        }

        val scopeUpdate = state.endRestartGroup()
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(recompose.RecomposeLambdas(photos, caption, onPhotoChange, changed, 10))
        }
    }
}
