@file:JvmName("LinkBox")

package cz.beldavik.prinenix.library.deeplink.model

/**
 * Boxes a raw link string as a [Link], as compiled Kotlin does with `Link.box-impl`: Java code
 * can't reach a value class's constructor, so it calls `LinkBox.box(value)`.
 */
fun box(value: String): Any = Link(value)
