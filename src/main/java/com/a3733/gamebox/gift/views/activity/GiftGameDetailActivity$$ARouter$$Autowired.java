package com.a3733.gamebox.gift.views.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * The injector ARouter's annotation processor makes for GiftGameDetailActivity's @Autowired fields
 * (ARouter finds it by this name; the build runs no ARouter processor): copies the "id" extra into id. */
public class GiftGameDetailActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    GiftGameDetailActivity substitute = (GiftGameDetailActivity)target;
    // With no extras, or no "id" extra, id keeps its current value rather than becoming null.
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);
  }
}
