/*
 * Community category record bound by Gson, holding identifiers, display text, counters, follow and
 * lock state, permissions and nested child categories. Because child holds more of the same type,
 * a category list forms a tree as deep as the JSON nesting. Several getters and setters are
 * duplicate aliases over one field.
 */
package com.zoho.desk.asap.api.response;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CommunityCategory {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("parentCategoryId")
    private String parentCategoryId;

    @SerializedName("permalink")
    private String permalink;

    @SerializedName("description")
    private String description;

    /**
     * followersCount, postCount and commentCount are all stored as strings, so callers must parse
     * them before doing arithmetic.
     */
    @SerializedName("followersCount")
    private String followersCount;

    @SerializedName("postCount")
    private String postCount;

    @SerializedName("commentCount")
    private String commentCount;

    /**
     * isFollowing and isLocked are primitives and read false when their keys are missing.
     */
    @SerializedName("isFollowing")
    private boolean isFollowing;

    @SerializedName("isLocked")
    private boolean isLocked;

    @SerializedName("position")
    private String position;

    /**
     * The explicit null is the same as the default for a reference field.
     */
    @SerializedName("photoUrl")
    private String photoUrl = null;

    /**
     * Package-private, and starts empty so that a response without permissions gives an empty
     * list.
     */
    @SerializedName("permissions")
    List<String> permissions = new ArrayList<>();

    /**
     * Subcategories of this one, each a full CommunityCategory that can have its own children. The
     * list starts empty for leaf categories that have no child key.
     */
    @SerializedName("child")
    ArrayList<CommunityCategory> child = new ArrayList<>();

    /**
     * Two overloads write the same field. A call with an ArrayList argument resolves to this one,
     * while any other List resolves to the one below.
     */
    public void setPermissions(ArrayList<String> permissions) {
        this.permissions = permissions;
    }
    public void setPermissions(List<String> permissions) { this.permissions = permissions; }

    public ArrayList<CommunityCategory> getChild() { return child; }

    public String getCommentCount() { return commentCount; }

    public String getDescription() { return description; }

    public String getFollowersCount() { return followersCount; }

    public String getId() { return id; }

    /**
     * getIsFollowing and isFollowing return the same field, and so do getIsLocked and isLocked.
     */
    public boolean getIsFollowing() { return isFollowing; }
    public boolean getIsLocked() { return isLocked; }

    public String getName() { return name; }

    public String getParentCategoryId() { return parentCategoryId; }

    public String getPermalink() { return permalink; }

    public List<String> getPermissions() { return permissions; }

    public String getPhotoUrl() { return photoUrl; }

    public String getPosition() { return position; }

    public String getPostCount() { return postCount; }

    public boolean isFollowing() { return isFollowing; }

    public boolean isLocked() { return isLocked; }

    public void setChild(ArrayList<CommunityCategory> child) {
        this.child = child;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFollowersCount(String followersCount) { this.followersCount = followersCount; }

    /**
     * setFollowing and setIsFollowing both write isFollowing, and setLocked and setIsLocked both
     * write isLocked.
     */
    public void setFollowing(boolean following) {
        isFollowing = following;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsFollowing(boolean following) {
        isFollowing = following;
    }

    public void setIsLocked(boolean locked) {
        isLocked = locked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentCategoryId(String parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    public void setPhotoUrl(String photoUrl) { this.photoUrl = photoUrl; }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPostCount(String postCount) {
        this.postCount = postCount;
    }
}
