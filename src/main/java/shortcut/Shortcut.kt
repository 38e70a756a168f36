/*
 * Immutable value pairing a ShortcutId with its deep link; equality compares both fields.
 */
package shortcut

import cz.beldavik.prinenix.library.deeplink.model.Link

data class Shortcut(
    val id: ShortcutId,
    val deeplink: Link,
)
