/*
 * Holds an optional int, two optional nested messages and an optional boolean, serialized as
 * protobuf fields 1 to 4. When a nested message is already present, mergeFrom parses into that
 * instance, so repeated occurrences of fields 2 or 3 merge rather than replace. Scalar fields take
 * the last value read. writeTo and computeSerializedSize visit the same non-null fields in the
 * same order, with unknown fields last. equals and hashCode rely on the nested messages' own
 * equals and hashCode.
 */
package com.google.android.gms.c;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class fj extends ExtendableMessageNano<fj> {
    private static volatile fj[] emptyArray;
    /**
     * Boxed so that null can mean the field was never set, which is distinct from 0.
     */
    public Integer a = null;
    public fo b = null;
    public fo c = null;
    public Boolean d = null;

    public fj() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    /**
     * Shared empty array, created once under the InternalNano.LAZY_INIT_LOCK lock.
     */
    public static fj[] emptyArray() {
        if (emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArray == null) {
                    emptyArray = new fj[0];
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
                // 8 = 1 << 3 | 0 is field 1 as a varint int32.
                case 8:
                    this.a = Integer.valueOf(input.readInt32());
                    continue;
                // 18 = 2 << 3 | 2: the nested message is length-delimited. It is created only on
                // first sight, so later occurrences merge into the same object.
                case 18:
                    if (this.b == null) {
                        this.b = new fo();
                    }
                    input.readMessage(this.b);
                    continue;
                // 26 = 3 << 3 | 2 is field 3, with the same create-once-then-merge handling.
                case 26:
                    if (this.c == null) {
                        this.c = new fo();
                    }
                    input.readMessage(this.c);
                    continue;
                // 32 = 4 << 3 | 0 is field 4, a varint decoded as a bool.
                case 32:
                    this.d = Boolean.valueOf(input.readBool());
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
            output.writeInt32(1, this.a.intValue());
        }
        if (this.b != null) {
            // writeMessage writes the tag, then the nested message's length, then its bytes.
            output.writeMessage(2, this.b);
        }
        if (this.c != null) {
            output.writeMessage(3, this.c);
        }
        if (this.d != null) {
            output.writeBool(4, this.d.booleanValue());
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.a != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.a.intValue());
        }
        if (this.b != null) {
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // size.
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.b);
        }
        if (this.c != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.c);
        }
        if (this.d != null) {
            this.d.booleanValue();
            // 4 << 3 = 32 fits in one varint byte and a bool takes one more, so field 4 adds 2
            // bytes.
            size += CodedOutputByteBufferNano.computeRawVarint32Size(32) + 1;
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
                // The first differing field returns false at once. Unknown fields are checked only
                // after all four fields match.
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
                // unknownFieldData counts only when it is non-null and its isEmpty() is false,
                // matching hashCode.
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
        // Fields are folded in the order a, b, c, d. Each adds its hash, 0 when null, before
        // multiplying by 31.
        int hash = (getClass().getName().hashCode() + 527) * 31;
        hash = ((this.a == null ? 0 : this.a.hashCode()) + hash) * 31;
        hash = ((this.b == null ? 0 : this.b.hashCode()) + hash) * 31;
        hash = ((this.c == null ? 0 : this.c.hashCode()) + hash) * 31;
        return ((this.d == null ? 0 : this.d.hashCode()) + hash) * 31 + (this.unknownFieldData != null && !this.unknownFieldData.isEmpty() ? this.unknownFieldData.hashCode() : 0);
    }
}
