package app.screens2;

import com.google.android.gms.internal.measurement.J0_2;
import j0.FlowStateCollector;
import kc.EncodingContext;
import kc.SchemaEncoder;

/**
 * Singleton encoder whose static block chains four CarStatus properties tagged 1 to 4 in order.
 */
public final class Depth4SchemaEncoderP0 implements SchemaEncoder {
	public static final Depth4SchemaEncoderP0 INSTANCE = new Depth4SchemaEncoderP0();

	static {
		FlowStateCollector.build(FlowStateCollector.withProperty(CarStatus.class,
				FlowStateCollector.nextTag(FlowStateCollector.withProperty(CarStatus.class,
				FlowStateCollector.nextTag(FlowStateCollector.withProperty(CarStatus.class,
				FlowStateCollector.nextTag(FlowStateCollector.withProperty(CarStatus.class, new FieldTag(1)), 2)), 3)), 4)));
	}

	public Depth4SchemaEncoderP0() {
	}

	@Override
	public void encode(Object object, Object context) {
		J0_2.w(object);
		EncodingContext encodingContext = (EncodingContext) context;
		// Every call ends by throwing a NullPointerException, so no encoding completes here.
		throw null;
	}
}
