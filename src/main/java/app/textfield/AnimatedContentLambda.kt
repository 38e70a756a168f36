/*
 * Renders one of three composable bodies, picked by the content index fixed at construction,
 * whenever the runtime invokes it with a scope, a composer and change flags. The two text bodies
 * choose a theme color from targetState and draw the stored string below a 4dp top gap in the
 * shared supporting text style. The third wraps the incoming Modifier with a remembered draw step
 * for a selection handle. Each group opened on the composer is closed before the body returns.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.textfield

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import app.compose.ComposeCalls
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.unit.dp
import app.theme2.SemanticColorDefaults
import java.io.Serializable

/**
 * Shared body of three lambdas: [content] 0 and 1 show a supporting text inside an
 * animated visibility scope, any other value builds a cached drawing modifier.
 */
class AnimatedContentLambda(
    val text: Serializable?,
    val targetState: Boolean,
    val content: Int
) : Function3<Any?, Composer, Int, Any> {

    override fun invoke(
        scope: Any?,
        composer: Composer,
        changed: Int
    ): Any {
        when (content) {
            0 -> {
                // A null text becomes an empty label rather than throwing.
                val label = text as String? ?: ""
                val color = if (targetState) {
                    // Each color branch opens its own replaceable group with a distinct key, so
                    // the composer can tell which branch ran last time; the single
                    // endReplaceableGroup below closes whichever one was opened.
                    composer.startReplaceableGroup(796597205)
                    composer.consume(SemanticColorDefaults.style).surface
                } else {
                    composer.startReplaceableGroup(796597240)
                    composer.consume(SemanticColorDefaults.style).surfaceVariant
                }
                composer.endReplaceableGroup()
                val style = supportingTextStyle(composer)
                ComposeCalls.text(
                    label, Modifier.padding(top = 4.dp), color.value.toLong(), 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528
                )
                // The text bodies return Unit, while the drawing branch returns the new Modifier,
                // hence the Any return type.
                return Unit
            }
            1 -> {
                val label = text as String? ?: ""
                val color = if (targetState) {
                    // Same choice as case 0, except that a true targetState takes the outline
                    // color instead of surface.
                    composer.startReplaceableGroup(796597620)
                    composer.consume(SemanticColorDefaults.style).outline
                } else {
                    composer.startReplaceableGroup(796597648)
                    composer.consume(SemanticColorDefaults.style).surfaceVariant
                }
                composer.endReplaceableGroup()
                val style = supportingTextStyle(composer)
                ComposeCalls.text(
                    label, Modifier.padding(top = 4.dp), color.value.toLong(), 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528
                )
                return Unit
            }
            else -> {
                // Here the caller must pass a Modifier as scope and a Function0 as text; any other
                // type throws ClassCastException at these casts.
                val modifier = scope as Modifier
                composer.startReplaceableGroup(-196777734)
                val handleColor = composer.consume(LocalTextSelectionColors).handleColor
                composer.startReplaceableGroup(442417347)
                val iconVisible = text as Function0<*>
                // The non-short-circuit or calls changed() on all three inputs every time, so each
                // input's recorded value stays current.
                val invalid = composer.changed(handleColor) or
                    composer.changed(iconVisible) or
                    composer.changed(targetState)
                var cached = composer.rememberedValue()
                // The draw block is rebuilt only when one of those inputs changed or nothing is
                // remembered yet (first composition); otherwise the stored instance is reused
                // across recompositions.
                if (invalid || cached === Composer.Empty) {
                    cached = SelectionHandleDraw(handleColor, iconVisible as () -> Boolean, targetState)
                    composer.updateRememberedValue(cached)
                }
                @Suppress("UNCHECKED_CAST")
                val onBuildDrawCache = cached as CacheDrawScope.() -> DrawResult
                // Closes the inner remember group before the outer one, in reverse order of
                // opening.
                composer.endReplaceableGroup()
                val result = modifier.drawWithCache(onBuildDrawCache)
                composer.endReplaceableGroup()
                return result
            }
        }
    }
}
