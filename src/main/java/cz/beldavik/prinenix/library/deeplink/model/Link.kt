/*
 * Typed wrapper for a deep-link URI string; @JvmInline lets it compile to that String.
 */
package cz.beldavik.prinenix.library.deeplink.model

@JvmInline
value class Link(val value: String)
