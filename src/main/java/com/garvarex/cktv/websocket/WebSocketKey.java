/*
 * String constants for the key segment of socket text messages, the part before SEPARATOR, and for
 * event keys posted by WsListener. Because WsListener also stores each message's content in
 * preferences under its key, these names double as preference keys.
 */
package com.garvarex.cktv.websocket;

public class WebSocketKey {
    /**
     * 消息中 key 与内容的分隔符
     */
    public static final String SEPARATOR = "#";
    /**
     * 登录
     */
    public static final String Login = "Login";
    /**
     * 注册
     */
    public static final String Register = "Register";
    /**
     * 消息
     */
    public static final String Msg = "Msg";
    /**
     * 消息列表
     */
    public static final String MsgList = "MsgList";
    /**
     * 确认收到消息
     */
    public static final String MsgConfirm = "MsgConfirm";
    /**
     * Key string "Index".
     */
    public static final String Index = "Index";
    /**
     * 切换房间
     */
    public static final String RoomChange = "RoomChange";
    /**
     * 搜索
     */
    public static final String Search = "Search";
    /**
     * 观看视频
     */
    public static final String WatchVideo = "WatchVideo";
    /**
     * 关闭视频
     */
    public static final String CloseVideo = "CloseVideo";

    /**
     * 诊断间列表
     */
    public static final String DiagnosisList = "DiagnosisList";

    /**
     * 送礼
     */
    public static final String Gift = "Gift";

    /**
     * Key string "UnDiagnosis".
     */
    public static final String UnDiagnosis = "UnDiagnosis";

    /**
     * 历史诊断间列表
     */
    public static final String HisDiagnosisList = "HisDiagnosisList";

    /**
     * 我的诊断间列表
     */
    public static final String MyDiagnosisList = "MyDiagnosisList";

    /**
     * Key string "Diagnosed".
     */
    public static final String Diagnosed = "Diagnosed";

    /**
     * 登出
     */
    public static final String Loginout = "Loginout";
    /**
     * 心跳连接
     */
    public static final String Heart = "Heart";

    /**
     * A message keyed "SessionID" has its content saved to preferences under this same name.
     */
    public static final String SessionID = "SessionID";

    /**
     * 连接成功
     */
    public static final String Lianjietrue = "true";


}
