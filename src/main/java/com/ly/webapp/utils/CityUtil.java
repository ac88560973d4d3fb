/*
 * Lets the user pick a province, city and county, and stores the choice with app.setArea. showCity
 * flattens the kept tree into three index-aligned name lists with parseData and opens a
 * three-level picker over them. If showCity finds no usable tree, it sets isOpen and starts
 * queryArea. A successful reply then stores the tree and calls showCity again, while a failed one
 * only clears the flag. On a selection, the picked indices are looked up again in the same tree to
 * build the area's name and code.
 */
package com.ly.webapp.utils;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.renreren.logs.Logs;
import com.renreren.service.callback.APPRequestCallBack;
import com.ly.webapp.R;
import com.ly.webapp.android.application.MyApplication;
import com.ly.webapp.android.eneity.AreaBean;
import com.ly.webapp.android.eneity.CityBean;
import com.ly.webapp.service.APPRestClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Province / city / county choice. The area tree of phone_index4Mg/queryArea.do is kept in
 * MyApplication (setCity) and the picked area too (setArea).
 */
public class CityUtil {
    private static final String LOG_TAG = "CityUtil";
    private Context ctx;
    private MyApplication app;
    /**
     * True only while a showCity call is waiting for the tree to arrive; both reply paths reset it
     * before anything else.
     */
    private boolean isOpen = false;
    private ArrayList<String> provinceList = new ArrayList<>();//省级名称
    /**
     * cityList.get(i) holds the city names of province i, and districtList.get(i).get(j) holds the
     * county names of city j in that province, matching the indices the picker reports.
     */
    private ArrayList<List<String>> cityList = new ArrayList<>();//城市名称
    private ArrayList<List<List<String>>> districtList = new ArrayList<>();//县级名称

    public CityUtil(Context ctx, MyApplication app) {
        this.ctx = ctx;
        this.app = app;
        // The tree is fetched once per process; later instances reuse the kept one.
        if (app.getCity() == null) {
            queryArea();
        }
    }

    //查询区域
    public void queryArea() {
        APPRestClient.post("phone_index4Mg/queryArea.do", new APPRequestCallBack<CityBean>(CityBean.class) {
            @Override
            public void onResponse(CityBean result) {
                // The tree is stored whatever isOpen is, so later instances and showCity calls
                // reuse it without a new request.
                app.setCity(result);
                // A showCity call made while the tree was missing opens the picker now.
                if (isOpen) {
                    isOpen = false;
                    showCity();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                isOpen = false;
                Logs.e(LOG_TAG, "区域查询" + errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //显示区域选择
    public void showCity() {
        final CityBean city = app.getCity();
        // A kept tree without return_data counts as missing, because parseData and the selection
        // both walk that list.
        if (city == null || city.getReturn_data() == null) {
            isOpen = true;
            queryArea();
            return;
        }
        parseData(city);
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(ctx, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //省 市 县名称以空格分开，编号取选中的最下一级
                AreaBean area = new AreaBean();
                CityBean.ReturnDataBean province = city.getReturn_data().get(options1);
                String name = province.getArea_name();
                String code = province.getArea_code();
                // Indices 0, 1, 2 give "P C D" from province 0, its city 1 and that city's county
                // 2, with the county's code. A province without cities, or an index past the list,
                // stops at the last level found and keeps that level's code.
                if (province.getCitys() != null && options2 < province.getCitys().size()) {
                    CityBean.ReturnDataBean.CitysBean c = province.getCitys().get(options2);
                    name += " " + c.getArea_name();
                    code = c.getArea_code();
                    if (c.getCountys() != null && options3 < c.getCountys().size()) {
                        name += " " + c.getCountys().get(options3).getArea_name();
                        code = c.getCountys().get(options3).getArea_code();
                    }
                }
                area.setArea_name(name);
                area.setArea_code(code);
                app.setArea(area);
                Logs.d(LOG_TAG, area.getArea_name() + " " + area.getArea_code());
            }
        })
                .setCyclic(false, false, false)
                .setTextColorCenter(ctx.getResources().getColor(R.color.title))
                .build();
        pvOptions.setPicker(provinceList, cityList, districtList);//三级选择器
        pvOptions.show();
    }

    //区域树转为三级名称列表
    private void parseData(CityBean result) {
        // Cleared first because every showCity call rebuilds the lists; otherwise repeated opens
        // would append duplicate entries.
        provinceList.clear();
        cityList.clear();
        districtList.clear();
        for (CityBean.ReturnDataBean province : result.getReturn_data()) {
            provinceList.add(province.getArea_name());
            ArrayList<String> cities = new ArrayList<>();
            ArrayList<List<String>> districts = new ArrayList<>();
            if (province.getCitys() != null) {
                for (CityBean.ReturnDataBean.CitysBean city : province.getCitys()) {
                    cities.add(city.getArea_name());
                    // Added even when the city has no counties, so each city keeps its slot and
                    // the indices of later cities stay aligned.
                    ArrayList<String> district = new ArrayList<>();
                    if (city.getCountys() != null) {
                        for (int k = 0; k < city.getCountys().size(); k++) {
                            district.add(city.getCountys().get(k).getArea_name());
                        }
                    }
                    districts.add(district);
                }
            }
            cityList.add(cities);
            districtList.add(districts);
        }
    }
}
