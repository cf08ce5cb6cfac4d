package app.keys;

import android.view.KeyEvent;

import androidx.compose.ui.node.DelegatableNode;

/**
 * Implementers must satisfy DelegatableNode as well as both key callbacks.
 */
public interface KeyEventHandler extends DelegatableNode {
    boolean onPreKeyEvent(KeyEvent keyEvent);

    boolean onKeyEvent(KeyEvent keyEvent);
}
