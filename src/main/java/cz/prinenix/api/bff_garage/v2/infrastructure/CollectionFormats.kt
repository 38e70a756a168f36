/*
 * Wrappers that join a list of parameter values into one string in toString: commas for CSVParams,
 * spaces for SSVParams and SPACEParams, tabs for TSVParams, pipes for PIPESParams. All share the
 * mutable params list from CSVParams, so changing that list changes the next rendering.
 */
package cz.prinenix.api.bff_garage.v2.infrastructure

class CollectionFormats {
    open class CSVParams(var params: List<String>) {
        constructor(vararg params: String) : this(listOf(*params))

        override fun toString(): String {
            return params.joinToString(separator = ",")
        }
    }

    open class SSVParams(params: List<String>) : CSVParams(params) {
        constructor(vararg params: String) : this(listOf(*params))

        override fun toString(): String {
            return params.joinToString(separator = " ")
        }
    }

    class TSVParams(params: List<String>) : CSVParams(params) {
        constructor(vararg params: String) : this(listOf(*params))

        override fun toString(): String {
            return params.joinToString(separator = "\t")
        }
    }

    class PIPESParams(params: List<String>) : CSVParams(params) {
        constructor(vararg params: String) : this(listOf(*params))

        override fun toString(): String {
            return params.joinToString(separator = "|")
        }
    }

    /**
     * SPACEParams can only be created empty, so its values have to be assigned through params.
     */
    class SPACEParams : SSVParams()
}
