/*
 * When ARouter injects into HbyActivity, copies the "hby_url" intent extra into its hbyUrl field.
 */
package com.quateto.shenguanji.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class HbyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HbyActivity substitute = (HbyActivity)target;
    // With no extras, or a missing or null key, hbyUrl keeps its current value, which defaults to
    // an empty string.
    substitute.hbyUrl = substitute.getIntent().getExtras() == null ? substitute.hbyUrl : substitute.getIntent().getExtras().getString("hby_url", substitute.hbyUrl);
  }
}
