/*
 * Declares an empty final class that has no fields and no methods of its own.
 */
package com.zoho.desk.platform.proto.businessLogic;

public final class BottomSheetPositionSupport {
}
