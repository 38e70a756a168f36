package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import app.consent2.LicenseItem

/**
 * One row a license: its title over its subtitle. Tapping a row hands the license's id to
 * onOpenDetail.
 */
fun LazyListScope.licenseItems(items: List<LicenseItem>, onOpenDetail: (String) -> Unit) {
    items(items, key = { it.id }) { item ->
        ListItem(
            headlineContent = { Text(item.title) },
            supportingContent = { Text(item.subtitle) },
            modifier = Modifier.clickable { onOpenDetail(item.id) },
        )
    }
}
