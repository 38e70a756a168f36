package lambdas

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A composable lambda singleton (the release build's ComposableSingletons fields, app.navigation4.FieldDescriptors):
 * the untracked or tracked composable lambda of [block] under the group [key], as Compose's
 * composableLambdaInstance builds it. The arguments come in the order the fields pass them.
 */
class ComposeLambda(block: Any, tracked: Boolean, key: Int) :
    // A block that is itself a composable lambda (the Kotlin route holders' @Composable values, app.navigation4
    // Battery/ChargeStatements) is used as it is: Compose's lambda instance can only call a plain FunctionN block.
    ComposableLambda by (block as? ComposableLambda ?: composableLambdaInstance(key, tracked, block))
