/*
 * An Exception subclass carrying no message or cause.
 */
package crypt

class CryptException : Exception()
