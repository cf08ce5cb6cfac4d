package com.zoho.desk.asap.api.response

import java.util.ArrayList

import k5.b_2

class ASAPScoreBoards {

    /**
     * Starts as an empty list rather than null, so callers can iterate without a null check.
     */
    @b_2("data")
    var data:ArrayList<ASAPScoreBoard> = arrayListOf()

}
