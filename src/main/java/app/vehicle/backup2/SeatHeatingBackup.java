/*
 * Value holder for four seat heating flags. equals, hashCode and toString are all driven by the
 * same four fields, so instances with equal flags compare equal and hash alike.
 */
package app.vehicle.backup2;


import app.format.ValueHelpers;

public final class SeatHeatingBackup {
    public final boolean frontLeft;
    public final boolean frontRight;
    public final boolean rearLeft;
    public final boolean rearRight;

    public SeatHeatingBackup(boolean frontLeft, boolean frontRight, boolean rearLeft, boolean rearRight) {
        this.frontLeft = frontLeft;
        this.frontRight = frontRight;
        this.rearLeft = rearLeft;
        this.rearRight = rearRight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeatHeatingBackup)) {
            return false;
        }
        SeatHeatingBackup seatHeatingBackup = (SeatHeatingBackup) obj;
        if (this.frontLeft != seatHeatingBackup.frontLeft || this.frontRight != seatHeatingBackup.frontRight || this.rearLeft != seatHeatingBackup.rearLeft || this.rearRight != seatHeatingBackup.rearRight) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // frontLeft's hash times 31 seeds the value, frontRight and then rearLeft are folded in
        // through combineBooleanHash with 31, and rearRight's hash is added last with no
        // multiplier. With frontLeft true the seed is 1231 × 31 = 38161.
        return Boolean.hashCode(this.rearRight) + ValueHelpers.combineBooleanHash(ValueHelpers.combineBooleanHash(Boolean.hashCode(this.frontLeft) * 31, 31, this.frontRight), 31, this.rearLeft);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SeatHeatingBackup(frontLeft=");
        sb.append(this.frontLeft);
        sb.append(", frontRight=");
        sb.append(this.frontRight);
        sb.append(", rearLeft=");
        sb.append(this.rearLeft);
        sb.append(", rearRight=");
        // With only rearRight set this gives "SeatHeatingBackup(frontLeft=false, frontRight=false,
        // rearLeft=false, rearRight=true)".
        return sb.append(this.rearRight).append(")").toString();
    }
}
