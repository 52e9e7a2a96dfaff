/*
 * Holds the route path strings, each built by joining a private group prefix with a screen name.
 * Every route in one group therefore shares its first segment; for example, STORY_DETAIL resolves
 * to "/story/StoryDetailActivity".
 */
package com.gardenia.base.router

object RouterPath {
    private const val STORY = "/story"
    const val STORY_DETAIL = "$STORY/StoryDetailActivity"

    private const val MAIN = "/main"
    const val MAIN_ACTIVITY = "$MAIN/MainActivity"
    const val MAIN_FOODS_LIST = "$MAIN/FoodsListActivity"
    /**
     * Despite its name, this route sits under the /main prefix and resolves to
     * "/main/ThemeActivity".
     */
    const val THEME_ACTIVITY = "$MAIN/ThemeActivity"

    private const val CHROME = "/chrome"
    const val CHROME_ACTIVITY = "$CHROME/ChromeActivity"
    const val CHROME_FRAGMENT = "$CHROME/ChromeFragment"


    private const val USER = "/user"
    /**
     * main
     */
    const val USER_ME_ACTIVITY = "$USER/UserActivity"//使用全路径
    const val USER_ME_FRAGMENT = "$USER/UserFragment"
    const val USER_INFO = "$USER/UserInfoActivity"
    const val USER_FEED_BACK = "$USER/FeedbackActivity"
    const val USER_COLLECTION = "$USER/CollectionActivity"
    const val USER_HISTORY = "$USER/HistoryActivity"
    const val USER_SETTINGS = "$USER/SettingsActivity"
    const val USER_ABOUT_US = "$USER/AboutUsActivity"

    /**
     * login
     */
    const val USER_LOGIN_ACCOUNT = "$USER/AccountLoginActivity"
    const val USER_REGISTER_ACCOUNT = "$USER/AccountRegisterActivity"
    const val USER_LOGIN_THIRD = "$USER/ThirdLoginActivity"
}
