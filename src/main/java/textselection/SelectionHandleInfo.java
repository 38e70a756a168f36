/*
 * Value describing one selection handle: which handle it is, its packed position, an anchor code
 * and whether it is visible, with equality, hashing and a readable form over all four fields.
 */
package textselection;

import app.format.ValueHelpers;
import app.ui11.PaymentType;
import geometry.Offset;
import helpers.QueryParamBuilder;

public final class SelectionHandleInfo {
    public final PaymentType handle;
    public final long position;
    /**
     * Read as 1 Left, 2 Middle and 3 Right in toString.
     */
    public final int anchor;
    public final boolean visible;

    public SelectionHandleInfo(PaymentType paymentType, long j, int i, boolean z) {
        this.handle = paymentType;
        this.position = j;
        this.anchor = i;
        this.visible = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionHandleInfo)) {
            return false;
        }
        SelectionHandleInfo selectionHandleInfo = (SelectionHandleInfo) obj;
        // Position is compared through Offset.areEqual rather than by raw long equality, and the
        // handle by reference.
        return this.handle == selectionHandleInfo.handle && Offset.areEqual(this.position, selectionHandleInfo.position) && this.anchor == selectionHandleInfo.anchor && this.visible == selectionHandleInfo.visible;
    }

    @Override
    public final int hashCode() {
        int iHashCode = (this.handle.hashCode() + 0) * 31;
        int i = Offset.HASH;
        // Chains the handle hash, then position, anchor and visible through multiplications by 31
        // and helper calls; a new field must be added here and in equals alike.
        int iHashOf = (QueryParamBuilder.hashOf(this.anchor) + ValueHelpers.combineLongHash(iHashCode, 31, this.position)) * 31;
        return Boolean.hashCode(this.visible) + iHashOf;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectionHandleInfo(handle=");
        sb.append(this.handle);
        sb.append(", position=");
        sb.append((Object) Offset.toOffsetString(this.position));
        sb.append(", anchor=");
        int i = this.anchor;
        // Any code other than 1, 2 or 3, such as 0 or 4, prints as the text null rather than as a
        // number.
        sb.append(i != 1 ? i != 2 ? i != 3 ? "null" : "Right" : "Middle" : "Left");
        sb.append(", visible=");
        return ValueHelpers.appendBooleanAndChar(sb, this.visible, ')');
    }
}
