/*
 * Holds an optional long, string and int plus three repeated message fields, and converts them to
 * and from protobuf wire format as fields 1 through 6. mergeFrom appends each run of repeated
 * elements to whatever the arrays already hold, so merging twice grows the arrays rather than
 * replacing them. Scalar fields instead take the last value read. writeTo and
 * computeSerializedSize walk the fields in the same order. Repeated fields start as shared empty
 * arrays rather than null.
 */
package com.google.android.gms.c;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class fh extends ExtendableMessageNano<fh> {
    public Long a = null;
    public String b = null;
    /**
     * f is private, so outside code can neither set nor read it. It is still parsed, written,
     * compared and hashed like the public fields.
     */
    private Integer f = null;
    /**
     * Starts as the shared zero-length array from fi.emptyArray(). mergeFrom replaces it with a
     * new array rather than writing into it, so the shared instance stays empty.
     */
    public fi[] c = fi.emptyArray();
    public fg[] d = fg.emptyArray();
    public fa[] e = fa.emptyArray();

    public fh() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                // 8 = 1 << 3 | 0 is field 1 as a varint int64. 18 = 2 << 3 | 2 is a
                // length-delimited string, and 24 = 3 << 3 | 0 is a varint int32.
                case 8:
                    this.a = Long.valueOf(input.readInt64());
                    continue;
                case 18:
                    this.b = input.readString();
                    continue;
                case 24:
                    this.f = Integer.valueOf(input.readInt32());
                    continue;
                // 34 = 4 << 3 | 2. count is the number of consecutive field-4 tags starting at the
                // current one. For example, with 2 existing elements and a run of 3, items has
                // length 5: the 2 old elements are copied and 3 new ones are parsed.
                case 34: {
                    int count = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    // A null array is treated as empty, so nothing is copied and filling starts at
                    // index 0.
                    int i = this.c == null ? 0 : this.c.length;
                    fi[] items = new fi[count + i];
                    if (i != 0) {
                        System.arraycopy(this.c, 0, items, 0, i);
                    }
                    // input.readTag() is called between elements but not after the last one. This
                    // leaves
                    // the tag that follows the run for the outer loop to read.
                    for (; i < items.length - 1; i++) {
                        items[i] = new fi();
                        input.readMessage(items[i]);
                        input.readTag();
                    }
                    // The last element is read after the loop. This also covers a count of 1 on an
                    // empty array: the loop body is skipped and i stays at 0.
                    items[i] = new fi();
                    input.readMessage(items[i]);
                    // The field is replaced only after every element has parsed, so an IOException
                    // partway through leaves the previous array in place.
                    this.c = items;
                    continue;
                }
                case 42: {
                    // 42 = 5 << 3 | 2 is field 5, handled with the same append-and-read pattern as
                    // field 4.
                    int count = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = this.d == null ? 0 : this.d.length;
                    fg[] items = new fg[count + i];
                    if (i != 0) {
                        System.arraycopy(this.d, 0, items, 0, i);
                    }
                    for (; i < items.length - 1; i++) {
                        items[i] = new fg();
                        input.readMessage(items[i]);
                        input.readTag();
                    }
                    items[i] = new fg();
                    input.readMessage(items[i]);
                    this.d = items;
                    continue;
                }
                case 50: {
                    // 50 = 6 << 3 | 2 is field 6, again the same pattern.
                    int count = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    int i = this.e == null ? 0 : this.e.length;
                    fa[] items = new fa[count + i];
                    if (i != 0) {
                        System.arraycopy(this.e, 0, items, 0, i);
                    }
                    for (; i < items.length - 1; i++) {
                        items[i] = new fa();
                        input.readMessage(items[i]);
                        input.readTag();
                    }
                    items[i] = new fa();
                    input.readMessage(items[i]);
                    this.e = items;
                    continue;
                }
                default:
                    // unknown fields the superclass cannot store end parsing
                    if (!super.storeUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    /**
     * Fields are written in ascending number, and super.writeTo(output) comes last.
     */
    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // i is the index for the field-6 loop further down. The fields 4 and 5 loops use their own
        // counters.
        int i = 0;
        if (this.a != null) {
            output.writeInt64(1, this.a.longValue());
        }
        if (this.b != null) {
            output.writeString(2, this.b);
        }
        if (this.f != null) {
            output.writeInt32(3, this.f.intValue());
        }
        // Null elements are skipped here and in computeSerializedSize(). Both must skip the same
        // elements, or the
        // computed size will not match the bytes written.
        if (this.c != null && this.c.length > 0) {
            for (int i2 = 0; i2 < this.c.length; i2++) {
                fi item = this.c[i2];
                if (item != null) {
                    output.writeMessage(4, item);
                }
            }
        }
        if (this.d != null && this.d.length > 0) {
            for (int i3 = 0; i3 < this.d.length; i3++) {
                fg item = this.d[i3];
                if (item != null) {
                    output.writeMessage(5, item);
                }
            }
        }
        if (this.e != null && this.e.length > 0) {
            while (i < this.e.length) {
                fa item = this.e[i];
                if (item != null) {
                    output.writeMessage(6, item);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    /**
     * Must count exactly what writeTo writes, field for field, with the same null checks.
     */
    @Override
    protected final int computeSerializedSize() {
        // As in writeTo, i serves only the field-6 loop.
        int i = 0;
        int size = super.computeSerializedSize();
        if (this.a != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.a.longValue());
        }
        if (this.b != null) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.b);
        }
        if (this.f != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.f.intValue());
        }
        if (this.c != null && this.c.length > 0) {
            for (int i2 = 0; i2 < this.c.length; i2++) {
                fi item = this.c[i2];
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, item);
                }
            }
        }
        if (this.d != null && this.d.length > 0) {
            for (int i3 = 0; i3 < this.d.length; i3++) {
                fg item = this.d[i3];
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, item);
                }
            }
        }
        if (this.e != null && this.e.length > 0) {
            while (i < this.e.length) {
                fa item = this.e[i];
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(6, item);
                }
                i++;
            }
        }
        return size;
    }

    @Override
    public final boolean equals(Object object) {
        boolean equal = true;
        if (object != this) {
            if (!(object instanceof fh)) {
                equal = false;
            } else {
                fh other = (fh) object;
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
                if (this.f == null) {
                    if (other.f != null) {
                        return false;
                    }
                } else if (!this.f.equals(other.f)) {
                    return false;
                }
                // Arrays are compared with InternalNano.equals. The first mismatch among c, d and
                // e leaves equal false and skips the unknown-field test.
                if (!InternalNano.equals(this.c, other.c)) {
                    equal = false;
                } else if (!InternalNano.equals(this.d, other.d)) {
                    equal = false;
                } else if (!InternalNano.equals(this.e, other.e)) {
                    equal = false;
                } else if (this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) {
                    equal = this.unknownFieldData.equals(other.unknownFieldData);
                } else if (other.unknownFieldData != null && !other.unknownFieldData.isEmpty()) {
                    equal = false;
                }
            }
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in as a, b, f, c, d, e. unknownFieldData is added last, under the same
        // condition
        // equals uses.
        int hash = (getClass().getName().hashCode() + 527) * 31;
        hash = ((this.a == null ? 0 : this.a.hashCode()) + hash) * 31;
        hash = ((this.b == null ? 0 : this.b.hashCode()) + hash) * 31;
        return (((((this.f == null ? 0 : this.f.hashCode()) + hash) * 31 + InternalNano.hashCode(this.c)) * 31 + InternalNano.hashCode(this.d)) * 31 + InternalNano.hashCode(this.e)) * 31
                + (this.unknownFieldData != null && !this.unknownFieldData.isEmpty() ? this.unknownFieldData.hashCode() : 0);
    }
}
