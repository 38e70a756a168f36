/*
 * Copies initialExtras' entries on creation, then reads them back by typed key.
 */
package S2

class d_2(initialExtras: c_2) : c_2() {
    init {
        a.putAll(initialExtras.a)
    }

    override fun <T> a(key: b_2<T>): T? {
        return a[key] as T?
    }

    constructor(i: Int) : this(a_2.b)
}
