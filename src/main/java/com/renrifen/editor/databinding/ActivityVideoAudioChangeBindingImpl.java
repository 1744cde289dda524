/*
 * Concrete binding for the audio-change layout. mapBindings walks the root and fills a 12-entry
 * array, with the root LinearLayout at 0 and eleven id-bearing views at 1 to 11. The constructor
 * passes those entries to the parent in its alphabetical parameter order. Afterwards, only a dirty
 * flag changes: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package com.renrifen.editor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrifen.editor.R;

public class ActivityVideoAudioChangeBindingImpl extends ActivityVideoAudioChangeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot from 1 to 11. The constructor reads slots by these numbers, so
        // renumbering one entry means changing its index there too.
        sViewsWithIds.put(R.id.preview_layout, 1);
        sViewsWithIds.put(R.id.preview, 2);
        sViewsWithIds.put(R.id.imagePause, 3);
        sViewsWithIds.put(R.id.textProgressTime, 4);
        sViewsWithIds.put(R.id.mSeekBar, 5);
        sViewsWithIds.put(R.id.textTotalTime, 6);
        sViewsWithIds.put(R.id.textSwitchVideoAudio, 7);
        sViewsWithIds.put(R.id.textSwitchVideoBackgroundAudio, 8);
        sViewsWithIds.put(R.id.textLocalAudio, 9);
        sViewsWithIds.put(R.id.textAudioSetting, 10);
        sViewsWithIds.put(R.id.mRecordAudioView, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVideoAudioChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the highest slot, 11, plus one. A smaller size would make bindings[11] throw.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityVideoAudioChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked out of numeric order to fit the parent's alphabetical parameters. For
        // example, imagePause is slot 3, mRecordAudioView slot 11, and the three TextViews
        // textAudioSetting, textLocalAudio and textProgressTime are slots 10, 9 and 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.renrifen.editorsub.music.recode.RecordAudioView) bindings[11]
            , (android.widget.SeekBar) bindings[5]
            , (com.renrifen.editorsub.widget.VideoPreviewView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used during mapping. setRootTag then records this binding on the root for
        // later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets a single pending bit; requestRebind schedules executeBindings, which
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable exists for this layout, so any id and value is accepted without being
            // stored, and the result is always true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so a change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, this only resets the flag that hasPendingBindings
            // reads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
