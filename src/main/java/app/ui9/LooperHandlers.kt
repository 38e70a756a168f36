/*
 * Renders a markdown syntax tree as styled Compose text. It also holds a composable that forwards
 * two design tokens to the current effects handler, and a factory for asynchronous Handlers.
 * AnnotatedTextFromNode walks the tree without recursion, using a list as a stack. Each style
 * opened on a node is closed when that node's post-visit entry comes off the stack, so styles nest
 * the way the tree does. The finished text and a map of inline image content are cached with
 * remember and passed to StyledText. createAsyncHandler uses the platform API on newer releases, a
 * reflective constructor call on older ones, and an ordinary Handler as the last fallback.
 */
package app.ui9

import app.screens2.StyledText
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ast.AstBreak
import ast.AstCode
import ast.AstEmphasis
import markdown.ast.AstHeading
import markdown.ast.AstImage
import markdown.ast.AstInline
import markdown.ast.AstLink
import ast.AstNode
import markdown.ast.AstStrikethrough
import ast.AstStrong
import markdown.ast.AstText
import design.DesignToken
import helpers.currentEffectsHandler
import markdown.AstImageContent
import app.ast.AstNodeTraversalEntry
import markdown.InlinePlaceholder
import richtext.AnnotatedBuilder
import style.AnnotatedResult
import style.AstEmphasisStyle
import style.AstHeadingStyle
import style.AstStrikeStyle
import style.AstStrongStyle
import style.AstTextStyle
import style.InlineContentEntry
import theme.ContentScope
import java.lang.reflect.InvocationTargetException
import java.util.UUID

@Composable
fun ContentScope.AnnotatedTextFromNode(astNode: AstNode, modifier: Modifier = Modifier) {
    // Keyed on astNode, so the tree is walked again only when a different node is passed in; each
    // walk draws fresh random ids for images.
    val composeText = remember(astNode) {
        val builder = AnnotatedBuilder(3)

        // Depth-first walk: each visited node is re-queued as a post-visit entry that pops its style.
        var queue = listOf(
            AstNodeTraversalEntry(
                astNode = astNode,
                isVisited = false,
                formatIndex = null,
            ),
        )
        // The head of the list is the top of the stack. An unvisited entry is expanded in place,
        // while a visited entry only closes the style it recorded.
        while (queue.isNotEmpty()) {
            val target = builder.target
            val stackEntry = queue.first()
            val currentNode = stackEntry.astNode
            queue = queue.drop(1)

            if (!stackEntry.isVisited) {
                val traversedNode = currentNode.node
                var formatIndex: Int? = null

                when (traversedNode) {
                    is AstText -> {
                        // Text pushes and pops its own style around the append, so no post-visit
                        // entry is needed to close it.
                        val textIndex = builder.pushStyle(AstTextStyle)
                        val text = traversedNode.text
                        target.append(text)
                        target.pop(textIndex)
                    }

                    is AstEmphasis -> {
                        formatIndex = builder.pushStyle(AstEmphasisStyle)
                    }

                    is AstStrong -> {
                        formatIndex = builder.pushStyle(AstStrongStyle)
                    }

                    is AstImage -> {
                        val inlineContentEntry = InlineContentEntry(
                            InlinePlaceholder.Image,
                            { AstImageContent(traversedNode) },
                            2,
                        )

                        // U+FFFD, the Unicode replacement character, is passed as the alternate
                        // text for the inline placeholder.
                        val alternateText = "\uFFFD"
                        val random = UUID.randomUUID().toString()

                        // The map key is prefixed, the text annotation carries the bare id.
                        val inlineKey = "inline:${random}"
                        builder.inlineContent[inlineKey] = inlineContentEntry
                        target.appendInlineContent(random, alternateText)
                    }

                    is AstHeading -> {
                        formatIndex = builder.pushStyle(AstHeadingStyle(traversedNode.level))
                    }

                    is AstLink -> {
                        // A link contributes only a single space, and its children are never
                        // walked, so the link's own text does not appear in the output.
                        target.append(" ")
                    }

                    is AstBreak -> {
                        target.append("\n")
                    }

                    is AstStrikethrough -> {
                        formatIndex = builder.pushStyle(AstStrikeStyle)
                    }

                    is AstInline -> {
                        val text = traversedNode.text
                        target.append(text)
                    }

                    is AstCode -> {
                        formatIndex = builder.pushStyle(AstHeadingStyle(traversedNode.code))
                    }
                }

                // The post-visit entry goes on the stack first, so the children pushed after it
                // sit above it and are all emitted before its style is popped.
                var nextQueue = listOf(AstNodeTraversalEntry(currentNode, true, formatIndex)) + queue

                // Nodes that already wrote their whole output are not expanded; every other node
                // type, including any type the when above does not match, has its children walked.
                if (traversedNode !is AstInline && traversedNode !is AstText && traversedNode !is AstImage && traversedNode !is AstLink && traversedNode !is AstBreak) {
                    // Each child is prepended in turn, so the last child yielded by children()
                    // ends up on top and is processed first.
                    for (child in children(currentNode, true)) {
                        nextQueue = listOf(
                            AstNodeTraversalEntry(
                                astNode = child,
                                isVisited = false,
                                formatIndex = null,
                            ),
                        ) + nextQueue
                    }
                }
                queue = nextQueue
            }

            // Only post-visit entries can carry an index, because every unvisited entry is created
            // with null; post-visit entries for leaf nodes also carry null and pop nothing.
            val pendingIndex = stackEntry.formatIndex
            if (pendingIndex != null) {
                target.pop(pendingIndex)
            }
        }

        // toMap copies the inline map, so the result does not share the builder's mutable map.
        val annotatedContent = builder.target.toAnnotatedString()

        AnnotatedResult(
            annotatedContent,
            builder.inlineContent.toMap(),
        )
    }

    StyledText(composeText, modifier)
}

@Composable
fun ThemedContent(first: DesignToken, second: DesignToken) {
    currentEffectsHandler().ObserveEffects(first, second)
}

/**
 * Below API 28, the hidden three-argument constructor is called through reflection with a null
 * callback and async set to true, so messages on the new Handler are not held back by sync
 * barriers.
 */
fun createAsyncHandler(looper: Looper): Handler {
    if (Build.VERSION.SDK_INT >= 28) {
        return Handler.createAsync(looper)
    }
    try {
        val clazz = Handler::class.java
        val args = arrayOf<Class<*>>(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType!!,
        )
        val available = clazz.getDeclaredConstructor(*args)
        val handler = available.newInstance(looper, null, true)
        return handler as Handler
    } catch (e: IllegalAccessException) {
        // Reflection failures are logged and fall through to the plain Handler(looper) at the end,
        // which is not asynchronous.
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
    } catch (e: InstantiationException) {
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
    } catch (e: NoSuchMethodException) {
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
    } catch (e: InvocationTargetException) {
        // An exception thrown inside the constructor is unwrapped. RuntimeExceptions and Errors
        // are rethrown as they are, anything else is wrapped in a RuntimeException, and none of
        // these cases reaches the fallback.
        val cause = e.cause
        if (cause is RuntimeException) {
            throw cause
        } else if (cause is Error) {
            throw cause
        } else {
            throw RuntimeException(cause)
        }
    }
    return Handler(looper)
}
