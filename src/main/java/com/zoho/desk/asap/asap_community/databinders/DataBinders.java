/*
 * Empty final class with no fields or methods, so it carries no state and no behaviour.
 */
package com.zoho.desk.asap.asap_community.databinders;

public final class DataBinders {
}
