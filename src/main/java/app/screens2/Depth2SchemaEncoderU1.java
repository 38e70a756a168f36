/*
 * ObjectEncoder over plain objects, handed out as the shared INSTANCE. Class loading runs the
 * static block, which builds protobuf field descriptors "1" and "2" tagged 1 and 2.
 */
package app.screens2;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import java.util.Objects;

public final class Depth2SchemaEncoderU1 implements ObjectEncoder<Object> {
	public static final Depth2SchemaEncoderU1 INSTANCE = new Depth2SchemaEncoderU1();

	static {
		FieldDescriptor.builder("1").withProperty(AtProtobuf.builder().tag(1).build()).build();
		FieldDescriptor.builder("2").withProperty(AtProtobuf.builder().tag(2).build()).build();
	}

	public Depth2SchemaEncoderU1() {
	}

	@Override
	public void encode(Object object, ObjectEncoderContext context) {
		// Objects.requireNonNull makes a null object fail here with a NullPointerException.
		Objects.requireNonNull(object);
		ObjectEncoderContext encodingContext = context;
		// Always throws a NullPointerException.
		throw null;
	}
}
