/*
 * Wraps lists of parameter values whose toString joins them with one separator per class: a comma
 * in CSVParams, a space in SSVParams and SPACEParams, a pipe in PIPESParams and a tab in
 * TSVParams. For example, PIPESParams("a", "b") prints "a|b".
 */
package cz.prinenix.api.vas.infrastructure

class CollectionFormats {
    open class CSVParams(var params: List<String>) {
        constructor(vararg params: String) : this(listOf(*params))

        override fun toString(): String {
            return params.joinToString(",")
        }
    }

    open class SSVParams : CSVParams {
        constructor(params: List<String>) : super(params)
        constructor(vararg params: String) : super(*params)

        override fun toString(): String {
            return params.joinToString(" ")
        }
    }

    class PIPESParams : CSVParams {
        constructor(params: List<String>) : super(params)
        constructor(vararg params: String) : super(*params)

        override fun toString(): String {
            return params.joinToString("|")
        }
    }

    /**
     * Has only a no-argument constructor, so it starts with no values until params is reassigned.
     */
    class SPACEParams : SSVParams()

    class TSVParams : CSVParams {
        constructor(params: List<String>) : super(params)
        constructor(vararg params: String) : super(*params)

        override fun toString(): String {
            return params.joinToString("\t")
        }
    }
}
