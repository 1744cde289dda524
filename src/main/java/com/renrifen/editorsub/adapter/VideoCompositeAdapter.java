/*
 * Holds the merge list in the adapter's own ArrayList and binds each VideoComposite to a row with
 * a picture loaded from its url and the url's last path segment as its name. Callers fill the list
 * with addDataNoNotify, or reorder it through getListData, and then refresh the view themselves.
 * Row taps and delete taps both read the holder's adapter position at click time and ignore the
 * click while the row has none.
 */
package com.renrifen.editorsub.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.renrifen.editor.R;
import com.renrifen.editor.databinding.VideoCompositeItemBinding;
import com.renrifen.editorsub.model.VideoComposite;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.library.interfaces.OnItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The videos to merge, each with a thumbnail, its file name and a delete button. A tap hands the
 * item to the OnItemClickListener; delete removes it from the list, then tells the
 * OnDelVideoListener its former position.
 */
public class VideoCompositeAdapter extends RecyclerView.Adapter<VideoCompositeAdapter.ViewHolder> {

    public interface OnDelVideoListener {
        void del(int position);
    }

    private final List<VideoComposite> mListData = new ArrayList<>();
    /**
     * Optional; a row tap does nothing while it is unset.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Optional; delete still removes the row when it is unset.
     */
    private OnDelVideoListener onDelVideoListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnDelVideoListener(OnDelVideoListener onDelVideoListener) {
        this.onDelVideoListener = onDelVideoListener;
    }

    /** The adapter's own list; reordering it reorders the grid. */
    public List<VideoComposite> getListData() {
        return mListData;
    }

    public VideoComposite getItem(int position) {
        // Positions outside 0 to size minus one throw, as List.get does.
        return mListData.get(position);
    }

    /** Adds to the end without refreshing; the caller calls notifyDataSetChanged. */
    public void addDataNoNotify(VideoComposite item) {
        mListData.add(item);
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VideoCompositeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.video_composite_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        VideoComposite item = mListData.get(position);
        ImageLoader.displayImage(holder.binding.imagePic, item.getUrl());
        // The name is the file part of the url read as a path, e.g. dir/clip.mp4 shows clip.mp4.
        holder.binding.textName.setText(new File(item.getUrl()).getName());
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read on click rather than taken from the bind position, so the index still
                // matches the list after earlier rows are removed.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && onItemClickListener != null) {
                    onItemClickListener.onItemClick1(pos, mListData.get(pos));
                }
            }
        });
        holder.binding.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // The list is changed before notifyItemRemoved so the RecyclerView sees the new
                // size; the listener then gets the index the item had, e.g. deleting the second of
                // three rows passes 1 and leaves two rows.
                mListData.remove(pos);
                notifyItemRemoved(pos);
                if (onDelVideoListener != null) {
                    onDelVideoListener.del(pos);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final VideoCompositeItemBinding binding;

        ViewHolder(VideoCompositeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
