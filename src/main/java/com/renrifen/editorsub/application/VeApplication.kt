/*
 * Sets up the app process. It keeps a static reference to itself, tracks through activity
 * lifecycle callbacks whether the app is in the foreground, and starts third-party components only
 * once the user's privacy consent is stored. onCreate stores mApp, registers the callbacks and
 * then calls agreePrivacyPolicy. That method reads the stored consent flag before it starts HTTP,
 * ads, fonts, the ObjectBox store, the recorder and the IJK player. boxStore is only built behind
 * that gate, so getBoxStore works only after agreePrivacyPolicy has run with consent stored;
 * otherwise its non-null assertion throws.
 */
package com.renrifen.editorsub.application

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import com.renrifen.editorsub.LaunchActivity
import com.renrifen.editorsub.MyObjectBox
import com.cydadex.ad.AdManage
import com.cydadex.library.application.BaseApplication
import com.cydadex.library.configs.APPConfigs
import com.cydadex.library.prefs.PreferenceUtils
import com.cydadex.library.utils.DevicesHelper
import com.cydadex.okhttp.http.HttpCallBacks
import com.cydadex.okhttp.http.HttpManage
import io.objectbox.BoxStore
import tech.oom.idealrecorder.IdealRecorder
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class VeApplication : BaseApplication() {
    /**
     * Preference key of the consent flag that agreePrivacyPolicy reads; initialisation happens
     * only while this key holds true.
     */
    private val PRIVACY = "privacy"

    /**
     * Last known foreground state, true at launch; onActivityStarted compares against it to detect
     * a return from background, and the stop and save-state callbacks refresh it.
     */
    private var isForegound = true
    private var boxStore: BoxStore? = null

    val mActivityLifecycleCallbacks: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(
                activity: Activity,
                savedInstanceState: Bundle?
            ) {
                System.out.println("")
            }

            override fun onActivityStarted(activity: Activity) {
                // Asks the device helper whether the app is in the foreground, rather than
                // assuming so because an activity started.
                val forground = DevicesHelper.isRunningForeground(activity)
                if (!isForegound && forground) {
                    if (activity is LaunchActivity) {
                    }
                }
                isForegound = forground

                // Clears the ad click marker whenever an activity starts while the app is in the
                // foreground.
                if (forground) {
                    AdManage.getAdManage().isClickAd = false
                }
            }

            override fun onActivityResumed(activity: Activity) {
                System.out.println("")
            }

            override fun onActivityPaused(activity: Activity) {
                System.out.println("")
            }

            override fun onActivityStopped(activity: Activity) {
                // Refreshed on stop so the next onActivityStarted sees whether the app really left
                // the foreground.
                isForegound = DevicesHelper.isRunningForeground(activity)
            }

            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle
            ) {
                isForegound = DevicesHelper.isRunningForeground(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                System.out.println("")
            }
        }

    companion object {
        var mApp: VeApplication? = null
        fun getVeApp(): VeApplication {
            // Throws if called before onCreate has assigned mApp.
            return mApp!!
        }
    }

    override fun onCreate() {
        super.onCreate()
        mApp = this
        registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks)
        //各个三方初始化
        agreePrivacyPolicy()
    }


    private fun initTbs() {
    }

    private fun initIjkMedia() {
        // The native player libraries are loaded before profiling is started on libijkplayer.so.
        IjkMediaPlayer.loadLibrariesOnce(null)
        IjkMediaPlayer.native_profileBegin("libijkplayer.so")
    }

    private fun initMta() {
    }

    private fun initShortVideo() {
        HttpManage.get().getHttpContent(
            "https://storage.example/config/short_video_parse.txt",
            object : HttpCallBacks<String?> {
                override fun onSuccess(s: String?) {
                    // An empty or null body leaves the current PARSE_SHORT_VIDEO_URL in place.
                    if (!TextUtils.isEmpty(s)) {
                        APPConfigs.PARSE_SHORT_VIDEO_URL = s
                    }
                }

                override fun onError() {}
                override fun onComplete() {}
            })
    }

    /**
     * 初始化objectBox
     */
    private fun initBoxStore() {
        // Builds the store that getBoxStore later returns.
        boxStore = MyObjectBox.builder().androidContext(this).build()
    }


    fun agreePrivacyPolicy() {
        // The default is false, so a first launch with no stored consent initialises nothing;
        // calling this public method again after consent is saved runs the full setup.
        if (PreferenceUtils.getPrefBoolean(this, PRIVACY, false)) {
            initHttp()
            AdManage.getAdManage().init(this)
            copyFont()
            initBoxStore()
            IdealRecorder.getInstance().init(this)
            initTbs()
            initIjkMedia()
            initMta()
        }
    }

    fun getBoxStore(): BoxStore {
        return boxStore!!
    }
}
