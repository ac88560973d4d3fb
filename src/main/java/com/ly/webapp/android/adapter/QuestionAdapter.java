/*
 * Lists questionnaire entries in question_item rows, each with a title, a participant count and a
 * time. Each row's button opens QuestionDetailFragment in the host activity and passes that
 * questionnaire's qn_id in the fragment arguments.
 */
package com.ly.webapp.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.renreren.android.base.LYBaseFragmentActivity;
import com.ly.webapp.R;
import com.ly.webapp.android.eneity.QuestionBean;
import com.ly.webapp.android.fragment.QuestionDetailFragment;

import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionHolder> {
    private List list;
    private Context ctx;
    private LYBaseFragmentActivity act;

    public QuestionAdapter(List list, Context ctx, LYBaseFragmentActivity act) {
        this.list = list;
        this.ctx = ctx;
        this.act = act;
    }

    @Override
    public QuestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        QuestionHolder holder = new QuestionHolder(LayoutInflater.from(ctx).inflate(R.layout.question_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(QuestionHolder holder, int position) {
        // The bean is final so the button handler can read qn_id. List items must be QuestionBean
        // ListBean items, or the cast fails.
        final QuestionBean.ReturnDataBean.ListBean bean = (QuestionBean.ReturnDataBean.ListBean) list.get(position);
        holder.tv_content_qa.setText(bean.getTitle());
        // A fixed label is put before the participant count, so the view shows the label followed
        // by the number, for example the label then "12".
        holder.tv_num_qa.setText("参与人数：" + bean.getPartin_cnt());
        holder.tv_time_qa.setText(bean.getTime());
        holder.btn_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new fragment is built on each tap. Its arguments are set before
                // changeFragment, so the fragment can read "qn_id" once it is attached.
                QuestionDetailFragment qdf = new QuestionDetailFragment();
                Bundle args = new Bundle();
                args.putString("qn_id", bean.getQn_id());
                qdf.setArguments(args);
                act.changeFragment(qdf, true, false);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows.
        return list.size();
    }

    class QuestionHolder extends RecyclerView.ViewHolder {
        TextView tv_content_qa;
        TextView tv_num_qa;
        TextView tv_time_qa;
        Button btn_question;

        public QuestionHolder(View itemView) {
            super(itemView);
            tv_content_qa = (TextView) itemView.findViewById(R.id.tv_content_qa);
            tv_num_qa = (TextView) itemView.findViewById(R.id.tv_num_qa);
            tv_time_qa = (TextView) itemView.findViewById(R.id.tv_time_qa);
            btn_question = (Button) itemView.findViewById(R.id.btn_question);
        }
    }
}
