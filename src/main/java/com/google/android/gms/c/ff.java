package com.google.android.gms.c;

/**
 * Fields are int 1 (tag 8, only 0 to 6 accepted), string 2 (18), boolean 3 (24) and repeated
 * string 4 (34).
 */
public final class ff extends sd<ff> {
  public Integer a = null;
  public String b = null;
  public Boolean c = null;
  public String[] d = sm.e;

  public ff() {
    this.H = null;
    this.I = -1;
  }

  @Override
  public final sj a(sa input) throws si {
    while (true) {
      int tag = input.a();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          int position = input.i();
          int value = input.d();
          // Only 0 to 6 are stored. An out-of-range value leaves a unchanged and goes through the
          // default branch with its tag.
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
              input.d(position);
              a(input, tag);
              break;
          }
          break;
        }
        case 18:
          this.b = input.c();
          break;
        case 24:
          this.c = Boolean.valueOf(input.b());
          break;
        case 34: {
          int count = sm.a(input, 34);
          // Strings are appended after existing ones, so field 4 accumulates across occurrences.
          int i = this.d == null ? 0 : this.d.length;
          String[] merged = new String[i + count];
          if (i != 0)
            System.arraycopy(this.d, 0, merged, 0, i);
          while (i < merged.length - 1) {
            merged[i] = input.c();
            input.a();
            ++i;
          }
          // the tag after the last element is read by the next loop pass
          merged[i] = input.c();
          this.d = merged;
          break;
        }
        default:
          if (!super.a(input, tag))
            return this;
          break;
      }
    }
  }

  @Override
  public final void a(sb output)
    throws sc
  {
    if (this.a != null)
      output.a(1, this.a.intValue());
    if (this.b != null)
      output.a(2, this.b);
    if (this.c != null)
      output.a(3, this.c.booleanValue());
    // Null strings are not written, and b() leaves them out of the count as well.
    if ((this.d != null) && (this.d.length > 0))
      for (int i = 0; i < this.d.length; ++i)
      {
        String str = this.d[i];
        if (str != null)
          output.a(4, str);
      }
    super.a(output);
  }

  @Override
  protected final int b()
  {
    int j = super.b();
    if (this.a != null)
      j += sb.b(1, this.a.intValue());
    if (this.b != null)
      j += sb.b(2, this.b);
    if (this.c != null)
    {
      this.c.booleanValue();
      j += 1 + sb.b(24);
    }
    // Tag 34 (4 << 3 | 2) is below 128, so it encodes in one byte. Each non-null string adds that
    // one tag byte plus its own size. For example, three non-null strings add 3 tag bytes on top
    // of their sizes.
    if ((this.d != null) && (this.d.length > 0))
    {
      int k = 0;
      int i = 0;
      for (int m = 0; m < this.d.length; ++m)
      {
        String str = this.d[m];
        if (str != null)
        {
          i += 1;
          k += sb.a(str);
        }
      }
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
    if (!sh.a(this.d, other.d))
      return false;
    // An H that is null or whose a() is true counts as absent. Two absent H values compare equal.
    if ((this.H == null) || (this.H.a()))
      return (other.H == null) || (other.H.a());
    return this.H.equals(other.H);
  }

  @Override
  public final int hashCode()
  {
    // a contributes its intValue, which is the same as Integer.hashCode. 527 is 17 * 31.
    int j = 31 * (31 * (31 * (31 * (31 * (527 + getClass().getName().hashCode()) + (this.a == null ? 0 : this.a.intValue())) + (this.b == null ? 0 : this.b.hashCode())) + (this.c == null ? 0 : this.c.hashCode())) + sh.a(this.d));
    if ((this.H == null) || (this.H.a()))
      return j;
    return j + this.H.hashCode();
  }
}
