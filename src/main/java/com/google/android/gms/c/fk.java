package com.google.android.gms.c;

/**
 * Message with repeated fl messages (1), a string (2), two longs (3, 4) and an int (5).
 */
public final class fk extends sd<fk> {
    private static volatile fk[] f;
    public fl[] a = fl.a();
    public String b = null;
    public Long c = null;
    public Long d = null;
    public Integer e = null;

    public fk() {
        this.H = null;
        this.I = -1;
    }

    /**
     * Shared empty array, created once under the sh.b lock. It has zero length, so it cannot be
     * written into.
     */
    public static fk[] a() {
        if (f == null) {
            synchronized (sh.b) {
                if (f == null) {
                    f = new fk[0];
                }
            }
        }
        return f;
    }

    @Override
    public final sj a(sa input) throws si {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    break;
                // Tag 10 is field 1, length-delimited. New elements go after the existing ones,
                // and a null array counts as empty.
                case 10: {
                    int count = sm.a(input, 10);
                    int i = this.a == null ? 0 : this.a.length;
                    fl[] items = new fl[count + i];
                    if (i != 0) {
                        System.arraycopy(this.a, 0, items, 0, i);
                    }
                    // The tag after each element except the last is consumed here. The tag after
                    // the last is left for the outer loop.
                    for (; i < items.length - 1; i++) {
                        items[i] = new fl();
                        input.a(items[i]);
                        input.a();
                    }
                    items[i] = new fl();
                    input.a(items[i]);
                    this.a = items;
                    continue;
                }
                case 18:
                    this.b = input.c();
                    continue;
                // 24, 32 and 40 are fields 3, 4 and 5 as varints.
                case 24:
                    this.c = Long.valueOf(input.e());
                    continue;
                case 32:
                    this.d = Long.valueOf(input.e());
                    continue;
                case 40:
                    this.e = Integer.valueOf(input.d());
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
        // Null elements are skipped here and in b(), so the size matches the bytes written.
        if (this.a != null && this.a.length > 0) {
            for (int i = 0; i < this.a.length; i++) {
                fl item = this.a[i];
                if (item != null) {
                    output.a(1, item);
                }
            }
        }
        if (this.b != null) {
            output.a(2, this.b);
        }
        if (this.c != null) {
            output.b(3, this.c.longValue());
        }
        if (this.d != null) {
            output.b(4, this.d.longValue());
        }
        if (this.e != null) {
            output.a(5, this.e.intValue());
        }
        super.a(output);
    }

    @Override
    protected final int b() {
        int size = super.b();
        if (this.a != null && this.a.length > 0) {
            for (int i = 0; i < this.a.length; i++) {
                fl item = this.a[i];
                if (item != null) {
                    size += sb.b(1, item);
                }
            }
        }
        if (this.b != null) {
            size += sb.b(2, this.b);
        }
        if (this.c != null) {
            size += sb.c(3, this.c.longValue());
        }
        if (this.d != null) {
            size += sb.c(4, this.d.longValue());
        }
        return this.e != null ? size + sb.b(5, this.e.intValue()) : size;
    }

    @Override
    public final boolean equals(Object object) {
        boolean equal = true;
        if (object != this) {
            if (!(object instanceof fk)) {
                equal = false;
            } else {
                fk other = (fk) object;
                // The repeated field is compared first. The scalars are checked only once it
                // matches.
                if (!sh.a(this.a, other.a)) {
                    equal = false;
                } else {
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
                    if (this.e == null) {
                        if (other.e != null) {
                            return false;
                        }
                    } else if (!this.e.equals(other.e)) {
                        return false;
                    }
                    if (this.H != null && !this.H.a()) {
                        equal = this.H.equals(other.H);
                    } else if (other.H != null && !other.H.a()) {
                        equal = false;
                    }
                }
            }
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // The array hash is folded in right after the class-name seed, ahead of the scalars.
        int hash = ((getClass().getName().hashCode() + 527) * 31 + sh.a(this.a)) * 31;
        hash = ((this.b == null ? 0 : this.b.hashCode()) + hash) * 31;
        hash = ((this.c == null ? 0 : this.c.hashCode()) + hash) * 31;
        hash = ((this.d == null ? 0 : this.d.hashCode()) + hash) * 31;
        return ((this.e == null ? 0 : this.e.hashCode()) + hash) * 31 + (this.H != null && !this.H.a() ? this.H.hashCode() : 0);
    }
}
