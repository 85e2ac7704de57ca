/*
 * Shows the detail page for one paid course: its video and description, its teacher, that
 * teacher's video list and a paged discussion list. onCreate binds the views and builds the
 * adapters, then starts four network requests whose callbacks may arrive in any order. The
 * purchase check (hasPower) and the rating check (hasStars) are shared flags, and setBuyState
 * turns them into which bottom bar is shown: buy, rate or message. The discussion list is first
 * loaded only after the purchase check succeeds, so each comment can be marked with the current
 * purchase state. The type field picks the visible tab and which list load-more pages.
 */
package com.garvarex.cktv.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.garvarex.cktv.R;
import com.garvarex.cktv.adapter.CommAdapter;
import com.garvarex.cktv.adapter.StarsAdapter;
import com.garvarex.cktv.adapter.VideoListAdapter;
import com.garvarex.cktv.bean.BaseBean;
import com.garvarex.cktv.bean.BaseModel;
import com.garvarex.cktv.bean.BusinessBean;
import com.garvarex.cktv.bean.CommBean;
import com.garvarex.cktv.bean.StarsBean;
import com.garvarex.cktv.bean.TeacherBean;
import com.garvarex.cktv.bean.VideoBean;
import com.garvarex.cktv.bean.VideoDataBean;
import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.http.AppError;
import com.garvarex.cktv.http.CBImpl;
import com.garvarex.cktv.http.Service;
import com.garvarex.cktv.listener.BaseListener;
import com.garvarex.cktv.utils.DataUtil;
import com.garvarex.cktv.utils.ImageLoader;
import com.garvarex.cktv.widget.Player;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 战略详情
 */
public class BusinessDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_two)
    RelativeLayout title_two;
    @BindView(R.id.video_rl)
    Player video_rl;//视频
    @BindView(R.id.video_title_tv)
    TextView video_title_tv;//视频标题
    @BindView(R.id.video_desc_tv)
    TextView video_desc_tv;//视频简介
    @BindView(R.id.buy_numb_tv)
    TextView buy_numb_tv;//购买人数
    @BindView(R.id.score_tv)
    TextView score_tv;//分数
    @BindView(R.id.business_aims)
    TextView business_aims;//课程目标
    @BindView(R.id.business_user)
    TextView business_user;//目标人群
    @BindView(R.id.business_desc)
    TextView business_desc;//课程简介
    @BindView(R.id.price_tv)
    TextView price_tv;//现价
    @BindView(R.id.price_old_tv)
    TextView price_old_tv;//原价
    @BindView(R.id.video_buy_tv)
    TextView video_buy_tv;//已付费
    @BindView(R.id.buy_rl)
    RelativeLayout buy_rl;//未购买
    @BindView(R.id.user_iv)
    ImageView user_iv;//头像
    @BindView(R.id.user_name_tv)
    TextView user_name_tv;//昵称
    @BindView(R.id.user_desc_tv)
    TextView user_desc_tv;//描述
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;//视频列表
    @BindView(R.id.more_tv)
    TextView more_tv;//更多
    @BindView(R.id.close_tv)
    TextView close_tv;//标题
    @BindView(R.id.close_iv)
    ImageView close_iv;//标题关闭
    @BindView(R.id.more_two_tv)
    TextView more_two_tv;//更多
    @BindView(R.id.business_a_tv)
    TextView business_a_tv;//课程介绍
    @BindView(R.id.business_a_v)
    View business_a_v;//课程介绍下边线
    @BindView(R.id.business_b_tv)
    TextView business_b_tv;//评论
    @BindView(R.id.business_b_v)
    View business_b_v;//评论下边线
    @BindView(R.id.business_a_ll)
    LinearLayout business_a_ll;//课程介绍
    @BindView(R.id.business_b_ll)
    LinearLayout business_b_ll;//评论
    @BindView(R.id.recyclerview_com)
    RecyclerView recyclerview_com;//评论
    @BindView(R.id.send_tv)
    TextView send_tv;//发送
    @BindView(R.id.msg_et)
    EditText msg_et;//发送信息
    @BindView(R.id.bottom_ll)
    LinearLayout bottom_ll;//底部
    @BindView(R.id.comm_numb_tv)
    TextView comm_numb_tv;//留言个数
    @BindView(R.id.buy_commit_tv)
    TextView buy_commit_tv;//付费
    @BindView(R.id.business_detail_ll)
    LinearLayout business_detail_ll;//课程介绍
    @BindView(R.id.comm_ll)
    LinearLayout comm_ll;//评论信息
    @BindView(R.id.recyclerview_stars)
    RecyclerView recyclerview_stars;//评价星级
    @BindView(R.id.commit_stars_tv)
    TextView commit_stars_tv;//提交评价
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.stars_ll)
    LinearLayout stars_ll;//评价
    @BindView(R.id.msg_ll)
    LinearLayout msg_ll;//留言

    private String id;
    private String teacherId;
    private String teacherName = "";
    private List<VideoBean> lstVideo;
    private List<CommBean> commBeanList;//留言列表
    private List<StarsBean> starsBeanList;//星级list
    private int type = 0;//0课程介绍 1评论
    private int pageNumComm = 1;//评论页码
    private int pageNum = 1;//视频默认页码

    private Boolean hasPower = false;//默认显示没有权限
    private Boolean hasStars = false;//是否评价

    /**
     * Only starts the screen when a user is logged in; otherwise it shows a toast and nothing
     * opens. The "id" and "teacherId" extras are read back in initData.
     */
    public static void openActivity(Context context, String id,String teacherId) {
        if (MyApp.getUserBean() == null) {
            MyApp.getToast(MyApp.app.getResources().getString(R.string.login_please));
        } else {
            Intent intent = new Intent(context, BusinessDetailActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("teacherId",teacherId);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_detail);
        // Binding must come before initView, because every @BindView field is null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        // initView must run before initData. The backing lists and adapters have to exist before
        // any network callback appends to them or calls notifyDataSetChanged.
        initView();
        initData();
    }

    private void initView() {
        close_tv.setText(getString(R.string.business_detail));
        List<View> list = new ArrayList<>();
        list.add(title_two);
        list.add(bottom_ll);
        video_rl.setActivity(this, list);

        // lstVideo is the adapter's backing list. getVideoList appends to this same instance, so
        // it must never be reassigned after the adapter is built.
        lstVideo = new ArrayList<>();
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerview.setLayoutManager(gridLayoutManager);
        VideoListAdapter videoAdapter = new VideoListAdapter(this, lstVideo);
        recyclerview.setAdapter(videoAdapter);

        // commBeanList is likewise shared with CommAdapter and is only ever appended to by
        // getTranPageList.
        commBeanList = new ArrayList<>();
        recyclerview_com.setHasFixedSize(true);
        recyclerview_com.setNestedScrollingEnabled(false);
        CommAdapter commAdapter = new CommAdapter(this, commBeanList);
        recyclerview_com.setAdapter(commAdapter);
        // CommAdapter reports a reply through this listener. Its two values go straight to
        // sendTranDiscussSecond, which logs them as the discussion id and the message text.
        commAdapter.setBaseListener(new BaseListener() {
            @Override
            public void onComm(String id, String name) {
                super.onComm(id, name);
/**
 * 二级评论提交
 */
                sendTranDiscussSecond(id, name);
            }
        });
        // The "paid" label starts hidden. With both flags still false, setBuyState shows only the
        // buy bar until the purchase check answers.
        video_buy_tv.setVisibility(View.GONE);
        setBuyState();

        // One StarsBean for each of the five stars; the list's order is the star order used by the
        // click handler and by commitStars.
        starsBeanList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            StarsBean starsBean = new StarsBean();
            starsBeanList.add(starsBean);
        }
        recyclerview_stars.setHasFixedSize(true);
        recyclerview_stars.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 5);
        recyclerview_stars.setLayoutManager(gridLayoutManager1);
        StarsAdapter starsAdapter = new StarsAdapter(this, starsBeanList);
        recyclerview_stars.setAdapter(starsAdapter);
        starsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both branches end in the same state: every star up to and including the tapped
                // position is lit, and every later star is unlit. For example, tapping position 2
                // lights stars 0, 1 and 2 and clears 3 and 4, so commitStars would count 3.
                if (starsBeanList.get(position).getHasChoose()) {//点击已经点亮的那颗星
                    for (int i = 0; i < starsBeanList.size(); i++) {
                        if (i > position) {
                            starsBeanList.get(i).setHasChoose(false);
                        } else {
                            starsBeanList.get(i).setHasChoose(true);
                        }
                    }
                    recyclerview_stars.getAdapter().notifyDataSetChanged();
                } else {
                    for (int i = 0; i < starsBeanList.size(); i++) {
                        if (i <= position) {
                            starsBeanList.get(i).setHasChoose(true);
                        } else {
                            starsBeanList.get(i).setHasChoose(false);
                        }
                    }
                    recyclerview_stars.getAdapter().notifyDataSetChanged();
                }
            }
        });
        refresh_layout.setRefreshHeader(new ClassicsHeader(this));
        refresh_layout.setRefreshFooter(new ClassicsFooter(this));
        // Pull-to-refresh is disabled, so in practice only the load-more footer triggers this
        // listener.
        refresh_layout.setEnableRefresh(false);
        refresh_layout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh_layout.finishRefresh(2000);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The footer animation is closed after a fixed 2000 ms delay whether or not the
                // request succeeds. type then decides whether the next discussion page (1) or the
                // next teacher-video page (0) is requested.
                refresh_layout.finishLoadmore(2000);
                if (type == 1) {
                    getTranPageList();
                } else {
                    getVideoList();
                }
            }
        });
    }

    private void initData() {
        // A missing or empty id or teacherId is replaced by "0", so the requests below always
        // receive a non-empty string.
        id = getIntent().getStringExtra("id");
        if (DataUtil.isNullorEmpty(id)) {
            id = "0";
        }
        teacherId = getIntent().getStringExtra("teacherId");
        if(DataUtil.isNullorEmpty(teacherId)){
            teacherId = "0";
        }
        MyApp.LogE("=====战法详情==="+"id="+id+"====teacherId="+teacherId);
        /**
         * 战法详情
         */
        getTranDetail();
        getTeacher();//教师
        getVideoList();//讲师视频列表
        getByTran();//是否购买（战法）
    }

    @Override
    @OnClick({R.id.close_iv, R.id.more_tv, R.id.more_two_tv, R.id.business_a_ll, R.id.business_b_ll, R.id.send_tv, R.id.buy_commit_tv, R.id.commit_stars_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_iv://返回
                finish();
                break;
            case R.id.more_tv://全部视频
                VideoCenterActivity.openActivity(BusinessDetailActivity.this,"1","0","");
                break;
            case R.id.more_two_tv://更多 讲师视频
                // teacherName stays "" until getTeacher succeeds, so a tap before then passes an
                // empty name.
                VideoCenterActivity.openActivity(BusinessDetailActivity.this,"0",teacherId,teacherName);
                break;
            case R.id.business_a_ll://课程介绍
                // Switching tabs also changes what load-more fetches, because the refresh listener
                // reads type.
                type = 0;
                setView();
                break;
            case R.id.business_b_ll://讨论
                type = 1;
                setView();
                break;
            case R.id.send_tv://发送信息
                sendComm();
                break;
            case R.id.buy_commit_tv://付费
                buyBusiness();
                break;
            case R.id.commit_stars_tv://评价
                commitStars();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the player along with the activity so playback does not continue in the
        // background.
        video_rl.onPause();
    }

    /**
     * 战法详情
     */
    private void getTranDetail() {
        Service.getApiManager().getTranDetail(id).enqueue(new CBImpl<BaseBean<BusinessBean>>() {
            @Override
            protected void success(BaseBean<BusinessBean> bean) {
                if (bean != null && bean.getData() != null) {
                    video_rl.setData(bean.getData().getLiveUrl(), bean.getData().getTranImage());
                    video_title_tv.setText(bean.getData().getTitle());
                    video_desc_tv.setText(bean.getData().getDscribe());
                    buy_numb_tv.setText(bean.getData().getBuyNum() + "");
                    MyApp.LogE("===score=" + bean.getData().getScore());
                    // The "0.0" pattern always gives exactly one decimal place: a score of 4 is
                    // shown as "4.0", and 3.86 as "3.9".
                    DecimalFormat fnum = new DecimalFormat("0.0");
                    BigDecimal bd = new BigDecimal(bean.getData().getScore());
                    String value = fnum.format(bd);
                    MyApp.LogE("===scoreStr=" + value);
                    score_tv.setText(value);
                    business_aims.setText(bean.getData().getCourse());
                    business_user.setText(bean.getData().getIntended());
                    business_desc.setText(bean.getData().getIntroduction());
                    price_tv.setText(bean.getData().getPrice());
                    price_old_tv.setText(bean.getData().getVipPrice());
                    /**
                     * 显示评价
                     */
                    MyApp.LogE("===评星==" + bean.getData().getStarNum());
                    // A star count above zero means this course was already rated. setBuyState
                    // then combines this with whatever hasPower holds at that moment, which may
                    // not yet reflect the purchase check.
                    if (bean.getData().getStarNum() > 0) {
                        hasStars = true;
                    } else {
                        hasStars = false;
                    }
                    setBuyState();
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
    }

    /**
     * 讲师
     */
    private void getTeacher() {
        Service.getApiManager().getTeacher(teacherId).enqueue(new CBImpl<BaseBean<TeacherBean>>() {
            @Override
            protected void success(BaseBean<TeacherBean> bean) {
                if (bean != null && bean.getData() != null) {
                    ImageLoader.withCircle(BusinessDetailActivity.this, "https://media.example/" + bean.getData().getHeadImg(), user_iv);
                    user_name_tv.setText(bean.getData().getTeacherName());
                    user_desc_tv.setText(bean.getData().getDescription());
                    // The name is kept so that the "more teacher videos" button can pass it to
                    // VideoCenterActivity.
                    teacherName = bean.getData().getTeacherName();
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
    }

    /**
     * 讲师视频
     */
    private void getVideoList() {
        MyApp.LogE("===Tid=0===teacherId="+teacherId+"===OrderBy=1");
        // As the log line shows, the second argument is sent as Tid 0 and the last as OrderBy 1;
        // the first is the current page number.
        Service.getApiManager().getVideoList(pageNum + "", "0", teacherId, "1").enqueue(new CBImpl<BaseBean<VideoDataBean>>() {
            @Override
            protected void success(BaseBean<VideoDataBean> bean) {
                if (bean != null && bean.getData() != null && bean.getData().getData() != null) {
                    lstVideo.addAll(bean.getData().getData());//若需向列表末尾添加一个数组，使用addAll
                    recyclerview.getAdapter().notifyDataSetChanged();
                    // The page number only advances when a page with a non-null list arrives. A
                    // failed request or a null body leaves pageNum unchanged, so the next
                    // load-more asks for the same page again. An empty list still advances it.
                    pageNum++;
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
    }

    /**
     * 战法讨论列表
     */
    private void getTranPageList() {
        Service.getApiManager().getTranPageList(pageNumComm + "", id).enqueue(new CBImpl<BaseBean<BaseModel<List<CommBean>>>>() {
            @Override
            protected void success(BaseBean<BaseModel<List<CommBean>>> bean) {
                if (bean != null && bean.getData() != null && bean.getData().getData() != null) {
                    /**
                     * 评论个数
                     */
                    comm_numb_tv.setText(bean.getData().getCount() + "");

                    // Each comment stores the value hasPower has when its page arrives. Comments
                    // already in the list keep their stored value even if hasPower changes later
                    // in buyBusiness.
                    for (int i = 0; i < bean.getData().getData().size(); i++) {
                        bean.getData().getData().get(i).setShowCommIv(hasPower);

                    }
                    commBeanList.addAll(bean.getData().getData());//若需向列表末尾添加一个数组，使用addAll
                    recyclerview_com.getAdapter().notifyDataSetChanged();
                    // pageNumComm follows the same rule as pageNum: it advances only after a page
                    // with a non-null list.
                    pageNumComm++;
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
    }

    /**
     * 是否购买（战法）
     */
    private void getByTran() {
        // Playback is blocked before the request is sent, so the video cannot play while the
        // purchase state is unknown.
        video_rl.setCanPlay(false);
        Service.getApiManager().getByTran(id)
                .enqueue(new CBImpl<BaseBean<String>>() {
                    @Override
                    protected void success(BaseBean<String> bean) {
                        // Only code 1 counts as purchased; any other code, or a null body, leaves
                        // hasPower false and playback blocked.
                        if (bean != null && bean.getCode() == 1) {//已购买
                            hasPower = true;
                            video_rl.setCanPlay(true);
                            video_buy_tv.setVisibility(View.VISIBLE);
                            buy_rl.setVisibility(View.GONE);
                        }
                        setBuyState();
                        MyApp.LogE("===权限=hasPower=" + String.valueOf(hasPower));
                        // Loading the discussion list here, after hasPower is settled, means its
                        // first page gets the correct reply flag. If this request fails, the error
                        // path neither calls setBuyState nor loads the discussion list.
                        getTranPageList();//战法讨论列表，在得到权限后加载，每条按权限显示评论入口
                    }

                    @Override
                    protected void error(AppError error) {
                        super.error(error);
                    }
                });
    }

    /**
     * 发送留言
     */
    private void sendComm() {
        String commStr = msg_et.getText().toString();
        // An empty message shows a prompt and sends nothing.
        if (DataUtil.isNullorEmpty(commStr)) {
            MyApp.getToast(MyApp.app.getResources().getString(R.string.send_comm));
            return;
        }
        MyApp.LogE("===1级评论=TranId=" + id + "===commStr=" + commStr);
        /**
         * 1级评论提交
         */
        Service.getApiManager().sendTranDiscuss(id, commStr).enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> bean) {
                // On code 1 the input is cleared. Codes 1 and 0 both show the server's message,
                // and any other code shows nothing.
                if (bean != null && bean.getCode() == 1) {
                    MyApp.getToast(bean.getMessage());
                    msg_et.setText("");
                } else if (bean != null && bean.getCode() == 0) {
                    MyApp.getToast(bean.getMessage());
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
    }

    /**
     * 二级评论提交
     */
    private void sendTranDiscussSecond(String id, String name) {
        // The parameter id shadows the field id. Here it is the discussion id supplied by
        // CommAdapter, and name is sent as the reply text.
        MyApp.LogE("===二级评论=TranDiscussID=" + id + "===Message=" + name);
        Service.getApiManager().sendTranDiscussSecond(id, name).enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> bean) {
                if (bean != null && bean.getCode() == 1) {
                    MyApp.getToast(bean.getMessage());
                } else if (bean != null && bean.getCode() == 0) {
                    MyApp.getToast(bean.getMessage());
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
    }

    /**
     * Shows exactly one of the two panels. The chosen tab's label turns yellow with a visible
     * underline, while the other tab's label turns white and its underline goes invisible but
     * still takes up space.
     */
    private void setView() {
        switch (type) {
            case 1:
                business_detail_ll.setVisibility(View.GONE);
                comm_ll.setVisibility(View.VISIBLE);
                business_a_tv.setTextColor(getResources().getColor(R.color.my_white));
                business_b_tv.setTextColor(getResources().getColor(R.color.font_color_yellow));
                business_a_v.setVisibility(View.INVISIBLE);
                business_b_v.setVisibility(View.VISIBLE);
                break;
            default:
                business_detail_ll.setVisibility(View.VISIBLE);
                comm_ll.setVisibility(View.GONE);
                business_a_tv.setTextColor(getResources().getColor(R.color.font_color_yellow));
                business_b_tv.setTextColor(getResources().getColor(R.color.my_white));
                business_a_v.setVisibility(View.VISIBLE);
                business_b_v.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * 线上战略付费
     */
    private void buyBusiness() {
        // The server's message is shown whatever the code. Only code 1 grants the same state as a
        // successful purchase check in getByTran.
        Service.getApiManager().confirmBuy(id).enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> bean) {
                if (bean != null && bean.getMessage() != null) {
                    MyApp.getToast(bean.getMessage());
                }
                if (bean != null && bean.getCode() == 1) {
                    hasPower = true;
                    video_rl.setCanPlay(true);
                    video_buy_tv.setVisibility(View.VISIBLE);
                    buy_rl.setVisibility(View.GONE);
                }
                // After a purchase, setBuyState shows the rating bar if the course has not been
                // rated yet, or the message bar if it has.
                setBuyState();
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
    }

    /**
     * 评价
     */
    private void commitStars() {
        // The rating is the number of lit stars, which by the click handler's rule is the tapped
        // position plus one.
        int stars = 0;
        for (int i = 0; i < starsBeanList.size(); i++) {
            if (starsBeanList.get(i).getHasChoose()) {//已点亮的星
                stars++;
            }
        }
        // With no star lit, a prompt is shown and no request is made.
        if (stars < 1) {
            MyApp.getToast(MyApp.app.getResources().getString(R.string.score));
            return;
        }
        // The star count is sent as a string.
        Service.getApiManager().submitStar(id, stars + "").enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> bean) {
                if (bean != null && bean.getMessage() != null) {
                    MyApp.getToast(bean.getMessage());
                }
                // On success, hasStars becomes true. setBuyState then hides the rating bar and,
                // since a user who can rate has already paid, shows the message bar.
                if (bean != null && bean.getCode() == 1) {//评价成功
                    hasStars = true;
                    stars_ll.setVisibility(View.GONE);
                }
                setBuyState();
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
            }
        });
    }

    /**
     * 初始化购买状态
     */
    private void setBuyState() {
        // Keeps three layouts, with exactly one bar visible in each: not paid shows the buy bar,
        // paid but not rated shows the rating bar, and paid and rated shows the message bar.
        MyApp.LogE("===hasPower=" + hasPower + "===hasStars=" + hasStars);
        if (hasPower) {//付费了
            if (hasStars) {//评价了
                msg_ll.setVisibility(View.VISIBLE);
                buy_rl.setVisibility(View.GONE);
                stars_ll.setVisibility(View.GONE);
            } else {
                msg_ll.setVisibility(View.GONE);
                buy_rl.setVisibility(View.GONE);
                stars_ll.setVisibility(View.VISIBLE);
            }
        } else {
            msg_ll.setVisibility(View.GONE);
            buy_rl.setVisibility(View.VISIBLE);
            stars_ll.setVisibility(View.GONE);
        }
    }
}
