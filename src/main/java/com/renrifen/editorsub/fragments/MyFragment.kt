/*
 * A settings screen fragment that shows a stored preview-effect toggle and the app version, and
 * routes taps on its rows to app-store rating, two agreement pages, private settings and the
 * system permission screen. initViews fills the switch from the "edit_preview_effect" preference
 * and writes the version label. setListener attaches a click listener to each of the six tappable
 * views. onClick dispatches on the tapped view's id.
 */
package com.renrifen.editorsub.fragments

import android.view.View
import com.renrifen.editor.R
import com.renrifen.editor.databinding.FragmentMyBinding
import com.renrifen.editorsub.PrivateSettingActivity
import com.renrifen.editorsub.viewmodel.MyViewModel
import com.cydadex.library.base.BaseFragment
import com.cydadex.library.prefs.PreferenceUtils
import com.cydadex.library.utils.IntentUtils
import com.cydadex.library.utils.StringUtils
import com.xiaowu.privacyagreement.AreementActivity

class MyFragment : BaseFragment<MyViewModel, FragmentMyBinding>() {

    companion object {
        /**
         * A getter rather than a stored value, so each read builds a fresh fragment.
         */
        val newFragment: MyFragment
            get() {
                return MyFragment()
            }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my
    }

    override fun initViews() {
        setViewModel(MyViewModel())
        // Defaults to true, so the preview effect counts as on until the user turns it off;
        // activity!! throws if the fragment is not attached.
        binding.switchEffect.isChecked = PreferenceUtils.getPrefBoolean(activity!!.application, "edit_preview_effect", true)
        binding.textVersionName.text = "v" + StringUtils.getAppVersionName(activity!!.application)
    }

    override fun setListener() {
        binding.linearRating.setOnClickListener(BtnClickListener())
        binding.linearYingSiXieYi.setOnClickListener(BtnClickListener())
        binding.linearFuWuXieYi.setOnClickListener(BtnClickListener())
        binding.switchEffect.setOnClickListener(BtnClickListener())
        binding.linearPrivateSetting.setOnClickListener(BtnClickListener())
        binding.linearPermissionSetting.setOnClickListener(BtnClickListener())
    }

    private inner class BtnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.switchEffect -> {
                    // A Switch flips its checked state before its click listener runs, so this
                    // reads the new value and persists it.
                    val checked = binding.switchEffect.isChecked
                    PreferenceUtils.setPrefBoolean(activity!!.application, "edit_preview_effect", checked)
                }
                R.id.linearRating -> {
                    IntentUtils.goAppShop(activity, activity!!.packageName, "")
                    // Marks "share_state" true as soon as the store is opened, whether or not a
                    // rating is actually left.
                    PreferenceUtils.setPrefBoolean(activity!!.application, "share_state", true)
                }
                R.id.linearYingSiXieYi -> {
                    // Both agreement rows open the same activity, told apart only by this int
                    // argument (0 here, 1 below).
                    AreementActivity.start(activity, 0)
                }
                R.id.linearFuWuXieYi -> {
                    AreementActivity.start(activity, 1)
                }
                R.id.linearPrivateSetting -> {
                    PrivateSettingActivity.start(activity)
                }
                R.id.linearPermissionSetting -> {
                    IntentUtils.toSelfSetting(activity)
                }
            }

        }
    }


}
