/*
 * Wraps an InputConnection so that rich content committed by an input method goes first to a
 * CallbackDispatcher; the call reaches the delegate only when the dispatcher declines it.
 */
package app.input;

import app.dispatch.CallbackDispatcher;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentInputConnection extends InputConnectionWrapper {
  public final CallbackDispatcher dispatcher;

  public ContentInputConnection(InputConnection delegate, CallbackDispatcher dispatcher) {
    // Passing false makes the delegate fixed, so setTarget cannot replace it later.
    super(delegate, false);
    this.dispatcher = dispatcher;
  }

  @Override
  public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
    ResourceHolder wrapper;
    // A null info, or a platform below API 25, sends null to the dispatcher, which therefore has
    // to accept a null holder.
    if (inputContentInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
      wrapper = new ResourceHolder(new InputContentInfoWrapper(inputContentInfo));
    } else {
      wrapper = null;
    }
    if (dispatcher.onCommitContent(wrapper, flags, opts)) {
      return true;
    }
    // Passes the original unwrapped info on, so the delegate sees exactly what the input method
    // sent.
    return super.commitContent(inputContentInfo, flags, opts);
  }
}
