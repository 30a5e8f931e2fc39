/*
 * Tests that UploadUtil.upLoadFile reports its outcome through the UploadFileView callback: a temp
 * photo upload must deliver the server's response bean, and an empty file list must deliver a
 * failure code and message. Both record each callback call in got, and the asserts read it after
 * the looper is idled.
 */
package com.britenia.aiyu.http;

import static org.junit.Assert.assertEquals;

import com.britenia.aiyu.SignedInApp;
import com.britenia.aiyu.act.AboutActivity;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.other.app.http.resp.FileUploadRespBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** An upload's answer, or the lack of a file, reaches the screen's UploadFileView. */
@RunWith(RobolectricTestRunner.class)
public class UploadUtilTest {
    /**
     * Callback calls in arrival order: a success adds the bean, a failure adds the code and
     * message joined by a space.
     */
    final List<Object> got = new ArrayList<>();

    final UploadUtil.UploadFileView view = new UploadUtil.UploadFileView() {
        @Override
        public void uploadFileSuccess(BaseResponseBean bean) {
            got.add(bean);
        }

        @Override
        public void uploadFileFailure(int code, String msg) {
            got.add(code + " " + msg);
        }

        @Override
        public void uploadFileProgress(int progress, long total, boolean done) {
        }
    };

    /**
     * Launches AboutActivity to pass as the screen arguments, uploads to the UploadImg endpoint
     * with type 3, and idles so the callback has run before the asserts.
     */
    void upload(List<File> files) {
        AboutActivity screen = SignedInApp.launch(AboutActivity.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 3);   // as the profile screen uploads a photo
        UploadUtil.upLoadFile(params, files, ServiceInterface.UploadImg, screen, screen, view, false);
        SignedInApp.idle();
    }

    @Test
    public void uploadedPhotoComesBackToTheCallback() throws Exception {
        SignedInApp.signIn();
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        upload(Collections.singletonList(photo));
        BaseResponseBean answer = (BaseResponseBean) got.get(0);
        assertEquals("1000", answer.getStatusCode());
        assertEquals(1, answer.parseList(FileUploadRespBean.class).get(0).getFileType());
    }

    @Test
    public void noFileIsReportedWithoutARequest() {
        // SignedInApp.start() without a sign-in is enough here, as the empty list must fail before
        // any request.
        SignedInApp.start();
        upload(new ArrayList<>());
        assertEquals(Collections.singletonList("0 没有要上传的图片"), got);
    }
}
