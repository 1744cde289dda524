/*
 * Lets the user type a text or subtitle, style it and add it to the video for a chosen span. The
 * screen keeps one pending SubTitleUnit and hands it to the preview's effect overlay, which draws
 * that same object. Each input (typing, size slider, outline and bold boxes, font spinner, colour
 * swatches) edits the pending unit's subtitleText and then calls styleChanged. styleChanged
 * re-places the text while the user has not dragged it, then redraws. Adding copies the style,
 * position and chosen time range into the bubble manager (subtitles) or the text manager (texts),
 * empties the text and rebuilds the list of added items, where each row can be deleted.
 */
package com.belralix.hd.editor.effect;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belralix.hd.editor.R;
import com.belralix.hd.editor.widget.EffectOverlayView;
import com.belralix.hd.editor.widget.TimeRangeView;
import com.belralix.hd.editor.widget.bubble.TCBubbleViewInfoManager;
import com.belralix.hd.editor.widget.bubble.TCTextViewInfoManager;
import com.belralix.hd.editor.widget.subtitle.SubTitleUnit;
import com.belralix.hd.editor.widget.subtitle.SubtitleText;
import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Texts, or subtitles (the "subtitle" argument): the typed text appears on the preview, is dragged
 * into place, styled (colour, size, stroke and shadow, bold, font), and added for the chosen span
 * of the video. Subtitles start at the bottom in the middle with an outline, texts in the middle.
 */
public class TextEffectFragment extends EffectFragment {
    /**
     * Read back with requireArguments in onViewCreated, so the fragment has to be built through
     * newInstance or that call throws.
     */
    private static final String ARG_SUBTITLE = "subtitle";
    /** Text size in pixels of a 1080-wide video: MIN_SIZE plus the size slider. */
    private static final int MIN_SIZE = 24;
    /**
     * Order of the swatches. A colour is shown as picked only when it equals
     * subtitleText.getColor() exactly, so a colour outside this list leaves no swatch highlighted.
     */
    private static final int[] COLORS = {Color.WHITE, Color.BLACK, 0xFFFF3B30, 0xFFFFCC00,
            0xFF34C759, 0xFF2D7FF9, 0xFFFF2D92, 0xFFFF9500};

    /**
     * Chooses the starting size and outline, the hint text, and whether added items go to
     * TCBubbleViewInfoManager (true) or TCTextViewInfoManager (false).
     */
    private boolean mSubtitle;
    private EditText mInput;
    private LinearLayout mColorsView;
    private TimeRangeView mRangeView;
    private LinearLayout mAddedList;
    /**
     * The one unit edited on this screen. The overlay holds the same object, so changing its
     * fields followed by invalidate is enough to show a change.
     */
    private SubTitleUnit mPending;
    /** Where the pending text was last put by this screen; moved by the user once it differs. */
    private float mAutoX;
    private float mAutoY;

    /**
     * The only place ARG_SUBTITLE is put into the arguments.
     */
    public static TextEffectFragment newInstance(boolean subtitle) {
        TextEffectFragment fragment = new TextEffectFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SUBTITLE, subtitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.editor_effect_text, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSubtitle = requireArguments().getBoolean(ARG_SUBTITLE);
        mInput = view.findViewById(R.id.text_input);
        mColorsView = view.findViewById(R.id.text_colors);
        SeekBar sizeBar = view.findViewById(R.id.text_size);
        CheckBox strokeBox = view.findViewById(R.id.text_stroke);
        CheckBox boldBox = view.findViewById(R.id.text_bold);
        Spinner fontSpinner = view.findViewById(R.id.text_font);
        mRangeView = view.findViewById(R.id.text_range);
        mAddedList = view.findViewById(R.id.text_added_list);

        SubtitleText subtitleText = new SubtitleText();
        // With MIN_SIZE 24, the slider starts at 24 for subtitles (48 - 24) and at 40 for texts;
        // moving a subtitle's slider to 40 gives size 64.
        subtitleText.textSize = mSubtitle ? 48 : 64;
        subtitleText.setShadowOrStroke(mSubtitle);
        // Position 0,0 equals the default mAutoX/mAutoY, so the first styleChanged counts the text
        // as not moved and places it. The pending unit's own times are not used, because
        // commitPending takes the span from mRangeView.
        mPending = new SubTitleUnit(subtitleText, 0, 0, 0, 0, false);
        getPreview().getEffectOverlay().setPendingText(mPending);

        mInput.setHint(mSubtitle ? R.string.editor_subtitle_hint : R.string.editor_text_hint);
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mPending.subtitleText.text = s.toString();
                styleChanged();
            }
        });
        showColors();
        // Set before the listener is attached, so this initial value does not call styleChanged.
        sizeBar.setProgress((int) subtitleText.textSize - MIN_SIZE);
        sizeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mPending.subtitleText.textSize = MIN_SIZE + progress;
                styleChanged();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Checked before its listener is set, so mirroring the default outline does not fire
        // onCheckedChanged.
        strokeBox.setChecked(subtitleText.isConfigShadowOrStroke());
        strokeBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPending.subtitleText.setShadowOrStroke(isChecked);
                styleChanged();
            }
        });
        boldBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPending.subtitleText.isBold = isChecked;
                styleChanged();
            }
        });
        setUpFonts(view, fontSpinner);

        // The selectable range covers the whole video, in the same milliseconds that
        // getVideoDuration returns.
        mRangeView.setDuration(getVideoDuration());
        mRangeView.setOnRangeChangedListener(new TimeRangeView.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(long startMs, long endMs, boolean startMoved) {
                // Pauses, then shows the frame at whichever handle moved, so the user sees the
                // exact start or end of the span.
                getPreview().pause();
                getPreview().seekTo(startMoved ? startMs : endMs);
            }
        });
        view.findViewById(R.id.text_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no text, the hint is shown as a toast and nothing is added. commitPending
                // checks again because, as an override, it can also be reached without this
                // button.
                if (TextUtils.isEmpty(mPending.subtitleText.getText())) {
                    ToastUtils.showToast(getString(mSubtitle ? R.string.editor_subtitle_hint : R.string.editor_text_hint));
                    return;
                }
                commitPending();
            }
        });
        // Shows items that were added before this screen opened, read from the manager singletons.
        showAddedList();
    }

    /**
     * The fonts copied to the "cache" files directory (BaseApplication.copyFont); with none, the
     * choice is not shown and the default font is used.
     */
    private void setUpFonts(View view, Spinner fontSpinner) {
        // File.list returns null when the directory is missing or cannot be read, which the null
        // check treats the same as having no fonts.
        File fontDir = FileUtils.getCacheFilesDir(BaseApplication.getApp(), "cache");
        final List<String> fonts = new ArrayList<>();
        String[] names = fontDir.list();
        if (names != null) {
            // Sorting the names gives a stable order in the spinner. String ordering is
            // case-sensitive, so capitalised names come first.
            Arrays.sort(names);
            for (String name : names) {
                String lower = name.toLowerCase();
                // The extension is checked in lower case, so a name such as A.TTF is also
                // accepted.
                if (lower.endsWith(".ttf") || lower.endsWith(".otf") || lower.endsWith(".ttc")) {
                    fonts.add(name);
                }
            }
        }
        if (fonts.isEmpty()) {
            view.findViewById(R.id.text_font_row).setVisibility(View.GONE);
            return;
        }
        // The "none" entry goes at index 0 of the same list, so a spinner position maps straight
        // to fonts.get(position).
        fonts.add(0, getString(R.string.editor_none));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, fonts);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fontSpinner.setAdapter(adapter);
        fontSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // An empty ttfName stands for the default font; any other position gives that
                // file's name.
                mPending.subtitleText.ttfName = position == 0 ? "" : fonts.get(position);
                styleChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Rebuilds every swatch on each pick, so the highlight moves to the newly chosen colour.
     */
    private void showColors() {
        mColorsView.removeAllViews();
        // Converts dp to pixels: at density 3 a swatch is 84 px square with a 30 px gap and a 3 px
        // ring, or a 9 px ring when picked.
        float density = getResources().getDisplayMetrics().density;
        for (final int color : COLORS) {
            View swatch = new View(requireContext());
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(color);
            boolean selected = color == mPending.subtitleText.getColor();
            drawable.setStroke((int) ((selected ? 3 : 1) * density), selected ? 0xFF2D7FF9 : Color.GRAY);
            swatch.setBackground(drawable);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets the raw color field; showColors then finds the selection through
                    // getColor().
                    mPending.subtitleText.color = color;
                    showColors();
                    styleChanged();
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (28 * density), (int) (28 * density));
            params.rightMargin = (int) (10 * density);
            mColorsView.addView(swatch, params);
        }
    }

    /**
     * Redraws the pending text; until the user has moved it, it is kept centred (subtitles: near
     * the bottom).
     */
    private void styleChanged() {
        EffectOverlayView overlay = getPreview().getEffectOverlay();
        // An exact float match with the last automatic spot means the user has not dragged the
        // text, so it is still placed automatically.
        if (mPending.x == mAutoX && mPending.y == mAutoY) {
            float[] size = overlay.measureText(mPending.subtitleText);
            // Positions are in the overlay's 720 x 1280 frame. A 300-wide text gets x = 210, and
            // text wider than 720 is clamped to x = 0.
            mPending.x = Math.max(0, (720 - size[0]) / 2);
            // For a text 60 high, a subtitle's bottom sits at 0.88 x 1280 = 1126.4, giving y =
            // 1066.4; a plain text is centred at (1280 - 60) / 2 = 610.
            mPending.y = mSubtitle ? 1280 * 0.88f - size[1] : (1280 - size[1]) / 2;
            // Remembers this spot so the next call can tell whether the user has moved the text
            // since.
            mAutoX = mPending.x;
            mAutoY = mPending.y;
        }
        overlay.invalidate();
    }

    @Override
    public void commitPending() {
        if (TextUtils.isEmpty(mPending.subtitleText.getText())) {
            return;
        }
        // The added unit gets subtitleText.copy() instead of the pending object, together with the
        // current position and the range view's start and end.
        SubTitleUnit unit = new SubTitleUnit(mPending.subtitleText.copy(), mPending.x, mPending.y,
                mRangeView.getStartMs(), mRangeView.getEndMs(), false);
        if (mSubtitle) {
            TCBubbleViewInfoManager.getInstance().add(unit);
        } else {
            TCTextViewInfoManager.getInstance().add(unit);
        }
        // The next text keeps the look.
        mPending.subtitleText.text = "";
        // Marks the current spot as automatic, so the next text is placed again by styleChanged,
        // even if the last one was dragged.
        mAutoX = mPending.x;
        mAutoY = mPending.y;
        // setText fires the watcher, which stores the empty text and calls styleChanged; that
        // re-places the pending text because of the two lines above.
        mInput.setText("");
        showAddedList();
    }

    private void showAddedList() {
        mAddedList.removeAllViews();
        // Reads the count once and builds one row per unit; the whole list is rebuilt after any
        // add or delete.
        int count = mSubtitle ? TCBubbleViewInfoManager.getInstance().size() : TCTextViewInfoManager.getInstance().size();
        for (int i = 0; i < count; i++) {
            // The index captured here is valid only until the next removal, which is why each
            // delete rebuilds every row.
            final int index = i;
            SubTitleUnit unit = mSubtitle ? TCBubbleViewInfoManager.getInstance().get(i)
                    : TCTextViewInfoManager.getInstance().get(i);
            addItemRow(mAddedList, unit.subtitleText.getText() + "  " + formatRange(unit.startTime, unit.endTime),
                    new Runnable() {
                        @Override
                        public void run() {
                            if (mSubtitle) {
                                TCBubbleViewInfoManager.getInstance().remove(index);
                            } else {
                                TCTextViewInfoManager.getInstance().remove(index);
                            }
                            // Redraws the preview so that it no longer shows the removed item.
                            getPreview().getEffectOverlay().invalidate();
                            showAddedList();
                        }
                    });
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the pending unit before the view is torn down, so the overlay stops drawing the
        // unfinished text after this screen closes.
        getPreview().getEffectOverlay().clearPending();
        super.onDestroyView();
    }
}
