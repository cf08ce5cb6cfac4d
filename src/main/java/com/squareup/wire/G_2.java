/*
 * Defines a contract for types that expose one integer value through getValue.
 */
package com.squareup.wire;

public interface G_2 {
    int getValue();
}
