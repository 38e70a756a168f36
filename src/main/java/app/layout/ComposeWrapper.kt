/*
 * Stores the arguments of a layout call so that it can be run again with a composer. Kind 0 calls
 * ScreenTitles.ContentWithPadding, and any other kind calls ProvideContent.
 */
package app.layout

import app.compose.Composer
import app.modifier.ModifierChain
import app.screens2.ProvideContent
import app.screens2.ScreenTitles

/** 以保存的参数再次调用布局内容，[kind] 决定调用哪一个 */
class ComposeWrapper(
    val modifier: ModifierChain,
    val width: Int,
    val height: Int,
    val content: Function3<Any?, Composer, Int, Unit>,
    val changed: Int,
    val defaults: Int,
    val kind: Int,
) : Function2<Any, Any?, Unit> {
    /**
     * The first argument is cast to Composer, so any other type throws ClassCastException; the
     * second argument is ignored.
     */
    override fun invoke(composer: Any, bindingValue: Any?) {
        when (kind) {
            0 -> {
                // changed is passed with its lowest bit set, so 6 becomes 7, while defaults is
                // passed unchanged.
                ScreenTitles.ContentWithPadding(
                    modifier,
                    width,
                    height,
                    content,
                    composer as Composer,
                    changed or 1,
                    defaults
                )
            }

            else -> {
                ProvideContent(
                    modifier,
                    width,
                    height,
                    content,
                    composer as Composer,
                    changed or 1,
                    defaults
                )
            }
        }
    }
}
