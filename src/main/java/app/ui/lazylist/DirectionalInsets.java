/*
 * Immutable value holding one float inset per edge, built in start, end, top, bottom order, with
 * equality, hashing and text all derived from those four fields.
 */
package app.ui.lazylist;

public final class DirectionalInsets {
  public final float bottom;
  public final float end;
  public final float start;
  public final float top;

  /**
   * Callers must pass start, end, top, bottom in that order; all four are plain floats, so a
   * swapped pair still compiles.
   */
  public DirectionalInsets(float start, float end, float top, float bottom) {
    this.start = start;
    this.end = end;
    this.top = top;
    this.bottom = bottom;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof DirectionalInsets)) {
      return false;
    } else {
      DirectionalInsets directionalInsets = (DirectionalInsets) other;
      // Each side is compared as Dp compares (Float.compare), not ==, and all four must match.
      if (Float.compare(start, directionalInsets.start) != 0) {
        return false;
      } else if (Float.compare(end, directionalInsets.end) != 0) {
        return false;
      } else if (Float.compare(top, directionalInsets.top) != 0) {
        return false;
      } else if (Float.compare(bottom, directionalInsets.bottom) != 0) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public final int hashCode() {
    // Combines floatToIntBits with the usual 31 multiplier in start, end, top, bottom order; those
    // bits treat NaN and signed zero exactly as Float.compare does in equals, so equal objects
    // hash alike.
    int result = (((Float.floatToIntBits(start) * 31 + Float.floatToIntBits(end)) * 31) + Float.floatToIntBits(top)) * 31;
    return Float.floatToIntBits(bottom) + result;
  }

  /**
   * Each float is appended by string concatenation before the literal suffix, so a start of 8
   * prints as start=8.0.dp.
   */
  @Override
  public final String toString() {
    // Produces "DirectionalInsets(start=…, end=…, top=…, bottom=…)" with each value formatted by
    // Dp.toString.
    return "DirectionalInsets(start=" + start + ".dp, end=" + end + ".dp, top=" + top + ".dp, bottom=" + bottom + ".dp)";
  }
}
