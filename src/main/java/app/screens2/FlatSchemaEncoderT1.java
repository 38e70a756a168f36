package app.screens2;

import com.google.android.gms.internal.measurement.J0_2;
import j0.FlowStateCollector;
import kc.EncodingContext;
import kc.SchemaEncoder;

/**
 * Singleton encoder registering one CarStatus property with tag 1.
 */
public final class FlatSchemaEncoderT1 implements SchemaEncoder {
	public static final FlatSchemaEncoderT1 INSTANCE = new FlatSchemaEncoderT1();

	static {
		FlowStateCollector.build(FlowStateCollector.withProperty(CarStatus.class, new FieldTag(1)));
	}

	public FlatSchemaEncoderT1() {
	}

	@Override
	public void encode(Object object, Object context) {
		J0_2.w(object);
		EncodingContext encodingContext = (EncodingContext) context;
		// Always throws a NullPointerException after the cast.
		throw null;
	}
}
