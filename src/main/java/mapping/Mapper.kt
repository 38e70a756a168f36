package mapping

import result.MappedResult

/** Maps a value to its [MappedResult]. */
fun interface Mapper {
    fun map(value: Any?): MappedResult
}
