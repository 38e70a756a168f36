package app.screens2

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * Registers [route] with one of the graph's stored composable lambdas (FieldDescriptors) as its content:
 * the lambda is called with the destination's scope, its back-stack entry and the composer, as the
 * compiled graph called it.
 */
fun NavGraphBuilder.composable(route: String, content: ComposableLambda) {
    composable(route) { entry -> content.invoke(this, entry, currentComposer, 0) }
}
