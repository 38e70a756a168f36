/*
 * Renders a history screen that groups entries by month, with loading, error and empty states,
 * plus reusable list-item building blocks and a two-dimensional directional focus search over
 * Compose modifier nodes. Screen data flows from WelviViaScreen through UiStateScreen into
 * WelviViaActionButton, which emits one month header and then one row per entry. Item data flows
 * from ListItemDetails through ListItem into ListItemContent, which picks a stacked or row layout
 * and places it in a LayoutBox. Focus search starts in twoDimensionalFocusSearch, which descends
 * through active parents and then ranks sibling focus targets with findBestCandidate, isCandidate,
 * isBetterInBeam and weightedDistance. No state is shared between calls: each search allocates its
 * own vectors.
 */
package app.screens2

import app.theme2.AppTheme
import app.theme2.label
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.theme2.caption
import app.theme2.textPrimary
import app.theme2.textSecondary
import app.theme2.body
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.addLayoutNodeChildren
import androidx.compose.ui.node.pop
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.common.EmptyState
import app.common.ErrorContent
import app.common.LoadingContent
import app.history.WelviViaEntry
import app.history.WelviViaMonth
import app.pelvilio.ScreenSlotContent
import app.textfield.Item
import app.textfield.ItemColors
import app.textfield.LabelSource
import app.textfield.ListItemData
import app.listitem.ListItemLeading
import app.listitem.ListItemMeasurePolicy
import app.listitem.ListItemSize
import app.listitem.ListItemTrailing
import app.listitem.ListItemTrailingScope
import app.textfield.ListItemVisual
import app.state.UiState
import app.state.UiStateScreen
import app.theme.LocalAppColors
import app.theme.LocalAppDimensions
import app.theme.LocalAppTypography
import kotlin.math.abs
import kotlin.math.max
import app.theme2.listItemMinHeight

// Node kind bit that marks focus target nodes.
private const val FOCUS_TARGET_KIND = 0x400

object WelviViaList {

    /**
     * Places the body and the optional trailing slot as children of one Layout measured by the
     * Container policy, so both share a single measure pass.
     */
    @Composable
    fun LayoutBox(modifier: Modifier, content: @Composable () -> Unit) {
        Layout(
            content = content,
            modifier = modifier,
            measurePolicy = ListItemMeasurePolicy.Container
        )
    }

    /**
     * Chooses between the stacked and the row layout, sets a minimum height and places the
     * optional extra slot after the body.
     */
    @Composable
    fun ListItemContent(
        headline: AnnotatedString,
        modifier: Modifier = Modifier,
        supporting: String? = null,
        overline: String? = null,
        trailing: String? = null,
        leading: AnnotatedString? = null,
        onClick: (@Composable (ListItemVisual) -> Unit)?,
        size: ListItemSize? = null,
        extra: (@Composable (ListItemTrailingScope) -> Unit)?
    ) {
        // These tags are not shown as text. They are handed to the layout functions, which use
        // them as the test tags of the headline and supporting texts.
        val primaryTag = buildTestTag(supporting, trailing, "list_item_primary_text")
        val secondaryTag = buildTestTag(overline, trailing, "list_item_secondary_text")
        // Fresh scope objects are created on every composition and passed into the leading content
        // and the extra slot.
        val visual = ListItemVisual()
        val trailingScope = ListItemTrailingScope()
        val body = @Composable {
            // The stacked layout is used only when there is second-line text, a leading slot and
            // the Small size. Any missing piece falls back to the row layout, which can also
            // handle a null leading slot.
            if (leading != null && onClick != null && size == ListItemSize.Small) {
                ListItemWithSubtitle(visual, headline, leading, primaryTag, secondaryTag, onClick)
            } else {
                ListItemWithOverline(visual, headline, leading, primaryTag, secondaryTag, onClick)
            }
        }
        // Example: no second line and size Small or null gives the theme's listItemMinHeight. A
        // second line, or size Standard, gives 56.dp.
        val minHeight = if (leading == null && size != ListItemSize.Standard) {
            LocalAppDimensions.current.listItemMinHeight
        } else {
            56.dp
        }
        // defaultMinSize only sets a floor when the incoming constraints have no minimum of their
        // own, so a parent can still force another height.
        LayoutBox(modifier.defaultMinSize(minHeight = minHeight)) {
            body()
            // Composed after the body, so the Container policy receives it as the last child.
            extra?.invoke(trailingScope)
        }
    }

    /**
     * Turns a ListItemData into styled text and optional slot lambdas, then delegates to
     * ListItemContent.
     */
    @Composable
    fun ListItem(
        item: ListItemData,
        modifier: Modifier = Modifier,
        padding: Dp = 0.dp
    ) {
        // Falls back to the default palette when the item carries no colors.
        val colors = item.colors ?: defaultListItemColors()
        val headlineStyle = LocalAppTypography.current.body
        // The paragraph style and the span style both come from the body typography. Only the
        // color is swapped, based on enabled.
        val headline = buildAnnotatedString {
            withStyle(headlineStyle.toParagraphStyle()) {
                withStyle(
                    headlineStyle.toSpanStyle().copy(
                        color = if (item.enabled) colors.headlineColor else colors.disabledHeadlineColor
                    )
                ) {
                    append(item.primaryText)
                }
            }
        }
        // Stays null when there is no secondary text, so ListItemContent sees a one-line item and
        // picks the row layout.
        val supporting = item.secondaryText?.let { secondaryText ->
            val supportingStyle = LocalAppTypography.current.caption
            buildAnnotatedString {
                withStyle(supportingStyle.toParagraphStyle()) {
                    withStyle(
                        supportingStyle.toSpanStyle().copy(
                            color = if (item.enabled) colors.supportingColor else colors.disabledSupportingColor
                        )
                    ) {
                        append(secondaryText)
                    }
                }
            }
        }
        // The leading slot and the Small size are both tied to labelSource. An item with a label
        // source therefore meets the size check for the stacked layout.
        val leading: (@Composable (ListItemVisual) -> Unit)? =
            if (item.labelSource == null) null else { visual -> ListItemLeading(visual, item, colors) }
        val size = if (item.labelSource == null) null else ListItemSize.Small
        val trailing: (@Composable (ListItemTrailingScope) -> Unit)? =
            if (item.metaContent == null) null else { scope -> ListItemTrailing(scope, item, colors) }
        val onClick = item.onClick
        // Arguments bind by position. The three test tags fill supporting, overline and trailing.
        // The styled secondary text fills leading, the leading slot fills onClick and the trailing
        // slot fills extra. Because clickable comes before padding, the tap area includes the
        // horizontal padding.
        ListItemContent(
            headline,
            (if (onClick != null) modifier.clickable(enabled = item.enabled, onClick = onClick) else modifier)
                .padding(horizontal = padding)
                .fillMaxWidth(),
            item.primaryTextTestTag,
            item.secondaryTextTestTag,
            item.contextPrefixTestTag,
            supporting,
            leading,
            size,
            trailing
        )
    }

    /**
     * Packs loose parameters into a ListItemData in its constructor's positional order. The two
     * literal nulls sit in the seventh and eighth positions, so reordering the arguments would
     * shift every later field.
     */
    @Composable
    fun ListItemDetails(
        primaryText: String,
        modifier: Modifier = Modifier,
        secondaryText: String? = null,
        labelSource: LabelSource? = null,
        item: Item? = null,
        enabled: Boolean = true,
        colors: ItemColors? = null,
        onClick: (() -> Unit)? = null,
        padding: Dp = 0.dp,
        primaryTextTag: String? = null,
        secondaryTextTag: String? = null,
        testTag: String? = null
    ) {
        ListItem(
            ListItemData(
                primaryText,
                secondaryText,
                labelSource,
                item,
                enabled,
                colors,
                null,
                null,
                testTag,
                onClick
            ),
            modifier,
            padding
        )
    }

    /**
     * The Int parameter is the month's index in the list. Index 0 gets medium top spacing and
     * every later month gets large spacing, so the first header sits closer to the top of the
     * list.
     */
    @Composable
    fun WelviViaMonthHeader(item: WelviViaMonth, modifier: Int) {
        val topSpacing = if (modifier == 0) {
            LocalDimensions.current.medium
        } else {
            LocalDimensions.current.large
        }
        Spacer(Modifier.height(topSpacing))
        AppText(
            text = AnnotatedString(item.month),
            modifier = Modifier.testTag("charging_history_month"),
            style = LocalTypography.current.headlineSmall,
            color = LocalAppColors.current.textPrimary,
            maxLines = 1
        )
        // Spacing below the month title, before that month's first entry row.
        Spacer(Modifier.height(LocalAppDimensions.current.spacing))
    }

    /**
     * Shows the shared empty state under the charging_history tag, used when UiStateScreen reports
     * no data.
     */
    @Composable
    fun WelviViaTitle() {
        EmptyState("charging_history", 2131887783, 2131887782, 0, null)
    }

    /**
     * One history entry: date over address on the left, price over power on the right. The
     * optional divider is drawn above the row, outside the clickable area.
     */
    @Composable
    fun WelviViaRow(row: WelviViaEntry, onClick: (Any) -> Unit) {
        if (row.showDivider) {
            ListDivider(Modifier.testTag("horizontal_divider"))
        }
        // clickable is applied before padding, so the vertical padding is part of the tap target.
        // The whole entry object is passed to the callback.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick(row) }
                .padding(vertical = AppTheme.dimensions.spacing)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The 36.dp end padding keeps a gap between the left text and the right-aligned
                // value when SpaceBetween pushes them together.
                AppText(
                    text = AnnotatedString(row.date),
                    modifier = Modifier.padding(end = 36.dp).testTag("charging_history_date"),
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.textPrimary,
                    maxLines = 1
                )
                AppText(
                    text = AnnotatedString(row.price),
                    modifier = Modifier.testTag("charging_history_price"),
                    style = AppTheme.typography.label,
                    color = AppTheme.colors.textSecondary,
                    maxLines = 1
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The address is cut to one line, like the other three texts, so each entry keeps
                // a fixed two-line height.
                AppText(
                    text = AnnotatedString(row.address),
                    modifier = Modifier.padding(end = 36.dp).testTag("charging_history_address"),
                    style = AppTheme.typography.caption,
                    color = AppTheme.colors.textSecondary,
                    maxLines = 1
                )
                AppText(
                    text = AnnotatedString(row.power),
                    modifier = Modifier.testTag("charging_history_power"),
                    style = AppTheme.typography.label,
                    color = AppTheme.colors.textSecondary,
                    maxLines = 1
                )
            }
        }
    }

    /**
     * Fills the screen with a lazy list. For each month it adds one header item and then one item
     * per entry, in the order the months appear. The background comes before the horizontal
     * padding, so the color also fills the padded margins.
     */
    @Composable
    fun WelviViaActionButton(action: ScreenSlotContent, onClick: (Any) -> Unit) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalAppColors.current.background, RectangleShape)
                .padding(horizontal = 20.dp)
        ) {
            // The index of each month is forwarded to the header so that only the first month gets
            // the smaller top spacing. No keys are given, so list items are identified by
            // position.
            action.months.forEachIndexed { index, month ->
                item { WelviViaMonthHeader(month, index) }
                items(month.entries) { entry -> WelviViaRow(entry, onClick) }
            }
        }
    }

    /**
     * Leaves the choice between the loading, content, error and empty branches to UiStateScreen.
     * The same event callback receives row clicks and error-content events.
     */
    @Composable
    fun WelviViaScreen(uiState: UiState, event: (Any) -> Unit) {
        UiStateScreen(
            uiState = uiState,
            loadingContent = { LoadingContent() },
            content = { data: ScreenSlotContent -> WelviViaActionButton(data, event) },
            errorContent = { error -> ErrorContent(error, event) },
            emptyContent = { WelviViaTitle() }
        )
    }

    /**
     * Row layout with an optional 40.dp leading box and a text column. The overline and subtitle
     * parameters are used only as test tags for the headline and supporting texts.
     */
    @Composable
    fun ListItemWithOverline(
        visual: ListItemVisual,
        headline: AnnotatedString,
        supporting: AnnotatedString?,
        overline: String,
        subtitle: String,
        content: (@Composable (ListItemVisual) -> Unit)?
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(LocalAppDimensions.current.spacing)) {
            if (content != null) {
                Box(
                    modifier = (if (supporting != null) {
                        Modifier.padding(vertical = LocalAppDimensions.current.spacing)
                    } else {
                        Modifier.align(Alignment.CenterVertically)
                    }).size(40.dp)
                ) {
                    content(visual)
                }
            }
            Column(
                modifier = Modifier
                    .padding(vertical = LocalDimensions.current.extraSmall)
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Center
            ) {
                AppText(
                    headline,
                    Modifier.testTag(overline),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The supporting text has no maxLines, so it can wrap and grow the item, while the
                // headline stays on one ellipsized line.
                if (supporting != null) {
                    AppText(
                        supporting,
                        Modifier.testTag(subtitle),
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }

    /**
     * Emits exactly three children in a fixed order: leading content, headline, supporting text.
     * The Stacked measure policy receives them in that order, so reordering them would change
     * which element is placed where.
     */
    @Composable
    fun ListItemWithSubtitle(
        visual: ListItemVisual,
        headline: AnnotatedString,
        supporting: AnnotatedString,
        overline: String,
        subtitle: String,
        content: @Composable (ListItemVisual) -> Unit
    ) {
        Layout(
            content = {
                content(visual)
                AppText(
                    headline,
                    Modifier.wrapContentHeight().testTag(overline),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                AppText(
                    supporting,
                    Modifier.wrapContentHeight().testTag(subtitle),
                    overflow = TextOverflow.Ellipsis
                )
            },
            modifier = Modifier.padding(vertical = 8.dp),
            measurePolicy = ListItemMeasurePolicy.Stacked
        )
    }

    /**
     * A single row of leading content and a one-line headline, vertically centered, with the text
     * parameter used as the headline's test tag.
     */
    @Composable
    fun SingleLineListItem(
        visual: ListItemVisual,
        headline: AnnotatedString,
        text: String,
        content: @Composable (ListItemVisual) -> Unit
    ) {
        Row(
            modifier = Modifier.padding(vertical = LocalAppDimensions.current.spacing),
            horizontalArrangement = Arrangement.spacedBy(LocalAppDimensions.current.spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            content(visual)
            AppText(
                headline,
                Modifier.testTag(text),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }

    // Whether rect1 lies in the beam of source while rect2 does not, and is not farther away along the major axis.
    fun isBetterInBeam(source: Rect, rect1: Rect, rect2: Rect, direction: FocusDirection): Boolean {
        // If rect2 is already in the beam, or rect1 is not, rect1 has no beam advantage.
        if (inSourceBeam(direction, rect2, source) || !inSourceBeam(direction, rect1, source)) {
            return false
        }
        // True when rect2 lies wholly past the source's leading edge in the move direction.
        val rect2InFront = when (direction) {
            FocusDirection.Left -> source.left >= rect2.right
            FocusDirection.Right -> source.right <= rect2.left
            FocusDirection.Up -> source.top >= rect2.bottom
            FocusDirection.Down -> source.bottom <= rect2.top
            else -> error("This function should only be used for 2-D focus search")
        }
        // If rect2 overlaps or lies behind the source, the in-beam rect1 wins outright.
        if (!rect2InFront) {
            return true
        }
        // For horizontal moves, the in-beam rect wins even when it is farther away. Only vertical
        // moves go on to the distance test.
        if (direction == FocusDirection.Left || direction == FocusDirection.Right) {
            return true
        }
        val majorAxisDistance = when (direction) {
            FocusDirection.Left -> source.left - rect1.right
            FocusDirection.Right -> rect1.left - source.right
            FocusDirection.Up -> source.top - rect1.bottom
            FocusDirection.Down -> rect1.top - source.bottom
            else -> error("This function should only be used for 2-D focus search")
        }
        val farEdgeDistance = when (direction) {
            FocusDirection.Left -> source.left - rect2.left
            FocusDirection.Right -> rect2.right - source.right
            FocusDirection.Up -> source.top - rect2.top
            FocusDirection.Down -> rect2.bottom - source.bottom
            else -> error("This function should only be used for 2-D focus search")
        }
        // Example moving Down with source.bottom 100: rect1.top 150 gives 50, rect2.bottom 180
        // gives 80, and 50 < 80 means rect1 wins. With rect1.top 200, 100 is not < 80, so it
        // loses. The floor of 1 lets a touching rect1 (distance 0) win.
        return max(0.0f, majorAxisDistance) < max(1.0f, farEdgeDistance)
    }

    fun inSourceBeam(direction: FocusDirection, rect: Rect, source: Rect): Boolean {
        return when (direction) {
            // Strict comparisons: a rect that only touches the source's edge is outside the beam.
            // Example: source spans top 0 to bottom 50 and rect.top is 50, so 50 < 50 fails.
            FocusDirection.Left, FocusDirection.Right -> rect.bottom > source.top && rect.top < source.bottom
            FocusDirection.Up, FocusDirection.Down -> rect.right > source.left && rect.left < source.right
            else -> error("This function should only be used for 2-D focus search")
        }
    }

    // Collects the focusable descendants; attached children that cannot take focus are searched recursively.
    fun collectFocusableChildren(node: DelegatableNode, accessibleChildren: MutableVector<FocusTargetNode>) {
        val self = node.node
        // Throws IllegalStateException for a detached node instead of walking a chain that is
        // being torn down.
        check(self.isAttached) { "visitChildren called on an unattached node" }
        // branches works as a stack of chain heads. The search starts from the node's next
        // modifier, or from its child layout nodes when it is the last one in its chain.
        val branches = MutableVector<Modifier.Node>(16)
        val child = self.child
        if (child == null) {
            branches.addLayoutNodeChildren(self)
        } else {
            branches.add(child)
        }
        while (branches.isNotEmpty()) {
            val branch = branches.removeAt(branches.size - 1)
            // aggregateChildKindSet covers this node and every node after it in the chain. Without
            // the focus-target bit, the whole chain is skipped and the search moves on to the
            // child layout nodes.
            if (branch.aggregateChildKindSet and FOCUS_TARGET_KIND == 0) {
                branches.addLayoutNodeChildren(branch)
                continue
            }
            // Walks down the chain to the first node carrying the focus-target bit. Deeper focus
            // targets in the same chain are reached only through that node.
            var current: Modifier.Node? = branch
            while (current != null) {
                if (current.kindSet and FOCUS_TARGET_KIND != 0) {
                    // Lazily created. It is needed only when a delegating node holds more than one
                    // focus-target delegate.
                    var stack: MutableVector<Modifier.Node>? = null
                    var candidate: Modifier.Node? = current
                    while (candidate != null) {
                        if (candidate is FocusTargetNode) {
                            // Detached focus targets are dropped without being searched.
                            if (candidate.isAttached) {
                                // A target that cannot take focus is replaced by its own focusable
                                // descendants, found by recursion.
                                if (candidate.fetchFocusProperties().canFocus) {
                                    accessibleChildren.add(candidate)
                                } else {
                                    collectFocusableChildren(candidate, accessibleChildren)
                                }
                            }
                        } else if (candidate.kindSet and FOCUS_TARGET_KIND != 0 && candidate is DelegatingNode) {
                            // Counts the delegates that carry the focus-target bit. The first
                            // becomes the next candidate directly. From the second on, the pending
                            // candidate and each further delegate are pushed onto the stack.
                            var count = 0
                            var delegate = candidate.delegate
                            while (delegate != null) {
                                if (delegate.kindSet and FOCUS_TARGET_KIND != 0) {
                                    count++
                                    if (count == 1) {
                                        candidate = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = MutableVector(16)
                                        }
                                        if (candidate != null) {
                                            stack.add(candidate)
                                            candidate = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            // With exactly one matching delegate, the loop continues with it
                            // without touching the stack.
                            if (count == 1) {
                                continue
                            }
                        }
                        // Takes the next pending delegate. The inner loop ends once candidate is
                        // null.
                        candidate = stack.pop()
                    }
                    // Only the first focus-target node of each chain is handled. The rest of the
                    // chain is not scanned.
                    break
                }
                current = current.child
            }
        }
    }

    fun findBestCandidate(
        candidates: MutableVector<FocusTargetNode>,
        focusRect: Rect,
        direction: FocusDirection
    ): FocusTargetNode? {
        // Start from the focused rect moved just past itself in the opposite direction.
        var bestCandidate = when (direction) {
            // Example: moving Left with left 100 and width 50, the start rect spans 151 to 201. It
            // lies wholly to the right, fails isCandidate, and so the first valid candidate always
            // replaces it.
            FocusDirection.Left -> focusRect.translate(focusRect.width + 1, 0.0f)
            FocusDirection.Right -> focusRect.translate(-(focusRect.width + 1), 0.0f)
            FocusDirection.Up -> focusRect.translate(0.0f, focusRect.height + 1)
            FocusDirection.Down -> focusRect.translate(0.0f, -(focusRect.height + 1))
            else -> error("This function should only be used for 2-D focus search")
        }
        var searchResult: FocusTargetNode? = null
        // A candidate replaces the best one when it lies in the direction and either the best one
        // is invalid, it beats the best one on beam, or neither beats the other on beam and its
        // weighted distance is smaller. Ties keep the earlier candidate.
        candidates.forEach { candidateNode ->
            if (isSearchable(candidateNode)) {
                val candidateRect = focusBounds(candidateNode)
                if (isCandidate(direction, candidateRect, focusRect) &&
                    (!isCandidate(direction, bestCandidate, focusRect) ||
                        isBetterInBeam(focusRect, candidateRect, bestCandidate, direction) ||
                        !isBetterInBeam(focusRect, bestCandidate, candidateRect, direction) &&
                        weightedDistance(direction, focusRect, candidateRect) <
                        weightedDistance(direction, focusRect, bestCandidate))
                ) {
                    searchResult = candidateNode
                    bestCandidate = candidateRect
                }
            }
        }
        // Null when nothing qualifies, which includes an empty candidate list.
        return searchResult
    }

    /**
     * Picks the child to focus when focus enters this node. With zero children onFound is not
     * called. With one child, that child is chosen whatever its position.
     */
    fun findChildOnFocusEnter(
        node: FocusTargetNode,
        direction: FocusDirection,
        onFound: (FocusTargetNode) -> Boolean
    ): Boolean {
        val focusableChildren = MutableVector<FocusTargetNode>(16)
        collectFocusableChildren(node, focusableChildren)
        if (focusableChildren.size <= 1) {
            val onlyChild = focusableChildren.firstOrNull()
            return if (onlyChild != null) onFound(onlyChild) else false
        }
        // Enter is treated as a move to the Right.
        val requestedDirection = if (direction == FocusDirection.Enter) FocusDirection.Right else direction
        // A zero-size rect at the top-left corner for Right and Down, or at the bottom-right
        // corner for Left and Up. Children are then ranked from that corner. Example: bounds (10,
        // 20, 110, 220) moving Down start from the point (10, 20).
        val initialFocusRect = when (requestedDirection) {
            FocusDirection.Right, FocusDirection.Down -> {
                val bounds = focusBounds(node)
                Rect(bounds.left, bounds.top, bounds.left, bounds.top)
            }
            FocusDirection.Left, FocusDirection.Up -> {
                val bounds = focusBounds(node)
                Rect(bounds.right, bounds.bottom, bounds.right, bounds.bottom)
            }
            else -> error("This function should only be used for 2-D focus search")
        }
        val nextCandidate = findBestCandidate(focusableChildren, initialFocusRect, requestedDirection)
        return if (nextCandidate != null) onFound(nextCandidate) else false
    }

    fun searchChildren(
        node: FocusTargetNode,
        focusedItem: FocusTargetNode,
        direction: FocusDirection,
        onFound: (FocusTargetNode) -> Boolean
    ): Boolean {
        // The visible children are tried first. Only when none succeeds is the beyond-bounds
        // search asked to bring more content into view and retry the same search.
        if (searchVisibleChildren(node, focusedItem, direction, onFound)) {
            return true
        }
        val found: Boolean? = searchBeyondBounds(node, direction) {
            searchVisibleChildren(node, focusedItem, direction, onFound)
        }
        // A null result from the beyond-bounds search counts as not found.
        return found ?: false
    }

    fun isCandidate(direction: FocusDirection, rect: Rect, focused: Rect): Boolean {
        // The rect must extend past the focused rect in the direction, and may not be only wider
        // or taller than it. Example for Left, focused 100 to 200: a rect from 50 to 150 passes
        // (200 > 150 and 100 > 50), while one from 50 to 250 fails both right-edge tests.
        return when (direction) {
            FocusDirection.Left ->
                (focused.right > rect.right || focused.left >= rect.right) && focused.left > rect.left
            FocusDirection.Right ->
                (focused.left < rect.left || focused.right <= rect.left) && focused.right < rect.right
            FocusDirection.Up ->
                (focused.bottom > rect.bottom || focused.top >= rect.bottom) && focused.top > rect.top
            FocusDirection.Down ->
                (focused.top < rect.top || focused.bottom <= rect.top) && focused.bottom < rect.bottom
            else -> error("This function should only be used for 2-D focus search")
        }
    }

    // Distance score that weights the major axis 13 times heavier than the minor axis.
    fun weightedDistance(direction: FocusDirection, source: Rect, rect: Rect): Long {
        // Gap between the near edges along the move, clamped to 0 when the rects overlap. toLong
        // drops any fraction.
        val majorAxisDistance = when (direction) {
            FocusDirection.Left -> source.left - rect.right
            FocusDirection.Right -> rect.left - source.right
            FocusDirection.Up -> source.top - rect.bottom
            FocusDirection.Down -> rect.top - source.bottom
            else -> error("This function should only be used for 2-D focus search")
        }
        val major = abs(max(0.0f, majorAxisDistance)).toLong()
        val sourceCenter: Float
        val rectCenter: Float
        // The minor distance is measured between centers on the perpendicular axis.
        when (direction) {
            FocusDirection.Left, FocusDirection.Right -> {
                sourceCenter = source.height / 2 + source.top
                rectCenter = rect.height / 2 + rect.top
            }
            FocusDirection.Up, FocusDirection.Down -> {
                sourceCenter = source.width / 2 + source.left
                rectCenter = rect.width / 2 + rect.left
            }
            else -> error("This function should only be used for 2-D focus search")
        }
        val minor = abs(sourceCenter - rectCenter).toLong()
        // Example: major 10 and minor 30 give 900 + 13 * 100 = 2200. A rect straight ahead
        // therefore beats one that is equally close but off to the side. Long keeps the squares
        // from overflowing Int.
        return minor * minor + 13 * major * major
    }

    /**
     * Collects the first focus target of each chain below this node, without checking whether it
     * is attached or can take focus. It then repeatedly picks the best one relative to the focused
     * item.
     */
    fun searchVisibleChildren(
        node: FocusTargetNode,
        focusedItem: FocusTargetNode,
        direction: FocusDirection,
        onFound: (FocusTargetNode) -> Boolean
    ): Boolean {
        val children = MutableVector<FocusTargetNode>(16)
        val self = node.node
        check(self.isAttached) { "visitChildren called on an unattached node" }
        val branches = MutableVector<Modifier.Node>(16)
        val child = self.child
        if (child == null) {
            branches.addLayoutNodeChildren(self)
        } else {
            branches.add(child)
        }
        while (branches.isNotEmpty()) {
            val branch = branches.removeAt(branches.size - 1)
            if (branch.aggregateChildKindSet and FOCUS_TARGET_KIND == 0) {
                branches.addLayoutNodeChildren(branch)
                continue
            }
            var current: Modifier.Node? = branch
            while (current != null) {
                if (current.kindSet and FOCUS_TARGET_KIND != 0) {
                    var stack: MutableVector<Modifier.Node>? = null
                    var candidate: Modifier.Node? = current
                    while (candidate != null) {
                        if (candidate is FocusTargetNode) {
                            // Unlike the focus-enter collection, every target is kept here. A
                            // target that cannot take focus is searched into later rather than
                            // now.
                            children.add(candidate)
                        } else if (candidate.kindSet and FOCUS_TARGET_KIND != 0 && candidate is DelegatingNode) {
                            var count = 0
                            var delegate = candidate.delegate
                            while (delegate != null) {
                                if (delegate.kindSet and FOCUS_TARGET_KIND != 0) {
                                    count++
                                    if (count == 1) {
                                        candidate = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = MutableVector(16)
                                        }
                                        if (candidate != null) {
                                            stack.add(candidate)
                                            candidate = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        candidate = stack.pop()
                    }
                    break
                }
                current = current.child
            }
        }
        while (children.isNotEmpty()) {
            // A null result ends the search, because no remaining child lies in the direction.
            val nextItem = findBestCandidate(children, focusBounds(focusedItem), direction) ?: return false
            // A focusable best child is handed to onFound, and its answer ends the search.
            if (nextItem.fetchFocusProperties().canFocus) {
                return onFound(nextItem)
            }
            // A non-focusable best child is searched into, with the same focused item as the
            // reference.
            if (searchChildren(nextItem, focusedItem, direction, onFound)) {
                return true
            }
            // Removing the child that failed lets the next round pick the next best one. The loop
            // runs at most once per child.
            children.remove(nextItem)
        }
        return false
    }

    fun twoDimensionalFocusSearch(
        node: FocusTargetNode,
        direction: FocusDirection,
        onFound: (FocusTargetNode) -> Boolean
    ): Boolean? {
        // Dispatches on this node's focus state. ActiveParent means focus sits somewhere below, so
        // the search starts from the focused leaf and moves outward.
        return when (node.focusState) {
            FocusStateImpl.ActiveParent -> {
                val focusedChild = activeChildOf(node) ?: error("ActiveParent must have a focusedChild")
                when (focusedChild.focusState) {
                    FocusStateImpl.ActiveParent -> {
                        // The deeper active parent is tried first. Only an answer of false lets
                        // this level search among its own children.
                        val result = twoDimensionalFocusSearch(focusedChild, direction, onFound)
                        if (result != false) {
                            return result
                        }
                        // After the recursion the focused child must still be an active parent,
                        // otherwise there is no focused leaf to measure from.
                        check(focusedChild.focusState == FocusStateImpl.ActiveParent) {
                            "Searching for active node in inactive hierarchy"
                        }
                        val activeNode = findActiveDescendant(focusedChild)
                            ?: error("ActiveParent must have a focusedChild")
                        // Siblings are ranked relative to the deepest active descendant's bounds,
                        // not the focused child's bounds.
                        searchChildren(node, activeNode, direction, onFound)
                    }
                    // The focused child is the leaf itself, so its siblings under this node are
                    // searched relative to it.
                    FocusStateImpl.Active, FocusStateImpl.Captured ->
                        searchChildren(node, focusedChild, direction, onFound)
                    FocusStateImpl.Inactive -> error("ActiveParent must have a focusedChild")
                }
            }
            // When this node itself holds focus, a move enters its children.
            FocusStateImpl.Active, FocusStateImpl.Captured -> findChildOnFocusEnter(node, direction, onFound)
            // An inactive node gets focus itself only when its properties allow it.
            FocusStateImpl.Inactive -> if (node.fetchFocusProperties().canFocus) onFound(node) else false
        }
    }
}
