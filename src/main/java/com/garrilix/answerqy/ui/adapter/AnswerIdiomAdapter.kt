/*
 * Binds the cells of an idiom grid. A cell is shown only when its item id equals its adapter
 * position; all other cells collapse to zero size. A visible cell takes one of four looks:
 * completed, filled blank, selected empty blank or default. A filled blank is judged against the
 * whole data list, so one wrong answer turns every filled blank red once all blanks are filled.
 * Two animation objects are shared by all cells, and guideShown acts as a latch so the error sound
 * plays only once per wrong full fill.
 */
package com.garrilix.answerqy.ui.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answerqy.R
import com.garrilix.common.bean.IdiomCharsBean
import unnamed.SoundEffectPlayer

class AnswerIdiomAdapter : BaseQuickAdapter<IdiomCharsBean.GridsBean, BaseViewHolder>(R.layout.model_item_answer_idiom) {

    private var guideListener: (Int) -> Unit = {}
    /**
     * Error-sound latch: cleared when the sound plays and re-armed whenever a filled blank binds
     * in the non-error look.
     */
    private var guideShown: Boolean = true
    private var scaleAnimation: ScaleAnimation? = null
    /**
     * Built once in init and reused by every cell rather than created per bind.
     */
    private var shakeAnimation: TranslateAnimation? = null

    fun setGuideListener(listener: (Int) -> Unit) {
        guideListener = listener
    }

    init {
        guideShown = true
        if (scaleAnimation == null) {
            // Pulses to 108% around the cell's center over 500 ms.
            scaleAnimation = ScaleAnimation(1.0F, 1.08F, 1.0F, 1.08F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F).apply {
                    duration = 500L
                }
        }
        if (shakeAnimation == null) {
            // A 10px shift with CycleInterpolator(2) swings back and forth twice; repeatCount 1
            // plays it again, about 600 ms in all.
            shakeAnimation = TranslateAnimation(0.0F, 10.0F, 0.0F, 0.0F).apply {
                interpolator = CycleInterpolator(2.0F)
                repeatCount = 1
                duration = 300L
            }
        }
    }

    /**
     * The cast requires the item view's params to be RecyclerView.LayoutParams. Hiding sets zero
     * width and height together with GONE so the cell takes no space in the grid, and reassigning
     * the params requests a new layout.
     */
    private fun setVisibility(visible: Boolean, view: View) {
        val params = view.layoutParams as RecyclerView.LayoutParams
        if (visible) {
            params.height = RecyclerView.LayoutParams.WRAP_CONTENT
            params.width = RecyclerView.LayoutParams.MATCH_PARENT
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
            params.height = 0
            params.width = 0
        }
        view.layoutParams = params
    }

    override fun convert(holder: BaseViewHolder, item: IdiomCharsBean.GridsBean) {
        // Example: an item with id 3 at position 3 is drawn, while an item with id 3 bound at
        // position 4 is collapsed.
        if (item.id == holder.layoutPosition) {
            setVisibility(true, holder.itemView)
            val itemLay = holder.getView<FrameLayout>(R.id.itemLay)
            val idiomTv = holder.getView<TextView>(R.id.idiomTv)
            val selectAnimalView = holder.getView<LottieAnimationView>(R.id.selectAnimal)
            val errorAnimalView = holder.getView<LottieAnimationView>(R.id.errorAnimal)
            idiomTv.text = item.idiom
            if (item.isComplete) {
                itemLay.setBackgroundResource(R.mipmap.icon_answer_idiom_right)
                idiomTv.setTextColor(context.getColor(R.color.white))
                selectAnimalView.cancelAnimation()
                selectAnimalView.visibility = View.INVISIBLE
                errorAnimalView.cancelAnimation()
                errorAnimalView.visibility = View.INVISIBLE
                // isShowAnim is stored on the item, so the pulse plays only the first time a
                // completed cell binds, not on later rebinds.
                if (!item.isShowAnim) {
                    item.isShowAnim = true
                    // Posted so the animation starts after the text view is attached and laid out.
                    idiomTv.post { idiomTv.startAnimation(scaleAnimation) }
                }
            } else if (item.isSpace && !TextUtils.isEmpty(item.idiom)) {
                // Wrong only once every blank is filled and one of them differs from its key
                var allFill = data.none { it.isSpace && TextUtils.isEmpty(it.idiom) }
                if (allFill) {
                    // Example: with blanks "一", "二" and "" the first check fails and all are drawn
                    // normally; once the third is filled and any blank differs from its rightKey,
                    // every filled blank takes the error look.
                    allFill = data.any { it.isSpace && !TextUtils.equals(it.idiom, it.rightKey) }
                }
                if (allFill) {
                    idiomTv.setTextColor(Color.parseColor("#FF2B2B"))
                    selectAnimalView.cancelAnimation()
                    selectAnimalView.visibility = View.INVISIBLE
                    itemLay.setBackgroundResource(R.mipmap.icon_answer_idiom_confirmed_none)
                    // Only the selected cell shows the error Lottie, but every filled blank
                    // shakes.
                    if (item.isSelect) {
                        itemLay.post {
                            errorAnimalView.visibility = View.VISIBLE
                            errorAnimalView.playAnimation()
                        }
                    }
                    itemLay.startAnimation(shakeAnimation)
                    // Every filled blank runs this branch on rebind, so only the first one plays
                    // the sound until the latch is re-armed.
                    if (guideShown) {
                        guideShown = false
                        SoundEffectPlayer.playErrorSound()
                    }

                } else {
                    guideShown = true
                    idiomTv.setTextColor(Color.parseColor("#482E0C"))
                    itemLay.setBackgroundResource(R.mipmap.icon_answer_idiom_confirmed)
                    errorAnimalView.cancelAnimation()
                    errorAnimalView.visibility = View.INVISIBLE
                    selectAnimalView.cancelAnimation()
                    selectAnimalView.visibility = View.INVISIBLE
                }

            } else if (item.isSpace && item.isSelect) {
                itemLay.setBackgroundResource(R.mipmap.icon_answer_idiom_selected)
                errorAnimalView.cancelAnimation()
                errorAnimalView.visibility = View.INVISIBLE
                itemLay.post {
                    selectAnimalView.visibility = View.VISIBLE
                    selectAnimalView.playAnimation()
                }
                idiomTv.setTextColor(Color.parseColor("#482E0C"))
            } else {
                itemLay.setBackgroundResource(R.mipmap.icon_answer_idiom_default)
                idiomTv.setTextColor(Color.parseColor("#482E0C"))
                selectAnimalView.cancelAnimation()
                selectAnimalView.visibility = View.INVISIBLE
                errorAnimalView.cancelAnimation()
                errorAnimalView.visibility = View.INVISIBLE
            }
        } else {
            setVisibility(false, holder.itemView)
        }
    }
}
