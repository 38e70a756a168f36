/*
 * Constructor reference that builds a new StyleBuilder on each call.
 */
package text.style

val FACTORY: () -> StyleBuilder = ::StyleBuilder
