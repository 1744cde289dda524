package com.belralix.hd.editor.effect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralix.hd.editor.R;
import com.belralix.hd.editor.model.TXPaster;
import com.belralix.hd.editor.model.TXRect;
import com.belralix.hd.editor.paster.PasterBitmaps;
import com.belralix.hd.editor.paster.TCPasterViewInfoManager;
import com.belralix.hd.editor.widget.EffectOverlayView;
import com.belralix.hd.editor.widget.TimeRangeView;

import java.util.List;

/**
 * Pasters: a sticker picked from the grid appears on the preview, is dragged into place, sized,
 * and added for the chosen span of the video.
 */
public class PasterEffectFragment extends EffectFragment {
    /** Sticker width on the 720-wide frame: MIN_SIZE plus the size slider. */
    private static final int MIN_SIZE = 60;
    private static final int DEFAULT_SIZE = 160;

    private TimeRangeView mRangeView;
    private SeekBar mSizeBar;
    private LinearLayout mAddedList;
    private TXPaster mPending;
    private int mStickerIndex;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.editor_effect_paster, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GridLayout grid = view.findViewById(R.id.paster_grid);
        mSizeBar = view.findViewById(R.id.paster_size);
        mRangeView = view.findViewById(R.id.paster_range);
        mAddedList = view.findViewById(R.id.paster_added_list);

        int cell = (int) (48 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < PasterBitmaps.STICKERS.length; i++) {
            final int index = i;
            ImageView imageView = new ImageView(requireContext());
            imageView.setImageBitmap(PasterBitmaps.make(i, cell));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            int padding = cell / 8;
            imageView.setPadding(padding, padding, padding, padding);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickSticker(index);
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            params.height = cell;
            grid.addView(imageView, params);
        }

        mSizeBar.setProgress(DEFAULT_SIZE - MIN_SIZE);
        mSizeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mPending != null) {
                    mPending.pasterImage = PasterBitmaps.make(mStickerIndex, MIN_SIZE + progress);
                    mPending.frame.width = mPending.pasterImage.getWidth();
                    getPreview().getEffectOverlay().invalidate();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mRangeView.setDuration(getVideoDuration());
        mRangeView.setOnRangeChangedListener(new TimeRangeView.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(long startMs, long endMs, boolean startMoved) {
                getPreview().pause();
                getPreview().seekTo(startMoved ? startMs : endMs);
            }
        });
        view.findViewById(R.id.paster_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitPending();
            }
        });
        showAddedList();
    }

    /**
     * Puts the sticker in the middle of the picture, as the item being placed.
     */
    private void pickSticker(int index) {
        mStickerIndex = index;
        EffectOverlayView overlay = getPreview().getEffectOverlay();
        TXPaster paster = new TXPaster();
        paster.pasterImage = PasterBitmaps.make(index, MIN_SIZE + mSizeBar.getProgress());
        float width = paster.pasterImage.getWidth();
        // The picture's height on the 1280-high frame, as the overlay shows it.
        float height = overlay.getHeight() == 0 ? 0
                : paster.pasterImage.getHeight() * overlay.getWidth() / 720f * 1280f / overlay.getHeight();
        paster.frame = new TXRect((720 - width) / 2, (1280 - height) / 2, width);
        mPending = paster;
        overlay.setPendingPaster(paster);
    }

    @Override
    public void commitPending() {
        if (mPending == null) {
            return;
        }
        mPending.startTime = mRangeView.getStartMs();
        mPending.endTime = mRangeView.getEndMs();
        TCPasterViewInfoManager.getInstance().add(mPending);
        mPending = null;
        getPreview().getEffectOverlay().clearPending();
        showAddedList();
    }

    private void showAddedList() {
        mAddedList.removeAllViews();
        final List<TXPaster> pasters = TCPasterViewInfoManager.getInstance().getTXPasterList();
        for (int i = 0; i < pasters.size(); i++) {
            final int index = i;
            TXPaster paster = pasters.get(i);
            addItemRow(mAddedList, getString(R.string.editor_paster) + " " + (i + 1) + "  "
                    + formatRange(paster.startTime, paster.endTime), new Runnable() {
                @Override
                public void run() {
                    TCPasterViewInfoManager.getInstance().remove(index);
                    getPreview().getEffectOverlay().invalidate();
                    showAddedList();
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        getPreview().getEffectOverlay().clearPending();
        super.onDestroyView();
    }
}
