/*
 * Holds the singles and factories behind read-only List and Map types; the caller's collections
 * are kept, not copied.
 */
package app.registry

class ComponentRegistry(
    singles: ArrayList<Any?>,
    factories: LinkedHashMap<Any?, Any?>,
) {
    val singles: List<Any?> = singles
    val factories: Map<Any?, Any?> = factories
}
