/*
 * Carries the suspended state of DeepLinkHandler.resolveDeepLink: the handler, the deep link, its
 * parameter map, a current item, a list index and the last result. On resume it stores the result
 * and calls resolveDeepLink again with itself.
 */
package app.deeplink5;

import java.util.Map;

import cz.beldavik.prinenix.library.deeplink.model.DeepLink;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationP extends ContinuationImpl {
   public DeepLinkHandler handler;
   public DeepLink link;
   public Map params;
   public java.lang.Object current;
   public final DeepLinkHandler host;
   public int listIndex;
   public java.lang.Object result;

   public SuspendContinuationP(DeepLinkHandler interceptor, Continuation continuation) {
      super(continuation);
      this.host = interceptor;
   }

   @Override
   public final java.lang.Object invokeSuspend(java.lang.Object obj) {
      this.result = obj;
      // OR with Integer.MIN_VALUE keeps the lower bits, e.g. 1 becomes -2147483647.
      this.listIndex = this.listIndex | Integer.MIN_VALUE;
      return this.host.resolveDeepLink(null, this);
   }
}
