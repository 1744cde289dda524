package com.renrifen.editor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrifen.editor.R;

public class ActivityVideoEditBindingImpl extends ActivityVideoEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview_layout, 1);
        sViewsWithIds.put(R.id.preview, 2);
        sViewsWithIds.put(R.id.crop_video_view, 3);
        sViewsWithIds.put(R.id.linearSelectPosition, 4);
        sViewsWithIds.put(R.id.start_time_text, 5);
        sViewsWithIds.put(R.id.duration_text, 6);
        sViewsWithIds.put(R.id.end_time_text, 7);
        sViewsWithIds.put(R.id.video_frames_view, 8);
        sViewsWithIds.put(R.id.linearSelectClip, 9);
        sViewsWithIds.put(R.id.linearXuanZhuan, 10);
        sViewsWithIds.put(R.id.linearCZiYou, 11);
        sViewsWithIds.put(R.id.imageCZiYou, 12);
        sViewsWithIds.put(R.id.linearCBi1, 13);
        sViewsWithIds.put(R.id.imageCBi1, 14);
        sViewsWithIds.put(R.id.linearCBi34, 15);
        sViewsWithIds.put(R.id.imageCBi34, 16);
        sViewsWithIds.put(R.id.linearCBi916, 17);
        sViewsWithIds.put(R.id.imageCBi916, 18);
        sViewsWithIds.put(R.id.linearCBi169, 19);
        sViewsWithIds.put(R.id.imageCBi169, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVideoEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityVideoEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.renrifen.editorsub.widget.CaiJianGaiBianYanseImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.renrifen.editorsub.widget.CaiJianGaiBianYanseImageView) bindings[14]
            , (com.renrifen.editorsub.widget.CaiJianGaiBianYanseImageView) bindings[20]
            , (com.renrifen.editorsub.widget.CaiJianGaiBianYanseImageView) bindings[16]
            , (com.renrifen.editorsub.widget.CaiJianGaiBianYanseImageView) bindings[18]
            , (com.renrifen.editorsub.widget.CaiJianGaiBianYanseImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (com.renrifen.editorsub.widget.ljkplayer.VideoPreviewView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.renrifen.editorsub.widget.VideoFrameListView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
