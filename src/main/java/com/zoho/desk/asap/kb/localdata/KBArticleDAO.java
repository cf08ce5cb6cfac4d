/*
 * Declares the cached-article operations the database hands out through deskKBArticleDAO: bulk
 * insert, single lookup, deletion, and category-scoped list queries, some narrowed by locale,
 * portal or keyword. Every list query returns an ArrayList of KBArticleEntity.
 */
package com.zoho.desk.asap.kb.localdata;

import com.zoho.desk.asap.kb.entities.KBArticleEntity;
import com.zoho.desk.asap.kb.entities.KBWidgetsArticleEntity;

import java.util.ArrayList;

public abstract class KBArticleDAO {
    public abstract void insertArticles(ArrayList<KBArticleEntity> toList);

    public abstract KBArticleEntity getArticle(final String articleId,final String locale);

    public abstract void deleteArticles(final String solutionId);

    public abstract ArrayList<KBArticleEntity> getArticles(final String categoryId,final String locale,final String portalId);

    public abstract ArrayList<KBArticleEntity> getArticlesFiltered(final String categoryId, final String locale, final String portalId, final String keyword);

    public abstract ArrayList<KBArticleEntity> getWidgetArticles(final String categoryId, final String locale);

}
