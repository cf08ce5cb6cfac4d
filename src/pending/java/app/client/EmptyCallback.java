/*
 * Request listener whose cancel, failure and success callbacks do nothing; INSTANCE is a shared
 * singleton.
 */
package app.client;

import H2.RequestListener;

public final class EmptyCallback implements RequestListener {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    @Override
    public void onCancel() {
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess() {
    }
}
