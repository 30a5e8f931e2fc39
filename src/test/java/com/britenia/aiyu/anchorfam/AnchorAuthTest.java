package com.britenia.aiyu.anchorfam;

import static com.britenia.aiyu.anchorfam.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.britenia.aiyu.R;
import com.britenia.aiyu.SignedInApp;
import com.britenia.aiyu.act.AuthVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AnchorAuthTest {
    @Test
    public void video() throws Exception {
        woman();
        AuthVideoActivity v = SignedInApp.launch(AuthVideoActivity.class);
        click(v, R.id.re_upload);
        Intent asked = shadowOf(v).getNextStartedActivityForResult().intent;
        File f = File.createTempFile("clip", ".mp4");
        try (FileOutputStream out = new FileOutputStream(f)) { out.write(new byte[64]); }
        ShadowMediaMetadataRetriever.addMetadata(f.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "6");
        ShadowMediaMetadataRetriever.addMetadata(f.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "8");
        ShadowMediaMetadataRetriever.addFrame(f.getAbsolutePath(), -1, Bitmap.createBitmap(6, 8, Bitmap.Config.ARGB_8888));
        ShadowMediaMetadataRetriever.addFrame(f.getAbsolutePath(), 0, Bitmap.createBitmap(6, 8, Bitmap.Config.ARGB_8888));
        shadowOf(v).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        SignedInApp.idle();
        click(v, R.id.btn_submit);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast() + " finishing=" + v.isFinishing());
    }
}
