/*
 * Feeds a strip of frame bitmaps to a RecyclerView. Frames are appended one at a time with
 * addData, which doesn't notify, so the caller refreshes the list itself. Every item takes the
 * width set with setViewWidth, which needs to be set before items are bound.
 */
package com.renrifen.editorsub.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrifen.editor.databinding.SelCoverItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The strip of video frames under the cover picker: one item per frame, each setViewWidth pixels
 * wide and as tall as the list.
 */
public class SelCoverAdapter extends RecyclerView.Adapter<SelCoverAdapter.ViewHolder> {

    private final List<Bitmap> mBitmaps = new ArrayList<>();
    /**
     * Zero until setViewWidth runs; each bind applies this value in pixels.
     */
    private int mViewWidth;

    public void setViewWidth(int viewWidth) {
        mViewWidth = viewWidth;
    }

    public void addData(Bitmap bitmap) {
        // No notify here, so the new frame shows only after the caller refreshes the list.
        mBitmaps.add(bitmap);
    }

    /**
     * Lets go of the frames; the screen recycles the bitmaps themselves.
     */
    public void destroy() {
        mBitmaps.clear();
        // Refreshing after the clear makes the list drop every row it showed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SelCoverItemBinding binding = SelCoverItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ViewGroup.LayoutParams params = holder.binding.getRoot().getLayoutParams();
        // Only the width is overridden, and it is set again on each bind, so recycled holders pick
        // up the current value.
        params.width = mViewWidth;
        holder.binding.getRoot().setLayoutParams(params);
        holder.binding.selCoverIv.setImageBitmap(mBitmaps.get(position));
    }

    @Override
    public int getItemCount() {
        return mBitmaps.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final SelCoverItemBinding binding;

        ViewHolder(SelCoverItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
