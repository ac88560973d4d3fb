/*
 * Shows news entries in news_item cards with a title, date, view and comment counts, a summary, a
 * type tag and a cover image loaded through ImageLoader. Tapping a card opens WebViewActivity at
 * that entry's URL. The list is untyped, and each element is cast to NewsBean ListBean when it is
 * bound.
 */
package com.ly.webapp.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renreren.android.base.LYBaseFragmentActivity;
import com.renreren.utils.image.ImageLoader;
import com.ly.webapp.R;
import com.ly.webapp.android.activity.WebViewActivity;
import com.ly.webapp.android.eneity.NewsBean;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewHolder> {
    private Context ctx;
    /**
     * Holds the items to show, and each one must be a NewsBean ListBean. getItemCount reads its
     * size on each layout pass.
     */
    private List list;
    private LYBaseFragmentActivity act;

    public NewsAdapter(LYBaseFragmentActivity act, Context ctx, List list) {
        this.act = act;
        this.ctx = ctx;
        this.list = list;
    }

    @Override
    public NewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NewHolder holder = new NewHolder(LayoutInflater.from(ctx).inflate(R.layout.news_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(NewHolder holder, int position) {
        // The bean is final so the click handler can read its URL later.
        final NewsBean.ReturnDataBean.ListBean bean = (NewsBean.ReturnDataBean.ListBean) list.get(position);
        holder.tv_content.setText(bean.getTitle());
        holder.tv_date.setText(bean.getTime());
        holder.tv_kan.setText(bean.getView_cnt());
        holder.tv_neirong.setText(bean.getContent());
        // The type string goes into the small tag view tv_news_singl.
        holder.tv_news_singl.setText(bean.getType());
        holder.tv_tiwen.setText(bean.getComment_cnt());
        // Loads the cover URL into img_news and passes R.mipmap.top_bg to the loader along with
        // it.
        ImageLoader.DownLoadPic(ctx, bean.getCover(), R.mipmap.top_bg, holder.img_news);
        holder.ll_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**-----------跳转到WebViewActivity---------**/
                Intent intent = new Intent(ctx, WebViewActivity.class);
                // WebViewActivity receives the page address under the key "url". It is started
                // from ctx, not from act.
                intent.putExtra("url",bean.getUrl());
                ctx.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class NewHolder extends RecyclerView.ViewHolder {
        ImageView img_news;
        TextView tv_news_singl;
        TextView tv_content;
        TextView tv_neirong;
        TextView tv_date;
        TextView tv_time;
        TextView tv_tiwen;
        TextView tv_kan;
        PercentRelativeLayout ll_news;

        public NewHolder(View itemView) {
            super(itemView);
            img_news = (ImageView) itemView.findViewById(R.id.img_news);
            tv_news_singl = (TextView) itemView.findViewById(R.id.tv_news_singl);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_neirong = (TextView) itemView.findViewById(R.id.tv_neirong);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_tiwen = (TextView) itemView.findViewById(R.id.tv_tiwen);
            tv_kan = (TextView) itemView.findViewById(R.id.tv_kan);
            ll_news = (PercentRelativeLayout) itemView.findViewById(R.id.ll_news);
        }
    }
}
