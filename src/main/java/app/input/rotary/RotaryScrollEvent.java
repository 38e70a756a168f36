/*
 * Immutable value for one rotary scroll input, holding vertical and horizontal scroll distances,
 * the uptime in milliseconds and the source device id, with value-based equals, hashCode and
 * toString.
 */
package app.input.rotary;

import app.format.ValueHelpers;
import utils.UrlBuilder;

public final class RotaryScrollEvent {
    public final int deviceId;
    public final float horizontalScrollPixels;
    public final long uptimeMillis;
    public final float verticalScrollPixels;

    public RotaryScrollEvent(long uptimeMillis, int deviceId, float verticalScrollPixels, float horizontalScrollPixels) {

        this.verticalScrollPixels = verticalScrollPixels;
        this.horizontalScrollPixels = horizontalScrollPixels;
        this.uptimeMillis = uptimeMillis;
        this.deviceId = deviceId;
    }

    @Override
    public final boolean equals(Object obj) {
        // All four fields must match, with the floats compared using ==.
        if (obj instanceof RotaryScrollEvent) {
            RotaryScrollEvent other = (RotaryScrollEvent) obj;
            if (other.verticalScrollPixels == this.verticalScrollPixels && other.horizontalScrollPixels == this.horizontalScrollPixels && other.uptimeMillis == this.uptimeMillis && other.deviceId == this.deviceId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order vertical, horizontal, uptime through ValueHelpers with
        // multiplier 31, then adds the device id's hash.
        return ValueHelpers.combineLongHash(ValueHelpers.combineFloatHash(Float.hashCode(this.verticalScrollPixels) * 31, 31, this.horizontalScrollPixels), 31, this.uptimeMillis) + Integer.hashCode(this.deviceId);
    }

    @Override
    public final String toString() {
        // Prints each field as name=value after the class name; UrlBuilder.appendIntAndChar adds
        // the device id and the closing ')'.
        return UrlBuilder.appendIntAndChar(new StringBuilder("RotaryScrollEvent(verticalScrollPixels=").append(this.verticalScrollPixels)
                .append(",horizontalScrollPixels=").append(this.horizontalScrollPixels).append(",uptimeMillis=").append(this.uptimeMillis).append(",deviceId="),
                this.deviceId, ')');
    }
}
