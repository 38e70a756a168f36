package app.screens2;

import com.google.android.gms.internal.measurement.J0_2;
import j0.FlowStateCollector;
import kc.EncodingContext;
import kc.SchemaEncoder;

/**
 * Singleton encoder registering one CarStatus property with tag 1.
 */
public final class FlatSchemaEncoderP2 implements SchemaEncoder {
	public static final FlatSchemaEncoderP2 INSTANCE = new FlatSchemaEncoderP2();

	static {
		FlowStateCollector.build(FlowStateCollector.withProperty(CarStatus.class, new FieldTag(1)));
	}

	public FlatSchemaEncoderP2() {
	}

	@Override
	public void encode(Object object, Object context) {
		J0_2.w(object);
		EncodingContext encodingContext = (EncodingContext) context;
		// Always throws a NullPointerException after the cast.
		throw null;
	}
}
