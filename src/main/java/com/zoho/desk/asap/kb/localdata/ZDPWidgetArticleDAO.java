/*
 * Abstract access to cached widget articles: insert a list, read or delete the rows of one
 * widgetType, or delete every row.
 */
package com.zoho.desk.asap.kb.localdata;

import com.zoho.desk.asap.kb.entities.KBWidgetsArticleEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class ZDPWidgetArticleDAO {
    public abstract void insertWidgetArticles(ArrayList<KBWidgetsArticleEntity> list);

    public abstract void deleteWidgetArticles(String widgetType);

    public abstract void deleteWidgetArticles();

    public abstract List<KBWidgetsArticleEntity> getWidgetArticles(String widgetType);
}
