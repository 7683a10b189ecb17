package unnamed;

import c.a.a.a.v0.c.l0;
import c.x.c.k_2;

public final class DescriptorProvider extends k_2 implements c.x.b.a {
    public final int kind;
    public final Object descriptor;

    // Several zero-argument lambdas merged into one class; kind selects the variant.
    @Override
    public final Object c() {
        switch (this.kind) {
        case 0:
            // Kinds 0 and 1 behave alike; a descriptor of another type fails the cast.
            return (l0) this.descriptor;
        case 1:
            return (l0) this.descriptor;
        default:
            // Other kinds throw NullPointerException.
            throw null;
        }
    }

    public DescriptorProvider(int kind, Object descriptor) {
        super(0);
        this.kind = kind;
        this.descriptor = descriptor;
    }
}
