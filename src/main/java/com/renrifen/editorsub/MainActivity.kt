/*
 * Hosts three tab fragments in the R.id.vp container and switches them from the bottom navigation
 * bar by hiding and showing them. Each fragment is created on first selection and kept after that,
 * and initFragment picks up ones restored with a recreated screen so they are not added twice. On
 * start the home tab is shown together with a slide-verification dialog, and leaving the app by
 * the back key takes two presses within two seconds. On resume, when the share count is exactly 1
 * and the "share_state" flag is unset, a rating dialog is posted after 2.5 seconds; it moves the
 * share count to 2, and either button sets the flag.
 */
package com.renrifen.editorsub

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.navigation.NavigationBarView
import com.renrifen.editor.R
import com.renrifen.editor.databinding.ActivityMainBinding
import com.renrifen.editorsub.fragments.HomeFragment
import com.renrifen.editorsub.fragments.MyFragment
import com.renrifen.editorsub.fragments.VideoProducationFragment
import com.renrifen.editorsub.viewmodel.MainViewModel
import com.luozm.captcha.dialog.SlideVerifyDialog
import com.cydadex.ad.AdManage
import com.cydadex.library.application.BaseApplication
import com.cydadex.library.base.MTitleBaseActivity
import com.cydadex.library.prefs.PreferenceUtils
import com.cydadex.library.utils.IntentUtils
import com.cydadex.library.utils.ToastUtils

class MainActivity : MTitleBaseActivity<MainViewModel, ActivityMainBinding>() {
    /**
     * Posts CommentRunnable on the looper of the thread that built the activity.
     */
    private val handler = Handler()
    /**
     * A single instance, so removeCallbacks can cancel the pending post by reference.
     */
    private val mCommentRunnable: CommentRunnable = CommentRunnable()
    private var mVideoProducationFragment: VideoProducationFragment? = null
    private var mHomeFragment: HomeFragment? = null
    private var mMyFragment: MyFragment? = null
    private var mFragmentManager: FragmentManager? = null
    /**
     * Kept so that onResume can dismiss a dialog from an earlier post before scheduling a new one.
     */
    private var commentDialog: AlertDialog? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initViews() {
        setTitleVisibility(View.GONE)
        setViewModel(MainViewModel())
        initFragment()
    }

    override fun setListener() {
        binding.bnve.setOnItemSelectedListener(MyNavigationItemSelectedListener())
    }

    override fun initData() {
        // Depends on initViews having run initFragment, since selectFragment uses
        // mFragmentManager!!.
        selectFragment(0)
        // Built on every initData, with the flag from the ad configuration passed through, and
        // passing the check does nothing.
        SlideVerifyDialog(
            activity,
            AdManage.getAdManage().getConfigAd().isVerifyDialog,
            SlideVerifyListener()
        ).showDialog()
    }

    private fun initFragment() {
        mFragmentManager = supportFragmentManager
        // Tabs restored with a recreated screen are taken up, so selectFragment adds none twice.
        for (fragment in mFragmentManager!!.fragments) {
            when (fragment) {
                is HomeFragment -> mHomeFragment = fragment
                is VideoProducationFragment -> mVideoProducationFragment = fragment
                is MyFragment -> mMyFragment = fragment
            }
        }
    }

    /**
     * Tabs not created yet are skipped, so every transaction starts with each existing tab hidden.
     */
    private fun hideAllFragment(fragmentTransaction: FragmentTransaction) {
        if (mHomeFragment != null) {
            fragmentTransaction.hide(mHomeFragment!!)
        }
        if (mVideoProducationFragment != null) {
            fragmentTransaction.hide(mVideoProducationFragment!!)
        }
        if (mMyFragment != null) {
            fragmentTransaction.hide(mMyFragment!!)
        }
    }

    /**
     * Going from tab 0 to tab 1 the first time hides home and adds the production tab; going back
     * hides both and shows home again, so each tab's fragment instance is reused. Any position
     * other than 0, 1 or 2 only hides everything.
     */
    private fun selectFragment(position: Int) {
        val fragmentTransaction = mFragmentManager!!.beginTransaction()
        hideAllFragment(fragmentTransaction)
        when (position) {
            0 -> if (mHomeFragment == null) {
                mHomeFragment = HomeFragment.getNewFragment()
                fragmentTransaction.add(R.id.vp, mHomeFragment!!)
            } else {
                fragmentTransaction.show(mHomeFragment!!)
            }
            1 -> if (mVideoProducationFragment == null) {
                mVideoProducationFragment = VideoProducationFragment.getNewFragment()
                fragmentTransaction.add(R.id.vp, mVideoProducationFragment!!)
            } else {
                fragmentTransaction.show(mVideoProducationFragment!!)
            }
            2 -> if (mMyFragment == null) {
                mMyFragment = MyFragment.newFragment
                fragmentTransaction.add(R.id.vp, mMyFragment!!)
            } else {
                fragmentTransaction.show(mMyFragment!!)
            }
        }
        // The commit is queued, not run at once.
        fragmentTransaction.commit()
    }

    /**
     * Starts at 0, so the first back press always shows the toast.
     */
    private var mExitTime: Long = 0
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A press at t shows the toast; a second press at t+1500 finishes the activity, while
            // one at t+2500 shows the toast again and restarts the two-second window.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                ToastUtils.showToast("再按一次退出程序")
                mExitTime = System.currentTimeMillis()
            } else {
                finish()
            }
            // Returning true keeps the default back handling from running as well.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        //分享次数为1且尚未评价时提示评论
        if (BaseApplication.getApp().getShareCount() == 1 && !PreferenceUtils.getPrefBoolean(
                this,
                "share_state",
                false
            )
        ) {
            // An earlier prompt is dismissed and dropped, so at most one dialog exists at a time.
            if (commentDialog != null) {
                if (commentDialog!!.isShowing) {
                    commentDialog!!.dismiss()
                }
                commentDialog = null
            }
            // Removing before posting leaves one pending prompt even after several resumes within
            // 2.5 seconds.
            handler.removeCallbacks(mCommentRunnable)
            handler.postDelayed(mCommentRunnable, 2500)
        }
    }

    override fun onDestroy() {
        // A pending prompt is cancelled so no dialog is built for an activity being destroyed.
        handler.removeCallbacks(mCommentRunnable)
        super.onDestroy()
    }

    inner class CommentRunnable : Runnable {
        override fun run() {
            // Moving the count to 2 first makes the onResume check fail from then on, even before
            // any button is pressed.
            BaseApplication.getApp().setShareCount(2)
            commentDialog = AlertDialog.Builder(this@MainActivity).create()
            // Not cancelable, so it closes only through one of the two buttons, and both set
            // "share_state".
            commentDialog!!.setCancelable(false)
            commentDialog!!.setMessage("请给我们一个5星好评吧!我们免费也犒劳我们几个月的熬夜 ≧◇≦")
            commentDialog!!.setButton(
                AlertDialog.BUTTON_POSITIVE,
                "去评价",
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        // The package name is passed on to IntentUtils.goAppShop before the flag
                        // is set.
                        IntentUtils.goAppShop(this@MainActivity, packageName, "")
                        PreferenceUtils.setPrefBoolean(application, "share_state", true)
                    }
                })
            commentDialog!!.setButton(
                AlertDialog.BUTTON_NEGATIVE,
                "算了",
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        PreferenceUtils.setPrefBoolean(application, "share_state", true)
                    }
                })
            commentDialog!!.show()
        }
    }

    private inner class MyNavigationItemSelectedListener : NavigationBarView.OnItemSelectedListener {
        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            // Unknown item ids, like menuHome, fall back to the home tab at position 0.
            var position = 0
            when (item.itemId) {
                R.id.menuHome -> {}
                R.id.menuZiZuo -> position = 1
                R.id.menuMy -> position = 2
            }
            selectFragment(position)
            // Returning true marks the tapped item as selected in the bar.
            return true
        }
    }

    override fun isBlackTitle(): Boolean {
        return true
    }

    inner class SlideVerifyListener : SlideVerifyDialog.OnSlideVerifyListener {
        /**
         * Passing verification takes no further action.
         */
        override fun verifyPass() {}
    }

    companion object {
        fun start(activity: Activity) {
            val starter = Intent()
            // NEW_TASK with CLEAR_TASK clears the current task, so this screen becomes its only
            // activity.
            starter.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            starter.setClass(activity, MainActivity::class.java)
            activity.startActivity(starter)
        }
    }
}
