/*
 * Covers the feedback list with its reply form and the questionnaire list with its detail page,
 * both reached through home cells after a real login. The feedback test holds the
 * ActivityController so it can pause the main activity while the reply activity runs. Resuming it
 * then makes the list fetch again, which shows the posted reply. Paging is driven by Ui.pull, and
 * the "reached the end" toast marks the last page.
 */
package com.ly.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import com.ly.webapp.android.activity.MainActivity;
import com.ly.webapp.android.activity.TicklingReturnActivity;
import com.ly.webapp.android.fragment.QuestionDetailFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Feedback and reply, questionnaires. */
public class FeedbackQuestionTest extends AppTestBase {

    @Test
    public void feedbackReplyIsPostedAndShownInTheList() {
        ActivityController<MainActivity> c = login("yuanqu");
        MainActivity main = c.get();
        Fragment list = Ui.cell(main, 6);
        assertEquals(5, Ui.rows(list));
        View answered = Ui.row(list, R.id.can_content_view, 0);
        assertEquals("已在入口处增设收费公示牌。", text(answered, R.id.tv_chat_tl));
        // A replied row shows its reply box and hides the reply icon. An unreplied row shows the
        // reverse.
        assertEquals(View.VISIBLE, answered.findViewById(R.id.rl_tickling).getVisibility());
        assertEquals(View.GONE, answered.findViewById(R.id.img_say_tl).getVisibility());
        View open = Ui.row(list, R.id.can_content_view, 1);
        assertEquals(View.GONE, open.findViewById(R.id.rl_tickling).getVisibility());
        assertEquals(View.VISIBLE, open.findViewById(R.id.img_say_tl).getVisibility());

        open.findViewById(R.id.rl_tickling1).performClick();
        // The main activity is paused while the reply screen is open, so the resume after it
        // mirrors returning to the list.
        c.pause();
        TicklingReturnActivity reply = Ui.next(main, TicklingReturnActivity.class);
        View r = reply.getWindow().getDecorView();
        assertEquals("步道部分路段积水", text(r, R.id.title));
        r.findViewById(R.id.btn_replay).performClick();
        // An empty reply is stopped with a toast. A filled one is posted and the reply activity
        // finishes.
        assertEquals("请填写意见", ShadowToast.getTextOfLatestToast());
        Ui.type(r, R.id.et_content, "已安排清理积水。");
        r.findViewById(R.id.btn_replay).performClick();
        settle();
        assertTrue(reply.isFinishing());
        c.resume();
        settle();
        open = Ui.row(list, R.id.can_content_view, 1);
        assertEquals("已安排清理积水。", text(open, R.id.tv_chat_tl));
        assertEquals(View.VISIBLE, open.findViewById(R.id.rl_tickling).getVisibility());

        // A pull up loads page 2, taking the list from 5 rows to 7.
        Ui.pull(list, true);
        assertEquals(7, Ui.rows(list));
        // resumed on page 2, the list fetches that page again in place of its rows
        c.pause();
        c.resume();
        settle();
        assertEquals(7, Ui.rows(list));
        Ui.pull(list, true);
        assertEquals("已经到最后了", ShadowToast.getTextOfLatestToast());
        assertEquals(7, Ui.rows(list));
    }

    @Test
    public void questionnaireOpensWithNumberedQuestionsAndVotes() {
        MainActivity main = login("yuanqu").get();
        Fragment list = Ui.cell(main, 7);
        assertEquals(2, Ui.rows(list));
        View row = Ui.row(list, R.id.can_content_view, 1);
        assertEquals("森林康养需求调查", text(row, R.id.tv_content_qa));
        assertEquals("参与人数：22", text(row, R.id.tv_num_qa));
        Ui.pull(list, true);
        assertEquals("已经到最后了", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.btn_question).performClick();
        settle();
        Fragment detail = current(main);
        assertTrue(detail instanceof QuestionDetailFragment);
        View d = detail.getView();
        assertEquals("森林康养需求调查", text(d, R.id.tv_question_tl));
        assertEquals("22", text(d, R.id.tv_num_tl));
        assertEquals("2024-03-15", text(d, R.id.tv_time));
        LinearLayout questions = d.findViewById(R.id.ll_question);
        assertEquals(3, questions.getChildCount());
        View q2 = questions.getChildAt(1);
        assertEquals("2. 您能接受的康养消费是？", text(q2, R.id.tv_title));
        LinearLayout options = q2.findViewById(R.id.ll_question_type);
        assertEquals(3, options.getChildCount());
        assertEquals("B", text(options.getChildAt(1), R.id.tv_key));
        assertEquals("200-500元", text(options.getChildAt(1), R.id.tv_call));
        // Vote counts are shown as the count, a tab, then 票.
        assertEquals("8\t票", text(options.getChildAt(1), R.id.tv_num));
    }
}
