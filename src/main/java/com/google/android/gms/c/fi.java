package com.google.android.gms.c;

/**
 * Message with two strings as fields 1 and 2 (tags 10 and 18, both length-delimited). Null fields
 * are not written.
 */
public final class fi extends sd<fi> {
    private static volatile fi[] c;
    public String a = null;
    public String b = null;

    public fi() {
        this.H = null;
        this.I = -1;
    }

    /**
     * Shared empty array, created once under the sh.b lock. It has zero length, so no caller can
     * store into it.
     */
    public static fi[] a() {
        if (c == null) {
            synchronized (sh.b) {
                if (c == null) {
                    c = new fi[0];
                }
            }
        }
        return c;
    }

    @Override
    public final sj a(sa input) throws si {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    break;
                case 10:
                    this.a = input.c();
                    continue;
                case 18:
                    this.b = input.c();
                    continue;
                default:
                    // unknown fields the superclass cannot store end parsing
                    if (!super.a(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    @Override
    public final void a(sb output) throws sc {
        if (this.a != null) {
            output.a(1, this.a);
        }
        if (this.b != null) {
            output.a(2, this.b);
        }
        super.a(output);
    }

    @Override
    protected final int b() {
        int size = super.b();
        if (this.a != null) {
            size += sb.b(1, this.a);
        }
        // Field 2 counts only when non-null, the same condition a(sb) uses before writing it.
        return this.b != null ? size + sb.b(2, this.b) : size;
    }

    @Override
    public final boolean equals(Object object) {
        boolean equal = true;
        if (object != this) {
            if (!(object instanceof fi)) {
                equal = false;
            } else {
                fi other = (fi) object;
                if (this.a == null) {
                    if (other.a != null) {
                        return false;
                    }
                } else if (!this.a.equals(other.a)) {
                    return false;
                }
                if (this.b == null) {
                    if (other.b != null) {
                        return false;
                    }
                } else if (!this.b.equals(other.b)) {
                    return false;
                }
                // H counts only when it is non-null and its a() is false, matching the test in
                // hashCode.
                if (this.H != null && !this.H.a()) {
                    equal = this.H.equals(other.H);
                } else if (other.H != null && !other.H.a()) {
                    equal = false;
                }
            }
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        int hash = (getClass().getName().hashCode() + 527) * 31;
        hash = ((this.a == null ? 0 : this.a.hashCode()) + hash) * 31;
        return ((this.b == null ? 0 : this.b.hashCode()) + hash) * 31 + (this.H != null && !this.H.a() ? this.H.hashCode() : 0);
    }
}
