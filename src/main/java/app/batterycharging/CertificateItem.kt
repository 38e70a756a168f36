/*
 * Draws one row of a lazy certificate list. The row is a horizontally padded column holding a
 * full-width clickable surface, whose content is a CertificateEntryRow built from the stored entry
 * and index. The click goes straight to the supplied callback.
 */
package app.batterycharging

import app.charging4.CertificateEntry
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Spacer
import app.textfield.ListItemSurface
import app.theme2.LocalDimensions

internal class CertificateItem(
    private val showDivider: Boolean,
    private val onClick: () -> Unit,
    private val content: CertificateEntry,
    private val index: Int
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int
    ) {
        Column(
            modifier = Modifier.padding(horizontal = LocalDimensions.current.horizontalPadding)
        ) {
            // The gap sits above the surface, so it separates this row from the item before it. A
            // row built with showDivider false sits flush against that item.
            if (showDivider) {
                Spacer(modifier = Modifier.height(LocalDimensions.current.extraSmall))
            }
            ListItemSurface(
                modifier = Modifier.fillMaxWidth(),
                onClick = onClick,
                content = { CertificateEntryRow(entry = content, index = index) },
            )
        }
    }

}
