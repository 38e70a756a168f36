package cz.prinenix.api.bff_air_conditioning.v2.infrastructure

class CollectionFormats {

    /**
     * Format to an Array of String in csv (default)
     */
    open class CSVParams(var params: List<String>) {

        constructor(vararg params: String): this(listOf(*params))

        /**
         * An empty list gives an empty string; values that contain a comma are not escaped.
         */
        override fun toString(): String = params.joinToString(",")
    }

    /**
     * Format to an Array of String in ssv
     */
    open class SSVParams : CSVParams {
        constructor(params: List<String>): super(params)
        constructor(vararg params: String): super(*params)

        override fun toString(): String = params.joinToString(" ")
    }

    /**
     * Format to an Array of String in tsv
     */
    class TSVParams : CSVParams {
        constructor(params: List<String>): super(params)
        constructor(vararg params: String): super(*params)

        override fun toString(): String = params.joinToString("\t")
    }

    /**
     * Format to an Array of String in pipes
     */
    class PIPESParams : CSVParams {
        constructor(params: List<String>): super(params)
        constructor(vararg params: String): super(*params)

        override fun toString(): String = params.joinToString("|")
    }

    /**
     * Format to an Array of String in space
     */
    class SPACEParams : SSVParams()
}
