/*
 * Keeps every field of a protobuf nano message as raw unknown data. mergeFrom hands each tag to
 * storeUnknownField in the base class, which records it in unknownFieldData, and writeTo and
 * computeSerializedSize let the base class emit and measure those same bytes. equals and hashCode
 * treat a null unknownFieldData and an empty one alike, which keeps the two methods consistent.
 */
package com.google.android.gms.c;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;

/**
 * Message whose fields are not known here; fn holds them in its repeated field 3. Every field read
 * is kept as unknown data in unknownFieldData and written back unchanged, so its bytes survive a
 * round trip.
 */
public final class fp extends ExtendableMessageNano<fp> {
    /**
     * Set once by emptyArray(). The volatile read lets later callers skip the lock.
     */
    private static volatile fp[] emptyArray;

    public fp() {
        this.unknownFieldData = null;
        // -1 means that no serialized size is cached yet.
        this.cachedSize = -1;
    }

    /**
     * Shared empty array, created once under the InternalNano.LAZY_INIT_LOCK lock.
     */
    public static fp[] emptyArray() {
        if (emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArray == null) {
                    emptyArray = new fp[0];
                }
            }
        }
        return emptyArray;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag of 0 from readTag means the end of the input, so the message is returned as
            // read so far.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // every field goes to the base class, which keeps it in unknownFieldData
                    if (!super.storeUnknownField(input, tag)) {
                        // A false result means an end-group tag was read. Returning here lets the
                        // enclosing group check that it matches.
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        return super.computeSerializedSize();
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof fp)) {
            return false;
        }
        fp other = (fp) object;
        // An unknownFieldData that is null or whose isEmpty() is true counts as absent. Two absent
        // unknownFieldData values compare
        // equal.
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
        }
        return this.unknownFieldData.equals(other.unknownFieldData);
    }

    @Override
    public final int hashCode() {
        // Example: with nothing stored, the result is 31 * (527 + the hash of the class name), the
        // same for every empty fp.
        int i = 31 * (527 + getClass().getName().hashCode());
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            return i;
        }
        return i + this.unknownFieldData.hashCode();
    }
}
