package app.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.screens2.ActionButtonsRow
import app.screens2.CornerRadiusFactory
import app.screens2.OutlinedActionCard

/**
 * The bodies of [SettingsRowLambda] that its callers build (ListItemRenderer: branch 0, a checkable row's radio
 * button, and branch 1, a check box row's tri-state check box), copied from the original file
 * (app/textfield/SettingsRowLambda.kt, left out of the build: its branch 2, a switch column drawn through Compose's
 * node internals, is built nowhere). The fields keep the original's storage: icon holds the item, text the test tag
 * or its prefix, subtitle the click, shadow the enabled flag and elevation the shared interaction source.
 */
class SettingsRowLambda : Function2<Any?, Any?, Any?> {
    @JvmField
    val branchId: Int
    @JvmField
    val text: Any?
    @JvmField
    val icon: Any?
    @JvmField
    val subtitle: Any?
    @JvmField
    val shadow: Boolean
    @JvmField
    val elevation: Any?

    /** Branch 1: a check box row; [text] is its test tag. */
    constructor(text: String?, isChecked: Item?, onCheckedChange: Function0<Unit>?, enabled: Boolean, shape: MutableInteractionSource?) {
        this.branchId = 1
        this.text = text
        icon = isChecked
        subtitle = onCheckedChange
        shadow = enabled
        elevation = shape
    }

    /** Branch 0: a checkable row's radio button; [text] is the test tag's prefix. */
    constructor(isChecked: Item?, text: String?, onCheckedChange: Function0<Unit>?, enabled: Boolean, shape: MutableInteractionSource?) {
        this.branchId = 0
        icon = isChecked
        this.text = text
        subtitle = onCheckedChange
        shadow = enabled
        elevation = shape
    }

    /** Runs the branch's composable body with the caller's composer (a composable lambda is a (Composer, Int) function). */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val body: @Composable () -> Unit = { Body() }
        (body as (Composer, Int) -> Unit).invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Body() {
        val onClick = subtitle as () -> Unit
        val interactionSource = elevation as MutableInteractionSource
        when (branchId) {
            // The tag is built from the item label plus the prefix and the fixed suffix, so anything that looks
            // up the radio button by tag depends on these three values.
            0 -> {
                val item = icon as CheckableItem
                OutlinedActionCard(
                    item.checked,
                    onClick,
                    shadow,
                    Modifier.testTag(CornerRadiusFactory.tagFor(item.getLabel(), text as String?, "list_item_radio_button")),
                    interactionSource,
                )
            }
            else -> ActionButtonsRow((icon as IconItem).action, onClick, shadow, Modifier.testTag(text as String), interactionSource)
        }
    }
}
