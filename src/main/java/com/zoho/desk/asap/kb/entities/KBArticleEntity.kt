/*
 * An article row that adds no fields to KBArticleBaseEntity; the article callbacks build it from
 * server lists.
 */
package com.zoho.desk.asap.kb.entities

class KBArticleEntity : KBArticleBaseEntity()
