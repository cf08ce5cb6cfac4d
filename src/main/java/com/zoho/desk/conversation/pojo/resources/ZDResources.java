/*
 * Gson-mapped holder for a versioned resource payload: a version number plus three sections read
 * from the JSON keys DESK_GC_BOT, DESK_ZIA_BOT and IM_TALK. Each section starts as a new default
 * object, so a payload that lacks one of those keys still leaves a section object in place rather
 * than null.
 */
package com.zoho.desk.conversation.pojo.resources;

import com.google.gson.annotations.SerializedName;

public class ZDResources {

    @SerializedName("version")
    private int version = 0;

    @SerializedName("DESK_GC_BOT")
    private ZDGCBOT deskGcBot = new ZDGCBOT();

    @SerializedName("DESK_ZIA_BOT")
    private ZDZIABOT deskZiaBot = new ZDZIABOT();

    @SerializedName("IM_TALK")
    private ZDIMTALK imtalk = new ZDIMTALK();

    public ZDGCBOT getDeskGcBot() {
        return deskGcBot;
    }

    public ZDZIABOT getDeskZiaBot() {
        return deskZiaBot;
    }

    public ZDIMTALK getImtalk() {
        return imtalk;
    }

    public int getVersion() {
        return version;
    }

    public void setDeskGcBot(ZDGCBOT deskGcBot) {
        this.deskGcBot = deskGcBot;
    }

    public void setDeskZiaBot(ZDZIABOT deskZiaBot) {
        this.deskZiaBot = deskZiaBot;
    }

    public void setImtalk(ZDIMTALK imtalk) {
        this.imtalk = imtalk;
    }

    public void setVersion(int version) {
        this.version = version;
    }

}
