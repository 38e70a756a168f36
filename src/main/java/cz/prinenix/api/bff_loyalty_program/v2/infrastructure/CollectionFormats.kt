/*
 * Holders that turn a list of strings into one delimited string through toString, for use as
 * collection parameters; each subclass changes only the separator. For a and b, CSVParams gives
 * a,b, TSVParams puts a tab between them, SSVParams a space and PIPESParams gives a|b.
 */
package cz.prinenix.api.bff_loyalty_program.v2.infrastructure

class CollectionFormats {

    open class CSVParams {

        var params: List<String>

        constructor(params: List<String>) {
            this.params = params
        }

        constructor(vararg params: String) {
            // The spread operator copies the vararg array, so later changes to the caller's array
            // do not show up in params.
            this.params = listOf(*params)
        }

        override fun toString() : String {
            return params.joinToString(",")
        }
    }

    class TSVParams: CSVParams {

        constructor(params: List<String>): super(params) {}

        constructor(vararg params: String): super(params = params) {}

        override fun toString() : String {
            return params.joinToString("\t")
        }
    }

    open class SSVParams : CSVParams {

        constructor(params: List<String>): super(params) {}

        constructor(vararg params: String): super(params = params) {}

        override fun toString() : String {
            return params.joinToString(" ")
        }
    }

    class PIPESParams : CSVParams {

        constructor(params: List<String>): super(params) {}

        constructor(vararg params: String): super(params = params) {}

        override fun toString() : String {
            return params.joinToString("|")
        }
    }

    class SPACEParams: SSVParams {

        /**
         * Starts with no elements; because params is a var, values can be assigned afterwards and
         * are then joined with spaces.
         */
        constructor(): super() {}
    }
}
