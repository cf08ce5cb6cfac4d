/*
 * Adapts a platform InputContentInfo to ContentInfoSource by forwarding every interface call to
 * the held info, which comes either from an existing object or from a newly built instance.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements ContentInfoSource {
  public final InputContentInfo info;

  /**
   * base must be an InputContentInfo; any other type throws ClassCastException here rather than on
   * first use.
   */
  public InputContentInfoWrapper(Object base) {
    this.info = (InputContentInfo) base;
  }

  @Override
  public final ClipDescription getDescription() {
    return info.getDescription();
  }

  @Override
  public final Uri getContentUri() {
    return info.getContentUri();
  }

  @Override
  public final void requestPermission() {
    info.requestPermission();
  }

  @Override
  public final Uri getLinkUri() {
    return info.getLinkUri();
  }

  @Override
  public final Object unwrap() {
    return info;
  }

  /**
   * Builds a fresh InputContentInfo from the three values instead of adopting an existing one.
   */
  public InputContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
    this.info = new InputContentInfo(contentUri, description, linkUri);
  }
}
