/*
 * Gives the guide overlay its hint layout and places it below the target, end-aligned, shifted 10
 * down.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.quateto.shenguanji.R

/** The withdraw task dialog's guide: a hint under the withdraw item that is ready. */
class GuidePage : Component {

    /**
     * With a null root, the layout's own root params are ignored.
     */
    override fun getView(inflater: LayoutInflater): View = inflater.inflate(R.layout.layer_tx_task_guide, null)

    override fun getAnchor(): Int = Component.ANCHOR_BOTTOM
    override fun getFitPosition(): Int = Component.FIT_END
    override fun getXOffset(): Int = 0
    override fun getYOffset(): Int = 10
}
