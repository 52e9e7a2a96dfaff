/*
 * Binds a possibly null list of FunctionBean entries as one vlayout section, laid out by whichever
 * LayoutHelper the caller passes in. Each cell shows a skin-resolved icon, text and optional
 * background or colours, while an entry with no icon, text and tag becomes an empty, untappable
 * cell. Taps reach the registered OnItemClickListener only when the entry has a non-empty tag. The
 * listener is read when a tap happens, so it can be set before or after binding.
 */
package com.elremex.main.home.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.calvilia.common.utils.utils.ImageLoader
import com.calvilia.skin.xskinloader.SkinManager
import com.elremex.main.R
import com.elremex.main.home.bean.FunctionBean

/**
 * 功能列表适配器
 */
internal class FunctionAdapter(
    private val context: Context,
    private val mDatas: List<FunctionBean>?,
    private val layoutHelper: LayoutHelper
) :
    DelegateAdapter.Adapter<FunctionAdapter.Holder>() {

    interface OnItemClickListener {
        fun onItemClick(v: View, position: Int, bean: FunctionBean?)
    }

    /**
     * The listener is looked up inside each click lambda, so replacing or clearing it affects
     * cells that are already bound.
     */
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * DelegateAdapter places this section using the same helper instance the caller supplied.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return layoutHelper
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            LayoutInflater.from(context)
                .inflate(R.layout.main_home_fragment_adapter_functioin, parent, false)
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // This does not fail for a null list, because getItemCount then reports 0 and no bind
        // occurs.
        val bean = mDatas!![position]
        // An entry without icon, text and tag is shown as an empty cell
        if (bean.iconResId == null && bean.text == null && bean.tag == null) {
            holder.imageView.visibility = View.GONE
            holder.textView.visibility = View.GONE
            // A recycled holder must not keep the previous entry's tap
            holder.itemView.setOnClickListener(null)
            return
        }
        holder.imageView.visibility = View.VISIBLE
        holder.textView.visibility = View.VISIBLE
        // The icon id goes through SkinManager, so the current skin's drawable is shown instead of
        // the raw resource.
        bean.iconResId?.let {
            ImageLoader.with().load(SkinManager.get().getDrawable(it)).into(holder.imageView)
        }
        // A style field is applied only when it is set, so a null field leaves whatever the
        // recycled view already shows.
        bean.background?.let {
            holder.rootView.background = it
        }
        bean.iconColor?.let {
            holder.imageView.setColorFilter(it)
        }
        bean.textColor?.let {
            holder.textView.setTextColor(it)
        }
        bean.text?.let {
            holder.textView.text = it
        }

        // The lambda captures the bind-time position and bean; a tag of null or "" swallows the
        // tap, for example text "Scan" with tag "" does nothing.
        holder.itemView.setOnClickListener {
            onItemClickListener?.let {
                if (!TextUtils.isEmpty(bean.tag)) {
                    it.onItemClick(holder.itemView, position, bean)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list yields 0 items.
        return mDatas?.size ?: 0
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.item_fun_iv)
        var textView: TextView = itemView.findViewById(R.id.item_fun_tv)
        var rootView: View = itemView.findViewById(R.id.item_fun_root)
    }
}
