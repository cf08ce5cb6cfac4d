/*
 * Declares the single operation for removing stored article attachments, selected by a category
 * id.
 */
package com.zoho.desk.asap.kb.localdata;

public abstract class ArticleAttachmentsDAO {
    public abstract void deleteAttachments(final String categoryId);

}
