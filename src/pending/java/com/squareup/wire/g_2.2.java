/*
 * Declares an empty final class with no members.
 */
package com.squareup.wire;

public final class g_2 {
}
