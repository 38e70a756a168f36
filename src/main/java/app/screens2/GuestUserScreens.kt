/*
 * Draws the guest user screens with Compose and turns ResourceText values into strings.
 * GuestUsersRoute resolves GuestUsersViewModel from the current ViewModelStoreOwner and reads its
 * state. It also looks up an OkHttpClient (imported under the alias BffRetrofitQualifier and
 * passed down as baseUrl) and remembers method references to the view model as callbacks.
 * GuestUsersLayout puts a toolbar above a refreshable box that shows an error dialog, an info
 * message screen or the guest list, in that priority. GuestUsersContent and GuestUserListItem draw
 * the rows. Each composable registers a restart scope with its own arguments so it can recompose
 * alone.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.screens2

import android.content.res.Resources
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.Composable
import app.pelvilio.FirmwareContentLambda
import app.pelvilio.SemanticsLambda
import Bf.ComposeLambda
import C1.ConstraintLayoutScope
import C1.Measurer
import app.actions.MultiComposeLambda
import Co.ScreenContentLambda
import app.ui2.MultiCaseLambda
import app.text.CombinedText
import app.text.HtmlPluralText
import app.text.HtmlStringText
import app.text.PluralText
import app.text.ResourceText
import app.text.SimpleText
import app.text.StringText
import app.format.ValueHelpers
import app.state5.BaseViewModel
import Wh.ActionAdapter as WhActionAdapter
import okhttp3.OkHttpClient as BffRetrofitQualifier
import androidx.compose.ui.text.AnnotatedString
import app.activation2.ActionAdapter as KfActionAdapter
import app.quadaria.ComponentPreviewLambda
import app.ui10.ErrorScreens
import app.ui10.ViewModelBinder
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import app.battery.ActionSwitchLambda
import callbacks2.DeferredMessageFactory
import app.session6.GuestUsersViewModel
import app.session6.InfoMessage
import app.spin.ui.ScreenRestartLambda
import app.spin.ui.WrapperLambda
import app.textfield.BackItem
import app.textfield.ToolbarKt
import app.theme2.DimensionDefaults
import app.theme2.Dimensions
import app.theme2.SemanticColorDefaults
import app.theme2.SemanticColors
import app.theme2.Typography
import app.theme2.TypographyDefaults
import app.compose.ComposeNodes
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import app.compose.ComposeCalls
import app.ui10.ErrorDialog
import app.theme2.body
import app.theme2.caption
import app.theme2.description

object GuestUserScreens {

    /**
     * Lays out an InfoMessage in a constraint layout whose Measurer, ConstraintLayoutScope and
     * Boolean state are remembered, so the same objects serve every recomposition of this screen;
     * only the message's change bits decide skipping.
     */
    @JvmStatic
    fun UserDetailScreen(message: InfoMessage, composer: Composer?, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-1144853126)
        val dirty = if ((changed and 6) == 0) (if (composerImpl.changed(message)) 4 else 2) or changed else changed
        // With one argument, skipping needs bit 0 clear and bit 1 set, i.e. the message reads as
        // unchanged and no forced recomposition is pending.
        if ((dirty and 3) == 2 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val modifier = ra.k7_2.f(
                androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.c,
                        (composerImpl.consume(SemanticColorDefaults.localColors) as SemanticColors).background(),
                        M0.H_2.a
                    ),
                    (composerImpl.consume(DimensionDefaults.localDimensions) as Dimensions).contentPadding
                ),
                ra.k7_2.e(composerImpl, 1),
                false,
                14
            )
            var measurerSlot = ValueHelpers.rememberedValueInGroups(composerImpl, -270267587, -3687241)
            val empty = Composer.Empty
            // Composer.Empty marks a slot that has never been written, so the Measurer is built
            // once on first composition and reused afterwards.
            if (measurerSlot === empty) {
                measurerSlot = Measurer()
                composerImpl.updateRememberedValue(measurerSlot)
            }
            composerImpl.endReplaceableGroup()
            val measurer = measurerSlot as Measurer
            // Remembered values are read by position in the slot table, so these three groups must
            // keep their order; swapping them would hand one slot's object to another's cast and
            // throw ClassCastException.
            composerImpl.startReplaceableGroup(-3687241)
            var scopeSlot = composerImpl.rememberedValue()
            if (scopeSlot === empty) {
                scopeSlot = ConstraintLayoutScope()
                composerImpl.updateRememberedValue(scopeSlot)
            }
            composerImpl.endReplaceableGroup()
            val constraintScope = scopeSlot as ConstraintLayoutScope
            composerImpl.startReplaceableGroup(-3687241)
            var stateSlot = composerImpl.rememberedValue()
            if (stateSlot === empty) {
                // Starts false and compares by structural equality, so writing the same Boolean
                // again does not count as a change.
                stateSlot = mutableStateOf(false, structuralEqualityPolicy())
                composerImpl.updateRememberedValue(stateSlot)
            }
            composerImpl.endReplaceableGroup()
            // The pair's first value is the measure policy; the second goes into the content
            // lambda together with the scope and the message.
            val measurePolicyPair = Yt.H_2.h(constraintScope, stateSlot as MutableState<Boolean>, measurer, composerImpl)
            val measurePolicy = measurePolicyPair.first
            val onHelpersChanged = measurePolicyPair.second
            Z0.a0_2.a(
                h1.m_2.a(modifier, false, SemanticsLambda(measurer, 15)),
                ComposeCalls.lambda(-819894182, FirmwareContentLambda(constraintScope, onHelpersChanged, message, 6), composerImpl),
                measurePolicy,
                composerImpl,
                48
            )
            composerImpl.endReplaceableGroup()
        }
        // The restart block keeps the original changed flags and the message, so a later
        // recomposition reruns only this screen.
        composerImpl.endRestartGroup()?.updateScope(ComponentPreviewLambda(changed, 6, message))
    }

    /**
     * Builds one guest user row: the name as headline in body style and headline colour, the
     * description as supporting text in caption style, and a click that calls onSelect with this
     * item. The leading slot receives the item, the client and enabled.
     */
    @JvmStatic
    fun GuestUserListItem(
        item: GuestUsersViewModel.State.GuestUser,
        baseUrl: BffRetrofitQualifier,
        onSelect: (GuestUsersViewModel.State.GuestUser) -> Unit,
        enabled: Boolean,
        composer: Composer?,
        changed: Int
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-291540632)
        var dirty: Int
        if ((changed and 6) == 0) {
            // item is compared by equality, while baseUrl and onSelect below use changedInstance,
            // which compares by identity.
            dirty = (if (composerImpl.changed(item)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(baseUrl)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onSelect)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            // enabled takes the fourth slot, bits 10 to 12, so 2048 means changed and 1024
            // unchanged.
            dirty = dirty or (if (composerImpl.changed(enabled)) 2048 else 1024)
        }
        // 1170 is 2 + 16 + 128 + 1024: all four arguments unchanged and bit 0 clear.
        if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val empty = Composer.Empty
            val colors = ListItemDefaults.colors(composerImpl)
            composerImpl.startReplaceableGroup(1835434125)
            val headlineBuilder = AnnotatedString.Builder()
            val typographyLocal = TypographyDefaults.localTypography
            val headlineStyle = (composerImpl.consume(typographyLocal) as Typography).body()
            // Each push returns an index that the matching pop closes, inner span before outer
            // paragraph. The try/finally keeps the builder balanced even if append throws, so the
            // name carries exactly one paragraph style and one coloured span.
            val headlineParagraph = headlineBuilder.pushStyle(headlineStyle.paragraphStyle)
            try {
                val headlineSpan = headlineBuilder.pushStyle(j1.y_2.a(headlineStyle.spanStyle, colors.headlineColor, 65534))
                try {
                    headlineBuilder.append(item.name)
                } finally {
                    headlineBuilder.pop(headlineSpan)
                }
            } finally {
                headlineBuilder.pop(headlineParagraph)
            }
            val headline = headlineBuilder.toAnnotatedString()
            composerImpl.endReplaceableGroup()
            composerImpl.startReplaceableGroup(1835448788)
            val supportingBuilder = AnnotatedString.Builder()
            val supportingStyle = (composerImpl.consume(typographyLocal) as Typography).caption()
            val supportingParagraph = supportingBuilder.pushStyle(supportingStyle.paragraphStyle)
            try {
                val supportingSpan = supportingBuilder.pushStyle(j1.y_2.a(supportingStyle.spanStyle, colors.supportingColor, 65534))
                try {
                    supportingBuilder.append(item.description)
                } finally {
                    supportingBuilder.pop(supportingSpan)
                }
            } finally {
                supportingBuilder.pop(supportingParagraph)
            }
            val supportingText = supportingBuilder.toAnnotatedString()
            composerImpl.endReplaceableGroup()
            val modifierCompanion = Modifier
            composerImpl.startReplaceableGroup(1835481423)
            // The click lambda is rebuilt only when onSelect's slot reads 256 or item's reads 4,
            // both meaning changed; otherwise the stored lambda keeps calling the earlier callback
            // with the earlier item.
            val clickInvalid = ((dirty and 0x380) == 256) or ((dirty and 0xe) == 4)
            var clickAction = composerImpl.rememberedValue()
            if (clickInvalid || clickAction === empty) {
                clickAction = DeferredMessageFactory(5, onSelect, item)
                composerImpl.updateRememberedValue(clickAction)
            }
            val onClick = clickAction as () -> Unit
            composerImpl.endReplaceableGroup()
            ListItems.ListItem(
                headline,
                androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.a_2.e(modifierCompanion, false, null, onClick, 7),
                    (composerImpl.consume(DimensionDefaults.localDimensions) as Dimensions).contentPadding,
                    0.0f,
                    2
                ),
                null,
                null,
                null,
                supportingText,
                ComposeCalls.lambda(-1774770493, ScreenContentLambda(7, item, baseUrl, enabled), composerImpl),
                null,
                ComposeCalls.lambda(-2107016608, WhActionAdapter(colors, 2), composerImpl),
                composerImpl,
                102236160,
                156
            )
        }
        composerImpl.endRestartGroup()?.updateScope(MultiComposeLambda(item, baseUrl, onSelect, enabled, changed, 16))
    }

    /**
     * Fills the available space with a list whose content lambda captures state, baseUrl and
     * onSelect and is remembered until one of them changes.
     */
    @JvmStatic
    fun GuestUsersContent(
        state: GuestUsersViewModel.State,
        baseUrl: BffRetrofitQualifier,
        onSelect: (GuestUsersViewModel.State.GuestUser) -> Unit,
        composer: Composer?,
        changed: Int
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-461198903)
        var dirty: Int
        if ((changed and 6) == 0) {
            // changedInstance compares identity, so a new State object equal to the old one still
            // counts as changed and the list content is rebuilt.
            dirty = (if (composerImpl.changedInstance(state)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(baseUrl)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onSelect)) 256 else 128)
        }
        if ((dirty and 0x93) == 146 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val empty = Composer.Empty
            val fillElement = androidx.compose.foundation.layout.d_2.c
            composerImpl.startReplaceableGroup(236163586)
            // Rebuilds when onSelect's slot reads 256, or when state or baseUrl differs by
            // identity from what this group last stored.
            val contentInvalid = ((dirty and 0x380) == 256) or (composerImpl.changedInstance(state) or composerImpl.changedInstance(baseUrl))
            var listContent = composerImpl.rememberedValue()
            if (contentInvalid || listContent === empty) {
                listContent = MultiCaseLambda(state, baseUrl, onSelect, 27)
                composerImpl.updateRememberedValue(listContent)
            }
            val content = listContent as Function1<*, *>
            composerImpl.endReplaceableGroup()
            b0.i_2.a(fillElement, null, null, false, null, null, null, false, content, composerImpl, 6, 254)
        }
        composerImpl.endRestartGroup()?.updateScope(WrapperLambda(state, baseUrl, onSelect, changed, 1))
    }

    /**
     * Takes no arguments of its own, so it skips only when changed is zero and the composer allows
     * skipping.
     */
    @JvmStatic
    fun GuestUsersRoute(composer: Composer?, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-925658685)
        if (changed == 0 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            composerImpl.startReplaceableGroup(-1614864554)
            val owner = T2.b_2.a(composerImpl)
            // Composing this route outside a ViewModelStoreOwner fails at once with
            // IllegalStateException, before any view model lookup.
            if (owner == null) {
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }
            val extras = pa.u5.a(owner, composerImpl)
            val koinScope = fw.b_2.a(composerImpl)
            // Resolved by class through the owner's viewModelStore with the owner's extras and the
            // scope read above, so recompositions get the instance that store holds.
            val resolvedViewModel = pa.g6_2.d(GuestUsersViewModel::class, owner.viewModelStore, null, extras, null, koinScope, null)
            composerImpl.endReplaceableGroup()
            val baseViewModel = resolvedViewModel as BaseViewModel
            ViewModelBinder.bind(baseViewModel, false, composerImpl, 0, 1)
            val viewModel = baseViewModel as GuestUsersViewModel
            val uiState = u0.e_2.x(viewModel.state, null, composerImpl, 0, 1)
            // Koin qualifier of the HTTP setup used for the guest user requests.
            val qualifier = app.ui10.O7_2.b("bff-api-auth-no-ssl-pinning")
            composerImpl.startReplaceableGroup(414512006)
            val clientScope = fw.b_2.a(composerImpl)
            composerImpl.startReplaceableGroup(1274527078)
            composerImpl.endReplaceableGroup()
            composerImpl.startReplaceableGroup(1274527144)
            // The client is looked up again only when the qualifier or scope differs by equality
            // from the stored one; otherwise the remembered instance is reused across
            // recompositions.
            val clientInvalid = composerImpl.changed(qualifier) or composerImpl.changed(clientScope)
            var client = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (clientInvalid || client === empty) {
                client = clientScope.a(null, qualifier, BffRetrofitQualifier::class)
                composerImpl.updateRememberedValue(client)
            }
            composerImpl.endReplaceableGroup()
            composerImpl.endReplaceableGroup()
            // The resolved client is passed downward as baseUrl to the content and each row.
            val baseUrl = client as BffRetrofitQualifier
            val value = uiState.value as GuestUsersViewModel.State
            composerImpl.startReplaceableGroup(24879155)
            // Each view model method reference is remembered in its own group and rebuilt only
            // when the view model instance changes. That keeps the callbacks stable across
            // recompositions, so GuestUsersLayout can skip.
            val openInvalid = composerImpl.changedInstance(viewModel)
            var openDetail = composerImpl.rememberedValue()
            if (openInvalid || openDetail === empty) {
                openDetail = viewModel::onOpenGuestUserDetail
                composerImpl.updateRememberedValue(openDetail)
            }
            composerImpl.endReplaceableGroup()
            val onSelect = openDetail as (GuestUsersViewModel.State.GuestUser) -> Unit
            composerImpl.startReplaceableGroup(24880871)
            val refreshInvalid = composerImpl.changedInstance(viewModel)
            var refresh = composerImpl.rememberedValue()
            if (refreshInvalid || refresh === empty) {
                refresh = viewModel::onRefresh
                composerImpl.updateRememberedValue(refresh)
            }
            composerImpl.endReplaceableGroup()
            val onRefresh = refresh as () -> Unit
            composerImpl.startReplaceableGroup(24882116)
            val backInvalid = composerImpl.changedInstance(viewModel)
            var back = composerImpl.rememberedValue()
            if (backInvalid || back === empty) {
                back = viewModel::onBack
                composerImpl.updateRememberedValue(back)
            }
            composerImpl.endReplaceableGroup()
            val onBack = back as () -> Unit
            composerImpl.startReplaceableGroup(24883565)
            val errorInvalid = composerImpl.changedInstance(viewModel)
            var errorConsumed = composerImpl.rememberedValue()
            if (errorInvalid || errorConsumed === empty) {
                val consumeError = viewModel::onErrorConsumed
                composerImpl.updateRememberedValue(consumeError)
                errorConsumed = consumeError
            }
            composerImpl.endReplaceableGroup()
            // Passing 0 leaves every argument's state uncertain, so GuestUsersLayout checks all
            // six arguments itself.
            GuestUsersLayout(value, baseUrl, onSelect, onRefresh, onBack, errorConsumed as () -> Unit, composerImpl, 0)
        }
        composerImpl.endRestartGroup()?.updateScope(ScreenRestartLambda(changed, 13))
    }

    /**
     * Places the back handler, a toolbar with a back item and a refreshable box in a column. The
     * box shows the error dialog, the info message or the list, and a refresh indicator is drawn
     * on top.
     */
    @JvmStatic
    fun GuestUsersLayout(
        state: GuestUsersViewModel.State,
        baseUrl: BffRetrofitQualifier,
        onSelect: (GuestUsersViewModel.State.GuestUser) -> Unit,
        onRefresh: () -> Unit,
        onBack: () -> Unit,
        onErrorConsumed: () -> Unit,
        composer: Composer?,
        changed: Int
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-892110690)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.changedInstance(state)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(baseUrl)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onSelect)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onRefresh)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onBack)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            // Slot six sits at bits 16 to 18, so 131072 means onErrorConsumed changed and 65536
            // unchanged.
            dirty = dirty or (if (composerImpl.changedInstance(onErrorConsumed)) 131072 else 65536)
        }
        // 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536: all six arguments unchanged and bit 0
        // clear.
        if ((0x12493 and dirty) == 74898 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val empty = Composer.Empty
            composerImpl.startReplaceableGroup(1525846475)
            // Only onBack's changed value, 16384, forces a new back action; otherwise the stored
            // action keeps the earlier onBack.
            val backInvalid = (0xe000 and dirty) == 16384
            var backAction = composerImpl.rememberedValue()
            if (backInvalid || backAction === empty) {
                backAction = ActionSwitchLambda(4, onBack)
                composerImpl.updateRememberedValue(backAction)
            }
            val onBackPressed = backAction as () -> Unit
            composerImpl.endReplaceableGroup()
            app.ui9.T6_2.a(false, onBackPressed, composerImpl, 0, 1)
            // Shifting right by 6 moves onRefresh's bits 10 to 12 into bits 4 to 6, the second
            // argument's slot; a changed onRefresh (2048) becomes 32.
            val refreshState = x4.E_2.G(state.isRefreshing, onRefresh, 0.0f, composerImpl, (dirty shr 6) and 0x70, 12)
            val modifierCompanion = Modifier
            val fillElement = androidx.compose.foundation.layout.d_2.c
            // Column holding the toolbar and the refreshable content box.
            composerImpl.startReplaceableGroup(-483455358)
            val columnPolicy = ComposeNodes.column(Arrangement.Top, Alignment.Start, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            // The compound key hash and the current locals are read before the node is created, so
            // they belong to this column's position in the tree.
            val columnKeyHash = composerImpl.compoundKeyHash
            val columnLocals = composerImpl.currentCompositionLocalMap
            val nodeFactory = ComposeNodes.Constructor
            val columnMaterializer = ComposeNodes.materialize(fillElement, composerImpl)
            val validApplier = composerImpl.applier is Applier<*>
            if (!validApplier) {
                ComposeNodes.invalidApplier()
            }
            composerImpl.startReusableNode()
            // A new layout node is created only on first insertion; later passes reuse the
            // existing node and update its properties.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeNodes.SetMeasurePolicy
            ComposeNodes.set(columnPolicy, setMeasurePolicy, composerImpl)
            val setCompositionLocals = ComposeNodes.SetResolvedCompositionLocals
            ComposeNodes.set(columnLocals, setCompositionLocals, composerImpl)
            val setCompositeKeyHash = ComposeNodes.SetCompositeKeyHash
            // The key hash is written only when inserting or when the stored value differs, so an
            // unchanged node is not updated again.
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                ValueHelpers.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
            }
            ValueHelpers.invokeMaterializer(0, columnMaterializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            val title = stringResource(composerImpl, 2131886832)
            val backItem = BackItem(true, onBack, 2)
            ToolbarKt.Toolbar(app.ui9.I6_2.b(modifierCompanion, 1.0f), title, null, null, null, null, backItem, null, false, null, composerImpl, 6, 956)
            // The box fills the column's remaining space and takes the refresh state built from
            // isRefreshing and onRefresh.
            val boxModifier = wd.c_2.g(fillElement, refreshState, true)
            composerImpl.startReplaceableGroup(733328855)
            val boxPolicy = ComposeNodes.box(Alignment.TopStart, false, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val boxKeyHash = composerImpl.compoundKeyHash
            val boxLocals = composerImpl.currentCompositionLocalMap
            val boxMaterializer = ComposeNodes.materialize(boxModifier, composerImpl)
            if (!validApplier) {
                ComposeNodes.invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            ComposeNodes.set(boxPolicy, setMeasurePolicy, composerImpl)
            ComposeNodes.set(boxLocals, setCompositionLocals, composerImpl)
            if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                ValueHelpers.setCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
            }
            ValueHelpers.invokeMaterializer(0, boxMaterializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // An error wins over an info message, and an info message wins over the list. Each
            // branch has its own group key, so switching branches replaces the earlier content
            // instead of reusing its slots.
            val error = state.error
            if (error != null) {
                composerImpl.startReplaceableGroup(-392761211)
                composerImpl.startReplaceableGroup(-392759290)
                // Only onErrorConsumed's changed value, 131072, rebuilds the dismiss action.
                val errorInvalid = (dirty and 0x70000) == 131072
                var errorAction = composerImpl.rememberedValue()
                if (errorInvalid || errorAction === empty) {
                    errorAction = KfActionAdapter(22, onErrorConsumed)
                    composerImpl.updateRememberedValue(errorAction)
                }
                val onErrorDismissed = errorAction as Function1<*, *>
                composerImpl.endReplaceableGroup()
                ErrorScreens.ErrorDialog(error, onErrorDismissed, null, composerImpl, 0, 4)
                composerImpl.endReplaceableGroup()
            } else {
                val infoMessage = state.infoMessage
                if (infoMessage != null) {
                    composerImpl.startReplaceableGroup(-392757096)
                    UserDetailScreen(infoMessage, composerImpl, 0)
                    composerImpl.endReplaceableGroup()
                } else {
                    composerImpl.startReplaceableGroup(-392755026)
                    // Masking with 0x3fe keeps bits 1 to 9, the slots of state, baseUrl and
                    // onSelect. These are also GuestUsersContent's first three arguments, so the
                    // flags carry over unchanged and bit 0 is dropped.
                    GuestUsersContent(state, baseUrl, onSelect, composerImpl, dirty and 0x3fe)
                    composerImpl.endReplaceableGroup()
                }
            }
            // Aligned to the top centre of the box and emitted after the content, so the indicator
            // draws above whichever branch was shown.
            val indicatorModifier = boxScope.a(modifierCompanion, Alignment.TopCenter)
            q0.f_2.a(state.isRefreshing, refreshState, indicatorModifier, 0L, 0L, false, composerImpl, 64)
            ValueHelpers.endGroups(composerImpl, false, true, false, false)
            ValueHelpers.endGroups(composerImpl, false, true, false, false)
        }
        // The restart block keeps all six arguments and the original flags so this layout can
        // recompose alone.
        composerImpl.endRestartGroup()?.updateScope(ComposeLambda(state, baseUrl, onSelect, onRefresh, onBack, onErrorConsumed, changed))
    }

    /**
     * When html is true each newline becomes a <br> tag, so "a\nb" turns into "a<br>b". When html
     * is false, or text is null, the input comes back as given.
     */
    @JvmStatic
    fun convertNewlinesToHtml(text: String?, html: Boolean): String? {
        var result = text
        if (html) {
            result = if (text != null) text.replace("\n", "<br>") else null
        }
        return result
    }

    /**
     * Resolves each ResourceText variant to a string. The plain and HTML variants look up the same
     * way, and HTML markup is left as is. With null args the string is fetched without formatting.
     * CombinedText recurses into its items, so combined values can nest, and any other subtype
     * throws IllegalArgumentException.
     */
    @JvmStatic
    fun resolveText(resources: Resources, text: ResourceText): String {
        return when (text) {
            is SimpleText -> text.text
            is StringText -> {
                val args = text.args
                if (args == null) {
                    resources.getString(text.resId)
                } else {
                    resources.getString(text.resId, *args.toTypedArray())
                }
            }
            is HtmlStringText -> {
                val args = text.args
                if (args == null) {
                    resources.getString(text.resId)
                } else {
                    resources.getString(text.resId, *args.toTypedArray())
                }
            }
            is PluralText -> {
                val args = text.args
                if (args == null) {
                    resources.getQuantityString(text.resId, text.quantity)
                } else {
                    resources.getQuantityString(text.resId, text.quantity, *args.toTypedArray())
                }
            }
            is HtmlPluralText -> {
                val args = text.args
                if (args == null) {
                    resources.getQuantityString(text.resId, text.quantity)
                } else {
                    resources.getQuantityString(text.resId, text.quantity, *args.toTypedArray())
                }
            }
            is CombinedText -> {
                val html = text.isHtml
                // Separator, prefix and suffix get <br> in place of newlines only when the
                // combined text is HTML; absent parts stay null and are left out.
                val separator = text.separator?.let { convertNewlinesToHtml(it, html) }
                val prefix = text.prefix?.let { convertNewlinesToHtml(it, html) }
                val suffix = text.postfix?.let { convertNewlinesToHtml(it, html) }
                val builder = StringBuilder()
                val items = text.items
                val lastIndex = items.size - 1
                // Each item is wrapped in prefix and suffix, with the separator only between
                // items. For items "A" and "B", prefix "[", suffix "]" and separator ", ", the
                // result is "[A], [B]"; no items give an empty string.
                items.forEachIndexed { index, item ->
                    if (prefix != null) {
                        builder.append(prefix)
                    }
                    builder.append(resolveText(resources, item as ResourceText))
                    if (suffix != null) {
                        builder.append(suffix)
                    }
                    // No separator after the last item.
                    if (lastIndex != index && separator != null) {
                        builder.append(separator)
                    }
                }
                builder.toString()
            }
            else -> throw IllegalArgumentException("Unknown text type: $text")
        }
    }

    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun stringResourceWithArgs(resId: Int, args: Array<Any?>, composer: Composer?): String {
        // A null composer throws NullPointerException. The args array is spread, so its elements
        // fill the format placeholders in order.
        return composer!!.consume(LocalContext).resources.getString(resId, *args)
    }

    /** The same string with its format arguments, for composable callers (the composition's composer). */
    @Composable
    fun stringResourceWithArgs(resId: Int, args: Array<out Any?>): String =
        LocalContext.current.resources.getString(resId, *args)

    /**
     * vararg Any? and the Array overload above have the same JVM signature, which JvmName
     * resolves. The call hands formatArgs to the array overload, so the values are spread rather
     * than passed as one array element.
     */
    @Composable
    @JvmName("stringResourceWithFormatArgs")
    fun stringResourceWithArgs(id: Int, vararg formatArgs: Any?): String = stringResourceWithArgs(id, formatArgs)

    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun stringResource(composer: Composer?, resId: Int): String {
        // A null composer throws NullPointerException. The string comes from the resources of the
        // context the composer provides.
        return composer!!.consume(LocalContext).resources.getString(resId)
    }

    /** The same string for composable callers (the composition's composer). */
    @Composable
    fun stringResource(resId: Int): String = androidx.compose.ui.res.stringResource(resId)

    /** The same string under the name some screens first read it by. */
    @Composable
    fun getString(resId: Int): String = stringResource(resId)

    /** The same string under its short name. */
    @Composable
    fun string(resId: Int): String = stringResource(resId)
}
