/*
 * Read-only view of committed content: description, content URI, link URI, a permission request
 * and the underlying object.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfoSource {

  ClipDescription getDescription();

  Uri getContentUri();

  void requestPermission();

  Uri getLinkUri();

  Object unwrap();
}
