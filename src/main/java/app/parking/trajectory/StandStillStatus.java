/*
 * Holds four standstill-related flags as an immutable value with field-by-field equality, hashing
 * and a printable form.
 */
package app.parking.trajectory;

import app.format.ValueHelpers;

public final class StandStillStatus {
    public final boolean standStill;
    public final boolean requestPEPB;
    public final boolean vmmP;
    public final boolean vmmEBP;

    /**
     * The arguments are positional booleans in field order, and any combination is accepted.
     */
    public StandStillStatus(boolean standStill, boolean requestPEPB, boolean vmmP, boolean vmmEBP) {
        this.standStill = standStill;
        this.requestPEPB = requestPEPB;
        this.vmmP = vmmP;
        this.vmmEBP = vmmEBP;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof StandStillStatus)) {
            return false;
        } else {
            StandStillStatus other = (StandStillStatus) o;
            if (this.standStill != other.standStill) {
                return false;
            } else if (this.requestPEPB != other.requestPEPB) {
                return false;
            } else if (this.vmmP != other.vmmP) {
                return false;
            } else {
                return this.vmmEBP == other.vmmEBP;
            }
        }
    }

    @Override
    public int hashCode() {
        // Starts at 1231 * 31 or 1237 * 31 depending on the standStill flag, folds the next two
        // flags through combineHash, and adds the hash of vmmEBP last with no multiply.
        int result = Boolean.hashCode(this.standStill) * 31;
        result = ValueHelpers.combineHash(result, 31, this.requestPEPB);
        result = ValueHelpers.combineHash(result, 31, this.vmmP);
        return Boolean.hashCode(this.vmmEBP) + result;
    }

    @Override
    public String toString() {
        // Three labels differ from their field names: requestPEPB prints as request_P_EPB, vmmP as
        // vmm_P and vmmEBP as vmm_EBP. Search logs by those labels.
        return new StringBuilder("StandStillStatusPPE(standStill=").append(this.standStill)
                .append(", request_P_EPB=").append(this.requestPEPB).append(", vmm_P=").append(this.vmmP)
                .append(", vmm_EBP=").append(this.vmmEBP).append(")").toString();
    }
}
