/*
 * Describes one knowledge-base category as Gson reads it. It includes a child list of the same
 * type, so one object can carry a whole category tree. The position and the counts stay as
 * strings, isFollowing defaults to false, and absent keys leave the other fields null.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class KBCategory {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * This is read from its own key beside name, and neither is derived from the other.
     */
    @SerializedName("translatedName")
    private String translatedName;

    @SerializedName("description")
    private String description;

    /**
     * Together with rootCategoryId, this names ancestors by id only. The objects are not linked
     * back, so walking upward means finding those ids in a list the caller holds.
     */
    @SerializedName("parentCategoryId")
    private String parentCategoryId;

    @SerializedName("rootCategoryId")
    private String rootCategoryId;

    /**
     * This is text, so sorting categories by it as strings puts "10" before "9". Parse it to a
     * number first for numeric order.
     */
    @SerializedName("position")
    private String position;

    @SerializedName("sectionsCount")
    private String sectionsCount;

    @SerializedName("articlesCount")
    private String articlesCount;

    /**
     * This has a getter but no setter, so it only holds what deserialization gave it, or null.
     */
    @SerializedName("allArticleCount")
    private String allArticleCount;

    @SerializedName("isFollowing")
    private boolean isFollowing;

    @SerializedName("logoUrl")
    private String logoUrl;

    @SerializedName("permalink")
    private String permalink;

    @SerializedName("locale")
    private String locale;

    /**
     * These are nested categories of the same type, which Gson parses recursively to whatever
     * depth the JSON has. The list is null, not empty, when the key is absent, so any recursion
     * over it must stop on null as well as on an empty list.
     */
    @SerializedName("child")
    private ArrayList<KBCategory> child;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTranslatedName() {
        return translatedName;
    }

    public void setTranslatedName(String translatedName) {
        this.translatedName = translatedName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getParentCategoryId() {
        return parentCategoryId;
    }

    public void setParentCategoryId(String parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public String getRootCategoryId() {
        return rootCategoryId;
    }

    public void setRootCategoryId(String rootCategoryId) {
        this.rootCategoryId = rootCategoryId;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSectionsCount() {
        return sectionsCount;
    }

    public void setSectionsCount(String sectionsCount) {
        this.sectionsCount = sectionsCount;
    }

    public String getArticlesCount() {
        return articlesCount;
    }

    public void setArticlesCount(String articlesCount) {
        this.articlesCount = articlesCount;
    }

    public String getAllArticleCount() {
        return allArticleCount;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    public void setFollowing(boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getPermalink() {
        return permalink;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public ArrayList<KBCategory> getChild() {
        return child;
    }

    public void setChild(ArrayList<KBCategory> child) {
        this.child = child;
    }
}
