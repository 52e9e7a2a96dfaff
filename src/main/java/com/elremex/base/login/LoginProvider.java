/*
 * Login backend bound to an activity's lifecycle. init takes the activity and string params, login
 * and logout report through their callbacks, and the host forwards onActivityResult here.
 */
package com.elremex.base.login;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.elremex.base.utils.EasyLifecycleObserver;

public interface LoginProvider extends EasyLifecycleObserver {
    void init(AppCompatActivity activity, String... params);

    void login(@NonNull LoginParam param, @NonNull LoginCallback loginCallback);

    void logout(LogoutCallback callback);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
