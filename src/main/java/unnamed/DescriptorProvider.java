/*
 * Wraps a stored object as a Kotlin zero-argument function whose invoke result depends on an
 * integer kind fixed at construction.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.jvm.internal.Lambda;

public final class DescriptorProvider extends Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final Object descriptor;

    // Several zero-argument lambdas merged into one class; kind selects the variant.
    @Override
    public final Object invoke() {
        // Kinds 0 and 1 both cast the stored object to ReceiverParameterDescriptor and return it,
        // so an object of another type fails with ClassCastException only when invoke runs.
        switch (this.kind) {
        case 0:
            return (ReceiverParameterDescriptor) this.descriptor;
        case 1:
            return (ReceiverParameterDescriptor) this.descriptor;
        default:
            throw null;
        }
    }

    public DescriptorProvider(int kind, Object descriptor) {
        // Passes arity 0 to Lambda, matching the Function0 interface it implements.
        super(0);
        this.kind = kind;
        this.descriptor = descriptor;
    }
}
