package com.a3733.gamebox.gift.views.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * The injector ARouter's annotation processor makes for ActivityDetailActivity's @Autowired fields
 * (ARouter finds it by this name; the build runs no ARouter processor): copies the "gameId" extra into gameId. */
public class ActivityDetailActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    ActivityDetailActivity substitute = (ActivityDetailActivity)target;
    // With no extras, or no "gameId" extra, gameId keeps the value it already had.
    substitute.gameId = substitute.getIntent().getExtras() == null ? substitute.gameId : substitute.getIntent().getExtras().getString("gameId", substitute.gameId);
  }
}
