/*
 * Shows a menu of video tools and opens the matching screen when one is tapped. initViews attaches
 * the view model and a banner, and setListener registers a click listener on each of the 14 menu
 * views. On a click, the listener reads the item's label from its second child. It then maps the
 * view id to a VideoEditType and starts ProductionListActivity, or GifListActivity for the GIF
 * item. Both activities receive the host activity, the edit type and the label.
 */
package com.renrifen.editorsub.fragments

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.renrifen.editor.R
import com.renrifen.editor.databinding.FragmentVideoProducationBinding
import com.renrifen.editorsub.GifListActivity
import com.renrifen.editorsub.ProductionListActivity
import com.renrifen.editorsub.viewmodel.VideoProducationViewModel
import com.cydadex.library.base.BaseFragment
import com.belralix.hd.editor.model.VideoEditType

class VideoProducationFragment :
    BaseFragment<VideoProducationViewModel, FragmentVideoProducationBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_video_producation
    }

    /**
     * Each call builds a new VideoProducationViewModel, and the banner is placed into the linearAd
     * container of the binding.
     */
    override fun initViews() {
        setViewModel(VideoProducationViewModel())
        showBanner(binding.linearAd)
    }

    /**
     * Every menu view gets its own listener instance, but they all share the same onClick
     * dispatch. A new menu item therefore needs both a registration here and a matching branch in
     * the when below, or its taps do nothing.
     */
    override fun setListener() {
        binding.linearMenuEdit.setOnClickListener(OnBtnClickListener())
        binding.linearMenu1.setOnClickListener(OnBtnClickListener())
        binding.linearMenu2.setOnClickListener(OnBtnClickListener())
        binding.linearMenu3.setOnClickListener(OnBtnClickListener())
        binding.linearMenu4.setOnClickListener(OnBtnClickListener())
        binding.linearMenu5.setOnClickListener(OnBtnClickListener())
        binding.linearMenu6.setOnClickListener(OnBtnClickListener())
        binding.linearMenu7.setOnClickListener(OnBtnClickListener())
        binding.linearMenu8.setOnClickListener(OnBtnClickListener())
        binding.linearMenu9.setOnClickListener(OnBtnClickListener())
        binding.linearMenu10.setOnClickListener(OnBtnClickListener())
        binding.linearMenu11.setOnClickListener(OnBtnClickListener())
        binding.linearMenu12.setOnClickListener(OnBtnClickListener())
        binding.linearMenu13.setOnClickListener(OnBtnClickListener())
    }

    private inner class OnBtnClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // The cast throws if v is null or not a FrameLayout, so every view registered in
            // setListener must be a FrameLayout in the layout.
            val frameLayout = v as FrameLayout
            // The menu item's label is its second child
            val textView = frameLayout.getChildAt(1)
            // The title stays empty when the second child is missing (getChildAt returns null) or
            // is not a TextView. The screen is still opened, just with an empty label.
            var title = ""
            if (textView is TextView) title = textView.getText().toString()
            // The clicked view's id picks the target screen and edit type. An id with no branch
            // falls through silently. For example, tapping linearMenu3 starts
            // ProductionListActivity with VIDEO_CLIP and that item's label.
            when (frameLayout.getId()) {
                // getActivity()!! throws if the fragment is no longer attached when the click
                // arrives. The same holds for every branch below.
                R.id.linearMenuEdit ->                     ProductionListActivity.Companion.start(
                        getActivity()!!, VideoEditType.VIDEO_EDITOR,
                        title
                    )

                R.id.linearMenu1 -> ProductionListActivity.Companion.start(
                    getActivity()!!,
                    VideoEditType.WATERMARK_CLEAR,
                    title
                )

                R.id.linearMenu2 -> ProductionListActivity.Companion.start(
                    getActivity()!!,
                    VideoEditType.VIDEO_EDIT,
                    title
                )

                R.id.linearMenu3 -> ProductionListActivity.Companion.start(
                    getActivity()!!,
                    VideoEditType.VIDEO_CLIP,
                    title
                )

                R.id.linearMenu4 -> ProductionListActivity.Companion.start(
                    getActivity()!!,
                    VideoEditType.VIDEO_SIZE_CLIP,
                    title
                )

                R.id.linearMenu5 -> ProductionListActivity.Companion.start(
                    getActivity()!!,
                    VideoEditType.SHORT_VIDEO_PARSE,
                    title
                )

                R.id.linearMenu6 -> ProductionListActivity.Companion.start(
                    getActivity()!!,
                    VideoEditType.ADD_WATERMARK,
                    title
                )

                R.id.linearMenu7 -> ProductionListActivity.Companion.start(
                    getActivity()!!,
                    VideoEditType.VIDEO_COMPOSITE,
                    title
                )

                R.id.linearMenu8 -> ProductionListActivity.Companion.start(
                    getActivity()!!,
                    VideoEditType.VIDEO_COMPRESS,
                    title
                )

                // The GIF conversion item is the only one that goes to GifListActivity instead of
                // ProductionListActivity.
                R.id.linearMenu9 -> GifListActivity.Companion.start(
                    getActivity()!!, VideoEditType.VIDEO_TO_GIF,
                    title
                )

                R.id.linearMenu10 -> ProductionListActivity.Companion.start(
                    getActivity()!!,
                    VideoEditType.FORMAT_CONVERSION,
                    title
                )

                R.id.linearMenu11 -> ProductionListActivity.Companion.start(
                    getActivity()!!,
                    VideoEditType.MODIFY_COVER,
                    title
                )

                R.id.linearMenu12 -> ProductionListActivity.Companion.start(
                    getActivity()!!,
                    VideoEditType.EXTRACT_AUDIO,
                    title
                )

                R.id.linearMenu13 -> ProductionListActivity.Companion.start(
                    getActivity()!!,
                    VideoEditType.BOXBLUR,
                    title
                )
            }
        }
    }

    companion object {
        /**
         * Returns a fresh fragment with no arguments set, since all its configuration comes from
         * the layout and the listeners above.
         */
        fun getNewFragment(): VideoProducationFragment {
            return VideoProducationFragment()
        }
    }
}
