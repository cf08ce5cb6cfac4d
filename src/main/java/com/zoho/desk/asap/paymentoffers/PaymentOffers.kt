/*
 * Two payment offer constants, First and Second, with no other members.
 */
package com.zoho.desk.asap.paymentoffers

enum class PaymentOffers {
    First,
    Second
}
