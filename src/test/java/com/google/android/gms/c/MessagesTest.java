/*
 * Round-trips the nano messages through encoding and decoding. It checks that unknown fields come
 * back byte for byte, including those inside a field-less nested message, and that cut or
 * malformed input is rejected. roundTrip ties together getSerializedSize, writeTo, toByteArray,
 * equals and hashCode, and all five must agree for each message.
 */
package com.google.android.gms.c;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import java.util.Arrays;
import org.junit.Test;

public class MessagesTest {
  /**
   * Each int is narrowed to a byte, so values above 0x7f, such as 0x96, can be written unsigned.
   */
  private static byte[] bytes(int... values) {
    byte[] b = new byte[values.length];
    for (int i = 0; i < values.length; i++) {
      b[i] = (byte) values[i];
    }
    return b;
  }

  /** Checks the computed size against the bytes written to a roomy buffer, then decodes. */
  private static <T extends MessageNano> void roundTrip(T m, T empty) throws Exception {
    int size = m.getSerializedSize();
    // The 16 spare bytes let writeTo run past a size that is too small, so the position check
    // reports the mismatch instead of the buffer running out of space.
    CodedOutputByteBufferNano out = CodedOutputByteBufferNano.newInstance(new byte[size + 16]);
    m.writeTo(out);
    assertEquals(size, out.position());
    T back = MessageNano.mergeFrom(empty, MessageNano.toByteArray(m));
    assertEquals(m, back);
    assertEquals(m.hashCode(), back.hashCode());
  }

  @Test
  public void nestedAndRepeatedMessagesRoundTrip() throws Exception {
    fd d = new fd();
    d.a = 3;
    d.b = true;
    d.c = "h\u00e9llo";
    ff f = new ff();
    f.a = 6;
    f.d = new String[] {"p", "q"};
    fc c1 = new fc();
    c1.a = f;
    c1.b = d;
    c1.c = false;
    fc c2 = new fc();
    c2.d = "second";
    fb b = new fb();
    b.a = -1; // ten-byte varint
    b.b = "name";
    b.c = new fc[] {c1, c2};
    b.d = d;
    roundTrip(b, new fb());

    fl l = new fl();
    l.c = -5L;
    l.d = 2.5;
    fk k = new fk();
    k.a = new fl[] {l};
    fn n = new fn();
    n.a = 7;
    n.b = new fk[] {k};
    // The first fp holds field 1 = 5 (tag 0x08, value 0x05) only as unknown data, so equality
    // after the round trip depends on that data being kept.
    n.c = new fp[] {MessageNano.mergeFrom(new fp(), bytes(0x08, 0x05)), new fp()};
    n.t = true;
    n.g = 1L << 40;
    n.G = "last";
    fm m = new fm();
    m.a = new fn[] {n, new fn()};
    roundTrip(m, new fm());
  }

  @Test
  public void unknownFieldsRoundTripByteForByte() throws Exception {
    byte[] in = bytes(
        0x10, 0x01, // field 2, bool: known
        0x1a, 0x02, 'h', 'i', // field 3, string: known
        0x08, 0x09, // field 1 = 9, outside 0..4: kept as unknown
        0x38, 0x96, 0x01, // field 7, varint
        0x41, 1, 2, 3, 4, 5, 6, 7, 8, // field 8, fixed64
        0x4d, 1, 2, 3, 4, // field 9, fixed32
        0x52, 0x01, 'z', // field 10, length-delimited
        0x5b, 0x08, 0x01, 0x5c); // field 11, group
    // Fields 2 and 3 land in fd's own members and the rest in its unknown data, yet the output
    // must still match the input byte for byte.
    fd d = MessageNano.mergeFrom(new fd(), in);
    assertNull(d.a);
    assertEquals("hi", d.c);
    assertArrayEquals(in, MessageNano.toByteArray(d));

    // fj field 2 is an fo, which knows no fields: its field 15 survives inside it.
    byte[] nested = bytes(0x08, 0x01, 0x12, 0x02, 0x78, 0x01, 0x20, 0x01);
    fj j = MessageNano.mergeFrom(new fj(), nested);
    // An fo that kept the field differs from an empty one.
    assertNotEquals(new fo(), j.b);
    assertArrayEquals(nested, MessageNano.toByteArray(j));
  }

  @Test
  public void truncatedInputFailsWithSi() throws Exception {
    fn n = new fn();
    n.i = "abc";
    n.c = new fp[] {new fp()};
    fm m = new fm();
    m.a = new fn[] {n};
    byte[] all = MessageNano.toByteArray(m);
    // Every proper prefix of the valid encoding, from one byte up to one byte short, must be
    // rejected.
    for (int len = 1; len < all.length; len++) {
      byte[] cut = Arrays.copyOf(all, len);
      assertThrows(InvalidProtocolBufferNanoException.class, () -> MessageNano.mergeFrom(new fm(), cut));
    }
    assertThrows(InvalidProtocolBufferNanoException.class, () -> MessageNano.mergeFrom(new fd(), bytes(0x08, 0x01, 0x00))); // tag 0 inside
    // 0x0c is field 1 with the end-group wire type, while no group is open.
    assertThrows(InvalidProtocolBufferNanoException.class, () -> MessageNano.mergeFrom(new fd(), bytes(0x0c))); // unmatched end-group
  }
}
