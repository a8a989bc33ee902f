/*
 * Builds a hospital discovery screen: a header bar, a banner showing the hospital logo, and a grid
 * of website columns whose taps open different activities. onAttach reads the hospital info bean
 * from the hosting MainActivity, and onCreateView then uses it for the banner, so attach must come
 * first. onCreateView also asks the action creator for the column list. The result comes back
 * through the store as a "get_columist" change event, and onStoreChange then installs the grid
 * adapter and the tap routing. The "request_start", "request_end" and "common_fail" events drive
 * the loading indicator and error toasts.
 */
package com.torrivio.yzuser.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torrivio.yzuser.R;
import com.torrivio.yzuser.actions.creator.HospitalActionsCreator;
import com.torrivio.yzuser.annotation.Subscribe;
import com.torrivio.yzuser.base.BaseFragment;
import com.torrivio.yzuser.dispatcher.Dispatcher;
import com.torrivio.yzuser.model.WebsiteColumnBean;
import com.torrivio.yzuser.model.WebsiteHospitalInfoBean;
import com.torrivio.yzuser.stores.HospitalStore;
import com.torrivio.yzuser.stores.Store;
import com.torrivio.yzuser.view.activity.AppointmentSelectDepartActivity;
import com.torrivio.yzuser.view.activity.DrugInfoActivity;
import com.torrivio.yzuser.view.activity.HospitalDetailActivity;
import com.torrivio.yzuser.view.activity.HospitalGuideActivity;
import com.torrivio.yzuser.view.activity.HospitalNavigationActivity;
import com.torrivio.yzuser.view.activity.HospitalNewsActivity;
import com.torrivio.yzuser.view.activity.MainActivity;
import com.torrivio.yzuser.view.activity.WebViewActivity;
import com.torrivio.yzuser.view.adapter.WebsiteColumnAdapter;
import com.torrivio.yzuser.view.widget.HeaderBar;

import java.io.Serializable;
import java.util.List;

/**
 * The two factory overrides give the shared dispatcher to a new HospitalStore and a new
 * HospitalActionsCreator; the fragment reaches them through mStore and mActions.
 */
public class DiscoverFragment extends BaseFragment<HospitalActionsCreator,HospitalStore> {
    /**
     * Filled in onAttach from MainActivity and read in onCreateView for the banner logo.
     */
    WebsiteHospitalInfoBean bean;

    @BindView(R.id.gv_dicover)
    GridView gvDicover;

    @BindView(R.id.banner)
    ImageView banner;



    /**
     * Eleven drawable ids matched by index with the eleven labels in names; the third and ninth
     * entries use the same drawable.
     */
    private int[]icons=new int[]{R.drawable.icon_dis_introduce,R.drawable.icon_dis_department,
            R.drawable.icon_dis_doctorsrecommend,R.drawable.icon_dis_hospitalmap,
            R.drawable.icon_dis_floorguide,R.drawable.icon_dis_guide,
            R.drawable.icon_dis_news,R.drawable.icon_dis_help,
            R.drawable.icon_dis_doctorsrecommend,R.drawable.icon_drug,R.drawable.icon_medical};

    private String[]names=new String[]{"医院介绍","科室介绍","名医推荐","医院地图","楼层导航",
            "就医指南","新闻动态","使用帮助","就医咨询","药品信息","医技信息"};



    /**
     * Takes no arguments because the fragment gets its data from the host activity in onAttach and
     * from the store.
     */
    public static DiscoverFragment newInstance() {
        return new DiscoverFragment();
    }

    @Override
    protected HospitalStore createStore(Dispatcher dispatcher) {
        return new HospitalStore(dispatcher);
    }

    @Override
    protected HospitalActionsCreator createAction(Dispatcher dispatcher) {
        return new HospitalActionsCreator(dispatcher);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false, so the fragment manager attaches it to
        // the container.
        View view=inflater.inflate(R.layout.fragment_dicover,container,false);
        ButterKnife.bind(this,view);
        // The cast requires the host context to be an AppCompatActivity.
        HeaderBar headerbar=new HeaderBar((AppCompatActivity)getContext(),view);
        headerbar.setTitle("扬州大学附属医院");
        headerbar.setBackImgInVisible();
        // Starts the query before the view is returned; the list arrives later as the
        // "get_columist" event.
        mActions.queryWebsiteColumnList();
        // A null logo is passed as an empty string; banner1 is the placeholder and dontAnimate
        // turns off the load animation.
        Glide.with(this)
                .load(bean.hospital_logo==null?"":bean.hospital_logo)
                .dontAnimate()
                .placeholder(R.drawable.banner1)
                .into(banner);
        return view;
    }

    /**
     * The event type string picks the reaction; unknown types fall to default and do nothing.
     */
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {

        switch (event.getEventType()){
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                // A "common_fail" event must carry a String message as its data.
                showToast((String)event.getEventData());
                break;
            case "get_columist":
                // The list is held in a final local so the anonymous click listener can read it.
                // Each new "get_columist" event replaces both the adapter and the listener.
                final  List<WebsiteColumnBean>mColumnList=mStore.getColumnList();

                gvDicover.setAdapter(new WebsiteColumnAdapter(getActivity(),mColumnList));
                gvDicover.setOnItemClickListener(new AdapterView.OnItemClickListener(){

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        final  Intent intent=new Intent();
                        // Routing matches the exact category_name of the tapped column; a name
                        // that no case lists starts nothing, although the Intent is still created.
                        switch  (mColumnList.get(position).category_name){
                            case "就医指南":
                            case "使用帮助":
                            case "楼层导航":
                                intent.setClass(getActivity(), HospitalGuideActivity.class);
                                // The column bean is passed as a Serializable extra under
                                // "WebsiteColumnBean", so WebsiteColumnBean must implement
                                // Serializable.
                                intent.putExtra("WebsiteColumnBean", (Serializable) mColumnList.get(position));
                                startActivity(intent);
                                break;
                            case "来院导航":
                                intent.setClass(getActivity(), HospitalNavigationActivity.class);
                                intent.putExtra("WebsiteColumnBean", (Serializable) mColumnList.get(position));
                                startActivity(intent);
                                break;
                            case "科室介绍":
                                intent.setClass(getActivity(), AppointmentSelectDepartActivity.class);
                                // This entry sends no column bean, only the flag extra
                                // "doctorsrecommend".
                                intent.putExtra("flag","doctorsrecommend");
                                startActivity(intent);
                                break;
                            case "室内导航":
                                intent.setClass(getActivity(), WebViewActivity.class);
                                intent.putExtra("WebsiteColumnBean", (Serializable) mColumnList.get(position));
                                startActivity(intent);
                                break;

                            case "医院动态":
                                intent.setClass(getActivity(), HospitalNewsActivity.class);
                                intent.putExtra("WebsiteColumnBean", (Serializable) mColumnList.get(position));
                                startActivity(intent);
                                break;
                            case "药品信息":
                                intent.setClass(getActivity(), DrugInfoActivity.class);
                                // Two categories open DrugInfoActivity; only the "TitleName" extra
                                // tells them apart.
                                intent.putExtra("TitleName", "药品信息");
                                startActivity(intent);
                                break;
                            case "医技信息":
                                intent.setClass(getActivity(), DrugInfoActivity.class);
                                intent.putExtra("TitleName", "医技信息");
                                startActivity(intent);
                                break;
                            case "医院介绍":
                                intent.setClass(getActivity(), HospitalDetailActivity.class);
                                // Starts with no extras at all.
                                startActivity(intent);
                                break;
                        }

                    }

                });
                break;
            default:
                break;
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast means the fragment only works inside MainActivity. Reading the bean here makes
        // it available before onCreateView runs.
        bean=((MainActivity)activity).getWebsiteHospitalInfoBean();
    }




}
