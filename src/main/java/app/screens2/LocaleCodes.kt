package app.screens2

import java.util.Locale

/** Locale codes as the app stores them ("en_US", "en_US_#Latn"), through the parsing in TextUtils2.kt. */
object LocaleCodes {

    /** "en" gives a language, "en_US" (or "en_US_#Latn") language and country, three parts add a variant. */
    fun parseLocale(code: String): Locale? = app.screens2.parseLocale(code)

    /** "en_US_#Latn" becomes "en-Latn-US"; a code without a script marker comes back unchanged. */
    fun normalize(code: String): String = code.normalizeLocaleTag()
}
