package app.bridge

/**
 * The project's arm of [TaggedDelegate] (TaggedDelegate.kt holds the whole R8-merged class, left out of the build):
 * kind 28, the callback that LocaleManager builds over itself when it is created and keeps in its `callback` field.
 * The original's other arms belong to libraries' internals; any other kind throws [IllegalStateException].
 */
class TaggedDelegate(
    @JvmField var delegate: Any?,
    @JvmField val kind: Int,
) {
    init {
        if (kind != 28) throw IllegalStateException("TaggedDelegate has no arm for kind $kind")
    }
}
