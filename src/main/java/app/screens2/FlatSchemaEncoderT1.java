/*
 * ObjectEncoder for plain objects, used through the shared INSTANCE. The static block runs once at
 * class load and builds a single protobuf field descriptor named "1" and tagged 1.
 */
package app.screens2;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import java.util.Objects;

public final class FlatSchemaEncoderT1 implements ObjectEncoder<Object> {
	public static final FlatSchemaEncoderT1 INSTANCE = new FlatSchemaEncoderT1();

	static {
		FieldDescriptor.builder("1").withProperty(AtProtobuf.builder().tag(1).build()).build();
	}

	public FlatSchemaEncoderT1() {
	}

	@Override
	public void encode(Object object, ObjectEncoderContext context) {
		// A null object stops here, since Objects.requireNonNull throws a NullPointerException for
		// it.
		Objects.requireNonNull(object);
		ObjectEncoderContext encodingContext = context;
		// Always throws a NullPointerException.
		throw null;
	}
}
