/*
 * Immutable value naming one selection anchor: a direction, a character offset and the id of the
 * selectable it belongs to, with equality, hashing and a readable form over all three.
 */
package textselection;

import com.google.android.gms.internal.measurement.J0_2;
import textdirection.CommissionWithSpecs;

public final class AnchorInfo {
    public final CommissionWithSpecs direction;
    public final int anchorOffset;
    public final long selectableId;

    public AnchorInfo(CommissionWithSpecs commissionWithSpecs, int i, long j) {
        this.direction = commissionWithSpecs;
        this.anchorOffset = i;
        this.selectableId = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnchorInfo)) {
            return false;
        }
        AnchorInfo anchorInfo = (AnchorInfo) obj;
        // Direction is compared by reference, so two anchors match only when they hold the very
        // same direction object.
        return this.direction == anchorInfo.direction && this.anchorOffset == anchorInfo.anchorOffset && this.selectableId == anchorInfo.selectableId;
    }

    @Override
    public final int hashCode() {
        // The hash mixes the same three fields that equals checks, so equal anchors hash alike; a
        // new field must go into both.
        return Long.hashCode(this.selectableId) + J0_2.y(this.anchorOffset, this.direction.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "AnchorInfo(direction=" + this.direction + ", offset=" + this.anchorOffset + ", selectableId=" + this.selectableId + ')';
    }
}
