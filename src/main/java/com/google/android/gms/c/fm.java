/*
 * Holds a repeated list of fn messages as field 1 and converts it to and from the protocol buffer
 * wire format. mergeFrom reads tags until the input ends or the superclass declines a tag, and
 * appends each field 1 entry to a. writeTo and computeSerializedSize cover the same non-null
 * entries, followed by the superclass's unknown field data. equals and hashCode combine a with
 * unknown field data, but only when that data is non-empty.
 */
package com.google.android.gms.c;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class fm extends ExtendableMessageNano<fm> {
    /**
     * Field 1 entries in wire order. The field starts as the shared empty array, and writeTo and
     * computeSerializedSize skip any null slot.
     */
    public fn[] a;

    public fm() {
        this.a = fn.emptyArray();
        this.unknownFieldData = null;
        // A cachedSize of -1 tells MessageNano that the size has not been computed yet, so the
        // next getSerializedSize call runs computeSerializedSize.
        this.cachedSize = -1;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of the input, which ends the merge.
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (length-delimited), that is 1 << 3 | 2.
                case 10:
                    // repeated message field: append the newly read messages to the existing array
                    int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int length = this.a == null ? 0 : this.a.length;
                    // Example: with 2 entries already in a and a run of 3 tag-10 entries ahead,
                    // the array has 5 slots. Indices 2 and 3 are filled in the loop and index 4
                    // after it.
                    fn[] items = new fn[(count + length)];
                    if (length != 0) {
                        System.arraycopy(this.a, 0, items, 0, length);
                    }
                    // The new array has count plus existing slots. Every slot except the last is
                    // followed by a tag read, and the tag after the last element is left for the
                    // outer loop's input.readTag() call.
                    while (true) {
                        int i = length;
                        if (i >= items.length - 1) {
                            break;
                        }
                        items[i] = new fn();
                        input.readMessage(items[i]);
                        input.readTag();
                        length = i + 1;
                    }
                    items[items.length - 1] = new fn();
                    input.readMessage(items[items.length - 1]);
                    this.a = items;
                    break;
                default:
                    // Other tags go to the superclass, which keeps them for super.writeTo. If it
                    // returns false, merging stops.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A null array and an empty array both write nothing.
        if (!(this.a == null || this.a.length <= 0)) {
            for (int i = 0; i < this.a.length; i++) {
                fn item = this.a[i];
                if (item != null) {
                    output.writeMessage(1, item);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    protected final int computeSerializedSize() {
        // Starts from the unknown field data size, then each non-null entry adds its tag, length
        // prefix and body.
        int size = super.computeSerializedSize();
        if (this.a != null && this.a.length > 0) {
            int i = 0;
            while (i < this.a.length) {
                fn item = this.a[i];
                int next = item != null ? CodedOutputByteBufferNano.computeMessageSize(1, item) + size : size;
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
        // The repeated field is compared element by element through InternalNano.equals.
        if (!InternalNano.equals(this.a, other.a)) {
            return false;
        }
        // unknownFieldData counts as empty when it is null or when unknownFieldData.isEmpty() is
        // true. An empty unknownFieldData compares equal to
        // another empty unknownFieldData, which matches hashCode adding 0 for it.
        if (this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) {
            return this.unknownFieldData.equals(other.unknownFieldData);
        }
        if (other.unknownFieldData == null || other.unknownFieldData.isEmpty()) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // The seed is (class name hash + 527) * 31, then the hash of a is added, then the result
        // is multiplied by 31 once more.
        int hashCode = ((((getClass().getName().hashCode() + 527) * 31) + InternalNano.hashCode(this.a)) * 31) + 0;
        if (this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) {
            i = this.unknownFieldData.hashCode();
        }
        return hashCode + i;
    }
}
