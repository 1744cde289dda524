/*
 * Lists audio from the device's MediaStore, newest first, and lets the user audition and pick a
 * track for MusicSelectActivity, which must host this fragment because useMusic casts its activity
 * to it. initViews reads the two arguments written by getInstance and sets up the list. initData
 * then queries the content resolver once and fills musicList, which the adapter reads directly.
 * Playback goes through the shared MusicVoicePlayer. mPlayingPosition marks the row whose icon may
 * show the playing state, and playOrPause refreshes the old and new rows when it changes. Picking
 * a track fills its start and end times before handing it on.
 */
package com.renrifen.editorsub.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrifen.editor.R
import com.renrifen.editor.databinding.FragmentOnlineMusicBinding
import com.renrifen.editorsub.MusicSelectActivity
import com.renrifen.editorsub.viewmodel.MusicSelectViewModel
import com.cydadex.library.base.BaseFragment
import com.cydadex.library.media.MusicVoicePlayer
import com.cydadex.library.utils.StringUtils
import com.cydadex.library.utils.ToastUtils
import com.belralix.hd.editor.model.MusicFileBean

/**
 * The device's music (MediaStore.Audio). Tapping a track plays or pauses it; "使用" picks it: in
 * the edit-video-music mode MusicSelectActivity goes on to the clip dialog, otherwise the track is
 * returned at once, cut to the record time when one was given.
 */
class LocalMusicFragment : BaseFragment<MusicSelectViewModel, FragmentOnlineMusicBinding>() {

    companion object {
        /**
         * @param recordTime the length of the recording the music is for (milliseconds, 0 for none)
         * @param isEditVideoMusic whether the pick goes on to the clip dialog
         */
        fun getInstance(recordTime: Int, isEditVideoMusic: Boolean): LocalMusicFragment {
            // The arguments go in a Bundle so they survive the fragment being recreated; initViews
            // reads them back under the same keys.
            val fragment = LocalMusicFragment()
            val bundle = Bundle()
            bundle.putInt("key1", recordTime)
            bundle.putBoolean("key2", isEditVideoMusic)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Rows are in query order; the positions passed to playOrPause and useMusic index into this
     * list.
     */
    private val musicList: MutableList<MusicFileBean> = ArrayList()

    private var mRecordTime = 0

    private var isEditVideoMusic = false

    /**
     * The row last started or toggled, or -1 before any. It stays set when playback pauses, so
     * onBindViewHolder checks isPlaying as well.
     */
    private var mPlayingPosition = -1

    override fun getLayoutId(): Int {
        return R.layout.fragment_online_music
    }

    override fun initViews() {
        viewModel = MusicSelectViewModel()
        mRecordTime = requireArguments().getInt("key1", 0)
        isEditVideoMusic = requireArguments().getBoolean("key2", false)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = LocalMusicAdapter()
    }

    override fun setListener() {
    }

    override fun initData() {
        loadLocalMusic()
    }

    /**
     * Clears the list and refills it from one query. The DURATION > 0 selection leaves out
     * zero-length entries, and DATA gives the file path that the player and useMusic compare.
     */
    private fun loadLocalMusic() {
        musicList.clear()
        val projection = arrayOf(
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DURATION
        )
        val cursor = requireContext().contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            projection,
            MediaStore.Audio.Media.DURATION + " > ?",
            arrayOf("0"),
            MediaStore.Audio.Media.DATE_ADDED + " DESC"
        )
        // use closes the cursor after the loop, even if a column read throws. A null cursor leaves
        // the list empty, so the empty hint shows.
        cursor?.use {
            while (it.moveToNext()) {
                val bean = MusicFileBean()
                bean.title = it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE))
                bean.displayName =
                    it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME))
                bean.artist = it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST))
                bean.path = it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))
                bean.duration = it.getLong(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))
                musicList.add(bean)
            }
        }
        binding.recyclerView.adapter!!.notifyDataSetChanged()
        binding.textHine.visibility = if (musicList.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * If the row's path is the player's current path, this toggles pause and play; otherwise it
     * starts that file. If starting throws, a toast shows and mPlayingPosition stays unchanged, so
     * no icon moves.
     */
    private fun playOrPause(position: Int) {
        val bean = musicList[position]
        val player = MusicVoicePlayer.getInstance()
        if (bean.path == player.path) {
            if (player.isPlaying) player.pause() else player.play()
        } else {
            try {
                player.play(bean.path)
            } catch (e: Exception) {
                ToastUtils.showToast("无法播放该音乐")
                return
            }
        }
        // Both the new row and the previously playing row are rebound so that only one shows the
        // pause icon. When the same row is toggled, it is refreshed once.
        val oldPosition = mPlayingPosition
        mPlayingPosition = position
        binding.recyclerView.adapter!!.notifyItemChanged(position)
        if (oldPosition >= 0 && oldPosition != position) {
            binding.recyclerView.adapter!!.notifyItemChanged(oldPosition)
        }
    }

    private fun useMusic(position: Int) {
        val bean = musicList[position]
        // The clip dialog previews the track through the shared player, so it must hold this one.
        if (MusicVoicePlayer.getInstance().path != bean.path) {
            playOrPause(position)
        }
        // The whole track is the default range, cut at the record time when that is shorter. With
        // mRecordTime 15000 and a 200000 ms track, endTime is 15000. With mRecordTime 0, or a
        // 10000 ms track, endTime is the track's duration.
        bean.startTime = 0
        bean.endTime =
            if (mRecordTime > 0 && mRecordTime < bean.duration) mRecordTime.toLong() else bean.duration
        val musicSelectActivity = activity as MusicSelectActivity
        // The track goes to the activity in both modes. Only outside edit mode does the fragment
        // itself return it as the result under key1 and close the activity.
        musicSelectActivity.select(bean, true)
        if (!isEditVideoMusic) {
            val intent = Intent()
            intent.putExtra("key1", bean)
            musicSelectActivity.setResult(Activity.RESULT_OK, intent)
            musicSelectActivity.finish()
        }
    }

    private inner class LocalMusicAdapter : RecyclerView.Adapter<LocalMusicAdapter.ViewHolder>() {

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val imagePlay = itemView.findViewById<View>(R.id.imagePlay) as ImageView
            val textName = itemView.findViewById<View>(R.id.aliyun_music_name) as TextView
            val textArtist = itemView.findViewById<View>(R.id.aliyun_music_artist) as TextView
            val btnUse = itemView.findViewById<View>(R.id.tv_done) as TextView
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.local_music_item, parent, false)
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val bean = musicList[position]
            holder.textName.text = bean.title
            // A missing artist shows as empty, followed by the formatted duration.
            holder.textArtist.text =
                (bean.artist ?: "") + "  " + StringUtils.formatDuration(bean.duration.toInt())
            // The pause icon shows only for the marked row while the player is actually playing.
            val playing = position == mPlayingPosition && MusicVoicePlayer.getInstance().isPlaying
            holder.imagePlay.setImageResource(if (playing) R.mipmap.icon_zanting else R.mipmap.icon_item_player)
            // The click handlers capture the position this row was bound at.
            holder.itemView.setOnClickListener { playOrPause(position) }
            holder.btnUse.setOnClickListener { useMusic(position) }
        }

        override fun getItemCount(): Int {
            return musicList.size
        }
    }
}
