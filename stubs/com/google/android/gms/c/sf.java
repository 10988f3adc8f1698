// Stand-in for the obfuscated protobuf-nano runtime (FieldArray, the unknown-field store); the
// tags and bytes are written and sized with com.google.protobuf.nano.CodedOutputByteBufferNano.
package com.google.android.gms.c;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Fields a message does not know: each tag with its raw value bytes, in the order read. */
public final class sf {
  private final List<Integer> tags = new ArrayList<Integer>();
  private final List<byte[]> values = new ArrayList<byte[]>();

  void add(int tag, byte[] value) {
    tags.add(tag);
    values.add(value);
  }

  /** isEmpty */
  public boolean a() {
    return tags.isEmpty();
  }

  int size() {
    int size = 0;
    for (int i = 0; i < tags.size(); i++) {
      size += CodedOutputByteBufferNano.computeRawVarint32Size(tags.get(i)) + values.get(i).length;
    }
    return size;
  }

  void writeTo(CodedOutputByteBufferNano out) throws IOException {
    for (int i = 0; i < tags.size(); i++) {
      out.writeRawVarint32(tags.get(i));
      out.writeRawBytes(values.get(i));
    }
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof sf)) {
      return false;
    }
    sf other = (sf) o;
    return tags.equals(other.tags) && Arrays.deepEquals(values.toArray(), other.values.toArray());
  }

  @Override
  public int hashCode() {
    return 31 * tags.hashCode() + Arrays.deepHashCode(values.toArray());
  }
}
