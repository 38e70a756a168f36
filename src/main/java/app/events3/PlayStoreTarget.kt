/*
 * An event naming an app package. Targets compare and hash by packageName alone, and toString
 * labels the target AppOnGooglePlay.
 */
package app.events3

class PlayStoreTarget(
    val packageName: String,
) : Event() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayStoreTarget) return false

        if (packageName != other.packageName) return false

        return true
    }

    override fun hashCode(): Int {
        return packageName.hashCode()
    }

    override fun toString(): String {
        return "AppOnGooglePlay(packageName=$packageName)"
    }
}
