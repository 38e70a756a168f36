/*
 * Adapts Android's floating ActionMode callbacks to a Registry. Creation, clicks, destruction and
 * the content rectangle are forwarded to the registry's handlers and fields. Preparing the mode
 * refreshes four menu slots from the registry's actions.
 */
package app.selection;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import app.functions.Function0;
import app.textmenu.Registry;
import app.ui.geometry.RectF2;

public final class SelectionActionModeCallback extends ActionMode.Callback2 {
    public final Registry delegate;

    public SelectionActionModeCallback(Registry registry) {
        this.delegate = registry;
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return this.delegate.onItemClicked(mode, item);
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        this.delegate.onCreate(actionMode, menu);
        // Returning true lets Android start the action mode; returning false would abort it.
        return true;
    }

    @Override // android.view.ActionMode.Callback
    public final void onDestroyActionMode(ActionMode mode) {
        Function0 function0 = (Function0) this.delegate.onDestroy;
        // The destroy handler is optional, so when none is set destruction does nothing here.
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override // android.view.ActionMode.Callback2
    public final void onGetContentRect(ActionMode mode, View view, Rect rect) {
        RectF2 rectF2 = (RectF2) this.delegate.contentRect;
        if (rect != null) {
            // The casts truncate toward zero, so a float rect (10.7, 4.2, 80.9, 30.5) becomes (10,
            // 4, 80, 30).
            rect.set((int) rectF2.left, (int) rectF2.top, (int) rectF2.right, (int) rectF2.bottom);
        }
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        Registry registry = this.delegate;
        boolean prepared;
        // Menu slots 1 to 4 are refreshed only when both mode and menu are present; otherwise
        // false tells Android the menu was not updated.
        if (mode != null && menu != null) {
            Function0 firstAction = (Function0) registry.firstItemAction;
            prepared = true;
            Registry.updateMenuItem(menu, 1, firstAction);
            Registry.updateMenuItem(menu, 2, (Function0) registry.secondItemAction);
            Registry.updateMenuItem(menu, 3, (Function0) registry.thirdItemAction);
            Registry.updateMenuItem(menu, 4, (Function0) registry.fourthItemAction);
        } else {
            prepared = false;
        }
        return prepared;
    }
}
