/*
 * Declares an empty final class that has no fields and no methods of its own.
 */
package com.zoho.desk.platform.proto.ui;

public final class FloatingActionButtonSupport {
}
