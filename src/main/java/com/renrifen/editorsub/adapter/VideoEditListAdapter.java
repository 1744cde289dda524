/*
 * Turns a list of day groups into a sectioned RecyclerView: each VideoEditItem set with setData is
 * a section, and each VideoEdit in its recordScreenList is a row. The type fixed in the
 * constructor only decides the thumbnail. EXTRACT_AUDIO gets the music picture, and every other
 * type gets an image loaded from the entry's path. Each row takes its name and byte size from the
 * file at the entry's path and its length from the entry. Share, more and row taps go to one
 * listener as the section and in-section position captured at bind time.
 */
package com.renrifen.editorsub.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.belralix.hd.editor.model.VideoEdit;
import com.belralix.hd.editor.model.VideoEditItem;
import com.belralix.hd.editor.model.VideoEditType;
import com.cydadex.library.image.ImageLoader;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.utils.StringUtils;
import com.renrifen.editor.R;
import com.renrifen.editor.databinding.RecordScreenVideoChildBinding;
import com.renrifen.editor.databinding.RecordScreenVideoGroupBinding;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The saved results of one type, one section per day: a header with the day and its file count,
 * then a row per file with its thumbnail, name, length and size, a share and a more button.
 * Audio results (VideoEditType.EXTRACT_AUDIO) show the music picture instead of a frame.
 */
public class VideoEditListAdapter extends SectionedRecyclerViewAdapter<VideoEditListAdapter.GroupHolder,
        VideoEditListAdapter.ChildHolder> {

    /**
     * Taps on a file row: section and position index the list given to setData and the
     * section's recordScreenList.
     */
    public interface OnVideoItemClickListener {
        void onShare(View v, int section, int position);

        void onMoreClick(View v, int section, int position);

        void onItemClick(View view, int section, int position);
    }

    /**
     * A VideoEditType value, compared on each row bind to choose the thumbnail.
     */
    private final int mVideoType;
    /**
     * Starts empty rather than null, so no sections appear before setData.
     */
    private List<VideoEditItem<VideoEdit>> mVideoList = new ArrayList<>();
    /**
     * All three row click handlers call this directly, so it has to be set before rows can be
     * tapped.
     */
    private OnVideoItemClickListener mOnItemClickListener;

    public VideoEditListAdapter(@VideoEditType int videoType) {
        mVideoType = videoType;
    }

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
        // One section per day group; an empty list shows nothing.
        return mVideoList.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // A section's row count is the size of that group's recordScreenList.
        return mVideoList.get(section).getRecordScreenList().size();
    }

    @Override
    protected GroupHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        RecordScreenVideoGroupBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.record_screen_video_group, parent, false);
        return new GroupHolder(binding);
    }

    @Override
    protected ChildHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        RecordScreenVideoChildBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.record_screen_video_child, parent, false);
        return new ChildHolder(binding);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(GroupHolder holder, int section) {
        VideoEditItem<VideoEdit> item = mVideoList.get(section);
        holder.binding.textTitle.setText(item.getTitle());
        // The count comes from getChildFileSize and is followed by a files label, e.g. 4 shows
        // "4个文件".
        holder.binding.textTitle2.setText(item.getChildFileSize() + "个文件");
    }

    @Override
    protected void onBindItemViewHolder(ChildHolder holder, final int section, final int position) {
        // position counts within the section, e.g. section 0, position 3 is the fourth entry of
        // the first group.
        VideoEdit videoEdit = mVideoList.get(section).getRecordScreenList().get(position);
        // The File is only used for the shown name and the size read from disk; it is not opened.
        File file = new File(videoEdit.getPath());
        if (mVideoType == VideoEditType.EXTRACT_AUDIO) {
            holder.binding.videoThumbnail.setImageResource(R.mipmap.music_cover);
        } else {
            ImageLoader.displayImage(holder.binding.videoThumbnail, videoEdit.getPath());
        }
        holder.binding.textName.setText(file.getName());
        // The length label is a fixed prefix plus the entry's formatted duration.
        holder.binding.textDuration.setText("时长: " + StringUtils.videoFormatDuration(videoEdit.getDuration()));
        // The size is read with File.length at bind time, so a file that no longer exists reads as
        // 0 bytes before FileUtils formats it.
        holder.binding.textFileSize.setText("大小: " + FileUtils.getFormatSize(file.length()));
        // Listeners are rebuilt on every bind, so a recycled holder reports its current section
        // and position.
        holder.binding.imageShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onShare(v, section, position);
            }
        });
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
     * Header holder, with the same layout and fields as the one in GifListAdapter.
     */
    public static class GroupHolder extends RecyclerView.ViewHolder {
        final RecordScreenVideoGroupBinding binding;

        GroupHolder(RecordScreenVideoGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Row holder that keeps the binding with the thumbnail, labels and buttons.
     */
    public static class ChildHolder extends RecyclerView.ViewHolder {
        final RecordScreenVideoChildBinding binding;

        ChildHolder(RecordScreenVideoChildBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
