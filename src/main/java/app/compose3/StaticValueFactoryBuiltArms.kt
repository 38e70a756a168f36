package app.compose3

import analytics2.ButtonClickEvent

/**
 * The values of StaticValueFactory that its callers build, copied from the original file
 * (app/compose3/StaticValueFactory.java, left out of the build: R8 merged some thirty defaults, events and
 * serializers into it, several over made-up library names (`Xu.e0_2`, `Yu.*`) and classes that exist nowhere).
 * Built: 3 (LocalsHolder's locals without a provided value: null) and 26 (the news feed's configurator button
 * event). Any other id throws [IllegalStateException].
 */
class StaticValueFactory(@JvmField val id: Int) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        3 -> {
            // Id 3 only touches the holder, which forces its static setup, then yields null as the default.
            @Suppress("UNUSED_VARIABLE") val local = LocalsHolder.defaultLocal
            null
        }
        26 -> ButtonClickEvent("discover_news_cars_tab_configurator_button")
        else -> throw IllegalStateException("StaticValueFactory $id is built by no caller")
    }
}
