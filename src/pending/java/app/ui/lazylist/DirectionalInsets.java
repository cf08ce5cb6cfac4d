package app.ui.lazylist;

import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils;

public final class DirectionalInsets {
  public final float bottom;
  public final float end;
  public final float start;
  public final float top;

  /**
   * The argument order is start, end, top, bottom, which differs from the field declaration order.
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
      // Each side is compared through U0.e_2.a, not ==, and all four must match.
      if (!U0.e_2.a(start, directionalInsets.start)) {
        return false;
      } else if (!U0.e_2.a(end, directionalInsets.end)) {
        return false;
      } else if (!U0.e_2.a(top, directionalInsets.top)) {
        return false;
      } else if (!U0.e_2.a(bottom, directionalInsets.bottom)) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public final int hashCode() {
    // Folds start, end, top, then bottom with multiplier 31; it must keep using all four fields
    // that equals compares.
    int result = y.a_2.c(y.a_2.c(Float.floatToIntBits(start) * 31, end, 31), top, 31);
    return Float.floatToIntBits(bottom) + result;
  }

  @Override
  public final String toString() {
    // Produces "DirectionalInsets(start=…, end=…, top=…, bottom=…)" with each value formatted by
    // U0.e_2.b.
    StringBuilder builder = ChatAdapterUtils.newBuilderWithFiveStrings("DirectionalInsets(start=", U0.e_2.b(start), ", end=", U0.e_2.b(end), ", top=");
    return ChatAdapterUtils.appendFourStrings(builder, U0.e_2.b(top), ", bottom=", U0.e_2.b(bottom), ")");
  }
}
