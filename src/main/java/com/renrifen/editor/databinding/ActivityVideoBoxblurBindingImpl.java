/*
 * Concrete binding for the box-blur layout. A static table assigns ten view ids to slots 1 to 10.
 * mapBindings fills an 11-entry array from the root, with the root itself at 0, and the
 * constructor hands those entries to the parent's fields. After construction, the binding just
 * tracks a dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.renrifen.editor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrifen.editor.R;

public class ActivityVideoBoxblurBindingImpl extends ActivityVideoBoxblurBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview_layout, 1);
        sViewsWithIds.put(R.id.preview, 2);
        sViewsWithIds.put(R.id.textSize, 3);
        sViewsWithIds.put(R.id.imagePause, 4);
        sViewsWithIds.put(R.id.textProgressTime, 5);
        sViewsWithIds.put(R.id.mSeekBar, 6);
        sViewsWithIds.put(R.id.textTotalTime, 7);
        sViewsWithIds.put(R.id.btnBoxblur, 8);
        sViewsWithIds.put(R.id.btnColor, 9);
        // Slot numbers are the array indexes used in the constructor. The highest is 10, and the
        // root takes 0.
        sViewsWithIds.put(R.id.selectBackgroundColor, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVideoBoxblurBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the highest slot plus one, so every bindings[n] below stays in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The array comes from mapBindings. Besides the slots already noted, the casts read slot 4 for
     * imagePause, 6 for mSeekBar, 1 for previewLayout, 10 for selectBackgroundColor, and 5, 3 and
     * 7 for the three TextViews.
     */
    private ActivityVideoBoxblurBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the map: btnBoxblur is slot 8, btnColor is slot 9 as a FrameLayout, and
        // preview is slot 2 as the ijkplayer VideoPreviewView.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.SeekBar) bindings[6]
            , (com.renrifen.editorsub.widget.ijkplayer.VideoPreviewView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag read during mapping. setRootTag then stores this binding on the root so
        // it can be found again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding dirty, so hasPendingBindings returns true until the scheduled rebind
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with a single bit. executeBindings resets
                // it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Whatever id and value are passed, nothing is stored and the result is always true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never signals that a rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind only has to reset the flag, since no view property depends on data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
