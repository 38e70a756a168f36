/*
 * Ties a PopupHelper to its adapter's data. A change refreshes the popup only while its window is
 * showing, and invalidation dismisses it.
 */
package app.widget3;

import android.database.DataSetObserver;

public final class PopupDataObserver extends DataSetObserver {

    public final PopupHelper popup;

    public PopupDataObserver(PopupHelper popupHelper) {
        super();
        this.popup = popupHelper;
    }

    @Override
    public final void onChanged() {
        PopupHelper popupHelper = this.popup;
        if (popupHelper.window.isShowing()) {
            popupHelper.refresh();
        }
    }

    @Override
    public final void onInvalidated() {
        this.popup.dismiss();
    }
}
