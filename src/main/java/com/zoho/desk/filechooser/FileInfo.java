/*
 * Mutable record for one media entry: display name, MIME type, path and selection flag.
 */
package com.zoho.desk.filechooser;

public final class FileInfo {
    public String name;
    public String mimeType;
    public String path;
    public boolean isSelected;
}
