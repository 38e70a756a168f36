/*
 * Wraps a three-argument transition lambda as a value object. Its equality and hash depend only on
 * that lambda's own equals and hashCode, and toString always prints key=null.
 */
package app.animation2

class FadeInFadeOutItem(transition: (Any?, Any?, Any?) -> Any?) {

    @JvmField
    val transition: (Any?, Any?, Any?) -> Any? = transition

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FadeInFadeOutItem) {
            return false
        }
        return transition == other.transition
    }

    override fun hashCode(): Int {
        return transition.hashCode()
    }

    override fun toString(): String {
        return "FadeInFadeOutAnimationItem(key=null, transition=" + transition + ")"
    }
}
