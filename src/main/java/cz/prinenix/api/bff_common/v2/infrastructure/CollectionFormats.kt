/*
 * Holds parameter lists that render through toString as one string joined by a separator. The base
 * class uses a comma, and the subclasses override only toString to use a space, tab or pipe.
 */
package cz.prinenix.api.bff_common.v2.infrastructure

/**
 * This holds defined collection formats.
 */
@Suppress("unused")
class CollectionFormats {

    open class CSVParams(var params: List<String>) {

        /**
         * Spreads the varargs into a list, so CSVParams("a", "b") prints "a,b".
         */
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

    class TSVParams : CSVParams {

        constructor(params: List<String>) : super(params)

        constructor(vararg params: String) : super(*params)

        override fun toString(): String {
            return params.joinToString("\t")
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
     * Has only a no-argument constructor, so it starts with an empty list; params is a var to fill
     * later.
     */
    class SPACEParams : SSVParams()
}
