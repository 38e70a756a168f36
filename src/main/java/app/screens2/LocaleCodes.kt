package app.screens2

import java.util.Locale

/** Locale codes as the app stores them ("en_US", "en_US_#Latn"). */
object LocaleCodes {

    /** "en" gives a language, "en_US" (or "en_US_#Latn") language and country, three parts add a variant. */
    fun parseLocale(code: String): Locale? {
        val parts = code.split("_")
        return when {
            parts.size == 1 -> Locale(parts[0])
            parts.size == 2 || (parts.size == 3 && parts[2].startsWith("#")) -> Locale(parts[0], parts[1])
            parts.size >= 3 -> Locale(parts[0], parts[1], parts[2])
            else -> null
        }
    }

    /** "en_US_#Latn" becomes "en-Latn-US"; a code without a script marker comes back unchanged. */
    fun normalize(code: String): String {
        if (!code.contains('#')) return code
        val parts = code.split("_")
        return when (parts.size) {
            1 -> parts[0]
            2 -> parts[0] + "-" + parts[1]
            else -> parts[0] + "-" + parts[2].drop(1) + "-" + parts[1]
        }
    }
}
