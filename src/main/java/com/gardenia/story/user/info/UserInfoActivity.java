/*
 * Lets the user set a baby nickname and a due date, stored in the User's birthday field, and send
 * both to the server. The due date is either picked directly or computed from the last menstrual
 * period date and the cycle length. afterOnCreate loads the cached User before initView wires
 * listeners and prefills the fields, and onClick dispatches by view id. The string fields birthday
 * and lastMensesDate hold epoch milliseconds and are shared by the pickers, calculateDueDate and
 * updateUserInfo. A successful update caches the User and posts it through LiveEventUtils, while a
 * failure closes the activity.
 */
package com.gardenia.story.user.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calvilia.common.utils.utils.ClickHelper;
import com.calvilia.common.utils.utils.DateUtils;
import com.calvilia.common.utils.utils.EditTextUtils;
import com.calvilia.common.utils.utils.ToastUtils;
import com.calvilia.common.widget.utils.XStatusBarHelper;
import com.calvilia.xdialog.loading.ProgressCommonDialog;
import com.calvilia.xuikit.toolbar.OnXToolBarBackClickListener;
import com.gardenia.base.BindingActivity;
import com.gardenia.base.api.Api;
import com.gardenia.base.enties.User;
import com.gardenia.base.utils.AgeUtils;
import com.gardenia.base.utils.AppCacheUtils;
import com.gardenia.base.utils.LiveEventUtils;
import com.gardenia.story.user.R;
import com.gardenia.story.user.databinding.UserActivityUserInfoBinding;

import java.util.Calendar;

public class UserInfoActivity extends BindingActivity<UserActivityUserInfoBinding>
        implements View.OnClickListener {

    /**
     * Changed only by the tv_change_mode branch of onClick, which also swaps which input rows are
     * visible.
     */
    private int chooseMode = 0;//1代表选择经期 ，0代表选择预产期
    private RelativeLayout mRlInterval;
    private RelativeLayout mRlJingQi;
    /**
     * An empty string means no date has been chosen, and updateUserInfo refuses to submit while
     * either of these two fields is empty.
     */
    private String birthday = "";
    private String lastMensesDate = "";
    private User mBabyUser;
    private EditText mBabyNickname;
    private TextView mBabyCommit;
    private TextView mTvChangeMode;
    private TextView mTvLastMensesDate;
    private TextView mTvMensesDays;
    private TextView mTvBirthday;
    private View mLLBirthday;
    /**
     * The default of 28 adds no offset in calculateDueDate. chooseMensesDays sets it to a value
     * from 20 to 45.
     */
    private int mMensesDays = 28; // 周期天数
    private ProgressCommonDialog progressCommonDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_user_info;
    }

    @Override
    protected void beforeOnCreate(Bundle savedInstanceState) {
        XStatusBarHelper.translucent(this);
    }

    @Override
    public void initStatusBar() {
        XStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    public void afterOnCreate() {
        // The user must be loaded before initView, because initView prefills the nickname and date
        // from it.
        mBabyUser = AppCacheUtils.get().getUser();
        initView();
    }

    private void initView() {
        mTvChangeMode = findViewById(R.id.tv_change_mode);
        mTvLastMensesDate = findViewById(R.id.tv_last_jinqi);
        mTvMensesDays = findViewById(R.id.tv_user_interval);
        mRlInterval = findViewById(R.id.rl_user_interval);
        mRlInterval.setOnClickListener(this);

        mTvBirthday = findViewById(R.id.tv_birthday);
        mLLBirthday = findViewById(R.id.ll_birthday);
        mLLBirthday.setOnClickListener(this);

        mBabyNickname = findViewById(R.id.baby_nickname);
        mRlJingQi = findViewById(R.id.rl_jingqi);
        mBabyCommit = findViewById(R.id.baby_commit);
        findViewById(R.id.not_setting_yet).setOnClickListener(this);

        binding.toolBarLayout.setTitle("宝宝信息设置");
        binding.toolBarLayout.setOnBackClickListener(new OnXToolBarBackClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }
        });

        mTvChangeMode.setOnClickListener(this);
        mRlJingQi.setOnClickListener(this);
        ClickHelper.clicks(mBabyCommit).call(this);

        EditTextUtils.setMaxLength(mBabyNickname, 6);

        if (mBabyUser != null) {
            mBabyNickname.setText(mBabyUser.getNickName());
            // Both fields start from the stored birthday, so a user who edits only the nickname
            // passes the date checks in updateUserInfo. The stored value is parsed as epoch
            // milliseconds for display.
            lastMensesDate = mBabyUser.getBirthday();
            birthday = mBabyUser.getBirthday();
            mTvBirthday.setText(TextUtils.isEmpty(birthday) ? "" : DateUtils.formatYear(Long.parseLong(birthday)));
        }
    }


    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_change_mode){
            // Mode 0 shows the direct date row. Switching to mode 1 shows and enables the
            // last-period and cycle rows and hides the date row. The else branch reverses this,
            // leaving the period row INVISIBLE, so it keeps its space, while the cycle row is
            // GONE.
            if(chooseMode == 0){
                mRlJingQi.setVisibility(View.VISIBLE);
                mRlInterval.setVisibility(View.VISIBLE);
                mRlJingQi.setEnabled(true);
                mLLBirthday.setVisibility(View.GONE);
                mTvChangeMode.setText("我已知道预产期");
                chooseMode = 1;
            }else {
                mRlJingQi.setVisibility(View.INVISIBLE);
                mRlInterval.setVisibility(View.GONE);
                mRlJingQi.setEnabled(false);
                mLLBirthday.setVisibility(View.VISIBLE);
                mTvChangeMode.setText("计算预产期");
                chooseMode = 0;
            }
        } else if (v.getId() == R.id.ll_birthday) {
            chooseBirthday();
        } else if (v.getId() == R.id.rl_jingqi) {
            chooseLastMensesDate();
        } else if (v.getId() == R.id.rl_user_interval) {
            chooseMensesDays();
        } else if (v.getId() == R.id.baby_commit) {
            updateUserInfo();
        } else if(v.getId() == R.id.not_setting_yet){
            finish();
        }
    }



    private void chooseBirthday() {
        AgeUtils.showDatePicker(mActivity, (date, v) -> {

            // A date picked directly is also copied into lastMensesDate, so the last-period check
            // in updateUserInfo is satisfied in mode 0.
            birthday = date.getTime() + "";
            lastMensesDate = birthday;
            mTvBirthday.setText(DateUtils.formatYear(date.getTime()));

        });
    }

    private void chooseLastMensesDate() {
        AgeUtils.showDatePicker(mActivity, (date, v) -> {
            // Setting the period date immediately recomputes birthday, replacing any date picked
            // directly.
            lastMensesDate = date.getTime() + "";
            mTvLastMensesDate.setText(DateUtils.formatYear(date.getTime()));
            calculateDueDate();
        });
    }

    private void chooseMensesDays() {
        // The list holds 26 entries labelled 20天 to 45天. The chosen index maps back as 20 + which,
        // so index 8 gives 28 days.
        final String[] days = new String[26];
        for (int i = 0; i < days.length; i++) {
            days[i] = (20 + i) + "天";
        }
        new AlertDialog.Builder(mActivity).setItems(days, (dialog, which) -> {
            mMensesDays = 20 + which;
            mTvMensesDays.setText(days[which]);
            calculateDueDate();
        }).show();
    }

    /**
     * 预产期 = 末次经期 + 280 天，周期每比 28 天长（短）一天，顺延（提前）一天
     */
    private void calculateDueDate() {
        // Without a period date there is nothing to compute from, so birthday is left unchanged.
        // This happens when the cycle length is picked before the period date.
        if (TextUtils.isEmpty(lastMensesDate)) {
            return;
        }
        Calendar dueDate = Calendar.getInstance();
        dueDate.setTimeInMillis(Long.parseLong(lastMensesDate));
        // The offset is 280 + (cycle − 28) days, so a 30-day cycle adds 282 days and a 25-day
        // cycle adds 277. Calendar.add carries overflow of DAY_OF_YEAR into the year.
        dueDate.add(Calendar.DAY_OF_YEAR, 280 + mMensesDays - 28);
        birthday = dueDate.getTimeInMillis() + "";
        mTvBirthday.setText(DateUtils.formatYear(dueDate.getTimeInMillis()));
    }

    private void updateUserInfo() {
        // 1. 先获取数据 原始数据中birthday就是预产期/生日
        // 先校验
        String babyName = mBabyNickname.getText().toString();
        // The checks run in order (nickname, due date, period date), and the first empty value
        // shows a toast and returns before any request is made.
        if (TextUtils.isEmpty(babyName)) {
            ToastUtils.toast(getApplicationContext(), "亲，昵称不能为空哟~");
            return;
        }

        if (TextUtils.isEmpty(birthday)) {
            ToastUtils.toast(getApplicationContext(), "亲，请选择预产期~");
            return;
        }

        if (TextUtils.isEmpty(lastMensesDate)) {
            ToastUtils.toast(getApplicationContext(), "亲，请选择末次经期日期~");
            return;
        }

        // The dialog is built once and reused on later submits. It can be cancelled with back but
        // not by touching outside it.
        if (progressCommonDialog == null) {
            progressCommonDialog = new ProgressCommonDialog(mActivity);
            progressCommonDialog.circularStyle().setText("提交中...");
            progressCommonDialog.setCancelable(true);
            progressCommonDialog.setCanceledOnTouchOutside(false);
        }
        progressCommonDialog.show();

        // The cached user object is changed before the request, so it keeps the new values in
        // memory even if the server call fails.
        mBabyUser.setBirthday(birthday);
        mBabyUser.setNickName(babyName);
        Api.updateUserInfo(mBabyUser, new Api.OnResponseCallback<User>() {
            @Override
            public void onSuccess(User data) {
                // onDestroy nulls the dialog, so a response arriving after destruction skips the
                // dismiss.
                if (progressCommonDialog != null) {
                    progressCommonDialog.dismiss();
                }
                ToastUtils.toast(getApplicationContext(), "修改完成");
                // The cache is saved and the change is posted only on success. The activity stays
                // open then, whereas onError finishes it.
                AppCacheUtils.get().saveUser(mBabyUser);
                // 发送event修改事件
                LiveEventUtils.get(User.class).post(mBabyUser);
            }

            @Override
            public void onError(int code, String msg) {
                if (progressCommonDialog != null) {
                    progressCommonDialog.dismiss();
                }
                ToastUtils.toast(getApplicationContext(), "修改失败");
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog's window from outliving the activity.
        // Setting the field to null tells later callbacks there is nothing to dismiss.
        if (progressCommonDialog != null) {
            progressCommonDialog.dismiss();
            progressCommonDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public UserActivityUserInfoBinding getViewBinder(LayoutInflater inflater) {
        return UserActivityUserInfoBinding.inflate(inflater);
    }
}
