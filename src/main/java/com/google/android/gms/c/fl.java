/*
 * Holds two optional strings, an optional int64, an optional float and an optional double as
 * protobuf fields 1 to 5. mergeFrom decodes the float and double from fixed-width little-endian
 * bits, while the other fields are varint or length-delimited. Each later occurrence of a field
 * overwrites the earlier value. writeTo and computeSerializedSize cover the same non-null fields
 * in the same order, followed by unknown fields. equals and hashCode compare all five fields by
 * value, plus unknown-field data when it is non-empty.
 */
package com.google.android.gms.c;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class fl extends ExtendableMessageNano<fl> {
    private static volatile fl[] emptyArray;
    public String a = null;
    public String b = null;
    public Long c = null;
    /**
     * f is private, so outside code never sets it and only mergeFrom fills it. writeTo, equals and
     * hashCode still include it.
     */
    private Float f = null;
    public Double d = null;

    public fl() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    /**
     * Shared empty array, created once under the InternalNano.LAZY_INIT_LOCK lock.
     */
    public static fl[] emptyArray() {
        if (emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArray == null) {
                    emptyArray = new fl[0];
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
                case 10:
                    // 10 = 1 << 3 | 2 and 18 = 2 << 3 | 2 are strings. 24 = 3 << 3 | 0 is a varint
                    // int64.
                    this.a = input.readString();
                    continue;
                case 18:
                    this.b = input.readString();
                    continue;
                case 24:
                    this.c = Long.valueOf(input.readInt64());
                    continue;
                // 37 = 4 << 3 | 5: wire type 5 is fixed32, so four bytes are read and
                // reinterpreted as float bits, not converted numerically.
                case 37:
                    this.f = Float.valueOf(Float.intBitsToFloat(input.readFixed32()));
                    continue;
                // 41 = 5 << 3 | 1: wire type 1 is fixed64, so eight bytes are reinterpreted as
                // double bits.
                case 41:
                    this.d = Double.valueOf(Double.longBitsToDouble(input.readFixed64()));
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
        if (this.a != null) {
            output.writeString(1, this.a);
        }
        if (this.b != null) {
            output.writeString(2, this.b);
        }
        if (this.c != null) {
            output.writeInt64(3, this.c.longValue());
        }
        if (this.f != null) {
            output.writeFloat(4, this.f.floatValue());
        }
        if (this.d != null) {
            output.writeDouble(5, this.d.doubleValue());
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.a != null) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.a);
        }
        if (this.b != null) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.b);
        }
        if (this.c != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.c.longValue());
        }
        if (this.f != null) {
            this.f.floatValue();
            // 4 << 3 = 32 takes one varint byte and a float always takes four, so field 4 adds 5
            // bytes whatever its value.
            size += CodedOutputByteBufferNano.computeRawVarint32Size(32) + 4;
        }
        if (this.d != null) {
            this.d.doubleValue();
            // The same holds for field 5: 5 << 3 = 40 in one byte plus eight bytes, 9 in total.
            size += CodedOutputByteBufferNano.computeRawVarint32Size(40) + 8;
        }
        return size;
    }

    @Override
    public final boolean equals(Object object) {
        boolean equal = true;
        if (object != this) {
            if (!(object instanceof fl)) {
                equal = false;
            } else {
                fl other = (fl) object;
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
                // Float.equals compares bit patterns, so NaN equals NaN while 0.0f and -0.0f
                // differ. Double.equals below behaves the same way.
                if (this.f == null) {
                    if (other.f != null) {
                        return false;
                    }
                } else if (!this.f.equals(other.f)) {
                    return false;
                }
                if (this.d == null) {
                    if (other.d != null) {
                        return false;
                    }
                } else if (!this.d.equals(other.d)) {
                    return false;
                }
                if (this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) {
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
        int hash = (getClass().getName().hashCode() + 527) * 31;
        hash = ((this.a == null ? 0 : this.a.hashCode()) + hash) * 31;
        hash = ((this.b == null ? 0 : this.b.hashCode()) + hash) * 31;
        hash = ((this.c == null ? 0 : this.c.hashCode()) + hash) * 31;
        // Float and Double hash their bits, which stays consistent with the bit-based equals
        // above.
        hash = ((this.f == null ? 0 : this.f.hashCode()) + hash) * 31;
        return ((this.d == null ? 0 : this.d.hashCode()) + hash) * 31 + (this.unknownFieldData != null && !this.unknownFieldData.isEmpty() ? this.unknownFieldData.hashCode() : 0);
    }
}
