/*
 * Draws a transparent tab row from a list of tab models. Each tab's text colour animates, a 2dp
 * divider runs along the row and a 2dp indicator sits under the selected tab. The file also holds
 * two standalone helpers: one picks a charset for an OkHttp media type, and the other checks
 * whether a rounded rect has equal radii.
 */
@file:JvmName("TabRowComponents")

package app.screens2

import androidx.compose.animation.animateColorAsState
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow as MaterialTabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import java.nio.charset.Charset
import theme.LocalSemanticColors
import widgets.TabItemModel

@Composable
fun TabRow(
    tabs: List<TabItemModel>,
    modifier: Modifier = Modifier,
    actionTag: String?
) {
    // If no tab is selected this is -1, and the indicator below is then not drawn.
    val selectedIndex = tabs.indexOfFirst { it.isSelected }
    MaterialTabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier,
        backgroundColor = Color.Transparent,
        indicator = { tabPositions ->
            if (selectedIndex in tabPositions.indices) TabAt(tabPositions, selectedIndex)
        },
        divider = { Spinner() }
    ) {
        tabs.forEachIndexed { index, tab ->
            TabItem(
                tab = tab,
                index = index,
                actionTag = actionTag
            )
        }
    }
}

@Composable
fun TabItem(
    tab: TabItemModel,
    index: Int,
    actionTag: String?
) {
    // The text colour animates to tertiary when the tab is selected and to the theme's error
    // colour otherwise.
    val c by
    animateColorAsState(
        targetValue = if (tab.isSelected)
            LocalSemanticColors.current.tertiary
        else LocalSemanticColors.current.error,
        label = "tab_animation_color")

    Tab(
        selected = tab.isSelected,
        onClick = tab.onClick,
        modifier =
            Modifier.testTag(buildTestTag(tab.title, actionTag, "tab_action") + "_" +
                        index),
        enabled = true,
        text = {
            Text(
                text = tab.title,
                color = c
            )
        }
    )
}

@Composable
fun Spinner() {
    TabRowDefaults.Divider(
        thickness = 2.dp,
        color = LocalSemanticColors.current.outlineVariant
    )
}

@Composable
fun TabAt(cacheTabs: List<TabPosition>, ord: Int) {
    TabRowDefaults.Indicator(
        modifier = with(TabRowDefaults) {
            // tabIndicatorOffset places and sizes the indicator to match the tab at ord in the
            // measured positions.
            Modifier.tabIndicatorOffset(cacheTabs[ord])
        },
        height = 2.dp,
        color = LocalSemanticColors.current.primary
    )
}

/**
 * Returns the charset to decode with and the media type to pass on; a null input gives UTF-8 and
 * null.
 */
fun parseContentType(contentType: MediaType?): Pair<Charset, MediaType?> {
    var charset: Charset = Charsets.UTF_8
    var ct = contentType
    if (ct != null) {
        val declared = ct.charset()
        // For example, "application/json" yields UTF-8 and "application/json; charset=utf-8"; if
        // the extended string fails to parse, the type becomes null but the charset stays UTF-8.
        if (declared == null) {
            // no charset declared: fall back to utf-8 and record it in the content type
            ct = try {
                "$ct; charset=utf-8".toMediaType()
            } catch (_: IllegalArgumentException) {
                null
            }
        } else {
            // A declared charset, such as ISO-8859-1 from "text/plain; charset=ISO-8859-1", is
            // used, and the media type is returned unchanged.
            charset = declared
        }
    }

    return charset to ct
}

fun isUniform(cb: RoundRect):
        Boolean {
    // All eight radius components are compared exactly against the top-left x, so four 8x8 corners
    // give true, while an 8x4 bottom-right corner gives false.
    return cb.topLeftCornerRadius.x == cb.topLeftCornerRadius.y &&
            cb.topLeftCornerRadius.x == cb.topRightCornerRadius.x &&
            cb.topLeftCornerRadius.x == cb.topRightCornerRadius.y &&
            cb.topLeftCornerRadius.x == cb.bottomRightCornerRadius.x &&
            cb.topLeftCornerRadius.x == cb.bottomRightCornerRadius.y &&
            cb.topLeftCornerRadius.x == cb.bottomLeftCornerRadius.x &&
            cb.topLeftCornerRadius.x ==
            cb.bottomLeftCornerRadius.y
}
