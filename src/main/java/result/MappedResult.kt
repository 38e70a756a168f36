package result

/** What a [mapping.Mapper] makes of a value. */
interface MappedResult
