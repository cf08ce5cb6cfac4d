/*
 * Abstract data-access contract for stored community categories, for which the database class
 * supplies CommunityCategoryDao_Impl as the implementation. Reads take a category id or a parent
 * id and return single entities, ArrayLists or int counts. Writes insert one or many entities,
 * change a following flag or delete everything.
 */
package com.zoho.desk.asap.asap_community.localdata;

import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;

public abstract class CommunityCategoryDao {

    public abstract CommunityCategoryEntity getCategoryById(String id);

    public abstract void deleteAll();

    public abstract void insert(CommunityCategoryEntity category);

    public abstract void updateFollowing(String id, Boolean isFollowing);

    public abstract ArrayList<CommunityCategoryEntity> getAllCategories();

    public abstract ArrayList<CommunityCategoryEntity> getSubCategories(String parentId);

    public abstract void insert(List<CommunityCategoryEntity> categories);

    public abstract ArrayList<CommunityCategoryEntity> getAllParentCategories();

    public abstract ArrayList<CommunityCategoryEntity> getAllParentViewableCategories();

    public abstract ArrayList<CommunityCategoryEntity> getViewableSubCategories(String parentId);

    /**
     * These two return RxJava Flowable streams of lists, unlike the matching ArrayList methods
     * above, which return one result per call.
     */
    public abstract Flowable<List<CommunityCategoryEntity>> getAllParentViewableCategoriesFlowable();

    public abstract Flowable<List<CommunityCategoryEntity>> getViewableSubCategoriesFlowable(String parentId);

    public abstract int getCategoryCount(String parentId);

    public abstract int getViewableCategoryCount(String parentId);

}
