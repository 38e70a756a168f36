/*
 * View model that turns a Registry, driven by ScreenViewModelBlock, into a shared screen-state
 * flow. The constructor's order matters: the repository, analytics, scope and item list are set
 * before the block and Registry are made. uiState is built last from the Registry's state, so each
 * step reads only fields that are already assigned. Consumers see a LoadingContentState that wraps
 * ErrorUiStateContent until the mapped flow emits.
 */
package app.screen;

import app.Analytics;

import app.compose3.ComposeUtils;

import app.poi.PoiFlowWrapper;

import data.ScreenRepository;

import Eu.B0_2;
import Eu.F_2;
import Eu.I0_2;

import store.Registry;

import Xt.q_2;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.j0_2;

import ui.loadingcontent.ErrorUiStateContent;
import ui.loadingcontent.LoadingContentState;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenViewModel extends j0_2 {
  public final Function2 repository;

  public final Function1 analytics;

  public final q_2 scope$delegate;

  /**
   * Item list owned by this view model; it is empty at construction.
   */
  public final ArrayList items;

  public final Registry screenItem;

  public final B0_2 uiState;

  public ScreenViewModel(ScreenRepository repository, Analytics analytics) {
    this.repository = repository;
    this.analytics = analytics;
    this.scope$delegate = ComposeUtils.asFlow(this);
    this.items = new ArrayList<>();
    ScreenViewModelBlock block = new ScreenViewModelBlock(this, null);
    this.screenItem = new Registry(d0_2.l(this), block);
    // Shares the mapped screen state while subscribed, starting from the loading state.
    this.uiState = F_2.B(new PoiFlowWrapper(6, (B0_2) this.screenItem.state, this), d0_2.l(this), I0_2.a(2, 0L), new LoadingContentState(ErrorUiStateContent.INSTANCE));
  }
}
