package app.background

import app.browser.BrowserCandidate
import app.fuel.PaymentCard
import language.LanguageOption
import java.util.Locale

/**
 * The kinds of the merged comparator that callers build (the original, ComparatorByKind.kt, is left
 * out of the build: see README): 3 and 15 the payment cards (default card first), 8 the app's
 * locales by display language, 10 the CustomTabs browser candidates (highest priority first), 14
 * the language options by display language, 19 the trip statistics' values (enum order). Every
 * kind casts both arguments, so mixed element types throw ClassCastException; any other kind
 * throws IllegalStateException.
 */
class ComparatorByKind(val kind: Int) : Comparator<Any?> {

    override fun compare(first: Any?, second: Any?): Int {
        when (kind) {
            3 -> { // PaymentCard default — descending
                val a = first as PaymentCard
                val b = second as PaymentCard
                // Negating the flag puts default entries before the rest.
                return compareValues(!a.default, !b.default)
            }
            8 -> { // Locale.getDisplayLanguage
                val a = first as Locale
                val b = second as Locale
                return compareValues(a.displayLanguage, b.displayLanguage)
            }
            10 -> { // BrowserCandidate priority, descending
                val a = first as BrowserCandidate
                val b = second as BrowserCandidate
                return compareValues(b.priority, a.priority)
            }
            14 -> { // LanguageOption displayLanguage
                val a = first as LanguageOption
                val b = second as LanguageOption
                return compareValues(a.displayLanguage, b.displayLanguage)
            }
            15 -> { // PaymentCard default reversed (second vs first)
                val a = first as PaymentCard
                val b = second as PaymentCard
                return compareValues(b.default, a.default)
            }
            19 -> { // enum ordinal ascending
                val a = first as Enum<*>
                val b = second as Enum<*>
                return compareValues(a.ordinal, b.ordinal)
            }
            else -> throw IllegalStateException("ComparatorByKind has no comparison for kind $kind")
        }
    }
}
