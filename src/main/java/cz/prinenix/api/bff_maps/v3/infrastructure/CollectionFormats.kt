/*
 * Wraps query values so that toString joins them with a separator: a comma for CSVParams, and a
 * tab, space or pipe for the subclasses, which all share the mutable params list.
 */
package cz.prinenix.api.bff_maps.v3.infrastructure

class CollectionFormats {
    open class CSVParams(var params: List<String>) {

        constructor(vararg params: String) : this(listOf(*params))

        override fun toString(): String  {
            return params.joinToString(",")
        }
    }

    class TSVParams(params: List<String>) : CSVParams(params) {

        constructor(vararg params: String) : this(listOf(*params))

        override fun toString(): String  {
            return params.joinToString("\t")
        }
    }

    open class SSVParams(params: List<String> ) : CSVParams(params) {

        constructor(vararg params: String) : this(listOf(*params))

        override fun toString(): String  {
            return params.joinToString(" ")
        }
    }

    /**
     * Starts with an empty list through the no-argument vararg constructor, so it prints nothing
     * until params is reassigned; after params = ["a","b"] it prints "a b".
     */
    class SPACEParams : SSVParams()

    class PIPESParams(params: List<String>) : CSVParams(params) {

        constructor(vararg params: String) : this(listOf(*params))

        override fun toString(): String  {
            return params.joinToString("|")
        }
    }
}
