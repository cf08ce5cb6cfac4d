package app.keys;

import android.view.KeyEvent;

import androidx.compose.ui.node.n_2;

/**
 * Implementers must satisfy n_2 as well as both key callbacks.
 */
public interface KeyEventHandler extends n_2 {
    boolean onPreKeyEvent(KeyEvent keyEvent);

    boolean onKeyEvent(KeyEvent keyEvent);
}
