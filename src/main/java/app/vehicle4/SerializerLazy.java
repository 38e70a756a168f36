/*
 * Function0 that supplies one lazily computed piece of a PluginGeneratedSerialDescriptor, chosen
 * by kind, built from the descriptor's nestedSerializers and lazyDescriptors.
 */
package app.vehicle4;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import app.serialization2.KSerializer;
import app.serialization3.SerialDescriptor;

public final class SerializerLazy implements Function0 {
    public final int kind;
    public final PluginGeneratedSerialDescriptor descriptor;

    public SerializerLazy(PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor, int i) {
        this.kind = i;
        this.descriptor = pluginGeneratedSerialDescriptor;
    }

    // kind 0 supplies the child serializers, 1 the type parameter descriptors, any other the value built from the lazy descriptors
    @Override // app.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = this.descriptor;
        switch (kind) {
            case 0:
                KSerializer[] childSerializers;
                // A missing nestedSerializers, or a null array from it, falls back to
                // ClassifierUtils.emptySerializers.
                NestedSerializers nestedSerializers = pluginGeneratedSerialDescriptor.nestedSerializers;
                if (nestedSerializers != null) {
                    childSerializers = nestedSerializers.childSerializers();
                    if (childSerializers != null) {
                        return childSerializers;
                    }
                }
                childSerializers = ClassifierUtils.emptySerializers;
                return childSerializers;
            case 1:
                NestedSerializers nestedSerializers2 = pluginGeneratedSerialDescriptor.nestedSerializers;
                // Stays null when there is no nestedSerializers or it returns no array, and that
                // null is what typeParamDescriptors receives.
                ArrayList typeParamDescriptors = null;
                if (nestedSerializers2 != null) {
                    KSerializer[] typeParametersSerializers = nestedSerializers2.typeParametersSerializers();
                    if (typeParametersSerializers != null) {
                        // Collects the descriptor of each type-parameter serializer in order; an
                        // empty array gives an empty list.
                        typeParamDescriptors = new ArrayList(typeParametersSerializers.length);
                        int length = typeParametersSerializers.length;
                        int i2 = 0;
                        while (i2 < length) {
                            KSerializer kSerializer = typeParametersSerializers[i2];
                            i2++;
                            typeParamDescriptors.add(kSerializer.getDescriptor());
                        }
                    }
                }
                return ClassifierUtils.typeParamDescriptors(typeParamDescriptors);
            default:
                // Passes this descriptor together with the SerialDescriptor array held in
                // lazyDescriptors.
                return ClassifierUtils.buildGeneratedDescriptor(pluginGeneratedSerialDescriptor, (SerialDescriptor[]) pluginGeneratedSerialDescriptor.lazyDescriptors.getValue());
        }
    }
}
