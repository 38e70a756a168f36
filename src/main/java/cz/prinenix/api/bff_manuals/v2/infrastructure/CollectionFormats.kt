/*
 * Turns a list of strings into one delimited string, the form collection query parameters take.
 * Each subclass changes only the separator used in toString. The list is either stored as given or
 * copied from the varargs, and it is a public var, so any later change shows up in the next
 * toString.
 */
package cz.prinenix.api.bff_manuals.v2.infrastructure

class CollectionFormats {

    open class CSVParams {

        var params: List<kotlin.String>

        constructor(params: List<kotlin.String>) {
            this.params = params
        }

        constructor(vararg params: kotlin.String) {
            this.params = params.toList()
        }

        /**
         * For example, listOf("a", "b") gives "a,b" here, "a b" in SSVParams, "a\tb" in TSVParams
         * and "a|b" in PIPESParams.
         */
        override fun toString(): String {
            return params.joinToString(",")
        }
    }

    open class SSVParams : CSVParams {
        constructor(params: List<kotlin.String>) : super(params)

        constructor(vararg params: kotlin.String) : super(*params)

        override fun toString(): String {
            return params.joinToString(" ")
        }
    }

    class TSVParams : CSVParams {
        constructor(params: List<kotlin.String>) : super(params)

        constructor(vararg params: kotlin.String) : super(*params)

        override fun toString(): String {
            return params.joinToString("\t")
        }
    }

    class PIPESParams : CSVParams {
        constructor(params: List<kotlin.String>) : super(params)

        constructor(vararg params: kotlin.String) : super(*params)

        override fun toString(): String {
            return params.joinToString("|")
        }
    }

    /**
     * Extends SSVParams, so it also joins with a single space.
     */
    class SPACEParams : SSVParams()
}
