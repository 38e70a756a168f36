/*
 * BiFunction that merges two lists through a builder-specific static helper: mode 0 uses the HTTP
 * exporter builder, any other mode the gRPC builder.
 */
package app.exporter;

import io.opentelemetry.exporter.internal.grpc.GrpcExporterBuilder;
import io.opentelemetry.exporter.internal.http.HttpExporterBuilder;

import java.util.List;
import java.util.function.BiFunction;

public final class MergeListsFunction implements BiFunction {
   public final int mode;

   public MergeListsFunction(int mode) {
      this.mode = mode;
   }

   @Override
   public Object apply(Object first, Object second) {
      // Both inputs are cast before the switch, so a non-list argument fails whatever the mode.
      List<Object> left = (List)first;
      List right = (List)second;
      switch (this.mode) {
         case 0:
            return HttpExporterBuilder.f(left, right);
         default:
            return GrpcExporterBuilder.d(left, right);
      }
   }
}
