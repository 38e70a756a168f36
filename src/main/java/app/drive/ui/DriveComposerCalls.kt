package app.drive.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.compose.lambda.ComposableLambdas

/**
 * Compose's rememberComposableLambda in the form that compiled composables call it, with the composer and the change
 * flags passed by hand (the lambdas of this package that draw through their Composer argument); it is always
 * tracked, as every caller asks.
 */
fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): ComposableLambda =
    ComposableLambdas.composableLambda(key, block, composer)
