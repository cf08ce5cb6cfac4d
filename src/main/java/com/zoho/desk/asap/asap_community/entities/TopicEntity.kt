/*
 * A topic entity that adds no members to TopicBaseEntity.
 */
package com.zoho.desk.asap.asap_community.entities

class TopicEntity : TopicBaseEntity()
