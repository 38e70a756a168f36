/*
 * ObjectEncoder accepting any object, reached through the shared INSTANCE. Class loading runs a
 * static block that builds protobuf field descriptors named "1" to "3" carrying tags 1 to 3 in the
 * same order.
 */
package app.screens2;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import java.util.Objects;

public final class Depth3SchemaEncoderS2 implements ObjectEncoder<Object> {
	public static final Depth3SchemaEncoderS2 INSTANCE = new Depth3SchemaEncoderS2();

	static {
		FieldDescriptor.builder("1").withProperty(AtProtobuf.builder().tag(1).build()).build();
		FieldDescriptor.builder("2").withProperty(AtProtobuf.builder().tag(2).build()).build();
		FieldDescriptor.builder("3").withProperty(AtProtobuf.builder().tag(3).build()).build();
	}

	public Depth3SchemaEncoderS2() {
	}

	@Override
	public void encode(Object object, ObjectEncoderContext context) {
		// A null object is rejected here, because Objects.requireNonNull throws a
		// NullPointerException for it.
		Objects.requireNonNull(object);
		ObjectEncoderContext encodingContext = context;
		// Always throws a NullPointerException.
		throw null;
	}
}
