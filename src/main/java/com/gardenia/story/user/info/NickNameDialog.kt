/*
 * Dialog for editing the nickname. The input starts with the cached user's nickName and is capped
 * at 11 characters. OK passes the text to the registered OnConfirmListener and then dismisses;
 * Cancel only dismisses. Callers create it with the activity constructor, can chain
 * setOnConfirmListener, and then call show(), which relies on mActivity.
 */
package com.gardenia.story.user.info

import android.view.Gravity
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.calvilia.common.utils.utils.EditTextUtils
import com.calvilia.common.utils.utils.ToastUtils
import com.calvilia.common.widget.utils.XDisplayHelper
import com.calvilia.xdialog.base.BaseDialogFragment
import com.calvilia.xdialog.base.ViewHolder
import com.gardenia.base.utils.AppCacheUtils
import com.gardenia.story.user.R

/**
 * The no-argument constructor is the one the fragment manager uses to restore the dialog.
 */
class NickNameDialog() : BaseDialogFragment() {
    /**
     * Only the activity constructor sets this. show() reads it, so calling show() on an instance
     * built with the no-argument constructor throws UninitializedPropertyAccessException.
     */
    lateinit var mActivity: AppCompatActivity
    private var onConfirmListener: OnConfirmListener? = null

    constructor(activity: AppCompatActivity) : this() {
        this.mActivity = activity
        setMargin(XDisplayHelper.dp2px(activity, 38f))
    }

    /**
     * This runs for both constructors, because the secondary constructor delegates to this().
     */
    init {
        setOutCancel(false)
        setGravity(Gravity.CENTER)
    }

    override fun initLayoutId(): Int {
        return R.layout.dialog_input_layout
    }

    override fun convertView(holder: ViewHolder?, dialog: BaseDialogFragment?) {
        holder?.let {
            val tvTitle = holder.convertView.findViewById<TextView>(R.id.tv_title)
            val etNickname = holder.convertView.findViewById<EditText>(R.id.et_nickname)
            val tvOk = holder.convertView.findViewById<TextView>(R.id.btn_ok)
            val tvCancel = holder.convertView.findViewById<TextView>(R.id.btn_cancel)
            EditTextUtils.setMaxLength(etNickname, 11)
            val user = AppCacheUtils.get().user
            if (user != null) {
                etNickname.setText(user.nickName)
            }
            tvOk.setOnClickListener {
                // Empty input shows a toast and leaves the dialog open. Text made only of spaces
                // still passes this check.
                if (etNickname.text.isNullOrEmpty()) {
                    ToastUtils.toast(activity, "请输入昵称")
                    return@setOnClickListener
                }
                // If no listener was registered, the dialog just closes.
                onConfirmListener?.onCallback(etNickname.text.toString())
                dismissAllowingStateLoss()
            }
            tvCancel.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    fun setOnConfirmListener(callback: OnConfirmListener) : NickNameDialog {
        this.onConfirmListener = callback
        return this
    }

    fun show() {
        // The first call adds the fragment through the manager. Once it is added, a show
        // transaction makes it visible again instead of adding it a second time.
        if (!this.isAdded && !this.isVisible) {
            this.show(mActivity.supportFragmentManager)
        } else {
            val transaction = mActivity.supportFragmentManager.beginTransaction()
            transaction.show(this).commitAllowingStateLoss()
        }
    }
}
