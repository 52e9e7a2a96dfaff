/*
 * Shows three dialog kinds on a fresh activity and checks what they display and how they close. A
 * BaseDialogFragment is built from a layout and a convert listener, shown through the fragment
 * manager, and dismissed from its own button. A CustomDialog built with titles and texts hands its
 * positive click to the given listener. A ProgressCommonDialog shows its text. Fragment-based
 * dialogs are committed through transactions, so the tests run those transactions before touching
 * getDialog().
 */
package com.calvilia.xdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calvilia.xdialog.base.BaseDialog;
import com.calvilia.xdialog.base.BaseDialogFragment;
import com.calvilia.xdialog.base.ViewConvertListener;
import com.calvilia.xdialog.base.ViewHolder;
import com.calvilia.xdialog.loading.ProgressCommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogTest {

    @Test
    public void aBaseDialogShowsItsConvertedViewAndDismisses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The convert listener fills the title and wires the positive button to dismiss the
        // fragment. It runs when the dialog's view is built.
        BaseDialogFragment dialog = BaseDialog.init().setLayoutId(R.layout.xdialog_custom)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseDialogFragment d) {
                        ((TextView) holder.findViewById(R.id.xdialog_title)).setText("分享到");
                        holder.findViewById(R.id.xdialog_positive).setOnClickListener(v -> d.dismiss());
                    }
                })
                .setOutCancel(true)
                .show(activity.getSupportFragmentManager());
        // show() only schedules the transaction. Until it runs, the fragment's dialog is not
        // created or shown.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(dialog.getDialog().isShowing());
        TextView title = dialog.getDialog().findViewById(R.id.xdialog_title);
        assertEquals("分享到", title.getText().toString());
        dialog.getDialog().findViewById(R.id.xdialog_positive).performClick();
        // Dismissal is committed as a transaction too, so the looper is idled before checking that
        // the fragment is no longer added.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aCustomDialogPassesTheConfirmOn() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        boolean[] confirmed = {false};
        // The listener receives the dialog and the clicked view. It dismisses while allowing state
        // loss, so the dismissal does not depend on saved state.
        CustomDialog dialog = new CustomDialog.Builder(activity).setTitle("温馨提示").setMessage("确定要注销账户吗？")
                .setNegativeButtonText("取消").setPositiveButtonText("确定")
                .setOnPositiveClickListener((d, v) -> {
                    confirmed[0] = true;
                    d.dismissAllowingStateLoss();
                }).build();
        // No fragment manager is passed, so the builder's activity supplies it. The pending
        // transaction is then executed.
        dialog.show();
        activity.getSupportFragmentManager().executePendingTransactions();
        TextView message = dialog.getDialog().findViewById(R.id.xdialog_message);
        assertEquals("确定要注销账户吗？", message.getText().toString());
        dialog.getDialog().findViewById(R.id.xdialog_positive).performClick();
        assertTrue(confirmed[0]);

        ProgressCommonDialog progress = new ProgressCommonDialog(activity);
        // circularStyle() returns the dialog itself, so setText applies to the same instance that
        // is shown next.
        progress.circularStyle().setText("提交中...");
        progress.show();
        assertEquals("提交中...", ((TextView) progress.findViewById(R.id.xdialog_progress_text)).getText().toString());
    }
}
