/*
 * Overlay built from a listener parcel, whose children are mapped with a0_2(12) into filters, or
 * from raw fields that set only the base values.
 */
package app.overlay;

import android.graphics.Rect;

import androidx.lifecycle.a0_2;

import java.util.AbstractList;
import java.util.List;

import app.ui9.Lists;

import app.ui10.ListenerOverlayParcel;

import base.OverlayBase;

public final class OverlayWithListener extends OverlayBase {
    public List filters;

    public OverlayWithListener(ListenerOverlayParcel parcel) {
        super(parcel.text, parcel.bounds, parcel.points, parcel.language);
        this.filters = Lists.map(parcel.children, new a0_2(12));
    }

    /**
     * This constructor leaves filters null.
     */
    public OverlayWithListener(String str, Rect rect, List list, String str2, AbstractList items) {
        super(str, rect, list, str2);
    }
}
