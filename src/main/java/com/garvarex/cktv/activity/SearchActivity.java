/*
 * Search screen that shows a recommendation list loaded over HTTP, and then keyword results
 * received over a shared websocket. A search sends "Search#" plus a JSON map of session id and
 * keyword through MainActivityNew's socket. Results come back as an EventBus SearchEvent, which
 * fills the result list or shows an empty layout. Clearing the input switches back to the
 * recommendation list. onResume allows and opens the socket and onPause disallows and closes it.
 * EventBus registration lasts from onCreate to onDestroy, and a CloseActivityEvent of type
 * "SearchActivity" finishes the screen.
 */
package com.garvarex.cktv.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvarex.cktv.R;
import com.garvarex.cktv.adapter.TuijianAdapter;
import com.garvarex.cktv.adapter.TuijianVideoAdapterBig;
import com.garvarex.cktv.bean.BaseBean;
import com.garvarex.cktv.bean.SearchBean;
import com.garvarex.cktv.bean.StoreBeanBig;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.eventbus.CloseActivityEvent;
import com.garvarex.cktv.eventbus.EventBusHelper;
import com.garvarex.cktv.eventbus.SearchEvent;
import com.garvarex.cktv.http.AppError;
import com.garvarex.cktv.http.CBImpl;
import com.garvarex.cktv.http.GsonUtil;
import com.garvarex.cktv.http.Service;
import com.garvarex.cktv.utils.DataUtil;
import com.garvarex.cktv.utils.PrefUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseActivity implements View.OnClickListener {

    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @BindView(R.id.empty_ll)
    LinearLayout empty_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // Registration follows binding and precedes initView, so an event handler delivered early
        // may still find the lists and adapters unset.
        EventBusHelper.register(this);
        initView();
        initData();
    }

    /**
     * Both adapters are given list instances that are later changed in place, so
     * notifyDataSetChanged is enough to refresh them.
     */
    private List<SearchBean> searchBeanList;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private void initView(){
        // The empty-state layout starts hidden and is shown only by a SearchEvent with no results.
        empty_ll.setVisibility(View.GONE);
        searchBeanList = new ArrayList<>();
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        TuijianAdapter tuijianAdapter = new TuijianAdapter(this, searchBeanList);
        recyclerview.setAdapter(tuijianAdapter);

        storeBeanList = new ArrayList<>();
        // The results list stays hidden until a search is sent, so the recommendation list is what
        // shows first.
        recyclerview_video.setVisibility(View.GONE);
        recyclerview_video.setHasFixedSize(true);
        recyclerview_video.setNestedScrollingEnabled(false);
        tuijianVideoAdapter = new TuijianVideoAdapterBig(this, storeBeanList);
        recyclerview_video.setAdapter(tuijianVideoAdapter);
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action runs the same search as the right icon. Returning
                // true consumes that action, and any other action is left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The switch happens only when the text becomes empty. Editing to a different
                // non-empty keyword leaves the old results showing until the next search.
                if (s.length() == 0) {
                    recyclerview.setVisibility(View.VISIBLE);
                    recyclerview_video.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
    private void initData(){
        Service.getApiManager().getVideoAndTeacher().enqueue(new CBImpl<BaseBean<List<SearchBean>>>() {
            @Override
            protected void success(BaseBean<List<SearchBean>> baseBean) {
                if (baseBean!=null&&baseBean.getData()!=null){
                    // The list is replaced in place rather than reassigned, because the adapter
                    // holds this exact instance. A null body or null data leaves the current list
                    // unchanged.
                    searchBeanList.clear();
                    searchBeanList.addAll(baseBean.getData());
                    recyclerview.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });


    }
    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set before getInstanceWebSocket is called. onPause clears it and closes the
        // socket if it is open, so the socket is only wanted while this screen is in front.
        MainActivityNew.isCanOpenWs = true;
        MainActivityNew.getInstanceWebSocket();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MainActivityNew.isCanOpenWs = false;
        // The close is sent only when a socket exists and is open, so pausing before any
        // connection is harmless.
        if(MainActivityNew.ws != null && MainActivityNew.ws.isOpen()){
            MainActivityNew.ws.sendClose();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here matches the register call in onCreate and stops events reaching a
        // destroyed activity.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @BindView(R.id.close_iv)
    ImageView close_iv;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.right_iv)
    ImageView right_iv;
    @BindView(R.id.recyclerview_video)
    RecyclerView recyclerview_video;
    private List<StoreBeanBig> storeBeanList;

    private TuijianVideoAdapterBig tuijianVideoAdapter;

    @OnClick({R.id.close_iv, R.id.right_iv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_iv:
                finish();
                break;
            case R.id.right_iv:
                search();
                break;
        }
    }

    private void search(){
        String content = search_et.getText().toString();
        // An empty keyword shows a toast and sends nothing, so the visible lists stay unchanged.
        if(DataUtil.isNullorEmpty(content)){
            MyApp.getToast(getString(R.string.please_enter)+ getString(R.string.guanjianci));
            return;
        }
        // The lists swap before any reply arrives, so the results list may briefly show the
        // previous search until a SearchEvent replaces it.
        recyclerview.setVisibility(View.GONE);
        recyclerview_video.setVisibility(View.VISIBLE);
        // The keyword is handed to the results adapter through tagStr before results arrive.
        tuijianVideoAdapter.tagStr = content;
        // The session id is read from preferences, and if the key is missing the given default is
        // used.
        String SessionID = PrefUtils.getString(MyApp.app, "SessionID", "");
        Map map = new HashMap();
        map.put("SessionID", SessionID);
        map.put("SearchKey", content);
        // For the keyword abc, the message is "Search#" followed by a JSON object with SessionID
        // and SearchKey "abc". Key order follows HashMap iteration, not insertion.
        String msg = "Search#" + GsonUtil.defaultGson().toJson(map);
        MyApp.LogE("ws===search=" + content);
        MainActivityNew.getInstanceWebSocket().sendText(msg);

    }

    /**
     * POSTING delivers on whichever thread posted the event, so all view changes are moved to the
     * main thread with runOnUiThread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void posting(SearchEvent msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {


                // Only a non-null, non-empty list replaces the results. A null or empty list hides
                // the results list and shows empty_ll, while the stored results stay as they were.
                if(msg.searchList != null && msg.searchList.size() != 0){
                    recyclerview_video.setVisibility(View.VISIBLE);
                    empty_ll.setVisibility(View.GONE);
                    storeBeanList.clear();
                    storeBeanList.addAll(msg.searchList);
                    recyclerview_video.getAdapter().notifyDataSetChanged();
                }else{
                    MyApp.LogE("===search=空");
                    recyclerview_video.setVisibility(View.GONE);
                    empty_ll.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void posting(CloseActivityEvent msg) {
        // The string comparison lets one event type close a chosen screen. Events with any other
        // type are ignored.
        if("SearchActivity".equals(msg.type)){
            finish();
        }
    }
}
