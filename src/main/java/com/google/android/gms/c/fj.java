package com.google.android.gms.c;

/**
 * Message with an int (1), two nested fo messages (2, 3) and a bool (4). Null fields are neither
 * written nor sized.
 */
public final class fj extends sd<fj> {
    private static volatile fj[] e;
    public Integer a = null;
    public fo b = null;
    public fo c = null;
    public Boolean d = null;

    public fj() {
        this.H = null;
        this.I = -1;
    }

    /**
     * Shared empty array, created once under the sh.b lock.
     */
    public static fj[] a() {
        if (e == null) {
            synchronized (sh.b) {
                if (e == null) {
                    e = new fj[0];
                }
            }
        }
        return e;
    }

    @Override
    public final sj a(sa input) throws si {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    break;
                // 8 and 32 are fields 1 and 4 as varints. 18 and 26 are fields 2 and 3,
                // length-delimited.
                case 8:
                    this.a = Integer.valueOf(input.d());
                    continue;
                // An existing nested object is read into rather than replaced, so a second
                // occurrence of field 2 is applied on top of the first.
                case 18:
                    if (this.b == null) {
                        this.b = new fo();
                    }
                    input.a(this.b);
                    continue;
                // Same reuse for field 3, so repeated occurrences build on one fo object.
                case 26:
                    if (this.c == null) {
                        this.c = new fo();
                    }
                    input.a(this.c);
                    continue;
                case 32:
                    this.d = Boolean.valueOf(input.b());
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
            output.a(1, this.a.intValue());
        }
        if (this.b != null) {
            output.a(2, this.b);
        }
        if (this.c != null) {
            output.a(3, this.c);
        }
        if (this.d != null) {
            output.a(4, this.d.booleanValue());
        }
        super.a(output);
    }

    @Override
    protected final int b() {
        int size = super.b();
        if (this.a != null) {
            size += sb.b(1, this.a.intValue());
        }
        if (this.b != null) {
            size += sb.b(2, this.b);
        }
        if (this.c != null) {
            size += sb.b(3, this.c);
        }
        if (this.d != null) {
            // The bool's value does not change its size: tag 32's size plus one byte.
            this.d.booleanValue();
            size += sb.b(32) + 1;
        }
        return size;
    }

    @Override
    public final boolean equals(Object object) {
        boolean equal = true;
        if (object != this) {
            if (!(object instanceof fj)) {
                equal = false;
            } else {
                fj other = (fj) object;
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
                if (this.c == null) {
                    if (other.c != null) {
                        return false;
                    }
                } else if (!this.c.equals(other.c)) {
                    return false;
                }
                if (this.d == null) {
                    if (other.d != null) {
                        return false;
                    }
                } else if (!this.d.equals(other.d)) {
                    return false;
                }
                // H counts only when it is non-null and its a() is false, matching hashCode.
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
        hash = ((this.b == null ? 0 : this.b.hashCode()) + hash) * 31;
        hash = ((this.c == null ? 0 : this.c.hashCode()) + hash) * 31;
        return ((this.d == null ? 0 : this.d.hashCode()) + hash) * 31 + (this.H != null && !this.H.a() ? this.H.hashCode() : 0);
    }
}
