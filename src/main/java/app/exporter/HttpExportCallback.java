/*
 * Consumer that passes an export outcome, along with the exporter, retry count and result code
 * captured at construction, to one of two static HttpExporter handlers.
 */
package app.exporter;

import io.opentelemetry.exporter.internal.http.HttpExporter;
import io.opentelemetry.exporter.internal.http.HttpSender;
import io.opentelemetry.sdk.common.CompletableResultCode;

import java.util.function.Consumer;

public final class HttpExportCallback implements Consumer {
   public final int mode;
   public final HttpExporter exporter;
   public final int retryCount;
   public final CompletableResultCode resultCode;

   public HttpExportCallback(HttpExporter exporter, int retryCount, CompletableResultCode resultCode, int mode) {
      this.mode = mode;
      this.exporter = exporter;
      this.retryCount = retryCount;
      this.resultCode = resultCode;
   }

   @Override
   public void accept(Object value) {
      // Mode 0 handles a response, any other mode a failure
      switch (this.mode) {
         case 0:
            HttpExporter.b(this.exporter, this.retryCount, this.resultCode, (HttpSender.Response)value);
            return;
         default:
            // The value must be a Throwable here; a Response given with a nonzero mode fails the
            // cast with ClassCastException.
            HttpExporter.a(this.exporter, this.retryCount, this.resultCode, (Throwable)value);
            return;
      }
   }
}
