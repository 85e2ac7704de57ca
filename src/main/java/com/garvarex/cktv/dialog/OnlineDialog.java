/*
 * Runs a three-tab dialog whose first body holds a code, price and count form; a submit hands the
 * form's values to the listener. Two lists are filled from outside through setRecyclerviewData and
 * setRecyclerview2Data. The history list is owned here and filled page by page from the server by
 * getMyHisList, which initData, the third tab, pull-to-refresh and load-more all call. Those paths
 * share PageNum, which picks the next page to fetch, and requestSeq, which discards stale replies.
 */
package com.garvarex.cktv.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.garvarex.cktv.R;
import com.garvarex.cktv.adapter.OnlineAllListAdapter;
import com.garvarex.cktv.adapter.OnlineHistoryAdapterNew;
import com.garvarex.cktv.adapter.OnlineMyListAdapter;
import com.garvarex.cktv.bean.BaseBean;
import com.garvarex.cktv.bean.BaseModel;
import com.garvarex.cktv.bean.OnlineBean;
import com.garvarex.cktv.bean.OnlineBeanNew;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.http.AppError;
import com.garvarex.cktv.http.CBImpl;
import com.garvarex.cktv.http.Service;
import com.garvarex.cktv.listener.BaseListener;
import com.garvarex.cktv.utils.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class OnlineDialog extends BaseDialog {
  private BaseListener listener;

  /**
   * The next history page to request, starting at 1. It advances only after a reply of exactly 10
   * items, and pull-to-refresh resets it to 1.
   */
  private int PageNum = 1;
  /** Number of the latest history request; replies to earlier ones are dropped. */
  private int requestSeq = 0;

  @BindView(R.id.online_ll1)
  LinearLayout online_ll1;
  @BindView(R.id.online_ll2)
  LinearLayout online_ll2;
  @BindView(R.id.online_ll3)
  LinearLayout online_ll3;
  @BindView(R.id.online_tv1)
  TextView online_tv1;
  @BindView(R.id.online_tv2)
  TextView online_tv2;
  @BindView(R.id.online_tv3)
  TextView online_tv3;
  @BindView(R.id.online_view1)
  View online_view1;
  @BindView(R.id.online_view2)
  View online_view2;
  @BindView(R.id.online_view3)
  View online_view3;

  @BindView(R.id.image_iv)
  ImageView image_iv;

  @BindView(R.id.online_body_one)
  RelativeLayout online_body_one;
  @BindView(R.id.online_body_two)
  RelativeLayout online_body_two;
  @BindView(R.id.online_body_three)
  RelativeLayout online_body_three;

  @BindView(R.id.code_et)
  EditText code_et;
  @BindView(R.id.price_et)
  EditText price_et;
  @BindView(R.id.numb_et)
  EditText numb_et;
  @BindView(R.id.commit_tv)
  TextView commit_tv;

  @BindView(R.id.recyclerview)
  RecyclerView recyclerview;
  @BindView(R.id.recyclerview2)
  RecyclerView recyclerview2;
  @BindView(R.id.recyclerview3)
  RecyclerView recyclerview3;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refresh_layout;

  /**
   * These lists are created once in initData and handed to the adapters. Later updates clear and
   * refill them in place and then notify the adapter.
   */
  private List<OnlineBean> onlineBeanList;
  private List<OnlineBean> onlineBeanList2;
  private List<OnlineBeanNew> onlineBeanNewList3;

  public OnlineDialog(@NonNull Context context, BaseListener listener) {
    super(R.layout.dialog_online, context);
    this.listener = listener;
  }

  @OnClick({R.id.online_ll1, R.id.online_ll2, R.id.online_ll3, R.id.commit_tv, R.id.image_iv})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.online_ll1:
        reSetView();
        setView(online_tv1, online_view1, online_body_one);
        break;
      case R.id.online_ll2:
        reSetView();
        setView(online_tv2, online_view2, online_body_two);
        break;
      case R.id.online_ll3:
        reSetView();
        setView(online_tv3, online_view3, online_body_three);
        getMyHisList();
        break;
      case R.id.commit_tv:
        commitOnline();
        break;
      case R.id.image_iv:
        dismiss();
        break;
    }
  }

  @Override
  protected void initView() {
    super.initView();
    refresh_layout.setRefreshHeader(new ClassicsHeader(mContext));
    refresh_layout.setRefreshFooter(new ClassicsFooter(mContext));
    // Both callbacks close their indicators after a 2000 ms delay rather than when the reply
    // arrives.
    refresh_layout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
      @Override
      public void onLoadmore(RefreshLayout refreshlayout) {
        refresh_layout.finishLoadmore(2000);
        getMyHisList();
      }

      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        refresh_layout.finishRefresh(2000);
        // Refresh empties the list before it resets PageNum to 1. If the list were still filled,
        // getMyHisList would see page 1 as loaded and return without sending a request.
        onlineBeanNewList3.clear();
        recyclerview3.getAdapter().notifyDataSetChanged();
        PageNum = 1;
        getMyHisList();
      }
    });
    initData();
  }

  private void initData() {
    onlineBeanList = new ArrayList<>();
    recyclerview.setHasFixedSize(true);
    recyclerview.setNestedScrollingEnabled(false);
    OnlineMyListAdapter onlineMyListAdapter = new OnlineMyListAdapter(getContext(), onlineBeanList);
    recyclerview.setAdapter(onlineMyListAdapter);//我要上线

    onlineBeanList2 = new ArrayList<>();
    recyclerview2.setHasFixedSize(true);
    recyclerview2.setNestedScrollingEnabled(false);
    OnlineAllListAdapter onlineAllListAdapter = new OnlineAllListAdapter(getContext(), onlineBeanList2);
    recyclerview2.setAdapter(onlineAllListAdapter);//所有票根

    onlineBeanNewList3 = new ArrayList<>();
    recyclerview3.setHasFixedSize(true);
    recyclerview3.setNestedScrollingEnabled(false);
    OnlineHistoryAdapterNew onlineHistoryAdapterNew = new OnlineHistoryAdapterNew(getContext(), onlineBeanNewList3);
    recyclerview3.setAdapter(onlineHistoryAdapterNew);
    // Loads the first history page as soon as the dialog is built, not only when the third tab is
    // opened.
    getMyHisList();
  }

  //获取历史记录
  private void getMyHisList() {
    // Without a logged-in user, no request is sent and the list stays as it is.
    if (MyApp.getUserBean() == null) {
      return;
    }
    // If page 1 is already shown, there is nothing new to fetch, so the method returns without a
    // request.
    if (onlineBeanNewList3.size() > 0 && PageNum == 1) {
      return;
    }
    // Each request takes the next number, and its reply checks that this number is still the
    // latest before it touches the list.
    final int seq = ++requestSeq;
    Service.getApiManager().getMyHisList(PageNum + "")
            .enqueue(new CBImpl<BaseBean<BaseModel<List<OnlineBeanNew>>>>() {
              @Override
              protected void success(BaseBean<BaseModel<List<OnlineBeanNew>>> bean) {
                // For example, the third tab fires request 1 and a pull-to-refresh then fires
                // request 2. If reply 1 lands afterwards, its seq of 1 differs from requestSeq 2
                // and it is dropped, so the page is not added twice.
                if (seq != requestSeq) {
                  return;
                }
                // A reply with no body, no data or a null inner list changes nothing, including
                // PageNum and the load-more state.
                if (bean != null && bean.getData() != null && bean.getData().getData() != null) {
                  // Page 1 replaces whatever the list holds, while later pages are appended after
                  // it.
                  if (PageNum == 1) {
                    onlineBeanNewList3.clear();
                  }
                  onlineBeanNewList3.addAll(bean.getData().getData());
                  recyclerview3.getAdapter().notifyDataSetChanged();

                  // Exactly 10 items means more may follow, so the page advances and load-more is
                  // on. Fewer, including 0, turns load-more off. A last page of exactly 10 costs
                  // one extra request.
                  if (bean.getData().getData().size() == 10) {
                    PageNum = PageNum + 1;
                    refresh_layout.setEnableLoadmore(true);
                  } else {
                    refresh_layout.setEnableLoadmore(false);
                  }
                }
              }

              @Override
              protected void error(AppError error) {
                // A failure leaves PageNum and the list unchanged, so the next load-more asks for
                // the same page again.
                super.error(error);
              }
            });
  }

  /**
   * Puts all three tabs in their unselected look: a white title, a base-colored underline and a
   * hidden body.
   */
  private void reSetView() {
    online_tv1.setTextColor(MyApp.app.getResources().getColor(R.color.my_white));
    online_tv2.setTextColor(MyApp.app.getResources().getColor(R.color.my_white));
    online_tv3.setTextColor(MyApp.app.getResources().getColor(R.color.my_white));
    online_view1.setBackgroundColor(MyApp.app.getResources().getColor(R.color.bg_base));
    online_view2.setBackgroundColor(MyApp.app.getResources().getColor(R.color.bg_base));
    online_view3.setBackgroundColor(MyApp.app.getResources().getColor(R.color.bg_base));

    online_body_one.setVisibility(View.GONE);
    online_body_two.setVisibility(View.GONE);
    online_body_three.setVisibility(View.GONE);
  }

  /**
   * Marks one tab as selected with a yellow title and underline and shows its body. Call it after
   * reSetView so the other tabs are already off.
   */
  private void setView(TextView textView, View view, RelativeLayout relativeLayout) {
    textView.setTextColor(MyApp.app.getResources().getColor(R.color.font_color_yellow));
    view.setBackgroundColor(MyApp.app.getResources().getColor(R.color.font_color_yellow));

    relativeLayout.setVisibility(View.VISIBLE);
  }

  /**
   * 上线入口
   */
  private void commitOnline() {
    // The fields are checked in the order code, price, count. The first one that
    // DataUtil.isNullorEmpty flags triggers a toast naming that field and stops the submit.
    String code = code_et.getText().toString();
    String price = price_et.getText().toString();
    String numb = numb_et.getText().toString();
    if (DataUtil.isNullorEmpty(code)) {
      // The toast text is the please_enter string followed directly by the field's label string.
      MyApp.getToast(MyApp.app.getResources().getString(R.string.please_enter) + MyApp.app.getResources().getString(R.string.online_code));
      return;
    }
    if (DataUtil.isNullorEmpty(price)) {
      MyApp.getToast(MyApp.app.getResources().getString(R.string.please_enter) + MyApp.app.getResources().getString(R.string.online_price));
      return;
    }
    if (DataUtil.isNullorEmpty(numb)) {
      MyApp.getToast(MyApp.app.getResources().getString(R.string.please_enter) + MyApp.app.getResources().getString(R.string.online_numb));
      return;
    }
    // With no listener, nothing is sent and the inputs are kept; they are cleared only after the
    // values have been handed over.
    if (listener != null) {
      listener.onLineCommit(code, price, numb);
      code_et.setText("");
      price_et.setText("");
      numb_et.setText("");
    }
  }

  /**
   * This replaces rather than appends: the list is cleared, refilled with data, and then the
   * adapter is redrawn.
   */
  public void setRecyclerviewData(List<OnlineBean> data) {
    onlineBeanList.clear();
    onlineBeanList.addAll(data);
    recyclerview.getAdapter().notifyDataSetChanged();
  }

  /**
   * Works the same way as setRecyclerviewData, but for the second list.
   */
  public void setRecyclerview2Data(List<OnlineBean> data) {
    onlineBeanList2.clear();
    onlineBeanList2.addAll(data);
    recyclerview2.getAdapter().notifyDataSetChanged();
  }

  public void setRecyclerview3Data(List<OnlineBean> data) {
  }

}
