/*
 * Holds a deeplink with its back-stack flags; toString prints these under the name Param.
 */
package app.deeplink5

import cz.beldavik.prinenix.library.deeplink.model.Link

data class DeeplinkParam(
    val link:Link,
    val clearBackStack:Boolean,
    val addBackStackRoutes:Boolean,
) {
    override fun toString() =
        "Param(link=$link, clearBackStack=$clearBackStack, addBackStackRoutes=$addBackStackRoutes)"
}
