/*
 * Holds two optional strings as protobuf fields 1 and 2 and converts them to and from wire format.
 * mergeFrom overwrites each field with the last value seen. writeTo emits the non-null fields and
 * then any stored unknown fields, and computeSerializedSize counts the same bytes. equals and
 * hashCode compare by value, with null fields and empty unknown-field data treated as absent.
 */
package com.google.android.gms.c;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class fi extends ExtendableMessageNano<fi> {
    /**
     * Volatile so that, after the unlocked null check, other threads see the lazily created array
     * fully built.
     */
    private static volatile fi[] emptyArray;
    public String a = null;
    public String b = null;

    /**
     * A cachedSize of -1 marks the serialized size as not yet computed.
     */
    public fi() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    /**
     * Shared empty array, created once under the InternalNano.LAZY_INIT_LOCK lock. It has zero
     * length, so no caller can
     * store into it.
     */
    public static fi[] emptyArray() {
        if (emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArray == null) {
                    emptyArray = new fi[0];
                }
            }
        }
        return emptyArray;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // readTag returns 0 at the end of input. Case 0 leaves the switch, and the method
            // returns this.
            switch (tag) {
                case 0:
                    break;
                // 10 = 1 << 3 | 2 and 18 = 2 << 3 | 2 are both length-delimited strings. A
                // repeated tag overwrites the earlier value.
                case 10:
                    this.a = input.readString();
                    continue;
                case 18:
                    this.b = input.readString();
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
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        // Starts from the superclass size, which covers the unknown fields that super.writeTo
        // appends after the known ones.
        int size = super.computeSerializedSize();
        if (this.a != null) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.a);
        }
        // Field 2 counts only when non-null, the same condition writeTo uses before writing it.
        return this.b != null ? size + CodedOutputByteBufferNano.computeStringSize(2, this.b) : size;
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
                // unknownFieldData counts only when it is non-null and its isEmpty() is false,
                // matching the test in
                // hashCode.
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
        // With n as the class name's hash and both fields null with no unknown data, the value
        // works out to (n + 527) * 31 * 31 * 31. Each step adds a field hash, 0 when null, and
        // multiplies by 31.
        int hash = (getClass().getName().hashCode() + 527) * 31;
        hash = ((this.a == null ? 0 : this.a.hashCode()) + hash) * 31;
        return ((this.b == null ? 0 : this.b.hashCode()) + hash) * 31 + (this.unknownFieldData != null && !this.unknownFieldData.isEmpty() ? this.unknownFieldData.hashCode() : 0);
    }
}
