/*
 * Holds a repeated list of fl messages followed by an optional string, two optional longs and an
 * optional int, serialized as protobuf fields 1 to 5. mergeFrom appends each run of field-1
 * elements to the existing array and overwrites the scalar fields with the last value read.
 * writeTo and computeSerializedSize both start with the repeated field, so output is in ascending
 * field number, and both end with the unknown fields. equals checks the array first and only then
 * the scalars, and hashCode mixes them in the same order.
 */
package com.google.android.gms.c;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class fk extends ExtendableMessageNano<fk> {
    /**
     * Volatile field behind emptyArray(). The unlocked first check relies on it to see a fully
     * built array.
     */
    private static volatile fk[] emptyArray;
    /**
     * Defaults to the shared empty array, so a fresh message writes no field-1 entries and
     * mergeFrom has nothing to copy.
     */
    public fl[] a = fl.emptyArray();
    public String b = null;
    public Long c = null;
    public Long d = null;
    public Integer e = null;

    public fk() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    /**
     * Shared empty array, created once under the InternalNano.LAZY_INIT_LOCK lock. It has zero
     * length, so it cannot be
     * written into.
     */
    public static fk[] emptyArray() {
        if (emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArray == null) {
                    emptyArray = new fk[0];
                }
            }
        }
        return emptyArray;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                case 10: {
                    // 10 = 1 << 3 | 2. count covers the run of consecutive field-1 tags from here,
                    // and the new array's length is the old length plus count. With 0 existing
                    // elements and a count of 1, the loop is skipped and the single element is
                    // read below.
                    int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.a == null ? 0 : this.a.length;
                    fl[] items = new fl[count + i];
                    if (i != 0) {
                        System.arraycopy(this.a, 0, items, 0, i);
                    }
                    for (; i < items.length - 1; i++) {
                        // Each new slot gets a fresh fl, so elements copied from the old array
                        // keep their objects and new ones share no state with them.
                        items[i] = new fl();
                        input.readMessage(items[i]);
                        input.readTag();
                    }
                    items[i] = new fl();
                    input.readMessage(items[i]);
                    // Assigned only after all elements parse, so a failing read leaves the old
                    // array untouched.
                    this.a = items;
                    continue;
                }
                case 18:
                    this.b = input.readString();
                    continue;
                // 24 = 3 << 3 | 0 and 32 = 4 << 3 | 0 are varint int64 fields. 40 = 5 << 3 | 0 is
                // a varint int32.
                case 24:
                    this.c = Long.valueOf(input.readInt64());
                    continue;
                case 32:
                    this.d = Long.valueOf(input.readInt64());
                    continue;
                case 40:
                    this.e = Integer.valueOf(input.readInt32());
                    continue;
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

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Null elements are skipped here and in computeSerializedSize(), so the size matches the
        // bytes written.
        if (this.a != null && this.a.length > 0) {
            for (int i = 0; i < this.a.length; i++) {
                fl item = this.a[i];
                if (item != null) {
                    output.writeMessage(1, item);
                }
            }
        }
        if (this.b != null) {
            output.writeString(2, this.b);
        }
        if (this.c != null) {
            output.writeInt64(3, this.c.longValue());
        }
        if (this.d != null) {
            output.writeInt64(4, this.d.longValue());
        }
        if (this.e != null) {
            output.writeInt32(5, this.e.intValue());
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        // Loops over the same elements as writeTo, in the same order, adding each non-null
        // element's tag, length prefix and body.
        int size = super.computeSerializedSize();
        if (this.a != null && this.a.length > 0) {
            for (int i = 0; i < this.a.length; i++) {
                fl item = this.a[i];
                if (item != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, item);
                }
            }
        }
        if (this.b != null) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.b);
        }
        if (this.c != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.c.longValue());
        }
        if (this.d != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.d.longValue());
        }
        // Field 5 is added only when e is non-null, mirroring the check writeTo makes before
        // writing it.
        return this.e != null ? size + CodedOutputByteBufferNano.computeInt32Size(5, this.e.intValue()) : size;
    }

    @Override
    public final boolean equals(Object object) {
        boolean equal = true;
        if (object != this) {
            if (!(object instanceof fk)) {
                equal = false;
            } else {
                fk other = (fk) object;
                // InternalNano.equals compares the arrays. A mismatch leaves equal false and skips
                // every other check.
                if (!InternalNano.equals(this.a, other.a)) {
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
                    // Unknown-field data counts only when non-null and non-empty, the same
                    // condition hashCode uses.
                    if (this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) {
                        equal = this.unknownFieldData.equals(other.unknownFieldData);
                    } else if (other.unknownFieldData != null && !other.unknownFieldData.isEmpty()) {
                        equal = false;
                    }
                }
            }
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // The array's InternalNano.hashCode is folded in right after the class-name seed, matching
        // its place first in equals.
        int hash = ((getClass().getName().hashCode() + 527) * 31 + InternalNano.hashCode(this.a)) * 31;
        hash = ((this.b == null ? 0 : this.b.hashCode()) + hash) * 31;
        hash = ((this.c == null ? 0 : this.c.hashCode()) + hash) * 31;
        hash = ((this.d == null ? 0 : this.d.hashCode()) + hash) * 31;
        return ((this.e == null ? 0 : this.e.hashCode()) + hash) * 31 + (this.unknownFieldData != null && !this.unknownFieldData.isEmpty() ? this.unknownFieldData.hashCode() : 0);
    }
}
