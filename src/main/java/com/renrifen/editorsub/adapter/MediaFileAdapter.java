/*
 * Backs a RecyclerView of MediaFile entries held in the adapter's own list, which can be seeded in
 * the constructor and grown with addMediaFiles or addMediaFile. Each add notifies only the
 * inserted range, so rows already shown are not rebound. The type given at construction decides
 * whether created cells are resized into small squares. Binding loads the thumbnail and formats
 * the duration, and a tap reports the file at the holder's current position.
 */
package com.renrifen.editorsub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydadex.library.image.ImageLoader;
import com.cydadex.library.utils.StringUtils;
import com.renrifen.editor.R;
import com.renrifen.editorsub.model.MediaFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Local videos as thumbnails with their length. Type 0 is the grid the user picks from (a tap is
 * reported to the OnItemClickListener); type 1 is the row of chosen files below it.
 */
public class MediaFileAdapter extends RecyclerView.Adapter<MediaFileAdapter.MediaViewHolder> {

    /**
     * The only type value the code tests; any other value keeps the layout's own size.
     */
    public static final int TYPE_CHOSEN = 1;

    public interface OnItemClickListener {
        void onMediaItemClicked(MediaFile mediaFile, int index);
    }

    private final Context mContext;
    private final int mType;
    /**
     * The constructor and both add methods put entries into this list, and getMediaFiles hands out
     * this same instance.
     */
    private final List<MediaFile> mMediaFiles = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public MediaFileAdapter(Context context, int type) {
        mContext = context;
        mType = type;
    }

    public MediaFileAdapter(Context context, int type, List<MediaFile> mediaFiles) {
        this(context, type);
        mMediaFiles.addAll(mediaFiles);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public List<MediaFile> getMediaFiles() {
        return mMediaFiles;
    }

    public void addMediaFiles(List<MediaFile> mediaFiles) {
        // The old size is the index of the first new row, e.g. 5 files plus 3 new ones notifies
        // rows 5 to 7.
        int start = mMediaFiles.size();
        mMediaFiles.addAll(mediaFiles);
        notifyItemRangeInserted(start, mediaFiles.size());
    }

    public void addMediaFile(MediaFile mediaFile) {
        mMediaFiles.add(mediaFile);
        // The new file is always the last row, at size minus one.
        notifyItemInserted(mMediaFiles.size() - 1);
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_media_file, parent, false);
        if (mType == TYPE_CHOSEN) {
            // The chosen row holds small squares side by side.
            int size = (int) (64 * mContext.getResources().getDisplayMetrics().density);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = size;
            params.height = size;
            view.setLayoutParams(params);
        }
        return new MediaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MediaViewHolder holder, int position) {
        final MediaFile mediaFile = mMediaFiles.get(position);
        ImageLoader.displayImage(holder.imageThumbnail, mediaFile.getPath());
        holder.textDuration.setText(StringUtils.videoFormatDuration((int) mediaFile.getDuration()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read at click time rather than captured at bind time, so
                    // inserts made after the bind don't leave it stale.
                    int index = holder.getAdapterPosition();
                    mOnItemClickListener.onMediaItemClicked(mMediaFiles.get(index), index);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMediaFiles.size();
    }

    /**
     * Looks up the thumbnail and duration views once per holder, by the ids img and textDuration.
     */
    static class MediaViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageThumbnail;
        final TextView textDuration;

        MediaViewHolder(View itemView) {
            super(itemView);
            imageThumbnail = itemView.findViewById(R.id.img);
            textDuration = itemView.findViewById(R.id.textDuration);
        }
    }
}
