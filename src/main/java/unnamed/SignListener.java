/*
 * Told by the sign-in popup, with the server's result bean, once a day is signed.
 */
package unnamed;

import com.garrilix.common.bean.SignInResultBean;

/** Told when the sign-in popup's day was signed. */
public interface SignListener {
    void onSignSuccess(SignInResultBean bean);
}
