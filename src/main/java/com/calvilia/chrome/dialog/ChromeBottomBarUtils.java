/*
 * Builds two bottom-anchored dialogs for the browser toolbar with the BaseDialog builder: a menu
 * with a title and two horizontal rows, one of share items and one of function items, and a
 * font-size picker driven by an IndicatorSeekBar. Each public method configures a dialog and shows
 * it on the activity's support fragment manager, and the views are bound in the
 * ViewConvertListener callback that receives the dialog. Item taps dismiss the menu before
 * reaching the caller's listeners. Seek-bar moves are mapped to entries of
 * BrowserConst.FONT_SIZE_ARRAY and reported through OnFontSizeChangeListener.
 */
package com.calvilia.chrome.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvilia.chrome.R;
import com.calvilia.chrome.adapter.PopFuncAdapter;
import com.calvilia.chrome.bean.PopFuncBean;
import com.calvilia.chrome.seekbar.IndicatorSeekBar;
import com.calvilia.chrome.seekbar.OnSeekChangeListener;
import com.calvilia.chrome.seekbar.SeekParams;
import com.calvilia.chrome.utils.PopupUtils;
import com.calvilia.common.widget.utils.XDisplayHelper;
import com.calvilia.xdialog.base.BaseDialog;
import com.calvilia.xdialog.base.BaseDialogFragment;
import com.calvilia.xdialog.base.ViewConvertListener;
import com.calvilia.xdialog.base.ViewHolder;
import com.gardenia.base.utils.BrowserConst;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 工具栏相关功能
 */
public class ChromeBottomBarUtils {

    /**
     * 显示底部更多功能弹窗
     */
    public static void showBottomMenu(final AppCompatActivity activity, final String title, final PopFuncAdapter.OnItemClickListener onShareItemClickListener, final PopFuncAdapter.OnItemClickListener onFuncItemClickListener) {
        // The chain sets the layout and view binding, then bottom gravity, full width, content
        // height and no margin; show comes last, so it runs with every setting already applied.
        BaseDialog.init()
                .setLayoutId(R.layout.chrome_popupwindow_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseDialogFragment dialog) {
                        TextView title_tv = (TextView) holder.findViewById(R.id.tv_title);
                        RecyclerView pop_share_recycler = (RecyclerView) holder.findViewById(R.id.recycler_view_share);
                        RecyclerView bottom_recycler = (RecyclerView) holder.findViewById(R.id.recycler_view_function);
                        TextView tv_cancel = (TextView) holder.findViewById(R.id.tv_pop_cancel);
                        View view_line = holder.findViewById(R.id.view_line);
                        // Both lists are fetched again on each bind, each from a new empty
                        // ArrayList handed to PopupUtils; the adapters use the returned lists.
                        List<PopFuncBean> shareListData = PopupUtils.getShareListData(activity, new ArrayList<PopFuncBean>());
                        List<PopFuncBean> listData = PopupUtils.getFuncListData(activity, new ArrayList<PopFuncBean>());

                        title_tv.setText(title);
                        // A single divider separates the two rows, so it is hidden when either row
                        // is empty. Adapters are still attached to a hidden row below.
                        if (shareListData.isEmpty()) {
                            pop_share_recycler.setVisibility(View.GONE);
                            view_line.setVisibility(View.GONE);
                        }
                        if (listData.isEmpty()) {
                            bottom_recycler.setVisibility(View.GONE);
                            view_line.setVisibility(View.GONE);
                        }

                        // Each row gets its own adapter so share taps and function taps can go to
                        // different caller listeners.
                        PopFuncAdapter shareAdapter = new PopFuncAdapter(activity, shareListData);
                        PopFuncAdapter funcAdapter = new PopFuncAdapter(activity, listData);

                        pop_share_recycler.setAdapter(shareAdapter);
                        // Horizontal layout managers make each row scroll sideways instead of
                        // wrapping.
                        pop_share_recycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                        bottom_recycler.setAdapter(funcAdapter);
                        bottom_recycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));

                        // With a null listener no click handler is installed on that adapter. With
                        // one present, the dialog is dismissed first and the caller then gets the
                        // same view, bean and position.
                        if (onShareItemClickListener != null) {
                            shareAdapter.setOnItemClickListener(new PopFuncAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, PopFuncBean bean, int position) {
                                    dialog.dismiss();
                                    onShareItemClickListener.onItemClick(view, bean, position);
                                }
                            });
                        }
                        if (onFuncItemClickListener != null) {
                            funcAdapter.setOnItemClickListener(new PopFuncAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, PopFuncBean bean, int position) {
                                    dialog.dismiss();
                                    onFuncItemClickListener.onItemClick(view, bean, position);
                                }
                            });
                        }
                        // Cancel only dismisses; no caller listener is told.
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.XP_Animation_Bottom)
                .setMargin(0)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setOutCancel(true)
                .show(activity.getSupportFragmentManager());
    }

    /**
     * 设置字号
     */
    public static void showFontPop(final AppCompatActivity activity, final int curTextSize, final OnFontSizeChangeListener onFontSizeChangeListener) {
        // Unlike the menu's wrap-content height, this dialog is a fixed 90dp converted to pixels
        // for the activity.
        BaseDialog.init()
                .setLayoutId(R.layout.chrome_font_size_pop)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseDialogFragment dialog) {
                        IndicatorSeekBar customSeekBar = (IndicatorSeekBar) holder.findViewById(R.id.custom_seek_bar);
                        // One tick per font size, so tick positions line up with FONT_SIZE_ARRAY
                        // indices.
                        customSeekBar.setTickCount(BrowserConst.FONT_SIZE_ARRAY.length);
                        // Places the thumb on the current size: index i maps to 100/(length-1)*i
                        // percent, so with a five-entry array index 2 gives 25*2 = 50. Only the
                        // first equal entry counts. If curTextSize matches none, no progress is
                        // set and the bar keeps its default position.
                        for (int i = 0; i < BrowserConst.FONT_SIZE_ARRAY.length; i++) {
                            int item = BrowserConst.FONT_SIZE_ARRAY[i];
                            if (curTextSize == item) {
                                customSeekBar.setProgress(100.0f / (BrowserConst.FONT_SIZE_ARRAY.length - 1) * i);
                                break;
                            }
                        }
                        customSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
                            @Override
                            public void onSeeking(SeekParams seekParams) {
                                if (onFontSizeChangeListener != null) {
                                    // thumbPosition serves both as the array index and as the
                                    // second argument, and the literal 5 is passed as the third on
                                    // every move. This fires on each onSeeking report, not only
                                    // when the drag stops, and moves are ignored when the listener
                                    // is null.
                                    onFontSizeChangeListener.onChanged(BrowserConst.FONT_SIZE_ARRAY[seekParams.thumbPosition], seekParams.thumbPosition, 5);
                                }
                            }

                            @Override
                            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                            }

                            @Override
                            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                            }
                        });
                    }
                })
                .setMargin(0)
                .setHeight(XDisplayHelper.dp2px(activity, 90.0f))
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.Bottom_Enter_Anim)
                .setOutCancel(true)
                .show(activity.getSupportFragmentManager());
    }

    /**
     * Receives the chosen size from FONT_SIZE_ARRAY, the tick index it came from and a level
     * value.
     */
    public interface OnFontSizeChangeListener {
        void onChanged(int fontSize, int type, int fontSizeLevel);
    }
}
