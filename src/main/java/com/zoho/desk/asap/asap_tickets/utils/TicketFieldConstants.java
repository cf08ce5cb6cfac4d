/*
 * Holds two static lookup tables for ticket form fields and a check that combines one of them with
 * the stored organisation id. excludedFieldNames lists field API names to hide, and
 * labelTranslations maps a field label to the text shown in its place. isExcludedField reads the
 * org id from ZohoDeskPrefUtil on each call and only then consults the list, so the list changes
 * nothing for any other org. The class is abstract and has only static members, so callers use it
 * without creating instances.
 */
package com.zoho.desk.asap.asap_tickets.utils;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class TicketFieldConstants {

    /**
     * Built once when the class loads, as a mutable public ArrayList. contains does a linear,
     * case-sensitive comparison, so a name must match the field's API name exactly. Some names
     * appear more than once, which does not change what contains returns. Adding or removing names
     * at runtime changes the result of every later isExcludedField call.
     */
    public static final ArrayList<String> excludedFieldNames = CollectionsKt.arrayListOf(new String[]{
            "entitySkills",
            "dueDate",
            "channel",
            "cf_labour_region",
            "cf_highway_circle",
            "cf_fisheries_region",
            "cf_highway_division",
            "cf_fisheries_division",
            "cf_pwd_region",
            "cf_twad_division",
            "cf_pwd_building_region",
            "cf_energy_region",
            "cf_chennai_cs_zone",
            "cf_youth_region",
            "cf_higher_education_region",
            "cf_handlooms_region",
            "cf_municipal_region",
            "cf_ct_region",
            "cf_home_tasmac_region",
            "cf_tourism_region",
            "cf_labour_e_wing",
            "cf_home_tasmac_division",
            "cf_ct_igr_zone",
            "cf_tourism_hrce_region",
            "cf_rto_region",
            "cf_chennai_cs_zone_1",
            "cf_transport_region",
            "cf_ct_division",
            "cf_labour_zone",
            "cf_chief_engineer_region_energy",
            "cf_ct_igr_district",
            "cf_private_education_district",
            "cf_forest_circle",
            "cf_housing_urban_division",
            "cf_forest_pcb_zone",
            "cf_blueprint_migration",
            "cf_village",
            "cf_labour_c_wing",
            "cf_tnstc_division",
            "cf_posting_location",
            "cf_service_number",
            "cf_police_location",
            "cf_dsp_division",
            "cf_dc_division",
            "cf_sericulture_region",
            "cf_khadi_region",
            "cf_dr_housing_region",
            "cf_pwd_wro_region",
            "cf_drugs_control_zone",
            "cf_cop_cities",
            "cf_twad_region",
            "cf_req_appeal_time",
            "cf_textiles_region",
            "cf_petitioner_location_is_not_same_as_grievance_local",
            "cf_source_code",
            "cf_district_code",
            "cf_department_code",
            "cf_parent_ticket_id",
            "cf_is_appeal",
            "cf_is_moved",
            "cf_waiting_list_number",
            "cf_reason_for_waiting_list",
            "cf_reason_for_redirect",
            "cf_req_appeal_time",
            "cf_parent_ticket_id",
            "cf_req_appeal_time",
            "cf_posting_location",
            "layoutId"
    });

    /**
     * Keys are labels as they arrive, and values are the strings to display, each starting with an
     * English label, then a slash and more text. Lookups match keys exactly, so a label that
     * differs in case or spacing has no entry. The last key already has the slash form and maps to
     * itself, so an already replaced label stays the same if looked up again. The Phone, Email and
     * Communication Address entries show different English wording from their keys.
     */
    public static final HashMap<String, String> labelTranslations = MapsKt.hashMapOf(
            new Pair<>("Subject", "Subject/\u0baa\u0bca\u0bb0\u0bc1\u0bb3\u0bcd"),
            new Pair<>("Name", "Name/\u0baa\u0bc6\u0baf\u0bb0\u0bcd"),
            new Pair<>("Phone", "Mobile/\u0b95\u0bc8\u0baa\u0bcd\u0baa\u0bc7\u0b9a\u0bbf"),
            new Pair<>("Email", "E-mail/\u0bae\u0bbf\u0ba9\u0bcd\u0ba9\u0b9e\u0bcd\u0b9a\u0bb2\u0bcd"),
            new Pair<>("Description", "Description/\u0bb5\u0bbf\u0bb3\u0b95\u0bcd\u0b95\u0bae\u0bcd"),
            new Pair<>("Public/Individual Grievance/\u0baa\u0bca\u0ba4\u0bc1/\u0ba4\u0ba9\u0bbf\u0ba8\u0baa\u0bb0\u0bcd \u0b95\u0bc1\u0bb1\u0bc8", "Public/Individual Grievance/\u0baa\u0bca\u0ba4\u0bc1/\u0ba4\u0ba9\u0bbf\u0ba8\u0baa\u0bb0\u0bcd \u0b95\u0bc1\u0bb1\u0bc8\u0b95\u0bb3\u0bcd"),
            new Pair<>("Petitioner location is not same as Grievance local", "Petitioner location is not same as Grievance local/\u0bae\u0ba9\u0bc1\u0ba4\u0bbe\u0bb0\u0bb0\u0bcd \u0b95\u0bc1\u0bb1\u0bc8\u0baf\u0bbf\u0b9f\u0bae\u0bcd \u0b87\u0b9f\u0ba4\u0bbf\u0bb2\u0bcd \u0ba4\u0b99\u0bcd\u0b95\u0bb5\u0bbf\u0bb2\u0bcd\u0bb2\u0bc8 \u0b8e\u0ba9\u0bbf\u0bb2\u0bcd"),
            new Pair<>("Select if different from above", "Select if different from above/\u0bae\u0bc7\u0bb1\u0bcd\u0b95\u0bbe\u0ba9\u0bc1\u0bae\u0bcd \u0bae\u0bc1\u0b95\u0bb5\u0bb0\u0bbf\u0baf\u0bbf\u0bb2\u0bcd \u0bb5\u0b9a\u0bbf\u0b95\u0bcd\u0b95\u0bb5\u0bbf\u0bb2\u0bcd\u0bb2\u0bc8\u0baf\u0bc6\u0ba9\u0bbf\u0bb2\u0bcd"),
            new Pair<>("Grievance Details", "Grievance Details/\u0b95\u0bc1\u0bb1\u0bc8 \u0bb5\u0bbf\u0bb5\u0bb0\u0b99\u0bcd\u0b95\u0bb3\u0bcd"),
            new Pair<>("Petitioner Address", "Petitioner Address/\u0bae\u0ba9\u0bc1\u0ba4\u0bbe\u0bb0\u0bb0\u0bcd \u0bae\u0bc1\u0b95\u0bb5\u0bb0\u0bbf"),
            new Pair<>("Communication Address", "Address for Communication/\u0ba4\u0bca\u0b9f\u0bb0\u0bcd\u0baa\u0bc1 \u0b95\u0bca\u0bb3\u0bcd\u0bb5\u0ba4\u0bb1\u0bcd\u0b95\u0bbe\u0ba9 \u0bae\u0bc1\u0b95\u0bb5\u0bb0\u0bbf"),
            new Pair<>("Petitioner Address/\u0bae\u0ba9\u0bc1\u0ba4\u0bbe\u0bb0\u0bb0\u0bcd \u0bae\u0bc1\u0b95\u0bb5\u0bb0\u0bbf","Petitioner Address/\u0bae\u0ba9\u0bc1\u0ba4\u0bbe\u0bb0\u0bb0\u0bcd \u0bae\u0bc1\u0b95\u0bb5\u0bb0\u0bbf")
    );

    /**
     * The listed fields are left out of the ticket property rows only for the organisation whose
     * labels are also mapped (60006847101).
     */
    public static boolean isExcludedField(android.content.Context context, String apiName) {
        // The org id is compared as a long before the list is scanned, so for other orgs the list
        // is never searched. For the matching org, "dueDate" gives true, a name not in the list
        // gives false, and a null apiName gives false because the list holds no null.
        return 60006847101L == com.zoho.desk.asap.api.util.ZohoDeskPrefUtil.getInstance(context).getOrgId()
                && excludedFieldNames.contains(apiName);
    }
}
