package com.zoho.desk.asap.api.response

import k5.b_2

class CommunityTopicComments {

    /**
     * Reading it needs no null check; the list itself cannot be swapped out, only changed in
     * place.
     */
    @b_2("data")
    val data = arrayListOf<CommunityTopicComment>()

}
