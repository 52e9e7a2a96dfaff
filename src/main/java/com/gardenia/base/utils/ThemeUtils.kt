/*
 * Loads skins and keeps the status-bar mode in step with them. init registers the widget attribute
 * handlers and installs the skin inflater factory. changeThemeFromAssets copies a skin from
 * assets, loads it, saves it as a SkinModel in the cache, applies the status-bar mode to every
 * activity on the stack and posts the model through LiveEventUtils. getSkinModel reads the saved
 * model back so setStatusBarMode(activity) can reapply its mode.
 */
package com.gardenia.base.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import com.calvilia.common.base.stack.StackManager
import com.calvilia.common.utils.cache.CacheHelper
import com.calvilia.common.utils.utils.FileUtils
import com.calvilia.common.widget.utils.XStatusBarHelper
import com.calvilia.skin.xskinload.ext.xuikit.XUikitAttrsRegister
import com.calvilia.skin.xskinload.ext.xwidget.XWidgetAttrsRegister
import com.calvilia.skin.xskinloader.SkinInflaterFactory
import com.calvilia.skin.xskinloader.SkinManager
import com.gardenia.base.theme.SkinModel

object ThemeUtils {

    fun init(context: Context) {
        XWidgetAttrsRegister.init()
        XUikitAttrsRegister.init()
        // Installs SkinInflaterFactory on the LayoutInflater taken from this context, after both
        // attribute registers have run.
        SkinInflaterFactory.setFactory(LayoutInflater.from(context))
    }

    /**
     * 切换皮肤，并为stack栈中的activity设置皮肤状态栏模式
     *
     * @param themeName 皮肤名称
     * @param isStatusBarLightMode 状态栏是否为浅色模式
     */
    fun changeThemeFromAssets(
        activity: Activity,
        themeName: String,
        isStatusBarLightMode: Boolean
    ) {
        if (themeName.isNotEmpty()) {
            // Copies the asset skins/<name>.skin to a file named <name>.skin, e.g. "dark" gives
            // skins/dark.skin copied to dark.skin; a null or empty returned path ends the switch
            // with nothing changed.
            val path = FileUtils.copyAssetsSkinFile(
                activity,
                "skins/$themeName.skin",
                themeName + ".skin"
            )
            if (!path.isNullOrEmpty()) {
                SkinManager.get().loadSkin(path)
                saveSkinPath(
                    SkinModel(
                        path = path,
                        name = themeName,
                        isStatusBarLightMode = isStatusBarLightMode
                    )
                )
                // Only stack entries that are Activity instances get the new mode.
                StackManager.get().stackList.forEach {
                    if (it is Activity) {
                        setStatusBarMode(it, isStatusBarLightMode)
                    }
                }
                // A SkinModel with the same values is posted after loading and saving, so
                // SkinModel observers learn of the switch.
                LiveEventUtils.get(SkinModel::class.java)
                    .post(
                        SkinModel(
                            path = path,
                            name = themeName,
                            isStatusBarLightMode = isStatusBarLightMode
                        )
                    )
            }
        }
    }

    /**
     * 存储皮肤路径
     */
    fun saveSkinPath(skinModel: SkinModel) {
        // Written under the key getSkinModel reads, so each save replaces the previous skin.
        CacheHelper.get()
            .setParcelable("theme_skin_path", skinModel)
    }

    /**
     * 获取皮肤模型
     */
    fun getSkinModel() = CacheHelper.get()
        .getParcelable("theme_skin_path", SkinModel::class.java)

    /**
     * 是否深色模式
     */
    private fun isDarkMode(context: Context): Boolean {
        val mode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return mode == Configuration.UI_MODE_NIGHT_YES
    }


    fun setStatusBarMode(activity: Activity) {
        // Does nothing when no skin model has been saved.
        getSkinModel()?.apply {
            setStatusBarMode(activity, isStatusBarLightMode)
        }
    }

    fun setStatusBarMode(activity: Activity, isLightMode: Boolean) {
        if (isLightMode) {
            XStatusBarHelper.setStatusBarLightMode(activity)
        } else {
            XStatusBarHelper.setStatusBarDarkMode(activity)
        }
    }
}
