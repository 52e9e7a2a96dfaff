/*
 * Drives find-in-page for a WebView through a search bar whose views live in the activity's own
 * layout. While the bar is visible, typed text goes to an internal OnSearchEventListener that
 * either starts WebView.findAllAsync or clears matches. The WebView's FindListener reports results
 * back, updating a current/total counter and enabling the next and previous buttons only when
 * there are matches. Those buttons step through matches with findNext, and close or dismiss hides
 * the bar, resets the field and counters and clears highlights.
 */
package com.calvilia.chrome.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;

import com.calvilia.chrome.R;
import com.calvilia.common.utils.utils.KeyBoardUtils;

/**
 * 描述: 页面搜索时候的弹窗
 */
public class SearchController implements View.OnClickListener {
    private LinearLayout mSearchLayout;
    private EditText mSearchEt;
    private ImageView mClearIv;
    private TextView mCloseTv;
    private ImageView mSearchNext;
    private ImageView mSearchLast;
    private TextView mSearchCountTv;
    /**
     * Total matches and the zero-based active match reported by the WebView; the counter shows the
     * index plus one whenever the total is above zero.
     */
    private int mSearchTotalCount = 0;
    private int mSearchCurrentIndex = 0;
    private WebView mWebView;
    private AppCompatActivity mActivity;

    /**
     * initView runs before initListener, which uses the views. The text watcher is registered
     * while onSearchEventListener is still null, so it forwards nothing until the last step of
     * this constructor.
     */
    public SearchController(AppCompatActivity activity, final WebView webView) {
        this.mActivity = activity;
        this.mWebView = webView;
        //init view
        initView();
        //init listener
        initListener();
        //findListener
        webView.setFindListener(new WebView.FindListener() {
            @Override
            public void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
                // The index is set before the total, so the counter is first formatted with the
                // previous total and then rewritten by setSearchTotalCount; for ordinal 2 of 7 the
                // final text is 3/7.
                setSearchCurrentIndex(activeMatchOrdinal);// activeMatchOrdinal 索引从0开始
                setSearchTotalCount(numberOfMatches);
            }
        });

        setOnSearchEventListener(new OnSearchEventListener() {
            @Override
            public void onClose() {
                webView.clearMatches();
                hideSoftInput();
            }

            @Override
            public void onNextClick(View view) {
                webView.findNext(true);
            }

            @Override
            public void onLastClick(View view) {
                webView.findNext(false);
            }

            @Override
            public void onTextChanged(String text) {
                // Empty text resets the counter to 0/0 and removes highlights instead of searching
                // for an empty string.
                if (TextUtils.isEmpty(text)) {
                    //没输入内容时候清空搜索结果
                    setSearchCurrentIndex(0);
                    setSearchTotalCount(0);
                    webView.clearMatches();
                } else {
                    //监听输入的变化
                    webView.findAllAsync(text);
                }
            }
        });

    }

    private OnSearchEventListener onSearchEventListener;

    private void setOnSearchEventListener(OnSearchEventListener onSearchEventListener) {
        this.onSearchEventListener = onSearchEventListener;
    }

    /**
     * 重新搜索，清空索引
     */
    public void research() {
        // Resets the counters, then reruns the search for the current text, which may be empty;
        // the FindListener then fills in the new counts.
        if (mSearchEt.getText() != null) {
            setSearchCurrentIndex(0);
            setSearchTotalCount(0);
            mWebView.findAllAsync(mSearchEt.getText().toString());
        }
    }

    private void initListener() {
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while there is text.
                if (TextUtils.isEmpty(s)) {
                    mClearIv.setVisibility(View.GONE);
                } else {
                    mClearIv.setVisibility(View.VISIBLE);
                }
                //输入内容的更改
                if (onSearchEventListener != null) {
                    // Forwarding only while the bar is visible means the setText("") in dismiss,
                    // which runs after the bar is hidden, starts no search or clear.
                    if (isShowing()) {
                        onSearchEventListener.onTextChanged(s.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mClearIv.setOnClickListener(this);
        mSearchNext.setOnClickListener(this);
        mSearchLast.setOnClickListener(this);
        mCloseTv.setOnClickListener(this);
        mSearchNext.setEnabled(false);
        mSearchLast.setEnabled(false);
        // Starts the counter at 0/0 with next and previous disabled until results arrive.
        mSearchCountTv.setText(String.valueOf(mSearchCurrentIndex + "/" + String.valueOf(mSearchTotalCount)));
        changeNextAndLastEnableStatus();
    }

    /**
     * changeNextAndLastEnableStatus 根据next last 状态改变enable
     */
    public void changeNextAndLastEnableStatus() {
        // Both buttons share one state: on when there is at least one match, off otherwise; no
        // end-of-list check is made here.
        if (mSearchTotalCount > 0) {
            setEnableSearch(true, true);
        } else {
            setEnableSearch(false, false);
        }
    }

    //隐藏键盘
    public void hideSoftInput() {
        KeyBoardUtils.hideSoftInput(mSearchEt);
    }

    /**
     * setSearchTotalCount to set view
     */
    public void setSearchTotalCount(int count) {
        this.mSearchTotalCount = count;
        // With no matches the raw index is shown. Otherwise int addition happens before
        // concatenation, so index 2 becomes 3 and seven matches give 3/7.
        if (mSearchTotalCount == 0) {
            mSearchCountTv.setText(String.valueOf(mSearchCurrentIndex + "/" + String.valueOf(this.mSearchTotalCount)));
        } else {
            mSearchCountTv.setText(String.valueOf(mSearchCurrentIndex + 1 + "/" + String.valueOf(this.mSearchTotalCount)));
        }
        changeNextAndLastEnableStatus();
    }

    /**
     * setSearchCurrentIndex  to set view
     */
    public void setSearchCurrentIndex(int index) {
        this.mSearchCurrentIndex = index;
        if (mSearchTotalCount == 0) {
            mSearchCountTv.setText(String.valueOf(mSearchCurrentIndex + "/" + String.valueOf(mSearchTotalCount)));
        } else {
            mSearchCountTv.setText(String.valueOf(mSearchCurrentIndex + 1 + "/" + String.valueOf(mSearchTotalCount)));
        }
    }

    private void initView() {
        mSearchLayout = (LinearLayout) findViewById(R.id.ll_search_bottom_layout);
        mSearchEt = (EditText) findViewById(R.id.et_search_content);
        mClearIv = (ImageView) findViewById(R.id.tv_clear_content);
        mCloseTv = (TextView) findViewById(R.id.tv_search_close);
        mSearchCountTv = (TextView) findViewById(R.id.tv_search_count);
        mSearchNext = (ImageView) findViewById(R.id.iv_search_next);
        mSearchLast = (ImageView) findViewById(R.id.iv_search_last);
        mSearchLayout.setOnClickListener(this);
    }

    /**
     * 在 Activity 中查找控件
     */
    public <T extends View> T findViewById(@IdRes int viewId) {
        // Ids are looked up in the activity's whole view hierarchy, so the search bar has to be in
        // the activity's content when the constructor runs.
        return mActivity.findViewById(viewId);
    }

    public boolean isSearchTextClear() {
        final Editable editable = mSearchEt.getText();
        if (editable == null) {
            return true;
        } else {
            final String s = editable.toString();
            // True for null or zero-length text.
            return s.length() > 0 ? false : true;
        }
    }

    public void setEnableSearch(boolean enableNext, boolean enableLast) {
        mSearchNext.setEnabled(enableNext);
        mSearchLast.setEnabled(enableLast);
    }

    public LinearLayout getSearchLayout() {
        return mSearchLayout;
    }

    /**
     * 显示搜索界面
     */
    public void show() {
        if (mSearchLayout != null) {
            mSearchLayout.setVisibility(View.VISIBLE);
            // The field gets focus, but hideSoftInput is then called, so show does not open the
            // keyboard.
            mSearchEt.requestFocus();//让输入框获取焦点
            KeyBoardUtils.hideSoftInput(mSearchEt);
        }
    }

    public boolean isShowing() {
        return mSearchLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * 隐藏搜索界面
     */
    public void dismiss() {
        if (mSearchLayout != null) {
            mSearchLayout.setVisibility(View.GONE);
            // Text is cleared after the bar is hidden, so the watcher does not forward it, and the
            // counters are reset directly instead; onClose then clears page highlights and hides
            // the keyboard.
            mSearchEt.setText("");//关闭清空输入框中内容
            setSearchCurrentIndex(0);
            setSearchTotalCount(0);
            mClearIv.setVisibility(View.GONE);
        }
        //回调事件
        if (onSearchEventListener != null) {
            onSearchEventListener.onClose();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == mClearIv.getId()) {
            //删除输入框内容
            mSearchEt.setText("");
            mClearIv.setVisibility(View.GONE);
        } else if (v.getId() == mCloseTv.getId()) {
            //关闭搜索界面
            if (onSearchEventListener != null) {
                onSearchEventListener.onClose();
            }
            dismiss();
        } else if (v.getId() == mSearchNext.getId()) {
            if (onSearchEventListener != null) {
                // Next and previous are ignored while the bar is hidden.
                if (isShowing()) {
                    //回调下一个
                    onSearchEventListener.onNextClick(v);
                }
            }
        } else if (v.getId() == mSearchLast.getId()) {
            if (onSearchEventListener != null) {
                if (isShowing()) {
                    //回调上一个
                    onSearchEventListener.onLastClick(v);
                }
            }
        }
    }

    /**
     * Set only by the constructor through a private setter, so outside code cannot replace it.
     */
    public interface OnSearchEventListener {
        void onTextChanged(String text);

        void onNextClick(View v);

        void onLastClick(View v);

        void onClose();
    }
}
