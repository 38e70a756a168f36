/*
 * Every call throws IllegalStateException reporting LocalPhrase as missing; DEFAULT is one shared
 * instance.
 */
package app.locator

internal class LocalPhraseDefault : () -> Nothing {
    companion object {
        val DEFAULT = LocalPhraseDefault()
    }

    override operator fun invoke(): Nothing =
        error("CompositionLocal LocalPhrase not present")
}
