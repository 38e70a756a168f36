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

    override fun compare(o: Any?, o1: Any?): Int {
        when (kind) {
            3 -> { // PaymentCard default — descending
                val z = o as PaymentCard
                val z1 = o1 as PaymentCard
                // Negating the flag puts default entries before the rest.
                return compareValues(!z.default, !z1.default)
            }
            8 -> { // Locale.getDisplayLanguage
                val loc1 = o as Locale
                val loc2 = o1 as Locale
                return compareValues(loc1.displayLanguage, loc2.displayLanguage)
            }
            10 -> { // BrowserCandidate priority, descending
                val a = o as BrowserCandidate
                val b = o1 as BrowserCandidate
                return compareValues(b.priority, a.priority)
            }
            14 -> { // LanguageOption displayLanguage
                val a = o as LanguageOption
                val b = o1 as LanguageOption
                return compareValues(a.displayLanguage, b.displayLanguage)
            }
            15 -> { // PaymentCard default reversed (o1 vs o)
                val a = o as PaymentCard
                val b = o1 as PaymentCard
                return compareValues(b.default, a.default)
            }
            19 -> { // enum ordinal ascending
                val h1 = o as Enum<*>
                val h0 = o1 as Enum<*>
                return compareValues(h1.ordinal, h0.ordinal)
            }
            else -> throw IllegalStateException("ComparatorByKind has no comparison for kind $kind")
        }
    }
}
