package cz.prinenix.api.bff_maps.v2.infrastructure

/**
 * This class contains helper classes for any collection type format that is not the
 * default multi format. The base type is the CSV Collection format.
 */
class CollectionFormats {

    /**
     * This class is used to create a param with multiple values separated by comma.
     * @constructor Creates an instance with a list of values.
     * @param params a list of values used to form the param.
     */
    open class CSVParams(var params: List<String>) {

        /**
         * This convenience constructor allows the user to pass a vararg of strings. These strings
         * will be linked together and later joined with comma.
         * @param params A vararg of strings for list.
         */
        constructor(vararg params: String) : this(listOf(*params))

        /**
         * This method returns the list of values joined using comma as delimiter.
         * @return a string containing a list of values separated by comma.
         */
        override fun toString(): String = params.joinToString(prefix = "", separator = ",", postfix = "")
    }

    /**
     * Joins with tabs, e.g. ["a","b"] gives "a\tb"; an empty list gives "".
     */
    class TSVParams : CSVParams {

        constructor(params: List<String>) : super(params)

        constructor(vararg params: String) : super(*params)

        override fun toString(): String = params.joinToString(prefix = "", separator = "\t", postfix = "")
    }

    /**
     * Open so SPACEParams can reuse the space separator; ["a","b"] gives "a b".
     */
    open class SSVParams : CSVParams {

        constructor(params: List<String>) : super(params)

        constructor(vararg params: String) : super(*params)

        override fun toString(): String = params.joinToString(prefix = "", separator = " ", postfix = "")
    }

    /**
     * Always starts with an empty list; values must be assigned through params afterwards.
     */
    class SPACEParams() : SSVParams()

    /**
     * ["a","b","c"] gives "a|b|c"; separators inside values are not escaped.
     */
    class PIPESParams : CSVParams {

        constructor(params: List<String>) : super(params)

        constructor(vararg params: String) : super(*params)

        override fun toString(): String = params.joinToString(prefix = "", separator = "|", postfix = "")
    }
}
