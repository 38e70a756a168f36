package app.typeinfo

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import org.koin.ext.getFullName

/**
 * The qualifier under which the app registers the loader of a [T]: the class's full name followed
 * by the name of the definition, "null" for an unnamed one.
 */
inline fun <reified T : Any> typeQualifier(): Qualifier = named(T::class.getFullName() + "null")
