package app.di30

import app.typeinfo.StringValue
import app.ui10.EventTrackers

/**
 * The qualifier under which a named feature instance (a map section, ...) registers and looks up its own definitions:
 * the same tag as [EventTrackers.tagFor], which the other feature factories (di5 ScopedFactories, di2 ScopedFactory)
 * call directly.
 */
fun getTagFor(name: String): StringValue = EventTrackers.tagFor(name)
