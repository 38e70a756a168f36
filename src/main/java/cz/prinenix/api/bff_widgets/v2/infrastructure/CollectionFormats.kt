/*
 * Joins a list of values into one string whose separator depends on the class: a comma, a space, a
 * tab or a pipe. Each subclass reuses the same mutable CSV list and changes only how toString
 * joins it.
 */
package cz.prinenix.api.bff_widgets.v2.infrastructure

class CollectionFormats {

    /**
     * ["a", "b"] gives "a,b", and an empty list gives "".
     */
    open class CSVParams(var params: List<String>) {

        constructor(vararg params: String) : this(listOf(*params))

        override fun toString()= params.joinToString(",")
    }

    open class SSVParams: CSVParams {

        constructor(params: List<String>) : super(params)

        constructor(vararg params: String) : super(*params)

        override fun toString()= params.joinToString(" ")
    }

    class TSVParams: CSVParams {

        constructor(params: List<String>) : super(params)

        constructor(vararg params: String) : super(*params)

        override fun toString()= params.joinToString("\t")
    }

    class PIPESParams: CSVParams {

        constructor(params: List<String>) : super(params)

        constructor(vararg params: String) : super(*params)

        override fun toString()= params.joinToString("|")
    }

    /**
     * Has no constructor that takes values, so it starts with an empty list; after params is set
     * to ["a", "b"], it gives "a b".
     */
    class SPACEParams: SSVParams()

}
