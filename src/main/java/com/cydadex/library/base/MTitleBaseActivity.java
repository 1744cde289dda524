package com.cydadex.library.base;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydadex.library.R;
import com.cydadex.library.databinding.ActionbarLayoutBinding;
import com.cydadex.library.viewmodel.ViewModel;

/**
 * A screen with a title bar (back button, title, right-hand items) above its own layout, which is
 * inflated into the title layout's content area, and with a place for a banner below it.
 */
public abstract class MTitleBaseActivity<VM extends ViewModel, B extends ViewDataBinding>
        extends BaseActivity<B> {
    private ActionbarLayoutBinding mTitleBinding;
    private VM viewModel;

    @Override
    protected B createBinding() {
        if (!isCreateTitle()) {
            return super.createBinding();
        }
        mTitleBinding = DataBindingUtil.setContentView(this, R.layout.actionbar_layout);
        mTitleBinding.setIsBlackTitle(isBlackTitle());
        mTitleBinding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
        return DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(),
                mTitleBinding.contentLayout, true);
    }

    @Override
    public boolean isCreateTitle() {
        return true;
    }

    /**
     * The title bar's back button.
     */
    public void onBackClick() {
        finish();
    }

    /**
     * A black title bar with white text and icons, or a white one with black text and icons.
     */
    public boolean isBlackTitle() {
        return false;
    }

    @Override
    public void initStatusBar(int statusBarColor, boolean setLightStatusBar) {
        if (isBlackTitle()) {
            super.initStatusBar(R.color.black, false);
        } else {
            super.initStatusBar(statusBarColor, setLightStatusBar);
        }
    }

    public void setViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }

    public VM getViewModel() {
        return viewModel;
    }

    public void setToolBarTitle(String title) {
        mTitleBinding.toolbarTitle.setText(title);
    }

    public void setTitleVisibility(int visibility) {
        mTitleBinding.titleBar.setVisibility(visibility);
    }

    /**
     * Adds a text item to the right of the title bar; its TextView has the id textContent.
     */
    public void addRigthText(String text) {
        FrameLayout item = new FrameLayout(this);
        TextView textView = new TextView(this);
        textView.setId(R.id.textContent);
        textView.setText(text);
        textView.setTextSize(15);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(this, titleContentColor()));
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, 0, padding, 0);
        item.addView(textView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        addRightView(item);
    }

    public void addRigthImage(int imageRes) {
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(imageRes);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        imageView.setPadding(padding, padding, padding, padding);
        addRightView(imageView);
    }

    private void addRightView(View view) {
        mTitleBinding.rightLayout.addView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * The right-hand item added index-th, by addRigthText or addRigthImage.
     */
    public View getRightView(int index) {
        return mTitleBinding.rightLayout.getChildAt(index);
    }

    public void showBanner() {
        showBanner(mTitleBinding.bannerLayout);
    }

    private int titleContentColor() {
        return isBlackTitle() ? R.color.white : R.color.black;
    }
}
