/*
 * Shows picked files in a RecyclerView, using one of four row layouts chosen by each file's MIME
 * type. getItemViewType returns a layout resource id, onCreateViewHolder inflates that layout into
 * a matching holder, and onBindViewHolder fills image and video rows with a Glide thumbnail and
 * audio rows with a name and size. Each row it binds gets an ItemClickListener holding the holder,
 * the FileInfo and an int code for the kind of file.
 */
package com.zoho.desk.filechooser.adapter;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zoho.desk.filechooser.R;
import com.zoho.desk.filechooser.FileInfo;
import com.zoho.desk.conversation.util.ZDUIUtil;
import com.zoho.gc.gc_base.ZDThemeUtil;
import com.zoho.gc.gc_base.ZDUtil;

import java.io.File;
import java.util.ArrayList;

public final class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every callback reads this list without a null check, so it must be assigned before the
     * adapter is attached.
     */
    public ArrayList<FileInfo> items;

    @Override
    public int getItemViewType(int i) {
        // These checks are substring matches taken in order, so "image/png" gets the image layout
        // and "application/pdf" falls through to the other layout. mimeType must be non-null.
        if (items.get(i).mimeType.contains("image")) {
            return R.layout.zd_media_image_item;
        } else if (items.get(i).mimeType.contains("video")) {
            return R.layout.zd_media_video_item;
        } else if (items.get(i).mimeType.contains("audio")) {
            return R.layout.zd_media_audio_item;
        } else {
            return R.layout.zd_media_type_other;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // The view type is itself a layout id, so it is compared with the ids that getItemViewType
        // returns.
        if (i == R.layout.zd_media_image_item) {
            View itemView = layoutInflater.inflate(R.layout.zd_media_image_item, viewGroup, false);
            return new ImageViewHolder(itemView);
        } else if (i == R.layout.zd_media_video_item) {
            View itemView = layoutInflater.inflate(R.layout.zd_media_video_item, viewGroup, false);
            return new VideoViewHolder(itemView);
        } else if (i == R.layout.zd_media_audio_item) {
            View itemView = layoutInflater.inflate(R.layout.zd_media_audio_item, viewGroup, false);
            return new AudioViewHolder(itemView);
        } else {
            View itemView = layoutInflater.inflate(R.layout.zd_media_type_other, viewGroup, false);
            // onBindViewHolder has no branch for this holder, so rows of other types keep their
            // inflated layout and get no click listener.
            return new com.zoho.desk.conversation.chat.adapter.ChatViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
            FileInfo item = items.get(i);
            final ImageView preview = (ImageView) imageViewHolder.itemView.findViewById(R.id.preview);
            // CenterCrop makes the thumbnail fill the preview. Loading into the same ImageView on
            // a recycled row replaces that view's earlier Glide request.
            Glide.with(preview)
                    .load(item.path)
                    .apply(new RequestOptions()
                            .transforms(
                                    new CenterCrop()
                            ))
                    .into(preview);
            imageViewHolder.itemView.setOnClickListener(new ItemClickListener(imageViewHolder, item, 2));
        } else if (viewHolder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
            FileInfo item = items.get(i);
            final ImageView preview = (ImageView) videoViewHolder.itemView.findViewById(R.id.preview);
            Glide.with(preview)
                    .load(item.path)
                    .apply(new RequestOptions()
                            .transforms(
                                    new CenterCrop()
                            ))
                    .into(preview);
            videoViewHolder.itemView.setOnClickListener(new ItemClickListener(videoViewHolder, item, 3));
        } else if (viewHolder instanceof AudioViewHolder) {
            AudioViewHolder audioViewHolder = (AudioViewHolder) viewHolder;
            FileInfo item = items.get(i);
            TextView audioName = (TextView) audioViewHolder.itemView.findViewById(R.id.audio_name);
            TextView sizeview = (TextView) audioViewHolder.itemView.findViewById(R.id.file_size);
            ImageView preview = (ImageView) audioViewHolder.itemView.findViewById(R.id.preview);
            // Tint and text colours are reapplied from the theme on every bind.
            preview.setImageTintList(ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY)));
            audioName.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY));
            sizeview.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_SECONDARY));
            audioName.setText(item.name);
            // The size is read from disk each time the row is bound. File.length returns 0 for a
            // missing file, so such a row shows bytesToMb of zero.
            sizeview.setText(com.zoho.desk.conversation.chat.util.ZDUtil.INSTANCE.bytesToMb(new File(item.path).length()));
            // Audio rows pass code 1, images pass 2 and videos pass 3 to the shared listener.
            audioViewHolder.itemView.setOnClickListener(new ItemClickListener(audioViewHolder, item, 1));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
