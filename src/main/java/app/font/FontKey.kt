package app.font

/**
 * Cache key for a [FontDescriptor]. The loader key is always null here.
 */
public class FontKey(
    public val font: FontDescriptor
) {

    /**
     * Two keys are equal exactly when their fonts are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontKey) return false
        if (font != other.font) return false
        return true
    }

    /**
     * Built from font alone, so keys that compare equal always hash alike.
     */
    override fun hashCode(): Int = font.hashCode() * 31

    override fun toString(): String = "Key(font=$font, loaderKey=null)"
}
