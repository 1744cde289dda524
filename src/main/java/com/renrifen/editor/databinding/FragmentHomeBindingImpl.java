package com.renrifen.editor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrifen.editor.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mBanner, 1);
        sViewsWithIds.put(R.id.linearVip, 2);
        sViewsWithIds.put(R.id.menuJianJi, 3);
        sViewsWithIds.put(R.id.menuEditSubtitle, 4);
        sViewsWithIds.put(R.id.menuDuanShiPingQuSuiYing, 5);
        sViewsWithIds.put(R.id.menuTianJiaSuiYing, 6);
        sViewsWithIds.put(R.id.menuPianDuiCaiJian, 7);
        sViewsWithIds.put(R.id.menuChiCunCaiJian, 8);
        sViewsWithIds.put(R.id.menuShiPingHeCheng, 9);
        sViewsWithIds.put(R.id.menuShiPingYaSuo, 10);
        sViewsWithIds.put(R.id.menuShiPingZhuanGif, 11);
        sViewsWithIds.put(R.id.menuGeShiZhuanHuan, 12);
        sViewsWithIds.put(R.id.menuXiuGaiFengMian, 13);
        sViewsWithIds.put(R.id.menuShiPingBianShu, 14);
        sViewsWithIds.put(R.id.menuGaiSheng, 15);
        sViewsWithIds.put(R.id.menuHePai, 16);
        sViewsWithIds.put(R.id.menuXuHua, 17);
        sViewsWithIds.put(R.id.menuWorkToPdf, 18);
        sViewsWithIds.put(R.id.linearAd, 19);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[2]
            , (cn.bingoogolapple.bgabanner.BGABanner) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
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
