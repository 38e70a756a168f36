/*
 * Wraps an XML parser to read float attributes from a TypedArray and gathers the array's
 * changing-configuration bits into config. Equality and hashing cover both the parser and config,
 * so every read can change them.
 */
package app.vector.parser

import android.content.res.TypedArray
import org.xmlpull.v1.XmlPullParser
import androidx.core.content.res.TypedArrayUtils

class AndroidVectorParser(val xmlParser: XmlPullParser) {
    var config: Int = 0

    /**
     * Reads a float value named [attrName], defaulting to [defaultValue] if missing.
     */
    fun readFloat(typedArray: TypedArray, attrName: String, index: Int, defaultValue: Float): Float {
        var value = defaultValue
        // The TypedArray is read only when the parser's current element declares the attribute;
        // otherwise the default is kept.
        if (TypedArrayUtils.hasAttribute(xmlParser, attrName)) {
            value = typedArray.getFloat(index, defaultValue)
        }
        // Configuration bits are merged even when the attribute was absent.
        addConfigurations(typedArray.changingConfigurations)
        return value
    }

    fun addConfigurations(configuration: Int) {
        // Bitwise OR keeps earlier bits, so flags 1 then 4 give 5.
        config = config or configuration
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AndroidVectorParser) {
            return false
        }
        if (xmlParser != other.xmlParser) {
            return false
        }
        return config == other.config
    }

    override fun hashCode(): Int = xmlParser.hashCode() * 31 + config.hashCode()

    override fun toString(): String = "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
}
