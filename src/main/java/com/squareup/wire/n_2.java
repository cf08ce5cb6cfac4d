/*
 * Declares an empty final class that is marked Serializable but holds no state.
 */
package com.squareup.wire;

import java.io.Serializable;

public final class n_2 implements Serializable {
}
