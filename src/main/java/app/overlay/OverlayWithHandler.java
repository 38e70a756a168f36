/*
 * Overlay built from a handler parcel or from raw fields, with text, bounds, points and language
 * held by the base class.
 */
package app.overlay;

import android.graphics.Rect;

import androidx.lifecycle.Z_2;

import java.util.AbstractList;
import java.util.List;

import app.ui9.Lists;

import app.ui10.HandlerOverlayParcel;

import base.OverlayBase;

public final class OverlayWithHandler extends OverlayBase {
    public List filters;

    /**
     * Copies the four shared values from the parcel to OverlayBase before its children are mapped
     * with Z_2(12).
     */
    public OverlayWithHandler(HandlerOverlayParcel parcel) {
        super(parcel.text, parcel.bounds, parcel.points, parcel.language);
        Lists.map(parcel.children, new Z_2(12));
    }

    public OverlayWithHandler(String str, Rect rect, List list, String str2, AbstractList items) {
        super(str, rect, list, str2);
    }
}
