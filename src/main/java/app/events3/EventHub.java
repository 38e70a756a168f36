package app.events3;

import app.collect.ConsentHeader;
import app.collect.Flow2;
import app.collect.FlowUtils;
import app.collect.ReadOnlyFlowWrapper;
import app.deeplink.Database;
import kotlin.coroutines.Continuation;

/**
 * Holds four shared flows, each created with no replay and one extra buffer slot. Requests,
 * responses and events each get a read-only view so only this class emits.
 */
public final class EventHub implements Database {
   public final ConsentHeader requestBuffer = FlowUtils.sharedFlow(0, 1, null, 5);
   public final ReadOnlyFlowWrapper requestQueue;
   public final ConsentHeader responseBuffer = FlowUtils.sharedFlow(0, 1, null, 5);
   public final ReadOnlyFlowWrapper responseQueue;
   public final Object lock = new Object();
   public final ConsentHeader eventBuffer = FlowUtils.sharedFlow(0, 1, null, 5);
   public final ReadOnlyFlowWrapper eventQueue;
   public final ConsentHeader eventChannel = FlowUtils.sharedFlow(0, 1, null, 5);

   public EventHub() {
      this.requestQueue = new ReadOnlyFlowWrapper(this.requestBuffer);
      this.responseQueue = new ReadOnlyFlowWrapper(this.responseBuffer);
      this.eventQueue = new ReadOnlyFlowWrapper(this.eventBuffer);
   }

   public final Flow2 subscribe(Event event) {
      Flow2 flow;
      // The flow is built and the request queued under one lock
      synchronized(this.lock) {
         // Each subscriber gets its own producer, so flows from separate calls don't share state.
         EventHub2 producer = new EventHub2(this, (Continuation)null);
         flow = new Flow2(producer, 3);
         // tryEmit does not suspend; with one buffer slot a second request emitted before the
         // first is taken may be dropped.
         this.requestBuffer.tryEmit(event);
      }

      return flow;
   }
}
