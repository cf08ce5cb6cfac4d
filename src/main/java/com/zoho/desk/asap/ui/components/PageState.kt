/*
 * Page state with two values, FirstPage and SecondPage, nothing else.
 */
package com.zoho.desk.asap.ui.components

enum class PageState {
    FirstPage,
    SecondPage
}
