package app.di.modules4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * The flow graphs' route content in this package (addPdfDownload's destination, cast to the destination's content
 * type): Compose's composable lambda instance of [block] under [key], handed on through
 * app.navigation.graph.RouteContent. Compose's lambda itself failed that cast (Kotlin's cast to a function type checks
 * the arity, which for Compose's lambda reads as 2), so a flow ending with the PDF download crashed on opening.
 */
fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    app.navigation.graph.composableLambdaInstance(key, tracked, block)
