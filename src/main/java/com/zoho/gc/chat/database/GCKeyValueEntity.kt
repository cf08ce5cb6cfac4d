/*
 * Empty internal class whose only member is a no-argument constructor.
 */
package com.zoho.gc.chat.database

internal class GCKeyValueEntity {

    constructor()

}
