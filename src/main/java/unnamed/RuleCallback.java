/*
 * Receives a loaded rule bean, a dismissal, and tip and warning messages.
 */
package unnamed;

import com.garrilix.common.bean.RuleBean;

/**
 * 规则回调
 */
public interface RuleCallback {
    void onRuleLoaded(RuleBean bean);

    void onDismiss();

    void onTip(String msg);

    void onWarning(String msg);
}
