/*
 * Shows a centered popup announcing a step from grade level to level + 1, with a bottom ad slot
 * and a scale-animated take-money button. onCreate binds the layout, requests the ad, and fills in
 * both grades' icons and names from GradeUtil. Every action button dismisses the popup. The
 * receive and upgrade buttons first log a tracking event and pass 1 or 2 to upgradeListener.
 */
package com.garrilix.answerqy.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answerqy.R
import com.garrilix.answerqy.databinding.DialogUpgradeBinding
import com.garrilix.answerqy.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppSettings
import com.garrilix.common.bean.BottomADParam
import unnamed.GradeUtil
import unnamed.Tracker

@SuppressLint("ViewConstructor")
class UpgradeDialog(
        private val mActivity: Activity,
        private val level: Int,
        private val upgradeListener: (from: Int) -> Unit
) : BaseCenterPopup(mActivity) {

    private var binding: DialogUpgradeBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_upgrade
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)

        // This runs before the binding null check, so the container passed in may be null.
        showBottomAd(binding?.flAdContainer, BottomADParam(true, "官衔升级弹窗底部", ""))
        binding?.let {
            it.clickHandler = UpgradeClickHandler()
            val animation = AnimationUtils.loadAnimation(mActivity, R.anim.btn_scale_anim)
            it.clTakeMoney.animation = animation

            val lastGradeModel = GradeUtil.getGrade(level)
            // For level 3, grade 3 fills the left side and grade 4 the right.
            val nextGradeModel = GradeUtil.getGrade(level + 1)
            it.ivLastGrade.setImageResource(lastGradeModel.iconRes)
            // Line breaks are removed so that each name shows on one line.
            it.tvLastGrade.text = lastGradeModel.name.replace("\n", "")
            it.ivNextGrade.setImageResource(nextGradeModel.iconRes)
            it.tvNextGrade.text = nextGradeModel.name.replace("\n", "")
        }
    }

    inner class UpgradeClickHandler {
        /**
         * Closing never calls upgradeListener.
         */
        fun onCloseClick() {
            dismiss()
        }

        fun onReceiveClick() {
            Tracker.instance.trackEvent(AppSettings.eventPage, "home_click_recevieupgradepop")
            upgradeListener.invoke(1)
            dismiss()
        }

        fun onUpgradeClick() {
            Tracker.instance.trackEvent(AppSettings.eventPage, "home_ordinaryupgrade_click")
            upgradeListener.invoke(2)
            dismiss()
        }
    }
}
