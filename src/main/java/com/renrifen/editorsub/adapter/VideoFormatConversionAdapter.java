package com.renrifen.editorsub.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydadex.library.image.ImageLoader;
import com.cydadex.library.interfaces.OnItemClickListener;
import com.renrifen.editor.databinding.VideoFormatConversionItemBinding;
import com.renrifen.editorsub.model.MediaFile;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of local videos on the format conversion screen: a frame of each video and its name.
 * A tap hands the position and the MediaFile to the OnItemClickListener.
 */
public class VideoFormatConversionAdapter extends RecyclerView.Adapter<VideoFormatConversionAdapter.ViewHolder> {

    private final List<MediaFile> mListData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    /**
     * Shows these files instead of the ones before; the caller calls notifyDataSetChanged.
     */
    public void setData(List<MediaFile> data) {
        mListData.clear();
        mListData.addAll(data);
    }

    public void addData(List<MediaFile> data) {
        mListData.addAll(data);
    }

    /**
     * The list being shown, which the screen reorders when an item is dragged.
     */
    public List<MediaFile> getListData() {
        return mListData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VideoFormatConversionItemBinding binding = VideoFormatConversionItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final MediaFile mediaFile = mListData.get(position);
        ImageLoader.displayImage(holder.binding.imageView, mediaFile.getPath());
        holder.binding.textName.setText(mediaFile.getDisplayName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    int adapterPosition = holder.getAdapterPosition();
                    mOnItemClickListener.onItemClick1(adapterPosition, mListData.get(adapterPosition));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final VideoFormatConversionItemBinding binding;

        ViewHolder(VideoFormatConversionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
