/*
 * Copies a picked file's stream into a folder under the app's private files directory, creating
 * that folder when it is absent.
 */
package storage;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The file chooser's shared store of picked files: {@link #save} copies a stream to
 * filesDir/ZDAttachments/&lt;fileName&gt;, the file ZDFileChooserUtil.getInputStream hands back.
 */
public class AttachmentStore {

    public static AttachmentStore instance;

    public final Context context;
    public final int kind;

    public AttachmentStore(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public void save(String fileName, InputStream in) {
        File folder = new File(context.getFilesDir(), "ZDAttachments");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File target = new File(folder, fileName);
        // Both streams close here, including the caller's, whether the copy finishes or throws; an
        // existing file with the same name is overwritten.
        try (InputStream source = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1.
            while ((read = source.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // After an IOException the partly written file is removed and save returns normally,
            // so callers see no error.
            target.delete();
        }
    }
}
