package com.ly.webapp.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renreren.utils.image.ImageLoader;
import com.ly.webapp.R;
import com.ly.webapp.android.eneity.NewsInfoBean;

import java.util.List;

/**
 * Comment list for one news item. The first row also carries the article header (content, comment
 * count, cover), taken from info rather than from list; it is there also when list is empty.
 */
public class NewsInfoAdapter extends RecyclerView.Adapter<NewsInfoAdapter.NewsInfoHolder> {
    private Context ctx;
    private List list;
    private NewsInfoBean info;

    public NewsInfoAdapter(Context ctx, List list, NewsInfoBean info) {
        this.ctx = ctx;
        this.list = list;
        this.info = info;
    }

    @Override
    public NewsInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NewsInfoHolder holder = new NewsInfoHolder(LayoutInflater.from(ctx).inflate(R.layout.news_info_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(NewsInfoHolder holder, int position) {
        // Every element must be CommentListBean, or this cast fails. With no comments, row 0 carries
        // the article alone and its comment fields stay empty.
        NewsInfoBean.ReturnDataBean.CommentListBean bean = list.isEmpty() ? new NewsInfoBean.ReturnDataBean.CommentListBean()
                : (NewsInfoBean.ReturnDataBean.CommentListBean) list.get(position);
        // The header appears only on position 0; a row holder reused elsewhere hides it again.
        if(position == 0){
            holder.ll_news_info.setVisibility(View.VISIBLE);
            // info must hold return data with an info object, or these chained getters throw
            // NullPointerException.
            holder.tv_news_content.setText(info.getReturn_data().getInfo().getContent());
            holder.reply_num.setText(info.getReturn_data().getInfo().getComment_cnt());
            ImageLoader.DownLoadPic(ctx,info.getReturn_data().getInfo().getCover(),holder.iv_news);
        } else {
            holder.ll_news_info.setVisibility(View.GONE);
        }
        holder.tv_guest_name.setText(bean.getNickname());
        holder.tv_news_date.setText(bean.getTime());
        holder.tv_news_content1.setText(bean.getContent());
    }

    @Override
    public int getItemCount() {
        return Math.max(1, list.size());
    }

    class NewsInfoHolder extends RecyclerView.ViewHolder {
        TextView tv_news_content;//头部详情的小标题
        TextView reply_num;//头部评论数
        TextView tv_guest_name;//来宾姓名
        TextView tv_news_date;//来宾评论时间
        TextView tv_news_content1;//详情的评论内容
        LinearLayout ll_news_info;
        ImageView iv_news;//头部详情的图片

        public NewsInfoHolder(View itemView) {
            super(itemView);
            tv_news_content = (TextView) itemView.findViewById(R.id.tv_news_content);
            reply_num = (TextView) itemView.findViewById(R.id.reply_num);
            tv_guest_name = (TextView) itemView.findViewById(R.id.tv_guest_name);
            tv_news_date = (TextView) itemView.findViewById(R.id.tv_news_date);
            tv_news_content1 = (TextView) itemView.findViewById(R.id.tv_news_content1);
            ll_news_info = (LinearLayout) itemView.findViewById(R.id.ll_news_info);
            iv_news = (ImageView) itemView.findViewById(R.id.iv_news);

        }
    }
}
