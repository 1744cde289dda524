/*
 * Lists PDFSelectedEntity entries from the adapter's own list in a RecyclerView. The list is
 * filled with setData or addData, and since neither notifies, the caller refreshes it. Each row
 * builds a type label from the name and shows the name and a formatted size. A tap reports the
 * row's current adapter position and entity to the listener and is ignored while the row has no
 * position.
 */
package com.renrifen.editorsub.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.renrifen.editor.R;
import com.renrifen.editor.databinding.WordToPdfItemBinding;
import com.renrifen.editorsub.model.PDFSelectedEntity;
import com.cydadex.library.interfaces.OnItemClickListener;
import com.cydadex.library.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The found documents, each with its type (the name's extension), name and size. A tap hands the
 * entity to the OnItemClickListener.
 */
public class WordToPdfAdapter extends RecyclerView.Adapter<WordToPdfAdapter.ViewHolder> {

    private final List<PDFSelectedEntity> mListData = new ArrayList<>();
    /**
     * Optional; taps do nothing while it is unset.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Shows a copy of the given list, so later changes to either list stay apart. */
    public void setData(List<PDFSelectedEntity> data) {
        mListData.clear();
        mListData.addAll(data);
    }

    public void addData(PDFSelectedEntity entity) {
        // Appends without notifying; the caller refreshes the list.
        mListData.add(entity);
    }

    /** The adapter's own list; reordering it reorders the grid. */
    public List<PDFSelectedEntity> getListData() {
        return mListData;
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        WordToPdfItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.word_to_pdf_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        PDFSelectedEntity entity = mListData.get(position);
        String name = entity.getName();
        // The last dot marks the extension, so a name with several dots keeps only the final part.
        int dot = name.lastIndexOf('.');
        // e.g. report.v2.docx gives DOCX, while a name with no dot or ending in a dot gives an
        // empty label; Locale.ROOT keeps the uppercasing the same under every device locale.
        holder.binding.textType.setText(dot > -1 ? name.substring(dot + 1).toUpperCase(Locale.ROOT) : "");
        holder.binding.textName.setText(name);
        // getSize is formatted by FileUtils into a readable size.
        holder.binding.textFileSize.setText(FileUtils.getFormatSize(entity.getSize()));
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so the index matches the list after rows move.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && onItemClickListener != null) {
                    onItemClickListener.onItemClick1(pos, mListData.get(pos));
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final WordToPdfItemBinding binding;

        ViewHolder(WordToPdfItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
