/*
 * Holds one optional string and two optional booleans as a protobuf nano message, read from and
 * written to the wire as fields 1, 2 and 3. mergeFrom fills the fields from tags until the input
 * ends. writeTo emits only the non-null fields and then any stored unknown fields, and
 * computeSerializedSize has to add up exactly those same bytes. A null field means absent: it is
 * skipped on output and compared and hashed as null. equals and hashCode treat empty unknown-field
 * data the same as none.
 */
package com.google.android.gms.c;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

public final class fg extends ExtendableMessageNano<fg> {
    /**
     * Cached zero-length array handed out by emptyArray(). It is volatile so that the unlocked
     * first check in the double-checked lazy init sees a fully published array.
     */
    private static volatile fg[] emptyArray;
    public String a = null;
    public Boolean b = null;
    public Boolean c = null;

    /**
     * Null unknown-field data and a cachedSize of -1 start the message with no unknown fields and
     * no computed size yet.
     */
    public fg() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    /**
     * Checks the field once without the lock and again inside it, so racing threads create only
     * one array, and every later call returns that same instance.
     */
    public static fg[] emptyArray() {
        if (emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArray == null) {
                    emptyArray = new fg[0];
                }
            }
        }
        return emptyArray;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A tag packs the field number and wire type as number << 3 | type. readTag returns 0
            // at the end of input, and case 0 turns that into return this.
            switch (tag) {
                case 0:
                    break;
                // 10 = 1 << 3 | 2 is field 1, length-delimited, read as a string. A later
                // occurrence overwrites the earlier value.
                case 10:
                    this.a = input.readString();
                    continue;
                // 16 = 2 << 3 | 0 and 24 = 3 << 3 | 0 are varint fields, decoded as booleans.
                case 16:
                    this.b = Boolean.valueOf(input.readBool());
                    continue;
                case 24:
                    this.c = Boolean.valueOf(input.readBool());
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
            output.writeBool(2, this.b.booleanValue());
        }
        if (this.c != null) {
            output.writeBool(3, this.c.booleanValue());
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
            this.b.booleanValue();
            // The tag 16 fits in one varint byte and a bool takes one more byte, so field 2 adds 2
            // bytes whatever its value. Field 3 below works the same way.
            size += CodedOutputByteBufferNano.computeRawVarint32Size(16) + 1;
        }
        if (this.c != null) {
            this.c.booleanValue();
            size += CodedOutputByteBufferNano.computeRawVarint32Size(24) + 1;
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
                // unknownFieldData is compared only when it is non-null and its isEmpty() is false.
                // Otherwise it counts
                // as absent, the same test hashCode uses.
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
        // The class name's hash seeds the value. Each field then adds its own hash, 0 when null,
        // and the running sum is multiplied by 31, so the order of fields changes the result.
        int hash = (getClass().getName().hashCode() + 527) * 31;
        hash = ((this.a == null ? 0 : this.a.hashCode()) + hash) * 31;
        hash = ((this.b == null ? 0 : this.b.hashCode()) + hash) * 31;
        return ((this.c == null ? 0 : this.c.hashCode()) + hash) * 31 + (this.unknownFieldData != null && !this.unknownFieldData.isEmpty() ? this.unknownFieldData.hashCode() : 0);
    }
}
