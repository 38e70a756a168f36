package translation

import android.util.Xml
import java.io.File
import org.xmlpull.v1.XmlPullParser

/**
 * The over-the-air translations kept on disk: one XML file of string resources for each locale
 * bundle in [cacheDir], and the translations last read, with the label of their bundle.
 */
class TranslationCache(val cacheDir: File) {
    @Volatile
    var result: Pair<String, Map<String, String>>? = null

    /** Reads the `<string name="...">` entries of a cached file; throws if the file is missing. */
    fun readFile(file: File): Map<String, String> {
        val strings = LinkedHashMap<String, String>()
        file.inputStream().use { input ->
            val parser = Xml.newPullParser()
            parser.setInput(input, null)
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && parser.name == "string") {
                    val name = parser.getAttributeValue(null, "name")
                    val text = parser.nextText()
                    if (name != null) strings[name] = text
                }
                event = parser.next()
            }
        }
        return strings
    }
}
