/*
 * Sorts ChargingConnectorGroup values by maximum electric power, highest first, by passing the two
 * arguments to compareValues in reversed order.
 */
package app.poi;

import app.places2.ChargingConnectorGroup;
import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

public final class DescendingComparator implements Comparator {
    public final int $switching_field;

    public DescendingComparator(int i) {
        this.$switching_field = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.$switching_field) {
            case 0:
                // For example, 150 kW against 50 kW compares 50 with 150 and gives a negative
                // value, so 150 kW sorts first; a null power counts as lowest and so sorts last.
                return ComparisonsKt.compareValues(((ChargingConnectorGroup) obj2).getMaxElectricPowerKw(), ((ChargingConnectorGroup) obj).getMaxElectricPowerKw());
            default:
                return ComparisonsKt.compareValues(((ChargingConnectorGroup) obj2).getMaxElectricPowerKw(), ((ChargingConnectorGroup) obj).getMaxElectricPowerKw());
        }
    }
}
