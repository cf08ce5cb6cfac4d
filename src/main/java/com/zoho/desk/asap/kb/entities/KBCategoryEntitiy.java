/*
 * A plain mutable holder for one knowledge-base category, with a getter and setter for each field
 * and no logic of its own. The category callbacks hand lists of it to their success actions
 * through KBAPIRepo.parseCategories. Nothing here checks or derives any value: the ids, counts and
 * locale are stored exactly as they are set.
 */
package com.zoho.desk.asap.kb.entities;

public class KBCategoryEntitiy {
    /**
     * A primitive int, so it reads 0 until it is set, as does position.
     */
    private int rowId;
    private String id;
    private String parentCategoryId;
    private String name;
    private String departmentId;
    /**
     * The article count is kept as a string, not a number, so any arithmetic or comparison on it
     * must parse it first; an unset count is null, not 0.
     */
    private String articlesCount;
    private String logoUrl;
    private String description;
    private String translatedName;
    /**
     * The section count is a string like articlesCount and needs the same parsing.
     */
    private String sectionsCount;
    /**
     * This root id and parentCategoryId are separate fields; neither is filled from the other
     * here.
     */
    private String rootCategId;
    private int position;
    private String locale;

    public int getRowId() { return rowId; }
    public void setRowId(int rowId) { this.rowId = rowId; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getParentCategoryId() { return parentCategoryId; }
    public void setParentCategoryId(String parentCategoryId) { this.parentCategoryId = parentCategoryId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDepartmentId() { return departmentId; }
    public void setDepartmentId(String departmentId) { this.departmentId = departmentId; }
    public String getArticlesCount() { return articlesCount; }
    public void setArticlesCount(String articlesCount) { this.articlesCount = articlesCount; }
    public String getLogoUrl() { return logoUrl; }
    public void setLogoUrl(String logoUrl) { this.logoUrl = logoUrl; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getTranslatedName() { return translatedName; }
    public void setTranslatedName(String translatedName) { this.translatedName = translatedName; }
    public String getSectionsCount() { return sectionsCount; }
    public void setSectionsCount(String sectionsCount) { this.sectionsCount = sectionsCount; }
    public String getRootCategId() { return rootCategId; }
    public void setRootCategId(String rootCategId) { this.rootCategId = rootCategId; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public String getLocale() { return locale; }
    public void setLocale(String locale) { this.locale = locale; }
}
