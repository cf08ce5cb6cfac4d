/*
 * Declares abstract article operations: bulk insert, delete by id, clear all, read an article's
 * modified time, and list entries by category and locale.
 */
package com.zoho.desk.asap.kb.localdata;

import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy;

import java.util.ArrayList;

public abstract class ArticleDao {
    public abstract void insertArticles(ArrayList articleList);
    public abstract void deleteArticle(String id);
    public abstract void clearArticles();
    public abstract String findModifiedTime(String id);
    public abstract ArrayList<KBCategoryEntitiy> findArticlesByCategory(String categoryId, String locale);
}
