/*
 * Shows a non-cancelable update dialog with a version title, description text, an update button, a
 * close button and a progress bar. The constructor runs initDialog, which stores the arguments,
 * sets the layout and binds the views. Clicks pass through onClick, which plays a sound, to
 * handleClick, which forwards them to an optional OnUpdateClickListener. When forced is true the
 * close button is hidden. The caller can drive download progress through downloadProgressBar.
 */
package com.quateto.shenguanji.update

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.quateto.shenguanji.R
import unnamed.SoundEffectPlayer

class AppUpdateDialog(
    context: Context,
    version: String,
    description: String,
    forced: Boolean
) : Dialog(context, R.style.theme_dialog_common), View.OnClickListener {

    private var version: String? = null
    private var description: String? = null
    private var context: Context? = null
    private var forced = false
    private lateinit var updateButton: TextView
    private lateinit var closeButton: ImageView
    private lateinit var progressBar: ProgressBar
    private var listener: OnUpdateClickListener? = null
    private lateinit var descriptionView: TextView
    private lateinit var titleView: TextView

    /**
     * Must run during construction, because initViews is what assigns the lateinit views that
     * handleClick and downloadProgressBar read.
     */
    init {
        initDialog(context, version, description, forced)
    }

    override fun onClick(v: View) {
        // Errors raised while handling the click are ignored
        try {
            SoundEffectPlayer.playButtonClickSound()
            handleClick(v)
        } catch (e: Exception) {
        }
    }

    override fun show() {
        super.show()
    }

    private fun handleClick(v: View) {
        when (val id = v.id) {
            R.id.dialog_update -> {
                listener?.onUpdate()
                // The dialog stays open after an update click. INVISIBLE rather than GONE keeps
                // the button's layout space, and hiding it stops repeat taps.
                updateButton.visibility = View.INVISIBLE
            }

            R.id.dialog_close -> {
                listener?.onClose()
                // Dismissal happens even when no listener has been set.
                dismiss()
            }
        }
    }

    private fun initDialog(
        context: Context?,
        version: String,
        description: String,
        forced: Boolean
    ) {
        this.context = context
        this.version = version
        this.description = description
        this.forced = forced

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_app_update)
        setCancelable(false) // 不能使用“取消”按钮
        initViews()
    }

    /**
     * 初始化控件
     */
    private fun initViews() {
        // The views are assigned only inside this block, so reading any of the lateinit views
        // throws if they were never assigned here.
        context?.let {
            titleView = findViewById(R.id.dialog_title)
            descriptionView = findViewById(R.id.dialog_description)
            descriptionView.setText(description)
            titleView.text = it.getString(R.string.update_version, version)
            updateButton = findViewById(R.id.dialog_update)
            closeButton = findViewById(R.id.dialog_close)
            progressBar = findViewById(R.id.dialog_progress)
            if (forced) {
                closeButton.visibility = View.GONE
            } else {
                closeButton.visibility = View.VISIBLE
            }
            updateButton.setOnClickListener(this)
            closeButton.setOnClickListener(this)
        }
    }

    /**
     * Hands out the dialog's own progress bar so the caller can update download progress while the
     * dialog stays open.
     */
    val downloadProgressBar: ProgressBar
        get() = progressBar

    fun setListener(listener: OnUpdateClickListener?) {
        this.listener = listener
    }

    interface OnUpdateClickListener {
        fun onUpdate()
        fun onClose()
    }
}
