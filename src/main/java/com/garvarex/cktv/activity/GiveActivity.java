/*
 * Shows a paged list of videos from getVideoGood, lets the user mark them and deletes the marked
 * ones through deleteStore. onCreate binds the views, and initView builds storeBeanList, the
 * TuijianVideoAdapter over it and a refresh layout that only loads more; initData then fetches
 * page 1, and each load-more gesture fetches the next page. PageNum, requestSeq and storeBeanList
 * are shared by the load and delete paths. A successful delete clears the list, resets PageNum to
 * 1, re-enables load-more, reloads and posts an UpdateUserEvent.
 */
package com.garvarex.cktv.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.garvarex.cktv.R;
import com.garvarex.cktv.adapter.TuijianVideoAdapter;
import com.garvarex.cktv.bean.BaseBean;
import com.garvarex.cktv.bean.BaseModel;
import com.garvarex.cktv.bean.VideoBean;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.eventbus.EventBusHelper;
import com.garvarex.cktv.eventbus.UpdateUserEvent;
import com.garvarex.cktv.http.ApiManager;
import com.garvarex.cktv.http.AppError;
import com.garvarex.cktv.http.CBImpl;
import com.garvarex.cktv.http.Service;
import com.garvarex.cktv.utils.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class GiveActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.close_iv)
    ImageView close_iv;
    @BindView(R.id.close_tv)
    TextView close_tv;
    @BindView(R.id.right_iv)
    ImageView right_iv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.delete_tv)
    TextView delete_tv;
    @BindView(R.id.empty_ll)
    LinearLayout empty_ll;
    /**
     * Only changed in place (addAll, remove, clear) and then announced with notifyDataSetChanged
     * on the adapter built from it, so it must not be reassigned after initView.
     */
    private List<VideoBean> storeBeanList;
    private TuijianVideoAdapter tuijianVideoAdapter;
    /**
     * Next page to request. It starts at 1, goes back to 1 when a delete reloads the list, and
     * advances only after a full page of 10 arrives.
     */
    private int PageNum = 1;
    /** Counts page requests; only the reply to the latest one is taken. */
    private int requestSeq = 0;





    /**
     * Starts the screen with no extras; everything it shows comes from the server for the current
     * user.
     */
    public static void openActivity(Context context){
        Intent intent = new Intent(context,GiveActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diagnosis);
        // Binding has to follow setContentView because the views are looked up in the content just
        // set, and it has to precede initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView(){
        close_tv.setText(getString(R.string.dianzan));
        right_iv.setVisibility(View.VISIBLE);
        empty_ll.setVisibility(View.GONE);
        storeBeanList = new ArrayList<>();
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        tuijianVideoAdapter = new TuijianVideoAdapter(GiveActivity.this,storeBeanList);
        recyclerview.setAdapter(tuijianVideoAdapter);


        refresh_layout.setRefreshHeader(new ClassicsHeader(this));
        refresh_layout.setRefreshFooter(new ClassicsFooter(this));
        // Pull-down refresh is off, so the onRefresh callback below only closes a header that
        // never opens; the list grows only through load-more at the bottom.
        refresh_layout.setEnableRefresh(false);
        refresh_layout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh_layout.finishRefresh(2000);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The footer is closed on a 2000 ms delay no matter how the request ends, so the
                // spinner does not wait for the reply.
                refresh_layout.finishLoadmore(2000);
                getVideoGood();
            }
        });
    }

    private void initData(){
        getVideoGood();
    }

    private void getVideoGood(){
        // With no signed-in user no request is sent, the list stays empty and the empty view stays
        // hidden.
        if (MyApp.getUserBean()==null)return;
        final int seq = ++requestSeq;
        // Page number and page size go as strings; the size 10 here must equal the 10 tested
        // below, or PageNum would never advance.
        Service.getApiManager().getVideoGood(""+PageNum,""+10).enqueue(
                new CBImpl<BaseBean<BaseModel<List<VideoBean>>>>() {
                    @Override
                    protected void success(BaseBean<BaseModel<List<VideoBean>>> data) {
                        // A reply overtaken by a later request is dropped, so a page is not
                        // appended twice.
                        if (seq != requestSeq) return;
                        if (data!=null && data.getData()!=null && data.getData().getData()!=null){
                            storeBeanList.addAll(data.getData().getData());
                            recyclerview.getAdapter().notifyDataSetChanged();
                            // A full page means more may follow. A short page turns load-more off
                            // until a delete reloads the list. Example: 25 items give pages of 10,
                            // 10 and 5, PageNum ends at 3 and load-more is disabled.
                            if (data.getData().getData().size() == 10){
                                PageNum++;
                            }else {
                                refresh_layout.setEnableLoadmore(false);
                            }
                        }
                        // The empty view only appears when the first page comes back with no
                        // items. Example: a first page of 3 items leaves PageNum at 1, but the
                        // size is 3, not 0, so the view stays hidden.
                        if (data!=null && data.getData()!=null && PageNum == 1 && (data.getData().getData()==null || data.getData().getData().size() == 0)){
                            empty_ll.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void error(AppError ex) {
                        // Failures are left to CBImpl; PageNum and the list are untouched, so the
                        // next load-more asks for the same page again.
                        super.error(ex);
                    }
                }
        );
    }

    @Override
    @OnClick({R.id.close_iv, R.id.right_iv,R.id.delete_tv})
    public void onClick(View v){
        // Reached from the click listeners the binding class installs on close_iv, right_iv and
        // delete_tv.
        switch (v.getId()){
            case R.id.close_iv:
                finish();
                break;
            case R.id.right_iv:
                // With nothing loaded there is nothing to mark, so delete_tv stays hidden and
                // selection mode stays off.
                if (storeBeanList.size()==0)return;
                delete_tv.setVisibility(View.VISIBLE);
                // First tap turns on selection mode; later taps toggle select-all
                if (!tuijianVideoAdapter.canSelect){
                    tuijianVideoAdapter.canSelect = true;
                }else {
                    // all stays true only if every item is marked. Example: 3 items with 2 marked
                    // give false, so all 3 get marked; the next tap finds all marked and unmarks
                    // all 3.
                    Boolean all = true;
                    for (int i = 0; i < storeBeanList.size(); i++) {
                        if (!storeBeanList.get(i).getSelect()) {
                            all = false;
                        }
                    }
                    for (int i = 0; i < storeBeanList.size(); i++) {
                        if (all) {
                            storeBeanList.get(i).setSelect(false);
                        } else {
                            storeBeanList.get(i).setSelect(true);
                        }
                    }
                }
                // Redrawn after either branch so the adapter shows the new selection mode or the
                // new marks.
                recyclerview.getAdapter().notifyDataSetChanged();
                break;
            case R.id.delete_tv:
                deleteStore();
                break;
        }
    }

    private void deleteStore(){
        // Collects the ids of marked items, each followed by a comma, e.g. "12,15,"; it stays
        // empty when nothing is marked.
        String ids = "";
        for (int i = 0; i < storeBeanList.size(); i++) {
            if (storeBeanList.get(i).getSelect()) {
                ids += storeBeanList.get(i).getId() + ",";
            }
        }
        // With no item marked, a toast is shown and no request is sent.
        if (DataUtil.isNullorEmpty(ids)) {
            MyApp.getToast(getString(R.string.delete_video));
            return;
        }
        Service.getApiManager().deleteStore(ApiManager.mapDeleteStore("1",ids)).enqueue(
                new CBImpl<BaseBean<String>>() {
                    @Override
                    protected void success(BaseBean<String> data) {
                        // Code 1 means the delete went through; code 0 shows the server's message
                        // when there is one; any other code or a null reply changes nothing.
                        if (data!=null && data.getCode() == 1){
                            for (int i = storeBeanList.size()-1; i >=0; i--) {
                                if (storeBeanList.get(i).getSelect()) {
                                    storeBeanList.remove(i);
                                }
                            }
                            // The server's pages have moved up by the deleted items, so the list
                            // is loaded again from page 1; the next page would skip as many.
                            storeBeanList.clear();
                            PageNum = 1;
                            refresh_layout.setEnableLoadmore(true);
                            // This call raises requestSeq, so a page reply still in flight from
                            // before the delete is dropped and cannot land in the cleared list.
                            getVideoGood();
                            // The list is still empty at this point, so the screen shows nothing
                            // until the reload answers.
                            recyclerview.getAdapter().notifyDataSetChanged();
                            MyApp.getToast(data.getMessage());
                            // Lets other EventBus subscribers know that the user's data changed.
                            EventBusHelper.post(new UpdateUserEvent());
                        }else if (data!=null && data.getCode() == 0){
                            if (data.getMessage()!=null){
                                MyApp.getToast(data.getMessage());
                            }
                        }
                    }

                    @Override
                    protected void error(AppError ex) {
                        super.error(ex);
                    }
                }
        );
    }
}
