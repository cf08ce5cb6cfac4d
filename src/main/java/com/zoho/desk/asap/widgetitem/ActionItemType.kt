/*
 * Two action item type constants, First and Second, nothing more.
 */
package com.zoho.desk.asap.widgetitem

enum class ActionItemType {
    First,
    Second
}
