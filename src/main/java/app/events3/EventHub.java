/*
 * Holds four shared flows made by the same FlowUtils.sharedFlow call, and exposes three of them
 * read-only through asSharedFlow views built in the constructor. subscribe creates a Flow2 around
 * a collector tied to this hub and pushes the given event into the request buffer, both under one
 * lock object, then returns the flow to the caller.
 */
package app.events3;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;

import app.collect.Flow2;
import app.collect.FlowUtils;
import app.deeplink.Database;
import kotlin.coroutines.Continuation;

public final class EventHub implements Database {
   public final MutableSharedFlow requestBuffer = FlowUtils.sharedFlow(0, 1, null, 5);
   public final SharedFlow requestQueue;
   public final MutableSharedFlow responseBuffer = FlowUtils.sharedFlow(0, 1, null, 5);
   public final SharedFlow responseQueue;
   public final Object lock = new Object();
   public final MutableSharedFlow eventBuffer = FlowUtils.sharedFlow(0, 1, null, 5);
   public final SharedFlow eventQueue;
   /**
    * Unlike the other three buffers, this one gets no read-only SharedFlow view.
    */
   public final MutableSharedFlow eventChannel = FlowUtils.sharedFlow(0, 1, null, 5);

   public EventHub() {
      this.requestQueue = FlowKt.asSharedFlow(this.requestBuffer);
      this.responseQueue = FlowKt.asSharedFlow(this.responseBuffer);
      this.eventQueue = FlowKt.asSharedFlow(this.eventBuffer);
   }

   public final Flow2 subscribe(Event event) {
      Flow2 flow;
      // The flow is built and the request queued under one lock
      synchronized(this.lock) {
         CollectFlowCollector producer = new CollectFlowCollector(this);
         flow = new Flow2(producer, 3);
         // tryEmit does not suspend, so it can run inside the synchronized block; its boolean
         // result is ignored, so a rejected emit goes unnoticed by the caller.
         this.requestBuffer.tryEmit(event);
      }

      return flow;
   }
}
