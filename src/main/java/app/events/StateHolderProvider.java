/*
 * Exposes the held RenderEventSource's event flow as a Producer; each invoke() call reads
 * holder.getEventFlow() again rather than caching it.
 */
package app.events;

import app.action3.Producer;
import app.flow18.RenderEventSource;

public final class StateHolderProvider implements Producer {
    public final RenderEventSource holder;

    public StateHolderProvider(RenderEventSource holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        return holder.getEventFlow();
    }
}
