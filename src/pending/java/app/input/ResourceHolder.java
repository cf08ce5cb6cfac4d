/*
 * Holds a single target object and implements several unrelated interfaces by casting that target
 * to the type each method expects. The constructor that built the holder decides what the target
 * is, so only the matching methods work, and calling any other method throws ClassCastException.
 * Some constructors build the target themselves: an access-ordered map, a table of curve segments,
 * a content-info object chosen by API level, or a w0_2 wrapping a value and velocity.
 */
package app.input;

import C4.j_2;

import W.d1_2;

import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import app.ui.binding.GenericFactory;

import java.util.LinkedHashMap;

import app.screen.compose.K0_2;
import app.screen.compose.M0_2;
import app.screen.compose.b0_2;
import app.screen.compose.x_2;

import y3.k;

import z.C_2;
import z.E_2;
import z.r_2;
import z.s_2;
import z.t;
import z.u0_2;
import z.w0_2;

import z4.u_2;

import datepicker.ColorAnimationData;

public final class ResourceHolder implements t3.b_2, s_2, u0_2, F4.a_2, x_2, ColorAnimationData {
  /**
   * Set once by a constructor; its runtime type must match the methods later called on this
   * holder.
   */
  public final Object target;

  public ResourceHolder(Object target) {
    this.target = target;
  }

  /**
   * The cast and getClass only force a ClassCastException for a wrong target or a
   * NullPointerException for a null one; the answer is always false.
   */
  @Override
  public boolean a() {
    ((w0_2) target).getClass();
    return false;
  }

  @Override
  public r_2 b(long mark, r_2 y0, r_2 v0, r_2 a0) {
    return ((w0_2) target).b(mark, y0, v0, a0);
  }

  @Override
  public r_2 d(r_2 y0, r_2 v0, r_2 a0) {
    return ((w0_2) target).d(y0, v0, a0);
  }

  @Override
  public long f(r_2 y0, r_2 v0, r_2 a0) {
    return ((w0_2) target).f(y0, v0, a0);
  }

  @Override
  public Object get() {
    // Returns a new k on each call, built from the target's field a cast to Context, k.d and the
    // fixed name string.
    return new k(
        (Context) ((K4.f_2) target).a, k.d, "com.google.android.datatransport.events");
  }

  @Override
  public r_2 i(long mark, r_2 y0, r_2 v0, r_2 a0) {
    return ((w0_2) target).i(mark, y0, v0, a0);
  }

  /**
   * The target must be a j_2; the insets are copied into its Rect and then applied as padding to
   * views reached through its i field.
   */
  @Override
  public M0_2 l(View view, M0_2 insets) {
    j_2 insetsView = (j_2) target;
    // The Rect is created once and reused, so later calls overwrite it in place.
    if (insetsView.b == null) {
      insetsView.b = new Rect();
    }
    insetsView.b.set(
        insets.b(), insets.d(), insets.c(), insets.a()
    );
    u_2 formattingBar = insetsView.i;
    formattingBar.getClass();
    int top = insets.d();
    // Top padding is recomputed only when the value of insets.d() changes; it equals that value
    // when b has no children and x is set, and 0 otherwise.
    if (formattingBar.z != top) {
      formattingBar.z = top;
      int topPadding = (formattingBar.b.getChildCount() <= 0 && formattingBar.x) ? formattingBar.z : 0;
      View aView = formattingBar.a;
      aView.setPadding(0, topPadding, 0, aView.getPaddingBottom());
    }
    View aView = formattingBar.a;
    // Bottom padding is refreshed on every call, whether or not the top changed.
    aView.setPadding(0, aView.getPaddingTop(), 0, insets.a());
    b0_2.b(formattingBar.b, insets);
    K0_2 impl = insets.a;
    // Drawing stays enabled only when impl.k() differs from h1.c_2.e and the view's a is non-null;
    // otherwise setWillNotDraw(true) skips onDraw.
    boolean z = !impl.k().equals(h1.c_2.e) && insetsView.a != null;
    insetsView.setWillNotDraw(!z);
    insetsView.postInvalidateOnAnimation();
    return impl.c();
  }

  @Override
  public void o(Typeface typeface) {
    z4.b_2 holder = (z4.b_2) target;
    // i(false) runs only when m accepts the typeface.
    if (holder.m(typeface)) {
      holder.i(false);
    }
  }

  public ResourceHolder() {
    // Capacity 0, load factor 0.75 and access order true make iteration run from the least to the
    // most recently accessed entry.
    target = new LinkedHashMap(0, 0.75f, true);
  }

  /**
   * Builds one row of segments per interval between consecutive bounds, so n bounds give n - 1
   * rows; types needs at least n - 1 entries and weights at least n rows.
   */
  public ResourceHolder(int[] types, float[] bounds, float[][] weights) {
    int curveCount = bounds.length - 1;
    t[][] arr = new t[curveCount][];
    // lastDegree is what a flip (type 3) alternates from; types 0, 4 and 5 leave it untouched
    int lastDegree = 1;
    int degree = 1;
    for (int i = 0; i < curveCount; ++i) {
      // Types 0 to 5 map to degrees 3, 1, 2, flip, 4 and 5, and an unknown type keeps the previous
      // interval's degree. Example: types 1, 3, 3 give degrees 1, 2, 1.
      switch (types[i]) {
        case 0:
          degree = 3;
          break;
        case 1:
          lastDegree = 1;
          degree = lastDegree;
          break;
        case 2:
          lastDegree = 2;
          degree = lastDegree;
          break;
        case 3:
          lastDegree = lastDegree != 1 ? 1 : 2;
          degree = lastDegree;
          break;
        case 4:
          degree = 4;
          break;
        case 5:
          degree = 5;
          break;
      }
      float[] ww = weights[i];
      // Each pair of weights in row i makes one segment, paired with the same positions in row i +
      // 1; a row of 4 values gives 2 segments, from indices 0 and 1 and from indices 2 and 3.
      t[] segments = new t[ww.length / 2 + ww.length % 2];
      for (int j = 0; j < segments.length; j++) {
        segments[j] = new t(
            degree,
            bounds[i],
            bounds[i + 1],
            weights[i][j * 2],
            weights[i][j * 2 + 1],
            weights[i + 1][j * 2],
            weights[i + 1][j * 2 + 1]);
      }
      arr[i] = segments;
    }
    target = arr;
  }

  @Override
  public C_2 get(int arg) {
    // The argument is ignored; every call returns the same target, which must be an E_2.
    return (E_2) target;
  }

  public ResourceHolder(Uri uri, ClipDescription description, Uri uri2) {
    // API 25 and above get a platform-backed InputContentInfoWrapper; older versions get a
    // GenericFactory holding the same three values.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
      target = new InputContentInfoWrapper(uri, description, uri2);
    } else {
      target = new GenericFactory(uri, description, uri2, 10);
    }
  }

  public ResourceHolder(float value, float velocity, r_2 pVal) {
    s_2 callback;
    // A non-null pVal builds a d1_2 from all three values; a null one nests a two-float
    // ResourceHolder, which fits because this class implements s_2.
    if (pVal != null) {
      callback = new d1_2(value, velocity, pVal);
    } else {
      callback = new ResourceHolder(value, velocity);
    }
    target = new w0_2(callback);
  }

  public ResourceHolder(float threshold, float value) {
    // Passes both floats in the same order, together with the fixed 0.01f.
    target = new E_2(threshold, value, 0.01f);
  }

}
