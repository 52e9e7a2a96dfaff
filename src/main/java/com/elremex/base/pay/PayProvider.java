/*
 * Payment backend bound to an activity's lifecycle. pay reports through PayCallback, consume takes
 * a PayResult and reports through ConsumeCallback, and the host forwards onActivityResult here.
 */
package com.elremex.base.pay;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.elremex.base.utils.EasyLifecycleObserver;

public interface PayProvider extends EasyLifecycleObserver {
    void init(AppCompatActivity activity, String... params);

    void pay(@NonNull PayParam param, @NonNull PayCallback payCallback);

    void consume(PayResult result, ConsumeCallback callback);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
