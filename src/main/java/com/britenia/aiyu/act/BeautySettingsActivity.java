/*
 * Local camera preview screen. initView makes an AVChatSurfaceViewRenderer, and
 * initLargeSurfaceView registers it with AVChatManager as the local video render target and places
 * it in the large_size_preview layout. initData unmutes local video, and onDestroy resets the
 * local render target before the base teardown. init builds an AVChatSurface over the same layout
 * and marks AVChatProfile as chatting.
 */
package com.britenia.aiyu.act;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.common.SPManager;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;
import com.other.main.avchat.AVChatProfile;
import com.other.main.avchat.AVChatSurface;
import com.other.main.avchat.AVChatUI;
import com.other.main.main.model.CameraStateFunc;

public class BeautySettingsActivity extends BaseNoTitleActivity implements AVChatUI.AVChatListener {

	@BindView(R.id.large_size_preview)
	LinearLayout largeSizePreviewLayout;
	public View              root;
	public View              chage_viedeo;
	public View              openCamera;
	public FrameLayout       openCameraIm;
	public static final int  LOCAL_CLOSE_CAMERA = 1;
	private             String largeAccount;
	private AVChatSurfaceViewRenderer largeRender;
	private AVChatUI avChatUI;
	@Override
	public void onClickListener(View v) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		// The arguments are null plus the same false and 2 used when the renderer was set up, so
		// the surface is unhooked before the activity's views go away.
		AVChatManager.getInstance().setupLocalVideoRender(null, false, 2);
		super.onDestroy();
	}

	@Override
	protected void initData() {
		// Local video is unmuted here so the preview surface gets camera frames.
		AVChatManager.getInstance().muteLocalVideo(false);
	}

	public void initLargeSurfaceView(String account) {
		this.largeAccount = account;
		// This depends on largeRender already existing, so initView creates the renderer before it
		// calls this method.
		AVChatManager.getInstance().setupLocalVideoRender(largeRender, false, 2);
		addIntoLargeSizePreviewLayout(largeRender);
	}

	public boolean init(AVChatSurface.TouchZoneCallback touchZoneCallback) {
		AVChatProfile.getInstance().setAVChatting(true);
		Log.e("hmz", "初始化avChatAudio");
		// The activity is passed as both context and listener, and the surface is built over the
		// same large_size_preview view that holds the renderer.
		avChatSurface = new AVChatSurface(this, this, findViewById(R.id.large_size_preview), touchZoneCallback);
		setSurface(avChatSurface);
		return true;
	}
	@Override
	public void uiExit(int exitType) {

	}
	private void addIntoLargeSizePreviewLayout(SurfaceView surfaceView) {
		// A View can have only one parent, and addView would throw if the surface were still
		// attached somewhere else, so it is removed from its old parent first.
		if (surfaceView.getParent() != null) {
			((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
		}
		largeSizePreviewLayout.addView(surfaceView);
		// Passing false keeps this surface out of the media-overlay layer.
		surfaceView.setZOrderMediaOverlay(false);
	}

	@Override
	protected void initView() {
		initFaceU();
		// With a null parent the inflated layout is not attached to the screen; it is only held in
		// root.
		root = LayoutInflater.from(this).inflate(R.layout.avchat_activity,
				null);
		// The application context is used so the renderer does not keep a reference to this
		// activity.
		largeRender = new AVChatSurfaceViewRenderer(context.getApplicationContext());
		// The user id is turned into a string by appending it to "".
		initLargeSurfaceView(""+SPManager.getUserId());
	}

	private void openSmaillSizePreview(int opera) {
		mOnCameraCallBack.onCameraBack(false,opera);
	}
	public interface OnCameraCallBack{
		void onCameraBack(boolean isOpen, int opera);
	}
	private AVChatSurface.OnCameraCallBack mOnCameraCallBack;
	public void setmOnCameraCallBack(AVChatSurface.OnCameraCallBack mOnCameraCallBack){
		this.mOnCameraCallBack = mOnCameraCallBack;
	}
	private AVChatSurface avChatSurface;
	/**
	 * The given surface replaces any earlier one, including the one made by init, and then
	 * receives a CameraStateFunc whose open and close do nothing.
	 */
	public void setSurface(AVChatSurface surface) {
		avChatSurface = surface;
        avChatSurface.setStateFunc(new CameraStateFunc() {
            @Override
            public void close() {

            }

            @Override
            public void open() {

            }
        });

	}
	/**
	 * Returns null until init or setSurface has run.
	 */
	public AVChatSurface getSurface() {
		return avChatSurface;
	}

	private void destroyFaceU() {

	}

	private void initFaceU() {
	}


	@Override
	protected int getContentLayout() {
		return R.layout.activity_beauty_settings;
	}
}
