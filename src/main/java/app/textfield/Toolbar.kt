/*
 * Builds a top app bar from an optional title and subtitle, an optional navigation item and a list
 * of action buttons. Toolbar puts ToolbarTitles in the title slot, ActionItem in the navigation
 * slot and ActionItems in the actions slot, and both button helpers draw their icon through
 * CreateIcon. Test tags are joined with concat3 from the caller's tag strings and a fixed suffix
 * for each element. toolbarActions is a ready-made list of three actions that are all disabled.
 */
@file:JvmName("Toolbars")

package app.textfield

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.TopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.format.ValueHelpers.concat3
import app.screens2.StyledText
import app.toolbar.ToolbarItem
import app.theme2.SemanticColorDefaults
import app.theme2.TypographyDefaults

/**
 * Every default action starts disabled, so these buttons are drawn but ignore clicks.
 */
val toolbarActions: List<ToolbarAction> = listOf(
    ToolbarAction(R.drawable.ic_status_label, enabled = false, onClick = {}),

    ToolbarAction(R.drawable.ic_toolbar_secondary, enabled = false, onClick = {}),

    ToolbarAction(R.drawable.ic_settings, enabled = false, onClick = {})
)


/**
 * The first test tag is shared by the navigation button and every action button, while the title
 * and subtitle also use the second and third tags.
 */
@Composable
fun Toolbar(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    testTagId01: String = "",
    testTagId02: String = "",
    testTagId03: String = "",

    navigation: ToolbarItem? = null,
    actions: List<ToolbarAction> = emptyList(),
    showDivider: Boolean = false,
    onTitleClick: (() -> Unit)? = null
) {
    TopAppBar(
        title = {
            ToolbarTitles(title, subtitle, testTagId01, testTagId02, testTagId03, onTitleClick)
        },
        modifier = modifier,
        // The navigation slot is only present when a navigation item is given
        navigationIcon = if (navigation != null) {
            { ActionItem(navigation, testTagId01) }
        } else {
            // With no navigation item the slot gets null rather than an empty lambda, so no
            // navigation button is composed.
            null
        },
        actions = {
            ActionItems(actions, testTagId01)
        },
        backgroundColor = if (showDivider) {
            // When showDivider is true the bar is transparent and whatever lies behind it shows
            // through; otherwise it is filled with onSurface.
            Color.Transparent

        } else {
            SemanticColorDefaults.style().onSurface
        },
        contentColor = SemanticColorDefaults.style().tertiary,
        elevation = 0.dp
    )

}

/**
 * Each line is drawn only when its text is non-null, so an empty string still takes up a line
 * while null removes it.
 */
@Composable
fun ToolbarTitles(
    title: String?,
    subtitle: String?,
    testTag01: String,
    testTag02: String,
    testTag03: String,
    onTitleClick: (() -> Unit)?
) {

    Column(horizontalAlignment = Alignment.Start) {
        if (title != null) {
            StyledText(
                modifier = Modifier
                    .then(
                        if (onTitleClick != null) {
                            // The click handler is added only when a callback is given, so a title
                            // without one gets no click handling.
                            Modifier.clickable { onTitleClick() }
                        } else Modifier
                    )
                    .testTag(
                        concat3(testTag01, testTag03, "toolbar_title")
                    ),
                text = title,
                style = TypographyDefaults.style().headlineLarge

            )
        }
        if (subtitle != null) {
            StyledText(
                modifier = Modifier
                    .testTag(
                        concat3(testTag02, testTag03, "toolbar_subtitle")
                    ),
                text = subtitle,
                style = TypographyDefaults.style().headlineMedium
            )
        }
    }
}


@Composable
fun ActionItems(
    actions: List<ToolbarAction>,
    testTag: String
) {

    // An empty list composes no buttons. Each button's tag joins the action's own tag (empty when
    // null) with the shared tag and "toolbar_action".
    actions.forEach { action ->
        IconButton(
            modifier = Modifier
                .testTag(
                    concat3(action.testTag.orEmpty(), testTag, "toolbar_action")
                ),
            onClick = action.onClick,
            enabled = action.enabled

        ) {
            CreateIcon(action.iconResId)
        }
    }
}


@Composable
fun ActionItem(
    navigation: ToolbarItem,

    testTag: String
) {

    // The tag joins the item's own test tag with the fixed test tag of its kind.
    IconButton(
        modifier = Modifier
            .testTag(
                concat3(navigation.testTag.orEmpty(), testTag, navigation.kindTestTag)
            ),
        onClick = navigation.onClick,
        enabled = navigation.enabled

    ) {
        CreateIcon(navigation.iconResId)
    }
}

/**
 * Passing a null content description means the icon carries no spoken label for accessibility
 * services.
 */
@Composable
fun CreateIcon(iconResId: Int) {
    Icon(painter = painterResource(iconResId), contentDescription = null)
}
