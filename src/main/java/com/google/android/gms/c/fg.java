package com.google.android.gms.c;

/**
 * Message with a string as field 1 and bools as fields 2 and 3. A null field is absent: it is not
 * written and adds nothing to the size.
 */
public final class fg extends sd<fg> {
    private static volatile fg[] d;
    public String a = null;
    public Boolean b = null;
    public Boolean c = null;

    public fg() {
        this.H = null;
        this.I = -1;
    }

    /**
     * Shared zero-length default for repeated fields of this type. Being empty, nothing can be
     * stored into it, so one instance serves every caller. The volatile field and the second check
     * under the lock make sure only one is ever created.
     */
    public static fg[] a() {
        if (d == null) {
            synchronized (sh.b) {
                if (d == null) {
                    d = new fg[0];
                }
            }
        }
        return d;
    }

    @Override
    public final sj a(sa input) throws si {
        while (true) {
            int tag = input.a();
            switch (tag) {
                // Tag 0 ends the input, so parsing stops here and returns this message.
                case 0:
                    break;
                // A tag is the field number << 3 plus the wire type. 10 is field 1
                // length-delimited, and 16 and 24 are fields 2 and 3 as varints.
                case 10:
                    this.a = input.c();
                    continue;
                case 16:
                    this.b = Boolean.valueOf(input.b());
                    continue;
                case 24:
                    this.c = Boolean.valueOf(input.b());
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
            output.a(2, this.b.booleanValue());
        }
        if (this.c != null) {
            output.a(3, this.c.booleanValue());
        }
        super.a(output);
    }

    @Override
    protected final int b() {
        int size = super.b();
        if (this.a != null) {
            size += sb.b(1, this.a);
        }
        if (this.b != null) {
            // A bool takes one byte whatever its value, so only its presence adds to the size: tag
            // 16's size plus 1.
            this.b.booleanValue();
            size += sb.b(16) + 1;
        }
        if (this.c != null) {
            this.c.booleanValue();
            size += sb.b(24) + 1;
        }
        return size;
    }

    @Override
    public final boolean equals(Object object) {
        boolean equal = true;
        if (object != this) {
            if (!(object instanceof fg)) {
                equal = false;
            } else {
                fg other = (fg) object;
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
                // H is compared only when it is non-null and its a() is false. Otherwise it counts
                // as absent, the same test hashCode uses.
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
        // 527 is 17 * 31. Each field is folded in with * 31, and a null field adds 0.
        int hash = (getClass().getName().hashCode() + 527) * 31;
        hash = ((this.a == null ? 0 : this.a.hashCode()) + hash) * 31;
        hash = ((this.b == null ? 0 : this.b.hashCode()) + hash) * 31;
        return ((this.c == null ? 0 : this.c.hashCode()) + hash) * 31 + (this.H != null && !this.H.a() ? this.H.hashCode() : 0);
    }
}
