/*
 * Stateless function that maps a VehicleMotion to a VehiclePositionWarning by ordinal and is
 * shared through INSTANCE.
 */
package app.flow.transform;

import kotlin.NoWhenBranchMatchedException;
import app.vehicle3.VehicleMotion;
import app.vehicle3.VehiclePositionWarning;
import kotlin.jvm.functions.Function1;

public final class VehicleStateMapper implements Function1<VehicleMotion, VehiclePositionWarning> {
    public static final VehicleStateMapper INSTANCE = new VehicleStateMapper();

    @Override
    public VehiclePositionWarning invoke(VehicleMotion motion) {
        VehiclePositionWarning position;
        // A null motion maps to null rather than throwing.
        if (motion == null) {
            position = null;
        } else switch (motion.ordinal()) {
            // Ordinal 0 gives VehiclePositionUnavailable and ordinal 1 gives VehicleInMotion, so
            // reordering the VehicleMotion constants changes this mapping.
            case 0:
                position = VehiclePositionWarning.VehiclePositionUnavailable;
                break;
            case 1:
                position = VehiclePositionWarning.VehicleInMotion;
                break;
            default:
                // Any other ordinal, such as 2 if a constant is added, throws
                // NoWhenBranchMatchedException.
                throw new NoWhenBranchMatchedException();
        }
        return position;
    }
}
