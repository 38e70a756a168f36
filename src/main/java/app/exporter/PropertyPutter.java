/*
 * BiConsumer that writes a key and value into a map held from construction, routing through one of
 * eight static helpers chosen by mode: 0 and 1 on the HTTP exporter builder, 2 to 5 on
 * DefaultConfigProperties, and 6 or any other value on the gRPC builder.
 */
package app.exporter;

import io.opentelemetry.exporter.internal.grpc.GrpcExporterBuilder;
import io.opentelemetry.exporter.internal.http.HttpExporterBuilder;
import io.opentelemetry.sdk.autoconfigure.spi.internal.DefaultConfigProperties;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public final class PropertyPutter implements BiConsumer {
   public final int mode;
   public final Map properties;

   /**
    * The constructor takes only a HashMap, so the HashMap casts in accept cannot fail on the
    * stored map.
    */
   public PropertyPutter(HashMap properties, int mode) {
      this.mode = mode;
      this.properties = properties;
   }

   @Override
   public void accept(Object first, Object second) {
      switch (this.mode) {
         case 0:
            HttpExporterBuilder.d((HashMap)this.properties, (String)first, (String)second);
            return;
         case 1:
            HttpExporterBuilder.b((HashMap)this.properties, (String)first, (String)second);
            return;
         case 2:
            DefaultConfigProperties.e((HashMap)this.properties, (String)first, (String)second);
            return;
         case 3:
            DefaultConfigProperties.i((HashMap)this.properties, (String)first, (String)second);
            return;
         case 4:
            // Mode 4 alone passes both arguments uncast; every other mode casts them to String, so
            // non-string keys or values throw ClassCastException there.
            DefaultConfigProperties.a((HashMap)this.properties, first, second);
            return;
         case 5:
            DefaultConfigProperties.b((HashMap)this.properties, (String)first, (String)second);
            return;
         case 6:
            GrpcExporterBuilder.f((HashMap)this.properties, (String)first, (String)second);
            return;
         default:
            GrpcExporterBuilder.b((HashMap)this.properties, (String)first, (String)second);
            return;
      }
   }
}
