/*
 * Shows a grid of twelve sticker images and returns the tapped one's drawable id as the activity
 * result. The adapter and the click listener both read the companion STICKERS array by grid
 * position, so position i shows and returns STICKERS[i]; reordering the array reorders the grid
 * and the returned ids together. start opens the screen for a result, which the caller receives
 * under its own requestCode.
 */
package com.renrifen.editorsub

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView

import com.renrifen.editor.databinding.StickerFragmentGalleryBinding
import com.cydadex.library.R
import com.cydadex.library.base.MTitleBaseActivity
import com.cydadex.library.viewmodel.ViewModel

/**
 * A grid of stickers. Tapping one hands its drawable id back to the caller under "key1" with
 * RESULT_OK; back gives RESULT_CANCELED.
 */
class EmojiSelectActivity : MTitleBaseActivity<ViewModel<Any>, StickerFragmentGalleryBinding>() {

    override fun isBlackTitle(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return com.renrifen.editor.R.layout.sticker_fragment_gallery
    }

    override fun initViews() {
        setToolBarTitle("选择贴纸")
        binding.gridView.adapter = StickerAdapter()
    }

    override fun setListener() {
        binding.gridView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            val intent = Intent()
            // The position comes straight from the grid, so it is a valid index into STICKERS;
            // tapping the fifth cell returns R.mipmap.sticker_emoji_05.
            intent.putExtra("key1", STICKERS[position])
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun initData() {
    }

    private inner class StickerAdapter : BaseAdapter() {
        override fun getCount(): Int {
            return STICKERS.size
        }

        override fun getItem(position: Int): Any {
            return STICKERS[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled cell is reused and only its image replaced; a new one is inflated without
            // attaching, since the grid attaches it itself.
            val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.sticker_grid_item, parent, false)
            // The !! throws if the item layout has no view with this id.
            view.findViewById<ImageView>(R.id.imageView)!!.setImageResource(STICKERS[position])
            return view
        }
    }

    companion object {
        private val STICKERS = intArrayOf(
                R.mipmap.sticker_emoji_01, R.mipmap.sticker_emoji_02, R.mipmap.sticker_emoji_03,
                R.mipmap.sticker_emoji_04, R.mipmap.sticker_emoji_05, R.mipmap.sticker_emoji_06,
                R.mipmap.sticker_emoji_07, R.mipmap.sticker_emoji_08, R.mipmap.sticker_emoji_09,
                R.mipmap.sticker_emoji_10, R.mipmap.sticker_emoji_11, R.mipmap.sticker_emoji_12)

        /**
         * The chosen sticker's drawable id comes back to the caller's onActivityResult under
         * requestCode.
         */
        fun start(activity: Activity, requestCode: Int) {
            val intent = Intent()
            intent.setClass(activity, EmojiSelectActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
