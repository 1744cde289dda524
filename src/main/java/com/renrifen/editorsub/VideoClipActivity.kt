/*
 * Reuses the VideoEditActivity screen with the VIDEO_CLIP edit type and hides its crop view and
 * clip selector. start passes the path under "key1".
 */
package com.renrifen.editorsub

import android.app.Activity
import android.content.Intent
import android.view.View

import com.renrifen.editor.databinding.ActivityVideoEditBinding
import com.belralix.hd.editor.model.VideoEditType

class VideoClipActivity : VideoEditActivity() {
    override val mEditType = VideoEditType.VIDEO_CLIP //片段裁剪

    override fun initViews() {
        super.initViews()
        // Hiding the views after super.initViews keeps them gone whatever visibility the parent
        // set.
        binding.cropVideoView.visibility = View.GONE
        binding.linearSelectClip.visibility = View.GONE
    }

    companion object {
        fun start(activity: Activity, path: String) {
            val intent = Intent()
            intent.setClass(activity, VideoClipActivity::class.java)
            intent.putExtra("key1", path)
            activity.startActivity(intent)
        }
    }
}
