/*
 * Carries a failed call's error body, fully read into a buffer.
 */
package network;

import okio.Buffer;

public final class ErrorResponse {

    public final Buffer errorBody;

    public ErrorResponse(Buffer errorBody) {
        this.errorBody = errorBody;
    }
}
