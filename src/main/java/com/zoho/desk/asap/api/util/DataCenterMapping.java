/*
 * Maps ZohoDeskPortalSDK.DataCenter constants to small case numbers, so a switch can branch on a
 * fixed int rather than on the enum's ordinal.
 */
package com.zoho.desk.asap.api.util;

import com.zoho.desk.asap.api.ZohoDeskPortalSDK;

// Ordinal lookup table for switches over ZohoDeskPortalSDK.DataCenter.
public abstract class DataCenterMapping {
    /**
     * Sized to the enum's constant count and indexed by ordinal. Constants not set below stay 0,
     * which matches no case. Example: the slot at EU.ordinal() holds 1 and the slot at
     * SG.ordinal() holds 10.
     */
    public static final int[] $SwitchMap$com$zoho$desk$asap$api$ZohoDeskPortalSDK$DataCenter = new int[ZohoDeskPortalSDK.DataCenter.values().length];

    static {
        // Each assignment has its own catch, so if a named constant is absent from the enum at run
        // time, only that entry is skipped and the rest of the table still loads.
        try {
            $SwitchMap$com$zoho$desk$asap$api$ZohoDeskPortalSDK$DataCenter[ZohoDeskPortalSDK.DataCenter.EU.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zoho$desk$asap$api$ZohoDeskPortalSDK$DataCenter[ZohoDeskPortalSDK.DataCenter.CN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zoho$desk$asap$api$ZohoDeskPortalSDK$DataCenter[ZohoDeskPortalSDK.DataCenter.IN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zoho$desk$asap$api$ZohoDeskPortalSDK$DataCenter[ZohoDeskPortalSDK.DataCenter.AU.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zoho$desk$asap$api$ZohoDeskPortalSDK$DataCenter[ZohoDeskPortalSDK.DataCenter.JP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zoho$desk$asap$api$ZohoDeskPortalSDK$DataCenter[ZohoDeskPortalSDK.DataCenter.CA.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zoho$desk$asap$api$ZohoDeskPortalSDK$DataCenter[ZohoDeskPortalSDK.DataCenter.SA.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zoho$desk$asap$api$ZohoDeskPortalSDK$DataCenter[ZohoDeskPortalSDK.DataCenter.UAE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zoho$desk$asap$api$ZohoDeskPortalSDK$DataCenter[ZohoDeskPortalSDK.DataCenter.INEC.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$zoho$desk$asap$api$ZohoDeskPortalSDK$DataCenter[ZohoDeskPortalSDK.DataCenter.SG.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
