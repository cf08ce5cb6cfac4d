/*
 * Knowledge base API repository created from an Android Context; this class never assigns its
 * static instance field.
 */
package com.zoho.desk.asap.api.repositorys;

import android.content.Context;

public final class KnowledgeBaseRepository extends DeskBaseAPIRepository {
    public static KnowledgeBaseRepository instance;

    public KnowledgeBaseRepository(Context context) {
        super(context);
    }
}
