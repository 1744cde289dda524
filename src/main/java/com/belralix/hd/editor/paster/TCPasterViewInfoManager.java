/*
 * Holds the pasters of the current edit in one shared list, in the order they were added. add,
 * remove and clear change it in place.
 */
package com.belralix.hd.editor.paster;

import com.belralix.hd.editor.model.TXPaster;

import java.util.ArrayList;
import java.util.List;

/**
 * The pasters (stickers) of the current edit, in the order they were added.
 */
public class TCPasterViewInfoManager {
    private static TCPasterViewInfoManager instance;
    private final List<TXPaster> mPasterList = new ArrayList<>();

    private TCPasterViewInfoManager() {
    }

    public static TCPasterViewInfoManager getInstance() {
        if (instance == null) {
            instance = new TCPasterViewInfoManager();
        }
        return instance;
    }

    public List<TXPaster> getTXPasterList() {
        // Returns the live list, so callers see later changes and their own edits change the
        // manager's contents.
        return mPasterList;
    }

    public void add(TXPaster paster) {
        mPasterList.add(paster);
    }

    public void remove(int index) {
        // Removes by position; an index outside 0 to size - 1 throws IndexOutOfBoundsException.
        mPasterList.remove(index);
    }

    public void clear() {
        mPasterList.clear();
    }
}
