/*
 * Overlay built from a parcel: text, bounds, points and language go to OverlayBase, and the
 * parcel's children are mapped into the filters list.
 */
package app.overlay;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import app.ui9.Lists;

import app.profileinstaller.ProfileInstallerHelper;
import app.ui10.FilterListParcel;
import app.ui10.ItemList;

import base.OverlayBase;

public final class FilterListOverlay extends OverlayBase {
    public List filters;

    public FilterListOverlay(FilterListParcel parcel) {
        super(parcel.text, parcel.bounds, parcel.points, parcel.language);
        // A null child list is replaced by an empty one, so the mapper never receives null.
        List list = parcel.children;
        this.filters = Lists.map(list == null ? new ArrayList() : list, new ProfileInstallerHelper(11));
    }

    public FilterListOverlay(String str, Rect rect, List list, String str2, ItemList items) {
        super(str, rect, list, str2);
    }
}
