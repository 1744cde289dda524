// Stand-in for truizlop's sectionedrecyclerview SectionedRecyclerViewAdapter (not served): a
// RecyclerView adapter whose rows are sections, each a header followed by its items.
package com.truizlop.sectionedrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays sections out one after another: section s takes one header row, then
 * getItemCountForSection(s) item rows. Subclasses say how many sections and items there are and
 * make and bind the two kinds of rows; adapter positions are turned into (section, position) here.
 */
public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder,
        VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected static final int TYPE_SECTION_HEADER = -1;
    protected static final int TYPE_ITEM = -2;

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    protected abstract void onBindItemViewHolder(VH holder, int section, int position);

    @Override
    public int getItemCount() {
        int count = 0;
        int sections = getSectionCount();
        for (int section = 0; section < sections; section++) {
            count += 1 + getItemCountForSection(section);
        }
        return count;
    }

    /**
     * True when the row at this adapter position is a section header.
     */
    public boolean isSectionHeaderPosition(int position) {
        return locate(position)[1] < 0;
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeaderPosition(position) ? TYPE_SECTION_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION_HEADER) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] location = locate(position);
        if (location[1] < 0) {
            onBindSectionHeaderViewHolder((H) holder, location[0]);
        } else {
            onBindItemViewHolder((VH) holder, location[0], location[1]);
        }
    }

    /**
     * {section, position within the section}, the position being -1 for the section's header.
     */
    private int[] locate(int adapterPosition) {
        int rest = adapterPosition;
        int sections = getSectionCount();
        for (int section = 0; section < sections; section++) {
            if (rest == 0) {
                return new int[]{section, -1};
            }
            rest--;
            int items = getItemCountForSection(section);
            if (rest < items) {
                return new int[]{section, rest};
            }
            rest -= items;
        }
        throw new IndexOutOfBoundsException("No row at adapter position " + adapterPosition);
    }
}
