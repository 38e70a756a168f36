/*
 * Draws a fixed order-status preview. It builds three order icons and passes them, together with a
 * fixed estimate text and an "Ordered" label, to StatusScreens.Content, unless Compose reports
 * that it can skip.
 */
package delivery;

import kotlin.Unit;


import app.order.OrderIcon;
import app.order.OrderStatusState;
import app.screens2.StatusScreens;

import java.util.List;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.R;

public final class DeliveryEstimateLambda implements Function2 {
    public static final DeliveryEstimateLambda INSTANCE;

    static {
        DeliveryEstimateLambda deliveryEstimateLambda = new DeliveryEstimateLambda();
        INSTANCE = deliveryEstimateLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        // When the low two bits of the changed value equal 2 and skipping is allowed, nothing has
        // changed, so the whole group is skipped.
        if ((((Number) obj).intValue() & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // The icons are ordered delivered, delivery, placed; only the first gets true as its
            // third flag, and only the second gets true as its second flag.
            List orderIcons = kotlin.collections.CollectionsKt.listOf(new OrderIcon[]{new OrderIcon(R.drawable.ic_order_delivered, false, true), new OrderIcon(R.drawable.ic_order_delivery, true, false), new OrderIcon(R.drawable.ic_order_placed, false, false)});
            StatusScreens.Content(new OrderStatusState("Estimated delivery:  January – February 2024", "Ordered", false, orderIcons), null, null, composer2, 0, 0x6);
        }
        return Unit.INSTANCE;
    }
}
