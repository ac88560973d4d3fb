/*
 * Fetches header data and the province–city–county tree when constructed. It flattens the tree
 * into nested name and code lists and shows a three-level picker whose choice is sent to the view
 * as an address string. parseJson keeps names and codes in parallel, so indexes i, j and k select
 * the same place in both. The province-level lists are created with the presenter and are only
 * ever appended to. getArea reads only the name lists.
 */
package com.ly.webapp.android.presenter.compl;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.renreren.service.callback.APPRequestCallBack;
import com.ly.webapp.android.eneity.CityBean;
import com.ly.webapp.android.eneity.TenantBean;
import com.ly.webapp.android.presenter.view.TenantView;
import com.ly.webapp.service.APPRestClient;

import java.util.ArrayList;
import java.util.List;

public class TenantPresenterCompl {
    private Context ctx;
    private TenantView view;
    /**
     * Scratch lists reassigned inside parseJson for the province or city currently being built.
     * After parsing, they point at the last ones built.
     */
    private ArrayList<String> cities;//城市名称
    private ArrayList<String> citiesNum;//城市编号
    private ArrayList<List<String>> districts;//县级名称
    private ArrayList<List<String>> districtsNum;//县级编号
    private ArrayList<String> district;//县级名称
    private ArrayList<String> districtNum;//县级编号
    /**
     * Outer lists indexed by province; each entry below nests one level deeper, first city and
     * then county.
     */
    private ArrayList<String> provinceBeanList = new ArrayList<>();//省级名称
    private ArrayList<String> provinceBeanNumList = new ArrayList<>();//省级编号
    private ArrayList<List<String>> cityList = new ArrayList<>();//城市名称
    private ArrayList<List<String>> cityNumList = new ArrayList<>();//城市编号
    private ArrayList<List<List<String>>> districtList = new ArrayList<>();//县级名称
    private ArrayList<List<List<String>>> districtNumList = new ArrayList<>();//县级编号

    public TenantPresenterCompl(Context ctx, TenantView view) {
        this.ctx = ctx;
        this.view = view;
        // The two requests are independent: the header result goes straight to the view and the
        // area result goes to parseJson.
        this.queryHead();
        this.queryArea();
    }

    //发送头部信息
    public void queryHead() {
        APPRestClient.post("phone_ec4Mg/queryHead.do", new APPRequestCallBack<TenantBean>(TenantBean.class) {
            @Override
            public void onResponse(TenantBean result) {
                view.TenantSuccess(result);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // The prefix in the message tells the view which request failed.
                view.onFailure("区域头部信息" + errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //查询区域
    public void queryArea() {
        APPRestClient.post("phone_index4Mg/queryArea.do", new APPRequestCallBack<CityBean>(CityBean.class) {
            @Override
            public void onResponse(CityBean result) {
                parseJson(result);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                view.onFailure("区域查询" + errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //解析Json
    public void parseJson(CityBean result) {
        for (int i = 0; i < result.getReturn_data().size(); i++) {
            CityBean.ReturnDataBean province = result.getReturn_data().get(i);
            provinceBeanList.add(province.getArea_name());
            provinceBeanNumList.add(province.getArea_code());
            // Fresh lists are created per province, so each province entry owns its own city and
            // county lists rather than sharing one.
            cities = new ArrayList<>();
            districts = new ArrayList<>();
            citiesNum = new ArrayList<>();
            districtsNum = new ArrayList<>();

            for (int j = 0; j < province.getCitys().size(); j++) {
                CityBean.ReturnDataBean.CitysBean city = province.getCitys().get(j);
                cities.add(city.getArea_name());
                citiesNum.add(city.getArea_code());
                district = new ArrayList<>();
                districtNum = new ArrayList<>();

                for (int k = 0; k < city.getCountys().size(); k++) {
                    district.add(city.getCountys().get(k).getArea_name());
                    districtNum.add(city.getCountys().get(k).getArea_code());
                }
                // Added after the county loop even when it is empty, so every city has a county
                // list at the same index. An empty list yields a two-part address in getArea.
                districts.add(district);
                districtsNum.add(districtNum);
            }
            districtList.add(districts);
            districtNumList.add(districtsNum);
            cityList.add(cities);
            cityNumList.add(citiesNum);
        }
    }

    //显示区域信息
    public void getArea() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(ctx, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                // Nothing is picked before the areas arrive; a city without counties ends the address.
                if (provinceBeanList.isEmpty()) {
                    return;
                }
                // Example: for province P and city C, options1 0, options2 1 and counties [X, Y]
                // with options3 1 give "P C Y". With no counties the result is "P C".
                List<String> counties = districtList.get(options1).get(options2);
                String address = provinceBeanList.get(options1)
                        + " " + cityList.get(options1).get(options2)
                        + (counties.isEmpty() ? "" : " " + counties.get(options3));
                view.queryArea(address);//发送到广播栏

            }
        })
                .setCyclic(false, false, false)
                .setTextColorCenter(Color.RED) //设置选中项文字颜色
                .build();
        // Passing the nested name lists lets the second and third wheels follow the selection in
        // the first.
        pvOptions.setPicker(provinceBeanList, cityList, districtList);//三级选择器
        pvOptions.show();
    }
}
