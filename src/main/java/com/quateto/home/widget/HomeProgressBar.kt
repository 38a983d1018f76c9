/*
 * A progress bar view that inflates its own layout and keeps a ProgressBar, a percentage label and
 * an index view whose width follows progress in step. Every progress change goes through
 * postProgressUpdate. That method queues the work on the bar so the width is read after layout,
 * then sets the bar, resizes the index view and rewrites the label.
 */
package com.quateto.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.youliang.cytzj.R

class HomeProgressBar(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    private val contentView: View
    private val progressBar: ProgressBar
    private val progressText: TextView
    private val progressIndexView: View


    /**
     * Writes straight to the inner bar. The label and index view are not refreshed until the next
     * progress update.
     */
    var max: Int
        get() = progressBar.max
        set(value) {
            progressBar.max = value
        }

    /**
     * The setter only posts the update, so reading progress right after setting it can still
     * return the old value until the posted runnable runs.
     */
    var progress: Int
        get() = progressBar.progress
        set(value) {
            postProgressUpdate(value, false)
        }

    init {
        contentView = LayoutInflater.from(context)
            .inflate(R.layout.view_home_progress_bar, this, false)
        progressBar = contentView.findViewById<ProgressBar>(R.id.progressBar)
        progressText = contentView.findViewById<TextView>(R.id.progressBarTv)
        val progressAnima = contentView.findViewById<LottieAnimationView>(R.id.progressBarAnima)
        progressIndexView=contentView.findViewById(R.id.progressIndexView)

        // The layout is inflated with attachToRoot false, so it must be added here to become
        // visible.
        addView(contentView)
    }

    /**
     * The force flag picks a branch, but both branches run the same steps: set progress, size the
     * index view, then set the label.
     */
    fun postProgressUpdate(value: Int, force: Boolean) {
        progressBar.post(Runnable {
            if (!force) {
                progressBar.progress = value

                // The offset is the bar width times value over max. For example, width 600, value
                // 30 and max 100 give 180 px. With max 0 a positive value gives Infinity and is
                // clamped to the full width, while 0/0 gives NaN and falls to the 1-pixel case.
                val offsetPx: Float =
                    (progressBar.width) * (value.toFloat().div(max.toFloat()))

                var progressIndexViewLayoutParam = progressIndexView!!.layoutParams
                if (offsetPx > 0) {
                    if (offsetPx >= progressBar!!.width) {
                        progressIndexViewLayoutParam.width = progressBar!!.width
                    } else {
                        progressIndexViewLayoutParam.width = offsetPx.toInt()
                    }
                } else {
                    // A zero, negative or NaN offset leaves a 1-pixel index view.
                    progressIndexViewLayoutParam.width = 1
                }

                progressIndexView!!.layoutParams = progressIndexViewLayoutParam

                // This reads the inner bar's progress, which ProgressBar has just clamped to
                // 0..max, so a negative value shows "0%".
                if (this@HomeProgressBar.max > 0&&this@HomeProgressBar.progress > 0) {

                    // For example, 30 of 120 gives 25, shown as "25%". Values above max compute
                    // over 100 and are capped below.
                    val result =
                        value.toFloat().div(this@HomeProgressBar.max.toFloat()).times(100)
                            .toInt()

                    progressText?.text = "${if (result>100) 100 else result}%"
                } else {
                    progressText?.text = "0%"
                }

            } else {
                progressBar.progress = value

                val offsetPx: Float =
                    (progressBar.width) * (value.toFloat().div(max.toFloat()))
                var progressIndexViewLayoutParam = progressIndexView.layoutParams
                if (offsetPx > 0) {
                    if (offsetPx >= progressBar.width) {
                        progressIndexViewLayoutParam.width = progressBar.width
                    } else {
                        progressIndexViewLayoutParam.width = offsetPx.toInt()
                    }
                } else {
                    progressIndexViewLayoutParam.width = 1
                }
                progressIndexView.layoutParams = progressIndexViewLayoutParam

                if (this@HomeProgressBar.max > 0&&this@HomeProgressBar.progress > 0) {

                    val result =
                        value.toFloat().div(this@HomeProgressBar.max.toFloat()).times(100)
                            .toInt()

                    progressText?.text = "${if (result>100) 100 else result}%"
                } else {
                    progressText?.text = "0%"
                }

            }
        })
    }
}
