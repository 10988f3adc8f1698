package com.google.android.gms.c;

/**
 * Message whose fields are not known here; fn holds them in its repeated field 3. Every field read
 * is kept as unknown data in H and written back unchanged, so its bytes survive a round trip.
 */
public final class fp extends sd<fp> {
    private static volatile fp[] a;

    public fp() {
        this.H = null;
        this.I = -1;
    }

    /**
     * Shared empty array, created once under the sh.b lock.
     */
    public static fp[] a() {
        if (a == null) {
            synchronized (sh.b) {
                if (a == null) {
                    a = new fp[0];
                }
            }
        }
        return a;
    }

    @Override
    public final sj a(sa input) throws si {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // every field goes to the base class, which keeps it in H
                    if (!super.a(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void a(sb output) throws sc {
        super.a(output);
    }

    @Override
    protected final int b() {
        return super.b();
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof fp)) {
            return false;
        }
        fp other = (fp) object;
        // An H that is null or whose a() is true counts as absent. Two absent H values compare
        // equal.
        if (this.H == null || this.H.a()) {
            return other.H == null || other.H.a();
        }
        return this.H.equals(other.H);
    }

    @Override
    public final int hashCode() {
        int i = 31 * (527 + getClass().getName().hashCode());
        if (this.H == null || this.H.a()) {
            return i;
        }
        return i + this.H.hashCode();
    }
}
