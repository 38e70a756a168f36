/*
 * ObjectEncoder for any object type, exposed as the shared INSTANCE. Class loading runs the static
 * block, which builds six protobuf field descriptors with names "1" through "6", each paired with
 * the same-numbered tag from 1 to 6.
 */
package app.screens2;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import java.util.Objects;

public final class Depth6SchemaEncoderR0 implements ObjectEncoder<Object> {
	/**
	 * No instance fields exist in this class, so this shared instance behaves exactly like any
	 * instance created through the public constructor.
	 */
	public static final Depth6SchemaEncoderR0 INSTANCE = new Depth6SchemaEncoderR0();

	static {
		FieldDescriptor.builder("1").withProperty(AtProtobuf.builder().tag(1).build()).build();
		FieldDescriptor.builder("2").withProperty(AtProtobuf.builder().tag(2).build()).build();
		FieldDescriptor.builder("3").withProperty(AtProtobuf.builder().tag(3).build()).build();
		FieldDescriptor.builder("4").withProperty(AtProtobuf.builder().tag(4).build()).build();
		FieldDescriptor.builder("5").withProperty(AtProtobuf.builder().tag(5).build()).build();
		FieldDescriptor.builder("6").withProperty(AtProtobuf.builder().tag(6).build()).build();
	}

	public Depth6SchemaEncoderR0() {
	}

	@Override
	public void encode(Object object, ObjectEncoderContext context) {
		// A null object is turned away here with a NullPointerException from
		// Objects.requireNonNull.
		Objects.requireNonNull(object);
		ObjectEncoderContext encodingContext = context;
		// Always throws a NullPointerException.
		throw null;
	}
}
