/*
 * Integer result codes: 2001 to 2006 for login, 3001 to 3005 and 3100 to 3101 for payment and
 * consumption, and negative values for provider, context, parameter and app errors.
 */
package com.elremex.base.code;

public interface EasyCode {

    /**
     * 登录相关
     */

    int ERROR_LOGOUT_FAILED = 2001;             //登出失败
    int ERROR_LOGIN_FAILED = 2002;             //登录失败
    int ERROR_LOGIN_CANCEL = 2003;              //取消登录
    int ERROR_LOGIN_GOOGLE_12500 = 2004;       //12500
    int ERROR_LOGIN_GOOGLE_12502 = 2005;       //12502
    int ERROR_LOGIN_GOOGLE_OTHER = 2006;       //other

    /**
     * 支付相关
     */
    int ERROR_PAY_FAILED = 3001;                //支付失败
    int ERROR_PAY_CANCEL = 3002;                //支付取消
    int CONSUME_SUCCESS = 3003;                //消耗成功
    int CONSUME_FAILURE = 3004;                //消耗失败
    int CONSUME_NEED_COMPLETE = 3005;          //交易失败需要抛单处理
    /**
     * The jump from 3005 to 3100 separates the developer-error and pending states from the earlier
     * pay and consume codes.
     */
    int ERROR_PAY_DEVELOPER_ERROR = 3100;      //开发者错误
    int ERROR_PAY_GOODS_PENDING = 3101;        //交易进行中

    /**
     * 其他错误
     */
    int ERROR_PROVIDER_NOT_EXIST = -110;        //渠道不存在
    int ERROR_CONTEXT_IS_NULL = -111;           //上下文不能为空
    int ERROR_PARAMS_WRONG = -112;              //参数错误
    int APP_NOT_EXIST = -109;                   //APP不存在

}
