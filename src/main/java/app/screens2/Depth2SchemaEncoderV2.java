package app.screens2;

import com.google.android.gms.internal.measurement.J0_2;
import j0.FlowStateCollector;
import kc.EncodingContext;
import kc.SchemaEncoder;

/**
 * Singleton encoder whose static block chains two CarStatus properties tagged 1 and 2.
 */
public final class Depth2SchemaEncoderV2 implements SchemaEncoder {
	public static final Depth2SchemaEncoderV2 INSTANCE = new Depth2SchemaEncoderV2();

	static {
		FlowStateCollector.build(FlowStateCollector.withProperty(CarStatus.class,
				FlowStateCollector.nextTag(FlowStateCollector.withProperty(CarStatus.class, new FieldTag(1)), 2)));
	}

	public Depth2SchemaEncoderV2() {
	}

	@Override
	public void encode(Object object, Object context) {
		J0_2.w(object);
		EncodingContext encodingContext = (EncodingContext) context;
		// Always throws a NullPointerException after the cast.
		throw null;
	}
}
