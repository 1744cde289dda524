package com.cydadex.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydadex.library.R;
import com.cydadex.library.configs.EmptyConfig;

/**
 * Stands where a list is and, while the list is empty, shows a picture with a hint text.
 * Hidden until showHint is called.
 */
public class EmptyLayout extends FrameLayout {
    private ImageView mImageHint;
    private TextView mTextHint;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.empty_layout, this, true);
        mImageHint = findViewById(R.id.imageEmptyHint);
        mTextHint = findViewById(R.id.textEmptyHint);
        setVisibility(GONE);
    }

    /**
     * Shows the config's picture and hint.
     */
    public void showHint(EmptyConfig config) {
        mImageHint.setImageResource(config.getImageRes());
        mTextHint.setText(config.getHint());
        setVisibility(VISIBLE);
    }

    /**
     * Hides the hint, once the list has items.
     */
    public void hideHint() {
        setVisibility(GONE);
    }
}
