/*
 * Turns a list of day groups into a sectioned RecyclerView. Each VideoEditItem in the list given
 * to setData becomes one section, and the VideoEdit entries in its recordScreenList become that
 * section's cells. The base SectionedRecyclerViewAdapter asks getSectionCount and
 * getItemCountForSection for the layout, then calls the create and bind methods with a section
 * index and a position within that section. Clicks are passed on to one listener as that same
 * section and position pair.
 */
package com.renrifen.editorsub.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.belralix.hd.editor.model.VideoEdit;
import com.belralix.hd.editor.model.VideoEditItem;
import com.cydadex.library.image.ImageLoader;
import com.renrifen.editor.R;
import com.renrifen.editor.databinding.RecordScreenVideoGroupBinding;
import com.renrifen.editor.databinding.RecordScreenshotChildBinding;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved GIFs, one section per day: a header with the day and its file count, then the GIFs as
 * grid cells, each with a more button.
 */
public class GifListAdapter extends SectionedRecyclerViewAdapter<GifListAdapter.GroupHolder,
        GifListAdapter.ChildHolder> {

    /**
     * Taps on a GIF: section and position index the list given to setData and the section's
     * recordScreenList.
     */
    public interface OnVideoItemClickListener {
        void onMoreClick(View view, int section, int position);

        void onItemClick(View view, int section, int position);
    }

    /**
     * Starts empty rather than null, so the section count is zero until setData runs.
     */
    private List<VideoEditItem<VideoEdit>> mVideoList = new ArrayList<>();
    /**
     * Both cell click handlers call this directly, so it has to be set before the first cell can
     * be tapped.
     */
    private OnVideoItemClickListener mOnItemClickListener;

    /**
     * Shows this list; the adapter keeps the list itself, so changes to it show on the next
     * notifyDataSetChanged.
     */
    public void setData(List<VideoEditItem<VideoEdit>> videoList) {
        mVideoList = videoList;
    }

    public void setOnItemClickListener(OnVideoItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    protected int getSectionCount() {
        // One section per day group; an empty list gives no sections at all.
        return mVideoList.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // A section's cell count is the size of that group's recordScreenList.
        return mVideoList.get(section).getRecordScreenList().size();
    }

    @Override
    protected GroupHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        // Headers use the same group layout as VideoEditListAdapter.
        RecordScreenVideoGroupBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.record_screen_video_group, parent, false);
        return new GroupHolder(binding);
    }

    @Override
    protected ChildHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        RecordScreenshotChildBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.record_screenshot_child, parent, false);
        return new ChildHolder(binding);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(GroupHolder holder, int section) {
        VideoEditItem<VideoEdit> item = mVideoList.get(section);
        holder.binding.textTitle.setText(item.getTitle());
        // The count comes from getChildFileSize, not from recordScreenList, and is followed by a
        // files label, e.g. 3 shows "3个文件".
        holder.binding.textTitle2.setText(item.getChildFileSize() + "个文件");
    }

    @Override
    protected void onBindItemViewHolder(ChildHolder holder, final int section, final int position) {
        // position counts within the section, so section 1, position 2 is the third VideoEdit of
        // the second group.
        VideoEdit videoEdit = mVideoList.get(section).getRecordScreenList().get(position);
        ImageLoader.displayImage(holder.binding.imagePic, videoEdit.getPath());
        // The listeners are rebuilt on every bind, so a recycled holder reports the section and
        // position it now shows, captured as final values at bind time.
        holder.binding.imageMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onMoreClick(v, section, position);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v, section, position);
            }
        });
    }

    /**
     * Keeps the header binding so binds reach textTitle and textTitle2 without view lookups.
     */
    public static class GroupHolder extends RecyclerView.ViewHolder {
        final RecordScreenVideoGroupBinding binding;

        GroupHolder(RecordScreenVideoGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Keeps the cell binding so binds reach imagePic and imageMore directly.
     */
    public static class ChildHolder extends RecyclerView.ViewHolder {
        final RecordScreenshotChildBinding binding;

        ChildHolder(RecordScreenshotChildBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
