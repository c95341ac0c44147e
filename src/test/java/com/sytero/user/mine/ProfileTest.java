/*
 * Tests of the profile screen against the test server. The first test changes the avatar through a
 * gallery pick, the sex through a dialog and the nickname through the editor screen. Each change
 * is checked on the server's user. The second test makes the real-name form refuse three bad
 * inputs before it saves. It then expects the profile to show the verified status after a stop and
 * restart.
 */
package com.sytero.user.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.sytero.user.R;
import com.sytero.user.host.server.Store;
import com.sytero.user.mine.activity.EditNameActivity;
import com.sytero.user.mine.activity.MyInfoActivity;
import com.sytero.user.mine.activity.RealNameActivity;
import com.sytero.user.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

public class ProfileTest extends MineTestBase {

    @Test
    public void theAvatarTheSexAndTheNicknameAreChanged() throws Exception {
        Store.User user = login();
        grantPhotoAndContacts();
        MyInfoActivity info = launch(MyInfoActivity.class);
        TextView sex = view(info, R.id.tv_sex);
        await("the profile", () -> "未设置".equals(sex.getText().toString()));

        view(info, R.id.ll_head).performClick();
        pickImage(info);
        await("the avatar", () -> user.avatar.startsWith(server.url() + "files/"));

        view(info, R.id.ll_sex).performClick();
        // The neutral button picks 女, which the server stores as "2".
        answer(AlertDialog.BUTTON_NEUTRAL);
        await("the sex", () -> "女".equals(sex.getText().toString()));
        assertEquals("2", user.sex);

        view(info, R.id.ll_nick_name).performClick();
        Intent edit = awaitStarted();
        assertEquals(EditNameActivity.class.getName(), edit.getComponent().getClassName());
        EditNameActivity editor = (EditNameActivity) open(edit);
        TextView save = ((CommonTitleBar) view(editor, R.id.title_bar)).getRightTextView();
        save.performClick();
        // An empty nickname is refused with a toast.
        awaitToast("请输入昵称");
        ((EditText) view(editor, R.id.et_name)).setText("小李");
        save.performClick();
        await("the nickname saved", editor::isFinishing);
        assertEquals("小李", user.nickname);
    }

    @Test
    public void theRealNameIsCheckedThenSubmitted() throws Exception {
        Store.User user = login();
        ActivityController<MyInfoActivity> controller = Robolectric.buildActivity(MyInfoActivity.class).setup();
        MyInfoActivity info = controller.get();
        TextView status = view(info, R.id.tv_shiming);
        await("the profile", () -> "未认证".equals(status.getText().toString()));
        view(info, R.id.ll_real_name).performClick();
        RealNameActivity real = (RealNameActivity) open(awaitStarted());
        EditText name = view(real, R.id.et_name);
        EditText id = view(real, R.id.et_id);

        view(real, R.id.tv_save).performClick();
        awaitToast("请输入真实姓名");
        name.setText("张");
        view(real, R.id.tv_save).performClick();
        // A one-character name is refused, because a real name must have at least two characters.
        awaitToast("真实姓名至少为两位");
        name.setText("张三");
        id.setText("1101051949");
        view(real, R.id.tv_save).performClick();
        // A 10-digit ID number fails the format check, while the 18-character one below, ending in
        // X, passes.
        awaitToast("身份证号码格式错误");
        id.setText("11010519491231002X");
        view(real, R.id.tv_save).performClick();
        await("the real name saved", real::isFinishing);
        assertEquals("张三", user.real_name);

        // After a stop and restart the profile is expected to show the new status, 已认证.
        controller.pause().stop().restart().resume();
        await("the new status", () -> "已认证".equals(status.getText().toString()));
    }
}
