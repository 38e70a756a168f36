/*
 * Default factory that throws IllegalStateException when no lifecycle owner was provided.
 */
package app.lifecycle.compose

object MissingLifecycleOwnerProvider : () -> Nothing {
    override fun invoke(): Nothing =
        error("CompositionLocal LocalLifecycleOwner not present")
}
