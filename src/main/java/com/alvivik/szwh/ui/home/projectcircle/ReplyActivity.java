/*
 * Lets the user write a comment on a project circle post, or a reply when a parentId extra is
 * given, attach up to nine pictures or videos, and publish it. Picked media go into mediaList and
 * the grid adapter. Each non-empty pick is uploaded at once through ProCircleLogic. Returned URLs
 * are stored in fileUrl, with the matching LocalMedia at the same index in fileMedia. Deleting a
 * grid item asks the server to remove its stored file, and the remove_file response drops the
 * entry at delUrlPos. uploadingMedia queues in-flight batches so each upload response, taken in
 * send order, is matched to its media.
 */
package com.alvivik.szwh.ui.home.projectcircle;

import android.graphics.Color;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.ScreenUtils;
import com.alvivik.baselib.base.BaseActivity;
import com.alvivik.baselib.net.framework.BaseResult;
import com.alvivik.baselib.util.AppUtil;
import com.alvivik.szwh.R;
import com.alvivik.szwh.base.BaseWisdomSiteActivity;
import com.alvivik.szwh.ui.home.projectcircle.adapter.FullyGridLayoutManager;
import com.alvivik.szwh.ui.home.projectcircle.adapter.GridImageAdapter;
import com.alvivik.szwh.ui.home.projectcircle.bean.FileDealBean;
import com.alvivik.szwh.ui.util.FileSizeUtil;
import com.alvivik.szwh.ui.util.glide.GlideEngine;
import com.alvivik.szwh.ui.view.NoInterceptEventEditText;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReplyActivity extends BaseWisdomSiteActivity {

	private static final String TAG = "Hmy";

	@BindView(R.id.edit_input_publish)
	NoInterceptEventEditText editTextPub;
	@BindView(R.id.recycler_media)
	RecyclerView mRecyclerView;
	@BindView(R.id.tv_left_edit)
	TextView textLeft;
	private BaseActivity.TitleBuilder titleBuilder;
	private int chooseMode = PictureMimeType.ofImage();
	private int themeId;
	/**
	 * -1 leaves the picker language unset, so it follows the system.
	 */
	private int language = -1;
	private int mainColor;
	/**
	 * Cap across all picks; initSelector subtracts what mediaList already holds.
	 */
	private int maxSelectNum = 9;
	private List<LocalMedia> selectList = new ArrayList<>();
	private int animationMode = -1;
	private GridImageAdapter mAdapter;
	//相册风格：标题字体颜色，标题背景，勾选按钮样式，文字颜色，底部背景等
	private PictureParameterStyle mPictureParameterStyle;
	//裁剪主题
	private PictureCropParameterStyle mCropParameterStyle;
	//动画效果style
	private PictureWindowAnimationStyle mWindowAnimationStyle;
	private boolean isCompress = true;
	/**
	 * Index into fileUrl and fileMedia that the next remove_file success deletes; -1 when the
	 * removal is for orphaned uploads that were never stored.
	 */
	private int delUrlPos;
	private List<LocalMedia> mediaList = new ArrayList<>();   //已选图片列表
	private List<String> uploadPicUrl = new ArrayList<>();    //用于上传的图片路径集合
	private List<FileDealBean> fileUrl = new ArrayList<>(); //图片上传成功后，存入的集合
	private List<LocalMedia> fileMedia = new ArrayList<>(); //与fileUrl一一对应的已选文件
	/**
	 * FIFO of media batches whose upload is in flight. The head is removed by the next upload
	 * success or failure.
	 */
	private List<List<LocalMedia>> uploadingMedia = new ArrayList<>(); //上传中的各批文件
	private ProCircleLogic proCircleLogic;
	/**
	 * Stays empty unless the launching intent supplies a non-empty extra; it is sent as
	 * projectCircleId.
	 */
	private String id = "";
	private String parentId = "";  //父评论id，回复评论时需要


	@Override
	public void init() {
		// Created first because every later upload, delete and publish call goes through it.
		proCircleLogic = registLogic(new ProCircleLogic(this, mContext));
		if (getIntent() != null) {
			// Only a non-empty extra replaces the default, so a missing extra leaves the empty
			// string.
			if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
				id = getIntent().getStringExtra("id");
			}
			Log.e(TAG, "id---------- " + id);

			if (!TextUtils.isEmpty(getIntent().getStringExtra("parentId"))) {
				parentId = getIntent().getStringExtra("parentId");
			}

		}
		//设置选择，预览，裁剪相册的风格
		mainColor = mContext.getResources().getColor(R.color.color_25A2FE);
		themeId = R.style.picture_default_style;
		// Must run after mainColor is set, since the picker style copies it into the status bar
		// and title bar colors.
		getDefaultStyle();
		mWindowAnimationStyle = new PictureWindowAnimationStyle();
		// Creates mAdapter, which the add-picture click later hands to the picker callback.
		initPicView();

		initPubView();
	}

	private void initPicView() {
		// Four columns, matching the spacing decoration and the picker's imageSpanCount.
		FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false);
		mRecyclerView.setLayoutManager(manager);
		mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
		// The adapter's add cell calls onAddPicClickListener, which opens the picker; setSelectMax
		// caps the grid at maxSelectNum.
		mAdapter = new GridImageAdapter(mContext, onAddPicClickListener);
		mAdapter.setSelectMax(maxSelectNum);
		mRecyclerView.setAdapter(mAdapter);
		mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View v, int position) {
				List<LocalMedia> selectList = mAdapter.getData();
				// Nothing is previewed while the adapter holds no media.
				if (selectList.size() > 0) {
					LocalMedia media = selectList.get(position);
					String pictureType = media.getMimeType();
					int mediaType = PictureMimeType.getMimeType(pictureType);
					// TYPE_VIDEO is previewed as video and TYPE_AUDIO as audio. Every other type falls to
					// the image preview.
					switch (mediaType) {
						default:
							// 预览图片
							PictureSelector.create(ReplyActivity.this)
									.themeStyle(themeId).setPictureStyle(mPictureParameterStyle)
									.setRequestedOrientation(animationMode).isNotPreviewDownload(false)
									.loadImageEngine(GlideEngine.createGlideEngine())
									.openExternalPreview(position, selectList);
							break;
						case PictureConfig.TYPE_VIDEO:
							// 预览视频
							PictureSelector.create(ReplyActivity.this)
									.themeStyle(themeId).setPictureStyle(mPictureParameterStyle)
									.externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
							break;
						case PictureConfig.TYPE_AUDIO:
							// 预览音频
							PictureSelector.create(ReplyActivity.this).externalPictureAudio(FileSizeUtil.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
							break;
					}
				}
			}
		});

		mAdapter.setOnDelClickListener(new GridImageAdapter.OnDelClickListener() {
			@Override
			public void onItemDelClick(View v, int pos) {
				// pos is used as an index into mediaList, the list onResult hands to the adapter.
				LocalMedia delMedia = mediaList.remove(pos);
				mAdapter.notifyDataSetChanged();
				// uploadPicUrl can be shorter than mediaList, so it is only trimmed when the
				// index exists.
				if (pos < uploadPicUrl.size()) {
					uploadPicUrl.remove(pos);//删除相应图片
				}
				// Kept in a field because the later remove_file response deletes the fileUrl entry
				// at this same index. Media still uploading is deleted when its upload returns.
				int filePos = fileMedia.indexOf(delMedia);
				// With -1 no server request is made: a failed upload never reaches fileMedia, so
				// nothing is stored to delete.
				if (filePos >= 0) {
					delUrlPos = filePos;
					List<String> urlList = new ArrayList<>();
					// Sends a single URL; fileUrl itself is trimmed only after the server
					// confirms.
					urlList.add(fileUrl.get(delUrlPos).getUrl());
					deleteFile(urlList);
				}
			}
		});

	}

	private void initPubView() {
		editTextPub.setInterceptEvent(true);
		editTextPub.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// textLeft shows only while the input is empty: typing one character hides it, and
				// clearing the field shows it again.
				if (!TextUtils.isEmpty(s.toString())) {
					textLeft.setVisibility(View.GONE);
				} else {
					textLeft.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	@Override
	protected void initToolbar() {
		titleBuilder = new BaseActivity.TitleBuilder(mContext);
		titleBuilder
				.setShowToolbar(true)
				.setShowBackEnable()
				.setShowLeftAction(true)
				.setTitle("发布评论")
				.setShowRightAction(true)
				.setRightActionTxt("回复")
				.setOnRightActionClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						//添加评论发布
						if (TextUtils.isEmpty(editTextPub.getText().toString())) {
							AppUtil.toast(mContext, "请输入回复内容");
							return;
						} else {
							circleComments();//添加评论
						}

					}
				})
				.build();
	}

	/**
	 * Opens the picker for the remaining slots, maxSelectNum minus mediaList's size; with 7
	 * already attached, at most 2 more can be picked. The result goes to a new MyResultCallback
	 * that holds the adapter weakly.
	 */
	private void initSelector() {
		PictureSelector.create(ReplyActivity.this)
				.openGallery(chooseMode)
				.loadImageEngine(GlideEngine.createGlideEngine())
				.theme(themeId)
				.isWeChatStyle(false)//是否开启微信图片选择风格
				.isUseCustomCamera(false)//是否使用自定义相机
				.setLanguage(language)//设置语言 不设置跟随系统
				.setPictureStyle(mPictureParameterStyle)//设置相册主题
				.setPictureCropStyle(mCropParameterStyle)//设置裁剪主题
				.setPictureWindowAnimationStyle(mWindowAnimationStyle)//设置相册动画
				.isWithVideoImage(true)
				.maxSelectNum(maxSelectNum - mediaList.size())
				.minSelectNum(0)//最少选择张数
				.maxVideoSelectNum(1)//视频最大选择数
				.imageSpanCount(4)
				.isReturnEmpty(false)
				.setRequestedOrientation(animationMode)
				.isOriginalImageControl(false)
				.selectionMode(PictureConfig.MULTIPLE)
				.isSingleDirectReturn(true)
				.previewImage(true)
				.previewVideo(false)
				.isCamera(true)
				.isZoomAnim(true)   //设置相册缩放动画
				.imageFormat(".png")
				.compress(isCompress)
				.synOrAsy(false)
				.hideBottomControls(false)
				.isGif(false)
				.freeStyleCropEnabled(true)
				.circleDimmedLayer(true)
				.showCropFrame(false)
				.showCropGrid(false)
				.recordVideoSecond(20)   //录制视频秒数
				.cutOutQuality(90)// 裁剪输出质量
				.minimumCompressSize(100)// 小于100kb的图片不压缩
				.forResult(new MyResultCallback(mAdapter));
	}

	/**
	 * 设置相册选择及裁剪的风格样式
	 */
	private void getDefaultStyle() {
		//相册主题
		this.mPictureParameterStyle = new PictureParameterStyle();
		// 是否改变状态栏字体颜色(黑白切换)
		this.mPictureParameterStyle.isChangeStatusBarFontColor = false;
		// 是否开启右下角已完成(0/9)风格
		this.mPictureParameterStyle.isOpenCompletedNumStyle = false;
		// 是否开启类似QQ相册带数字选择风格
		this.mPictureParameterStyle.isOpenCheckNumStyle = false;
		// 相册状态栏背景色
		this.mPictureParameterStyle.pictureStatusBarColor = mainColor;
		// 相册列表标题栏背景色
		this.mPictureParameterStyle.pictureTitleBarBackgroundColor = mainColor;
		// 相册父容器背景色
		this.mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(this, R.color.black);
		// 相册列表标题栏右侧上拉箭头
		this.mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
		// 相册列表标题栏右侧下拉箭头
		this.mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
		// 相册文件夹列表选中圆点
		this.mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
		// 相册返回箭头
		this.mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_back;
		// 标题栏字体颜色
		this.mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
		// 相册右侧取消按钮字体颜色
		this.mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
		// 选择框勾选样式;
		this.mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
		// 相册底部背景色
		this.mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
		// 已选数量圆点背景样式
		this.mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.oval_blue_point;
		// 相册列表底部预览、完成按钮文字颜色及预览底部背景色
		this.mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(this, R.color.color_25A2FE);
		// The preview and complete texts use the same blue resource as mainColor, their Un
		// counterparts use white, and the preview bar shares the grey bottom color.
		this.mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
		this.mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(this, R.color.color_25A2FE);
		this.mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(this, R.color.picture_color_white);
		this.mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(this, R.color.picture_color_grey);
		// 外部预览界面删除按钮样式
		this.mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
		// 原图按钮勾选样式  需设置.isOriginalImageControl(true); 才有效
		this.mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
		// 原始图片字体颜色
		this.mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(this, R.color.white);
		// 外部预览界面是否显示删除按钮
		this.mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
		// 设置NavBar颜色
		this.mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e");

		//裁剪主题
		mCropParameterStyle = new PictureCropParameterStyle(
				ContextCompat.getColor(this, R.color.grgray),
				ContextCompat.getColor(this, R.color.grgray),
				Color.parseColor("#393a3e"),
				ContextCompat.getColor(this, R.color.white),
				mPictureParameterStyle.isChangeStatusBarFontColor
		);

	}

	/**
	 * AddPicClickListener 点击事件
	 */
	private GridImageAdapter.onAddPicClickListener onAddPicClickListener =
			new GridImageAdapter.onAddPicClickListener() {
				@Override
				public void onAddPicClick() {
					// Each tap on the add cell starts a fresh picker session.
					initSelector();//调用相册选择
				}
			};

	/**
	 * 相册选择结果回调：记录所选文件，刷新列表并上传
	 */
	private class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
		/**
		 * Held weakly so a pending picker result does not keep the adapter alive; the grid refresh
		 * is skipped if it has been cleared.
		 */
		private WeakReference<GridImageAdapter> mAdapterWeakReference;

		public MyResultCallback(GridImageAdapter adapter) {
			super();
			this.mAdapterWeakReference = new WeakReference<>(adapter);
		}

		@Override
		public void onResult(List<LocalMedia> result) {
			// Rebuilt to hold only this pick's compressed paths, so earlier batches are not
			// uploaded again; batch keeps the same media in the same order.
			uploadPicUrl.clear();
			List<LocalMedia> batch = new ArrayList<>();
			for (LocalMedia media : result
			) {

				mediaList.add(media);  //把传过来的集合添加到已选列表中
				batch.add(media);
				uploadPicUrl.add(media.getCompressPath());
			}

			if (mAdapterWeakReference.get() != null) {
				mAdapterWeakReference.get().setList(mediaList);
				mAdapterWeakReference.get().notifyDataSetChanged();
			}

			// An empty pick sends nothing and queues no batch, which keeps uploadingMedia in step
			// with the requests actually sent.
			if (uploadPicUrl.size() > 0) {

				// Queued before the request goes out, so the response handler finds it at the
				// head.
				uploadingMedia.add(batch);
				uploadProcirFile(uploadPicUrl);
			}
		}

		@Override
		public void onCancel() {
			Log.i(TAG, "PictureSelector Cancel");
		}
	}

	/**
	 * 上传文件
	 */
	private void uploadProcirFile(List<String> list) {
		showProgress();
		// The request id is what onSuccessResponse switches on through msg.what, and what
		// onErrorResponse compares with msg.arg1.
		proCircleLogic.uploadProcirFile(list, R.id.rcgk_upload_file);
	}

	/**
	 * 删除文件
	 */
	private void deleteFile(List<String> list) {
		showProgress("附件删除中...");
		proCircleLogic.removeFile(list, R.id.remove_file);
	}

	/**
	 * 发布评论
	 */
	private void circleComments() {
		showProgress();
		Map<String, Object> params = new HashMap<>();
		params.put("content", editTextPub.getText().toString());
		// fileList is sent only while at least one stored upload remains, and it carries the
		// FileDealBean objects themselves.
		if (fileUrl.size() > 0) {
			params.put("fileList", fileUrl);
		}
		params.put("projectCircleId", id);
		// Included only for replies to a comment; otherwise the comment goes on the post given by
		// id.
		if (!TextUtils.isEmpty(parentId)) {
			params.put("parentId", parentId);
		}
		proCircleLogic.circleComments(params, R.id.circle_comment);
	}

	@Override
	protected void afterReLoginAction(List<Integer> loadingIds) {

	}

	@Override
	public int getLayoutID() {
		return R.layout.activity_reply;
	}

	@Override
	public void onSuccessResponse(Message msg) {
		super.onSuccessResponse(msg);
		BaseResult result = (BaseResult) msg.obj;
		// Any non-zero code leaves all state unchanged.
		if (result.getCode() != 0) {
			return;
		}
		switch (msg.what) {
			case R.id.rcgk_upload_file:
				AppUtil.toast(mContext, "文件上传成功");
				List<String> uploadedUrls = (List<String>) result.getData();
				// Takes the oldest queued batch. If none is queued, the empty batch makes every
				// URL be kept with null media.
				List<LocalMedia> batch = uploadingMedia.isEmpty() ? new ArrayList<LocalMedia>() : uploadingMedia.remove(0);
				List<String> orphanUrl = new ArrayList<>();
				for (int i = 0; i < uploadedUrls.size(); i++) {
					// URLs pair with batch media by index, and URLs past the end of the batch get
					// null media.
					LocalMedia media = i < batch.size() ? batch.get(i) : null;
					// Media deleted while uploading is gone from mediaList, so its URL is
					// collected for removal instead of stored. For example, with batch [a, b] and
					// b deleted, a's URL is stored and b's goes to orphanUrl.
					if (media != null && !mediaList.contains(media)) {
						orphanUrl.add(uploadedUrls.get(i));
						continue;
					}
					FileDealBean file = new FileDealBean();
					file.setUrl(uploadedUrls.get(i));
					// Appended together so index i of fileUrl always matches index i of fileMedia.
					fileUrl.add(file);
					fileMedia.add(media);
				}
				if (!orphanUrl.isEmpty()) {
					// -1 tells the remove_file branch not to drop a stored entry, since these URLs
					// were never stored.
					delUrlPos = -1;
					deleteFile(orphanUrl);
				}
				break;
			case R.id.remove_file:
				// The range check also absorbs the -1 from orphan cleanup; both lists shrink
				// together to stay aligned.
				if (delUrlPos >= 0 && delUrlPos < fileUrl.size()) {
					fileUrl.remove(delUrlPos);
					fileMedia.remove(delUrlPos);
				}
				break;
			case R.id.circle_comment:
				AppUtil.toast(mContext, "评论成功");
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	public void onErrorResponse(Message msg) {
		super.onErrorResponse(msg);
		// A failed upload still dequeues its batch, so the next upload response is matched to the
		// right media.
		if (msg.arg1 == R.id.rcgk_upload_file && !uploadingMedia.isEmpty()) {
			uploadingMedia.remove(0);
		}
		BaseResult result = (BaseResult) msg.obj;
		AppUtil.toast(mContext, result.getMsg());
	}
}
