/*
 * Holds a protobuf nano message with an optional int32 (field 1), a string (2), repeated fc
 * sub-messages (3), a bool (4) kept in a private field, and a single fd sub-message (5). mergeFrom
 * overwrites the scalars, appends runs of field 3 to the existing array and merges a repeated
 * field 5 into the same fd object. writeTo and computeSerializedSize walk the fields in the same
 * order and must agree. fa holds arrays of these.
 */
package com.google.android.gms.c;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class fb extends ExtendableMessageNano<fb> {
  private static volatile fb[] emptyArray;
  public Integer a;
  public String b;
  public fc[] c;
  /**
   * Field 4 is private; mergeFrom fills it and it takes part in serialization, equals and
   * hashCode.
   */
  private Boolean f;
  public fd d;

  public fb() {
    this.a = null;
    this.b = null;
    this.c = fc.emptyArray();
    this.f = null;
    this.d = null;
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  public static fb[] emptyArray() {
    // Double-checked under InternalNano.LAZY_INIT_LOCK and relying on the volatile field, so only
    // one array is created.
    if (emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyArray == null) {
          emptyArray = new fb[0];
        }
      }
    }
    return emptyArray;
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Tag 32 is field 4 as a varint and 42 is field 5 length-delimited; the lower tags follow
      // the same (field << 3) | wire type rule.
      switch (tag) {
        case 0:
          return this;
        case 8:
          this.a = Integer.valueOf(input.readInt32());
          break;
        case 18:
          this.b = input.readString();
          break;
        case 26: {
          // Sizes the array for the whole run of consecutive tag-26 entries at once and appends
          // after any entries already held; for example, 1 held plus 2 read gives length 3.
          int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          int i = this.c == null ? 0 : this.c.length;
          fc[] merged = new fc[i + count];
          if (i != 0)
            System.arraycopy(this.c, 0, merged, 0, i);
          while (i < merged.length - 1) {
            merged[i] = new fc();
            input.readMessage(merged[i]);
            input.readTag();
            ++i;
          }
          // the tag after the last element is read by the next loop pass
          merged[i] = new fc();
          input.readMessage(merged[i]);
          this.c = merged;
          break;
        }
        case 32:
          this.f = Boolean.valueOf(input.readBool());
          break;
        case 42:
          // A second field 5 in the stream merges into the existing fd instead of replacing it, so
          // its later values overwrite only the fields it sets.
          if (this.d == null)
            this.d = new fd();
          input.readMessage(this.d);
          break;
        default:
          // Unrecognized tags go to unknownFieldData; false stops the parse.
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
    // Null array entries are skipped, and computeSerializedSize() skips them too.
    if ((this.c != null) && (this.c.length > 0))
      for (int i = 0; i < this.c.length; ++i)
      {
        fc item = this.c[i];
        if (item != null)
          output.writeMessage(3, item);
      }
    if (this.f != null)
      output.writeBool(4, this.f.booleanValue());
    if (this.d != null)
      output.writeMessage(5, this.d);
    // Stored unknown fields follow the five known ones.
    super.writeTo(output);
  }

  /**
   * Must count exactly what writeTo writes, skipping the same null fields and null array elements.
   * Otherwise the sizes disagree.
   */
  @Override
  protected final int computeSerializedSize()
  {
    int i = super.computeSerializedSize();
    if (this.a != null)
      i += CodedOutputByteBufferNano.computeInt32Size(1, this.a.intValue());
    if (this.b != null)
      i += CodedOutputByteBufferNano.computeStringSize(2, this.b);
    if ((this.c != null) && (this.c.length > 0))
      for (int j = 0; j < this.c.length; ++j)
      {
        fc item = this.c[j];
        if (item != null)
          i += CodedOutputByteBufferNano.computeMessageSize(3, item);
      }
    if (this.f != null)
    {
      this.f.booleanValue();
      // A bool costs one byte for the tag-32 varint plus one byte for the value, so this adds 2.
      i += 1 + CodedOutputByteBufferNano.computeRawVarint32Size(32);
    }
    if (this.d != null)
      i += CodedOutputByteBufferNano.computeMessageSize(5, this.d);
    return i;
  }

  @Override
  public final boolean equals(Object object)
  {
    if (object == this)
      return true;
    if (!(object instanceof fb))
      return false;
    fb other = (fb)object;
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
    if (!InternalNano.equals(this.c, other.c))
      return false;
    if (this.f == null)
    {
      if (other.f != null)
        return false;
    }
    else if (!this.f.equals(other.f))
      return false;
    if (this.d == null)
    {
      if (other.d != null)
        return false;
    }
    else if (!this.d.equals(other.d))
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
    // Each field is folded in with a factor of 31 after the 527 seed and the class-name hash; null
    // fields count as 0.
    int i = 31 * (31 * (31 * (31 * (31 * (31 * (527 + getClass().getName().hashCode()) + (this.a == null ? 0 : this.a.hashCode())) + (this.b == null ? 0 : this.b.hashCode())) + InternalNano.hashCode(this.c)) + (this.f == null ? 0 : this.f.hashCode())) + (this.d == null ? 0 : this.d.hashCode()));
    // Empty unknown data adds nothing, so objects that are equal under equals hash the same.
    if ((this.unknownFieldData == null) || (this.unknownFieldData.isEmpty()))
      return i;
    return i + this.unknownFieldData.hashCode();
  }
}
