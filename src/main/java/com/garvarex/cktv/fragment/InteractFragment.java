/*
 * Runs a live chat and stock-diagnosis panel over a WebSocket held by MainActivityNew. The
 * fragment subscribes to EventBus from onCreate to onDestroy, and posting turns each
 * WebSocketEvent into UI-thread work chosen by event.key. Chat messages go into chatList, an
 * "UnDiagnosis" message becomes a toast, and three diagnosis lists feed OnlineDialog. Outgoing
 * text, gifts and diagnosis requests are built from MyApp.getUserBean and sent as a key, '#', then
 * JSON. initData, called from onCreateView, creates chatList, the adapter and onlineDialog, which
 * posting and onClick then use.
 */
package com.garvarex.cktv.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garvarex.cktv.R;
import com.garvarex.cktv.activity.LoginActivity;
import com.garvarex.cktv.activity.MainActivityNew;
import com.garvarex.cktv.adapter.ChatAdapter;
import com.garvarex.cktv.bean.BaseWebSocketBean;
import com.garvarex.cktv.bean.ChatBean;
import com.garvarex.cktv.bean.OnlineBean;
import com.garvarex.cktv.bean.UserBean;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.dialog.GiftListDialog;
import com.garvarex.cktv.dialog.OnlineDialog;
import com.garvarex.cktv.eventbus.EventBusHelper;
import com.garvarex.cktv.eventbus.WebSocketEvent;
import com.garvarex.cktv.http.GsonUtil;
import com.garvarex.cktv.listener.BaseListener;
import com.garvarex.cktv.utils.DataUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InteractFragment extends Fragment implements View.OnClickListener{

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.gift_iv)
    ImageView gift_iv;
    @BindView(R.id.online_iv)
    ImageView online_iv;
    @BindView(R.id.msg_ll)
    LinearLayout msg_ll;
    @BindView(R.id.msg_et)
    EditText msg_et;
    @BindView(R.id.send_tv)
    TextView send_tv;

    private View rootView;
    /**
     * Backs ChatAdapter; posting and sendMsg append to it and then notify the adapter. Every
     * initData call rebuilds it, and so empties it.
     */
    private List<ChatBean> chatList;
    /**
     * Built in initData; the online_iv click shows it directly.
     */
    private OnlineDialog onlineDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription spans onCreate to onDestroy, the fragment's whole life, not only while
        // its view exists.
        EventBusHelper.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Unlike the other fragments here, the layout is inflated on every call and initData runs
        // again. A recreated view therefore starts with an empty chat list and a new dialog.
        rootView = inflater.inflate(R.layout.fragment_interact, container, false);
        ButterKnife.bind(this, rootView);
        initData();
        return rootView;

    }

    @Override
    public void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    private void hideKeyboard(View view) {
        MyApp.LogE("====隐藏小键盘");
        // hideSoftInputFromWindow with flags 0 closes the keyboard for the window that owns view.
        InputMethodManager imm = (InputMethodManager) MyApp.app.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @OnClick({R.id.send_tv, R.id.online_iv, R.id.gift_iv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_tv:
                sendMsg();

                break;
            case R.id.online_iv:
                onlineDialog.show();
                break;
            case R.id.gift_iv:
                // Gifts need a logged-in user; otherwise only a toast asks the user to log in.
                if (MyApp.getUserBean() != null) {
                    giftListDialog();
                } else {
                    MyApp.getToast(MyApp.app.getResources().getString(R.string.login_please));
                }
                break;
        }
    }

    private void giftListDialog() {
        // A new dialog is made per click, and the id it reports through onSuccess(String) is
        // forwarded to sendMsgGift.
        GiftListDialog giftListDialog = new GiftListDialog(getActivity(), new BaseListener() {

            @Override
            public void onSuccess(String giftId) {
                super.onSuccess(giftId);
                sendMsgGift(giftId);
            }

        });
        giftListDialog.show();
    }

    private void initData() {
        chatList = new ArrayList<>();
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        ChatAdapter chatAdapter = new ChatAdapter(getContext(), chatList);
        recyclerview.setAdapter(chatAdapter);

        onlineDialog = new OnlineDialog(getActivity(), new BaseListener() {
            // onSuccess() adds nothing to BaseListener's default; only onLineCommit acts.
            @Override
            public void onSuccess() {
                super.onSuccess();
            }

            @Override
            public void onLineCommit(String code, String price, String numb) {
                super.onLineCommit(code, price, numb);
                MyApp.LogE("====提交诊股==code=" + code + "=====price=" + price + "====numb=" + numb);
                //    提交诊股
                commitOnline(code, price, numb);
            }


        });

    }

    /**
     * POSTING delivers on whichever thread posted the event, so all view and list work is moved
     * onto the UI thread below.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void posting(final WebSocketEvent event) {

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Read when the runnable runs, so a login or logout before then is taken into
                // account.
                UserBean userBean = MyApp.getUserBean();
                // Key names map to 0 through 4. Any other key leaves -1, which matches no case
                // below, so the event is ignored.
                int switchCase = -1;
                switch (event.key) {
                    case "MsgConfirm":
                        switchCase = 0;
                        break;
                    case "UnDiagnosis":
                        switchCase = 1;
                        break;
                    case "MyDiagnosisList":
                        switchCase = 2;
                        break;
                    case "DiagnosisList":
                        switchCase = 3;
                        break;
                    case "HisDiagnosisList":
                        switchCase = 4;
                        break;

                }
                switch (switchCase) {
                    case 0:
                        ChatBean chatBean = new Gson().fromJson(event.msg, ChatBean.class);

                        // Logged out, every message is shown. Logged in, the user's own text
                        // messages are skipped because sendMsg already added a local copy, while
                        // gifts still show. Example: for user id 7, an incoming UserID 7 with
                        // ChatType 1 is dropped, with ChatType 2 it is added, and UserID 8 is
                        // always added.
                        if (userBean == null) {
                            chatList.add(chatBean);
                            recyclerview.getAdapter().notifyDataSetChanged();
                            // Scrolls to the last index, count minus one, so the newest message is
                            // visible.
                            recyclerview.scrollToPosition(recyclerview.getAdapter().getItemCount() - 1);
                        } else {
                            if ((userBean.getId() != chatBean.getUserID()) || (chatBean.getChatType() == 2)) {// 聊天类型 1 文字聊天  2 礼物聊天
                                chatList.add(chatBean);
                                recyclerview.getAdapter().notifyDataSetChanged();
                                recyclerview.scrollToPosition(recyclerview.getAdapter().getItemCount() - 1);
                            }
                        }

                        break;

                    case 1:

                        // The parsed message is shown as a toast; a null parse result shows
                        // nothing.
                        BaseWebSocketBean baseWebSocketBean = new Gson().fromJson(event.msg, BaseWebSocketBean.class);
                        if (baseWebSocketBean!=null){
                            MyApp.getToast(baseWebSocketBean.getMessage());
                        }
                        break;

                    case 2:

                        // TypeToken keeps the generic element type so Gson builds OnlineBean
                        // items. Cases 2, 3 and 4 parse alike but feed different OnlineDialog
                        // setters: MyDiagnosisList the first, DiagnosisList the second and
                        // HisDiagnosisList the third.
                        List<OnlineBean> myOnlineList = new Gson().fromJson(event.msg, new TypeToken<ArrayList<OnlineBean>>() {
                        }.getType());
                        if (myOnlineList != null) {
                            // A null list or a null dialog skips the update.
                            if (onlineDialog != null) {
                                onlineDialog.setRecyclerviewData(myOnlineList);
                            }
                        }

                        break;

                    case 3:

                        List<OnlineBean> onlineList = new Gson().fromJson(event.msg, new TypeToken<ArrayList<OnlineBean>>() {
                        }.getType());
                        if (onlineList != null) {
                            if (onlineDialog != null) {
                                onlineDialog.setRecyclerview2Data(onlineList);
                            }
                        }

                        break;

                    case 4:

                        List<OnlineBean> hisOnlineList = new Gson().fromJson(event.msg, new TypeToken<ArrayList<OnlineBean>>() {
                        }.getType());
                        if (hisOnlineList != null) {
                            if (onlineDialog != null) {
                                onlineDialog.setRecyclerview3Data(hisOnlineList);
                            }
                        }

                        break;
                }
            }
        });

    }

    //    发送消息
    private void sendMsg() {
        UserBean userBean = MyApp.getUserBean();

        // As in commitOnline, a missing socket is treated like a missing user.
        if (userBean == null || MainActivityNew.getInstanceWebSocket() == null) {
            MyApp.getToast(MyApp.app.getResources().getString(R.string.login_please));
        } else {
            String msg = msg_et.getText().toString();
            // Empty input prompts with please_enter plus send_comm and refocuses the field;
            // nothing is sent.
            if (DataUtil.isNullorEmpty(msg)) {
                MyApp.getToast(MyApp.app.getResources().getString(R.string.please_enter) + MyApp.app.getResources().getString(R.string.send_comm));
                msg_et.requestFocus();
            } else {
                // Every '#' is removed from the text, so the content adds none besides the
                // separator after the key.
                msg = msg.replaceAll("#", "");
                ChatBean bean = new ChatBean();
                bean.setFromPhone(userBean.getPhone());
                bean.setUserID(userBean.getId());
                bean.setUserType(1);
                bean.setFromName(userBean.getNickName());
                bean.setFromLevel(userBean.getLevel());
                bean.setContent(msg);
                bean.setChatType(1);// 聊天类型（1  文字聊天 ， 2 礼物）
                // The boolean getVip() goes into the JSON as 1 or 0.
                if (userBean.getVip()) {
                    bean.setIsVip(1);
                } else {
                    bean.setIsVip(0);
                }
                String jsonStr = GsonUtil.defaultGson().toJson(bean);
                // The frame is the key, '#', then the JSON, for example "Msg#" followed by the
                // serialized bean.
                String frame = "Msg#" + jsonStr;
                MyApp.LogE("ws===发送内容=" + msg);
                MainActivityNew.getInstanceWebSocket().sendText(frame);

                // A second bean with the same fields is appended locally, since posting drops
                // incoming text messages carrying this user's id. Without it the sender would not
                // see their own message.
                ChatBean bean2 = new ChatBean();
                bean2.setFromPhone(userBean.getPhone());
                bean2.setUserID(userBean.getId());
                bean2.setUserType(1);
                bean2.setFromName(userBean.getNickName());
                bean2.setFromLevel(userBean.getLevel());
                bean2.setContent(msg);
                bean2.setChatType(1);// 聊天类型（1  文字聊天 ， 2 礼物）
                if (userBean.getVip()) {
                    bean2.setIsVip(1);
                } else {
                    bean2.setIsVip(0);
                }
                chatList.add(bean2);
                recyclerview.getAdapter().notifyDataSetChanged();
                recyclerview.scrollToPosition(recyclerview.getAdapter().getItemCount() - 1);
                // The input is cleared only after the frame is sent and the local copy is added.
                msg_et.setText("");
            }
        }
    }

    //       发送礼物消息
    private void sendMsgGift(String giftId) {
        UserBean userBean = MyApp.getUserBean();

        // As in commitOnline, a missing socket is treated like a missing user.
        if (userBean == null || MainActivityNew.getInstanceWebSocket() == null) {
            MyApp.getToast(MyApp.app.getResources().getString(R.string.login_please));
        } else {

            // Gift beans carry no content, and setID holds the gift id. Nothing is added locally,
            // so the user sees the gift only if a ChatType 2 message for it arrives through
            // posting.
            ChatBean bean = new ChatBean();
            bean.setFromPhone(userBean.getPhone());
            bean.setUserID(userBean.getId());
            bean.setUserType(1);
            bean.setFromName(userBean.getNickName());
            bean.setFromLevel(userBean.getLevel());
            bean.setChatType(2);// 聊天类型（1  文字聊天 ， 2 礼物）
            if (userBean.getVip()) {
                bean.setIsVip(1);
            } else {
                bean.setIsVip(0);
            }
            bean.setID(giftId);
            String jsonStr = GsonUtil.defaultGson().toJson(bean);
            String frame = "Msg#" + jsonStr;
            MainActivityNew.getInstanceWebSocket().sendText(frame);
        }


    }

    //   提交诊股
    private void commitOnline(String code, String price, String numb) {
        final UserBean userBean = MyApp.getUserBean();

        // Same guard as sendMsg, but this one also opens LoginActivity before the toast.
        if (userBean == null || MainActivityNew.getInstanceWebSocket() == null) {
            LoginActivity.openActivity(getActivity());
            MyApp.getToast(MyApp.app.getResources().getString(R.string.login_please));
        } else {
            OnlineBean bean = new OnlineBean();
            bean.setUserID(userBean.getId());
            bean.setUserName(userBean.getNickName());
            if (userBean.getVip()) {
                bean.setIsVIP(1);
            } else {
                bean.setIsVIP(0);
            }

            bean.setDianosisCode(code);
            bean.setPrice(price);
            // Integer.parseInt throws NumberFormatException for text that is not a whole number,
            // such as "" or "2.5", and nothing here catches it.
            bean.setQuantity(Integer.parseInt(numb));

            String jsonStr = GsonUtil.defaultGson().toJson(bean);
            // UnDiagnosis is also the key that posting turns into a toast.
            String frame = "UnDiagnosis#" + jsonStr;
            MyApp.LogE("ws====sendUnDiagnosis=" + frame);
            MainActivityNew.getInstanceWebSocket().sendText(frame);
        }

    }

}
