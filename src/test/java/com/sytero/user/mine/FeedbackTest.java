/*
 * Sends feedback twice through the feedback screen and checks what the server's user stored each
 * time. The first send has no image. The second is sent after a gallery pick whose upload must
 * succeed first.
 */
package com.sytero.user.mine;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.sytero.user.R;
import com.sytero.user.host.server.Store;
import com.sytero.user.mine.activity.YiJianActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FeedbackTest extends MineTestBase {

    @Test
    public void feedbackIsSentWithoutAndWithAnImage() throws Exception {
        Store.User user = login();
        grantPhotoAndContacts();
        YiJianActivity plain = launch(YiJianActivity.class);
        view(plain, R.id.tv_submit).performClick();
        awaitToast("请输入反馈内容");
        ((EditText) view(plain, R.id.et_content)).setText("希望增加夜间服务");
        // The second type button sets type 2, and the second send, which chooses no type, is
        // stored as type 1.
        view(plain, R.id.rb_type_2).performClick();
        view(plain, R.id.tv_submit).performClick();
        await("the feedback sent", plain::isFinishing);
        JsonObject first = user.feedback.get(0);
        assertEquals(2, first.get("type").getAsInt());
        assertEquals("希望增加夜间服务", first.get("content").getAsString());
        // Without an image the cert field is an empty string. With one, it is the URL of the
        // uploaded file under the server's files path.
        assertEquals("", first.get("cert").getAsString());

        YiJianActivity withImage = launch(YiJianActivity.class);
        view(withImage, R.id.iv_image).performClick();
        pickImage(withImage);
        awaitToast("上传成功");
        ((EditText) view(withImage, R.id.et_content)).setText("司机态度很好");
        view(withImage, R.id.tv_submit).performClick();
        await("the feedback with its image", () -> user.feedback.size() == 2);
        assertEquals(1, user.feedback.get(1).get("type").getAsInt());
        assertTrue(user.feedback.get(1).get("cert").getAsString().startsWith(server.url() + "files/"));
    }
}
