/*
 * Turns shortcut dialog actions into results posted on one LiveData. dispatchAction first posts a
 * DialogLoading result, then routes by action type. Loading shortcuts posts the element's
 * children, closing posts ClosedComplete, and an item click posts ItemClicked with the clicked
 * element. Every result goes through postValue on mviLiveDataResult, so it can be called from any
 * thread. Observers receive the results on the main thread.
 */
package com.mivenia.android.ui.dashboard.tablet.shortcutDialog;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;

import com.mivenia.android.lib_base_data.persistence.model.DashboardElement;
import com.mivenia.android.lib_base_ui.mvi.BaseMviLiveDataDispatcher;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(
   parameters = 0
)
public final class ShortcutDialogDispatcher implements BaseMviLiveDataDispatcher<ShortcutDialogResult, ShortcutDialogAction> {
   public static final int $stable = 8;
   @NotNull
   private final MutableLiveData<ShortcutDialogResult> mviLiveDataResult = new MutableLiveData<>();

   @Inject
   public ShortcutDialogDispatcher() {
   }

   @Override
   @NotNull
   public PublishSubject<ShortcutDialogResult> getMviResult() {
      // Delegates to the interface's default implementation; this class keeps no PublishSubject
      // field of its own.
      return BaseMviLiveDataDispatcher.DefaultImpls.getMviResult(this);
   }

   @Override
   @NotNull
   public MutableLiveData<ShortcutDialogResult> getMviLiveDataResult() {
      return this.mviLiveDataResult;
   }

   @Override
   @Nullable
   public Object dispatchAction(@NotNull ShortcutDialogAction action, @NotNull Continuation<? super Unit> continuation) {
      // postValue delivers on the main thread, and when several posts arrive before that thread
      // runs, observers see only the last one. So this loading result can be replaced by the
      // handler's result before anyone sees it.
      this.mviLiveDataResult.postValue(new ShortcutDialogResult.DialogLoading());
      // An action of any other type matches no branch and leaves only the loading result posted.
      if (action instanceof ShortcutDialogAction.LoadShortcuts) {
         this.processLoadShortcutsAction((ShortcutDialogAction.LoadShortcuts)action);
      } else if (action instanceof ShortcutDialogAction.Close) {
         this.processCloseAction((ShortcutDialogAction.Close)action);
      } else if (action instanceof ShortcutDialogAction.ItemClicked) {
         this.processItemClicked((ShortcutDialogAction.ItemClicked)action);
      }
      return Unit.INSTANCE;
   }

   private final void processLoadShortcutsAction(ShortcutDialogAction.LoadShortcuts action) {
      DashboardElement dashboardElement = action.getDashboardElement();
      // The children list is passed on unchanged, without filtering or copying here.
      this.getMviLiveDataResult().postValue(new ShortcutDialogResult.ChildrenFetched(dashboardElement.getChildren()));
   }

   private final void processCloseAction(ShortcutDialogAction.Close action) {
      this.getMviLiveDataResult().postValue(new ShortcutDialogResult.ClosedComplete());
   }

   private final void processItemClicked(ShortcutDialogAction.ItemClicked action) {
      this.getMviLiveDataResult().postValue(new ShortcutDialogResult.ItemClicked(action.getDashboardElement()));
   }
}
