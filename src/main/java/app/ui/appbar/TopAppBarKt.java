/*
 * Draws the app's top bar as a Compose function. It shows a toolbar with a back item and at most
 * one action, followed by a tab row with one titled, selectable item per tab when tab state is
 * given. TopAppBar records which arguments changed and skips itself when neither did. It also
 * registers a restart scope so the runtime can call it again with the same arguments.
 */
package app.ui.appbar;

import kotlin.collections.EmptyList;
import app.actions.IndexedAction;
import app.alerts.AlertUtil;
import app.compose3.AppLocalization;
import app.compose3.ArrangementDefaults;
import app.compose3.ComposeUtils;
import app.compose3.StartArrangement;
import app.quavomex.QuavoMexKt;
import app.playback.bindings.WrappedComposable;
import app.lanvezo.tabs.TabScreenState;
import app.screens2.TabRowComponents;
import app.textfield.BackItem;
import app.textfield.TabItem;
import app.textfield.ToolbarAction;
import app.textfield.ToolbarKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import tabtypes.TabType;
import topbar.TopBarAction;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;
import app.R;

public abstract class TopAppBarKt {
    static {
        // Reading the field makes sure ArrangementDefaults is initialised together with this class.
        StartArrangement start = ArrangementDefaults.START;
    }

    /**
     * Either argument may be null. i is the caller's change mask: bits under mask 6 describe
     * tabScreenState and bits under mask 48 describe topBarAction.
     */
    public static final void TopAppBar(TabScreenState tabScreenState, TopBarAction topBarAction, Composer composer, int i) {
        int i2;
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(136836512);
        // When the caller gave no change information for an argument, the composer compares it
        // with the last value; 4 or 32 means changed, and 2 or 16 means unchanged.
        if ((i & 6) == 0) {
            i2 = (composerImpl.changed(tabScreenState) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 = (composerImpl.changed(topBarAction) ? 32 : 16) | i2;
        }
        // Example: with both arguments unchanged the mask holds 2 | 16 = 18, and with force bit 0
        // clear, i2 & 19 equals 18, so the body is skipped if the composer allows it.
        if ((i2 & 19) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startReplaceGroup(475210619);
            List actions;
            if (topBarAction == null) {
                actions = null;
            } else {
                composerImpl.startReplaceGroup(475214754);
                // The action is enabled only when topBarAction.enabled is true and the Boolean
                // state read from the contentPadding composition local is also true.
                boolean z = topBarAction.enabled && ((Boolean) ((MutableState) composerImpl.consume(QuavoMexKt.contentPadding)).getValue()).booleanValue();
                composerImpl.endReplaceGroup();
                actions = CollectionsKt.listOf(new ToolbarAction(R.drawable.ic_app_bar_action, 4, (Function0) topBarAction.onClick, z));
            }
            composerImpl.endReplaceGroup();
            // Without an action, the toolbar gets an empty list rather than null.
            if (actions == null) {
                actions = EmptyList.INSTANCE;
            }
            Modifier modifier = TestTagKt.testTag(Modifier.Companion, "app_bar");
            String strStringResource = AppLocalization.stringResource(composerImpl, 2131887785);
            Function0 functionRememberBackCallback = ComposeUtils.rememberBackCallback(composerImpl);
            // The back item carries the remembered back callback, and the action list holds at
            // most one entry.
            ToolbarKt.Toolbar(modifier, strStringResource, null, null, null, null, new BackItem(true, null, functionRememberBackCallback), actions, false, null, composerImpl, 6, 828);
            if (tabScreenState != null) {
                ArrayList arrayList = new ArrayList();
                composerImpl.startReplaceGroup(475233162);
                int i4 = 0;
                // i4 tracks each tab's position; the negative check trips only if counting passes
                // Integer.MAX_VALUE.
                for (Object obj : tabScreenState.getTabs()) {
                    int i5 = i4 + 1;
                    if (i4 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    int ordinal = ((TabType) obj).ordinal();
                    String title;
                    // Ordinal 0 takes the app_bar_title string and ordinal 1 the alternate title;
                    // any other tab type throws the exception built by AlertUtil.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw AlertUtil.configureAndCreate(-1863735522, composerImpl, false);
                        }
                        composerImpl.startReplaceGroup(-1863725492); title = StringResources_androidKt.stringResource(R.string.app_bar_title_alternate, composerImpl, 0); composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(-1863730452); title = StringResources_androidKt.stringResource(R.string.app_bar_title, composerImpl, 0); composerImpl.endReplaceGroup();
                    }
                    // A tab is marked selected when the pager's current page equals its index.
                    boolean z = ((MutableIntState) tabScreenState.getPagerState().scrollPosition.currentPage).getIntValue() == i4;
                    composerImpl.startReplaceGroup(-1863718044);
                    // The remembered IndexedAction is rebuilt when tabScreenState changed ((i2 &
                    // 14) == 4) or the index changed. The non-short-circuit | makes changed(i4)
                    // run on every pass.
                    boolean z2 = (i2 & 14) == 4 | composerImpl.changed(i4);
                    Object remembered = composerImpl.rememberedValue();
                    if (z2 || remembered == Composer.Companion.getEmpty()) {
                        remembered = new IndexedAction(i4, 3, tabScreenState);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function0 onSelect = (Function0) remembered;
                    composerImpl.endReplaceGroup();
                    arrayList.add(new TabItem(title, z, onSelect));
                    i4 = i5;
                }
                composerImpl.endReplaceGroup();
                // The tab row is drawn after the toolbar, and only when tabScreenState is not
                // null.
                TabRowComponents.TabRow(arrayList, null, null, composerImpl, 0, 6);
            }
        }
        // When the composer returns a restart scope, it is given a lambda that reruns TopAppBar
        // with the same two arguments and mask.
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new WrappedComposable(tabScreenState, topBarAction, i, 15));
        }
    }
}
