/*
 * Shares a constant lambda that always returns false.
 */
package app.ui.compose2

internal val falseProvider: () -> Boolean = {
    false
}
