/*
 * A single Supplier whose mode field picks what get returns: mode 0 delegates to a static HTTP
 * exporter builder helper, mode 1 reads the current MeterProvider from an AtomicReference, and
 * other modes use a gRPC builder helper.
 */
package app.exporter;

import io.opentelemetry.api.metrics.MeterProvider;
import io.opentelemetry.exporter.internal.grpc.GrpcExporterBuilder;
import io.opentelemetry.exporter.internal.http.HttpExporterBuilder;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

public final class BuilderSupplier implements Supplier {
   public final int mode;
   public final Object source;

   public BuilderSupplier(Object source, int mode) {
      this.mode = mode;
      this.source = source;
   }

   @Override
   public Object get() {
      // Any value other than 0 or 1, negatives included, reaches the gRPC branch, where a source
      // of another type fails the cast.
      switch (this.mode) {
         case 0:
            return HttpExporterBuilder.a((HttpExporterBuilder)this.source);
         case 1:
            return (MeterProvider)((AtomicReference)this.source).get();
         default:
            return GrpcExporterBuilder.e((GrpcExporterBuilder)this.source);
      }
   }
}
