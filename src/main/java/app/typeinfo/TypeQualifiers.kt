package app.typeinfo

import org.koin.core.qualifier.Qualifier

/**
 * The qualifier named after the class [T], as a Koin type qualifier is.
 */
inline fun <reified T> typeQualifier(): Qualifier = TypeName(T::class)
