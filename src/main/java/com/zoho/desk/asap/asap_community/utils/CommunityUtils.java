/*
 * Declares a final class with no members.
 */
package com.zoho.desk.asap.asap_community.utils;

public final class CommunityUtils {
}
