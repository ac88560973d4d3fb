/*
 * Shows each element of the caller's list as a tickling_item row with its title, time and replay
 * text, and opens TicklingReturnActivity when a row is tapped. onCreateViewHolder inflates a row,
 * and TicklingHolder looks up that row's views once. onBindViewHolder then fills those views from
 * the element at the position and sets the click handler again. The list is kept by reference, so
 * after the caller changes it the adapter must be notified for getItemCount and binding to agree.
 */
package com.ly.webapp.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renreren.utils.StringUtil;
import com.ly.webapp.R;
import com.ly.webapp.android.activity.TicklingReturnActivity;
import com.ly.webapp.android.eneity.TicklingBean;

import java.util.List;

public class TicklingAdapter extends RecyclerView.Adapter<TicklingAdapter.TicklingHolder> {
	
    private Context ctx;
    /**
     * Raw list: every element must be a TicklingBean.ReturnDataBean.ListBean, or the cast in
     * onBindViewHolder throws ClassCastException. A null list fails in getItemCount.
     */
    private List list;


    public TicklingAdapter(Context ctx, List beanList) {
        this.ctx = ctx;
        this.list = beanList;
    }

	@Override
	public TicklingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView adds the row itself. Parent is still passed
		// so the row's layout params come from it.
		TicklingHolder holder = new TicklingHolder(LayoutInflater.from(ctx).inflate(R.layout.tickling_item, parent,false));
		return holder;
	}

	@Override
	public void onBindViewHolder(TicklingHolder holder, int position) {
		// Final so the click listener below captures the element bound at this position.
		final TicklingBean.ReturnDataBean.ListBean bean = (TicklingBean.ReturnDataBean.ListBean) list.get(position);
		holder.tv_chat_tl.setText(bean.getReplay());
		holder.tv_date_tl.setText(bean.getTime());
		holder.tv_question_tl.setText(bean.getTitle());
		
		// Recycled holders: reset both views so the previous item's state does not carry over
		if(StringUtil.isEmpty(bean.getReplay())){
			holder.rl_tickling.setVisibility(View.GONE);
			holder.img_say_tl.setVisibility(View.VISIBLE);
		}else{
			holder.img_say_tl.setVisibility(View.GONE);
			holder.rl_tickling.setVisibility(View.VISIBLE);
		}
		
		
		// Set on every bind, which replaces the listener left from the holder's previous item, so
		// a tap opens the item currently shown. The extras are keyed by plain strings, so any
		// reader must use the same spelling.
		holder.rl_tickling1.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ctx,TicklingReturnActivity.class);
				intent.putExtra("tTitle", bean.getTitle());
				intent.putExtra("tTime", bean.getTime());
				intent.putExtra("tId", bean.getId());
				intent.putExtra("tContent", bean.getReplay());
				ctx.startActivity(intent);
			}});
			
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	class TicklingHolder extends RecyclerView.ViewHolder {

	   TextView tv_question_tl;
	   TextView tv_date_tl;
	   TextView tv_chat_tl;
	   ImageView img_say_tl;
	   RelativeLayout rl_tickling;
       RelativeLayout rl_tickling1;

	    /**
	     * Views are found once per holder and reused across binds, so binding does no lookups.
	     */
	    public TicklingHolder(View itemView) {
	        super(itemView);
	        tv_question_tl = (TextView) itemView.findViewById(R.id.tv_question_tl);
	        tv_date_tl = (TextView) itemView.findViewById(R.id.tv_date_tl);
	        tv_chat_tl = (TextView) itemView.findViewById(R.id.tv_chat_tl);
	        img_say_tl = (ImageView) itemView.findViewById(R.id.img_say_tl);
	        rl_tickling = (RelativeLayout) itemView.findViewById(R.id.rl_tickling);
            rl_tickling1 = (RelativeLayout) itemView.findViewById(R.id.rl_tickling1);
	    }
	}
}
