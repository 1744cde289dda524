/*
 * Keeps the subtitle units in one process-wide list, created on the first getInstance call.
 * EffectOverlayView reads this list by index on every draw, so removing a unit shifts the indices
 * of the units after it.
 */
package com.belralix.hd.editor.widget.bubble;

import com.belralix.hd.editor.widget.subtitle.SubTitleUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * The subtitles of the current edit (the editor's subtitle effect), in the order they were added.
 */
public class TCBubbleViewInfoManager {
    private static TCBubbleViewInfoManager instance;
    private final List<SubTitleUnit> mUnits = new ArrayList<>();

    private TCBubbleViewInfoManager() {
    }

    public static TCBubbleViewInfoManager getInstance() {
        if (instance == null) {
            instance = new TCBubbleViewInfoManager();
        }
        return instance;
    }

    public void add(SubTitleUnit unit) {
        mUnits.add(unit);
    }

    /**
     * The list throws for an index out of range, and every later unit moves down one place.
     */
    public void remove(int index) {
        mUnits.remove(index);
    }

    public SubTitleUnit get(int index) {
        return mUnits.get(index);
    }

    public int size() {
        return mUnits.size();
    }

    public void clear() {
        mUnits.clear();
    }
}
