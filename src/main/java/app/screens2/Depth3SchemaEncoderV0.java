package app.screens2;

import com.google.android.gms.internal.measurement.J0_2;
import j0.FlowStateCollector;
import kc.EncodingContext;
import kc.SchemaEncoder;

/**
 * Singleton encoder whose static block chains three CarStatus properties tagged 1 to 3 in order.
 */
public final class Depth3SchemaEncoderV0 implements SchemaEncoder {
	public static final Depth3SchemaEncoderV0 INSTANCE = new Depth3SchemaEncoderV0();

	static {
		FlowStateCollector.build(FlowStateCollector.withProperty(CarStatus.class,
				FlowStateCollector.nextTag(FlowStateCollector.withProperty(CarStatus.class,
				FlowStateCollector.nextTag(FlowStateCollector.withProperty(CarStatus.class, new FieldTag(1)), 2)), 3)));
	}

	public Depth3SchemaEncoderV0() {
	}

	@Override
	public void encode(Object object, Object context) {
		J0_2.w(object);
		EncodingContext encodingContext = (EncodingContext) context;
		// Always throws a NullPointerException after the cast.
		throw null;
	}
}
