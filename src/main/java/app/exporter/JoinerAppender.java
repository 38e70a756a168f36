/*
 * BiConsumer that appends a key and value to a shared StringJoiner through one of four static
 * helpers, two on the HTTP exporter builder and two on the gRPC builder, picked by mode.
 */
package app.exporter;

import io.opentelemetry.exporter.internal.grpc.GrpcExporterBuilder;
import io.opentelemetry.exporter.internal.http.HttpExporterBuilder;

import java.util.StringJoiner;
import java.util.function.BiConsumer;

public final class JoinerAppender implements BiConsumer {
   public final int mode;
   public final StringJoiner joiner;

   public JoinerAppender(StringJoiner joiner, int mode) {
      this.mode = mode;
      this.joiner = joiner;
   }

   @Override
   public void accept(Object first, Object second) {
      String key = (String)first;
      String value = (String)second;
      // Modes 0 and 1 use HTTP helpers, 2 a gRPC helper, and any other value the last gRPC helper;
      // both arguments were already cast to String.
      switch (this.mode) {
         case 0:
            HttpExporterBuilder.c(this.joiner, key, value);
            return;
         case 1:
            HttpExporterBuilder.e(this.joiner, key, value);
            return;
         case 2:
            GrpcExporterBuilder.c(this.joiner, key, value);
            return;
         default:
            GrpcExporterBuilder.a(this.joiner, key, value);
            return;
      }
   }
}
