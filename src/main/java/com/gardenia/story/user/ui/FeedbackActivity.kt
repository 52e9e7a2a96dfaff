/*
 * Collects up to 200 characters of feedback text and sends it to the server. A text watcher keeps
 * a character counter and the submit button's enabled state in step with the input. The submit
 * click sends the trimmed text through Api.feedback, closing the screen on success and staying
 * open with a failure toast on error.
 */
package com.gardenia.story.user.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.calvilia.common.utils.utils.ClickHelper
import com.calvilia.common.utils.utils.EditTextUtils
import com.calvilia.common.utils.utils.ToastUtils
import com.calvilia.common.widget.utils.XStatusBarHelper
import com.calvilia.xuikit.toolbar.OnXToolBarBackClickListener
import com.gardenia.base.BindingActivity
import com.gardenia.base.api.Api
import com.gardenia.story.user.databinding.UserActivityFeedbackBinding
import java.text.MessageFormat

class FeedbackActivity : BindingActivity<UserActivityFeedbackBinding>() {
    override fun getViewBinder(inflater: LayoutInflater): UserActivityFeedbackBinding {
        return UserActivityFeedbackBinding.inflate(inflater)
    }

    override fun beforeOnCreate(savedInstanceState: Bundle?) {
        XStatusBarHelper.translucent(this)
    }

    override fun initStatusBar() {
        XStatusBarHelper.setStatusBarLightMode(this)
    }

    override fun afterOnCreate() {
        binding.toolBarLayout.setOnBackClickListener(object : OnXToolBarBackClickListener{
            override fun onBackClick(v: View) {
                finish()
            }
        })

        // The 200 here must match the counter text built in afterTextChanged.
        EditTextUtils.setMaxLength(binding.feedBackContent, 200)
        binding.feedBackContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val text = binding.feedBackContent.text
                text?.let {
                    // With 37 characters entered the counter reads 37/200; clearing the field
                    // shows 0/200.
                    binding.contentSize.text = MessageFormat.format("{0}/200", it.length)
                    // The button is enabled for any non-empty text, whitespace included, because
                    // trimming happens only at submit.
                    binding.btnSubmit.isEnabled = s.isNotEmpty()
                }
            }
        })

        ClickHelper.clicks(binding.btnSubmit).call {
            val content = binding.feedBackContent.text.toString()
            // Leading and trailing whitespace is stripped here, so it is not part of what the
            // server receives.
            Api.feedback(content.trim(), object : Api.OnResponseCallback<String> {
                override fun onSuccess(result: String?) {
                    ToastUtils.toast(applicationContext, "提交成功")
                    finish()
                }

                override fun onError(code: Int, message: String?) {
                    ToastUtils.toast(applicationContext, "提交失败")
                }

            })
        }
    }
}
