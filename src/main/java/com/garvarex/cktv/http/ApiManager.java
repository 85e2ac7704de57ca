/*
 * Declares the app's Retrofit endpoints and the base addresses they use. Each method pairs an HTTP
 * verb and a path with a typed Call whose payload comes wrapped in BaseBean, or SMSBean for SMS.
 * Form-encoded methods put their @Field values in the request body, and @Query values go into the
 * URL. The cktv.server property is read once, when the interface is first initialised. When it is
 * set, REST traffic goes to that host over plain http, and both WebSocket addresses go to the same
 * host on the next port. The base URL itself belongs to whatever Retrofit builder uses these
 * constants.
 */
package com.garvarex.cktv.http;

import com.garvarex.cktv.bean.AdBean;
import com.garvarex.cktv.bean.BaseBean;
import com.garvarex.cktv.bean.BaseModel;
import com.garvarex.cktv.bean.BusinessBean;
import com.garvarex.cktv.bean.ChongZhiBean;
import com.garvarex.cktv.bean.CommBean;
import com.garvarex.cktv.bean.LevelBean;
import com.garvarex.cktv.bean.LiveInfoBean;
import com.garvarex.cktv.bean.MsgBean;
import com.garvarex.cktv.bean.OnlineBeanNew;
import com.garvarex.cktv.bean.RankingBean;
import com.garvarex.cktv.bean.SMSBean;
import com.garvarex.cktv.bean.SearchBean;
import com.garvarex.cktv.bean.SynLoginBean;
import com.garvarex.cktv.bean.TeacherBean;
import com.garvarex.cktv.bean.UserBean;
import com.garvarex.cktv.bean.VersionBean;
import com.garvarex.cktv.bean.VideoBean;
import com.garvarex.cktv.bean.VideoDataBean;
import com.garvarex.cktv.bean.VideoDetailBean;
import com.garvarex.cktv.bean.VipRecordBean;
import com.garvarex.cktv.bean.YaoqingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 用于申明一个Retrofit请求数据接口
 */

public interface ApiManager {


    // The JVM system property cktv.server (host:port) points the app at a server on this machine:
    // REST on that port, both WebSockets on the next one. Unset, the hosts below stay.
    String SERVER = System.getProperty("cktv.server");

    /**
     * Does not look at SERVER, so it keeps the fixed admin host even when a local server is
     * configured.
     */
    String URL_HEAD = "https://admin.appsite.example/";
    String URL = SERVER == null ? "https://api.appsite.example/" : "http://" + SERVER + "/";
    String HTTP = "http";
    /**
     * Has no trailing slash, unlike URL, so anything appended to it needs its own leading "/".
     */
    String URL_WEB = "https://www.appsite.example";



    /**
     * Built by plain string concatenation rather than by Retrofit, so it follows URL, and with it
     * the cktv.server setting.
     */
    String URL_IMAGE_UP = URL + "/api/Member/UploadImage";

    String URL_WS = SERVER == null ? "wss://wss.appsite.example" : wsUrl("/live");
    /**
     * Same port+1 host as URL_WS, but on the "/stat" path. The two sockets are told apart by path,
     * not by port.
     */
    String URL_WS_TONGJI = SERVER == null ? "wss://ww.appsite.example" : wsUrl("/stat");

    /**
     * Expects SERVER to be non-null and to end in ":port" with a decimal port. Without a colon,
     * lastIndexOf gives -1 and substring throws. A non-numeric port throws NumberFormatException,
     * and this happens while the interface's constants are being initialised.
     */
    static String wsUrl(String path) {
        // Splitting at the last colon keeps any earlier colons inside the host part.
        int colon = SERVER.lastIndexOf(':');
        return "ws://" + SERVER.substring(0, colon) + ":" + (Integer.parseInt(SERVER.substring(colon + 1)) + 1) + path;
    }

    //发送短信验证码
    @FormUrlEncoded
    @POST("/SMS/SendSMS")
    Call<SMSBean<String>> getSendSMS(@Field("Phone")String Phone, @Field("SMSType")String SMSType);
    //验证码登录
    @FormUrlEncoded
    @POST("/api/Register/ValidateCode")
    Call<BaseBean<String>> getLoginCode(@Field("phone")String phone);

    //密码登录
    @FormUrlEncoded
    @POST("/api/token")
    Call<BaseBean<String>> getLogin(@Field("grant_type")String grant_type,@Field("Username")String Username,@Field("Password")String Password);


    //注册
    @FormUrlEncoded
    @POST("/api/Register/Register")
    Call<BaseBean<String>> getRegister(@Field("Phone")String Phone,@Field("Code")String Code,@Field("Password")String Password,@Field("RePassword")String RePassword);
    //忘记密码
    @FormUrlEncoded
    @POST("/api/Register/ForgetPass")
    Call<BaseBean<String>> getForgetPass(@Field("Phone")String Phone,@Field("Code")String Code,@Field("NewPass")String NewPass,@Field("AgainPass")String AgainPass);
    //获取直播间信息
    @GET("/api/Live/LiveInfo")
    Call<BaseBean<LiveInfoBean>> getLiveInfo(@Query("AppID")String AppID);
    //获取点播间信息
    @POST("/api/Video/INFO")
    Call<BaseBean<VideoDetailBean>> getVideoDetail(@Query("id")String id);
    //我点赞的视频列表
    @POST("/api/Video/GetVideoGood")
    Call<BaseBean<BaseModel<List<VideoBean>>>> getVideoGood(@Query("PageNum")String pageNum,@Query("PageSize")String pageSize);

    //点播间点赞/api/Video/GiveGoods
    @POST("/api/Video/GiveGoods")
    Call<BaseBean<String>> giveGoods(@Query("id")String id);
    //点播间点踩/api/Video/GiveStep
    @POST("/api/Video/GiveStep")
    Call<BaseBean<String>> giveStep(@Query("id")String id);
    //给予收藏
    @POST("/api/Video/GiveStore")
    Call<BaseBean<String>> giveStore(@Query("id")String id);
    //取消收藏
    @POST("/api/Video/CancelGive")
    Call<BaseBean<String>> cancelGive(@Query("id")String id,@Query("giveType")String giveType);
    //我的浏览历史
    @POST("/api/Video/GetVisitList")
    Call<BaseBean<BaseModel<List<VideoBean>>>> getVisitList(@Query("PageNum")String pageNum,@Query("PageSize")String pageSize);

    //批量删除收藏/记录
    @POST("/api/Video/DeleteStore")
    Call<BaseBean<String>> deleteStore(@Body() Map params);
    //我的浏览收藏列表
    @POST("/api/Video/GetVideoStore")
    Call<BaseBean<BaseModel<List<VideoBean>>>> getVideoStore(@Query("PageNum")String pageNum,@Query("PageSize")String pageSize);
    static Map mapDeleteStore(String GiveType ,String VideoIds) {
        // A raw HashMap, so nothing checks the types of keys or values at compile time.
        Map map = new HashMap();
        map.put("GiveType", GiveType);
        map.put("VideoIds", VideoIds);
        return map;
    }

    //获取指定分类下的视频列表
    @FormUrlEncoded
    @POST("/api/Video/GetPageList")
    Call<BaseBean<VideoDataBean>> getVideoList(@Query("pageNum")String pageNum,@Field("Tid")String tid,@Field("Teacher")String teacher,@Field("OrderBy")String orderBy);

    //获取指定分类下的视频列表
    @FormUrlEncoded
    @POST("/api/Video/GetPageList")
    Call<BaseBean<VideoDataBean>> getVideoListTuijian(@Field("PageNum")String pageNum,@Field("Tid")String tid,@Field("Teacher")String teacher,@Field("OrderBy")String orderBy,@Field("VideoSource")String videoSource,@Field("PageSize")String pageSize);

    /**
     * Unlike getVideoListTuijian, which posts form fields to GetPageList, this is a GET that takes
     * only VideoSource as a query parameter. It returns a plain list with no paging wrapper.
     */
    @GET("/api/Video/GetRandByType")
    Call<BaseBean<List<VideoBean>>> getVideoListTuijianByType(@Query("VideoSource")String videoSource);

    //获取讲师列表
    @GET("/api/Live/TeacherList")
    Call<BaseBean<List<TeacherBean>>> getTeacherList();
    //获取搜索用的讲师列表
    @POST("/api/Teacher/GetVideoAndTeacher")
    Call<BaseBean<List<SearchBean>>> getVideoAndTeacher();
    //获取个人中心用户信息
    @POST("/api/Member/GetUserInfo")
    Call<BaseBean<UserBean>> getUserInfoEnergy();
    // 绑定手机号
    @FormUrlEncoded
    @POST("/api/Member/BindMobile")
    Call<BaseBean<String>> getBindMobile(@Field("Phone")String Phone, @Field("Code")String Code, @Field("Password")String Password, @Field("RePassword")String RePassword, @Field("ClientUserId")String ClientUserId);

    //注册协议地址
    final static String LIVE_AGREEMENT = "https://www.appsite.example/Login/RegAgreement";
    // 版本判断
    @FormUrlEncoded
    @POST("/api/APPVersion/GetMyVersion")
    Call<BaseBean<VersionBean>> getMyVersion(@Field("VersionNO")String VersionNO, @Field("AppType")String AppType);
    // 推广拼团列表
    @POST("/api/PointGet/GetPageList")
    Call<BaseBean<BaseModel<List<YaoqingBean>>>> getYaoqing(@Query("pageNum")String pageNum);

    // 评论列表
    @FormUrlEncoded
    @POST("/api/VideoDiscuss/GetPageList")
    Call<BaseBean<BaseModel<List<CommBean>>>> getCommPageList(@Query("pageNum")String pageNum, @Field("VideoID")String VideoID);

    // 发送评论
    @GET("/api/VideoDiscuss/SendVideoDiscuss")
    Call<BaseBean<String>> sendVideoDiscuss(@Query("VideoID")String VideoID, @Query("Message")String Message);
    // 发送回复评论
    @GET("/api/VideoDiscuss/SendVideoDiscussSecond")
    Call<BaseBean<String>> sendVideoDiscussSecond(@Query("VideoDiscussID")String VideoDiscussID, @Query("Message")String Message);

    //主播预约直播
    @POST("/api/Transaction/GetTeacher")
    Call<BaseBean<TeacherBean>> getTeacher(@Query("teacherId")String teacherId);
    //预约直播数据
    @GET("/api/Transaction/GetTranList")
    Call<BaseBean<List<BusinessBean>>> getTranList();
    //预约直播数据
    @GET("/api/Transaction/GetModel")
    Call<BaseBean<BusinessBean>> getTranDetail(@Query("tranId")String tranId);
    //预约直播确认下单
    @GET("/api/Transaction/ConfirmBuy")
    Call<BaseBean<String>> confirmBuy(@Query("tranId")String tranId);

    //提交评分
    @GET("/api/Transaction/SubmitStar")
    Call<BaseBean<String>> submitStar(@Query("tranId")String tranId,@Query("snum")String snum);
    //问答
    // 诊断问答记录
    @FormUrlEncoded
    @POST("/api/Transaction/GetTranPageList")
    Call<BaseBean<BaseModel<List<CommBean>>>> getTranPageList(@Query("pageNum")String pageNum, @Field("TranId")String TranId);
    // 发送评论
    @GET("/api/Transaction/SendTranDiscuss")
    Call<BaseBean<String>> sendTranDiscuss(@Query("TranId")String TranId, @Query("Message")String Message);
    // 回复评论
    @GET("/api/Transaction/SendTranDiscussSecond")
    Call<BaseBean<String>> sendTranDiscussSecond(@Query("TranDiscussID")String TranDiscussID, @Query("Message")String Message);

    // 我的问答记录
    @POST("/api/Diagnosis/GetMyHisList")
    Call<BaseBean<BaseModel<List<OnlineBeanNew>>>> getMyHisList(@Query("PageNum")String pageNum);
    //等级信息
    @GET("/api/Member/GetLevelInfo")
    Call<BaseBean<LevelBean>> getLevelInfo();
    // 活动页面接口
    @GET("/api/Video/GetAdByCode")
    Call<BaseBean<List<AdBean>>> getAdByCode(@Query("type")String type);
    // 充值列表
    @POST("/api/PaySet/GetPayList")
    Call<BaseBean<List<ChongZhiBean>>> getPayList();
    // 充值订单支付
    @FormUrlEncoded
    @POST("/api/PaySet/AndroidRechargePoint")
    Call<BaseBean<String>> getAndroidRechargePoint(@Field("OrderType") String OrderType, @Field("Quantity") String Quantity,@Field("Id") String Id);

    // 查询支付回调接口
    @POST("/api/PaySet/PayReturn")
    Call<BaseBean<String>> getPayReturn(@Query("orderId") String orderId);
    // 兑换商品
    @GET("/api/PointGet/PropExchange")
    Call<BaseBean<List<RankingBean>>> getPropExchange(@Query("appID")String appID,@Query("type")String type);
    // 赠送
    @FormUrlEncoded
    @POST("/api/Gift/PropSend")
    Call<BaseBean<String>> getPropSend(@Field("AppID")String AppID,@Field("PropID")String PropID,@Field("Count")String Count);
    // 及时消息
    @FormUrlEncoded
    @POST("/api/PointGet/MessageList")
    Call<BaseBean<BaseModel<List<MsgBean>>>> getMessageList(@Query("pageNum") String pageNum, @Field("UserID") String UserID);
    // 消费记录
    @FormUrlEncoded
    @POST("/api/PointGet/ConsumptionList")
    Call<BaseBean<BaseModel<List<VipRecordBean>>>> getConsumptionList(@Query("pageNum") String pageNum, @Field("Year") String Year, @Field("Month") String Month, @Field("SearchType") String SearchType, @Field("UserID") String UserID);
    // 删除 及时消息
    @POST("/api/Member/DeleteMessage")
    Call<BaseBean<String>> deleteMessage(@Query("id") String id);
    // 修改昵称
    @GET("/api/Member/UpdateNickName")
    Call<BaseBean<String>> getUpdateNickName(@Query("nickName") String nickName);
    // 修改密码
    @FormUrlEncoded
    @POST("/api/Member/UpdatePass")
    Call<BaseBean<String>> getUpdatePass(@Field("OldPass") String OldPass, @Field("NewPass") String NewPass,@Field("AgainPass") String AgainPass);

    // 第三方登录 生成token
    @FormUrlEncoded
    @POST("/api/ApiLogin/SynLogin")
    Call<BaseBean<SynLoginBean>> getSynLogin(@Field("LoginType") String LoginType, @Field("ClientUserId") String ClientUserId, @Field("RealName") String RealName, @Field("HeadPic") String HeadPic);
    /**
     * Sends tranId as a query parameter and expects only a string payload, unlike getTranDetail,
     * which returns a BusinessBean for the same id.
     */
    @GET("/api/Transaction/GetByTran")
    Call<BaseBean<String>> getByTran(@Query("tranId") String tranId);


}
