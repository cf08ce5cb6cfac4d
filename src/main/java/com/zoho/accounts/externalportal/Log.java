/*
 * Declares nothing beyond a public no-argument constructor.
 */
package com.zoho.accounts.externalportal;

class Log {

    public Log() {

    }
}
