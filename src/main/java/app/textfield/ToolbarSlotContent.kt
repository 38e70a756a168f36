package app.textfield

import androidx.compose.runtime.Composer

/**
 * Slot content for a list item: kind 0 draws the meta content through a [ListItemRenderer],
 * any other kind draws the support visual through a [ListItemVisual].
 */
class ToolbarSlotContent(
    val listItem: ListItemData,
    val colors: ItemColors,
    val kind: Int,
) : Function3<Any, Composer, Int, Unit> {
    public override fun invoke(receiver: Any, composer: Composer, changed: Int) {
        var dirty = changed
        when (this.kind) {
            0 -> {
                val renderer = receiver as ListItemRenderer
                // Change tracking: skip when the receiver is unchanged and the composer allows skipping.
                if ((dirty and 0xe) == 0) {
                    // With no stability bits set, records 4 when the renderer changed since the
                    // last composition, otherwise 2.
                    dirty = dirty or if (composer.changed(renderer)) 4 else 2
                }
                // Skips only when the receiver is known unchanged (bits equal 18) and the composer
                // permits skipping.
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Disabled items use the disabled meta colour; the receiver's change bits are
                    // shifted into the slot for the trailing parameter.
                    ListItemSlots.ListItemContent(renderer, this.listItem.metaContent, this.listItem.enabled, if (listItem.enabled) this.colors.metaContentColor else this.colors.disabledMetaContentColor, this.listItem.contextPrefixTestTag, composer, (dirty shl 12) and 0xe000)
                }
            }
            else -> {
                val visual = receiver as ListItemVisual
                // Change tracking: skip when the receiver is unchanged and the composer allows skipping.
                if ((dirty and 0xe) == 0) {
                    // Same change check as the meta branch, applied to the visual receiver.
                    dirty = dirty or if (composer.changed(visual)) 4 else 2
                }
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Disabled items use the disabled support colour; otherwise this mirrors the
                    // meta branch.
                    ListItemSlots.SupportVisualContent(visual, this.listItem.supportVisual, this.listItem.enabled, if (listItem.enabled) this.colors.supportVisualColor else this.colors.disabledSupportVisualColor, this.listItem.contextPrefixTestTag, composer, (dirty shl 12) and 0xe000)
                }
            }
        }
    }
}
