/*
 * Builds a labelled bar from the pillar_view layout, which holds a city label, an amount label and
 * a pillar view whose share of space is set through its layout weight.
 */
package com.ly.webapp.utils.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ly.webapp.R;

public class PillarButtonView extends LinearLayout {

	private TextView tv_city;
	private TextView tv_money;
	private View pillar;

	public PillarButtonView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.pillar_view, this);
		tv_city = (TextView) findViewById(R.id.tv_city);
		tv_money = (TextView) findViewById(R.id.tv_money);
		pillar = findViewById(R.id.pillar);
	}

	public void setCity(String city) {
		tv_city.setText(city);
	}

	public void setPillar(int weight) {
		// The params are cast to LinearLayout params, so the pillar must sit directly inside a
		// LinearLayout, and setting them back makes the new weight take effect.
		LayoutParams linearParams = (LayoutParams) pillar.getLayoutParams();
		linearParams.weight = weight;
		pillar.setLayoutParams(linearParams);
	}

	public void setMoney(String money) {
		// The yuan sign is appended here, so callers pass only the bare amount.
		tv_money.setText(money + "元");
	}
}
