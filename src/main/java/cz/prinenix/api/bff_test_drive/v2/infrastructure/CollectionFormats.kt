/*
 * Wraps string lists whose toString joins them with a comma, space, tab or pipe. Each subclass
 * reuses the mutable params list from CSVParams and overrides only the joining. For example,
 * values a and b give "a,b" in CSVParams and "a|b" in PIPESParams.
 */
package cz.prinenix.api.bff_test_drive.v2.infrastructure

class CollectionFormats {
    open class CSVParams(var params: List<String>) {
        constructor(vararg params: String) : this(listOf(*params))
        override fun toString() = params.joinToString(",")
    }
    
    open class SSVParams(params: List<String>) : CSVParams(params) {
        constructor(vararg params: String) : this(listOf(*params))
        override fun toString() = params.joinToString(" ")
    }
    
    class TSVParams(params: List<String>) : CSVParams(params) {
        constructor(vararg params: String) : this(listOf(*params))
        override fun toString() = params.joinToString("\t")
    }
    
    class PIPESParams(params: List<String>) : CSVParams(params) {
        constructor(vararg params: String) : this(listOf(*params))
        override fun toString() = params.joinToString("|")
    }
    
    /**
     * Calls the vararg constructor with no values, so it renders as an empty string until params
     * is replaced.
     */
    class SPACEParams : SSVParams()
}
