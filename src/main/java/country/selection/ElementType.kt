package country.selection

/**
 * How an element of a consent document is shown; [type] is the element type as the consent
 * backend names it. Types that no entry names are shown as [Body].
 */
enum class ElementType(val type: String) {
    Body("BODY"),
}
