/*
 * Concrete binding for actionbar_layout. The constructor takes the inflated views by index from
 * the array that mapBindings fills, then marks everything dirty so the first binding pass runs.
 * setIsBlackTitle stores the value, raises dirty bit 0x1 and schedules a rebind. executeBindings
 * takes and clears the flags, then paints the title bar, the title text and the back arrow in
 * black or white. After construction, every read and write of mDirtyFlags happens inside
 * synchronized(this).
 */
package com.cydadex.library.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cydadex.library.BR;
import com.cydadex.library.R;

public class ActionbarLayoutBindingImpl extends ActionbarLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array, and slot 0 is the root. These indices
        // must match the casts in the private constructor.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.backBtn, 2);
        sViewsWithIds.put(R.id.toolbarTitle, 3);
        sViewsWithIds.put(R.id.rightLayout, 4);
        sViewsWithIds.put(R.id.contentLayout, 5);
        sViewsWithIds.put(R.id.bannerLayout, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActionbarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus the six id-bearing views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActionbarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable objects are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag that belongs to no variable. Any nonzero value lets the next
                // executeBindings pass run, because that pass tests against 0x3.
                mDirtyFlags = 0x2L;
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
        // Returns false for an id this layout has no variable for, so the caller can tell nothing
        // was set. A value that is not a Boolean fails the cast.
        if (BR.isBlackTitle == variableId) {
            setIsBlackTitle((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsBlackTitle(@Nullable java.lang.Boolean IsBlackTitle) {
        this.mIsBlackTitle = IsBlackTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isBlackTitle = mIsBlackTitle;
        boolean safeUnboxIsBlackTitle = false;
        int isBlackTitleColorBlackColorWhite = 0;
        int isBlackTitleColorWhiteColorBlack = 0;

        // Either bit triggers the work. For example, after setIsBlackTitle(true) the flags are
        // 0x1, and 0x1 & 0x3 is nonzero, so the bar turns black and the text and arrow turn white.
        if ((dirtyFlags & 0x3L) != 0) {
                // null counts as false, so an unset variable gives a white bar with a black title
                // and arrow.
                safeUnboxIsBlackTitle = isBlackTitle != null && isBlackTitle;
                isBlackTitleColorBlackColorWhite = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), safeUnboxIsBlackTitle ? R.color.black : R.color.white);
                isBlackTitleColorWhiteColorBlack = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), safeUnboxIsBlackTitle ? R.color.white : R.color.black);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleBar.setBackgroundColor(isBlackTitleColorBlackColorWhite);
            this.toolbarTitle.setTextColor(isBlackTitleColorWhiteColorBlack);
            // The arrow icon is tinted with the same color as the title text.
            this.backBtn.setColorFilter(isBlackTitleColorWhiteColorBlack);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isBlackTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
