/*
 * ObjectEncoder for any object type, shared through INSTANCE. Loading the class runs a static
 * block that builds four protobuf field descriptors, with names "1" through "4" each paired with
 * the tag of the same number.
 */
package app.screens2;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import java.util.Objects;

public final class Depth4SchemaEncoderP0 implements ObjectEncoder<Object> {
	/**
	 * The class has no instance fields, so this shared instance behaves the same as any instance
	 * made with the public constructor.
	 */
	public static final Depth4SchemaEncoderP0 INSTANCE = new Depth4SchemaEncoderP0();

	static {
		FieldDescriptor.builder("1").withProperty(AtProtobuf.builder().tag(1).build()).build();
		FieldDescriptor.builder("2").withProperty(AtProtobuf.builder().tag(2).build()).build();
		FieldDescriptor.builder("3").withProperty(AtProtobuf.builder().tag(3).build()).build();
		FieldDescriptor.builder("4").withProperty(AtProtobuf.builder().tag(4).build()).build();
	}

	public Depth4SchemaEncoderP0() {
	}

	@Override
	public void encode(Object object, ObjectEncoderContext context) {
		// A null object is rejected here with a NullPointerException from Objects.requireNonNull.
		Objects.requireNonNull(object);
		ObjectEncoderContext encodingContext = context;
		throw null;
	}
}
