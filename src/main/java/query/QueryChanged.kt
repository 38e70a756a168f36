package query

/** The search query changed. */
data class QueryChanged(val query: String)
