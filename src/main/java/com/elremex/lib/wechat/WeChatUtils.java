/*
 * Holds one process-wide IWXAPI, created from the Wechat entry of EasyConfig, and starts requests
 * to WeChat with it. Login and bind send SendAuth requests tagged with transaction strings, which
 * WXEntryBaseActivity.onResp matches to choose its branch. shareImage sends an image from a file
 * path or a bitmap, with a size-reduced square JPEG thumbnail. The constants define the broadcast
 * action suffix, error codes and extra keys that the entry activity writes and receivers read.
 */
package com.elremex.lib.wechat;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elremex.base.config.EasyConfig;
import com.elremex.base.config.Wechat;

import java.io.ByteArrayOutputStream;

public class WeChatUtils {
    private static final String TAG = WeChatUtils.class.getSimpleName();

    /**
     * These tags are copied onto each request's transaction field, and WXEntryBaseActivity
     * compares resp.transaction against them.
     */
    public static final String TRANSACTION_TYPE_SHARE_WEIXIN = "share_weixin";
    public static final String TRANSACTION_TYPE_LOGIN_WEIXIN = "login_weixin";
    public static final String TRANSACTION_TYPE_BIND_WEIXIN = "bind_weixin";

    public static final String FLAG_WECHAT_LOGIN = "flag.elremex.auth.wechat.login";
    public static final String FLAG_WECHAT_BIND = "flag.elremex.auth.wechat.bind";
    /**
     * Values placed in the errorCode extra: 0 for success, -2 for a login cancel, and -4 for every
     * other failure.
     */
    public static final int ERROR_CODE_LOGIN_WECHAT_CANCEL = -2;
    public static final int ERROR_CODE_LOGIN_WECHAT_FAILURE = -4;
    public static final int ERROR_CODE_LOGIN_WECHAT_SUCCESS = 0;

    /**
     * Appended to the package name to form the broadcast action.
     */
    public static final String ACTION_WECHAT_LOGIN_OR_BIND = ".action.elremex.wechat.login_or_bind";
    public static final String key_message = "message";
    public static final String key_errorCode = "errorCode";
    public static final String key_flag = "flag";
    public static final String key_state = "state";
    public static final String key_code = "code";
    public static final String key_language = "language";
    public static final String key_openId = "openId";
    public static final String key_userId = "userId";
    public static final String key_nickname = "nickname";
    public static final String key_avatar = "avatar";
    public static final String key_sex = "sex";
    public static final String key_access_token = "access_token";
    public static final String key_refresh_token = "refresh_token";
    public static final String key_expires_in = "expires_in";
    public static final String key_country = "country";
    public static final String key_province = "province";
    public static final String key_city = "city";
    public static final String key_appId = "appId";


    private IWXAPI api;
    /**
     * Non-null only during the constructor, where it supplies the application context.
     */
    private Activity mActivity;
    private String APP_ID;
    private String APP_SECRET;

    private static WeChatUtils instance;

    /**
     * Throws a RuntimeException when EasyConfig has no Wechat entry. The app id and secret are
     * read once here.
     */
    private WeChatUtils(Activity activity) {
        Log.d(TAG, "Instantiate " + TAG);
        this.mActivity = activity;

        Wechat wechat = EasyConfig.getConfig(Wechat.class);
        if (wechat == null) {
            throw new RuntimeException("Wechat 参数未配置，请初始化 EasyConfig.configWechat(xxx) 后重试！");
        }
        APP_ID = wechat.getAppId();
        APP_SECRET = wechat.getAppSecret();

        Log.d(TAG, "wechatAppId:" + APP_ID);

        initWx();
        // Only needed to create the api; the singleton keeps no activity.
        this.mActivity = null;
    }

    /**
     * Creates the instance lazily on the first call. Later calls ignore their activity argument
     * and return the same object, so the app id and secret stay fixed for the process.
     */
    public static WeChatUtils getInstance(Activity activity) {
        if (instance == null) {
            instance = new WeChatUtils(activity);
        }
        return instance;
    }

    private void initWx() {
        // The application context is used so the API object does not keep a reference to the
        // activity.
        this.api = WXAPIFactory.createWXAPI(mActivity.getApplicationContext(), APP_ID, true);
    }

    public boolean isWxInstalled() {
        return this.api.isWXAppInstalled();
    }

    /**
     * 授权认证（登录）
     */
    public void login() {
        // Does nothing when WeChat is not installed, and the caller gets no signal; use
        // isWxInstalled to tell that case apart.
        if (api.isWXAppInstalled()) {
            sendOAuthReq();
        }
    }

    /**
     * 登录微信
     */
    private void sendOAuthReq() {
        Log.d(TAG, "sendOAuthReq");
        final SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope is the one the entry activity's later sns/userinfo call
        // depends on. The state "none" comes back into the state extra.
        req.scope = "snsapi_userinfo";
        req.state = "none";
        req.transaction = TRANSACTION_TYPE_LOGIN_WEIXIN;
        api.sendReq(req);
    }

    /**
     * 绑定微信
     */
    public void sendOAuthReqForBindWX() {
        Log.d(TAG, "sendOAuthReq");
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "none";
        // The bind tag sends the response to onResp's bind branch, which fetches the profile and
        // reports it with FLAG_WECHAT_LOGIN.
        req.transaction = TRANSACTION_TYPE_BIND_WEIXIN;
        api.sendReq(req);
    }

    public IWXAPI getWxApi() {
        return this.api;
    }

    public String getWxAppId() {
        return this.APP_ID;
    }

    public String getWxAppSecret() {
        return this.APP_SECRET;
    }

    /**
     * 分享图片，优先使用图片路径
     */
    public boolean shareImage(String imagePath, Bitmap bitmap, int scene) {
        // Returns false only when WeChat is missing. true means the request was handed to the SDK,
        // not that the share finished.
        if (!api.isWXAppInstalled()) {
            return false;
        }
        WXImageObject imageObject;
        // With no path, the bitmap must be non-null. It is scaled until its quality-100 JPEG size
        // is near 500 KB.
        if (TextUtils.isEmpty(imagePath)) {
            Bitmap zoomedBitmap = imageZoom(500, bitmap);
            imageObject = new WXImageObject(zoomedBitmap);
            Log.d(TAG, "shareImage ### srcBmp:" + zoomedBitmap.getByteCount());
        } else {
            Log.d(TAG, "shareImage ### imagePath:" + imagePath);
            imageObject = new WXImageObject();
            imageObject.setImagePath(imagePath);
        }
        final WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = imageObject;
        // A thumbnail is made whenever a bitmap is given, even alongside a path. It is scaled
        // toward 30 KB and then cropped square by bmpToByteArray.
        if (bitmap != null) {
            // A zoomed copy is recycled once compressed; the caller's own bitmap is not.
            Bitmap thumb = imageZoom(30, bitmap);
            message.thumbData = bmpToByteArray(thumb, thumb != bitmap);
        }
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = TRANSACTION_TYPE_SHARE_WEIXIN;
        req.message = message;
        // The caller's scene value is passed to the SDK unchanged.
        req.scene = scene;
        api.sendReq(req);
        return true;
    }

    /*****************************
     * ------------ 以下微信图片分享的辅助方法 --------------
     ****************************/
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        // Crops a top-left square whose side is the shorter dimension. For example, a 300x200
        // bitmap yields the 200x200 region at (0,0). The square is drawn into RGB_565 and
        // compressed as JPEG at quality 70. bmp is recycled after drawing when needRecycle is set,
        // and the square is always recycled, so the caller gets only the bytes.
        int width;
        int height;
        if (bmp.getHeight() > bmp.getWidth()) {
            width = bmp.getWidth();
            height = bmp.getWidth();
        } else {
            width = bmp.getHeight();
            height = bmp.getHeight();
        }

        Bitmap square = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(square);

        while (true) {
            canvas.drawBitmap(bmp, new Rect(0, 0, width, height), new Rect(0, 0, width, height), null);
            if (needRecycle) {
                bmp.recycle();
            }
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            square.compress(Bitmap.CompressFormat.JPEG, 70, output);
            square.recycle();
            byte[] bytes = output.toByteArray();
            Log.d(TAG,"微信分享压缩后的图片大小： " + bytes.length +" bytes");
            try {
                output.close();
                return bytes;
            } catch (Exception e) {
            }
            width = bmp.getHeight();
            height = bmp.getHeight();
        }
    }

    /**
     * 微信分享图片压缩
     */
    private static Bitmap imageZoom(double maxKb, Bitmap bitmap) {
        //将bitmap放至数组中，意在bitmap的大小（与实际读取的原文件要大）
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The size is measured at JPEG quality 100, and the byte count is divided by 1024 with
        // integer division, so it is truncated to whole KB.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bytes = baos.toByteArray();
        //将字节换成KB
        double mid = bytes.length / 1024;
        double ratio;
        // Example: 2,100,000 bytes gives mid 2050; with a 500 KB limit the ratio is 2050/500+0.5 =
        // 4.6. Each side is divided by sqrt(4.6) ≈ 2.145, so 2000x1500 becomes about 932x699. At
        // or under the limit, the same bitmap object is returned, which is why shareImage compares
        // thumb with bitmap.
        if (mid > maxKb) {
            ratio = mid / maxKb + 0.5;
            bitmap = zoomImage(bitmap, bitmap.getWidth() / Math.sqrt(ratio), bitmap.getHeight() / Math.sqrt(ratio));
        }
        return bitmap;
    }

    private static Bitmap zoomImage(Bitmap bgImage, double newWidth, double newHeight) {
        // 获取这个图片的宽和高
        float width = bgImage.getWidth();
        float height = bgImage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        // Scales the whole source through the matrix with filtering on and returns a new bitmap;
        // the source is left as it was.
        return Bitmap.createBitmap(bgImage, 0, 0, (int) width, (int) height, matrix, true);
    }


    /**
     * 读取 manifest 中 application 的 meta-data
     */
    private static String readMetaDataFromApplication(Context context, String key) {
        // Returns null if the package lookup throws NameNotFoundException or the key has no string
        // value.
        String result = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            result = appInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {

        }
        return result;
    }
}
