/*
 * Binds each ThemeBean in the shared list to a row of main_theme_recycler_item, showing its title,
 * a swatch filled with its color and a check mark. Changing an item's checked flag shows only
 * after that row is bound again.
 */
package com.elremex.main.theme.adapter

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elremex.main.R
import com.elremex.main.theme.bean.ThemeBean

class ThemeAdapter(var datas: ArrayList<ThemeBean>) :
    BaseQuickAdapter<ThemeBean, BaseViewHolder>(R.layout.main_theme_recycler_item, datas) {

    override fun convert(holder: BaseViewHolder, item: ThemeBean) {
        holder.setText(R.id.theme_item_text, item.title)
        // The color is used as an ARGB int, so the default 0 draws a fully transparent swatch.
        holder.setImageDrawable(R.id.theme_item_color_show, ColorDrawable(item.color))
        val checkedImg = holder.getView<ImageView>(R.id.theme_item_check)
        // GONE also frees the check mark's space in the row.
        checkedImg.visibility = if (item.checked) View.VISIBLE else View.GONE
    }
}
