/*
 * A Retrofit callback base that turns every outcome into one of two hooks. A 2xx response passes
 * its parsed body to success. Any other status becomes an AppError carrying the status code and
 * the raw error-body text. Transport failures become AppErrors with code 100, or 101 for an
 * unknown host. The default error tries to read that text as JSON and shows its error_description
 * as a toast. Subclasses supply success and may override error, but cannot change the routing,
 * because both Retrofit entry points are final.
 */
package com.garvarex.cktv.http;

import android.util.Log;

import com.garvarex.cktv.core.MyApp;
import com.garvarex.cktv.utils.DataUtil;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit 异步回调父类
 * 真正的错误回调方法在返回失败的时候打印
 * 各位可以尝试着抛出服务器返回的错误信息
 */

public abstract class CBImpl<T> implements Callback<T> {

    /**
     * 收到响应时调用的方法
     */
    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            success(response.body());
        } else {
            try {
                // string() reads and consumes the error body. If that read throws, error is never
                // called and only the stack trace is printed.
                error(new AppError(response.code(), response.errorBody().string()));
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 请求失败调用的方法
     */

    protected void error(AppError error) {
        if (error != null) {
            Log.e("===", "解析异常===" + error.getMessage());

            try {
                // Only a JSON object with an error_description field leads to a toast. Plain-text
                // messages such as TIMEOUT_MSG fail to parse here and end up only in the log.
                JSONObject jsonObject = new JSONObject(error.getMessage());
                String error_msg = jsonObject.getString("error_description");
                if (!DataUtil.isNullorEmpty(error_msg)) {
                    MyApp.getToast(error_msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    protected abstract void success(T t);

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        // A cancelled call reaches neither error nor the log.
        if (call.isCanceled()) return;
        Log.e("===", "响应异常 :  " + t.getMessage()+"  getCause  "+t.getCause() + " getLocalizedMessage  " + t.getLocalizedMessage()+"  \n "+t.getStackTrace()+"    "+t.getSuppressed());
        if (t instanceof SocketTimeoutException) {
            error(new AppError(100, TIMEOUT_MSG));
        } else if (t instanceof SocketException) {
            error(new AppError(100, NETWORK_ERROR_MSG));
        } else if (t instanceof ConnectException) {
            error(new AppError(100, t.getMessage()));
        } else if (t instanceof UnknownHostException) {
            // Code 101 sets an unknown host apart from the other failures, which all use 100.
            Log.e("===", "需要检查网络");
            error(new AppError(101, "无法连接网络"));
        } else {
            error(new AppError(100, t.getMessage()));
        }
    }

    /**
     * Public, static and not final, so any code can reassign these shared messages for every
     * callback.
     */
    public static String NETWORK_ERROR_MSG = "网络异常，请检查网络连接";
    public static String TIMEOUT_MSG = "响应超时";

}
