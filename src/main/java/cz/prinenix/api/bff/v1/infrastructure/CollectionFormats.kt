/*
 * Wraps parameter lists whose toString joins the values with one separator per format: comma,
 * space, tab or pipe. Each subclass keeps the mutable params list from CSVParams and changes only
 * the join.
 */
package cz.prinenix.api.bff.v1.infrastructure

class CollectionFormats {

    open class CSVParams(var params: List<String>) {

        constructor(vararg params: String) : this(listOf(*params))

        override fun toString(): String  {
            return params.joinToString(",")
        }
    }

    open class SSVParams(params: List<String>) : CSVParams(params) {

        constructor(vararg params: String) : this(listOf(*params))

        override fun toString(): String  {
            return params.joinToString(" ")
        }
    }

    class TSVParams(params: List<String>) : CSVParams(params) {

        constructor(vararg params: String) : this(listOf(*params))

        override fun toString(): String  {
            return params.joinToString("\t")
        }
    }

    class PIPESParams(params: List<String>) : CSVParams(params) {

        constructor(vararg params: String) : this(listOf(*params))

        override fun toString(): String  {
            return params.joinToString("|")
        }
    }

    /**
     * This calls the SSVParams vararg constructor with no arguments, so params starts empty and
     * toString returns an empty string until params is assigned.
     */
    class SPACEParams() : SSVParams()
}
