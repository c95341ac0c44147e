/*
 * Checks that notices load in pages of ten and that scrolling to the end fetches the rest. Tapping
 * a notice opens its detail screen with the notice id. That screen shows the title and full text,
 * and the server records the notice as read.
 */
package com.sytero.user.mine;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sytero.user.R;
import com.sytero.user.host.server.Store;
import com.sytero.user.mine.activity.MessageActivity;
import com.sytero.user.mine.activity.MessageInfoActivity;
import com.sytero.user.titlebar.widget.CommonTitleBar;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MessageTest extends MineTestBase {

    @Test
    public void noticesComeInPagesAndATapOpensOne() throws Exception {
        Store.User user = login();
        MessageActivity messages = launch(MessageActivity.class);
        RecyclerView rows = view(messages, R.id.rv_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        await("the first page", () -> adapter.getData().size() == 10);
        // Scrolling to the last row asks for the next page, which brings the total from 10 to 12.
        rows.scrollToPosition(adapter.getItemCount() - 1);
        await("the second page", () -> adapter.getData().size() == 12);

        rows.scrollToPosition(0);
        // After the scroll back, the first row has to be laid out again before it can be tapped.
        await("the first row", () -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = awaitStarted();
        // The first row carries notice id 12.
        assertEquals("12", open.getStringExtra("notice_id"));
        MessageInfoActivity info = (MessageInfoActivity) open(open);
        TextView text = view(info, R.id.tv_text);
        await("the notice", () -> "新用户专享优惠：这是通知的全文内容。".equals(text.getText().toString()));
        assertEquals("新用户专享优惠", ((CommonTitleBar) view(info, R.id.title_bar)).getCenterTextView().getText().toString());
        // Opening a notice marks it read for the server's user.
        assertTrue(user.readNotices.contains("12"));
    }
}
