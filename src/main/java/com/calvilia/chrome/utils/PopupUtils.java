/*
 * Fills the two rows of the browser's "more" sheet with PopFuncBean entries, each a tag, a
 * drawable and a localized label read from the given context.
 */
package com.calvilia.chrome.utils;

import android.content.Context;

import com.calvilia.chrome.R;
import com.calvilia.chrome.bean.PopFuncBean;

import java.util.List;

/**
 * The entries of the browser's "more" sheet: the share row and the function row.
 */
public class PopupUtils {

    /**
     * Appends to the list it is given and returns that same list, so each call grows the caller's
     * list; the tag strings name each entry whatever its label text.
     */
    public static List<PopFuncBean> getShareListData(Context context, List<PopFuncBean> list) {
        list.add(new PopFuncBean("send_friends", R.drawable.chrome_ic_pop_send_friends, context.getString(R.string.browser_pop_send_friends)));
        list.add(new PopFuncBean("global_circle", R.drawable.chrome_ic_pop_global_circle, context.getString(R.string.browser_pop_global_circle)));
        list.add(new PopFuncBean("more", R.drawable.chrome_ic_pop_more, context.getString(R.string.browser_pop_more)));
        return list;
    }

    /**
     * Six entries, shown in the order added: font, report, refresh, translate, copy link, search.
     */
    public static List<PopFuncBean> getFuncListData(Context context, List<PopFuncBean> list) {
        list.add(new PopFuncBean("font", R.drawable.chrome_ic_pop_font, context.getString(R.string.browser_pop_font)));
        list.add(new PopFuncBean("report", R.drawable.chrome_ic_pop_report, context.getString(R.string.browser_pop_report)));
        list.add(new PopFuncBean("refresh", R.drawable.chrome_ic_pop_refresh, context.getString(R.string.browser_pop_refresh)));
        list.add(new PopFuncBean("translate", R.drawable.chrome_ic_pop_translate, context.getString(R.string.browser_pop_translate)));
        list.add(new PopFuncBean("copy_link", R.drawable.chrome_ic_pop_copy_link, context.getString(R.string.browser_pop_copy_link)));
        list.add(new PopFuncBean("search", R.drawable.chrome_ic_pop_search, context.getString(R.string.browser_pop_search)));
        return list;
    }
}
