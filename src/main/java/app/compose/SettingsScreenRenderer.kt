/*
 * Composes either the settings list or the user profile screen, chosen by the kind that each
 * public constructor fixes. Kind 0 fills a LazyColumn with a remembered SettingsListContent built
 * from the view state, the five callbacks and a MutableState<Boolean>. Kind 1 emits nested layout
 * nodes by hand: an outer column holds a toolbar and a pull-to-refresh box, whose scrollable inner
 * column stacks spaced profile sections, with a refresh indicator in the same box. The untyped
 * fields are cast back inside invoke, so each path works only with the values its own constructor
 * stored.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.rememberColumnMeasurePolicy
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import account.profile.UserProfileState
import app.format.ValueHelpers
import app.main.viewmodel.SettingsViewState
import app.screens2.ComposeScreens2
import app.screens2.GuestUserScreens.stringResource
import app.textfield.BackItem
import app.textfield.ToolbarKt
import app.theme2.SemanticColorDefaults
import app.theme2.SurfaceStyle
import app.uistate.UiState
import app.ui9.Divider
import app.ui9.fullWidth
import media.BffRetrofitQualifier

/**
 * The fields change type with kind: state is a LazyListState or a PullRefreshState, data a
 * SettingsViewState or a UserProfileState, and extra a MutableState<Boolean> or a
 * BffRetrofitQualifier. The callbacks change role too; for example, onClick feeds the list content
 * for kind 0 but is the toolbar's back action for kind 1.
 */
@OptIn(InternalComposeApi::class)
class SettingsScreenRenderer private constructor(
    val kind: Int,
    val state: Any,
    val data: UiState,
    val extra: Any?,
    val onClick: () -> Unit,
    val onAction: () -> Unit,
    val onToggle: () -> Unit,
    val onSelect: () -> Unit,
    val onDismiss: () -> Unit,
) : Function2<Composer, Int, Unit> {
    /**
     * Settings list form: stores kind 0, with the list state as state and the view state as data.
     */
    constructor(
        listState: LazyListState,
        viewState: SettingsViewState,
        onClick: () -> Unit,
        onAction: () -> Unit,
        onToggle: () -> Unit,
        onSelect: () -> Unit,
        onDismiss: () -> Unit,
        extra: MutableState<Boolean>,
    ) : this(0, listState, viewState, extra, onClick, onAction, onToggle, onSelect, onDismiss)

    /**
     * Profile form: stores kind 1 and puts onClickLambda, which is listed first here, into onClick
     * like the other constructor does.
     */
    constructor(
        onClickLambda: () -> Unit,
        refreshState: PullRefreshState,
        userProfileState: UserProfileState,
        extra: BffRetrofitQualifier,
        onActionLambda: () -> Unit,
        onToggleLambda: () -> Unit,
        onSelectLambda: () -> Unit,
        onDismissLambda: () -> Unit,
    ) : this(
        1,
        refreshState,
        userProfileState,
        extra,
        onClickLambda,
        onActionLambda,
        onToggleLambda,
        onSelectLambda,
        onDismissLambda
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> {
                // Skips only when p2 has bit 2 without bit 1 and the composer allows skipping: p2
                // = 2 may skip, while p2 = 0 or 3 always composes. The else branch uses the same
                // test.
                if ((p2 and 3) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    val dimensions = SurfaceStyle.style
                    val contentPadding = PaddingValues(bottom = p1.consume(dimensions).large)
                    val modifier = Modifier
                        .fillMaxSize()
                        .background(p1.consume(SemanticColorDefaults.colors).surface, RectangleShape)
                    p1.startReplaceGroup(278272991)
                    // Uses or rather than ||, so changed() runs for all six inputs on every pass
                    // and each reads its slot in the same order. state and extra are not compared,
                    // so a new extra alone does not rebuild the content.
                    val invalid = p1.changed(data as SettingsViewState) or p1.changed(onClick) or
                        p1.changed(onAction) or p1.changed(onToggle) or p1.changed(onSelect) or
                        p1.changed(onDismiss)
                    var content = p1.rememberedValue()
                    if (invalid || content === Composer.Empty) {
                        content = SettingsListContent(
                            data,
                            onClick,
                            onAction,
                            onToggle,
                            onSelect,
                            onDismiss,
                            extra as MutableState<Boolean>,
                        )
                        p1.updateRememberedValue(content)
                    }
                    val listContent = content as LazyListScope.() -> Unit
                    p1.endReplaceGroup()
                    LazyColumn(
                        modifier = modifier,
                        state = state as LazyListState,
                        contentPadding = contentPadding,
                        content = listContent,
                    )
                }
            }
            else -> {
                if ((p2 and 3) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    val companion = Modifier
                    val fillMaxSize = Modifier.fillMaxSize()

                    // outer column: toolbar above the pull-to-refresh box
                    p1.startReplaceableGroup(-483455358)
                    val verticalArrangement = Arrangement.Top
                    val horizontalAlignment = Alignment.Start
                    // The same arrangement and alignment values are reused for the inner column
                    // further down.
                    val columnPolicy = rememberColumnMeasurePolicy(verticalArrangement, horizontalAlignment)
                    p1.startReplaceableGroup(-1323940314)
                    val columnHash = p1.compoundKeyHash
                    val columnLocals = p1.currentCompositionLocalMap
                    val nodeFactory = ComposeUiNode.Constructor
                    val columnMaterializer = modifierMaterializerOf(fillMaxSize)
                    // The applier check runs once, and its result is reused before each of the
                    // three nodes; a wrong applier reaches invalidApplier before any node is
                    // started.
                    val validApplier = p1.applier is Applier<*>
                    if (!validApplier) {
                        invalidApplier()
                    }
                    p1.startReusableNode()
                    // inserting is true the first time this spot is composed, so a new
                    // ComposeUiNode is built. On later passes the existing node is reused through
                    // useNode.
                    if (p1.inserting) {
                        p1.createNode(nodeFactory)
                    } else {
                        p1.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(p1).set(columnPolicy, setMeasurePolicy)
                    val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(p1).set(columnLocals, setCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is written only for a new node or when the remembered
                    // hash differs, so an unchanged hash causes no write on recomposition.
                    if (p1.inserting || p1.rememberedValue() != columnHash) {
                        ValueHelpers.applyCompositeKeyHash(columnHash, p1, columnHash, setCompositeKeyHash)
                    }
                    ValueHelpers.startMaterializedContent(
                        0, columnMaterializer, SkippableUpdater<ComposeUiNode>(p1), p1, 2058660585
                    )
                    val title = stringResource(p1, 2131888960)
                    // onClick serves only as the back action in this kind; the profile sections
                    // below never receive it.
                    val onBack = onClick
                    val navigationItem = BackItem(false, onBack, 3)
                    ToolbarKt.Toolbar(
                        fullWidth(companion, 1.0F),
                        title,
                        null, null, null, null,
                        navigationItem,
                        null, false, null,
                        p1, 6, 956
                    )

                    // box with the pull-to-refresh modifier
                    val refreshState = state as PullRefreshState
                    // The box's modifier is only pullRefresh on a plain Modifier; true is the
                    // enabled flag, so pull gestures always reach refreshState.
                    val refreshModifier = companion.pullRefresh(refreshState, true)
                    p1.startReplaceableGroup(733328855)
                    // Children default to TopStart, and false keeps the box from passing its
                    // minimum size constraints down to them.
                    val boxPolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false)
                    p1.startReplaceableGroup(-1323940314)
                    val boxHash = p1.compoundKeyHash
                    val boxLocals = p1.currentCompositionLocalMap
                    val boxMaterializer = modifierMaterializerOf(refreshModifier)
                    if (!validApplier) {
                        invalidApplier()
                    }
                    p1.startReusableNode()
                    if (p1.inserting) {
                        p1.createNode(nodeFactory)
                    } else {
                        p1.useNode()
                    }
                    Updater<ComposeUiNode>(p1).set(boxPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(p1).set(boxLocals, setCompositionLocals)
                    if (p1.inserting || p1.rememberedValue() != boxHash) {
                        ValueHelpers.applyCompositeKeyHash(boxHash, p1, boxHash, setCompositeKeyHash)
                    }
                    ValueHelpers.startMaterializedContent(
                        0, boxMaterializer, SkippableUpdater<ComposeUiNode>(p1), p1, 2058660585
                    )
                    val boxScope = BoxScopeInstance
                    val dimensions = SurfaceStyle.style

                    // scrollable column with the profile sections
                    val scrollModifier = companion
                        .padding(horizontal = p1.consume(dimensions).medium)
                        .verticalScroll(rememberScrollState())
                    // The inner column repeats the outer column's node setup with the scroll
                    // modifier, so it scrolls vertically inside the theme's medium horizontal
                    // padding, and rememberScrollState keeps the position across recompositions.
                    p1.startReplaceableGroup(-483455358)
                    val innerPolicy = rememberColumnMeasurePolicy(verticalArrangement, horizontalAlignment)
                    p1.startReplaceableGroup(-1323940314)
                    val innerHash = p1.compoundKeyHash
                    val innerLocals = p1.currentCompositionLocalMap
                    val innerMaterializer = modifierMaterializerOf(scrollModifier)
                    if (!validApplier) {
                        invalidApplier()
                    }
                    p1.startReusableNode()
                    if (p1.inserting) {
                        p1.createNode(nodeFactory)
                    } else {
                        p1.useNode()
                    }
                    Updater<ComposeUiNode>(p1).set(innerPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(p1).set(innerLocals, setCompositionLocals)
                    if (p1.inserting || p1.rememberedValue() != innerHash) {
                        ValueHelpers.applyCompositeKeyHash(innerHash, p1, innerHash, setCompositeKeyHash)
                    }
                    ValueHelpers.startMaterializedContent(
                        0, innerMaterializer, SkippableUpdater<ComposeUiNode>(p1), p1, 2058660585
                    )
                    // The sections are separated by small, mediumLarge and extraLarge spacers, in
                    // that order. Each section gets its own callbacks: onAction goes to the
                    // header, onToggle to the info section, and onSelect with onDismiss to the
                    // contact methods.
                    Divider.Spacer(companion.height(p1.consume(dimensions).small), p1)
                    val userProfile = data as UserProfileState
                    ComposeScreens2.ProfileHeader(userProfile, extra as BffRetrofitQualifier, onAction, p1, 0)
                    Divider.Spacer(companion.height(p1.consume(dimensions).mediumLarge), p1)
                    ComposeScreens2.UserInfoSection(userProfile, onToggle, p1, 0)
                    Divider.Spacer(companion.height(p1.consume(dimensions).extraLarge), p1)
                    ComposeScreens2.ContactMethodsSection(onSelect, onDismiss, p1, 0)
                    // The three appendFourBooleans calls sit at the ends of the inner column, the
                    // box and the outer column, in that order, matching the three node starts
                    // above.
                    ValueHelpers.appendFourBooleans(p1, false, true, false, false)
                    // The indicator comes after the inner column ends and before the box ends, so
                    // it is a box child aligned TopCenter that shows refreshing while
                    // userProfile.isRefreshing is true.
                    PullRefreshIndicator(
                        refreshing = userProfile.isRefreshing,
                        state = refreshState,
                        modifier = with(boxScope) { companion.align(Alignment.TopCenter) },
                    )
                    ValueHelpers.appendFourBooleans(p1, false, true, false, false)
                    ValueHelpers.appendFourBooleans(p1, false, true, false, false)
                }
            }
        }
    }
}
