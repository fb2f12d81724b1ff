package com.velmevo.core.api;

import com.ali.fixHelper;
import com.velmevo.core.http.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

/**
 * Responses of this type are turned into objects by JsonResponseParser.
 */
@HttpResponse(parser= JsonResponseParser.class)
public class ApiResponse<T> {

    /**
     * statusCode is a String, so compare it as text, not as a number.
     */
    private String statusCode;
    private String message;
    private T result;
    /**
     * totalCount stays 0 when it is never set.
     */
    private int totalCount;
    private String extend1;
    private String extend2;
    private String extend3;

    static {
        fixHelper.fixfunc(new int[]{4043, 4044, 4045, 4046, 4047, 4048, 4049, 4050, 4051, 4052, 4053, 4054, 4055, 4056,
                4057});
    }

    public ApiResponse()
    {
    }


    public native String getExtend1();
    public native String getExtend2();
    public native String getExtend3();
    public native String getMessage();
    public native T getResult();
    public native String getStatusCode();
    public native int getTotalCount();

    public native void setExtend1(String extend1);
    public native void setExtend2(String extend2);
    public native void setExtend3(String extend3);
    public native void setMessage(String message);
    public native void setResult(T result);
    public native void setStatusCode(String statusCode);
    public native void setTotalCount(int totalCount);
}
