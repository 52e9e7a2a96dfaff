/*
 * Shows a small tip dialog made of an optional icon, a spacer and a message, built through the
 * nested Builder. The builder stores the message and an icon type. create() inflates the tips
 * layout into a new CustomTipsDialog, picks the icon drawable and padding by type, and returns the
 * dialog without showing it. For the loading type a rotating animation is started and tied to
 * dismissal, so it stops when the dialog goes away.
 */
package com.calvilia.chrome.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.IntDef;

import com.calvilia.chrome.R;
import com.calvilia.common.widget.utils.XDisplayHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CustomTipsDialog extends Dialog {
    public CustomTipsDialog(Context context) {
        this(context, R.style.WebViewTipDialog);// 加载dialog的样式。
    }

    public CustomTipsDialog(Context context, int theme) {
        super(context, theme);
        // The later setCanceledOnTouchOutside(true) replaces the false set just before it, and
        // setCancelable(false) is applied after both.
        this.setCanceledOnTouchOutside(false);// 点击对话框以外的区域，对话框不消失
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(false);//设置是否可以取消
    }

    @Override
    public void show() {
        super.show();
    }

    public static class Builder {
        private CharSequence mTipWord;
        /**
         * Defaults to ICON_TYPE_NOTHING, so a builder without setIconType yields a text-only tip.
         */
        private int mCurrentIconType = ICON_TYPE_NOTHING;//默认无图标
        private Context mContext;
        public static final int ICON_TYPE_NOTHING = 0;//无图标
        public static final int ICON_TYPE_LOADING = 1;//正在加载
        public static final int ICON_TYPE_SUCCESS = 2;//成功
        public static final int ICON_TYPE_FAIL = 3;//失败
        public static final int ICON_TYPE_INFO = 4;//info
        public static final int ICON_TYPE_WARNING = 5;//警告

        /**
         * Source-retained IntDef that lets lint check setIconType arguments against the six
         * constants; it has no runtime effect.
         */
        @Retention(RetentionPolicy.SOURCE)
        @IntDef(value = {
                ICON_TYPE_NOTHING, ICON_TYPE_LOADING, ICON_TYPE_SUCCESS, ICON_TYPE_FAIL, ICON_TYPE_INFO, ICON_TYPE_WARNING
        })
        public @interface IconType {

        }

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * 图标类型
         */
        public Builder setIconType(@IconType int iconType) {
            this.mCurrentIconType = iconType;
            return this;
        }

        /**
         * 提示语
         */
        public Builder setTipWord(CharSequence strWordTip) {
            this.mTipWord = strWordTip;
            return this;
        }

        /**
         * 就调用了这个。方便代码
         */
        public CustomTipsDialog create() {
            // The public entry always builds a non-cancelable dialog, and the boolean overload is
            // private, so callers cannot choose otherwise.
            return create(false);
        }

        private CustomTipsDialog create(final boolean isDialogCancelable) {
            // instantiate the dialog with the custom Theme
            final CustomTipsDialog dialog = new CustomTipsDialog(mContext);
            // The layout is inflated with a null parent and becomes the whole content view; the
            // style from the one-argument constructor supplies the window look.
            View layout = LayoutInflater.from(mContext).inflate(R.layout.chrome_dialog_tips_layout, null);
            dialog.setContentView(layout);
            TextView tv_tips_words = (TextView) layout.findViewById(R.id.tv_chrome_tips_words);
            Space space_empty = (Space) layout.findViewById(R.id.space_line_height);
            ImageView iv_tips_icon = (ImageView) layout.findViewById(R.id.iv_chrome_tips_icon);// 图标

            //提示语
            if (mTipWord != null) {
                tv_tips_words.setText(mTipWord);
            }

            // Each icon type either shows the icon and the spacer together or, for
            // ICON_TYPE_NOTHING, hides both, so the spacer separates icon from text only when
            // there is an icon. Success uses vertical padding only; the other icons get 7dp on all
            // sides. A value outside the six constants matches no branch and leaves the layout's
            // default visibility and image.
            if (mCurrentIconType == ICON_TYPE_NOTHING) {
                iv_tips_icon.setVisibility(View.GONE);
                space_empty.setVisibility(View.GONE);
            } else if (mCurrentIconType == ICON_TYPE_FAIL) {
                iv_tips_icon.setVisibility(View.VISIBLE);
                space_empty.setVisibility(View.VISIBLE);
                iv_tips_icon.setImageResource(R.drawable.chrome_ic_tips_failed);
                iv_tips_icon.setPadding(XDisplayHelper.dp2px(mContext, 7), XDisplayHelper.dp2px(mContext, 7), XDisplayHelper.dp2px(mContext, 7), XDisplayHelper.dp2px(mContext, 7));
            } else if (mCurrentIconType == ICON_TYPE_SUCCESS) {
                iv_tips_icon.setVisibility(View.VISIBLE);
                space_empty.setVisibility(View.VISIBLE);
                iv_tips_icon.setImageResource(R.drawable.chrome_ic_tips_success);
                iv_tips_icon.setPadding(0, XDisplayHelper.dp2px(mContext, 7), 0, XDisplayHelper.dp2px(mContext, 7));

            } else if (mCurrentIconType == ICON_TYPE_LOADING) {// 加载
                iv_tips_icon.setImageResource(R.drawable.chrome_ic_loading_white);
                iv_tips_icon.setPadding(XDisplayHelper.dp2px(mContext, 7), XDisplayHelper.dp2px(mContext, 7), XDisplayHelper.dp2px(mContext, 7), XDisplayHelper.dp2px(mContext, 7));

                // Spins continuously, with linear interpolation, 1500 ms per turn and infinite
                // restarts.
                final Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.chrome_loading_rotate);
                iv_tips_icon.setVisibility(View.VISIBLE);
                space_empty.setVisibility(View.VISIBLE);
                operatingAnim.setInterpolator(new LinearInterpolator());
                operatingAnim.setDuration(1500);
                operatingAnim.setRepeatCount(Animation.INFINITE);
                operatingAnim.setRepeatMode(Animation.RESTART);
                iv_tips_icon.startAnimation(operatingAnim);
                //监听来关闭动画。
                dialog.setOnDismissListener(new OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        operatingAnim.cancel();
                    }
                });
            } else if (mCurrentIconType == ICON_TYPE_INFO) {//info
                iv_tips_icon.setVisibility(View.VISIBLE);
                space_empty.setVisibility(View.VISIBLE);
                iv_tips_icon.setImageResource(R.drawable.chrome_ic_tips_info);
                iv_tips_icon.setPadding(XDisplayHelper.dp2px(mContext, 7), XDisplayHelper.dp2px(mContext, 7), XDisplayHelper.dp2px(mContext, 7), XDisplayHelper.dp2px(mContext, 7));

            } else if (mCurrentIconType == ICON_TYPE_WARNING) {//warning
                iv_tips_icon.setVisibility(View.VISIBLE);
                space_empty.setVisibility(View.VISIBLE);
                iv_tips_icon.setImageResource(R.drawable.chrome_ic_tips_warning);
                iv_tips_icon.setPadding(XDisplayHelper.dp2px(mContext, 7), XDisplayHelper.dp2px(mContext, 7), XDisplayHelper.dp2px(mContext, 7), XDisplayHelper.dp2px(mContext, 7));

            }

            // Applied after the content and icon are set; through create() the value is always
            // false.
            dialog.setCancelable(isDialogCancelable);//设置是否可取消
            return dialog;
        }

    }
}
