/*
 * Collects up to nine videos from the gallery in a three-column grid. The user can reorder them by
 * long-press drag, trim one by tapping it, and then preview or merge them. Each picked video
 * becomes a VideoComposite with its display width and height read from its metadata, and the
 * adapter's list order is the order used for preview and merge. Merging needs at least two videos
 * and a true answer from showLookAdDialog. FFmpegManage then joins the files at the first video's
 * size into a new file in the videos directory, and the result opens in VideoEditSuccessActivity.
 * Trimmed clips come back through onActivityResult and replace the URL of the last tapped item.
 */
package com.renrifen.editorsub;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.renrifen.editor.R;
import com.renrifen.editor.databinding.ActivityVideoCompositeBinding;
import com.renrifen.editorsub.adapter.VideoCompositeAdapter;
import com.renrifen.editorsub.decoration.VideoSpaceItemDecoration;
import com.renrifen.editorsub.model.VideoComposite;
import com.renrifen.editorsub.model.VideoCompositeItem;
import com.renrifen.editorsub.viewmodel.VideoCompositeViewModel;
import com.renrifen.videoffmpeg.ffmpeg.FFmpegManage;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.cydadex.library.application.BaseApplication;
import com.cydadex.library.base.MTitleBaseActivity;
import com.cydadex.library.configs.EmptyConfig;
import com.cydadex.library.dialogs.AppProgressDialog;
import com.cydadex.library.image.ImageGlideEngine;
import com.cydadex.library.interfaces.AppResultCallback;
import com.cydadex.library.interfaces.OnItemClickListener;
import com.cydadex.library.interfaces.VideoAppResultCallback;
import com.cydadex.library.interfaces.VipResultCallback;
import com.cydadex.library.utils.DisplayUtil;
import com.cydadex.library.utils.FileUtils;
import com.cydadex.library.utils.ToastUtils;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.belralix.hd.editor.model.VideoEditType;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoCompositeActivity extends MTitleBaseActivity<VideoCompositeViewModel, ActivityVideoCompositeBinding> {


	/**
	 * Holds the picked videos; its list is swapped in place during drags and read in order by
	 * preview and merge.
	 */
	private VideoCompositeAdapter videoCompositeAdapter;

	public static void start(Activity activity) {
		Intent intent = new Intent();
		intent.setClass(activity, VideoCompositeActivity.class);
		activity.startActivity(intent);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_video_composite;
	}

	@Override
	protected void initViews() {
		setToolBarTitle("视频合成");
		setViewModel(new VideoCompositeViewModel());
		// getMovementFlags checks for this GridLayoutManager to allow dragging in all four
		// directions.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
		getBinding().mEmptyRecyclerView.setLayoutManager(gridLayoutManager);
		// A 20dp gap converted to pixels for the current display.
		getBinding().mEmptyRecyclerView.addItemDecoration(new VideoSpaceItemDecoration(DisplayUtil
				.dip2px(getActivity().getApplication(), 20)));
		videoCompositeAdapter = new VideoCompositeAdapter();
		getBinding().mEmptyRecyclerView.setAdapter(videoCompositeAdapter);
		getBinding().mEmptyRecyclerView.setSelected(true);
		// The hint stays until onResult adds videos and calls hideHint.
		getBinding().mEmptyLayout.showHint(EmptyConfig.createNewInstance("请添加视频",
				R.mipmap.empty_data));
	}

	@Override
	public void initData() {

	}

	@Override
	public boolean isBlackTitle() {
		return true;
	}

	/**
	 * Request code passed to the clip screen and matched again in onActivityResult.
	 */
	private final int VIDEO_CLIP_CODE = 4;

	private int currentPagePosition = -1;

	private int currentPageNewPosition = -1;

	/**
	 * Set to true in clearView when the drop position differs from currentPagePosition.
	 */
	private boolean newOrder = false;

	/**
	 * Index of the item last tapped for trimming; onActivityResult writes the trimmed URL back to
	 * the item at this index.
	 */
	private int mItemClickPosition = 0;

	private ItemTouchHelper itemTouchHelper = null;

	private void initItemTouchHelper() {
		// Drag only: swipe is reported as enabled, but getMovementFlags gives no swipe flags, so
		// onSwiped is never needed.
		itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
			@Override
			public boolean isItemViewSwipeEnabled() {
				return true;
			}

			@Override
			public boolean isLongPressDragEnabled() {
				return true;
			}

			@Override
			public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
				int dragFlags;
				// A grid allows moves across columns as well as rows; any other layout manager
				// allows vertical moves only.
				if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
					dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
				} else {
					dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
				}
				int swipeFlags = 0;
				Log.w("ItemTouchHelper", "{getMovementFlags}dragFlags=" + dragFlags + ";swipeFlags=" + swipeFlags);
				return makeMovementFlags(dragFlags, swipeFlags);
			}

			@Override
			public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
			                      @NonNull RecyclerView.ViewHolder target) {
				//得到当拖拽的viewHolder的Position
				int fromPosition = viewHolder.getAdapterPosition();
				//拿到当前拖拽到的item的viewHolder
				int toPosition = target.getAdapterPosition();
				Log.w("ItemTouchHelper", "{onMove}fromPosition=" + fromPosition + ";toPosition=" + toPosition);
				// Adjacent swaps carry the item one step at a time so every item in between shifts
				// by one: moving 0 to 2 in [A,B,C] swaps (0,1) then (1,2), giving [B,C,A].
				if (fromPosition < toPosition) {
					for (int i = fromPosition; i < toPosition; i++) {
						Collections.swap(videoCompositeAdapter.getListData(), i, i + 1);
					}
				} else {
					for (int i = fromPosition; i > toPosition; i--) {
						Collections.swap(videoCompositeAdapter.getListData(), i, i - 1);
					}
				}
				// notifyItemMoved, rather than a full refresh, keeps the drag going; returning
				// true accepts the move.
				videoCompositeAdapter.notifyItemMoved(fromPosition, toPosition);
				return true;
			}

			@Override public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

			}

			@Override public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
				Log.w("ItemTouchHelper", "{onSelectedChanged}actionState=" + actionState);
				// The held item is marked pressed and given a dark background while dragged;
				// clearView undoes both when it is dropped.
				if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
					viewHolder.itemView.setPressed(true);
					{
						viewHolder.itemView.setBackgroundColor(Color.parseColor("#000000"));
					}
				}
				super.onSelectedChanged(viewHolder, actionState);
			}

			@Override public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
				super.clearView(recyclerView, viewHolder);
				Log.w("ItemTouchHelper", "{clearView}viewHolder.getAdapterPosition=" + viewHolder.getAdapterPosition());
				viewHolder.itemView.setPressed(false);
				{
					// The adapter position after the drop is recorded as the new position.
					currentPageNewPosition = viewHolder.getAdapterPosition();
					if (currentPagePosition != currentPageNewPosition) {
						newOrder = true;
					}
					viewHolder.itemView.setBackgroundColor(Color.parseColor("#c5c5c5"));
				}
				// A full refresh after the drop rebinds every item in its new order.
				videoCompositeAdapter.notifyDataSetChanged();
			}
		});
		itemTouchHelper.attachToRecyclerView(getBinding().mEmptyRecyclerView);
	}

	@Override
	protected void setListener() {
		// The helper needs the adapter and recycler view that initViews builds.
		initItemTouchHelper();
		videoCompositeAdapter.setOnDelVideoListener(onDelVideoListener);
		videoCompositeAdapter.setOnItemClickListener(onItemClickListener);
	}

	VideoCompositeAdapter.OnDelVideoListener onDelVideoListener = new VideoCompositeAdapter.OnDelVideoListener() {
		@Override
		public void del(int position) {

		}
	};

	OnItemClickListener onItemClickListener = new OnItemClickListener() {
		@Override
		public void onItemClick1(int pos, Object objects) {
			// The position is kept so the trimmed result from the clip screen can be written back
			// to this item.
			mItemClickPosition = pos;
			VideoComposite videoComposite = (VideoComposite) objects;
			VideoCompositeClipActivity.Companion.start(getActivity(), videoComposite.getUrl(), VIDEO_CLIP_CODE);
		}
	};

	public void onBtnClick(View view) {
		if (view.getId() == R.id.btnAdd) {
			// Opens the gallery only while a slot is free, and lets it pick no more than the free
			// slots: with 8 items, 1 slot remains.
			if (9 - videoCompositeAdapter.getItemCount() > 0) {
				// isDisplayCamera(false) hides the camera entry, so only existing videos can be
				// picked.
				PictureSelector.create(this)
						.openGallery(SelectMimeType.ofVideo())
						.setMaxSelectNum(9 - videoCompositeAdapter.getItemCount())
						.isDisplayCamera(false)
						.setImageEngine(ImageGlideEngine.createGlideEngine())
						.forResult(new OnResultCallbackListener<LocalMedia>() {
							@SuppressLint("CheckResult")
							@Override
							public void onResult(ArrayList<LocalMedia> result) {
								Log.d("", "");
								try {
									for (int i = 0; i < result.size(); i++) {
										VideoComposite videoComposite = new VideoComposite();
										// The real path is opened as a file; try-with-resources
										// closes the stream right after setDataSource.
										String path = result.get(i).getRealPath();
										videoComposite.setUrl(path);
										MediaMetadataRetriever mmr = new MediaMetadataRetriever();
										try (FileInputStream input = new FileInputStream(path)) {
											mmr.setDataSource(input.getFD());
										}
										String mVideoRotation = mmr.extractMetadata(MediaMetadataRetriever
												.METADATA_KEY_VIDEO_ROTATION);
										String mVideoWidth = mmr.extractMetadata(MediaMetadataRetriever
												.METADATA_KEY_VIDEO_WIDTH);
										String mVideoHeight = mmr.extractMetadata(MediaMetadataRetriever
												.METADATA_KEY_VIDEO_HEIGHT);
										mmr.release();
										// A missing rotation tag counts as 0.
										int Rotation = mVideoRotation == null ? 0 : Integer.parseInt(mVideoRotation);
										Log.i("Test", "Rotation = " + Rotation);
										// 90 and 270 swap the sides, so the stored size is the
										// displayed one: 1920x1080 with rotation 90 becomes width
										// 1080, height 1920. Other values keep the raw size.
										if (Rotation == 90 || Rotation == 270) {
											videoComposite.setWidth(Integer.valueOf(mVideoHeight));
											videoComposite.setHeight(Integer.valueOf(mVideoWidth));
										} else {
											videoComposite.setWidth(Integer.valueOf(mVideoWidth));
											videoComposite.setHeight(Integer.valueOf(mVideoHeight));
										}
										// Items are added without notifying, so the grid refreshes
										// once after the loop.
										videoCompositeAdapter.addDataNoNotify(videoComposite);
									}
									// The empty hint is hidden only after the whole batch has been
									// read.
									getBinding().mEmptyLayout.hideHint();
									videoCompositeAdapter.notifyDataSetChanged();
								} catch (Exception e) {
									// A video that cannot be read, or lacks width or height
									// metadata, stops the loop; items already added are shown.
									if (videoCompositeAdapter.getItemCount() > 0) {
										getBinding().mEmptyLayout.hideHint();
									}
									videoCompositeAdapter.notifyDataSetChanged();
									ToastUtils.showToast("视频读取失败!");
								}
							}

							@Override
							public void onCancel() {
							}
						});
			} else {
				ToastUtils.showToast("最多选择9个视频");
			}
		} else if (view.getId() == R.id.btnPreview) {
			// Preview and merge both need at least two videos in the list.
			if (videoCompositeAdapter.getListData().size() >= 2) {
				previewVideo();
			} else {
				ToastUtils.showToast("请添加2个及以上视频");
			}
		} else if (view.getId() == R.id.btnComposite) {
			if (videoCompositeAdapter.getListData().size() >= 2) {
				// The merge starts only when the callback reports true; false leaves the list
				// unchanged.
				showLookAdDialog(new VipResultCallback<Boolean>() {
					@Override
					public void onState(Boolean aBoolean) {
						if (aBoolean) {
							startComposite();
						}
					}
				});
			} else {
				ToastUtils.showToast("请添加2个及以上视频");
			}
		}
	}

	/**
	 * Collects each item's URL in grid order and hands the list to the preview screen.
	 */
	private void previewVideo() {
		List<String> videoList = new ArrayList<>();
		for (int i = 0; i < videoCompositeAdapter.getListData().size(); i++) {
			videoList.add(videoCompositeAdapter.getItem(i).getUrl());
		}
		VideoCompositeItem videoCompositeItem = new VideoCompositeItem();
		videoCompositeItem.setVideoCompositeList(videoList);
		VideoCompositePreviewActivity.Companion.start(getActivity(), videoCompositeItem);
	}

	private void startComposite() {
		List<String> videoList = new ArrayList<>();
		for (int i = 0; i < videoCompositeAdapter.getListData().size(); i++) {
			videoList.add(videoCompositeAdapter.getItem(i).getUrl());
		}
		AppProgressDialog.showHorizontalDialog(getActivity(), "合成中...");
		// The first item's width and height, already swapped for rotation, set the output size for
		// the whole merge.
		VideoComposite videoComposite = videoCompositeAdapter.getItem(0);
		// The output file is named after the current time in milliseconds.
		File file = new File(FileUtils.getSystemDir("videos"), System.currentTimeMillis() + ".mp4");
		FFmpegManage.getInstance().mergeVideo(videoList, videoComposite.getWidth(), videoComposite
				.getHeight(), file.getPath(), new AppResultCallback<Boolean>() {

			// The success screen opens with the merged file's URL before this screen closes.
			@Override public void onSuccess(String url) {
				VideoEditSuccessActivity.Companion.start(getActivity(), url, VideoEditType.VIDEO_COMPOSITE);
				AppProgressDialog.onDismiss();
				finish();
			}

			@Override public void onProgress(int progress) {
				AppProgressDialog.updateProgress(progress);
			}

			// On error only the dialog closes; the list is kept, so the merge can be started
			// again.
			@Override public void onError(String e) {
				AppProgressDialog.onDismiss();
				ToastUtils.showToast("保存失败!");
			}
		});
	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The clip screen returns the new path under key1, and it replaces the URL of the item at
		// mItemClickPosition.
		if (requestCode == VIDEO_CLIP_CODE && resultCode == Activity.RESULT_OK) {
			Bundle extras = data.getExtras();
			String url = extras.getString("key1");
			videoCompositeAdapter.getItem(mItemClickPosition).setUrl(url);
			videoCompositeAdapter.notifyDataSetChanged();
		} else if (requestCode == 107 && resultCode == RESULT_OK) {
			startComposite();
		}
	}

	/**
	 * Re-encodes one video to a target width, height, frame rate and bit rate unless it already
	 * matches all four. It then reports the URL to use through appResultCallback.
	 */
	private static class ScaleVideo {
		private VideoItem mVideoItem = null;
		private int frameRate = 0;
		private int bitRate = 0;
		private int width = 0;
		private int height = 0;
		private AppResultCallback appResultCallback;

		public ScaleVideo(VideoItem videoItem, int width, int height, int frameRate, int bitRate,
		                  AppResultCallback appResultCallback) {
			mVideoItem = videoItem;
			this.frameRate = frameRate;
			this.bitRate = bitRate;
			this.width = width;
			this.height = height;
			this.appResultCallback = appResultCallback;
		}

		public void run() {
			// All four properties must match to skip encoding; a match marks the item complete and
			// reports its current URL at once.
			if (mVideoItem.mediaFile.getVideoWidth() == width && mVideoItem.mediaFile.getVideoHeight() == height && mVideoItem.mediaFile.getVideoBitrate() == bitRate && mVideoItem.mediaFile.getVideoFrameRate() == frameRate) {
				mVideoItem.isScaleVideoComplete = true;
				appResultCallback.onSuccess(mVideoItem.url);
				return;
			}

			// The time in milliseconds and the item position are added as numbers before .mp4 is
			// appended: time 1000 and position 3 give 1003.mp4.
			File file = new File(FileUtils.getCacheFilesDir(BaseApplication.getApp(), "cache"),
					System.currentTimeMillis() + mVideoItem.position + ".mp4");
			// The duration in milliseconds is cast to int for the scaling call.
			FFmpegManage.getInstance().scaleVideo(mVideoItem.url,
					(int) mVideoItem.mediaFile.getDurationMs(),
					width,
					height,
					frameRate,
					bitRate,
					file.getPath(),
					new VideoAppResultCallback<Boolean>() {
						@Override
						public void onTime(int e) {

						}

						@Override
						public void onProgress(int progress) {

						}

						@Override
						public void onSuccess(String url) {
							// On success the item takes the scaled file as its URL and is marked
							// complete before the caller is told.
							mVideoItem.isScaleVideoComplete = true;
							mVideoItem.url = url;
							appResultCallback.onSuccess(url);
						}

						@Override
						public void onError(String e) {
							appResultCallback.onError(e);
						}
					});
		}
	}

	/**
	 * Per-video state for ScaleVideo: the current file URL, its list position, the parsed media
	 * file and whether scaling has finished.
	 */
	private static class VideoItem {
		public boolean isScaleVideoComplete = false;
		public String url = null;
		public int position = 0;
		public PLMediaFile mediaFile = null;
	}

}
