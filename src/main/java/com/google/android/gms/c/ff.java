/*
 * Holds a protobuf nano message with an int32 field 1 restricted to 0 through 6, a string (2), a
 * bool (3) and repeated strings (4). mergeFrom keeps out-of-range field 1 values as unknown data,
 * overwrites the scalars and appends runs of field 4 to the array. writeTo and
 * computeSerializedSize both skip null array entries, so their totals agree. It appears as field 1
 * of fc.
 */
package com.google.android.gms.c;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class ff extends ExtendableMessageNano<ff> {
  public Integer a = null;
  public String b = null;
  public Boolean c = null;
  /**
   * Starts as the library's shared empty string array, so a new message has no entries rather than
   * null.
   */
  public String[] d = WireFormatNano.EMPTY_STRING_ARRAY;

  public ff() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          // Saved so that an out-of-range value can be rewound and re-read by storeUnknownField;
          // for example, 9 ends up in unknownFieldData with its tag, while a keeps its old value.
          int position = input.getPosition();
          int value = input.readInt32();
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
              this.a = Integer.valueOf(value);
              break;
            default:
              // values outside the known range are kept as an unknown field
              input.rewindToPosition(position);
              storeUnknownField(input, tag);
              break;
          }
          break;
        }
        case 18:
          this.b = input.readString();
          break;
        case 24:
          this.c = Boolean.valueOf(input.readBool());
          break;
        case 34: {
          // Counts the run of consecutive tag-34 strings so the array is resized once; for
          // example, 1 held plus 3 read gives length 4, with indices 1 to 3 filled.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
          int i = this.d == null ? 0 : this.d.length;
          String[] merged = new String[i + count];
          if (i != 0)
            System.arraycopy(this.d, 0, merged, 0, i);
          while (i < merged.length - 1) {
            merged[i] = input.readString();
            input.readTag();
            ++i;
          }
          // the tag after the last element is read by the next loop pass
          merged[i] = input.readString();
          this.d = merged;
          break;
        }
        default:
          if (!super.storeUnknownField(input, tag))
            return this;
          break;
      }
    }
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (this.a != null)
      output.writeInt32(1, this.a.intValue());
    if (this.b != null)
      output.writeString(2, this.b);
    if (this.c != null)
      output.writeBool(3, this.c.booleanValue());
    // Null strings are not written, and computeSerializedSize() leaves them out of the count as
    // well.
    if ((this.d != null) && (this.d.length > 0))
      for (int i = 0; i < this.d.length; ++i)
      {
        String str = this.d[i];
        if (str != null)
          output.writeString(4, str);
      }
    super.writeTo(output);
  }

  @Override
  protected final int computeSerializedSize()
  {
    int j = super.computeSerializedSize();
    if (this.a != null)
      j += CodedOutputByteBufferNano.computeInt32Size(1, this.a.intValue());
    if (this.b != null)
      j += CodedOutputByteBufferNano.computeStringSize(2, this.b);
    if (this.c != null)
    {
      this.c.booleanValue();
      // Two bytes: one for the tag-24 varint and one for the bool.
      j += 1 + CodedOutputByteBufferNano.computeRawVarint32Size(24);
    }
    if ((this.d != null) && (this.d.length > 0))
    {
      // k sums each non-null string's length prefix and bytes, and i counts those strings.
      int k = 0;
      int i = 0;
      for (int m = 0; m < this.d.length; ++m)
      {
        String str = this.d[m];
        if (str != null)
        {
          i += 1;
          k += CodedOutputByteBufferNano.computeStringSizeNoTag(str);
        }
      }
      // Each string adds one byte for tag 34, which fits in a single varint byte. For two strings
      // of lengths 2 and 1, k = 3 + 2 = 5 and i = 2, so this adds 7 bytes.
      j = j + k + i * 1;
    }
    return j;
  }

  @Override
  public final boolean equals(Object object)
  {
    if (object == this)
      return true;
    if (!(object instanceof ff))
      return false;
    ff other = (ff)object;
    if (this.a == null)
    {
      if (other.a != null)
        return false;
    }
    else if (!this.a.equals(other.a))
      return false;
    if (this.b == null)
    {
      if (other.b != null)
        return false;
    }
    else if (!this.b.equals(other.b))
      return false;
    if (this.c == null)
    {
      if (other.c != null)
        return false;
    }
    else if (!this.c.equals(other.c))
      return false;
    if (!InternalNano.equals(this.d, other.d))
      return false;
    // An unknownFieldData that is null or whose isEmpty() is true counts as absent. Two absent
    // unknownFieldData values compare equal.
    if ((this.unknownFieldData == null) || (this.unknownFieldData.isEmpty()))
      return (other.unknownFieldData == null) || (other.unknownFieldData.isEmpty());
    return this.unknownFieldData.equals(other.unknownFieldData);
  }

  @Override
  public final int hashCode()
  {
    // a contributes its intValue(), which equals Integer.hashCode(), and the array goes through
    // InternalNano.hashCode; the seed 527 is 17 * 31.
    int j = 31 * (31 * (31 * (31 * (31 * (527 + getClass().getName().hashCode()) + (this.a == null ? 0 : this.a.intValue())) + (this.b == null ? 0 : this.b.hashCode())) + (this.c == null ? 0 : this.c.hashCode())) + InternalNano.hashCode(this.d));
    // Null and empty unknown data leave j unchanged, matching equals.
    if ((this.unknownFieldData == null) || (this.unknownFieldData.isEmpty()))
      return j;
    return j + this.unknownFieldData.hashCode();
  }
}
