/*
 * Exercises the environment, forest-health and visitor-flow home cells for the park-admin and
 * bureau logins, checking both the screens shown and the exact requests sent. MenuSteps installs
 * an OkHttp interceptor before each test that logs every request as its path plus sorted form
 * fields. Tests then use matching, count or the last entry of calls to prove which park and
 * filters were asked for. The bureau role sees web pages first. Its tests call share on the page's
 * JavaScript interface, standing in for a link tap, and that moves it to the same native screens
 * the admin reaches directly.
 */
package com.ly.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.ly.webapp.android.activity.MainActivity;
import com.ly.webapp.android.fragment.InfoDetailFragment;
import com.ly.webapp.android.fragment.MonitorDetailFragment;
import com.ly.webapp.android.fragment.WebFragment;
import com.ly.webapp.service.OKHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

/** The environment, forest health and visitor flow cells of the home screen, for both roles. */
public class EnvHealthFlowTest extends MenuSteps {

    /**
     * The admin cell first asks selSyncEnvList for the park's id, then requests readings once,
     * with the id it got back (P01).
     */
    @Test
    public void adminEnvironmentLooksUpTheParkIdThenShowsItsReadings() {
        MainActivity main = login("yuanqu").get();
        tapCell(main, 1);
        View v = current(main).getView();
        assertTrue(current(main) instanceof MonitorDetailFragment);
        assertEquals("23℃", text(v, R.id.wd));
        assertEquals("68%", text(v, R.id.sd));
        assertEquals("15", text(v, R.id.b_pm25));
        assertEquals("15", text(v, R.id.s_pm25));
        assertEquals("8600", text(v, R.id.zy));
        assertEquals("20.9%", text(v, R.id.o2));
        assertEquals("2024-05-01 10:00更新", text(v, R.id.sj));
        assertEquals("晴", text(v, R.id.tq));
        assertEquals("优", text(v, R.id.b_kqzl));
        assertEquals("空气质量优", text(v, R.id.s_kqzl));
        assertEquals("12000", text(v, R.id.fylz));
        assertEquals("青松岭森林公园", text(v, R.id.monitor_detail_parkname));
        assertEquals("空气清新，适宜户外活动", text(v, R.id.health_msg));
        // the id lookup, then exactly one reading request for the park it gave
        assertEquals(calls.toString(), 1, count("phone_evn/selSyncEnvList"));
        assertEquals(calls.toString(), Collections.singletonList("phone_evn/selSyncEnvId2 id=P01"),
                matching("phone_evn/selSyncEnvId2"));
    }

    @Test
    public void bureauEnvironmentPageSharesAParkIdThatOpensItsReadings() {
        MainActivity main = login("linyeju").get();
        tapCell(main, 1);
        // For the bureau, cell 1 is a web page. Sharing a park id from it opens the same native
        // readings screen for that park.
        assertEquals(baseUrl + "app/env.html", shadowOf(web(main)).getLastLoadedUrl());
        share(main, "P03");
        View v = current(main).getView();
        assertTrue(current(main) instanceof MonitorDetailFragment);
        assertEquals("翠屏山森林公园", text(v, R.id.monitor_detail_parkname));
        assertEquals("19℃", text(v, R.id.wd));
        assertEquals("空气质量优", text(v, R.id.s_kqzl));
        assertEquals("负氧离子丰富，雨天注意保暖", text(v, R.id.health_msg));
        assertEquals(Collections.singletonList("phone_evn/selSyncEnvId2 id=P03"), matching("phone_evn/selSyncEnvId2"));
    }

    @Test
    public void adminHealthListFiltersByStatusAndTimeAndOpensAProjectPage() {
        MainActivity main = login("yuanqu").get();
        tapCell(main, 2);
        assertTrue(current(main) instanceof InfoDetailFragment);
        View v = current(main).getView();
        assertEquals("青松岭森林公园", text(v, R.id.info_park_name));
        // The first tab lists projects in server order. The second tab, tab_layout2, reorders them
        // newest first.
        assertEquals("[森林步道疗养, 松林瑜伽营地, 森林温泉中心, 药用植物园]", column(v, R.id.tv_content).toString());
        assertEquals("[已完成, 开发中, 审核中, 已完成]", column(v, R.id.tv_status).toString());
        View first = row(list(v), 0);
        assertEquals("沿溪谷的五公里森林步道，配有休息点。", text(first, R.id.tv_neirong));
        assertEquals("2024-01-12", text(first, R.id.tv_date));
        // the cover is fetched from the project's image address
        waitFor(() -> ((ImageView) first.findViewById(R.id.img_news)).getDrawable() != null);

        // second tab: newest first
        v.findViewById(R.id.tab_layout2).performClick();
        settle();
        assertEquals("[森林温泉中心, 松林瑜伽营地, 森林步道疗养, 药用植物园]", column(v, R.id.tv_content).toString());

        // the status spinner: 已完成 is project_type 3 and drops the time filter
        v.findViewById(R.id.tab_layout1).performClick();
        // The status filter opens as a popup window whose content is a ListView. Clicking its item
        // 3 selects 已完成.
        ListView spinner = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        spinner.performItemClick(spinner.getAdapter().getView(3, null, spinner), 3, 3);
        settle();
        assertEquals("已完成", text(v, R.id.tv_all_info));
        assertEquals("[森林步道疗养, 药用植物园]", column(v, R.id.tv_content).toString());
        // Choosing 已完成 sends project_type=3 with no time field, leaving only park_code beside it.
        assertEquals("phone_health4MG/queryHealthList.do park_code=P01&project_type=3", calls.get(calls.size() - 1));

        // Tapping a project row loads that project's page in the web view. Row 1 of the filtered
        // list is project 104.
        row(list(v), 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(baseUrl + "app/health/104.html", shadowOf(web(main)).getLastLoadedUrl());
    }

    @Test
    public void bureauHealthPageSharesParkAndStatusThatOpenTheFilteredList() {
        MainActivity main = login("linyeju").get();
        tapCell(main, 2);
        assertEquals(baseUrl + "app/health.html", shadowOf(web(main)).getLastLoadedUrl());
        // The shared data is "park,status". Status 2 opens the list already filtered to 开发中 for
        // park P02.
        share(main, "P02,2");
        assertTrue(current(main) instanceof InfoDetailFragment);
        View v = current(main).getView();
        assertEquals("开发中", text(v, R.id.tv_all_info));
        assertEquals("云溪湿地公园", text(v, R.id.info_park_name));
        assertEquals("[湿地观鸟康养]", column(v, R.id.tv_content).toString());

        // status 0 is all of them: no project_type is sent
        main.onBackPressed();
        settle();
        share(main, "P01,0");
        v = current(main).getView();
        assertEquals("全部", text(v, R.id.tv_all_info));
        assertEquals(4, column(v, R.id.tv_content).size());
        assertEquals("phone_health4MG/queryHealthList.do park_code=P01", calls.get(calls.size() - 1));
    }

    @Test
    public void visitorFlowLoadsTheRoleAddressAndSharesTheDetailPage() {
        MainActivity admin = login("yuanqu").get();
        tapCell(admin, 3);
        // The admin's flow cell loads an external flow address with its own park code in the
        // query.
        assertEquals("http://www.flowstats.example/app/flow.html?park=P01", shadowOf(web(admin)).getLastLoadedUrl());

        MainActivity bureau = login("linyeju").get();
        tapCell(bureau, 3);
        assertEquals(baseUrl + "app/flow.html", shadowOf(web(bureau)).getLastLoadedUrl());
        // The bureau's shared data is a page name plus query, resolved against the same external
        // flow address as the admin's, here with park P02.
        share(bureau, "flow.html?park=P02");
        assertEquals("http://www.flowstats.example/app/flow.html?park=P02", shadowOf(web(bureau)).getLastLoadedUrl());
    }
}

/** Steps shared by the home-menu tests: a real login, taps on list rows, and the requests the app sent. */
abstract class MenuSteps extends AppTestBase {
    /** Each request the app sent: its path, then its form fields as name=value joined by &. */
    final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    @Before
    public void recordCalls() {
        // The interceptor is added to a rebuilt copy of the app's client, so the app's own
        // settings are kept.
        OKHttpClient.initClient(OKHttpClient.getClient().newBuilder().addInterceptor(chain -> {
            Request r = chain.request();
            // substring(1) drops the leading slash, giving entries such as
            // "phone_evn/selSyncEnvId2 id=P01".
            StringBuilder b = new StringBuilder(r.url().encodedPath().substring(1));
            if (r.body() instanceof FormBody) {
                FormBody f = (FormBody) r.body();
                List<String> fields = new ArrayList<>();
                for (int i = 0; i < f.size(); i++) {
                    fields.add(f.name(i) + "=" + f.value(i));
                }
                // Fields are sorted so an entry does not depend on the order the app added them.
                Collections.sort(fields);
                b.append(fields.isEmpty() ? "" : " " + String.join("&", fields));
            }
            calls.add(b.toString());
            return chain.proceed(r);
        }).build());
    }

    List<String> matching(String path) {
        List<String> out = new ArrayList<>();
        // Iterates over an array snapshot, so requests still arriving cannot disturb the loop.
        for (String c : calls.toArray(new String[0])) {
            // Matches the bare path or the path followed by a space. "phone_evn/selSyncEnvId"
            // therefore does not match "phone_evn/selSyncEnvId2".
            if (c.equals(path) || c.startsWith(path + " ")) {
                out.add(c);
            }
        }
        return out;
    }

    int count(String path) {
        return matching(path).size();
    }

    static void tapCell(MainActivity main, int cell) {
        row((RecyclerView) current(main).getView().findViewById(R.id.rcv_home), cell).performClick();
        settle();
    }

    /** The laid-out view of one adapter position. */
    static View row(RecyclerView rv, int pos) {
        // A missing holder means the position is unbound. A layout 4000 pixels tall binds more
        // rows, but a position past that height still gives no holder.
        if (rv.findViewHolderForAdapterPosition(pos) == null) {
            int w = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
            rv.measure(w, View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 4000);
        }
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static RecyclerView list(View root) {
        return (RecyclerView) root.findViewById(R.id.can_content_view);
    }

    /** The text of view id in every row of the fragment's list. */
    static List<String> column(View root, int id) {
        RecyclerView rv = list(root);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(text(row(rv, i), id));
        }
        return out;
    }

    static WebView web(MainActivity main) {
        return (WebView) current(main).getView().findViewById(R.id.web_view);
    }

    /** Calls share(data) on the object the web screen registered as zssl, as its page's link does. */
    static void share(MainActivity main, String data) {
        ((WebFragment) shadowOf(web(main)).getJavascriptInterface("zssl")).share(data);
        settle();
    }

    /**
     * Depth-first collection of root and every descendant that is an instance of type, in child
     * order.
     */
    static List<View> all(View root, Class<?> type) {
        List<View> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }
}
