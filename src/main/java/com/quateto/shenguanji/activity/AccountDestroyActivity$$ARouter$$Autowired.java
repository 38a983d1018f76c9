/*
 * When ARouter injects into AccountDestroyActivity, copies the "account_manage_url" intent extra
 * into its accountManageUrl field.
 */
package com.quateto.shenguanji.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class AccountDestroyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AccountDestroyActivity substitute = (AccountDestroyActivity)target;
    // If the intent has no extras, or the key is absent or null, the field keeps its current
    // value, which defaults to an empty string.
    substitute.accountManageUrl = substitute.getIntent().getExtras() == null ? substitute.accountManageUrl : substitute.getIntent().getExtras().getString("account_manage_url", substitute.accountManageUrl);
  }
}
