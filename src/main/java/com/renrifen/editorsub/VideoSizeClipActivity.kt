/*
 * Size-crop variant of the shared edit screen: it fixes the edit type and hides the position
 * selector after the parent builds its views.
 */
package com.renrifen.editorsub

import android.app.Activity
import android.content.Intent
import android.view.View
import com.belralix.hd.editor.model.VideoEditType

class VideoSizeClipActivity : VideoEditActivity() {
    override val mEditType = VideoEditType.VIDEO_SIZE_CLIP //尺寸裁剪

    override fun initViews() {
        super.initViews()
        binding.linearSelectPosition.visibility = View.GONE
    }

    companion object {
        /**
         * Sends only the path; the type comes from mEditType.
         */
        fun start(activity: Activity, path: String) {
            val intent = Intent()
            intent.setClass(activity, VideoSizeClipActivity::class.java)
            intent.putExtra("key1", path)
            activity.startActivity(intent)
        }
    }


}
