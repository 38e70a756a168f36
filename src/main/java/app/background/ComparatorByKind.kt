/*
 * Implements one Comparator whose ordering is picked by the kind fixed at construction. compare
 * switches on kind, casts both arguments to the type that branch expects, and compares one field
 * or derived value. An instance must only see elements of its branch's type, because a mismatched
 * or null element makes the cast throw. Many branches hand the two values to t5_2.d, while others
 * compare inline. Any kind outside 0 to 21, negative ones included, falls through to the KeyedItem
 * key.
 */
package app.background

import android.view.View
import categories.CategorizedItem
import counts.CountedItem
import cz.prinenix.api.bff.v1.CardDto
import entries.DefaultableEntry
import identity.IdentifiedItem
import items.OrderedItem
import keys.KeyedItem
import kinds.SortableKind
import language.LanguageOption
import names.NamedEntry
import app.ui9.t5_2
import ranking.RankedItem
import java.io.File
import java.util.Locale

/**
 * kind is not checked at construction, so an unknown value only shows up as the KeyedItem
 * fallback.
 */
class ComparatorByKind(val kind: Int) : Comparator<Any?> {

    override fun compare(o: Any?, o1: Any?): Int {
        // Only kind 17 writes i and i1; every other branch returns directly.
        var i = 0
        var i1 = -1

        when (kind) {
            0 -> { // compare Long values
                val l = o as Long
                val l1 = o1 as Long
                return l.compareTo(l1)
            }
            1 -> { // OrderedItem.order
                val a = o as OrderedItem
                val b = o1 as OrderedItem
                return t5_2.d(a.order, b.order)
            }
            2 -> { // D1.g_2.e
                val g = o as D1.g_2
                val g1 = o1 as D1.g_2
                return g.e - g1.e
            }
            3 -> { // DefaultableEntry isDefault — descending
                val z = o as DefaultableEntry
                val z1 = o1 as DefaultableEntry
                return t5_2.d(!z.isDefault, !z1.isDefault)
            }
            4 -> { // NamedEntry name (case-insensitive)
                val c = o as NamedEntry
                val c1 = o1 as NamedEntry
                val lower1 = c.name.lowercase(Locale.ROOT)
                val lower2 = c1.name.lowercase(Locale.ROOT)
                return t5_2.d(lower1, lower2)
            }
            5 -> { // larger e2.L_2.m value first
                val view = o as View
                val other = o1 as View
                e2.X_2.a
                val m1 = e2.L_2.m(view)
                val m0 = e2.L_2.m(other)
                // Returning -1 when the first view's value is larger puts it earlier; m values 5
                // and 3 give -1.
                if (m1 > m0) return -1
                else if (m1 < m0) return 1
                else return 0
            }
            6 -> { // IdentifiedItem id
                val k = o as IdentifiedItem
                val k1 = o1 as IdentifiedItem
                return t5_2.d(k.id, k1.id)
            }
            7 -> { // top of view ascending
                val v1 = o as View
                val v0 = o1 as View
                val a1 = v1.top
                val a2 = v0.top
                // top is relative to the parent; tops 40 and 120 give -80, so the higher view
                // sorts first.
                return a1 - a2
            }
            8 -> { // Locale.getDisplayLanguage
                val loc1 = o as Locale
                val loc2 = o1 as Locale
                // displayLanguage is rendered in the device's default locale, so the resulting
                // order can change when the user switches language.
                return t5_2.d(loc1.displayLanguage, loc2.displayLanguage)
            }
            9 -> { // CategorizedItem category
                val c1 = o as CategorizedItem
                val c2 = o1 as CategorizedItem
                return t5_2.d(c1.category, c2.category)
            }
            10 -> { // CountedItem count, descending
                val a = o as CountedItem
                val b = o1 as CountedItem
                // Arguments are passed as (b, a), which reverses whatever order t5_2.d yields for
                // counts.
                return t5_2.d(b.count, a.count)
            }
            11 -> { // Comparable natural order
                val a = o as Comparable<Any?>
                val b = o1 as Comparable<Any?>
                // The cast is unchecked, so mixing element types can make compareTo throw at
                // runtime.
                return a.compareTo(b)
            }
            12 -> { // CardDto isDefault
                val a = o as CardDto
                val b = o1 as CardDto
                return t5_2.d(a.isDefault, b.isDefault)
            }
            13 -> { // CardDto isDefault
                val a = o as CardDto
                val b = o1 as CardDto
                return t5_2.d(a.isDefault, b.isDefault)
            }
            14 -> { // LanguageOption displayLanguage
                val a = o as LanguageOption
                val b = o1 as LanguageOption
                return t5_2.d(a.displayLanguage, b.displayLanguage)
            }
            15 -> { // DefaultableEntry isDefault reversed (o1 vs o)
                val a = o as DefaultableEntry
                val b = o1 as DefaultableEntry
                return t5_2.d(b.isDefault, a.isDefault)
            }
            16 -> { // RankedItem rank
                val a = o as RankedItem
                val b = o1 as RankedItem
                return t5_2.d(a.rank, b.rank)
            }
            17 -> { // entries without a RecyclerView go last
                val a = o as j4.l_2
                val b = o1 as j4.l_2

                val aViewNull = a.d == null
                val bViewNull = b.d == null
                if (aViewNull != bViewNull) {
                    // If only a lacks d, this returns 1 and a sorts after b.
                    return if (a.d == null) 1 else -1
                } else {
                    // flag difference: set flag first
                    if (a.a != b.a) {
                        // An entry whose a is true sorts first: a.a false with b.a true returns 1.
                        return if (!a.a) 1 else -1
                    } else {
                        // b descending, then c ascending
                        i1 = b.b - a.b
                        // For example, a.b 3 and b.b 5 give 2, so the entry with the larger b
                        // comes first; ties go on to c.
                        if (i1 != 0) return i1
                        i = a.c - b.c
                        return i
                    }
                }
            }
            18 -> { // File lastModified ascending
                val f1 = o as File
                val f0 = o1 as File
                val a1 = f1.lastModified()
                val a2 = f0.lastModified()
                // Explicit comparisons avoid narrowing a Long difference to Int, which could flip
                // the sign for far-apart timestamps; a missing file reports 0 and so sorts first.
                if (a1 < a2) return -1
                else if (a1 == a2) return 0
                else return 1
            }
            19 -> { // SortableKind ordinal ascending
                val h1 = o as SortableKind
                val h0 = o1 as SortableKind
                return t5_2.d(h1.ordinal, h0.ordinal)
            }
            20 -> { // SortableKind ordinal ascending
                val h1 = o as SortableKind
                val h0 = o1 as SortableKind
                return t5_2.d(h1.ordinal, h0.ordinal)
            }
            21 -> { // Map.Entry value ascending (Integer)
                val a = o as Map.Entry<*, *>
                val b = o1 as Map.Entry<*, *>
                val v1 = a.value as Int
                val v0 = b.value as Int
                // Both map values must be non-null Ints; any other value makes the cast throw.
                return v1.compareTo(v0)
            }
            else -> { // KeyedItem key ascending
                val f = o as KeyedItem
                val f1 = o1 as KeyedItem
                return t5_2.d(f.key, f1.key)
            }
        }
    }
}
