package com.google.android.gms.c;

/**
 * Message with one repeated field, number 1, holding fn elements. Parsing appends to that array,
 * and writing skips null elements.
 */
public final class fm extends sd<fm> {
    public fn[] a;

    public fm() {
        this.a = fn.a();
        this.H = null;
        this.I = -1;
    }

    @Override
    public final sj a(sa input) throws si {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (1 * 8 + 2 = 10).
                case 10:
                    // repeated message field: append the newly read messages to the existing array
                    int count = sm.a(input, 10);
                    int length = this.a == null ? 0 : this.a.length;
                    fn[] items = new fn[(count + length)];
                    if (length != 0) {
                        System.arraycopy(this.a, 0, items, 0, length);
                    }
                    // The new array has count plus existing slots. Every slot except the last is
                    // followed by a tag read, and the tag after the last element is left for the
                    // outer loop's input.a() call.
                    while (true) {
                        int i = length;
                        if (i >= items.length - 1) {
                            break;
                        }
                        items[i] = new fn();
                        input.a(items[i]);
                        input.a();
                        length = i + 1;
                    }
                    items[items.length - 1] = new fn();
                    input.a(items[items.length - 1]);
                    this.a = items;
                    break;
                default:
                    // Parsing stops at tag 0, or at a tag that super.a declines, and returns what
                    // was read so far.
                    if (!super.a(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void a(sb output) throws sc {
        if (!(this.a == null || this.a.length <= 0)) {
            for (int i = 0; i < this.a.length; i++) {
                fn item = this.a[i];
                if (item != null) {
                    output.a(1, item);
                }
            }
        }
        super.a(output);
    }

    @Override
    protected final int b() {
        int size = super.b();
        if (this.a != null && this.a.length > 0) {
            int i = 0;
            while (i < this.a.length) {
                fn item = this.a[i];
                int next = item != null ? sb.b(1, item) + size : size;
                i++;
                size = next;
            }
        }
        return size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof fm)) {
            return false;
        }
        fm other = (fm) obj;
        if (!sh.a(this.a, other.a)) {
            return false;
        }
        // H counts as empty when it is null or when H.a() is true. An empty H compares equal to
        // another empty H, which matches hashCode adding 0 for it.
        if (this.H != null && !this.H.a()) {
            return this.H.equals(other.H);
        }
        if (other.H == null || other.H.a()) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // The seed is 527 (17 * 31) plus the hash of the class name.
        int hashCode = ((((getClass().getName().hashCode() + 527) * 31) + sh.a(this.a)) * 31) + 0;
        if (this.H != null && !this.H.a()) {
            i = this.H.hashCode();
        }
        return hashCode + i;
    }
}
