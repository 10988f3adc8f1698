package com.google.android.gms.c;

/**
 * Fields are int 1 (tag 8, only 0 to 4 accepted), boolean 2 (16) and strings 3 to 5 (26, 34, 42).
 */
public final class fd extends sd<fd> {
  public Integer a = null;
  public Boolean b = null;
  public String c = null;
  public String d = null;
  public String e = null;

  public fd() {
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
          // The position is taken before the value is read, so the default branch can hand input
          // that start together with the tag.
          int position = input.i();
          int value = input.d();
          // Only 0 to 4 are stored. An out-of-range value leaves a as it was, either null or the
          // last accepted value.
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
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
        case 16:
          this.b = Boolean.valueOf(input.b());
          break;
        case 26:
          this.c = input.c();
          break;
        case 34:
          this.d = input.c();
          break;
        case 42:
          this.e = input.c();
          break;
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
      output.a(2, this.b.booleanValue());
    if (this.c != null)
      output.a(3, this.c);
    if (this.d != null)
      output.a(4, this.d);
    if (this.e != null)
      output.a(5, this.e);
    super.a(output);
  }

  @Override
  protected final int b()
  {
    int i = super.b();
    if (this.a != null)
      i += sb.b(1, this.a.intValue());
    // 16 is field 2's one-byte tag (2 << 3 | 0). The extra 1 is the boolean value's single byte.
    if (this.b != null)
    {
      this.b.booleanValue();
      i += 1 + sb.b(16);
    }
    if (this.c != null)
      i += sb.b(3, this.c);
    if (this.d != null)
      i += sb.b(4, this.d);
    if (this.e != null)
      i += sb.b(5, this.e);
    return i;
  }

  @Override
  public final boolean equals(Object object)
  {
    if (object == this)
      return true;
    if (!(object instanceof fd))
      return false;
    fd other = (fd)object;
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
    if (this.d == null)
    {
      if (other.d != null)
        return false;
    }
    else if (!this.d.equals(other.d))
      return false;
    if (this.e == null)
    {
      if (other.e != null)
        return false;
    }
    else if (!this.e.equals(other.e))
      return false;
    // An H that is null or whose a() is true counts as absent. Two absent H values compare equal.
    if ((this.H == null) || (this.H.a()))
      return (other.H == null) || (other.H.a());
    return this.H.equals(other.H);
  }

  @Override
  public final int hashCode()
  {
    // a contributes its intValue, which equals Integer.hashCode, so the result matches the pattern
    // of the other fields.
    int i = 31 * (31 * (31 * (31 * (31 * (31 * (527 + getClass().getName().hashCode()) + (this.a == null ? 0 : this.a.intValue())) + (this.b == null ? 0 : this.b.hashCode())) + (this.c == null ? 0 : this.c.hashCode())) + (this.d == null ? 0 : this.d.hashCode())) + (this.e == null ? 0 : this.e.hashCode()));
    if ((this.H == null) || (this.H.a()))
      return i;
    return i + this.H.hashCode();
  }
}
