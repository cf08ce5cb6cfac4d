/*
 * Final class with no members; only the implicit public constructor exists.
 */
package com.zoho.desk.platform.proto.businessLogic;

public final class LogicHolderB0 {
}
