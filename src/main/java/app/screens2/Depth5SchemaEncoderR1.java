/*
 * ObjectEncoder for arbitrary objects, used through the shared INSTANCE. When the class first
 * loads, its static block builds five protobuf field descriptors, names "1" through "5", each
 * carrying the tag with the same number.
 */
package app.screens2;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import java.util.Objects;

public final class Depth5SchemaEncoderR1 implements ObjectEncoder<Object> {
	/**
	 * The class keeps no instance fields, so this shared instance and any instance from the public
	 * constructor act identically.
	 */
	public static final Depth5SchemaEncoderR1 INSTANCE = new Depth5SchemaEncoderR1();

	static {
		FieldDescriptor.builder("1").withProperty(AtProtobuf.builder().tag(1).build()).build();
		FieldDescriptor.builder("2").withProperty(AtProtobuf.builder().tag(2).build()).build();
		FieldDescriptor.builder("3").withProperty(AtProtobuf.builder().tag(3).build()).build();
		FieldDescriptor.builder("4").withProperty(AtProtobuf.builder().tag(4).build()).build();
		FieldDescriptor.builder("5").withProperty(AtProtobuf.builder().tag(5).build()).build();
	}

	public Depth5SchemaEncoderR1() {
	}

	@Override
	public void encode(Object object, ObjectEncoderContext context) {
		// A null object causes Objects.requireNonNull to throw a NullPointerException at this
		// point.
		Objects.requireNonNull(object);
		ObjectEncoderContext encodingContext = context;
		// Always throws a NullPointerException.
		throw null;
	}
}
