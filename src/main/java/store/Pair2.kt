package store

/** One key and its value, as JsonUtils.buildLinkedMap collects them. */
data class Pair2(val key: Any?, val value: Any?)
